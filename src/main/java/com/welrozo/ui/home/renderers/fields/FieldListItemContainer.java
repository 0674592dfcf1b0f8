/*
 * Wraps a field together with its usage and shape area as a serializable list item; getItem
 * exposes the field, and the item never reports itself disabled. Equality and hashing cover all
 * three values, so two containers for the same field with different areas are different items.
 */
package com.welrozo.ui.home.renderers.fields;

import app.list.FieldListItem;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;

import java.io.Serializable;

public class FieldListItemContainer implements FieldListItem, Serializable {

    public FieldModel fieldModel;
    public FieldUsageModel fieldUsage;
    public float shapeSizeSqm;

    public FieldListItemContainer(FieldModel fieldModel, float shapeSizeSqm, FieldUsageModel fieldUsage) {
        this.fieldModel = fieldModel;
        this.fieldUsage = fieldUsage;
        this.shapeSizeSqm = shapeSizeSqm;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FieldListItemContainer el = (FieldListItemContainer) o;

        // Float.compare treats 0.0f and -0.0f as different and NaN as equal to NaN, unlike ==.
        if (Float.compare(el.shapeSizeSqm, shapeSizeSqm) != 0) return false;
        if (fieldModel != null ? !fieldModel.equals(el.fieldModel) : el.fieldModel != null) return false;
        return fieldUsage != null ? fieldUsage.equals(el.fieldUsage) : el.fieldUsage == null;
    }

    @Override
    public FieldModel getItem() {
        return fieldModel;
    }

    @Override
    public int hashCode() {
        int result = fieldModel != null ? fieldModel.hashCode() : 0;
        result = 31 * result + (fieldUsage != null ? fieldUsage.hashCode() : 0);
        // Both 0.0f and -0.0f compare equal to +0.0f here and hash to 0; any other area adds its
        // bit pattern, giving 31 * (31 * fieldHash + usageHash) + bits.
        result = 31 * result + (shapeSizeSqm != +0.0f ? Float.floatToIntBits(shapeSizeSqm) : 0);
        return result;
    }

    /**
     * Replaces the field in place; equality and the hash depend on it, so change it only while the
     * container is not a key in a hashed collection.
     */
    public void setItem(FieldModel fieldModel) {
        this.fieldModel = fieldModel;
    }

    @Override
    public boolean isDisabled() {
        return false;
    }
}
