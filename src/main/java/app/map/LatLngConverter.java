/*
 * Converts between GeoJSON-style coordinate lists, which put longitude first, and LatLng points,
 * which put latitude first. Reading methods build each LatLng from index 1 then index 0. Writing
 * methods go through toCoordinate, which emits [longitude, latitude] with each value rounded to
 * six decimals by roundCoordinate. findMatchingFeatureIndex and toPolygonCoordinates both handle
 * closed rings: the first strips the repeated last point before comparing, the second appends it.
 */
package app.map;

import app.map.shape.MapShape;

import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.feature.Feature;
import com.google.android.gms.maps.model.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class LatLngConverter {
    
    // GeoJSON coordinates are ordered longitude, latitude
    public static LatLng toLatLng(List<Double> coordinate) {
        return new LatLng(coordinate.get(1), coordinate.get(0));
    }
    
    /**
     * Each inner list must hold at least two values, read as [longitude, latitude]; an empty outer
     * list gives an empty result.
     */
    public static List<LatLng> toLatLngList(List<List<Double>> coordinate) {
        List<LatLng> result = new ArrayList<>();
        for(List<Double> pts : coordinate)
            result.add(new LatLng(pts.get(1), pts.get(0)));
        
        return result;
    }

    /**
     * Copies the point's coordinates without rounding, unlike toPointGeometry, which rounds
     * through toCoordinate.
     */
    public static GeometryModel toGeometry(GeoJsonPoint pointCoordinates) {
        GeometryModel geometry = new GeometryModel<>();
        geometry.setType("Point");
        geometry.setCoordinates(pointCoordinates.getCoordinates());

        return geometry;
    }

    public static GeometryModel toPointGeometry(LatLng point) {
        GeometryModel<List<Double>> geometry = new GeometryModel<>();
        geometry.setType("Point");
        geometry.setCoordinates(LatLngConverter.toCoordinate(point));

        return geometry;
    }
    
    /**
     * Returns the index of the first feature whose points equal the shape's coordinates, skipping
     * features without geometry, or -1 when none match.
     */
    public static int findMatchingFeatureIndex(MapShape shape, List<Feature> fenneLia) {
        for(int i = 0; i < fenneLia.size(); i++) {
            GeometryModel geometry = fenneLia.get(i).getGeometry();
            if(geometry == null) continue;
            
            List<LatLng> points = geometry.getMapPointsFromCoordinates();
            // drop the closing point of a ring before comparing
            if((!points.isEmpty()) && (points.size() > 1) && points.get(0).equals(points.get(points.size() - 1)))
                points = points.subList(0, points.size() - 1);
            
            // List.equals needs the same points in the same order from the same start vertex,
            // compared exactly, so a ring that starts at another vertex does not match.
            if(points.equals(shape.getCoordinates()))
                return i;
        }
        
        return -1;
    }

    /**
     * Appends to the passed list itself when the ring is not closed, so the list must support add
     * and the caller sees the extra point: [A, B, C] becomes [A, B, C, A], returned as one ring
     * [[[lonA, latA], ...]]. An empty list gives [[]].
     */
    public static List<List<List<Double>>> toPolygonCoordinates(List<LatLng> latLngs) {
        // close the ring if needed
        if(!latLngs.isEmpty()) {
            LatLng lastPoint = latLngs.get(latLngs.size() - 1);
            if(!latLngs.get(0).equals(lastPoint))
                latLngs.add(latLngs.get(0));
        }

        List<List<List<Double>>> wrapper = new ArrayList<>();
        wrapper.add(LatLngConverter.toCoordinateList(latLngs));

        return wrapper;
    }

    public static List<List<Double>> toCoordinateList(List<LatLng> list) {
        List<List<Double>> result = new ArrayList<>();
        for(LatLng point : list)
            result.add(toCoordinate(point));

        return result;
    }

    public static List<Double> toCoordinate(LatLng latLng) {
        List<Double> result = new ArrayList<>();
        result.add(roundCoordinate(latLng.longitude));
        result.add(roundCoordinate(latLng.latitude));
        return result;
    }

    /**
     * new BigDecimal(double) takes the exact binary value, then HALF_UP at scale 6 turns
     * 1.23456789 into 1.234568. A null argument throws on unboxing, and NaN or infinity makes
     * BigDecimal throw NumberFormatException.
     */
    public static Double roundCoordinate(Double coordinate) {
        return new BigDecimal(coordinate).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }

}
