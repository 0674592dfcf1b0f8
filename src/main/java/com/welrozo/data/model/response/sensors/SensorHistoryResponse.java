/*
 * Holds a sensor history reply for one farm integration: a success flag and a nested result that
 * wraps the list of history values. getHistory hides the nesting and never returns null. When
 * needed it creates an empty result and an empty list and stores both in the response.
 */
package com.welrozo.data.model.response.sensors;

import com.welrozo.data.model.sensor.SensorHistoryValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SensorHistoryResponse implements Serializable {
    @Expose
    @SerializedName("farmIntegrationUUID")
    private String farmIntegrationUUID;

    @Expose
    @SerializedName("result")
    private HistoryResult result;

    @Expose
    @SerializedName("success")
    private Boolean success;

    public String getFarmIntegrationUUID() {
        return farmIntegrationUUID;
    }

    /**
     * If the JSON lacks "result", the first call creates and stores one and returns its new empty
     * list; later calls return that same list, so adding to it changes this response.
     */
    public List<SensorHistoryValue> getHistory() {
        if (result == null) {
            result = new HistoryResult();
        }
        return HistoryResult.extractHistory(result);
    }


    public HistoryResult getResult() {
        return result;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setFarmIntegrationUUID(String farmIntegrationUUID) {
        this.farmIntegrationUUID = farmIntegrationUUID;
    }

    public void setResult(HistoryResult result) {
        this.result = result;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }


    private class HistoryResult implements Serializable {
        @Expose
        @SerializedName("history")
        private List<SensorHistoryValue> history;

        public List<SensorHistoryValue> getHistory() {
            if (history == null) {
                history = new ArrayList<>();
            }
            return history;
        }

        public void setHistory(List<SensorHistoryValue> history) {
            this.history = history;
        }

        /**
         * Returns a raw List, which getHistory passes on as List<SensorHistoryValue> through an
         * unchecked conversion.
         */
        static List extractHistory(HistoryResult result){
            return result.getHistory();
        }
    }
}
