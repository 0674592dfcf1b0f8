package app.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Bounds arithmetic on the ground.
 */
public final class BoundsUtils {

    private static final double EARTH_RADIUS = 6371009.0;

    private BoundsUtils() {
    }

    /**
     * The point moved by the given metres north and east.
     */
    public static LatLng offset(LatLng point, double metresNorth, double metresEast) {
        double dLat = Math.toDegrees(metresNorth / EARTH_RADIUS);
        double dLng = Math.toDegrees(metresEast / (EARTH_RADIUS * Math.cos(Math.toRadians(point.latitude))));
        return new LatLng(point.latitude + dLat, point.longitude + dLng);
    }

    /**
     * True when the two boxes overlap or touch.
     */
    public static boolean intersects(LatLngBounds a, LatLngBounds b) {
        boolean latitudes = a.southwest.latitude <= b.northeast.latitude && b.southwest.latitude <= a.northeast.latitude;
        boolean longitudes = a.southwest.longitude <= b.northeast.longitude && b.southwest.longitude <= a.northeast.longitude;
        return latitudes && longitudes;
    }
}
