package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import y1.BillingClientStateListener;
import y1.InAppMessageResponseListener;

/**
 * Stand-in for Play Billing's client implementation, under the shortened name a_2 that the app's
 * Dagger graph provides. There is no Play Store billing service on this machine, so a connection
 * attempt ends as Play Billing ends it on such a device: setup finishes with BILLING_UNAVAILABLE
 * (3) and the client stays disconnected (0), so no in-app message is shown and nothing is bought
 * (unpaid).
 */
public class a_2 extends BillingClient {
    static final int SERVICE_DISCONNECTED = -1;
    static final int BILLING_UNAVAILABLE = 3;
    static final int DISCONNECTED = 0;
    static final int CONNECTED = 2;

    private volatile int connectionState = DISCONNECTED;

    public a_2(Context context) {
    }

    @Override
    public boolean isReady() {
        return connectionState == CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return connectionState;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        connectionState = DISCONNECTED;
        listener.onBillingSetupFinished(new BillingResult(BILLING_UNAVAILABLE,
                "Billing service unavailable on device."));
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params,
                                           InAppMessageResponseListener listener) {
        return new BillingResult(SERVICE_DISCONNECTED, "Client is not connected.");
    }
}
