package com.welrozo.ui.home.onemap.sensors.create.reading;

import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.sensor.manual.ManualSensor;
import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;

import java.util.List;
import java.util.Map;

import app.ui.base2.ScreenView;
import rx.Observable;

/**
 * The add / edit reading screen of a manual sensor, as its presenter drives it.
 */
public interface AddReadingView extends ScreenView {
    ManualSensor getSensor();

    ManualSensorReadingGroup getReadingGroup();

    Observable<Void> saveClicks();

    Observable<Void> closeClicks();

    void showMetrics(List<SensorReading> metrics, Map<String, String> values);

    /** The value typed for each metric, by metric id. */
    Map<String, String> getValues();

    void close();
}
