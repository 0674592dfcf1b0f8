/*
 * Adapts a drawn map polyline model to MapShape. setModel stores the model and remembers its
 * original stroke color; show, hide and resetStyle then recolor the line from that saved color,
 * writing only when the color actually changes. Geometry calls read the model's points;
 * getCoordinates, getRings, getId and toGeometryModel need setModel to have been called with a
 * non-null model first.
 */
package app.map.shape;

import mapmodel.MapMarkerResult;

import com.welrozo.data.model.GeometryModel;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.map.LatLngConverter;
import app.util.ColorUtils;

public abstract class LineStringShape implements MapShape {
    private MapMarkerResult model;
    private final int unsetValue = -1;
    /**
     * Stroke color captured in setModel; stays -1 until a non-null model is set, and is not
     * cleared by passing null later.
     */
    private int savedColor = -1;

    private void applyStrokeColor(int color) {
        // Comparing first skips writing to the model when the color is already the requested one.
        if (model != null && model.a() != color) {
            model.g(color);
        }
    }

    public void setModel(MapMarkerResult model) {
        this.model = model;
        if (model !=null) {

            savedColor = model.a();


        }
    }

    @Override
    public void resetStyle(){
        applyStrokeColor(ColorUtils.compositeColor(savedColor, 255));
    }

    @Override
    public void detachService(DrawFenneLiaService service) {
        if (model != null) {
            model.e();
        }
    }

    @Override
    public List<LatLng> getCoordinates() {
        return model.c();
    }

    @Override
    public List<List<LatLng>> getRings(){
        List<List<LatLng>> rings = new ArrayList<>();
        rings.add(getCoordinates());
        return rings;
    }

    @Override
    public String getType() {
        return "LineString";
    }

    @Override
    public String getId() {
        return model.b();
    }

    @Override
    public boolean isVisible() {
        return model != null && model.d();
    }

    @Override
    public void hide() {
        applyStrokeColor(unsetValue);
    }

    @Override
    public void show() {
        // The saved color is composited with 89 here and with 255 in resetStyle, so the shown and
        // reset styles differ only in that second argument.
        applyStrokeColor(ColorUtils.compositeColor(savedColor, 89));
    }

    @Override
    public GeometryModel toGeometryModel() {
        GeometryModel geometry = new GeometryModel();
        geometry.setType(getType());
        geometry.setCoordinates(LatLngConverter.toCoordinateList(getCoordinates()));
        return geometry;
    }

    @Override
    public Object getRawModel() {
        return model;
    }

    @Override
    public void setVisible(boolean visible) {
        if (model != null && isVisible() != visible) {
            model.i(visible);
            model.f(visible);
        }
    }
}
