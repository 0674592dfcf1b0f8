/*
 * Declares what PresenterSensorDetails needs from the screen: click streams to subscribe to, the
 * sensor id to load, and display calls for the sensor, the locating state and the reading groups.
 */
package com.welrozo.ui.home.onemap.sensors.view;

import app.ui.base2.ScreenView;

import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;

import java.util.List;

import rx.Observable;

public interface SensorDetailsView extends ScreenView {

  Observable<Void> fitMapBoundsClicks();
  Observable<Void> locateMeClicks();
  Observable<Void> deleteClicks();
  Observable<Void> addReadingClicks();
  /**
   * The presenter closes the screen on any emission.
   */
  Observable<Integer> showItemNotExistDialog();

  String getSensorId();
  void setSensor(Sensor sensor);

  void setLocating(boolean locating);
  void showReadings(List<ManualSensorReadingGroup> readings, String temperatureUnit);
  void showEmptyHistory();
  void hideEmptyHistory();

  void goBack();
}
