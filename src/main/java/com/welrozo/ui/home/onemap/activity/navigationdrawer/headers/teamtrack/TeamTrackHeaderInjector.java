/*
 * Assigns a TeamTrackingPresenter to the location-sharing header view's package-private presenter
 * field.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.teamtrack;

import app.team.TeamTrackingPresenter;

public final class TeamTrackHeaderInjector {
  public static void injectPresenter(TeamTrackNavigationDrawerHeaderView target, TeamTrackingPresenter presenter) {
    target.presenter = presenter;
  }
}
