package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK's TileProvider (the Maps SDK is stood in for here): gives the
 * tile at x, y and zoom; NO_TILE means there is none there.
 */
public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
