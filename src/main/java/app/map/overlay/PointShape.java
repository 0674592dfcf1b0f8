/*
 * Draws one Point feature of a note as the default note marker. For the note's first feature it
 * also creates a NoteModelItem at that point and passes it to removeLayer. That item goes back to
 * addLayer once the marker is detached.
 */
package app.map.overlay;

import app.map.cluster.NoteModelItem;

import com.welrozo.data.model.note.NoteModel;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import app.map.MapMarkers;

public class PointShape extends app.map.shape.PointShape {

    private NoteModelItem marker2;

    public PointShape(DrawFenneLiaService mapper, LatLng coord, NoteModel model, boolean first) {
        super(mapper.addMapShape(MapMarkers.createDefaultNoteMarker(mapper.getContext(), coord)));
        if (first) {
            this.marker2 = new NoteModelItem(coord, model);
            mapper.removeLayer(marker2);
        }
    }

    @Override
    public void detachService(DrawFenneLiaService mapper) {
        super.detachService(mapper);
        if (marker2 != null) {
            mapper.addLayer(marker2);
        }
    }
}
