package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

/**
 * Stand-in for RevenueCat's Package (not served): an offering's package, its identifier and its
 * store product.
 */
public class Package {
    private final String identifier;
    private final StoreProduct product;

    public Package(String identifier, StoreProduct product) {
        this.identifier = identifier;
        this.product = product;
    }

    public String getIdentifier() {
        return identifier;
    }

    public StoreProduct getProduct() {
        return product;
    }
}
