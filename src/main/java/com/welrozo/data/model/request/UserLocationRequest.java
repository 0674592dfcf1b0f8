package com.welrozo.data.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that reports the user's location.
 */
public class UserLocationRequest {

    @Expose @SerializedName("latitude")
    private final double latitude;
    @Expose @SerializedName("longitude")
    private final double longitude;
    @Expose @SerializedName("locationName")
    private final String locationName;
    @Expose @SerializedName("accuracy")
    private final float accuracy;

    public UserLocationRequest(double latitude, double longitude, String locationName, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationName = locationName;
        this.accuracy = accuracy;
    }
}
