/*
 * Static helper that writes the package-private presenter field of the options drawer view from
 * outside the view.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.options;

import navigationoptions.PresenterOptionsNavigationDrawer;

public final class OptionsNavigationDrawerPresenterSetter {

    public static void setPresenter(OptionsNavigationDrawerView view, PresenterOptionsNavigationDrawer presenter) {
        view.presenter = presenter;
    }
}
