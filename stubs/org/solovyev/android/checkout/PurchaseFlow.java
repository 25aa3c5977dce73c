// Stand-in for android-checkout's PurchaseFlow (org.solovyev.android.checkout 1.2): carries a
// purchase's outcome to its listener (no store screen opens here).
package org.solovyev.android.checkout;

public final class PurchaseFlow {
    private final RequestListener<Purchase> listener;

    PurchaseFlow(RequestListener<Purchase> listener) {
        this.listener = listener;
    }

    void onError(int response) {
        listener.onError(response, new Exception(ResponseCodes.toString(response)));
    }
}
