package clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for android-maps-utils' Cluster, under the name the callers use: items grouped at a
 * position (the mean of theirs). b/getItems and c/getSize are the shortened names callers use.
 */
public class Cluster<T extends ClusterItem> {
    private final List<T> items = new ArrayList<>();

    void add(T item) {
        items.add(item);
    }

    public LatLng getPosition() {
        double lat = 0, lng = 0;
        for (T item : items) {
            lat += item.getPosition().latitude;
            lng += item.getPosition().longitude;
        }
        return new LatLng(lat / items.size(), lng / items.size());
    }

    public Collection<T> getItems() {
        return items;
    }

    public int getSize() {
        return items.size();
    }

    /** getSize, as the Kotlin callers read it (count). */
    public int getCount() {
        return items.size();
    }

    public Collection<T> b() {
        return getItems();
    }

    public int c() {
        return getSize();
    }
}
