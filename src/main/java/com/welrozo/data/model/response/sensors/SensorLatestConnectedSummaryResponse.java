package com.welrozo.data.model.response.sensors;

import com.welrozo.data.model.sensor.connected.ConnectedSensor;

import java.io.Serializable;
import java.util.List;

import serialization.ColumnName;
import serialization.Persisted;

/**
 * Latest readings of connected sensors for one farm integration. fetchSuccessful is a boxed
 * Boolean and can be null. sensors is returned as stored and may also be null.
 */
public class SensorLatestConnectedSummaryResponse implements Serializable {

    @Persisted
    @ColumnName("farmIntegrationUUID")
    private String farmIntegrationUUID;

    @Persisted
    @ColumnName("fetchSuccessful")
    private Boolean fetchSuccessful;

    @Persisted
    @ColumnName("sensors")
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
