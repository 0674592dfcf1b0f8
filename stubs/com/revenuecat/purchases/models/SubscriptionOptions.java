package com.revenuecat.purchases.models;

/**
 * Stand-in for RevenueCat's SubscriptionOptions (not served): the product's free-trial option,
 * null when it has none.
 */
public class SubscriptionOptions {
    private final Object freeTrial;

    public SubscriptionOptions(Object freeTrial) {
        this.freeTrial = freeTrial;
    }

    public Object getFreeTrial() {
        return freeTrial;
    }
}
