package mapcollections;

import mapmodel.MapMarkerRequest;
import mapmodel.MapMarkerResult;
import maps.wrapper.MapContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for android-maps-utils' PolylineManager, under the name the callers use (see
 * ClusterHelper): lines are added through collections, and a tap on a line goes to the collection
 * that holds it.
 */
public class NoteClusterHelper {
    private final MapContext map;
    private final Map<MapMarkerResult, Manager> owners = new HashMap<>();

    public NoteClusterHelper(MapContext map) {
        this.map = map;
        map.setOnPolylineClickListener(line -> {
            Manager owner = owners.get(line);
            if (owner != null && owner.onNoteSelected != null) owner.onNoteSelected.onNoteTapped(line);
        });
    }

    /** newCollection */
    public Manager createManager() {
        return new Manager();
    }

    /** A collection of lines (android-maps-utils' PolylineManager.Collection). */
    public class Manager {
        private MapContext.NoteSelectListener onNoteSelected;

        /** addPolyline */
        public MapMarkerResult createMarker(MapMarkerRequest request) {
            MapMarkerResult line = map.addPolyline(request);
            owners.put(line, this);
            return line;
        }

        /** setOnPolylineClickListener */
        public void setOnNoteSelected(MapContext.NoteSelectListener listener) {
            onNoteSelected = listener;
        }
    }
}
