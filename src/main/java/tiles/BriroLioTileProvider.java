/*
 * Serves Google Maps tiles for a farm map by fetching images from a URL template through Glide,
 * and re-renders them when the requested zoom is outside the model's zoom range. getTile first
 * checks the template and whether the tile overlaps the model's bounds. It then downloads the tile
 * directly, crops and upscales the covering tile at the maximum zoom, or composites the
 * overlapping descendant tiles at the minimum zoom. Every fetch goes through loadBitmap, which
 * tries Glide's cache first and then serializes downloads of the same URL with a per-URL semaphore
 * created under a class-wide lock. Results are PNG-encoded, and an empty byte array becomes
 * NO_TILE.
 */
package tiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.geo.tiles.BoundsArea;
import app.geo.tiles.BoundsCalculator;
import com.bumptech.glide.Glide;
import app.util.ByteArrays;

import com.welrozo.common.tiles.TileModel;
import com.welrozo.data.model.map.BriroLioModel;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

import timber.log.Timber;

/**
 * Farmap tile provider.
 */
public class BriroLioTileProvider implements TileProvider {

    /**
     * Debug switch: when true, each upscaled or composited tile gets a red outline drawn with
     * borderPaint, so tile edges are visible on the map.
     */
    private static final Boolean drawBorders = false;

    /**
     * Number of child tiles per axis when going one zoom level deeper.
     */
    private final float scale = 2;

    /**
     * Static, so one lock is shared by every instance; it guards only the check-and-insert on
     * tileSemaphores, so two threads cannot each create a separate semaphore for the same URL.
     */
    private static final Semaphore listLock = new Semaphore(1);

    /**
     * Holds the semaphores per tile URL.
     */
    private final Map<String, Semaphore> tileSemaphores;

    /**
     * Held weakly so the provider does not keep the context alive; downloadBitmap and
     * getCachedBitmap pass contextRef.get() to Glide.
     */
    private final WeakReference<Context> contextRef;

    private Paint borderPaint;

    /**
     * Farm map the tiles are built for.
     */
    protected BriroLioModel briroLio;

    /**
     * Bounds to check overlap.
     */
    protected BoundsArea bounds;

    /**
     * Underlying URL template.
     */
    protected String urlTemplate;

    /**
     * Constructor.
     * @param context context.
     * @param briroLio briroLio.
     */
    public BriroLioTileProvider(Context context, BriroLioModel briroLio) {
        this.tileSemaphores = new ConcurrentHashMap<>();
        this.contextRef = new WeakReference<>(context);

        this.briroLio = briroLio;

        // Sets bounds and urlTemplate before the log below so the log reports them; either stays
        // null when the model lacks an extent or a tiles entry.
        initFromModel();
        initPaint();

        Timber.tag("FarmMapsTileProvider")
                .i("Initialized farm maps tile provider: bounds=%s, urlTemplate=%s",
                        bounds, urlTemplate);
    }

