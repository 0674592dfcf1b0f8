package com.welrozo.ui.home.settings.team;

/**
 * This class does field injection for {@link TeamMembersActivity}.
 */
public final class TeamMembersPresenterInjector {
    /**
     * Sets the activity's presenter field directly, so that field cannot be private.
     */
    public static void injectPresenter(TeamMembersActivity activity, TeamMembersPresenter presenter) {
        activity.presenter = presenter;
    }
}
