package com.google.android.gms.location;

import android.location.Location;

/** Stand-in for play-services-location's LocationListener: one fix at a time. */
public interface LocationListener {
    void onLocationChanged(Location location);
}
