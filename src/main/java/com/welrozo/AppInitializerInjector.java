package com.welrozo;

import app.navigation.Navigator;
import app.prefs.AppPreferences;

/**
 * Assigns AppInitializer's fields directly, as the graph's inject(AppInitializer) asks.
 */
public final class AppInitializerInjector {
  public static void injectPreferences(AppInitializer instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectContext(AppInitializer instance, Navigator context) {
    instance.context = context;
  }
}
