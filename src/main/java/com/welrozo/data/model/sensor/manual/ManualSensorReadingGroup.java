package com.welrozo.data.model.sensor.manual;

import com.welrozo.data.model.sensor.SensorReadingValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import comparison.CompareChain;

/**
 * The values of a manual sensor's metrics read at one time.
 */
public class ManualSensorReadingGroup implements Serializable {

    @Expose @SerializedName("id")
    private String id;
    @Expose @SerializedName("sensorId")
    private String sensorId;
    @Expose @SerializedName("timestamp")
    private Long timestamp;
    @Expose @SerializedName("readings")
    private List<SensorReadingValue> readings;

    /**
     * Earlier readings first; a group without a time comes first.
     */
    public int compareToByTimestamp(ManualSensorReadingGroup other) {
        return new CompareChain().compare(timestamp, other.timestamp).result();
    }

    public String getId() {
        return id;
    }

    public String getSensorId() {
        return sensorId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public List<SensorReadingValue> getReadings() {
        return readings;
    }

    public void setReadings(List<SensorReadingValue> readings) {
        this.readings = readings;
    }
}