    /**
     * Renders a tile deeper than maxZoom by scaling up the part of its ancestor at maxZoom that it
     * covers. Example with 256 px tiles, zoom 17, maxZoom 15 and x 10: zoomDifference is 4 and
     * parentX is 2.5, so the ancestor is drawn 1024 px wide. remainderX 0.5 puts the ancestor's
     * left edge at -512, so the 256 px canvas shows pixels 512 to 768 of the scaled ancestor, the
     * third of its four columns.
     */
    private byte[] buildHighestZoomTile(TileModel requestedTile, Integer maxZoom) {
        double zoomDifference =
                Math.pow(2, requestedTile.getZoom() - maxZoom);

        double parentX =
                requestedTile.getX() / zoomDifference;
        double parentY =
                requestedTile.getY() / zoomDifference;

        double desiredWidth =
                getTileWidth() * zoomDifference;
        double desiredHeight =
                getTileHeight() * zoomDifference;

        double remainderX =
                parentX - Math.floor(parentX);
        double remainderY =
                parentY - Math.floor(parentY);

        double left = -(remainderX * desiredWidth);
        double top = -(remainderY * desiredHeight);

        RectF imageDimensions = new RectF(
                (float) left, (float) top,
                (float) (left + desiredWidth), (float) (top + desiredHeight)
        );

        try {
            Bitmap bitmap = Bitmap.createBitmap(
                    getTileWidth(),
                    getTileHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);

            // The (int) cast truncates the fractional ancestor coordinate to the ancestor tile,
            // e.g. 2.5 becomes 2.
            TileModel fetchTile =
                    new TileModel(
                            (int) parentX,
                            (int) parentY,
                            maxZoom
                    );
            Bitmap fetchedBitmap =
                    loadBitmap(
                            fetchTile,
                            getTileWidth(), getTileHeight()
                    );

            // A null source rectangle stretches the whole fetched bitmap into imageDimensions, and
            // the canvas clips everything outside the tile.
            canvas.drawBitmap(
                    fetchedBitmap,
                    null,
                    imageDimensions,
                    null
            );

            if(drawBorders) {
                canvas.drawRect(
                        1.0f, 1.0f,
                        bitmap.getWidth() - 1f, bitmap.getHeight() - 1f,
                        borderPaint
                );
            }

            byte[] imageBytes = toPngBytes(bitmap);
            bitmap.recycle();
            return imageBytes;
        } catch(Exception e) {
            // Any exception above, including one from loadBitmap, is logged and yields an empty
            // array, which getTile turns into NO_TILE.
            e.printStackTrace();
            Timber.tag("FarmMapsTileProvider").e(e);
        }
        return ByteArrays.EMPTY;
    }

    /**
     * Renders a tile shallower than minZoom as a mosaic of its descendants at minZoom. maxChildren
     * is the number of descendants per axis: for zoom 13 and minZoom 15 it is 4, so each
     * descendant gets a 64 by 64 cell in a 256 px tile. Only descendants that overlap the bounds
     * are fetched, via drawOverlappingTiles starting at cell (0, 0).
     */
    private byte[] buildLowestZoomTile(TileModel requestedTile, int minZoom) {
        double maxChildren = Math.pow(2, minZoom - requestedTile.getZoom());

        double childWidth =
                getTileWidth() / maxChildren;
        double childHeight =
                getTileHeight() / maxChildren;

        Bitmap bitmap = Bitmap.createBitmap(
                getTileWidth(),
                getTileHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);

        drawOverlappingTiles(
                requestedTile,
                minZoom,
                0, 0,
                childWidth, childHeight,
                canvas
        );

        if(drawBorders) {
            canvas.drawRect(
                    1.0f, 1.0f,
                    bitmap.getWidth() - 1f, bitmap.getHeight() - 1f,
                    borderPaint
            );
        }

        byte[] imageBytes = toPngBytes(bitmap);
        bitmap.recycle();
        return imageBytes;

    }

    /**
     * Download bitmap.
     * @param url as String.
     * @param width as Integer.
     * @param height as Integer.
     * @return Bitmap object.
     * @throws Exception if error.
     */
    private Bitmap downloadBitmap(String url, int width, int height) throws Exception {
        // Checked again here because loadBitmap calls this only after acquiring the per-URL lock.
        // A thread that waited while another thread downloaded the same URL can then get the
        // cached copy instead of downloading it again.
        Bitmap cachedBitmap = getCachedBitmap(url, width, height);

        if(cachedBitmap != null) {
            return cachedBitmap;
        }

        // submit(...).get() blocks the calling thread until Glide has loaded and decoded the image
        // at the requested size, and throws if the load fails.
        Bitmap result =
                Glide.with(contextRef.get())
                        .asBitmap()
                        .load(url)
                        .submit(width, height)
                        .get();

        Timber.tag("FarmMapsTileProvider").i(
                url.hashCode() + ": " + "Downloaded"
        );

        return result;
    }

