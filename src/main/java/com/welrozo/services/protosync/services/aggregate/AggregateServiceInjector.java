/*
 * Static helpers that assign a given AggregateService's package-visible dataManager and syncHelper
 * fields, the same fields marked for injection.
 */
package com.welrozo.services.protosync.services.aggregate;

import com.welrozo.data.DataManager;

import app.prefs.FarmPreferences;

public final class AggregateServiceInjector {

    public static void injectDataManager(AggregateService target, DataManager dataManager) {
        target.dataManager = dataManager;
    }

    public static void injectSyncHelper(AggregateService target, FarmPreferences syncHelper) {
        target.syncHelper = syncHelper;
    }
}
