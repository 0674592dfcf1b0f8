/*
 * Does the reverse of the stored-to-model reading conversion: copies id, name, type, value and
 * unit from a SensorReading into a new SensorReadingRO.
 */
package telvetix;

import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.realm.model.sensor.SensorReadingRO;

import app.converter.Converter;

/**
 * Converts {@link SensorReading} model to
 * {@link SensorReadingRO}
 *
 */
public class ReadingToReadingRoConverter implements Converter<SensorReadingRO, SensorReading> {

    @Override
    public SensorReadingRO convert(SensorReading reading) {
        // Each call creates a new SensorReadingRO; the input reading is only read.
        SensorReadingRO ro = new SensorReadingRO();
        ro.setId(reading.getId());
        ro.setName(reading.getName());
        ro.setType(reading.getType());
        ro.setValue(reading.getValue());
        ro.setUnit(reading.getUnit());
        return ro;
    }
}
