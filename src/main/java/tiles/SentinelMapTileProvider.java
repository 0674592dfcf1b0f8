/*
 * Fetches farm imagery through one WMS GetMap request per tile instead of through a URL template.
 * The URL is built from four parts: the requested tile's bounding box, a single-day time range
 * from the model's timestamp, a layer chosen from app preferences, and WKT geometry of the field
 * areas that overlap the tile. Zoom is pinned to 15 and tiles are 512 px, so the base class
 * composites or upscales zoom 15 images for every other level.
 */
package tiles;

import android.content.Context;

import app.geo.tiles.TileCalculator;
import app.prefs.AppPreferences;
import app.prefs.SharedPreferenceStore;

import com.welrozo.auth.Configuration;
import com.welrozo.common.tiles.TileModel;
import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.data.model.region.FarmFieldAreas;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Sentinelmap tile provider.
 */
public class SentinelMapTileProvider extends BriroLioTileProvider {

    private final TileCalculator bboxFormatter;

    private AppPreferences layerConfig;
    private String dateString;

    /**
     * Constructor.
     * @param context context.
     * @param briroLio as BriroLioModel.
     */
    public SentinelMapTileProvider(Context context, BriroLioModel briroLio) {
        super(context, briroLio);

        bboxFormatter = new TileCalculator();
        initDate();
        initLayer(context);
    }

    private String buildGeometry(TileModel region) {
        FarmFieldAreas farmFieldAreas;

        farmFieldAreas = briroLio.getFarmFieldAreas();
        if(farmFieldAreas == null) {
            // With no field areas, the geometry parameter is empty.
            return "";
        }
        return farmFieldAreas.buildOverlappingAreasWKT(region);
    }

    private String getTimeRange() {
        // The same date at both ends, so the query covers only the day of the model's timestamp.
        return String.format("%s/%s", dateString, dateString);
    }

    private String getLayerName() {
        // A preference switch picks the layer name sent to the WMS service.
        return layerConfig.isFarmMapsRgb() ? "TRUE" : "NDVI";
    }

    private String getBbox(TileModel tileModel) {
        return bboxFormatter.tileBounds(tileModel).formatBounds();
    }

    private void initDate() {
        final DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        final Date timestamp = new Date(briroLio.getTimestamp());

        dateString = df.format(timestamp);
        // Set to an empty string so the base getTile's null-template check passes; buildUrl is
        // overridden, so the template itself is never read.
        urlTemplate = "";
    }

    private void initLayer(Context context) {
        SharedPreferenceStore preferenceStore;

        preferenceStore =
                new SharedPreferenceStore(context);
        layerConfig =
                new AppPreferences(preferenceStore);
    }

    @Override
    protected String buildUrl(TileModel region) {
        return Configuration.serverUrl() + "ogc/wms/" +
                "YOUR_SENTINEL_HUB_INSTANCE_ID/?" +
                "service=WMS&version=1.3.0&" +
                "request=GetMap&" +
                "format=image/png&" +
                "transparent=true&" +
                "layers=" + getLayerName() +
                "&maxcc=100&" +
                "CRS=EPSG:3857&" +
                "time=" + getTimeRange() +
                "&width=" + getTileWidth() + "&height=" + getTileHeight() +
                "&bbox=" + getBbox(region) +
                "&geometry=" + buildGeometry(region);

    }

    @Override
    protected boolean overlaps(TileModel tileModel) {
        // Without field areas nothing overlaps, so every tile is NO_TILE.
        FarmFieldAreas fields = briroLio.getFarmFieldAreas();
        if(fields != null) {
            return fields.overlap(tileModel);
        }
        return false;
    }

    @Override
    protected int getMaxZoom2() {
        // With min and max both 15, zoom 13, for example, composites 16 zoom 15 images into 128 px
        // cells of a 512 px tile.
        return 15;
    }

    @Override
    protected int getMinZoom2() {
        return 15;
    }

    @Override
    protected int getTileWidth() {
        return 512;
    }

    @Override
    protected int getTileHeight() {
        return 512;
    }
}
