/*
 * A farm integration that also holds its sensors and a manual flag, and exposes the sensors as its
 * expandable node's children.
 */
package com.welrozo.data.model.integrations;

import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.connected.ConnectedSensor;

import java.util.ArrayList;
import java.util.List;

public class SensorFarmIntegration extends FarmIntegrationModel {

    private List<Sensor> sensors = new ArrayList<>();

    private boolean manual;

    /**
     * Returns true as soon as one sensor is manual, or is non-manual and active when read as a
     * ConnectedSensor. Returns false for a null or empty list, or when every sensor is non-manual
     * and inactive.
     */
    public boolean activeSensors() {
        if (sensors != null) {
            for (Sensor sensor : sensors) {
                if (!sensor.isManual() && !((ConnectedSensor) sensor).isActive()) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    public List<Sensor> getSensors() {
        return sensors;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public void setSensors(List<Sensor> sensors) {
        this.sensors = sensors;
    }

    @Override
    public List<?> getChildItemList() {
        // Children are the sensor list itself, so this is null if setSensors was given null.
        return sensors;
    }
}
