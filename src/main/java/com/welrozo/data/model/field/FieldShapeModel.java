/*
 * Pairs a map shape of any FieldShape subtype with the field and field usage it belongs to. The
 * field and usage are given at construction and can be swapped through setters, while the shape is
 * attached later through setMapShape, so getShape returns null until then. equals and hashCode
 * both use all three references, so two holders match only when shape, field and usage all match.
 */
package com.welrozo.data.model.field;

import ixmebex.FieldShape;

public class FieldShapeModel<T extends FieldShape> {
    /**
     * Null until setMapShape is called, and getShapeId reads through it, so the shape must be
     * attached first.
     */
    private T mMapShape;
    private FieldModel fieldModel;
    private FieldUsageModel fieldUsage;

    public FieldShapeModel(FieldModel fieldModel, FieldUsageModel fieldUsage) {
        this.fieldModel = fieldModel;
        this.fieldUsage = fieldUsage;
    }

    public T getShape(){return mMapShape;}

    public void setMapShape(T mapShape) {
        mMapShape = mapShape;
    }

    public String getShapeId(){
        return mMapShape.getId();
    }

    /**
     * Id of the owning field, read through fieldModel, which must be non-null here.
     */
    public String getModelId(){
        return fieldModel.getUuid();
    }

    public FieldModel getFieldModel() {
        return fieldModel;
    }

    public void setFieldModel(FieldModel fieldModel) {
        this.fieldModel = fieldModel;
    }

    public FieldUsageModel getFieldUsage() {
        return fieldUsage;
    }

    public void setFieldUsage(FieldUsageModel fieldUsage) {
        this.fieldUsage = fieldUsage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FieldShapeModel that = (FieldShapeModel) o;

        if (mMapShape != null ? !mMapShape.equals(that.mMapShape) : that.mMapShape != null)
            return false;
        if (fieldModel != null ? !fieldModel.equals(that.fieldModel) : that.fieldModel != null)
            return false;
        return fieldUsage != null ? fieldUsage.equals(that.fieldUsage) : that.fieldUsage == null;
    }

    @Override
    public int hashCode() {
        // Folds the same three fields that equals checks with the usual 31 multiplier, using 0 for
        // null, so equal objects hash equally.
        int result = mMapShape != null ? mMapShape.hashCode() : 0;
        result = 31 * result + (fieldModel != null ? fieldModel.hashCode() : 0);
        result = 31 * result + (fieldUsage != null ? fieldUsage.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FieldShapeModel{" +
                "mMapShape=" + mMapShape +
                ", fieldModel=" + fieldModel +
                ", fieldUsage=" + fieldUsage +
                '}';
    }
}
