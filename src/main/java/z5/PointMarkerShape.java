/*
 * Places a checked point marker for one coordinate through the drawing service and hands the shape
 * the service returns to PointShape.
 */
package z5;

import app.map.MapMarkers;
import app.map.shape.PointShape;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

public class PointMarkerShape extends PointShape {
    public PointMarkerShape(DrawFenneLiaService service, LatLng point) {
        super(service.addMapShape(MapMarkers.createCheckedPointMarker(service.getContext(), point)));
    }
}
