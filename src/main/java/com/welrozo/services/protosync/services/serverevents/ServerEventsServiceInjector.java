/*
 * Provides static setters that put a DataManager and a FarmPreferences onto a ServerEventsService
 * instance from outside the class.
 */
package com.welrozo.services.protosync.services.serverevents;

import app.prefs.FarmPreferences;

import com.welrozo.data.DataManager;

public final class ServerEventsServiceInjector {
    public static void injectDataManager(ServerEventsService instance, DataManager _dataManager) {
        instance.dataManager = _dataManager;
    }

    public static void injectFarmSession(ServerEventsService instance, FarmPreferences _farmSession) {
        // The preferences object is stored in the service's syncHelper field.
        instance.syncHelper = _farmSession;
    }
}
