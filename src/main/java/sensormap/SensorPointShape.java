/*
 * Point shape for one sensor. It creates a data marker at the given position, adds it to the map
 * through the drawer and wraps the result.
 */
package sensormap;

import app.map.MapMarkers;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

public class SensorPointShape extends app.map.shape.PointShape {

    public SensorPointShape(DrawFenneLiaService mapDrawer, LatLng mapLatLng) {
        super(mapDrawer.addMapShape(MapMarkers.createDataMarker(mapDrawer.getContext(), mapLatLng)));
    }
}
