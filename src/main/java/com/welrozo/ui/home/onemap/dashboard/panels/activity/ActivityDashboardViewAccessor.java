/*
 * Static setter that writes the presenter into an ActivityDashboardView field, replacing any
 * presenter it held.
 */
package com.welrozo.ui.home.onemap.dashboard.panels.activity;

import contracts.ActivityDashboardContract;

public final class ActivityDashboardViewAccessor {
  public static void setPresenter(ActivityDashboardView target,
      ActivityDashboardPresenter<ActivityDashboardContract> presenter) {
    target.activityPresenter = presenter;
  }
}
