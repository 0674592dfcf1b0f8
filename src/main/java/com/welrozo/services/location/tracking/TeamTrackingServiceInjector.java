package com.welrozo.services.location.tracking;

import app.analytics3.Analytics2;

import com.welrozo.data.DataManager;

/**
 * Both fields are read later: dataManager for intervals and uploads, serviceController when remote
 * config is fetched.
 */
public final class TeamTrackingServiceInjector {
  public static void setServiceController(TeamTrackingLocationService target,
      Analytics2 serviceController) {
      target.serviceController = serviceController;
  }

  public static void setDataManager(TeamTrackingLocationService target,
      DataManager dataManager) {
      target.dataManager = dataManager;
  }
}
