package com.revenuecat.purchases;

/**
 * Stand-in for RevenueCat's Offerings (not served). Without a store the offerings request fails
 * unless a test set them (see Purchases). getCurrent is the offering the upgrade screen shows.
 */
public class Offerings {
    private final Offering current;

    public Offerings(Offering current) {
        this.current = current;
    }

    public Offering getCurrent() {
        return current;
    }
}
