// Stand-in for android-checkout's Inventory (org.solovyev.android.checkout 1.2): what the store
// lists for the requested product types and SKUs.
package org.solovyev.android.checkout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface Inventory {

    final class Request {
        final Map<String, List<String>> skus = new HashMap<>();

        private Request() {
        }

        public static Request create() {
            return new Request();
        }

        public Request loadPurchases(String product) {
            if (!skus.containsKey(product)) skus.put(product, new ArrayList<String>());
            return this;
        }

        public Request loadSkus(String product, String... codes) {
            loadPurchases(product);
            Collections.addAll(skus.get(product), codes);
            return this;
        }
    }

    interface Callback {
        void onLoaded(Products products);
    }

    final class Products {
        private final Map<String, Product> products = new HashMap<>();

        Products(Request request, Billing billing) {
            for (Map.Entry<String, List<String>> entry : request.skus.entrySet()) {
                products.put(entry.getKey(), new Product(entry.getKey(), entry.getValue(), billing));
            }
        }

        public Product get(String product) {
            Product found = products.get(product);
            return found != null ? found : new Product(product, Collections.<String>emptyList(), null);
        }
    }

    final class Product {
        private final List<Sku> skus = new ArrayList<>();
        private final Billing billing;

        Product(String product, List<String> codes, Billing billing) {
            for (String code : codes) skus.add(new Sku(product, code));
            this.billing = billing;
        }

        public List<Sku> getSkus() {
            return skus;
        }

        public boolean isPurchased(Sku sku) {
            return billing != null && billing.owns(sku.id.code);
        }
    }
}
