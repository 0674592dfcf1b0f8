package maps.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for the Google Maps SDK's VisibleRegion, under the name the callers use: the four
 * corners of the map view on the ground and the bounds around them; a..e are the shortened names
 * some callers read them by (nearLeft, nearRight, farLeft, farRight, latLngBounds).
 */
public final class VisibleRegion {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;
    public final LatLng a;
    public final LatLng b;
    public final LatLng c;
    public final LatLng d;
    public final LatLngBounds e;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = a = nearLeft;
        this.nearRight = b = nearRight;
        this.farLeft = c = farLeft;
        this.farRight = d = farRight;
        this.latLngBounds = e = latLngBounds;
    }
}
