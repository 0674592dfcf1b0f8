package tiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.core.content.ContextCompat;

import com.welrozo.R;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;

/**
 * The tiles of the map's loading layer: every tile is the same translucent shade over the map.
 */
public class LayerTileProvider implements TileProvider {

    private static final int TILE_SIZE = 256;

    private final byte[] tile;

    public LayerTileProvider(Context context) {
        Bitmap bitmap = Bitmap.createBitmap(TILE_SIZE, TILE_SIZE, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(ContextCompat.getColor(context, R.color.white_transparent));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        tile = out.toByteArray();
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        return new Tile(TILE_SIZE, TILE_SIZE, tile);
    }
}
