package com.welrozo.ui.home.onemap.farmmaps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.google.gson.JsonObject;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.ui.home.onemap.activity.MainMapTest;

import maps.wrapper.MapContext;
import mapmodel.MapLayerResult;

import org.junit.Test;
import org.robolectric.Shadows;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * A farm map the backend publishes is listed from the drawer's farm-maps row; picking it
 * enables it on the farm and lays its tiles over the map: a tile the map asks for is the image the
 * backend serves, and one the backend lacks is left out; it stays when the dashboard shows again, and
 * picked again it is switched off. A load that fails (the backend out of reach) offers Retry, which
 * lists the maps once the backend answers again. On a plan with field health, the list's calendar
 * holds the imagery service's scene over the farm's field (the service's WFS/WMS served by the
 * replacement backend); picked, its NDVI image is laid over the field and stays when the dashboard
 * shows again.
 */
public class FarmMapLayerTest extends JobTestBase {

  private static final String INVITES = "farms-api/v2/farms/pendingInvitesForUser";

  @Test
  public void aPickedFarmMapIsLaidOverTheMapWithTheBackendsTiles() throws Exception {
    Activity map = openMainMap();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    publishSoilMap(farmUuid);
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
    awaitDashboardLoaded();

    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    RecyclerView list = listedMapsWhileFarmsSync(map);
    assertEquals("Soil map", onScreen((TextView) list.getChildAt(0).findViewById(R.id.tv_map_name)).getText().toString());
    assertFalse(page(map, FarmMapsListFragment.class).findViewById(R.id.retryBtn).isShown()); // Retry only with no list
    click(list.getChildAt(0).findViewById(R.id.card_map));
    endFarmsSync(() -> "map-1".equals(data.getFarm(farmUuid).getEnabledBriroLioId()));
    assertEquals("map-1", data.getFarm(farmUuid).getEnabledBriroLioId());

    MapContext mapView = mapOf(map);
    await(() -> !mapView.getTileOverlays().isEmpty());
    MapLayerResult overlay = mapView.getTileOverlays().get(0);
    // the map asks its tile layers for tiles off the main thread
    Tile tile = Executors.newSingleThreadExecutor().submit(() -> overlay.getTile(32539, 21720, 16)).get();
    assertEquals(0xff2e7d32, ImageIO.read(new ByteArrayInputStream(tile.data)).getRGB(128, 128));
    assertSame(TileProvider.NO_TILE, Executors.newSingleThreadExecutor().submit(() -> overlay.getTile(32538, 21720, 16)).get());

    // the list closes itself and the dashboard, shown again, draws the farm anew: the picked map with it
    await(() -> page(map, FarmMapsListFragment.class) == null && !mapView.getTileOverlays().isEmpty()
        && mapView.getTileOverlays().get(0) != overlay);
    // picked again, the map is switched off: it leaves the map, and the dashboard shown again draws none
    click(listedMapsWhileFarmsSync(map).getChildAt(0).findViewById(R.id.card_map));
    endFarmsSync(() -> data.getFarm(farmUuid).getEnabledBriroLioId() == null);
    assertNull(data.getFarm(farmUuid).getEnabledBriroLioId());
    await(() -> page(map, FarmMapsListFragment.class) == null);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    await(() -> mapView.getTileOverlays().isEmpty());
  }

  @Test
  public void aFailedLoadOffersRetryWhichLoadsTheMaps() throws Exception {
    Activity map = openMainMap();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    publishSoilMap(farmUuid);
    awaitDashboardLoaded();
    SERVER.cutOff("map-api/farm-maps/" + farmUuid); // the backend out of reach
    clickInDrawer(map, R.id.menu_farm_maps);
    await(() -> map.findViewById(R.id.retryBtn) != null && map.findViewById(R.id.retryBtn).isShown());
    assertEquals(app().getString(R.string.error_message_connection), // beside Retry, why the load failed
        onScreen((TextView) page(map, FarmMapsListFragment.class).findViewById(R.id.empty_details_title)).getText().toString());

    SERVER.restore("map-api/farm-maps/" + farmUuid);
    click(map, R.id.retryBtn);
    RecyclerView list = map.findViewById(R.id.farm_onereport_r_view_);
    await(() -> list.getChildCount() > 0);
    assertEquals("Soil map", onScreen((TextView) list.getChildAt(0).findViewById(R.id.tv_map_name)).getText().toString());
    assertFalse(map.findViewById(R.id.retryBtn).isShown());
  }

