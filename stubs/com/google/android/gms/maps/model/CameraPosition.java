package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK's CameraPosition (the Maps SDK is stood in for here): where the
 * camera looks (target), its zoom, tilt and bearing. b is the shortened name some callers read
 * the zoom by.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    /** zoom */
    public final float b;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.b = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }
}
