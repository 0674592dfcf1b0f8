package com.welrozo.ui.home.onemap.farmmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;

import maps.wrapper.MapContext;
import mapmodel.MapLayerResult;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Job 23: a farm map the backend publishes is listed from the drawer's farm-maps row; picking it
 * enables it on the farm and lays its tiles over the map: a tile the map asks for is the image the
 * backend serves, and one the backend lacks is left out.
 */
public class FarmMapLayerTest extends JobTestBase {

  @Test
  public void aPickedFarmMapIsLaidOverTheMapWithTheBackendsTiles() throws Exception {
    Activity map = openMainMap();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    SERVER.state().records("integrations/" + farmUuid).put("soil", json("{'uuid':'soil','active':true,'farmUUID':'"
        + farmUuid + "','integrationUUID':'soil-scans','name':'Soil scans','agreedScopes':[]}"));
    SERVER.state().records("farmMaps/" + farmUuid).put("map-1", json("{'id':'map-1','farmUUID':'" + farmUuid
        + "','name':'Soil map','farmIntegrationUUID':'soil','timestamp':1700000000000,'tiles':{'extent':[-140500,6754500,"
        + "-139000,6756500],'minZoom':10,'maxZoom':18,'urlTemplates':['" + SERVER.url() + "vt/lyrs=y&x={x}&y={y}&z={z}']}}"));
    BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
    for (int x = 0; x < 256; x++) {
      for (int y = 0; y < 256; y++) {
        image.setRGB(x, y, 0xff2e7d32);
      }
    }
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    JsonObject served = new JsonObject();
    served.addProperty("type", "image/png");
    served.addProperty("data", Base64.getEncoder().encodeToString(png.toByteArray()));
    SERVER.state().records("files").put("tiles/16/32539/21720", served);

    click(map, R.id.menu_farm_maps);
    RecyclerView[] shown = new RecyclerView[1];
    await(() -> (shown[0] = map.findViewById(R.id.farm_onereport_r_view_)) != null && shown[0].getAdapter() != null
        && shown[0].getAdapter().getItemCount() > 0);
    RecyclerView list = shown[0];
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    assertEquals("Soil map", ((TextView) list.getChildAt(0).findViewById(R.id.tv_map_name)).getText().toString());
    list.getChildAt(0).findViewById(R.id.card_map).performClick();
    idle();

    MapContext mapView = mapOf(map);
    await(() -> !mapView.getTileOverlays().isEmpty());
    assertEquals("map-1", WelrozoApp.from(app()).getAppComponent().getDataManager().getFarm(farmUuid).getEnabledBriroLioId());
    MapLayerResult overlay = mapView.getTileOverlays().get(0);
    // the map asks its tile layers for tiles off the main thread
    Tile tile = Executors.newSingleThreadExecutor().submit(() -> overlay.getTile(32539, 21720, 16)).get();
    assertEquals(0xff2e7d32, ImageIO.read(new ByteArrayInputStream(tile.data)).getRGB(128, 128));
    assertSame(TileProvider.NO_TILE, Executors.newSingleThreadExecutor().submit(() -> overlay.getTile(32538, 21720, 16)).get());
  }

  private static JsonObject json(String text) {
    return JsonParser.parseString(text.replace('\'', '"')).getAsJsonObject();
  }
}
