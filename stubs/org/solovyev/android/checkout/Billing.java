// Stand-in for android-checkout's Billing (org.solovyev.android.checkout 1.2): the billing service is
// not rebuilt here; it connects to nothing and owns nothing, so every answer is "not purchased".
package org.solovyev.android.checkout;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchases start empty and the app cannot add any: a purchase ends in BILLING_UNAVAILABLE, and a
 * consume fails with ITEM_NOT_OWNED. Only a test's call of {@link #addPurchaseForTest} changes the
 * answers, as the store would once the item is owned.
 */
public final class Billing {
    private final Context context;
    private final Configuration configuration;
    final List<Purchase> purchases = new ArrayList<>();
    private int lastRequestId;

    public Billing(Context context, Configuration configuration) {
        this.context = context.getApplicationContext();
        this.configuration = configuration;
    }

    /** Not in the real library: for tests only, makes the store own the product sku. */
    public void addPurchaseForTest(String sku, String token) {
        purchases.add(new Purchase(sku, token));
    }

    boolean owns(String sku) {
        for (Purchase purchase : purchases) if (purchase.sku.equals(sku)) return true;
        return false;
    }

    BillingRequests requests() {
        return new BillingRequests() {
            @Override
            public int purchase(Sku sku, String payload, PurchaseFlow purchaseFlow) {
                // This answers at once through onError; the library starts the store's purchase
                // flow.
                purchaseFlow.onError(owns(sku.id.code) ? ResponseCodes.ITEM_ALREADY_OWNED : ResponseCodes.BILLING_UNAVAILABLE);
                return ++lastRequestId;
            }

            @Override
            public int getAllPurchases(String product, RequestListener<Purchases> listener) {
                listener.onSuccess(new Purchases(product, new ArrayList<>(purchases)));
                return ++lastRequestId;
            }

            @Override
            public int consume(String token, RequestListener<Object> listener) {
                for (Purchase purchase : purchases) {
                    if (purchase.token.equals(token)) {
                        purchases.remove(purchase);
                        listener.onSuccess(new Object());
                        return ++lastRequestId;
                    }
                }
                listener.onError(ResponseCodes.ITEM_NOT_OWNED, new Exception(ResponseCodes.toString(ResponseCodes.ITEM_NOT_OWNED)));
                return ++lastRequestId;
            }
        };
    }

    public interface Configuration {
        String getPublicKey();
    }

    public abstract static class DefaultConfiguration implements Configuration {
    }
}
