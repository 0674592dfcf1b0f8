package com.google.android.gms.location;

import android.content.Context;

/** Stand-in for play-services-location's LocationServices: the clients over the device's LocationManager. */
public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
