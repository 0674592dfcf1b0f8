package drawing;

import app.map.shape.MapShape;

import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import mapmodel.MapTapEvent;

/**
 * A shape drawn through the map service: keeps the service it was drawn with and whether it is
 * shown highlighted; its coordinates and rings are those of the polygon it holds (getRawModel).
 */
public abstract class DrawnMapShape implements MapShape {

    private DrawFenneLiaService service;
    private boolean highlighted;

    public DrawnMapShape(DrawFenneLiaService service) {
        this.service = service;
    }

    public boolean isHighlighted() {
        return highlighted && service != null;
    }

    @Override
    public void resetStyle() {
        highlighted = false;
    }

    @Override
    public void show() {
        highlighted = true;
    }

    @Override
    public void hide() {
        highlighted = false;
    }

    @Override
    public void setVisible(boolean visible) {
        if (!visible) {
            highlighted = false;
        }
    }

    @Override
    public void detachService(DrawFenneLiaService service) {
        if (this.service == service) {
            this.service = null;
        }
    }

    @Override
    public List<LatLng> getCoordinates() {
        Object model = getRawModel();
        if (model instanceof MapTapEvent) {
            return ((MapTapEvent) model).getPoints();
        }
        return new ArrayList<>();
    }

    @Override
    public List<List<LatLng>> getRings() {
        List<List<LatLng>> rings = new ArrayList<>();
        rings.add(getCoordinates());
        Object model = getRawModel();
        if (model instanceof MapTapEvent) {
            rings.addAll(((MapTapEvent) model).getHoles());
        }
        return rings;
    }
}
