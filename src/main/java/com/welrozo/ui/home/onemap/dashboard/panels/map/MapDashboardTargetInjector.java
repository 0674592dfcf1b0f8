package com.welrozo.ui.home.onemap.dashboard.panels.map;

public final class MapDashboardTargetInjector {
    /**
     * Sets the map panel's presenter field.
     */
    public static void injectPresenter(MapDashboardView target, PresenterMapDashboard presenter) {
        target.mPresenter = presenter;
    }
}
