/*
 * Holds a feature model together with its area in square metres, its length in metres and its
 * feature type. It exposes the model as a selectable entry that is never disabled. Equality and
 * hashing both use the model, area and length but not the type, so the two stay consistent with
 * each other.
 */
package com.welrozo.ui.home.renderers.features;

import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureTypeModel;

import feature.tree.SelectableItem;

import java.io.Serializable;
import java.util.Objects;

public class FeatureListItemWithAreaContainer implements SelectableItem, Serializable {
    public FeatureModel featureModel;
    public float shapeSizeSqm;
    public float shapeLengthM;
    public FeatureTypeModel featureTypeModel;

    public FeatureListItemWithAreaContainer(FeatureModel featureModel, float shapeSizeSqm, float shapeLengthM, FeatureTypeModel featureTypeModel) {
        this.featureModel = featureModel;
        this.shapeSizeSqm = shapeSizeSqm;
        this.shapeLengthM = shapeLengthM;
        this.featureTypeModel = featureTypeModel;
    }

    @Override
    public FeatureModel getItem() {
        return this.featureModel;
    }

    /**
     * Replacing the model changes equals and hashCode for this entry.
     */
    public void setItem(FeatureModel featureModel) {
        this.featureModel = featureModel;
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        FeatureListItemWithAreaContainer that = (FeatureListItemWithAreaContainer) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(that.shapeSizeSqm, shapeSizeSqm) != 0)
            return false;
        if (Float.compare(that.shapeLengthM, shapeLengthM) != 0)
            return false;
        return featureModel != null ? featureModel.equals(that.featureModel) : that.featureModel == null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(featureModel, shapeSizeSqm, shapeLengthM);
    }
}
