package sensorreading;

import com.welrozo.data.model.sensor.SensorReading;

/**
 * A screen the map host hands a created sensor reading to (OneMapActivity.showReading passes it to
 * the current page when that page is one).
 */
public interface SensorReadingView {
    void onSensorReading(SensorReading reading);
}
