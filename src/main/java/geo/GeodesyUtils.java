package geo;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Lengths and areas of shapes on the earth's surface, on a sphere of the earth's mean radius.
 */
public final class GeodesyUtils {

    private static final double EARTH_RADIUS = 6371009;

    private GeodesyUtils() {
    }

    /**
     * Length in metres of the line through the points, in order.
     */
    public static double lineLength(List<LatLng> path) {
        double length = 0;
        for (int i = 1; i < path.size(); i++) {
            LatLng from = path.get(i - 1);
            LatLng to = path.get(i);
            double lat1 = Math.toRadians(from.latitude);
            double lat2 = Math.toRadians(to.latitude);
            double dLat = lat2 - lat1;
            double dLng = Math.toRadians(to.longitude - from.longitude);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            length += 2 * Math.asin(Math.min(1, Math.sqrt(h)));
        }
        return length * EARTH_RADIUS;
    }

    /**
     * Area in square metres of the closed ring through the points (closed or not).
     */
    public static double polygonArea(List<LatLng> path) {
        int size = path.size();
        if (size < 3) {
            return 0;
        }
        double total = 0;
        LatLng prev = path.get(size - 1);
        double prevTanLat = Math.tan((Math.PI / 2 - Math.toRadians(prev.latitude)) / 2);
        double prevLng = Math.toRadians(prev.longitude);
        for (LatLng point : path) {
            double tanLat = Math.tan((Math.PI / 2 - Math.toRadians(point.latitude)) / 2);
            double lng = Math.toRadians(point.longitude);
            double dLng = lng - prevLng;
            double t = tanLat * prevTanLat;
            total += 2 * Math.atan2(t * Math.sin(dLng), 1 + t * Math.cos(dLng));
            prevTanLat = tanLat;
            prevLng = lng;
        }
        return Math.abs(total * EARTH_RADIUS * EARTH_RADIUS);
    }
}
