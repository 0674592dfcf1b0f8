/*
 * Rebuilds an application Sensor from its stored SensorRO form, picking ManualSensor or
 * ConnectedSensor from the stored manual flag. Common fields, location and latest readings are
 * copied for both kinds. Connected sensors also get their active flag, integration id, upstream
 * name and upstream location.
 */
package telvetix;

import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.sensor.connected.ConnectedSensor;
import com.welrozo.data.model.sensor.manual.ManualSensor;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.sensor.SensorRO;
import com.welrozo.data.realm.model.sensor.SensorReadingRO;

import app.converter.Converter;

import io.realm.RealmList;

import conversion.ModelConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts model of sensor being saved into realm
 * to application model
 *
 */
public class SensorRoToSensorConverter<T extends Sensor> implements Converter<T, SensorRO>{

    private final ModelConverter<SensorReading, SensorReadingRO> readingConverter
            = new RealmConverter<>();

    /**
     * The manual flag picks the concrete class, and convert later casts to ConnectedSensor only
     * when this flag is false, so the two checks must stay in step.
     */
    private Sensor createSensor(SensorRO ro) {
        if (ro.isManual()) {
            return new ManualSensor();
        }

        return new ConnectedSensor();
    }

    private GeoJsonPoint createPoint(Double latitude, Double longitude) {

            GeoJsonPoint point = new GeoJsonPoint();

            // Coordinates are stored latitude first, then longitude. SensorToSensorRoConverter
            // reads index 0 as latitude and index 1 as longitude, so both directions agree.
            List<Double> coordinates = new ArrayList<>();
            coordinates.add(latitude);
            coordinates.add(longitude);
            point.setCoordinates(coordinates);
            point.setType("Point");

            return point;
    }


    /**
     * Null or empty input gives an empty list. Otherwise every element is copied field by field
     * into a new SensorReadingRO, so the reading converter gets standalone objects rather than the
     * list's own elements.
     */
    private List<SensorReadingRO> copyReadings(RealmList<SensorReadingRO> readings) {
        List<SensorReadingRO> reads = new ArrayList<>();
        if (readings != null && !readings.isEmpty()) {
            for (SensorReadingRO reading : readings) {
                SensorReadingRO ro = new SensorReadingRO();
                ro.setId(reading.getId());
                ro.setName(reading.getName());
                ro.setType(reading.getType());
                ro.setValue(reading.getValue());
                ro.setUnit(reading.getUnit());
                reads.add(ro);
            }
        }
        return reads;
    }


    @SuppressWarnings("unchecked")
    @Override
    public T convert(SensorRO ro) {

        Sensor sensor = createSensor(ro);
        sensor.setId(ro.getId());
        sensor.setName(ro.getName());
        sensor.setUpdatedAt(ro.getUpdatedAt());
        sensor.setFarmUUID(ro.getFarmUUID());

        // sensor location
        if (ro.getLatitude() != null && ro.getLongitude() != null) {
            // Both coordinates must be non-null; if either is missing, the location is left unset.
            sensor.setLocation(createPoint(ro.getLatitude(), ro.getLongitude()));
        }

        // latest sensor readings
        List<SensorReading> readings = new ArrayList<>();
        readings.addAll(this.readingConverter.convertList(copyReadings(ro.getLatestReadings())));
        sensor.setLatestReadings(readings);

        if (!ro.isManual()) {
            ConnectedSensor conn = (ConnectedSensor) sensor;
            conn.setActive(ro.getActive());
            conn.setFarmIntegrationUUID(ro.getFarmIntegrationUUID());
            conn.setUpstreamName(ro.getUpstreamName());

            if (ro.getUpstreamLatitude() != null && ro.getUpstreamLongitude() != null) {
                conn.setUpstreamLocation(
                        createPoint(ro.getUpstreamLatitude(), ro.getUpstreamLongitude()));
            }

        }

        // This cast is unchecked, so the caller's T must match the class chosen by createSensor.
        // For example, asking for a ManualSensor from a record whose manual flag is false fails
        // with ClassCastException where the result is used.
        return (T) sensor;
    }
}
