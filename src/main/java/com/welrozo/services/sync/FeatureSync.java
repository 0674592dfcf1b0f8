package com.welrozo.services.sync;

import logging.Logger2;

/**
 * Holds no subscription; stop only logs and calls reset, which does nothing.
 */
public class FeatureSync {

    static void stop() {
        Logger2.g("SyncFeatures").i("Stopping");
        reset();
    }

    private static void reset() {}
}
