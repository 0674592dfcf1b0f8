package com.revenuecat.purchases.models;

/**
 * Stand-in for RevenueCat's Price (not served): the price as the store formats it.
 */
public class Price {
    private final String formatted;

    public Price(String formatted) {
        this.formatted = formatted;
    }

    public String getFormatted() {
        return formatted;
    }
}
