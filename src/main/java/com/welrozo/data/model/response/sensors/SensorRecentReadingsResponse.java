/*
 * Holds recent sensor data in two forms: readings per metric and manual reading groups. Gson fills
 * each list from its own key, and either list is null if its key is missing. The setters replace a
 * list outright, and the getters return the stored reference.
 */
package com.welrozo.data.model.response.sensors;

import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SensorRecentReadingsResponse implements Serializable {
    @Expose
    @SerializedName("metrics")
    private List<SensorReading> metrics;

    @Expose
    @SerializedName("readingGroups")
    private List<ManualSensorReadingGroup> readingGroups;

    public List<SensorReading> getMetrics() {
        return metrics;
    }

    public List<ManualSensorReadingGroup> getReadingGroups() {
        return readingGroups;
    }

    public void setMetrics(List<SensorReading> metrics) {
        this.metrics = metrics;
    }

    public void setReadingGroups(List<ManualSensorReadingGroup> readingGroups) {
        this.readingGroups = readingGroups;
    }
}
