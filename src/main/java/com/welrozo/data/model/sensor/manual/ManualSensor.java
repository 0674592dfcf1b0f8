package com.welrozo.data.model.sensor.manual;

import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.SensorReading;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A sensor whose readings the user enters by hand, for the metrics it was created with.
 */
public class ManualSensor extends Sensor {

    @Expose @SerializedName("name")
    private String name;
    @Expose @SerializedName("location")
    private GeoJsonPoint location;
    @Expose @SerializedName("metrics")
    private List<SensorReading> metrics;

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

    public void setMetrics(List<SensorReading> metrics) {
        this.metrics = metrics;
    }
}
