package geodesy;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Distances on the earth's surface.
 */
public final class GeodesyUtils {

    private static final double EARTH_RADIUS = 6371009.0;

    private GeodesyUtils() {
    }

    /**
     * Length in metres of the path through the points (great-circle legs).
     */
    public static double calculateLength(List<LatLng> path) {
        double length = 0;
        for (int i = 1; i < path.size(); i++) {
            LatLng a = path.get(i - 1), b = path.get(i);
            double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
            double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            length += 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
        }
        return length;
    }
}
