package sensorreading;

import com.welrozo.data.model.sensor.SensorReading;

/**
 * A screen that shows a sensor reading picked on the map.
 */
public interface SensorReadingView {
    void onSensorReading(SensorReading reading);
}
