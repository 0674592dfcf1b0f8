/*
 * Converts a longitude/latitude box into the set of 256-pixel map tiles that cover it at zooms 1
 * to 20. Corners pass through latLngToMeters (spherical Mercator), metersToPixels and
 * pixelsToTile, which count tile Y upward from the south. tileIndex then flips Y so that row 0 is
 * at the north, and tileBounds reverses that to give a tile's extent in meters.
 */
package app.geo.tiles;

import com.welrozo.common.tiles.TileModel;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

public class TileCalculator {
    private final double tileSize;
    private final double initialResolution;
    private final double originShift;

    public TileCalculator() {
        this.tileSize = 256.0;
        // Meters per pixel at zoom 0: the equator length of 2π·6378137 m spread over one 256-pixel
        // tile, about 156543.
        this.initialResolution = 4.007501668557849E07 / this.tileSize;
        // Half the equator, about 20037508 m; adding it moves the origin from the meridian and
        // equator to the map's south-west corner.
        this.originShift = 2 * Math.PI * 6378137 / 2.0;
    }

    /**
     * Callers pass (minLng, minLat, maxLng, maxLat) in that order, so the second argument holds
     * the southern latitude and the fourth the northern. The first corner converted is therefore
     * the south-west one, giving the minimum tile indices, and the second is the north-east one,
     * giving the maximum.
     */
    private TileRange tileRange(double minLng, double maxLat, double maxLng, double minLat, int zoom) {
        double[] minXy = latLngToMeters(maxLat, minLng);
        double[] minTileXY = metersToTile(minXy[0], minXy[1], zoom);

        int minTx = (int)minTileXY[0];
        int minTy = (int)minTileXY[1];

        double[] maxXy = latLngToMeters(minLat, maxLng);
        double[] maxTileXY = metersToTile(maxXy[0], maxXy[1], zoom);

        int maxTx = (int)maxTileXY[0];
        int maxTy = (int)maxTileXY[1];

        TileRange range = new TileRange();
        range.minX = minTx;
        range.maxX = maxTx;
        range.minY = minTy;
        range.maxY = maxTy;
        return range;
    }

    private Set<TileModel> tilesAtZoom(double minLng, double minLat, double maxLng, double maxLat, int zoom) {
        TileRange range = tileRange(minLng, minLat, maxLng, maxLat, zoom);
        return collectTiles(range.minX, range.minY, range.maxX, range.maxY, zoom);
    }

    private Set<TileModel> collectTiles(int minTx, int minTy, int maxTx, int maxTy, int zoom) {
        Set<TileModel> tiles = new HashSet<>();
        for(int ty=minTy; ty <= maxTy; ty++) {
            for (int tx=minTx; tx <= maxTx; tx++) {
                int[] sinkIndex = tileIndex(tx, ty, zoom);
                tiles.add(new TileModel(sinkIndex, zoom));
            }
        }

        return tiles;
    }

    /**
     * Flips the row count: zoom 2 has 4 rows, so ty 0 becomes 3.
     */
    private int[] tileIndex(int tx, int ty, int zoom) {
        return new int[]{
                tx,
                (int)((Math.pow(2, zoom) - 1) - ty)
        };
    }

    private double[] metersToPixels(double mx, double my, int zoom) {
        double[] pixelXY = new double[2];
        double res = resolution(zoom);

        // At zoom 1 (res about 78271.5), mx 0 gives 20037508 / 78271.5 = 256 pixels, which
        // pixelsToTile turns into ceil(1 - 1) = tile 0.
        pixelXY[0] = (int) Math.round((mx + originShift) / res);
        pixelXY[1] = (int) Math.round((my + originShift) / res);

        return pixelXY;
    }

    private double[] metersToTile(double mx, double my, int zoom) {
        double[] pixel = metersToPixels(mx, my, zoom);
        return pixelsToTile(pixel[0], pixel[1]);
    }

    /**
     * Pixel 256 stays in tile 0 and pixel 257 starts tile 1, so a pixel on a tile's upper edge
     * belongs to that tile.
     */
    private double[] pixelsToTile(double px, double py) {
        return new double[] {
                (int)Math.ceil(px / tileSize - 1),
                (int)Math.ceil(py / tileSize - 1)
        };
    }

    private double resolution(int zoom) {
        return initialResolution / Math.pow(2, zoom);
    }

    /**
     * Takes the flipped, north-origin Y that tileIndex produces and returns meters; at zoom 1,
     * tile (0,0) spans X from -20037508 to 0 and Y from 0 to 20037508, which is the north-west
     * quarter.
     */
    public BoundsArea tileBounds(TileModel tile) {
        double res = (4.007501669578488E07 / Math.pow(2, tile.getZoom()));
        double minx = tile.getX() * res - 2.003750834789244E07;
        double maxx = (tile.getX() + 1) * res - 2.003750834789244E07;
        double miny = 2.003750834789244E07 - (tile.getY() + 1) * res;
        double maxy = 2.003750834789244E07 - tile.getY() * res;

        return new BoundsArea(minx, miny, maxx, maxy);
    }

    public BoundsArea boundsToMeters(LatLngBounds latLngBounds) {
        double[] southwestXY = latLngToMeters(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude);
        double minx = southwestXY[0];
        double miny = southwestXY[1];

        double[] northeastXY = latLngToMeters(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude);
        double maxx = northeastXY[0];
        double maxy = northeastXY[1];

        return new BoundsArea(minx, miny, maxx, maxy);
    }

    /**
     * Sums (maxX-minX+1)·(maxY-minY+1) for each zoom, using the same ranges tilesForAllZooms walks
     * but without building tile objects.
     */
    public int countTiles(double minLng, double minLat, double maxLng, double maxLat) {
        int z = 1;
        int maxZoom = 20;
        int Tiles = 0;
        while(z <= maxZoom) {
            TileRange tileRange = tileRange(minLng, minLat, maxLng, maxLat, z);
            int tx = (tileRange.maxX - tileRange.minX) + 1;
            int ty = (tileRange.maxY - tileRange.minY) + 1;
            Tiles += (tx * ty);
            z += 1;
        }

        return Tiles;
    }

    public ConcurrentSkipListSet<TileModel> tilesForAllZooms(double minLng, double minLat, double maxLng, double maxLat) {
        int z = 1;
        int maxZoom = 20;
        // The skip-list set sorts and deduplicates by TileModel's natural ordering as each zoom's
        // tiles are added in turn.
        ConcurrentSkipListSet<TileModel> result = new ConcurrentSkipListSet<>();

        while(z <= maxZoom) {
            Set<TileModel> tiles =  tilesAtZoom(minLng, minLat, maxLng, maxLat, z);
            result.addAll(tiles);
            z += 1;
        }

        return result;
    }

    public double[] latLngToMeters(double lat, double lng) {
        double[] meters = new double[2];

        double minLatInvisible = -89.999999999; /* -90 would map to negative infinity */
        double lat1 = lat <= -90 ? minLatInvisible : lat;

        // lng 180 maps to x = originShift; lat 0 gives log(tan(π/4)) = 0, so y = 0.
        double x = lng * originShift / 180.0;
        double y = Math.log(Math.tan((90 + lat1) * Math.PI / 360.0 )) / (Math.PI / 180.0);
        y = y * originShift / 180.0;
        meters[0] = x;
        meters[1] = y;
        return meters;
    }
}
