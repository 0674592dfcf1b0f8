package com.welrozo.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The field boundaries the boundary service finds inside a map box, one feature per field.
 */
public class DorrivexV2Response {

    @Expose @SerializedName("features")
    private List<Features> features;

    public List<Features> getFeatures() {
        return features;
    }

    /**
     * One field boundary found by the service.
     */
    public static class Features {

        @Expose @SerializedName("geometry")
        private GeometryModel<List<List<List<Double>>>> geometry;

        public GeometryModel<List<List<List<Double>>>> getGeometry() {
            return geometry;
        }
    }
}
