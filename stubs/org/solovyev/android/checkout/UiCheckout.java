// Stand-in for android-checkout's UiCheckout (org.solovyev.android.checkout 1.2): a Checkout with a
// purchase flow.
package org.solovyev.android.checkout;

import android.content.Intent;

public abstract class UiCheckout extends Checkout {
    private PurchaseFlow purchaseFlow;

    UiCheckout(Billing billing) {
        super(billing);
    }

    public PurchaseFlow createPurchaseFlow(RequestListener<Purchase> listener) {
        purchaseFlow = new PurchaseFlow(listener);
        return purchaseFlow;
    }

    public PurchaseFlow getPurchaseFlow() {
        if (purchaseFlow == null) throw new IllegalStateException("No purchase flow: call createPurchaseFlow first");
        return purchaseFlow;
    }

    /** No store screen is ever started here, so no result is ever this checkout's. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
