/*
 * Assigns a dashboard presenter and a team-tracking presenter straight into a DashboardFragment's
 * fields; each call overwrites whatever the field held.
 */
package com.welrozo.ui.home.onemap.dashboard;

import team.tracking.TeamTrackingPresenter;

public final class DashboardFragmentAccessor {
  public static void setPresenter(DashboardFragment target, DashboardPresenter presenter) {
    target.dashboardPresenter = presenter;
  }

  public static void setEventSource(DashboardFragment target, TeamTrackingPresenter eventSource) {
    target.teamTrackingPresenter = eventSource;
  }
}
