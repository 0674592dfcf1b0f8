/*
 * Static setters that place a FarmPreferences into the sheet's filters field and an AppPreferences
 * into filterPrefs, so an injector can fill them after construction.
 */
package com.welrozo.ui.bottomsheets;

import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;

public final class ActivityDashboardFiltersSheetInjector {
  public static void setFilterStore(ActivityDashboardFiltersSheet instance,
      FarmPreferences value) {
      instance.filters = value;
  }

  public static void setFarmSelectionProvider(ActivityDashboardFiltersSheet instance,
      AppPreferences value) {
      instance.filterPrefs = value;
  }
}
