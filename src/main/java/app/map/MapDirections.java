package app.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * The location that directions to a shape lead to.
 */
public final class MapDirections {

    private MapDirections() {
    }

    /**
     * The centre of the points' bounds, or null when there are no points.
     */
    public static LatLng toDirectionsLocation(List<LatLng> points) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        return bounds.build().getCenter();
    }
}
