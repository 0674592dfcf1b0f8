package calrivik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.common.tiles.TileModel;
import com.welrozo.data.CalriVikRepository;
import com.welrozo.data.DataManager;
import com.welrozo.services.calrivik.CalriVikDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

/**
 * Job 22: from the drawer's offline-area row a polygon is drawn and saved; the area reaches the
 * backend and the download service stores the tile the backend serves for it. A corner that would
 * make the area larger than 500 ha is refused with the limit's message. Reopened, every corner
 * undone and saved, the area is deleted: the backend holds an empty area and the farm's tiles go.
 * Saved while offline, the area is not sent and the page says why.
 */
public class OfflineAreaTest extends JobTestBase {

  @Test
  public void anAreaIsDownloaded() throws Exception {
    Activity map = openMainMap();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    // the zoom-16 tile (Google's x/y scheme) under the area, as the backend stores map tiles
    int x = (int) Math.floor((-1.255 + 180) / 360 * 65536);
    double lat = Math.toRadians(51.7527);
    int y = (int) Math.floor((1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * 65536);
    byte[] png = {(byte) 0x89, 'P', 'N', 'G', 7, 8, 9};
    JsonObject served = new JsonObject();
    served.addProperty("type", "image/png");
    served.addProperty("data", Base64.getEncoder().encodeToString(png));
    SERVER.state().records("files").put("tiles/16/" + x + "/" + y, served);

    drawOfflineArea(map, 51.752, -1.256, 51.752, -1.254, 51.7535, -1.254);
    click(map, R.id.saveBtn);
    Intent download = awaitDownloadStart();
    assertEquals("[[[-1.256,51.752],[-1.254,51.752],[-1.254,51.7535],[-1.256,51.752]]]", area(farmUuid).get(0)
        .getAsJsonObject().getAsJsonObject("geometry").get("coordinates").toString());

    ServiceController<CalriVikDownloadService> service = Robolectric.buildService(CalriVikDownloadService.class, download);
    service.create().startCommand(0, 1);
    await(() -> Shadows.shadowOf(service.get()).isStoppedBySelf());
    File stored = new CalriVikRepository(app()).getTileFile(x, y, 16);
    assertArrayEquals(png, Files.readAllBytes(stored.toPath()));
    List<TileModel> available = data.observeAvailableTiles(farmUuid).toBlocking().first();
    assertEquals(1, available.size());
    assertEquals(x + "/" + y, available.get(0).getX() + "/" + available.get(0).getY());
  }

  @Test
  public void aCornerMakingTheAreaLargerThan500HectaresIsRefused() throws Exception {
    Activity map = openMainMap();
    drawOfflineArea(map, 51.75, -1.30, 51.75, -1.299, 51.80, -1.25);

    TextView[] message = new TextView[1];
    await(() -> (message[0] = map.findViewById(com.google.android.material.R.id.snackbar_text)) != null);
    String text = message[0].getText().toString();
    assertTrue(text, Double.parseDouble(text.split(" ")[3]) > 500 && text.endsWith("offline areas can be at most 500.0 ha"));
  }

  @Test
  public void aDownloadedAreaIsDeleted() throws Exception {
    Activity map = openMainMap();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    drawOfflineArea(map, 51.752, -1.256, 51.752, -1.254, 51.7535, -1.254);
    click(map, R.id.saveBtn);
    ServiceController<CalriVikDownloadService> service = Robolectric.buildService(CalriVikDownloadService.class, awaitDownloadStart());
    service.create().startCommand(0, 1);
    await(() -> Shadows.shadowOf(service.get()).isStoppedBySelf());
    await(() -> !data.observeTiles(farmUuid).toBlocking().first().isEmpty());

    drawOfflineArea(map); // the saved area comes back as its three corners
    for (int i = 0; i < 3; i++) {
      click(map, R.id.undoBtn);
    }
    click(map, R.id.saveBtn);
    await(() -> area(farmUuid) != null && area(farmUuid).size() == 0);
    await(() -> data.observeTiles(farmUuid).toBlocking().first().isEmpty());
  }

  @Test
  public void anAreaIsNotSentWhileOffline() throws Exception {
    Activity map = openMainMap();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    drawOfflineArea(map, 51.752, -1.256, 51.752, -1.254, 51.7535, -1.254);
    ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    Shadows.shadowOf(network).setActiveNetworkInfo(null); // offline
    click(map, R.id.saveBtn);

    TextView[] message = new TextView[1];
    await(() -> (message[0] = map.findViewById(com.google.android.material.R.id.snackbar_text)) != null
        && app().getString(R.string.info_create_offline_area).contentEquals(message[0].getText()));
    assertEquals(null, area(farmUuid));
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
