package geometry;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Douglas-Peucker simplification of a walked track: keeps the first and last point and every
 * point that lies farther than the tolerance (metres) from the line its neighbours would draw.
 */
public final class ShapeSimplifier {
    private static final double EARTH_RADIUS_METERS = 6371009;

    private ShapeSimplifier() {
    }

    public static List<LatLng> simplify(List<LatLng> points, double toleranceMeters) {
        if (points.size() < 3) {
            return new ArrayList<>(points);
        }
        boolean[] keep = new boolean[points.size()];
        keep[0] = true;
        keep[points.size() - 1] = true;
        mark(points, 0, points.size() - 1, toleranceMeters, keep);

        List<LatLng> result = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            if (keep[i]) {
                result.add(points.get(i));
            }
        }
        return result;
    }

    private static void mark(List<LatLng> points, int first, int last, double tolerance, boolean[] keep) {
        if (last - first < 2) {
            return;
        }
        int farthest = -1;
        double maxDistance = tolerance;
        for (int i = first + 1; i < last; i++) {
            double distance = distanceToSegment(points.get(i), points.get(first), points.get(last));
            if (distance > maxDistance) {
                maxDistance = distance;
                farthest = i;
            }
        }
        if (farthest != -1) {
            keep[farthest] = true;
            mark(points, first, farthest, tolerance, keep);
            mark(points, farthest, last, tolerance, keep);
        }
    }

    /**
     * Distance in metres on a local flat projection around the segment start (tracks are short).
     */
    private static double distanceToSegment(LatLng p, LatLng a, LatLng b) {
        double cosLat = Math.cos(Math.toRadians(a.latitude));
        double px = Math.toRadians(p.longitude - a.longitude) * cosLat * EARTH_RADIUS_METERS;
        double py = Math.toRadians(p.latitude - a.latitude) * EARTH_RADIUS_METERS;
        double bx = Math.toRadians(b.longitude - a.longitude) * cosLat * EARTH_RADIUS_METERS;
        double by = Math.toRadians(b.latitude - a.latitude) * EARTH_RADIUS_METERS;
        double lengthSquared = bx * bx + by * by;
        double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / lengthSquared));
        return Math.hypot(px - t * bx, py - t * by);
    }
}
