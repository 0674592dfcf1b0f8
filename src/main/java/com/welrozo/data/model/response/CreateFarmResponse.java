/*
 * Holds the server's reply after a farm is created. Gson fills each field from the JSON key in its
 * @SerializedName, and the fields are read only through the getters. Any key missing from the
 * reply leaves its field null. The @Expose marks count only when the Gson instance is built to
 * require them.
 */
package com.welrozo.data.model.response;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.data.model.farm.FarmPlanModel;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CreateFarmResponse {
    @Expose
    @SerializedName("areaGeoJson")
    private AreaGeoJson areaGeoJson;
    @Expose
    @SerializedName("geoJsonPoint")
    private GeoJsonPoint geoJsonPoint;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("plan")
    private FarmPlanModel plan;
    @Expose
    @SerializedName("uuid")
    private String uuid;
    /**
     * Boxed Integer, so a reply without a version gives null rather than zero.
     */
    @Expose
    @SerializedName("version")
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
