package mapmodel;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;

import mapoptions.PatternItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK's PolylineOptions, under the name the callers use: the points,
 * colour, width, pattern, z-index and clickability of a line to add.
 */
public class MapMarkerRequest {
    private final List<LatLng> points = new ArrayList<>();
    private int color = Color.BLACK;
    private float width = 10f;
    private boolean clickable;
    private float zIndex;
    private List<PatternItem> pattern;

    public MapMarkerRequest addAll(Iterable<LatLng> latLngs) {
        for (LatLng p : latLngs) {
            points.add(p);
        }
        return this;
    }

    public MapMarkerRequest color(int color) {
        this.color = color;
        return this;
    }

    public MapMarkerRequest width(float width) {
        this.width = width;
        return this;
    }

    public MapMarkerRequest clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public MapMarkerRequest zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MapMarkerRequest pattern(List<PatternItem> pattern) {
        this.pattern = pattern;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public boolean isClickable() {
        return clickable;
    }

    public float getZIndex() {
        return zIndex;
    }

    public List<PatternItem> getPattern() {
        return pattern;
    }
}
