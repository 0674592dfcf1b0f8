/*
 * Assigns the three package-visible injected fields of DataSyncService, one static setter per
 * field, with no checks or other side effects.
 */
package com.welrozo.services.sync;

import com.welrozo.data.DataManager;

import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;

public final class DataSyncServiceInjector {

    public static void setRemoteStore(DataSyncService o, FarmPreferences remoteStore) {
        o.remoteStore = remoteStore;
    }

    public static void setDataManager(DataSyncService o, DataManager dataManager) {
        o.dataManager = dataManager;
    }

    public static void setPreferencesStore(DataSyncService o, AppPreferences preferencesStore) {
        o.preferencesStore = preferencesStore;
    }
}
