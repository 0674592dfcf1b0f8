package app.map;

import com.google.android.gms.maps.model.LatLngBounds;

import maps.wrapper.CameraUpdateFactories;
import maps.wrapper.MapContext;

/**
 * Camera moves on a map.
 */
public final class MapCamera {

    /** Padding in pixels kept around bounds the camera is fitted to. */
    private static final int BOUNDS_PADDING = 48;

    private MapCamera() {
    }

    /**
     * Fits the camera to the bounds; false when there is no map.
     */
    public static boolean moveCamera(LatLngBounds bounds, MapContext map) {
        if (map == null) {
            return false;
        }
        map.moveCamera(CameraUpdateFactories.newLatLngBounds(bounds, BOUNDS_PADDING));
        return true;
    }
}
