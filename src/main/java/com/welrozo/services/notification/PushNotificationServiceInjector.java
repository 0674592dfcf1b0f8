/*
 * These are static setters that the injection graph calls to fill the push service's three
 * package-private fields. The service reads them once initDependencies has run in onCreate, so all
 * three must be set by then.
 */
package com.welrozo.services.notification;

import com.welrozo.data.DataManager;

import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;

public final class PushNotificationServiceInjector {
    public static void injectDataManager(final PushNotificationService instance,
            final DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectChannelProvider(final PushNotificationService instance,
            final FarmPreferences channelProvider) {
        instance.channelProvider = channelProvider;
    }

    public static void injectUserSession(final PushNotificationService instance,
            final AppPreferences userSession) {
        instance.userSession = userSession;
    }
}