    /**
     * getCachedBitmap().
     * @param url as String.
     * @param width as Integer.
     * @param height as Integer.
     * @return Bitmap object, or null if it could not be retrieved from the cache.
     */
    private Bitmap getCachedBitmap(String url, int width, int height) {
        try {
            // With onlyRetrieveFromCache, Glide fails instead of going to the network when the
            // image is not cached. That failure comes out of get() as an exception and is caught
            // below, so a cache miss returns null.
            Bitmap result =
                    Glide.with(contextRef.get())
                            .asBitmap()
                            .onlyRetrieveFromCache(true)
                            .load(url)
                            .submit(width, height)
                            .get();

            Timber.tag("FarmMapsTileProvider").i(
                    url.hashCode() + ": " + "Returned from cache"
            );

            return result;
        } catch(Exception e) {
            // Treated as a cache miss
        }
        return null;
    }

    /**
     * Fetches a tile image, returning at once on a cache hit and otherwise letting only one thread
     * at a time download each URL. The class-wide listLock makes the lookup and creation of the
     * URL's semaphore atomic, and the per-URL semaphore is then held across downloadBitmap.
     * Semaphores stay in tileSemaphores, one per URL seen.
     */
    private Bitmap loadBitmap(TileModel tile, int width, int height) throws Exception {
        String url = buildUrl(tile);

        Bitmap bitmap =
                getCachedBitmap(url, width, height);
        if(bitmap != null) {
            return bitmap;
        }

        Semaphore tileLock;
        boolean listAcquired = false;

        try {
            Timber.tag("FarmMapsTileProvider").i("Acquiring list lock");
            // acquire can throw InterruptedException before listAcquired is set, so the finally
            // block releases only a lock this thread holds.
            listLock.acquire();
            listAcquired = true;

            if(!tileSemaphores.containsKey(url)) {
                Timber.tag("FarmMapsTileProvider").i(
                        url.hashCode() + ": " +
                                "Semaphore created"
                );
                tileSemaphores.put(url, new Semaphore(1));
            }
        } finally {
            Timber.tag("FarmMapsTileProvider").i("Releasing list lock");
            // releaseAll only tops the semaphore up to one permit, and only after this thread
            // acquired it.
            if(listAcquired) {
                releaseAll(listLock);
            }
            Timber.tag("FarmMapsTileProvider").i(
                    "Available list Semaphore permits after release: %s", listLock.availablePermits()
            );
        }

        // Non-null, because the block above ensured an entry for url while holding listLock, and
        // no code here removes entries.
        tileLock = tileSemaphores.get(url);
        boolean acquired = false;

        try {
            Timber.tag("FarmMapsTileProvider").i("Acquiring lock");
            Timber.tag("FarmMapsTileProvider").i(
                    "Available Semaphore permits: %s",
                    tileLock.availablePermits()
            );
            // Held across the download, so concurrent requests for the same URL wait here instead
            // of issuing parallel downloads.
            tileLock.acquire();
            acquired = true;
            Timber.tag("FarmMapsTileProvider").i("Acquired lock. Continuing operation");
            return downloadBitmap(url, width, height);
        } catch(InterruptedException e) {
            e.printStackTrace();
            // Rethrown after logging so callers see the interruption; the finally block still
            // releases the lock only if it was acquired.
            throw e;
        } finally {
            Timber.tag("FarmMapsTileProvider").i("Releasing lock");
            if(acquired) {
                releaseAll(tileLock);
            }
            Timber.tag("FarmMapsTileProvider").i(
                    "Available Semaphore permits after release: %s",
                    tileLock.availablePermits()
            );
        }
    }

