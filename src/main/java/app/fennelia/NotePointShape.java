/*
 * Draws a note's point geometry as the default note marker. For the first shape of a note it also
 * adds a clustering item at the same location, which detachService removes after the base class
 * detaches the marker.
 */
package app.fennelia;

import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import app.map.MapMarkers;
import app.map.cluster.NoteAggregateItem;
import app.map.shape.PointShape;

public class NotePointShape extends PointShape {

    private NoteAggregateItem marker3;

    public NotePointShape(DrawFenneLiaService drawFenneLiaService, LatLng location, NoteAggregate aggregate, boolean isFirst) {
        // Place shape marker
        super(drawFenneLiaService
                .addMapShape(MapMarkers.createDefaultNoteMarker(drawFenneLiaService.getContext(), location)));
        // Only the first shape adds the item, so a note with several geometries gets one cluster
        // entry.
        if (isFirst) {
            marker3 = new NoteAggregateItem(location, aggregate);
            drawFenneLiaService.addLayer(marker3);
        }
    }

    @Override
    public void detachService(DrawFenneLiaService drawFenneLiaService) {
        super.detachService(drawFenneLiaService);
        if (marker3 != null) {
            drawFenneLiaService.removeLayer(marker3);
        }
    }
}
