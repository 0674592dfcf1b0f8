package com.welrozo.data.model.response.sync;

import com.welrozo.data.model.feature.FeatureModel;

import java.util.ArrayList;
import java.util.List;

import serialization.ColumnName;
import serialization.Persisted;

/**
 * Every list starts empty rather than null. syncTime has no default and stays null unless it is
 * set.
 */
public class SyncFeaturesResponse
{
    @ColumnName("syncTime")
    @Persisted public Long syncTime;

    @ColumnName("removedEntity")
    @Persisted public List<String> removedEntity = new ArrayList<>();

    @ColumnName("failedEntity")
    @Persisted public List<FeatureModel> failedEntity = new ArrayList<>();

    @ColumnName("newEntity")
    @Persisted public List<FeatureModel> newEntity = new ArrayList<>();
}
