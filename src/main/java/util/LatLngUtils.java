package util;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * Conversions to map points.
 */
public final class LatLngUtils {

    private LatLngUtils() {
    }

    public static LatLng toLatLng(Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
