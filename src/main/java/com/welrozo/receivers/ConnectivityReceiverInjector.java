package com.welrozo.receivers;

import app.navigation.Navigator;
import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;

/**
 * Static setters that assign the receiver's package-private fields directly, overwriting any
 * earlier value without checks.
 */
public final class ConnectivityReceiverInjector {
  public static void setPreferences(ConnectivityChangeReceiver target,
      FarmPreferences preferences) {
      target.preferences = preferences;
  }

  public static void setConnectivityMonitor(ConnectivityChangeReceiver target,
      AppPreferences connectivityMonitor) {
      target.connectivityMonitor = connectivityMonitor;
  }

  public static void setSessionManager(ConnectivityChangeReceiver target,
      Navigator sessionManager) {
      target.sessionManager = sessionManager;
  }
}
