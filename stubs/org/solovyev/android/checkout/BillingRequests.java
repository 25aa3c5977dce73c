// Stand-in for android-checkout's BillingRequests (org.solovyev.android.checkout 1.2): the requests
// a ready Checkout hands out; each returns its request id.
package org.solovyev.android.checkout;

public interface BillingRequests {
    int purchase(Sku sku, String payload, PurchaseFlow purchaseFlow);

    int getAllPurchases(String product, RequestListener<Purchases> listener);

    int consume(String token, RequestListener<Object> listener);
}
