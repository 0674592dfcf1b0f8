package clustering;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for android-maps-utils' ClusterItem, under the name the callers use (the served
 * android-maps-utils links against the Maps SDK's own classes, not the map stand-in): an item with
 * a position, a title and a snippet (a, the shortened name the callers override).
 */
public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    /** getSnippet */
    String a();
}
