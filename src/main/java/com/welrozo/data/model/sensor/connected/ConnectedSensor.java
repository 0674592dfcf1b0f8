package com.welrozo.data.model.sensor.connected;

import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.SensorReading;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sensor of a connected integration; it reports its own readings, and its upstream name and
 * location are those the integration gives it.
 */
public class ConnectedSensor extends Sensor {

    @Expose @SerializedName("name")
    private String name;
    @Expose @SerializedName("location")
    private GeoJsonPoint location;
    @Expose @SerializedName("active")
    private Boolean active;
    @Expose @SerializedName("farmIntegrationUUID")
    private String farmIntegrationUUID;
    @Expose @SerializedName("upstreamName")
    private String upstreamName;
    @Expose @SerializedName("upstreamLocation")
    private GeoJsonPoint upstreamLocation;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public GeoJsonPoint getLocation() {
        return location;
    }

    @Override
    public void setLocation(GeoJsonPoint location) {
        this.location = location;
    }

    public Boolean isActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getFarmIntegrationUUID() {
        return farmIntegrationUUID;
    }

    public void setFarmIntegrationUUID(String farmIntegrationUUID) {
        this.farmIntegrationUUID = farmIntegrationUUID;
    }

    public String getUpstreamName() {
        return upstreamName;
    }

    public void setUpstreamName(String upstreamName) {
        this.upstreamName = upstreamName;
    }

    public GeoJsonPoint getUpstreamLocation() {
        return upstreamLocation;
    }

    public void setUpstreamLocation(GeoJsonPoint upstreamLocation) {
        this.upstreamLocation = upstreamLocation;
    }

    public boolean canShowGraph() {
        for (SensorReading reading : getLatestReadings()) {
            if (reading.canBeGraphed()) {
                return true;
            }
        }
        return false;
    }
}
