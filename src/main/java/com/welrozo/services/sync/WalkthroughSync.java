/*
 * Supplies a package-level stop that logs under SyncWalkthrough and cancels a static subscription.
 * The subscription is unsubscribed and cleared only when it exists and holds subscriptions, and
 * exceptions are printed instead of propagated.
 */
package com.welrozo.services.sync;

import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

public class WalkthroughSync {

    private static CompositeSubscription subscription;

    static void stop() {
        Timber.tag("SyncWalkthrough").i("Stopping");
        cancelSubscription();
    }

    private static void cancelSubscription() {
        try {
            if (subscription != null && subscription.hasSubscriptions()) {
                subscription.unsubscribe();

                subscription.clear();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
