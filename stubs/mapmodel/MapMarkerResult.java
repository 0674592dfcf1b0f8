package mapmodel;

import com.google.android.gms.maps.model.LatLng;

import mapoptions.PatternItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK's Polyline, under the name the callers use: a line kept by the
 * map with its points, colour, width, pattern, visibility and clickability. Shortened member names
 * some callers use: a/getColor, g/setColor, b/getId, c/getPoints, d/isVisible, i/setVisible,
 * f/setClickable, e/remove.
 */
public class MapMarkerResult {
    private final String id;
    private final Runnable remover;
    private List<LatLng> points;
    private int color;
    private final float width;
    private final float zIndex;
    private final List<PatternItem> pattern;
    private boolean visible = true;
    private boolean clickable;

    public MapMarkerResult(String id, MapMarkerRequest options, Runnable remover) {
        this.id = id;
        this.remover = remover;
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
        this.width = options.getWidth();
        this.zIndex = options.getZIndex();
        this.pattern = options.getPattern();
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

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public float getZIndex() {
        return zIndex;
    }

    public List<PatternItem> getPattern() {
        return pattern;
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

    public int a() {
        return color;
    }

    public void g(int color) {
        setColor(color);
    }

    public String b() {
        return id;
    }

    public List<LatLng> c() {
        return getPoints();
    }

    public boolean d() {
        return visible;
    }

    public void i(boolean visible) {
        setVisible(visible);
    }

    public void f(boolean clickable) {
        setClickable(clickable);
    }

    public void e() {
        remove();
    }
}
