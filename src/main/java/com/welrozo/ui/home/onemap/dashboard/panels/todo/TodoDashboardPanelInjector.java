package com.welrozo.ui.home.onemap.dashboard.panels.todo;

public final class TodoDashboardPanelInjector {
    /**
     * Sets the to-do panel's own presenter field (the activity presenter is set separately).
     */
    public static void injectPresenter(TodoDashboardView target, PresenterTodoDashboard presenter) {
        target.mPresenter = presenter;
    }
}
