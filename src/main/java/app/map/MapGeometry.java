package app.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * Plane geometry of map points (degrees).
 */
public final class MapGeometry {

    private MapGeometry() {
    }

    /**
     * The centre of the box around the points.
     */
    public static LatLng getCentre(List<LatLng> points) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        return builder.build().getCenter();
    }

    /**
     * The area centroid of the ring; the mean of the points when the ring has no area.
     */
    public static LatLng centroid(List<LatLng> points) {
        double area = 0, lat = 0, lng = 0;
        for (int i = 0, n = points.size(); i < n; i++) {
            LatLng a = points.get(i), b = points.get((i + 1) % n);
            double cross = a.longitude * b.latitude - b.longitude * a.latitude;
            area += cross;
            lng += (a.longitude + b.longitude) * cross;
            lat += (a.latitude + b.latitude) * cross;
        }
        if (Math.abs(area) < 1e-18) {
            double sumLat = 0, sumLng = 0;
            for (LatLng point : points) {
                sumLat += point.latitude;
                sumLng += point.longitude;
            }
            return new LatLng(sumLat / points.size(), sumLng / points.size());
        }
        return new LatLng(lat / (3 * area), lng / (3 * area));
    }

    /**
     * Degrees covered by a distance in pixels at the zoom level (256 px world at zoom 0), scaled by
     * the percentage given.
     */
    public static double toDegrees(float pixels, float zoom, float percent) {
        return pixels * 360.0 / (256.0 * Math.pow(2, zoom)) * percent / 100.0;
    }

    public static LatLng offsetPoint(LatLng point, double dLatitude, double dLongitude) {
        return new LatLng(point.latitude + dLatitude, point.longitude + dLongitude);
    }
}
