/*
 * Draws a feature point as a marker tinted with the feature colour. Without a title marker, its
 * selection callbacks do nothing and getTitle returns null, so the helper keys it only by shape
 * id.
 */
package app.map.shapes;

import app.map.MapMarkers;


import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

public class PointShape extends app.map.shape.PointShape implements MapShape {

    public PointShape(DrawFenneLiaService drawService,
                      LatLng latLng, String colour) {
        // The marker is added to the map before the parent constructor wraps it.
        super(drawService.addMapShape(MapMarkers.createTintedMarker(drawService.getContext(), latLng, colour)));
    }

    @Override
    public void onSelect() {

    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onDeselect() {

    }

    @Override
    public boolean isSelectable() {
        // There is no title marker, so it is always hidden.
        return true;
    }
}
