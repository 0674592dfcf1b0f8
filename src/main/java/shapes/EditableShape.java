package shapes;

import mapmodel.MapFeatureOverlay;

import com.google.android.gms.maps.model.LatLng;

import app.map.shape.MapShape;

import java.util.List;

public interface EditableShape extends MapShape {
    void setSelected(boolean selected);

    // face finish pt. shape-ul
    void finish(LatLng latLng);

    // daca sa editeze trebuie sa sta pe editable
    boolean isEditable();

    /**
     * For line and point shapes, false means the shape was removed entirely.
     */
    boolean removeMarker(MapFeatureOverlay marker, boolean asSelected);

    void updatePreviewLines(LatLng latLng);

    // inlocuieste coordonatele
    void setPoints(List<LatLng> coordinates);

    // da ctrl+z in sens practic
    boolean undoLast();

    //liniile insesi
    void updateLines(List<LatLng> coordinates);

    // returneaza daca exista sau nu
    boolean containsMarker(MapFeatureOverlay markerResult);

    // returneaza ultimul punct
    LatLng getLastPoint();

    // adauga un punct la cursor
    void addPoint(LatLng latLng, boolean asTemporary);

    /**
     * Lines need two points and polygons three. A point always has enough.
     */
    boolean hasEnoughPoints();
}
