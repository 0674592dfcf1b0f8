package com.welrozo.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A GeoJSON Point: type "Point" and coordinates [longitude, latitude].
 */
public class GeoJsonPoint implements Serializable {

    @Expose @SerializedName("type")
    private String type;
    @Expose @SerializedName("coordinates")
    private List<Double> coordinates;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }
}
