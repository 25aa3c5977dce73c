// Stand-in for android-checkout's Checkout (org.solovyev.android.checkout 1.2): while started,
// hands the Billing's requests and inventory to its listeners.
package org.solovyev.android.checkout;

import android.app.Activity;

/** Answers come at once (there is no service to wait for), and only between start() and stop(). */
public class Checkout {
    final Billing billing;
    private boolean started;

    Checkout(Billing billing) {
        this.billing = billing;
    }

    public static ActivityCheckout forActivity(Activity activity, Billing billing) {
        return new ActivityCheckout(billing);
    }

    /**
     * Nothing connects here; the library binds the billing service on start.
     */
    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void whenReady(Listener listener) {
        if (started) listener.onReady(billing.requests());
    }

    public Inventory loadInventory(Inventory.Request request, Inventory.Callback callback) {
        if (started) callback.onLoaded(new Inventory.Products(request, billing));
        return new Inventory() {
        };
    }

    public interface Listener {
        void onReady(BillingRequests requests);
    }

    public abstract static class EmptyListener implements Listener {
        @Override
        public void onReady(BillingRequests requests) {
        }
    }
}
