/*
 * Draws a note's polygon, including any holes. For the first shape of a note it adds a clustering
 * item at the outline's first vertex. detachService removes that item after the base class
 * detaches the polygon.
 */
package app.fennelia;

import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import app.map.MapMarkers;
import app.map.cluster.NoteAggregateItem;
import app.map.shape.PolygonShape;

import java.util.List;

public class NotePolygonShape extends PolygonShape {

    private NoteAggregateItem marker;

    public NotePolygonShape(DrawFenneLiaService drawFenneLiaService, List<LatLng> polyPoints, NoteAggregate aggregate, boolean isFirst, boolean animate, List<List<LatLng>> holes) {
        super(drawFenneLiaService);
        // Place shape polygon
        setModel(drawFenneLiaService
                .addMapMarker(MapMarkers.createHolePolygon(drawFenneLiaService.getContext(), polyPoints, animate, holes)));
        // An empty outline skips the item even when the shape is first, leaving marker null for
        // detachService.
        if (isFirst && !polyPoints.isEmpty()) {
            marker = new NoteAggregateItem(polyPoints.get(0), aggregate);
            drawFenneLiaService.addLayer(marker);
        }
    }

    @Override
    public void detachService(DrawFenneLiaService drawFenneLiaService) {
        super.detachService(drawFenneLiaService);
        if (marker != null) {
            drawFenneLiaService.removeLayer(marker);
        }
    }
}
