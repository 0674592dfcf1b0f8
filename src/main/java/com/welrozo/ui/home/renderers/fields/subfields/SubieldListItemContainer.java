/*
 * Wraps a FieldModel and a stored area in square metres as a list item that is never disabled. Two
 * items are equal when both fields are equal.
 */
package com.welrozo.ui.home.renderers.fields.subfields;

import app.list.FieldListItem;

import com.welrozo.data.model.field.FieldModel;

import java.io.Serializable;

public class SubieldListItemContainer implements FieldListItem, Serializable {
    public FieldModel fieldModel;
    public float shapeSizeSqm;

    public SubieldListItemContainer(FieldModel fieldModel, float shapeSizeSqm) {
        this.fieldModel = fieldModel;
        this.shapeSizeSqm = shapeSizeSqm;
    }

    @Override
    public FieldModel getItem() {
        return fieldModel;
    }

    public void setItem(FieldModel fieldModel) {
        this.fieldModel = fieldModel;
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SubieldListItemContainer that = (SubieldListItemContainer) o;

        // Float.compare treats 0.0f and -0.0f as different, and treats NaN as equal to NaN.
        if (Float.compare(that.shapeSizeSqm, shapeSizeSqm) != 0) return false;
        return fieldModel != null ? fieldModel.equals(that.fieldModel) : that.fieldModel == null;
    }

    @Override
    public int hashCode() {
        int result = fieldModel != null ? fieldModel.hashCode() : 0;
        // Both zeros add 0 to the hash, because -0.0f != +0.0f is false. For 2.5f the term is
        // Float.floatToIntBits(2.5f). Equal objects still get the same hash.
        result = 31 * result + (shapeSizeSqm != +0.0f ? Float.floatToIntBits(shapeSizeSqm) : 0);
        return result;
    }
}
