package com.revenuecat.purchases;

import android.app.Activity;
import android.util.Log;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for RevenueCat's Purchases (not served). There is no store and no RevenueCat server
 * here, so it answers unpaid: the customer has no active subscription, the offerings request and
 * every purchase fail with a store error. Only a test's own call to setPaidForTest gives the
 * customer active subscriptions; logOut drops them with the customer. Only setOfferingsForTest gives
 * the offerings request an answer (the plans a store would list); buying one still fails.
 */
public class Purchases {
    private static final String TAG = "Purchases";
    private static Purchases sharedInstance;
    private static volatile boolean debugLogsEnabled;
    private static final Set<String> activeSubscriptions = Collections.synchronizedSet(new LinkedHashSet<>());

    private static volatile Offerings offeringsForTest;

    private final PurchasesConfiguration configuration;
    private final Map<String, String> attributes = new HashMap<>();

    private Purchases(PurchasesConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized Purchases configure(PurchasesConfiguration configuration) {
        sharedInstance = new Purchases(configuration);
        return sharedInstance;
    }

    public static synchronized Purchases getSharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.");
        }
        return sharedInstance;
    }

    public static void setDebugLogsEnabled(boolean enabled) {
        debugLogsEnabled = enabled;
    }

    /** Test hook: gives the customer these active subscriptions (paid). */
    public static void setPaidForTest(String... productIds) {
        activeSubscriptions.addAll(Arrays.asList(productIds));
    }

    /** Test hook: the offerings the store lists (without it the request fails). */
    public static void setOfferingsForTest(Offerings offerings) {
        offeringsForTest = offerings;
    }

    public synchronized void setAttributes(Map<String, String> attributes) {
        this.attributes.putAll(attributes);
    }

    public synchronized void logOut() {
        attributes.clear();
        activeSubscriptions.clear();
    }

    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        callback.onReceived(new CustomerInfo(new LinkedHashSet<>(activeSubscriptions)));
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        Offerings offerings = offeringsForTest;
        if (offerings != null) {
            callback.onReceived(offerings);
        } else {
            callback.onError(storeError());
        }
    }

    public void purchasePackage(Activity activity, Package packageToPurchase, PurchaseCallback callback) {
        callback.onError(storeError(), false);
    }

    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        callback.onError(storeError(), false);
    }

    private PurchasesError storeError() {
        PurchasesError error = new PurchasesError("There was a problem with the store: billing is not available on this device (" + configuration.apiKey + ").");
        if (debugLogsEnabled) Log.d(TAG, error.getMessage());
        return error;
    }
}
