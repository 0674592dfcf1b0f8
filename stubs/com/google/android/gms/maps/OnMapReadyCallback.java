package com.google.android.gms.maps;

import maps.wrapper.MapContext;

/**
 * Stand-in for the Google Maps SDK's OnMapReadyCallback (the Maps SDK is stood in for here): gets
 * the map once it is ready.
 */
public interface OnMapReadyCallback {
    void onMapReady(MapContext map);
}
