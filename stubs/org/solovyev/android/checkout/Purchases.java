// Stand-in for android-checkout's Purchases (org.solovyev.android.checkout 1.2): the purchases of
// one product type.
package org.solovyev.android.checkout;

import java.util.List;

public final class Purchases {
    public final String product;
    public final List<Purchase> list;

    Purchases(String product, List<Purchase> list) {
        this.product = product;
        this.list = list;
    }
}
