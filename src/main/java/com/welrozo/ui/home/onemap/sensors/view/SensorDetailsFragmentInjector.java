/*
 * Assigns the given presenter to the fragment's presenter45 field and does nothing else.
 */
package com.welrozo.ui.home.onemap.sensors.view;

public final class SensorDetailsFragmentInjector
{
    public static void injectPresenter(SensorDetailsFragment fragment, PresenterSensorDetails presenter)
    {
        fragment.presenter45 = presenter;
    }
}