  @Test
  public void aFieldsHealthImageryIsLaidOverTheMap() throws Exception {
    SERVER.state().createAccount("hana@welrozo.test", "health-farm-5", "Hana", "Health");
    String farmUuid = SERVER.state().addFarm("hana@welrozo.test", "Health Farm", "pro").get("uuid").getAsString();
    SERVER.state().farm(farmUuid).getAsJsonObject("plan").addProperty("fieldHealth", true);
    String ring = "[[-1.26,51.75],[-1.25,51.75],[-1.25,51.755],[-1.26,51.75]]";
    SERVER.state().records("vegetation").put(farmUuid, json("{'geoJson':{'type':'FeatureCollection','features':[{'type':'Feature',"
        + "'properties':{},'geometry':{'type':'Polygon','coordinates':[" + ring + "]}}]}}"));
    String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
    SERVER.state().records("sentinelScenes").put("s2", json("{'type':'Feature','properties':{'id':'s2','date':'" + day
        + "','time':'10:30:00','cloudCoverPercentage':10},'geometry':{'type':'Polygon','coordinates':[" + ring + "]}}"));
    SERVER.state().records("files").put("wms/NDVI/" + day, png(0xff2e7d32));
    signIn(launch(), R.id.signIn, "email", "hana@welrozo.test", "password", "health-farm-5");
    Intent mapScreen = awaitNextStarted();
    WelrozoApp.from(app()).getAppComponent().getDataManager().saveField(MainMapTest.field(farmUuid, "North Meadow",
        MainMapTest.point(-1.26, 51.75), MainMapTest.point(-1.25, 51.75), MainMapTest.point(-1.25, 51.755),
        MainMapTest.point(-1.26, 51.75)));
    Activity map = closeNewField(passWalkthrough(start(mapScreen)));

    clickInDrawer(map, R.id.menu_farm_maps);
    RecyclerView[] shown = new RecyclerView[1];
    RecyclerView[] calendar = new RecyclerView[1];
    boolean[] month = {Calendar.getInstance().get(Calendar.DAY_OF_MONTH) != 1}; // the calendar opens on this month
    await(() -> {
      if ((shown[0] = map.findViewById(R.id.farm_onereport_r_view_)) == null || shown[0].getAdapter() == null) return false;
      if ((calendar[0] = shown[0].findViewById(R.id.daysListView)) == null) return false;
      if (!month[0]) { // yesterday was last month
        click(shown[0].findViewById(R.id.prevBtn));
        month[0] = true;
      }
      return calendar[0].getAdapter().getItemCount() > 0 && calendar[0].getChildCount() > 0;
    });
    awaitDashboardLoaded();
    RecyclerView days = calendar[0];
    click(days.getChildAt(0).findViewById(R.id.root_view));

    MapContext mapView = mapOf(map);
    await(() -> !mapView.getTileOverlays().isEmpty());
    MapLayerResult picked = mapView.getTileOverlays().get(0);
    // the list closes itself and the dashboard, shown again, draws the farm anew: the picked day with it
    await(() -> page(map, FarmMapsListFragment.class) == null && !mapView.getTileOverlays().isEmpty()
        && mapView.getTileOverlays().get(0) != picked);
    MapLayerResult overlay = mapView.getTileOverlays().get(0);
    // the zoom-15 tile over the field
    Tile tile = Executors.newSingleThreadExecutor().submit(() -> overlay.getTile(16269, 10860, 15)).get();
    assertEquals(0xff2e7d32, ImageIO.read(new ByteArrayInputStream(tile.data)).getRGB(128, 128));
  }

