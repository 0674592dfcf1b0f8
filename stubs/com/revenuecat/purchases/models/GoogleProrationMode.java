package com.revenuecat.purchases.models;

/**
 * Stand-in for RevenueCat's GoogleProrationMode (not served): how a plan change is charged.
 */
public enum GoogleProrationMode {
    IMMEDIATE_WITHOUT_PRORATION,
    IMMEDIATE_WITH_TIME_PRORATION,
    IMMEDIATE_AND_CHARGE_FULL_PRICE,
    IMMEDIATE_AND_CHARGE_PRORATED_PRICE,
    DEFERRED
}
