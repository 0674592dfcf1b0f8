package mapcollections;

import mapmodel.MapTapEvent;
import mapmodel.MapTapRequest;
import maps.wrapper.MapContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for android-maps-utils' PolygonManager, under the name the callers use (see
 * ClusterHelper): polygons are added through collections, and a tap on a polygon goes to the
 * collection that holds it.
 */
public class PolygonHelper {
    private final MapContext map;
    private final Map<MapTapEvent, Manager> owners = new HashMap<>();

    public PolygonHelper(MapContext map) {
        this.map = map;
        map.setOnPolygonClickListener(polygon -> {
            Manager owner = owners.get(polygon);
            if (owner != null && owner.onPolygonSelected != null) owner.onPolygonSelected.onPolygonTapped(polygon);
        });
    }

    /** newCollection */
    public Manager createManager() {
        return new Manager();
    }

    /** A collection of polygons (android-maps-utils' PolygonManager.Collection). */
    public class Manager {
        private MapContext.PolygonClickListener onPolygonSelected;

        /** addPolygon */
        public MapTapEvent createTapEvent(MapTapRequest request) {
            MapTapEvent polygon = map.addPolygon(request);
            owners.put(polygon, this);
            return polygon;
        }

        /** setOnPolygonClickListener */
        public void setOnPolygonSelected(MapContext.PolygonClickListener listener) {
            onPolygonSelected = listener;
        }
    }
}
