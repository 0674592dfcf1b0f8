package app.sensor;

import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.sensor.SensorReadingValue;

import java.util.List;
import java.util.Map;

import rx.Observable;

import app.ui.base2.ScreenView;

/**
 * View contract for a sensor data screen: it exposes metadata and export events as observables,
 * and accepts readings, values, a sensor name and messages to display.
 */
public interface SensorDataView extends ScreenView {

  Observable<Map<String, String>> observeMetadata();
  Observable<Void> observeExport();

  void clearReadings();
  void displayReadings(List<SensorReading> readings, String sensorId);
  void displayValues(List<SensorReadingValue> values, String sensorId);
  void setSensorName(String name);
  void showMessage(String message);
}
