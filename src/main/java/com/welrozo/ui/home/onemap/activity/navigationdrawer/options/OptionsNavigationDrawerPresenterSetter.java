package com.welrozo.ui.home.onemap.activity.navigationdrawer.options;

import app.home2.HomePresenter;

public final class OptionsNavigationDrawerPresenterSetter {

    /**
     * Assigns the package-private field directly. getPresenter returns whatever was last set here,
     * or null if nothing was.
     */
    public static void setPresenter(OptionsNavigationDrawerView view, HomePresenter presenter) {
        view.presenter = presenter;
    }
}