    /**
     * Fetches a tile that is within the model's zoom range and returns it unchanged; any failure
     * is logged and gives an empty array.
     */
    private byte[] downloadTile(TileModel tile) {
        try {
            String url = buildUrl(tile);
            if(url == null) {
                return ByteArrays.EMPTY;
            }
            byte[] byteResult;
            Bitmap bitmap =
                    loadBitmap(tile, getTileWidth(), getTileHeight());
            byteResult = toPngBytes(bitmap);
            return byteResult;
        } catch(Exception e) {
            e.printStackTrace();
            Timber.tag("FarmMapsTileProvider").e(e);
        }
        return ByteArrays.EMPTY;
    }

    /**
     * Walks the quadtree below parent down to zoom and draws each overlapping descendant at zoom
     * into its cell. col and row are the parent's cell index within the requested tile at the
     * parent's level, so each level doubles them. With the target two levels down, the indices are
     * 0..1 at the first level and 0..3 at the second; with 64 px cells, index 3 is drawn from 192
     * to 256. Subtrees that do not overlap are skipped whole.
     */
    private void drawOverlappingTiles(
            TileModel parent, int zoom,
            int col, int row,
            double childWidth, double childHeight,
            Canvas canvas
    ) {
        // Stops the recursion below the target; a call whose parent is already at zoom draws
        // nothing, because its children are one level deeper.
        if(parent.getZoom() > zoom) {
            return;
        }

        double parentCol = parent.getX();
        double parentRow = parent.getY();

        // The children of tile (x, y) at the next zoom are (2x + c, 2y + r) for c and r in 0..1.
        float childCol = (float) (scale * parentCol);
        float childRow = (float) (scale * parentRow);

        for(int c = 0; c < scale; c++) {
            for(int r = 0; r < scale; r++) {
                TileModel child = new TileModel(
                        (int) childCol + c,
                        (int) childRow + r,
                        parent.getZoom() + 1
                );

                if(!overlaps(child)) {
                    continue;
                }

                double childColIndex = scale * col + c;
                double childRowIndex = scale * row + r;

                if(child.getZoom() == zoom) {
                    float left = (float)(childColIndex * childWidth);
                    float top = (float)(childRowIndex * childHeight);

                    RectF imageDimensions = new RectF(
                            left, top,
                            (float) childWidth + left,
                            (float) childHeight + top
                    );

                    // A failed child is logged and its cell is left undrawn, so the rest of the
                    // mosaic still renders.
                    try {
                        Bitmap bitmap = loadBitmap(
                                child,
                                getTileWidth(),
                                getTileHeight()
                        );
                        canvas.drawBitmap(
                                bitmap,
                                null,
                                imageDimensions,
                                null
                        );
                    } catch(Exception e) {
                        e.printStackTrace();
                        Timber.tag("FarmMapsTileProvider").e(e);
                    }
                }else {
                    drawOverlappingTiles(child, zoom, (int) childColIndex, (int) childRowIndex, childWidth, childHeight, canvas);
                }
            }
        }
    }

    /**
     * Releases the semaphore until at least one permit is available.
     * @param semaphore semaphore.
     */
    private void releaseAll(Semaphore semaphore) {
        // For the single-permit semaphores used here, a holder finds zero permits and this adds
        // exactly one. If a permit is already available nothing is added, so this method never
        // raises the count above one.
        while(semaphore.availablePermits() < 1) {
            semaphore.release();
        }
    }

