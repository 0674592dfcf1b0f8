/*
 * Holds the latest summary of connected sensors for one farm integration, parsed by Gson.
 * fetchSuccessful and sensors are each null when absent from the reply. The boxed Boolean lets a
 * missing flag be told apart from false.
 */
package com.welrozo.data.model.response.sensors;

import com.welrozo.data.model.sensor.connected.ConnectedSensor;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SensorLatestConnectedSummaryResponse implements Serializable {

    @Expose
    @SerializedName("farmIntegrationUUID")
    private String farmIntegrationUUID;

    @Expose
    @SerializedName("fetchSuccessful")
    private Boolean fetchSuccessful;

    /**
     * The list is stored and returned as given, with no copy, so changes made through getSensors
     * or to the list passed to setSensors show up in this object.
     */
    @Expose
    @SerializedName("sensors")
    private List<ConnectedSensor> sensors;

    public String getFarmIntegrationUUID() {
        return farmIntegrationUUID;
    }

    public Boolean getFetchSuccessful() {
        return fetchSuccessful;
    }

    public List<ConnectedSensor> getSensors() {
        return sensors;
    }

    public void setFarmIntegrationUUID(String farmIntegrationUUID) {
        this.farmIntegrationUUID = farmIntegrationUUID;
    }

    public void setFetchSuccessful(Boolean fetchSuccessful) {
        this.fetchSuccessful = fetchSuccessful;
    }

    public void setSensors(List<ConnectedSensor> sensors) {
        this.sensors = sensors;
    }
}
