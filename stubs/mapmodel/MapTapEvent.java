package mapmodel;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK's Polygon, under the name the callers use: a polygon kept by
 * the map with its points, holes, colours, visibility and clickability. Shortened member names
 * some callers use: a/getFillColor, h/setFillColor, d/getStrokeColor, j/setStrokeColor, b/getId,
 * c/getPoints, e/isVisible, k/setVisible, g/setClickable, f/remove.
 */
public class MapTapEvent {
    private final String id;
    private final Runnable remover;
    private List<LatLng> points;
    private final List<List<LatLng>> holes;
    private int fillColor;
    private int strokeColor;
    private final float strokeWidth;
    private final float zIndex;
    private boolean visible = true;
    private boolean clickable;

    public MapTapEvent(String id, MapTapRequest options, Runnable remover) {
        this.id = id;
        this.remover = remover;
        this.points = new ArrayList<>(options.getPoints());
        this.holes = new ArrayList<>(options.getHoles());
        this.fillColor = options.getFillColor();
        this.strokeColor = options.getStrokeColor();
        this.strokeWidth = options.getStrokeWidth();
        this.zIndex = options.getZIndex();
        this.clickable = options.isClickable();
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    /** setPoints */
    public void setPolygonPoints(List<LatLng> points) {
        setPoints(points);
    }

    public List<List<LatLng>> getHoles() {
        return holes;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void remove() {
        remover.run();
    }

    /** remove */
    public void removePolygon() {
        remove();
    }

    public int a() {
        return fillColor;
    }

    public void h(int color) {
        setFillColor(color);
    }

    public int d() {
        return strokeColor;
    }

    public void j(int color) {
        setStrokeColor(color);
    }

    public String b() {
        return id;
    }

    public List<LatLng> c() {
        return getPoints();
    }

    public boolean e() {
        return visible;
    }

    public void k(boolean visible) {
        setVisible(visible);
    }

    public void g(boolean clickable) {
        setClickable(clickable);
    }

    public void f() {
        remove();
    }
}
