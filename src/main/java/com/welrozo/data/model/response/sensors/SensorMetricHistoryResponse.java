/*
 * Carries one metric's reading history as parsed by Gson. The list is returned as stored and is
 * null when the reply omits "history", unlike the empty default in SensorHistoryResponse.
 */
package com.welrozo.data.model.response.sensors;

import com.welrozo.data.model.sensor.SensorReadingValue;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SensorMetricHistoryResponse implements Serializable {
    @Expose
    @SerializedName("history")
    private List<SensorReadingValue> history;

    public List<SensorReadingValue> getHistory() {
        return history;
    }

    public void setHistory(List<SensorReadingValue> history) {
        this.history = history;
    }
}
