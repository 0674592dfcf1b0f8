/*
 * Draws a feature polygon, including its holes, with a separate title marker at the centre of the
 * outer ring. onSelect hides the title and onDeselect shows it, and the title appears only while
 * the polygon itself is visible. The title marker's id is returned from getTitle, and the drawing
 * helper uses that id as a second key for click lookup. Detaching also removes the title marker.
 */
package app.map.shapes;

import mapmodel.MapFeatureOverlay;

import app.map.MapMarkers;
import app.map.MapGeometry;


import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class PolygonShape extends app.map.shape.PolygonShape implements MapShape {

    /**
     * The title marker; it is removed from the map together with the polygon.
     */
    private final MapFeatureOverlay marker;

    public PolygonShape(DrawFenneLiaService drawService,
                        List<LatLng> outerPoints,
                        String title,
                        String colour,
                        boolean showTitle,
                        List<List<LatLng>> holes) {
        super(drawService);
        setModel(drawService.addMapMarker(MapMarkers.createColoredPolygon(drawService.getContext(), outerPoints, colour, showTitle, holes)));
        // The centre is taken from the outer ring only; holes are not considered.
        LatLng center = MapGeometry.getCentre(outerPoints);
        this.marker = drawService.addMapShape(MapMarkers.createTitleMarker(drawService.getContext(), center, title));
        // Starts with the title hidden until applyVisibility decides to show it.
        onSelect();
    }

    @Override
    public void onSelect() {
        if (marker != null && marker.isVisible()) {
            marker.setVisible(false);
        }
    }

    @Override
    public String getTitle() {
        return marker != null ? marker.getId() : null;
    }

    @Override
    public void detachService(DrawFenneLiaService service) {
        super.detachService(service);
        if (marker != null) {
            marker.remove();
        }
    }

    @Override
    public void onDeselect() {
        // The polygon must also be visible, so a layer-hidden polygon never shows a floating
        // title.
        if (marker != null && !marker.isVisible() && isVisible()) {
            marker.setVisible(true);
        }
    }

}
