package mapcollections;

import mapmodel.MapFeatureOverlay;
import mapmodel.MapShapeRequest;
import maps.wrapper.MapContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for android-maps-utils' MarkerManager, under the name the callers use (the served
 * android-maps-utils links against the Maps SDK's own GoogleMap, not this map stand-in): markers
 * are added through collections (Manager, made by createManager), and the map's marker and
 * info-window events go to the collection that holds the marker.
 */
public class ClusterHelper {
    private final MapContext map;
    private final Map<MapFeatureOverlay, Manager> owners = new HashMap<>();

    public ClusterHelper(MapContext map) {
        this.map = map;
        map.setOnMarkerClickListener(marker -> {
            Manager owner = owners.get(marker);
            return owner != null && owner.onSelected != null && owner.onSelected.onSelectionTapped(marker);
        });
        map.setOnInfoWindowClickListener(marker -> {
            Manager owner = owners.get(marker);
            if (owner != null && owner.onSelectionChanged != null) owner.onSelectionChanged.onInfoWindowClick(marker);
        });
    }

    /** newCollection */
    public Manager createManager() {
        return new Manager();
    }

    /** A collection of markers (android-maps-utils' MarkerManager.Collection). */
    public class Manager {
        private MapContext.ShapeSelectListener onSelected;
        private MapContext.OnInfoWindowClickListener onSelectionChanged;

        /** addMarker */
        public MapFeatureOverlay createShape(MapShapeRequest request) {
            MapFeatureOverlay marker = map.addMarker(request);
            owners.put(marker, this);
            return marker;
        }

        /** setOnMarkerClickListener */
        public void setOnSelected(MapContext.ShapeSelectListener listener) {
            onSelected = listener;
        }

        /** setOnInfoWindowClickListener */
        public void setOnSelectionChanged(MapContext.OnInfoWindowClickListener listener) {
            onSelectionChanged = listener;
        }

        /** setInfoWindowAdapter */
        public void setInfoWindow(MapContext.InfoWindowAdapter adapter) {
            map.setInfoWindowAdapter(adapter);
        }
    }
}
