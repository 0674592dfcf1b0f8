package com.welrozo.data.model.request;

import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.data.model.farm.Farm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the create-farm call: the new farm's name and position.
 */
public class CreateFarmRequest {

    @Expose @SerializedName("name")
    private final String name;
    @Expose @SerializedName("geoJsonPoint")
    private final GeoJsonPoint geoJsonPoint;

    public CreateFarmRequest(Farm farm) {
        this.name = farm.getName();
        this.geoJsonPoint = farm.getGeoJsonPoint();
    }
}
