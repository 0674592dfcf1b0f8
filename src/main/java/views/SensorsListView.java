package views;

import com.welrozo.data.model.integrations.SensorFarmIntegration;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.manual.ManualSensor;

import java.util.List;

import app.ui.base2.ScreenView;
import rx.Observable;

/**
 * The sensors list on the map, as its presenter drives it.
 */
public interface SensorsListView extends ScreenView {
    Observable<Void> addManualSensorClicks();

    Observable<ManualSensor> manualSensorEvents();

    Observable<Sensor> sensorEvents();

    void showEmptyState();

    void showList();

    void showSensors(List<SensorFarmIntegration> sensors, String unit);
}
