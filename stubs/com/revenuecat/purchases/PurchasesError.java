package com.revenuecat.purchases;

/**
 * Stand-in for RevenueCat's PurchasesError (not served): what a callback gets when the store
 * can't answer.
 */
public class PurchasesError {
    private final String message;

    public PurchasesError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
