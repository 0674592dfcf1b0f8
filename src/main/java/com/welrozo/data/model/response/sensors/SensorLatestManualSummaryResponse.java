/*
 * Holds the latest manual sensors from a summary reply. getSensors returns null rather than an
 * empty list when the JSON has no "sensors" key, so callers check before iterating.
 */
package com.welrozo.data.model.response.sensors;

import com.welrozo.data.model.sensor.manual.ManualSensor;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SensorLatestManualSummaryResponse implements Serializable {

    @Expose
    @SerializedName("sensors")
    private List<ManualSensor> sensors;

    public List<ManualSensor> getSensors() {
        return sensors;
    }

    public void setSensors(List<ManualSensor> sensors) {
        this.sensors = sensors;
    }
}
