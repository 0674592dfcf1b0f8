package com.google.android.gms.location;

/** Stand-in for play-services-location's LocationSettingsResponse: the answer when the settings a request needs are on. */
public class LocationSettingsResponse {
}
