/*
 * A GeoJSON-style feature: a type string, free-form properties and a typed geometry, all mapped by
 * Gson. Equality and hashing use the type and geometry only, so two features that differ only in
 * properties compare equal. Helper methods turn the geometry into a weighted list entry or reduce
 * it to one location for directions.
 */
package com.welrozo.data.model.feature;

import app.map.MapDirections;

import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.Properties;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import geometry2.GeometryEntry;
import geometry2.WeightedGeometry;

import java.io.Serializable;

public class Feature<T> implements Serializable {

	@Expose
	@SerializedName("type")
	private String type;

	@Expose
	@SerializedName("properties")
	private Properties properties;

	@Expose
	@SerializedName("geometry")
	private GeometryModel<T> geometry;

	public Feature() {

    }
    public Feature(String type, GeometryModel<T> geometry) {
		this.type = type;
        this.geometry = geometry;
    }

    /**
     * Raw-typed factory that fills the type with "Feature". Properties stay null.
     */
    public static Feature fromGeometry(GeometryModel geometry) {
        Feature feature = new Feature<>();
        feature.setType("Feature");
        feature.setGeometry(geometry);
        return feature;
    }


    /**
     * Weights the entry by the geometry's own size. Throws NullPointerException when no geometry
     * is set, as getDirectionsLocation does.
     */
    public GeometryEntry convertShapeToShapeListItem()
    {
        return new WeightedGeometry(getGeometry(), getGeometry().getSize());
    }

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		Feature feature = (Feature) o;
		if (type != null ? !type.equals(feature.type) : feature.type != null) {
			return false;
		}
		return geometry != null ? geometry.equals(feature.geometry) : feature.geometry == null;

	}

	/**
	 * Reduces the geometry's map points to a single LatLng through MapDirections.
	 */
	public LatLng getDirectionsLocation() {
		return MapDirections.toDirectionsLocation(geometry.getMapPointsFromCoordinates());
	}

	public GeometryModel<T> getGeometry() {
		return geometry;
	}

	public Properties getProperties() {
		return properties;
	}

	public String getType() {
		return type;
	}

	@Override
	public int hashCode() {
		// Built from the same two fields that equals compares, so equal features hash alike.
		int result = type != null ? type.hashCode() : 0;
		result = 31 * result + (geometry != null ? geometry.hashCode() : 0);
		return result;
	}

	public void setGeometry(GeometryModel<T> geometry) {
		this.geometry = geometry;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "Feature{" +
				"type='" + type + '\'' +
				", properties=" + properties +
				", geometry=" + geometry +
				'}';
	}
}
