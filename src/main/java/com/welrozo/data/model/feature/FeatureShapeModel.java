/*
 * Pairs a feature and its type with the map shape drawn for it. The shape is attached after
 * construction through setMapShape. Until then getShape and getMapShape return null, and
 * getShapeId throws. Equality and hashing cover all three references, so attaching a shape changes
 * the hash. An instance stored in a hash set, or used as a map key, across that call will not be
 * found again.
 */
package com.welrozo.data.model.feature;

import app.map.shape.ShapeSelectionListener;
import app.map.shapes.MapShape;

public class FeatureShapeModel {

	private MapShape mMapShape;
	private FeatureModel featureModel;
	private FeatureTypeModel featureTypeModel;

	public FeatureShapeModel(FeatureModel featureModel, FeatureTypeModel featureTypeModel) {
		this.featureModel = featureModel;
		this.featureTypeModel = featureTypeModel;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		FeatureShapeModel that = (FeatureShapeModel) o;

		if (mMapShape != null ? !mMapShape.equals(that.mMapShape) : that.mMapShape != null) {
			return false;
		}
		if (featureModel != null ? !featureModel.equals(that.featureModel) : that.featureModel != null) {
			return false;
		}
		return featureTypeModel != null ? featureTypeModel.equals(that.featureTypeModel) : that.featureTypeModel == null;

	}

	public FeatureModel getFeatureModel() {
		return featureModel;
	}

	public FeatureTypeModel getFeatureTypeModel() {
		return featureTypeModel;
	}

	/**
	 * Throws NullPointerException if no feature model is set.
	 */
	public String getModelId() {
		return featureModel.getUuid();
	}

	/**
	 * Returns the map shape as a generic shape.
	 */
	public ShapeSelectionListener getShape() {
		// Returns the same object as getMapShape, typed as a ShapeSelectionListener, which
		// MapShape must be for this to compile.
		return getMapShape();
	}

	public MapShape getMapShape() {
		return mMapShape;
	}

	public String getShapeId() {
		return mMapShape.getId();
	}

	@Override
	public int hashCode() {
		int result = mMapShape != null ? mMapShape.hashCode() : 0;
		result = 31 * result + (featureModel != null ? featureModel.hashCode() : 0);
		result = 31 * result + (featureTypeModel != null ? featureTypeModel.hashCode() : 0);
		return result;
	}

	public void setFeatureModel(FeatureModel featureModel) {
		this.featureModel = featureModel;
	}

	public void setFeatureTypeModel(FeatureTypeModel featureTypeModel) {
		this.featureTypeModel = featureTypeModel;
	}

	public void setMapShape(MapShape mapShape) {
		this.mMapShape = mapShape;
	}

	@Override
	public String toString() {
		// Prints the type model under the label "fieldUsageModel".
		return "FeatureShapeModel{" +
				"mMapShape=" + mMapShape +
				", featureModel=" + featureModel +
				", fieldUsageModel=" + featureTypeModel +
				'}';
	}
}
