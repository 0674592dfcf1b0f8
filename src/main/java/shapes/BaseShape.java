package shapes;

import android.graphics.Color;

import app.map.LatLngConverter;
import app.map.shape.MapShape;
import app.util.ColorUtils;

import com.welrozo.data.model.GeometryModel;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import polygon.HolePolygon;

/**
 * A map shape over a polygon overlay drawn on canvas (provide). The stroke and fill captured in
 * provide are what show dims and resetStyle restores; hide whitens the stroke.
 */
public abstract class BaseShape implements MapShape {

    private HolePolygon polygon;
    private boolean visible = true;
    private int strokeColor = Color.WHITE;
    private int fillColor = Color.WHITE;
    private boolean filled = true;

    protected void provide(HolePolygon polygon) {
        this.polygon = polygon;
        if (polygon != null) {
            strokeColor = polygon.getStrokeColor();
            fillColor = polygon.getFillColor();
        }
    }

    public HolePolygon getPolygon() {
        return polygon;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    @Override
    public void show() {
        if (polygon != null) {
            polygon.setStrokeColor(ColorUtils.compositeColor(strokeColor, 89));
            polygon.setFillColor(filled ? ColorUtils.compositeColor(fillColor, 89) : 0);
        }
    }

    @Override
    public void hide() {
        if (polygon != null) {
            polygon.setStrokeColor(-1);
        }
    }

    @Override
    public void resetStyle() {
        if (polygon != null) {
            polygon.setStrokeColor(strokeColor);
            polygon.setFillColor(filled ? fillColor : 0);
        }
    }

    @Override
    public String getId() {
        return polygon != null ? polygon.getKey() : null;
    }

    @Override
    public String getType() {
        return "Polygon";
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (polygon != null && !visible) {
            polygon.setVisible(false);
        }
    }

    @Override
    public GeometryModel toGeometryModel() {
        GeometryModel geometry = new GeometryModel();
        geometry.setType(getType());
        geometry.setCoordinates(LatLngConverter.toPolygonCoordinates(new ArrayList<>(getCoordinates())));
        return geometry;
    }

    @Override
    public Object getRawModel() {
        return polygon;
    }

    @Override
    public void detachService(DrawFenneLiaService service) {
        if (polygon != null) {
            polygon.setVisible(false);
        }
    }

    @Override
    public List<LatLng> getCoordinates() {
        return polygon != null ? new ArrayList<>(polygon.getLatLngs()) : new ArrayList<>();
    }

    @Override
    public List<List<LatLng>> getRings() {
        List<List<LatLng>> rings = new ArrayList<>();
        rings.add(getCoordinates());
        return rings;
    }
}
