/*
 * Flattens an application Sensor into a SensorRO for storage. The manual flag, id, name, update
 * time and farm id are always copied, point locations are split into separate latitude and
 * longitude fields, and readings go into a RealmList through a PojoConverter. Connected-sensor
 * fields are written only for non-manual sensors.
 */
package telvetix;

import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.sensor.connected.ConnectedSensor;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.sensor.SensorRO;
import com.welrozo.data.realm.model.sensor.SensorReadingRO;

import app.converter.Converter;

import io.realm.RealmList;

import conversion.ModelConverter;

/**
 * Converts application model of sensor
 * to model being saved into realm
 *
 */
public class SensorToSensorRoConverter<K extends Sensor> implements Converter<SensorRO, K> {

    private final ModelConverter<SensorReadingRO, SensorReading> readingConverter
            = new PojoConverter<>();

    private SensorRO createRo(Sensor sensor) {
        SensorRO ro = new SensorRO();
        ro.setManual(sensor.isManual());
        return ro;
    }

    @SuppressWarnings("unchecked")
    @Override
    public SensorRO convert(K sensor) {
        SensorRO ro = createRo(sensor);
        ro.setId(sensor.getId());
        ro.setName(sensor.getName());
        ro.setUpdatedAt(sensor.getUpdatedAt());
        ro.setFarmUUID(sensor.getFarmUUID());

        // sensor location
        if (sensor.getLocation() != null && sensor.getLocation().getCoordinates().size() == 2) {
             // These are copied only when the location has exactly two coordinates, index 0 as
             // latitude and index 1 as longitude. A point with any other count leaves both fields
             // unset.
             ro.setLatitude(sensor.getLocation().getCoordinates().get(0));
             ro.setLongitude(sensor.getLocation().getCoordinates().get(1));
        }

        // latest sensor readings
        RealmList<SensorReadingRO> readings = new RealmList<>();
        readings.addAll(this.readingConverter.convertList(sensor.getLatestReadings()));
        ro.setLatestReadings(readings);

        if (!sensor.isManual()) {
            // This relies on every sensor whose isManual() is false being a ConnectedSensor; any
            // other subclass throws ClassCastException here.
            ConnectedSensor conn = (ConnectedSensor) sensor;
            ro.setActive(conn.isActive());
            ro.setFarmIntegrationUUID(conn.getFarmIntegrationUUID());

             if (conn.getUpstreamLocation() != null
                     && conn.getUpstreamLocation().getCoordinates().size() == 2) {

                 ro.setUpstreamLatitude(conn.getUpstreamLocation().getCoordinates().get(0));
                 ro.setUpstreamLongitude(conn.getUpstreamLocation().getCoordinates().get(1));
             }

             // The upstream name is copied even when the upstream location was skipped above.
             ro.setUpstreamName(conn.getUpstreamName());
        }


        return ro;
    }
}
