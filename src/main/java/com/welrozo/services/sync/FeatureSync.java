/*
 * Offers a package-level stop that logs under SyncFeatures and calls reset.
 */
package com.welrozo.services.sync;

import timber.log.Timber;

public class FeatureSync {

    static void stop() {
        Timber.tag("SyncFeatures").i("Stopping");
        reset();
    }

    private static void reset() {}
}
