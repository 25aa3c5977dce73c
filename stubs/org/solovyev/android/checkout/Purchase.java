// Stand-in for android-checkout's Purchase (org.solovyev.android.checkout 1.2): an owned product
// and the token that consumes it.
package org.solovyev.android.checkout;

public final class Purchase {
    public final String sku;
    public final String token;

    Purchase(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }
}
