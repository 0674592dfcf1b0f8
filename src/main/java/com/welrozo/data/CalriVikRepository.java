/*
 * Saves and deletes offline map tiles as PNG files under a map folder, addressed by zoom, x and y.
 * saveTile streams a network response body into the tile's file; deleteTiles removes the file for
 * each tile in a list and logs the result. The Context is held weakly, so calls rely on it still
 * being reachable.
 */
package com.welrozo.data;

import android.content.Context;

import com.welrozo.common.tiles.TileModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.ResponseBody;

import app.files.FileUtils;

import timber.log.Timber;

public class CalriVikRepository {
    private final WeakReference<Context> contextRef;

    public CalriVikRepository(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public boolean isCacheAvailable() {
        return FileUtils.deleteFile(this.contextRef.get(), "map");
    }

    public void deleteTiles(List<TileModel> tiles) {
        for (TileModel tile : tiles) {
            String path = this.tilePathOf(tile);
            // The File serves only for logging its absolute path; deletion uses the relative path.
            File file = this.getFileForTile(tile);

            if (FileUtils.deleteFile(this.contextRef.get(), path)) {
                Timber.tag("CalriVikRepository").d("Deleted offline area tile: path=%s", file.getAbsolutePath());
            }
            else {
                Timber.tag("CalriVikRepository").d("Could not delete offline area tile: path=%s", file.getAbsolutePath());
            }
        }
    }

    public File getTileFile(int x, int y, int zoom) {
        return FileUtils.getFile(this.contextRef.get(), this.buildTilePath(x, y, zoom));
    }

    public File getFileForTile(TileModel tile) {
        return FileUtils.getFile(this.contextRef.get(), this.buildTilePath(tile.getX(), tile.getY(), tile.getZoom()));
    }

    public String buildTilePath(int x, int y, int zoom) {
        // Example: zoom 12, x 2048, y 1361 gives map/12/2048/1361.png where the separator is a
        // slash.
        return "map" + File.separator + zoom + File.separator + x + File.separator + y + ".png";
    }

    public String tilePathOf(TileModel tile) {
        return this.buildTilePath(tile.getX(), tile.getY(), tile.getZoom());
    }

    public void saveTile(ResponseBody body, TileModel tile) {
        try {
            // A failure here skips the copy and is caught by the outer catch.
            File file = FileUtils.prepareFile(this.contextRef.get(), this.tilePathOf(tile));

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                // Copies in 4096-byte chunks until read returns -1; each write uses only the bytes
                // actually read.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();

                Timber.tag("CalriVikRepository").d("Saved offline area tile: path=%s", file.getAbsolutePath());
            }
            catch (IOException e) {
                Timber.tag("CalriVikRepository").e(e);
            }
            finally {
                // The null checks cover a failure before a stream opened; an IOException from
                // close reaches the outer catch.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        }
        catch (Exception e) {
            Timber.e(e);
        }
    }
}
