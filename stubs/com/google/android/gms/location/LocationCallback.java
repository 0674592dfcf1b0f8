package com.google.android.gms.location;

/** Stand-in for play-services-location's LocationCallback: the fixes of a request, batch by batch. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
