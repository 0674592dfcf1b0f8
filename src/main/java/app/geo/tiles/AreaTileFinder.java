/*
 * Finds the map tiles that cover an area. The first feature of the area GeoJSON is reduced to a
 * bounding box by BoundsCalculator, and TileCalculator then lists the tiles overlapping that box
 * at each zoom it handles. tilesFor, the one public method, runs the extraction step and then the
 * tile calculation.
 */
package app.geo.tiles;

import com.welrozo.common.tiles.TileModel;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.feature.Feature;

import java.util.concurrent.ConcurrentSkipListSet;

public class AreaTileFinder {
    private final BoundsCalculator boundsCalculator;
    private final TileCalculator tileCalculator;

    public AreaTileFinder(BoundsCalculator boundsCalculator, TileCalculator tileCalculator) {
        this.boundsCalculator = boundsCalculator;
        this.tileCalculator = tileCalculator;
    }


    private BoundsArea extractBounds(AreaGeoJson feature) {
        // Only the first feature is read, so any further features do not widen the box.
        Feature _feat = (Feature) feature.getFeatures().get(0);
        return boundsCalculator.fromGeometry(_feat.getGeometry());
    }

    private ConcurrentSkipListSet<TileModel> buildTiles(AreaGeoJson feature) {
        BoundsArea bounds = extractBounds(feature);
        return tileCalculator.tilesForAllZooms(bounds.getMinX(), bounds.getMinY(), bounds.getMaxX(), bounds.getMaxY());
    }



    public ConcurrentSkipListSet<TileModel> tilesFor(AreaGeoJson feature) {
        return buildTiles(feature);
    }
}
