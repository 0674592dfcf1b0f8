package com.android.billingclient.api;

import android.app.Activity;

import y1.BillingClientStateListener;
import y1.InAppMessageResponseListener;

/**
 * Stand-in for Play Billing's BillingClient (the billing library is not served and there is no
 * Play Store here). The client is a_2, the shortened name the app's Dagger graph provides.
 * Connection states as in Play Billing: 0 disconnected, 1 connecting, 2 connected, 3 closed.
 */
public abstract class BillingClient {
    public abstract boolean isReady();

    public abstract int getConnectionState();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract BillingResult showInAppMessages(Activity activity, InAppMessageParams params,
                                                    InAppMessageResponseListener listener);
}
