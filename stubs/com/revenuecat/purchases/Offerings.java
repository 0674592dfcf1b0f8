package com.revenuecat.purchases;

/**
 * Stand-in for RevenueCat's Offerings (not served). Never produced here: without a store the
 * offerings request fails (see Purchases).
 */
public class Offerings {
}
