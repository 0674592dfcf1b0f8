package tiles;

import android.content.Context;

import com.welrozo.data.CalriVikRepository;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.io.StreamUtils;
import timber.log.Timber;

/**
 * The tiles of the map's offline layer: each tile is the one the offline-area download stored for
 * (x, y, zoom); where none is stored there is no tile.
 */
public class LayerTileProvider implements TileProvider {

    private static final int TILE_SIZE = 256;

    private final CalriVikRepository calriVikRepository;

    public LayerTileProvider(Context context) {
        calriVikRepository = new CalriVikRepository(context);
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        File file = calriVikRepository.getTileFile(x, y, zoom);
        if (!file.exists()) {
            return NO_TILE;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            StreamUtils.copy(in, out);
            return new Tile(TILE_SIZE, TILE_SIZE, out.toByteArray());
        } catch (IOException e) {
            Timber.tag("LayerTileProvider").e(e);
            return NO_TILE;
        }
    }
}
