package mapmodel;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK's PolygonOptions, under the name the callers use: the outline,
 * holes, fill and stroke colours, stroke width, z-index and clickability of a polygon to add.
 */
public class MapTapRequest {
    private final List<LatLng> points = new ArrayList<>();
    private final List<List<LatLng>> holes = new ArrayList<>();
    private int fillColor = Color.TRANSPARENT;
    private int strokeColor = Color.BLACK;
    private float strokeWidth = 10f;
    private boolean clickable;
    private float zIndex;

    public MapTapRequest addAll(Iterable<LatLng> latLngs) {
        for (LatLng p : latLngs) {
            points.add(p);
        }
        return this;
    }

    public MapTapRequest addHole(Iterable<LatLng> latLngs) {
        List<LatLng> hole = new ArrayList<>();
        for (LatLng p : latLngs) {
            hole.add(p);
        }
        holes.add(hole);
        return this;
    }

    public MapTapRequest fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public MapTapRequest strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MapTapRequest strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MapTapRequest clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public MapTapRequest zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public List<List<LatLng>> getHoles() {
        return holes;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isClickable() {
        return clickable;
    }

    public float getZIndex() {
        return zIndex;
    }
}
