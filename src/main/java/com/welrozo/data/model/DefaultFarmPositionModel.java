package com.welrozo.data.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the server places the user from their IP address, used as the starting point for a new
 * farm.
 */
public class DefaultFarmPositionModel {

    @Expose @SerializedName("latitude")
    private double latitude;
    @Expose @SerializedName("longitude")
    private double longitude;

    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }
}
