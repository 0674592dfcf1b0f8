package com.welrozo.data.model;

import com.welrozo.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.LatLngConverter;
import polygon.Vertex;
import units.UnitConversions;

/**
 * A GeoJSON geometry: a type (Point, LineString, Polygon, MultiPolygon) and its coordinates, nested
 * lists with [longitude, latitude] pairs at the deepest level.
 */
public class GeometryModel<T> implements Serializable {

    @Expose @SerializedName("type")
    private String type;
    @Expose @SerializedName("coordinates")
    private List coordinates;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * The points of a point or line, or the outer ring of a polygon (of the first polygon of a
     * multi-polygon). Empty when there are no coordinates.
     */
    @SuppressWarnings("unchecked")
    public List<LatLng> getMapPointsFromCoordinates() {
        if (coordinates == null) {
            return new ArrayList<>();
        }
        switch (String.valueOf(type)) {
            case "Point":
                return new ArrayList<>(Collections.singletonList(LatLngConverter.toLatLng((List<Double>) coordinates)));
            case "LineString":
                return LatLngConverter.toLatLngList((List<List<Double>>) coordinates);
            case "Polygon":
                return outerRing((List<List<List<Double>>>) coordinates);
            case "MultiPolygon":
                List<List<List<List<Double>>>> polygons = (List<List<List<List<Double>>>>) coordinates;
                return polygons.isEmpty() ? new ArrayList<>() : outerRing(polygons.get(0));
            default:
                return new ArrayList<>();
        }
    }

    /**
     * The inner rings (holes) of a polygon, or of the first polygon of a multi-polygon.
     */
    @SuppressWarnings("unchecked")
    public List<List<LatLng>> getMapPointsFromCoordinatesForHoles() {
        List<List<LatLng>> holes = new ArrayList<>();
        List<List<List<Double>>> polygon = null;
        if (coordinates != null && "Polygon".equals(type)) {
            polygon = (List<List<List<Double>>>) coordinates;
        } else if (coordinates != null && "MultiPolygon".equals(type)) {
            List<List<List<List<Double>>>> polygons = (List<List<List<List<Double>>>>) coordinates;
            polygon = polygons.isEmpty() ? null : polygons.get(0);
        }
        if (polygon != null) {
            for (int i = 1; i < polygon.size(); i++) {
                holes.add(LatLngConverter.toLatLngList(polygon.get(i)));
            }
        }
        return holes;
    }

    /**
     * getMapPointsFromCoordinates as vertices (their colour left for the overlay to set).
     */
    public List<Vertex> getRichMapPointsFromCoordinates() {
        return toVertices(getMapPointsFromCoordinates());
    }

    public List<List<Vertex>> getRichMapPointsFromCoordinatesForHoles() {
        List<List<Vertex>> holes = new ArrayList<>();
        for (List<LatLng> hole : getMapPointsFromCoordinatesForHoles()) {
            holes.add(toVertices(hole));
        }
        return holes;
    }

    private static List<Vertex> toVertices(List<LatLng> points) {
        List<Vertex> vertices = new ArrayList<>();
        for (LatLng point : points) {
            vertices.add(new Vertex(point));
        }
        return vertices;
    }

    private static List<LatLng> outerRing(List<List<List<Double>>> polygon) {
        return polygon.isEmpty() ? new ArrayList<>() : LatLngConverter.toLatLngList(polygon.get(0));
    }

    /**
     * Length in metres for a line, area in square metres for a polygon, 0 otherwise.
     */
    public float getSize() {
        return UnitConversions.measureShape(getMapPointsFromCoordinates(), String.valueOf(type));
    }

    public int getTypeStringResId() {
        if ("LineString".equals(type)) {
            return R.string.title_description_line;
        } else if ("Polygon".equals(type) || "MultiPolygon".equals(type)) {
            return R.string.title_description_area;
        }
        return R.string.title_description_point;
    }

    /**
     * The polygon(s) as WKT polygon text, e.g. "((0 0, 1 0, 1 1, 0 0))", for use inside a
     * MULTIPOLYGON. A multi-polygon gives its polygons separated by ", ".
     */
    @SuppressWarnings("unchecked")
    public String toWKTPolygon() {
        List<List<List<List<Double>>>> polygons = new ArrayList<>();
        if ("Polygon".equals(type)) {
            polygons.add((List<List<List<Double>>>) coordinates);
        } else if ("MultiPolygon".equals(type)) {
            polygons.addAll((List<List<List<List<Double>>>>) coordinates);
        }
        StringBuilder wkt = new StringBuilder();
        for (List<List<List<Double>>> polygon : polygons) {
            if (wkt.length() > 0) {
                wkt.append(", ");
            }
            wkt.append('(');
            for (int r = 0; r < polygon.size(); r++) {
                wkt.append(r > 0 ? ", (" : "(");
                List<List<Double>> ring = polygon.get(r);
                for (int p = 0; p < ring.size(); p++) {
                    if (p > 0) {
                        wkt.append(", ");
                    }
                    wkt.append(plain(ring.get(p).get(0))).append(' ').append(plain(ring.get(p).get(1)));
                }
                wkt.append(')');
            }
            wkt.append(')');
        }
        return wkt.toString();
    }

    private static String plain(Number value) {
        return BigDecimal.valueOf(value.doubleValue()).toPlainString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeometryModel<?> that = (GeometryModel<?>) o;

        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        return coordinates != null ? coordinates.equals(that.coordinates) : that.coordinates == null;
    }

    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (coordinates != null ? coordinates.hashCode() : 0);
        return result;
    }
}
