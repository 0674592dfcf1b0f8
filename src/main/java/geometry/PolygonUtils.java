package geometry;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Point-in-polygon test.
 */
public final class PolygonUtils {

    private PolygonUtils() {
    }

    /**
     * True when the point lies inside the ring (even-odd rule); with geodesic false the edges are
     * straight lines in latitude/longitude, with geodesic true they are great-circle arcs, tested
     * on the Mercator-projected latitudes of their ends.
     */
    public static boolean containsPoint(LatLng point, List<LatLng> ring, boolean geodesic) {
        boolean inside = false;
        double py = y(point.latitude, geodesic);
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            LatLng a = ring.get(i), b = ring.get(j);
            double ay = y(a.latitude, geodesic), by = y(b.latitude, geodesic);
            if ((ay > py) != (by > py)
                    && point.longitude < (b.longitude - a.longitude) * (py - ay) / (by - ay) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    private static double y(double latitude, boolean geodesic) {
        if (!geodesic) return latitude;
        double rad = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }
}
