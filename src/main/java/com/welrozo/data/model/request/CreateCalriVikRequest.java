package com.welrozo.data.model.request;

import com.welrozo.data.model.AreaGeoJson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that sets a farm's offline map area.
 */
public class CreateCalriVikRequest {

    @Expose @SerializedName("areaGeoJson")
    private final AreaGeoJson areaGeoJson;

    public CreateCalriVikRequest(AreaGeoJson areaGeoJson) {
        this.areaGeoJson = areaGeoJson;
    }
}
