/*
 * Draws a feature's line string as a coloured polyline added through the draw service. It has no
 * title marker, so the selection callbacks do nothing and getTitle returns null. The drawing
 * helper therefore indexes it only by shape id.
 */
package app.map.shapes;

import app.map.MapMarkers;

import app.map.shape.LineStringShape;

import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class LineShape extends LineStringShape implements MapShape {

    public LineShape(DrawFenneLiaService drawService,
                     List<LatLng> sortedPoints,
                     String colour,
                     boolean showTitle) {
        super();
        // The polyline options come from MapMarkers, and the object the service returns becomes
        // this shape's model.
        setModel(drawService.addMapCircle(MapMarkers.createColoredPolyline(drawService.getContext(), sortedPoints, colour, showTitle)));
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
