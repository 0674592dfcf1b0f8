/*
 * Contract for a location provider that pushes Location updates to a listener between activate and
 * deactivate.
 */
package maps.wrapper;

import android.location.Location;

public interface LocationSource {
    void activate(LocationChangeListener listener);

    void deactivate();

    interface LocationChangeListener {
        void onLocationChanged(Location location);
    }
}
