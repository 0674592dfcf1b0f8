/*
 * Wraps a single map marker as an editable shape: the marker is created at a location, moved by
 * setPoints and removed by removeMarker or undoLast, while the preview, point-adding and finishing
 * steps that multi-point shapes use do nothing.
 */
package shapes;

import mapmodel.MapFeatureOverlay;

import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.map.MapMarkers;

/**
 * Editable shape for a single point.
 */
public class PointShape extends app.map.shape.PointShape implements EditableShape {

    /**
     *  Adauga markerul punctului pe harta
     */
    public PointShape(DrawFenneLiaService mapService,
                      LatLng latLng) {
        super(mapService.addMapShape(MapMarkers.createPointMarker(mapService.getContext(), latLng)));
    }

    @Override
    public void detachService(DrawFenneLiaService mapService) {
        // Removes the marker from the map; the argument is not used.
        if (getRawModel() != null) {
            ((MapFeatureOverlay) getRawModel()).remove();
        }
    }

    // sa fie si sa arate selectat
    @Override
    public void setSelected(boolean isSelected) {
        setMarkerAlpha(isSelected ? 1f : 0.35f);
    }

    @Override
    public boolean removeMarker(MapFeatureOverlay mapMarker, boolean asSelected) {
        // Removing the only marker deletes the whole shape, so the result is always false.
        return undoLast();
    }

    @Override
    public void updatePreviewLines(LatLng latLng) {
    }

    @Override
    public void setPoints(List<LatLng> coordinates) {
        // Only the first coordinate is used, and an empty list leaves the marker where it is.
        updateLines(coordinates);
    }

    @Override
    public boolean undoLast() {
        detachService(null);

        return false;
    }

    // cu actuala logica are mereu doar un singur punct
    @Override
    public void updateLines(List<LatLng> latLngs) {
        if (!latLngs.isEmpty()) {
            ((MapFeatureOverlay) getRawModel()).setPosition(latLngs.get(0));
        }
    }

    @Override
    public boolean containsMarker(MapFeatureOverlay markerResult) {
        // Compares the argument with the wrapped marker using equals.
        return markerResult.equals(getRawModel());
    }

    // returneaza ultima coordonata
    @Override
    public LatLng getLastPoint() {
        return getCoordinates().get(getCoordinates().size() - 1);
    }

    @Override
    public void addPoint(LatLng latLng, boolean asTemporary) {

    }

    // ca urmare are suficiente puncte daca exista, coordonatele
    @Override
    public boolean hasEnoughPoints() {
        // A single point is always complete, which is why addPoint and finish have nothing to do.
        return true;
    }

    @Override
    public void finish(LatLng latLng) {
    }

    @Override
    public boolean isEditable() {
        return true;
    }
}
