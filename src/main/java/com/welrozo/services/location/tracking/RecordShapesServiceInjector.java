package com.welrozo.services.location.tracking;

import com.welrozo.data.DataManager;

/**
 * Assigns dataManager directly. onCreate reads it right after initialize(), so it must be set by
 * then.
 */
public final class RecordShapesServiceInjector {
  public static void setDataManager(RecordShapesBasedOnLocationService target,
      DataManager dataManager) {
      target.dataManager = dataManager;
  }
}
