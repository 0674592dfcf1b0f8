package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingResult (the billing library is not served): a response code
 * (Play Billing's values: 0 OK, -1 service disconnected, 3 billing unavailable) and a message.
 */
public class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
