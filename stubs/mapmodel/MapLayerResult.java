package mapmodel;

import com.google.android.gms.maps.model.TileProvider;

/**
 * Stand-in for the Google Maps SDK's TileOverlay, under the name the callers use: a tile layer
 * kept by the map until it is removed.
 */
public class MapLayerResult {
    private final String id;
    private final Runnable remover;
    private final TileProvider tileProvider;
    private final float zIndex;

    public MapLayerResult(String id, MapLayerRequest options, Runnable remover) {
        this.id = id;
        this.remover = remover;
        this.tileProvider = options.getTileProvider();
        this.zIndex = options.getZIndex();
    }

    public String getId() {
        return id;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void remove() {
        remover.run();
    }
}
