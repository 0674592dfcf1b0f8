package com.welrozo.data.model.response;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.data.model.farm.FarmPlanModel;

import serialization.ColumnName;
import serialization.Persisted;

public class CreateFarmResponse {
    @Persisted
    @ColumnName("areaGeoJson")
    private AreaGeoJson areaGeoJson;
    @Persisted
    @ColumnName("geoJsonPoint")
    private GeoJsonPoint geoJsonPoint;
    @Persisted
    @ColumnName("name")
    private String name;
    @Persisted
    @ColumnName("plan")
    private FarmPlanModel plan;
    @Persisted
    @ColumnName("uuid")
    private String uuid;
    /**
     * Boxed Integer, so it stays null unless a value is set.
     */
    @Persisted
    @ColumnName("version")
    private Integer version;

    public AreaGeoJson getAreaGeoJson() {
        return areaGeoJson;
    }

    public GeoJsonPoint getGeoJsonPoint() {
        return geoJsonPoint;
    }

    public String getName() {
        return name;
    }

    public FarmPlanModel getPlan() {
        return plan;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getVersion() {
        return version;
    }
}
