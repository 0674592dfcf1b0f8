/*
 * Static helper that writes the package-private presenter field of the walkthrough header view
 * from outside the view.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.walkthrough;

import app.mapscreen.MapScreenPresenter;

public final class WalkthroughNavigationDrawerPresenterSetter {

    public static void setPresenter(WalkthroughNavigationDrawerHeaderView view, MapScreenPresenter presenter) {
        view.presenter = presenter;
    }
}
