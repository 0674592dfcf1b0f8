/*
 * Models a GeoJSON FeatureCollection whose features carry geometry of type T, with type and
 * features exposed to Gson. The static factories build a collection from map shapes, a single
 * point, a geometry model or another collection, and each sets the type to "FeatureCollection".
 * merge appends another collection's features onto this one. shapeCoordinates turns each feature's
 * geometry back into a list of LatLng points.
 */
package com.welrozo.data.model;

import com.welrozo.data.model.feature.Feature;
import com.google.android.gms.maps.model.LatLng;

import app.map.LatLngConverter;
import app.map.shape.MapShape;
import shapes.EditableShape;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AreaGeoJson<T> implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("features")
    private List<Feature<T>> features = new ArrayList<>();


    public static AreaGeoJson fromAreaGeoJson(final AreaGeoJson areaGeoJson) {
        AreaGeoJson fatJson = new AreaGeoJson<>();
        fatJson.setType("FeatureCollection");
        if (areaGeoJson != null) {
            // Copies the source features into a new list, but the Feature objects themselves are
            // shared, not copied. A null source gives an empty collection.
            fatJson.getFeatures().addAll(areaGeoJson.features);
        }
        return fatJson;
    }


    public static AreaGeoJson fromEditableShapes(final List<EditableShape> editableShapes) {
        List<Feature> features = new ArrayList<>();
        // Produces one feature per shape, in list order. An empty list gives an empty collection.
        for (final MapShape mapShape : editableShapes) {
            features.add(Feature.fromGeometry(mapShape.toGeometryModel()));
        }
        return fromFeatures(features);
    }


    private static AreaGeoJson fromFeatures(final List<Feature> features) {
        AreaGeoJson geoJson = new AreaGeoJson();
        geoJson.setType("FeatureCollection");
        // The given list becomes the backing list, so later changes to that list show through this
        // object.
        geoJson.setFeatures(features);
        return geoJson;
    }


    /**
     * Generates GeoJson from {@link LatLng}.
     */
    public static AreaGeoJson fromPoint(final LatLng latLng) {
        List<Feature> pointFeatures = new ArrayList<>();
        // A null point gives a collection with no features rather than null.
        if (latLng != null) {
            final Feature feature = Feature.fromGeometry(LatLngConverter.toPointGeometry(latLng));
            pointFeatures.add(feature);
        }
        return fromFeatures(pointFeatures);
    }


    public static AreaGeoJson fromGeometry(final GeometryModel latLngPointsGeoMetryModel) {
        // Unlike the other factories, this one builds the feature directly and sets its "Feature"
        // type itself.
        Feature polygonFeature = new Feature<>();
        polygonFeature.setGeometry(latLngPointsGeoMetryModel);
        polygonFeature.setType("Feature");

        AreaGeoJson geoJson = new AreaGeoJson<>();
        geoJson.setType("FeatureCollection");
        geoJson.getFeatures().add(polygonFeature);
        return geoJson;
    }


    /**
     * Generates GeoJson from {@link GeoJsonPoint}.
     */
    public static AreaGeoJson fromPoint(final GeoJsonPoint geoJsonPoint) {
        List<Feature> pointFeatures = new ArrayList<>();
        // Same null handling as the LatLng overload, but the point is converted through
        // LatLngConverter.toGeometry.
        if (geoJsonPoint != null) {
            final Feature feature = Feature.fromGeometry(LatLngConverter.toGeometry(geoJsonPoint));
            pointFeatures.add(feature);
        }
        return fromFeatures(pointFeatures);
    }


    @Override
    public boolean equals(final Object obj) {
        if (this == obj) { return true; }
        if (obj == null || getClass() != obj.getClass()) { return false; }

        final AreaGeoJson that = (AreaGeoJson) obj;

        if (type != null ? !type.equals(that.type) : that.type != null) { return false; }
        return features != null ? features.equals(that.features) : that.features == null;
    }


    public List<Feature<T>> getFeatures() {
        return features;
    }


    public String getType() {
        return type;
    }


    public boolean hasShapes() {
        return !getFeatures().isEmpty();
    }


    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (features != null ? features.hashCode() : 0);
        return result;
    }


    public void merge(final AreaGeoJson newAreaGeoJson) {
        // The incoming type replaces this one, even when it is null. Features are appended after
        // the existing ones, and duplicates are kept.
        this.type = newAreaGeoJson.type;
        getFeatures().addAll(newAreaGeoJson.getFeatures());
    }


    public void setFeatures(final List<Feature<T>> features) {
        this.features = features;
    }


    public void setType(final String type) {
        this.type = type;
    }


    public List<List<LatLng>> shapeCoordinates() {
        List<List<LatLng>> listOfCoordinatesList = new ArrayList<>();
        for (final Feature<T> feature : getFeatures()) {
            final GeometryModel<T> featureGeometry = feature.getGeometry();
            // Features without geometry are skipped, so the result can be shorter than getFeatures
            // and its indexes need not line up with it.
            if (featureGeometry != null) {
                listOfCoordinatesList.add(featureGeometry.getMapPointsFromCoordinates());
            }
        }
        return listOfCoordinatesList;
    }


    @Override
    public String toString() {
        return "AreaGeoJson{" +
                "type='" + type + '\'' +
                ", features=" + features +
                '}';
    }
}
