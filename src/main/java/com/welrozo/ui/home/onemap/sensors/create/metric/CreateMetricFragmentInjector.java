package com.welrozo.ui.home.onemap.sensors.create.metric;

public final class CreateMetricFragmentInjector {

    /**
     * Assigns the fragment's presenter property directly.
     */
    public static void injectPresenter(CreateMetricFragment fragment, PresenterCreateMetric presenter) {
        fragment.mPresenter = presenter;
    }
}
