package com.welrozo.ui.home.onemap.autoboundary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonParser;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AppConfiguration;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.FieldEventProtos$FieldCreatedEvent;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;

import app.sync.events.SyncEvent;
import maps.wrapper.MapContext;

import org.junit.Test;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.Arrays;

/**
 * Auto-boundary: with automatic boundaries switched on (remote config) and the farm's
 * country covered by the backend's boundary registry, "New field" offers the search; searching the
 * map's view shows the registry's boundary there (not the one far away), and the boundary tapped
 * on the map is named and saved as a new field.
 */
public class AutoBoundaryTest extends JobTestBase {

  @Test
  public void aKnownBoundaryIsPickedAsANewField() throws Exception {
    SERVER.state().addParcel("GB", JsonParser.parseString(
        "{\"type\":\"Polygon\",\"coordinates\":[[[-1.26,51.75],[-1.255,51.75],[-1.255,51.754],[-1.26,51.75]]]}").getAsJsonObject());
    SERVER.state().addParcel("GB", JsonParser.parseString(
        "{\"type\":\"Polygon\",\"coordinates\":[[[-2.26,52.75],[-2.255,52.75],[-2.255,52.754],[-2.26,52.75]]]}").getAsJsonObject());
    Activity map = openMainMap();
    // the map has loaded and drawn the farm once the dashboard's first load (posted 300 ms after it
    // starts) asks for the full sync; a redraw after that would wipe the selector's boundaries
    await(() -> Shadows.shadowOf(app()).getAllStartedServices().stream()
        .anyMatch(started -> "com.welrozo.action_sync_everything".equals(started.getAction())));
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    AppConfiguration config = data.getCache().getAppConfiguration();
    config.setAllowAutoBoundaryV3(true);
    data.getCache().setAppConfiguration(config);
    click(((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.FIELDS.index()));
    click(map, R.id.newFieldBtn);
    await(() -> map.findViewById(R.id.dorrivexControls).isShown());
    // the page sets its zoom level from the map a moment after it opens
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    click(map, R.id.buttonSearch);
    await(() -> ((FragmentActivity) map).getSupportFragmentManager().getFragments().stream()
        .anyMatch(page -> page instanceof DorrivexFieldSelectorFragment));
    MapContext mapView = mapOf(map);
    await(() -> !mapView.getPolygons().isEmpty());
    assertEquals(1, mapView.getPolygons().size());
    assertEquals(Arrays.asList(new LatLng(51.75, -1.26), new LatLng(51.75, -1.255), new LatLng(51.754, -1.255),
        new LatLng(51.75, -1.26)), mapView.getPolygons().get(0).getPoints());

    mapView.tap(mapView.getProjection().toScreenLocation(new LatLng(51.751, -1.256)));
    idle();
    assertTrue(map.findViewById(R.id.buttonNext).isEnabled());
    click(map, R.id.buttonNext);
    onScreen((EditText) map.findViewById(R.id.fieldNameField)).setText("Meadow Strip");
    idle();
    click(map, R.id.buttonSaveAndNext);

    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    String fieldUuid = null;
    for (SyncEvent pending : data.listPairsByFarm(farmUuid)) {
      EventProtos$Event event = EventProtos$Event.parseFrom(pending.getPayload());
      if (event.getEventType().equals("FIELD_CREATED")
          && FieldEventProtos$FieldCreatedEvent.parseFrom(event.getData().getValue()).getName().equals("Meadow Strip")) {
        fieldUuid = event.getAggregateId();
      }
    }
    // the selector asks for the aggregate sync, which applies the queued events to the store
    String uuid = fieldUuid;
    await(() -> uuid != null && data.getField(uuid) != null);
    FieldModel field = data.getField(uuid);
    assertEquals("Meadow Strip", field.getName());
    assertEquals("[[[-1.26, 51.75], [-1.255, 51.75], [-1.255, 51.754], [-1.26, 51.75]]]",
        String.valueOf(field.getPrimaryBoundary().getGeoJsonPolygon().getCoordinates()));
  }
}
