/*
 * Copies a stored SensorReadingRO into a new SensorReading, field by field: id, name, type, value
 * and unit.
 */
package telvetix;

import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.realm.model.sensor.SensorReadingRO;

import app.converter.Converter;

/**
 * Converts SensorReadingRO to SensorReading
 *
 */
public class ReadingRoToReadingConverter implements Converter<SensorReading, SensorReadingRO> {

    @Override
    public SensorReading convert(SensorReadingRO ro) {

        // The result is always a new object; the ro argument is only read, never modified.
        SensorReading reading = new SensorReading();
        reading.setId(ro.getId());
        reading.setName(ro.getName());
        reading.setType(ro.getType());
        reading.setValue(ro.getValue());
        reading.setUnit(ro.getUnit());
        return reading;

    }
}
