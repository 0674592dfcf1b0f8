/*
 * Assigns the data manager and farm preferences into a BaseWorkManager's fields; each setter
 * writes one field and does nothing else.
 */
package com.welrozo.work;

import com.welrozo.data.DataManager;

import app.prefs.FarmPreferences;

public final class BaseWorkManagerBinder {
  public static void setDataManager(BaseWorkManager baseWorkManager, DataManager dataManager) {
    baseWorkManager.dataManager = dataManager;
  }

  public static void setDependency(BaseWorkManager baseWorkManager, FarmPreferences farmPreferences) {
    baseWorkManager.farmStore = farmPreferences;
  }
}
