package com.revenuecat.purchases;

/**
 * Stand-in for RevenueCat's StoreTransaction (not served): the product bought.
 */
public class StoreTransaction {
    private final String productId;

    StoreTransaction(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
