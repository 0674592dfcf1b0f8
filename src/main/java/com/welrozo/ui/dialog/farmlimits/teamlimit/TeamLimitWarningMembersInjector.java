/*
 * Assigns the given presenter to the team-limit dialog's mPresenter field; nothing else is set.
 */
package com.welrozo.ui.dialog.farmlimits.teamlimit;

public final class TeamLimitWarningMembersInjector {
    public static void injectPresenter(TeamLimitWarningDialog instance, PresenterTeamLimitWarning presenter) {
        instance.mPresenter = presenter;
    }
}
