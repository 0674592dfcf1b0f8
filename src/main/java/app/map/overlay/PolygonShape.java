/*
 * Draws one Polygon feature of a note, outer ring plus holes, in the style chosen by the selected
 * flag. On detach, the parent detaches the polygon first, then the note's item returns through
 * addLayer.
 */
package app.map.overlay;

import app.map.cluster.NoteModelItem;

import com.welrozo.data.model.note.NoteModel;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.map.MapMarkers;

public class PolygonShape extends app.map.shape.PolygonShape {

    private NoteModelItem marker;

    public PolygonShape(DrawFenneLiaService mapper, List<LatLng> coords,
                        NoteModel model, boolean first, boolean selected, List<List<LatLng>> holes) {
        super(mapper);
        setModel(mapper.addMapMarker(MapMarkers.createHolePolygon(mapper.getContext(), coords, selected, holes)));
        // The item is anchored at the first outer-ring point, so an empty ring skips it even for
        // the first feature.
        if (first && !coords.isEmpty()) {
            this.marker = new NoteModelItem(coords.get(0), model);
            mapper.removeLayer(marker);
        }
    }

    @Override
    public void detachService(DrawFenneLiaService mapper) {
        super.detachService(mapper);
        if (marker != null) {
            mapper.addLayer(marker);
        }
    }
}
