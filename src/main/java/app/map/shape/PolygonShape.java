/*
 * Adapts a drawn map polygon to MapShape on top of DrawnMapShape, calling the parent first in
 * resetStyle, show, hide, detachService and setVisible before updating its own model. setModel
 * saves the polygon's stroke and fill colors; the styling methods then recomposite those saved
 * colors and write only when a value changes. Fill depends on both the filled flag and
 * isSelectable, which subclasses can override.
 */
package app.map.shape;

import mapmodel.MapTapEvent;

import com.welrozo.data.model.GeometryModel;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.map.LatLngConverter;
import app.util.ColorUtils;
import drawing.DrawnMapShape;

public abstract class PolygonShape extends DrawnMapShape {
    private MapTapEvent model;
    private final int unselected = -1;
    private int strokeColor = -1;
    private int fillColor = -1;
    /**
     * Defaults to true; when false, resetStyle and show write fill 0 whatever isSelectable
     * returns.
     */
    private boolean filled = true;

    public PolygonShape(DrawFenneLiaService service) {
        super(service);
    }

    private void applyFillColor(int color) {
        if (model != null && model.a() != color) {
            model.h(color);
        }
    }

    private void applyStrokeColor(int color) {
        if (model != null && model.d() != color) {
            model.j(color);
        }
    }

    public MapTapEvent getModel() {
        return model;
    }

    /**
     * The saved colors are replaced only when a non-null model is given, so passing null keeps the
     * previous ones.
     */
    public void setModel(MapTapEvent model) {
        this.model = model;
        if (model !=null) {

            strokeColor = model.d();
            fillColor = model.a();
        }
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    @Override
    public void resetStyle(){
        super.resetStyle();
        applyStrokeColor(ColorUtils.compositeColor(strokeColor, 255));
        // Unfilled or non-selectable polygons get fill 0. Selectable ones use the saved fill with 216
        // here and 89 in show.
        applyFillColor(filled && isSelectable() ? ColorUtils.compositeColor(fillColor, 216) : 0);

    }

    @Override
    public void detachService(DrawFenneLiaService service) {
        super.detachService(service);
        if (model != null) {
            model.f();
        }
    }

    @Override
    public List<LatLng> getCoordinates() {
        // A closed ring repeats its first point at the end; e.g. points A,B,C,A yield A,B,C. With
        // no model, fewer than two points or an open ring, the parent's coordinates are returned
        // instead.
        if (model != null && model.c().size() > 1) {
            List<LatLng> coordinates = model.c();
            if (coordinates.get(0).equals(coordinates.get(coordinates.size() - 1))) {
                // Drop the closing point that repeats the first one
                return model.c().subList(0, model.c().size()-1);
            }
        }
        return super.getCoordinates();
    }

    @Override
    public String getType() {
        return "Polygon";
    }

    @Override
    public String getId() {
        if (model != null) {
            return model.b();
        }
        return null;
    }

    @Override
    public boolean isVisible() {
        return model != null && model.e();
    }

    @Override
    public void hide() {
        super.hide();
        applyStrokeColor(unselected);
    }

    @Override
    public void show() {
        super.show();
        applyStrokeColor(ColorUtils.compositeColor(strokeColor, 89));
        applyFillColor(filled && isSelectable() ? ColorUtils.compositeColor(fillColor, 89) : 0);
    }

    @Override
    public GeometryModel toGeometryModel() {
        GeometryModel geometry = new GeometryModel();
        geometry.setType(getType());
        // A copy is passed because getCoordinates may return a subList view backed by the model's
        // own list.
        geometry.setCoordinates(LatLngConverter.toPolygonCoordinates(new ArrayList<>(getCoordinates())));
        return geometry;
    }

    @Override
    public Object getRawModel() {
        return model;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (model != null && isVisible() != visible) {
            model.k(visible);
            model.g(visible);
        }
    }

    /**
     * Always true here; a subclass returning false gets fill 0 in both resetStyle and show.
     */
    public boolean isSelectable() {
        return true;
    }
}