    /**
     * Init paint used for tile borders.
     */
    private void initPaint() {
        // Stroke-only, so the outline does not cover the tile image; used only when drawBorders is
        // true.
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.RED);
        borderPaint.setStrokeWidth(2.0f);
    }

    /**
     * A null urlTemplate left here makes getTile return NO_TILE for every request.
     */
    private void initFromModel() {
        if(briroLio.getExtent() != null) {
            this.bounds =
                    new BoundsCalculator().fromValues(
                            briroLio.getExtent()
                    );
        }
        if (briroLio.getTiles() != null) {
            this.urlTemplate = briroLio.getTiles().getUrl();
        }
    }

    /**
     * Chooses how to produce the tile from its zoom relative to the model's range: above maxZoom
     * it upscales, below minZoom it composites, and otherwise it downloads directly. E.g. with
     * range 14..16, zoom 18 upscales the zoom 16 ancestor, and zoom 12 composites up to 16 zoom 14
     * tiles.
     */
    @Override
    public Tile getTile(int col, int row, int zoom) {
        if(urlTemplate == null) {
            Timber.tag("FarmMapsTileProvider").w("Tile url template missing");
            return TileProvider.NO_TILE;
        }

        TileModel tile = new TileModel(col, row, zoom);

        if(!overlaps(tile)) {
            Timber.tag("FarmMapsTileProvider").w(
                    "Tile does not overlap any regions");
            return TileProvider.NO_TILE;
        }

        final Integer minZoom = getMinZoom2();
        final Integer maxZoom = getMaxZoom2();

        byte[] tileData;
        long startTime;

        if (zoom > maxZoom) {
            startTime = System.currentTimeMillis();
            tileData = buildHighestZoomTile(tile, maxZoom);
            Timber.tag("FarmMapsTileProvider").i(
                    "Building tile image for highest zoom took " +
                            (System.currentTimeMillis() - startTime) + "ms");

        }else if(zoom < minZoom) {
            startTime = System.currentTimeMillis();
            tileData = buildLowestZoomTile(tile, minZoom);
            Timber.tag("FarmMapsTileProvider").i(
                    "Building tile image for lowest zoom took " +
                            (System.currentTimeMillis() - startTime) + "ms");

        } else {
            startTime = System.currentTimeMillis();
            tileData = downloadTile(tile);
            Timber.tag("FarmMapsTileProvider").i(
                    "Downloading tile image took " +
                            (System.currentTimeMillis() - startTime) + "ms");
        }

        // Both build paths and the download path report failure as an empty array (toPngBytes also
        // returns one for a null bitmap), so a failure shows as no tile instead of a broken image.
        if(ByteArrays.isNullOrEmpty(tileData)) {
            return TileProvider.NO_TILE;
        }

        return new Tile(getTileWidth(), getTileHeight(), tileData);
    }

    protected byte[] toPngBytes(Bitmap bitmap) {
        if(bitmap == null) {
            return ByteArrays.EMPTY;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect, and PNG keeps the alpha
        // channel of the ARGB_8888 bitmaps.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Read from the model's tiles entry; subclasses override this method and getMinZoom2 to fix
     * the range.
     */
    protected int getMaxZoom2() {
        return briroLio.getTiles().getMaxZoom();
    }

    protected int getMinZoom2() {
        return briroLio.getTiles().getMinZoom();
    }

    /**
     * Tile width in pixels.
     * @return integer.
     */
    protected int getTileWidth() {
        // The two tile dimensions set the output tile size, the size requested from Glide, and the
        // cell arithmetic in both build methods.
        return 256;
    }

    /**
     * Tile height in pixels.
     * @return integer.
     */
    protected int getTileHeight() {
        return 256;
    }

    /**
     * Substitutes every {z}, {x} and {y} placeholder, e.g. a template ending in {z}/{x}/{y}.png
     * with column 3, row 5 and zoom 10 gives 10/3/5.png.
     */
    protected String buildUrl(TileModel info) {
        return urlTemplate.replace("{z}", "" + info.getZoom())
                .replace("{x}", "" + info.getX())
                .replace("{y}", "" + info.getY());
    }

    /**
     * Returns true if region overlaps tile.
     *
     * @param region The region.
     * @return Boolean.
     */
    protected boolean overlaps(TileModel region) {
        // Tests the tile's bounding box against the model's extent; used both to reject requests
        // in getTile and to skip descendants in drawOverlappingTiles.
        return region.boundingBox().intersects(bounds);
    }
}
