package mapmodel;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Maps SDK's TileOverlay, under the name the callers use: a tile layer
 * kept by the map until it is removed.
 */
public class MapLayerResult {
    private final String id;
    private final Runnable remover;
    private final TileProvider tileProvider;
    private final float zIndex;
    private final Map<String, Tile> tileCache = new HashMap<>();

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

    /** The tile the map shows at x, y, zoom: fetched from the provider once, then kept. */
    public Tile getTile(int x, int y, int zoom) {
        String key = zoom + "/" + x + "/" + y;
        Tile tile = tileCache.get(key);
        if (tile == null) {
            tile = tileProvider.getTile(x, y, zoom);
            if (tile != null) tileCache.put(key, tile);
        }
        return tile;
    }

    /** clearTileCache: the tiles kept so far are dropped and fetched again when next shown. */
    public void refresh() {
        tileCache.clear();
    }

    public void remove() {
        remover.run();
    }
}
