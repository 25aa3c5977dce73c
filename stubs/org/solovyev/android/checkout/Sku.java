// Stand-in for android-checkout's Sku (org.solovyev.android.checkout 1.2): a product on sale, named
// by its product type and code.
package org.solovyev.android.checkout;

public final class Sku {
    public final Id id;

    Sku(String product, String code) {
        id = new Id(product, code);
    }

    public static final class Id {
        public final String product;
        public final String code;

        Id(String product, String code) {
            this.product = product;
            this.code = code;
        }
    }
}
