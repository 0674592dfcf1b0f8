package com.welrozo.data.model.sensor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One point of a sensor metric's history: the value read and when.
 */
public class SensorHistoryValue implements Serializable {

    @Expose
    @SerializedName("value")
    private Double value;

    @Expose
    @SerializedName("timestamp")
    private Long timestamp;

    public Double getValue() {
        return value;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
