package com.welrozo;

import app.navigation.Navigator;
import app.prefs.AppPreferences;

/**
 * Start-up work's view of the app: the session store and a navigator on the app's context, both
 * filled by the screens' graph through AppInitializerInjector.
 */
public class AppInitializer {
  AppPreferences preferences;
  Navigator context;
}
