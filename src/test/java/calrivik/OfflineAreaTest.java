package calrivik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.common.tiles.TileModel;
import com.welrozo.data.CalriVikRepository;
import com.welrozo.data.DataManager;
import com.welrozo.services.calrivik.CalriVikDownloadService;

import maps.wrapper.CameraUpdateFactories;
import maps.wrapper.MapContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * From the drawer's offline-area row a polygon is drawn and saved; the area reaches the
 * backend and the download service stores the tiles the backend serves for it; offline, the main
 * map shows the stored tiles (none outside the area), and back online its base map. A corner
 * that would make the area larger than 500 ha is refused with the limit's message. Reopened,
 * every corner undone and a new area drawn and saved, the backend holds the new area, the old
 * area's tiles go and the new one is downloaded.
 * Saved while offline, the area is not sent and the page says why.
 * Cut off by the Wi-Fi dropping, the download goes on to every tile once the Wi-Fi is back, and its notification ends.
 */
public class OfflineAreaTest extends JobTestBase {

  @Test
  public void anAreaIsDownloaded() throws Exception {
    Activity map = openMainMap();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    serveTiles();
    int x = tileX(-1.255, 16);
    int y = tileY(51.7527, 16);

    drawOfflineArea(map, 51.752, -1.256, 51.752, -1.254, 51.7535, -1.254);
    click(map, R.id.closeShapeBtn);
    click(map, R.id.saveBtn);
    Intent download = awaitDownloadStart();
    assertEquals("[[[-1.256,51.752],[-1.254,51.752],[-1.254,51.7535],[-1.256,51.752]]]", area(farmUuid).get(0)
        .getAsJsonObject().getAsJsonObject("geometry").get("coordinates").toString());

    ServiceController<CalriVikDownloadService> service = Robolectric.buildService(CalriVikDownloadService.class, download);
    service.create().startCommand(0, 1);
    // its notification counts the download in per cent: read after each step the app's main thread runs
    Set<String> progress = new HashSet<>();
    for (long end = System.currentTimeMillis() + 20000; !Shadows.shadowOf(service.get()).isStoppedBySelf() && System.currentTimeMillis() < end; ) {
      if (Shadows.shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5); else Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
      Shadows.shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications()
          .forEach(shown -> progress.add(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT))));
    }
    assertTrue(progress.toString(), progress.contains("Saving offline area: 100%"));
    await(() -> Shadows.shadowOf(service.get()).isStoppedBySelf());
    File stored = new CalriVikRepository(app()).getTileFile(x, y, 16);
    assertArrayEquals(png(16, x, y), Files.readAllBytes(stored.toPath()));
    List<TileModel> available = data.observeAvailableTiles(farmUuid).toBlocking().first();
    assertEquals(data.getFarm(farmUuid).getTotalNumberOfTiles(), available.size());

    // offline, back on the main map, its layer shows the stored tiles; back online the layer goes
    ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo online = network.getActiveNetworkInfo();
    Shadows.shadowOf(network).setActiveNetworkInfo(null);
    leaveAndReturn(map);
    MapContext shown = mapOf(map);
    assertEquals(1, shown.getTileOverlays().size());
    assertArrayEquals(png(16, x, y), shown.getTileOverlays().get(0).getTile(x, y, 16).data);
    assertEquals(TileProvider.NO_TILE, shown.getTileOverlays().get(0).getTile(x + 10, y, 16));
    Shadows.shadowOf(network).setActiveNetworkInfo(online);
    leaveAndReturn(map);
    assertTrue(shown.getTileOverlays().isEmpty());
  }

  @Test
  public void aDownloadCutByALostConnectionGoesOnWhenItIsBack() throws Exception {
    Activity map = openMainMap();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    serveTiles();
    String tile = "vt/lyrs=y&x=" + tileX(-1.255, 16) + "&y=" + tileY(51.7527, 16) + "&z=16";
    SERVER.holdBack(tile); // the Wi-Fi drops while this tile comes
    drawOfflineArea(map, 51.752, -1.256, 51.752, -1.254, 51.7535, -1.254);
    click(map, R.id.closeShapeBtn);
    click(map, R.id.saveBtn);
    ServiceController<CalriVikDownloadService> service = Robolectric.buildService(CalriVikDownloadService.class, awaitDownloadStart());
    service.create().startCommand(0, 1);
    await(() -> SERVER.waiting(tile) == 1);
    wifi(false);
    SERVER.release(tile);
    Thread.sleep(500); // a while later, the download stands part-way
    idle();
    int total = data.getFarm(farmUuid).getTotalNumberOfTiles();
    assertTrue(data.observeAvailableTiles(farmUuid).toBlocking().first().size() < total);

    wifi(true);
    service.withIntent(awaitDownloadStart()).startCommand(0, 2);
    await(() -> Shadows.shadowOf(service.get()).isStoppedBySelf());
    assertEquals(total, data.observeAvailableTiles(farmUuid).toBlocking().first().size());
    assertTrue(Shadows.shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
  }

  @Test
  public void aCornerMakingTheAreaLargerThan500HectaresIsRefused() throws Exception {
    Activity map = openMainMap();
    drawOfflineArea(map, 51.75, -1.30, 51.75, -1.299, 51.80, -1.25);

    TextView[] message = new TextView[1];
    await(() -> (message[0] = map.findViewById(com.google.android.material.R.id.snackbar_text)) != null);
    assertEquals("This area is 928.48 ha; offline areas can be at most 500 ha", onScreen(message[0]).getText().toString());
  }

  @Test
  public void aRedrawnAreaReplacesTheDownloadedOne() throws Exception {
    Activity map = openMainMap();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    drawOfflineArea(map, 51.752, -1.256, 51.752, -1.254, 51.7535, -1.254);
    click(map, R.id.closeShapeBtn);
    click(map, R.id.saveBtn);
    ServiceController<CalriVikDownloadService> service = Robolectric.buildService(CalriVikDownloadService.class, awaitDownloadStart());
    service.create().startCommand(0, 1);
    await(() -> Shadows.shadowOf(service.get()).isStoppedBySelf());
    await(() -> !data.observeTiles(farmUuid).toBlocking().first().isEmpty());
    TileModel shared = data.observeTiles(farmUuid).toBlocking().first().get(0); // another farm's area uses it too
    shared.getFarmUuids().add("second-farm");
    data.saveTiles(shared);

    drawOfflineArea(map); // the saved area comes back as its three corners
    for (int i = 0; i < 3; i++) {
      click(map, R.id.undoBtn);
    }
    MapContext shown = mapOf(map);
    double[] corners = {51.7525, -1.2555, 51.7525, -1.2545, 51.753, -1.2545};
    for (int i = 0; i < corners.length; i += 2) {
      shown.moveCamera(CameraUpdateFactories.newLatLngZoom(new LatLng(corners[i], corners[i + 1]), 16));
      click(map, R.id.addBtn);
    }
    click(map, R.id.closeShapeBtn);
    click(map, R.id.saveBtn);
    await(() -> area(farmUuid) != null && area(farmUuid).get(0).getAsJsonObject().getAsJsonObject("geometry").get("coordinates")
        .toString().equals("[[[-1.2555,51.7525],[-1.2545,51.7525],[-1.2545,51.753],[-1.2555,51.7525]]]"));
    await(() -> data.observeTiles(farmUuid).toBlocking().first().isEmpty()); // the old area's tiles go
    assertEquals(1, data.observeTiles("second-farm").toBlocking().first().size()); // but not the other farm's
    awaitDownloadStart(); // and the new area is downloaded
  }

  @Test
  public void anAreaIsNotSentWhileOffline() throws Exception {
    Activity map = openMainMap();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    drawOfflineArea(map, 51.752, -1.256, 51.752, -1.254, 51.7535, -1.254);
    click(map, R.id.closeShapeBtn);
    ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    Shadows.shadowOf(network).setActiveNetworkInfo(null); // offline
    click(map, R.id.saveBtn);

    TextView[] message = new TextView[1];
    await(() -> (message[0] = map.findViewById(com.google.android.material.R.id.snackbar_text)) != null
        && app().getString(R.string.info_create_offline_area).contentEquals(message[0].getText()));
    onScreen(message[0]);
    assertEquals(null, area(farmUuid));
  }

  /** The backend holds a tile (Google's x/y scheme, its own bytes) at every zoom around the area. */
  private static void serveTiles() {
    for (int z = 1; z <= 20; z++) {
      for (int tx = tileX(-1.256, z) - 1; tx <= tileX(-1.254, z) + 1; tx++) {
        for (int ty = tileY(51.7535, z) - 1; ty <= tileY(51.752, z) + 1; ty++) {
          JsonObject served = new JsonObject();
          served.addProperty("type", "image/png");
          served.addProperty("data", Base64.getEncoder().encodeToString(png(z, tx, ty)));
          SERVER.state().records("files").put("tiles/" + z + "/" + tx + "/" + ty, served);
        }
      }
    }
  }

  /** The Wi-Fi going or coming back, as the system reports it. */
  private void wifi(boolean up) {
    ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    Shadows.shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    idle();
  }

  private static int tileX(double lng, int zoom) {
    return (int) Math.floor((lng + 180) / 360 * (1 << zoom));
  }

  private static int tileY(double lat, int zoom) {
    double r = Math.toRadians(lat);
    return (int) Math.floor((1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * (1 << zoom));
  }

  /** The bytes the backend serves for a tile. */
  private static byte[] png(int zoom, int x, int y) {
    return ("\u0089PNG " + zoom + "/" + x + "/" + y).getBytes(StandardCharsets.ISO_8859_1);
  }

  /** The features of the farm's offline area as the backend holds it (null before one is saved). */
  private static JsonArray area(String farmUuid) {
    for (JsonObject saved : SERVER.state().records("calriVik/" + farmUuid).values()) {
      return saved.getAsJsonObject("areaGeoJson").getAsJsonArray("features");
    }
    return null;
  }

  /** The download request the app sends its offline-area service (cancel requests come first). */
  private Intent awaitDownloadStart() throws InterruptedException {
    Intent[] download = new Intent[1];
    await(() -> {
      Intent next;
      while ((next = Shadows.shadowOf(app()).getNextStartedService()) != null) {
        if (next.getComponent().getClassName().equals(CalriVikDownloadService.class.getName())
            && !next.getBooleanExtra("EXTRA_CANCEL", true)) {
          download[0] = next;
        }
      }
      return download[0] != null;
    });
    return download[0];
  }
}
