package com.revenuecat.purchases;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for RevenueCat's CustomerInfo (not served): the product ids of the customer's active
 * subscriptions (none unless a test has set paid, see Purchases).
 */
public class CustomerInfo {
    private final Set<String> activeSubscriptions;

    CustomerInfo(Set<String> activeSubscriptions) {
        this.activeSubscriptions = Collections.unmodifiableSet(activeSubscriptions);
    }

    public Set<String> getActiveSubscriptions() {
        return activeSubscriptions;
    }
}
