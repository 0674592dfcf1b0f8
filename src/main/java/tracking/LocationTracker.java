package tracking;

import android.location.Location;

import maps.wrapper.LocationSource;

/**
 * A location request that is also the map's location source: while the map has activated it, each
 * fix it receives goes on to the map's my-location layer.
 */
public abstract class LocationTracker implements app.location.LocationTracker.LocationRequestConfig, LocationSource {

    private LocationChangeListener mapListener;
    /** The interval of the map's own location updates while it shows the user's position. */
    protected long shortIntervalMillis = 10000;

    @Override
    public void activate(LocationChangeListener listener) {
        mapListener = listener;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (mapListener != null) {
            mapListener.onLocationChanged(location);
        }
    }
}
