/*
 * Adapts a single map marker to MapShape. Styling goes only through the marker's alpha: show dims
 * it to 0.35, while hide and resetStyle both restore full opacity. Geometry is exposed as a
 * one-point list, and as a single ring holding that list.
 */
package app.map.shape;

import mapmodel.MapFeatureOverlay;

import com.welrozo.data.model.GeometryModel;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.map.LatLngConverter;

public abstract class PointShape implements MapShape {
    private MapFeatureOverlay marker;

    public PointShape(MapFeatureOverlay marker) {
        this.marker = marker;
    }

    protected void setMarkerAlpha(float alpha) {
        // Exact float comparison; the write is skipped only when the alpha already equals the
        // requested value.
        if (marker != null && marker.a() != alpha) {
            marker.j(alpha);
        }
    }


    @Override
    public void resetStyle(){
        setMarkerAlpha(1f);
    }

    @Override
    public void detachService(DrawFenneLiaService service) {
        if  (marker != null) {
            marker.i();
        }
    }

    @Override
    public List<LatLng> getCoordinates() {
        List<LatLng> latLngs = new ArrayList<>();
        // Needs a non-null marker; the list is rebuilt on each call, so changing it does not move
        // the marker.
        latLngs.add(marker.c());
        return latLngs;
    }

    @Override
    public List<List<LatLng>> getRings(){
        List<List<LatLng>> rings = new ArrayList<>();
        rings.add(getCoordinates());
        return rings;
    }

    @Override
    public String getType() {
        return "Point";
    }

    @Override
    public String getId() {
        return marker.b();
    }

    @Override
    public boolean isVisible() {
        return marker != null && marker.h();
    }

    @Override
    public void hide() {
        resetStyle();
    }

    @Override
    public void show() {
        setMarkerAlpha(0.35f);
    }

    @Override
    public GeometryModel toGeometryModel() {
        GeometryModel geometry = new GeometryModel();
        geometry.setType(getType());
        // Only the single point is converted, giving one coordinate rather than the coordinate
        // list the line shape produces.
        geometry.setCoordinates(LatLngConverter.toCoordinate(getCoordinates().get(0)));
        return geometry;
    }

    @Override
    public Object getRawModel() {
        return marker;
    }

    @Override
    public void setVisible(boolean visible) {
        if (marker != null && isVisible() != visible) {
            marker.p(visible);
        }
    }
}
