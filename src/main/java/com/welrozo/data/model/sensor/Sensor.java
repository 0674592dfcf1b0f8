/*
 * Abstract base for a synced sensor: it holds the id, farm, update time and latest readings, while
 * subclasses supply the name and location. Map code can turn the location into GeoJSON features
 * and derive layer visibility from farm preferences. The visibility flag has no Gson annotation
 * and must be computed after loading.
 */
package com.welrozo.data.model.sensor;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.sensor.manual.ManualSensor;

import app.map.LatLngConverter;
import app.prefs.FarmPreferences;
import comparison.CompareChain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public abstract class Sensor implements Serializable
{
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("farmUUID")
    private String farmUUID;

    @Expose
    @SerializedName("updatedAt")
    private Long updatedAt;

    @Expose
    @SerializedName("latestReadings")
    private List<SensorReading> latestReadings;

    private boolean visibleInLayers;

    public abstract String getName();

    public abstract GeoJsonPoint getLocation();

    public abstract void setName(String name);

    public abstract void setLocation(GeoJsonPoint location);

    /**
     * Lower-cases both names before passing them to CompareChain so ordering ignores case; a null
     * name is passed on as null, while a null argument throws NullPointerException.
     */
    public int compareToByName(Sensor manualSensor)
    {
        String sensorName = this.getName() != null ? this.getName()
                .toLowerCase() : null;
        String manualSensorName = manualSensor.getName() != null ? manualSensor.getName()
                .toLowerCase() : null;

        CompareChain compareChain = new CompareChain();
        return compareChain.compare(sensorName, manualSensorName)
                .result();
    }

    public void computeVisibleInLayers(FarmPreferences prefs)
    {
        this.visibleInLayers = prefs.isLayerSensors();
    }

    public String getFarmUUID()
    {
        return farmUUID;
    }

    public String getId()
    {
        return id;
    }

    /**
     * Replaces a null list lazily, for example after parsing JSON without the key, so callers
     * always receive a list they can add to.
     */
    public List<SensorReading> getLatestReadings()
    {
        if (latestReadings == null)
        {
            latestReadings = new ArrayList<>();
        }

        return latestReadings;
    }

    /**
     * Empty list when there is no location; otherwise the point's coordinates are converted to a
     * LatLng and wrapped by AreaGeoJson, whose features are returned.
     */
    public List<Feature> getLocationShapes()
    {
        List<Feature> shapes = new ArrayList<>();
        if (getLocation() != null)
        {
            AreaGeoJson boundary = AreaGeoJson.fromPoint(LatLngConverter.toLatLng(getLocation()
                    .getCoordinates()));
            shapes = boundary.getFeatures();
        }

        return shapes;
    }

    public Long getUpdatedAt()
    {
        return updatedAt;
    }

    /**
     * A type check, so any subclass of ManualSensor also counts as manual.
     */
    public boolean isManual()
    {
        return this instanceof ManualSensor;
    }

    public boolean isVisibleInLayers()
    {
        return visibleInLayers;
    }

    public void setFarmUUID(String farmUUID)
    {
        this.farmUUID = farmUUID;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setLatestReadings(List<SensorReading> latestReadings)
    {
        this.latestReadings = latestReadings;
    }

    public void setUpdatedAt(Long updatedAt)
    {
        this.updatedAt = updatedAt;
    }

}