  /**
   * Waits for the dashboard's first load to end (it asks for the full sync then): that load read the farm before
   * the pick, so ending after it, it would save that copy (no farm map enabled) and clear the picked map's tiles.
   */
  private void awaitDashboardLoaded() throws InterruptedException {
    Intent[] sync = new Intent[1];
    await(() -> (sync[0] = Shadows.shadowOf(app()).getNextStartedService()) != null
        && "com.welrozo.action_sync_everything".equals(sync[0].getAction()));
  }

  /**
   * Opens the farm-maps list from the drawer, whose opening starts a farm sync: it reads the stored farm when the
   * farm list answers and writes it back after the pending invites answer, held back here as on a slow network.
   */
  private RecyclerView listedMapsWhileFarmsSync(Activity map) throws InterruptedException {
    SERVER.holdBack(INVITES);
    RecyclerView list = listedMaps(map);
    await(() -> SERVER.waiting(INVITES) > 0);
    return list;
  }

  /**
   * Once the tap on a map is stored (the list still open: its clock stands still), lets the invites answer and waits
   * for the farm sync to end (its years sync asks for the full sync as it ends).
   */
  private void endFarmsSync(BooleanSupplier stored) throws InterruptedException {
    long end = System.currentTimeMillis() + 20000;
    while (!stored.getAsBoolean()) {
      assertTrue("timed out waiting for the tap", System.currentTimeMillis() < end);
      Thread.sleep(20);
      idle();
    }
    boolean[] ended = new boolean[1];
    app().registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        ended[0] = true;
      }
    }, new IntentFilter("com.welrozo.ACTION_START_FULL_SYNC"));
    SERVER.release(INVITES);
    while (!ended[0]) {
      assertTrue("timed out waiting for the farm sync", System.currentTimeMillis() < end);
      Thread.sleep(20);
      idle();
    }
  }

  /** Opens the farm-maps list from the drawer; returns it, laid out, once it lists the maps. */
  private RecyclerView listedMaps(Activity map) throws InterruptedException {
    clickInDrawer(map, R.id.menu_farm_maps);
    RecyclerView[] shown = new RecyclerView[1];
    await(() -> (shown[0] = map.findViewById(R.id.farm_onereport_r_view_)) != null && shown[0].getAdapter() != null
        && shown[0].getChildCount() > 0);
    return shown[0];
  }

  /** The backend publishes the farm's "Soil map" (of its Soil scans integration), its tiles served by the backend. */
  private static void publishSoilMap(String farmUuid) {
    SERVER.state().records("integrations/" + farmUuid).put("soil", json("{'uuid':'soil','active':true,'farmUUID':'"
        + farmUuid + "','integrationUUID':'soil-scans','name':'Soil scans','agreedScopes':[]}"));
    SERVER.state().records("farmMaps/" + farmUuid).put("map-1", json("{'id':'map-1','farmUUID':'" + farmUuid
        + "','name':'Soil map','farmIntegrationUUID':'soil','timestamp':1700000000000,'tiles':{'extent':[-140500,6754500,"
        + "-139000,6756500],'minZoom':10,'maxZoom':18,'urlTemplates':['" + SERVER.url() + "vt/lyrs=y&x={x}&y={y}&z={z}']}}"));
  }

  /** A 512 px square image of one colour, as the backend stores files. */
  private static JsonObject png(int colour) throws Exception {
    BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_ARGB);
    for (int x = 0; x < 512; x++) {
      for (int y = 0; y < 512; y++) {
        image.setRGB(x, y, colour);
      }
    }
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    JsonObject served = new JsonObject();
    served.addProperty("type", "image/png");
    served.addProperty("data", Base64.getEncoder().encodeToString(png.toByteArray()));
    return served;
  }
}
