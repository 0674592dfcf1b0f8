/*
 * Static setters that assign a FarmPreferences to the sheet's filterStore and an AppPreferences to
 * its farmSelectionProvider, so injection can fill them after construction.
 */
package com.welrozo.ui.bottomsheets;

import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;

public final class TodoDashboardFiltersSheetInjector {
  public static void setFilterStore(TodoDashboardFiltersSheet instance, FarmPreferences value) {
      instance.filterStore = value;
  }

  public static void setFarmSelectionProvider(TodoDashboardFiltersSheet instance,
      AppPreferences value) {
      instance.farmSelectionProvider = value;
  }
}
