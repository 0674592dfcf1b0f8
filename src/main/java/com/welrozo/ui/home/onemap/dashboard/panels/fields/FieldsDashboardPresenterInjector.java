/*
 * Assigns the presenter into the view's package-private presenter18 field.
 */
package com.welrozo.ui.home.onemap.dashboard.panels.fields;

public final class FieldsDashboardPresenterInjector {
    public static void setPresenter(FieldsDashboardView instance, FieldsDashboardPresenter presenter) {
        instance.presenter18 = presenter;
    }
}
