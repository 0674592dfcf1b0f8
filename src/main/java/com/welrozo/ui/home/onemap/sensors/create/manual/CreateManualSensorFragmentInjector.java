package com.welrozo.ui.home.onemap.sensors.create.manual;

public final class CreateManualSensorFragmentInjector {

    /**
     * Assigns the fragment's presenter property directly.
     */
    public static void injectPresenter(CreateManualSensorFragment fragment, PresenterCreateManualSensor presenter) {
        fragment.mPresenter = presenter;
    }
}
