package mapmodel;

import com.google.android.gms.maps.model.TileProvider;

/**
 * Stand-in for the Google Maps SDK's TileOverlayOptions, under the name the callers use: the tile
 * provider and z-index of a tile layer to add.
 */
public class MapLayerRequest {
    private TileProvider tileProvider;
    private float zIndex;

    public MapLayerRequest tileProvider(TileProvider provider) {
        this.tileProvider = provider;
        return this;
    }

    public MapLayerRequest zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public float getZIndex() {
        return zIndex;
    }
}
