package com.revenuecat.purchases;

import java.util.List;

/**
 * Stand-in for RevenueCat's Offering (not served): the packages one offering makes available.
 */
public class Offering {
    private final List<Package> availablePackages;

    public Offering(List<Package> availablePackages) {
        this.availablePackages = availablePackages;
    }

    public List<Package> getAvailablePackages() {
        return availablePackages;
    }
}
