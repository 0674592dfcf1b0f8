/*
 * Assigns the given presenter to a sensor history activity's mPresenter field.
 */
package com.welrozo.ui.home.onemap.sensors.history;

public final class SensorHistoryInjector {
  public static void injectPresenter(SensorHistoryActivity sensorHistoryActivity,
      PresenterSensorHistory presenter) {
    sensorHistoryActivity.mPresenter = presenter;
  }
}
