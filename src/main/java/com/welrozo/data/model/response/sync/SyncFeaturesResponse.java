/*
 * Gson-bound features sync payload: a timestamp, new and failed feature models, and removed
 * entries as plain strings.
 */
package com.welrozo.data.model.response.sync;

import com.welrozo.data.model.feature.FeatureModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SyncFeaturesResponse
{
    @SerializedName("syncTime")
    @Expose public Long syncTime;

    /**
     * Lists start empty, so a key missing from the JSON leaves an empty list, not null.
     */
    @SerializedName("removedEntity")
    @Expose public List<String> removedEntity = new ArrayList<>();

    @SerializedName("failedEntity")
    @Expose public List<FeatureModel> failedEntity = new ArrayList<>();

    @SerializedName("newEntity")
    @Expose public List<FeatureModel> newEntity = new ArrayList<>();
}
