package com.welrozo.ui.home.onemap.shapes.location;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUpdatedBoundaryEvent;
import com.welrozo.services.location.tracking.RecordShapesBasedOnLocationService;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;

import app.location.LocationTracker;
import app.sync.events.SyncEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Job 25: on the new-field page the user chooses to record the shape by walking; the recording
 * service takes the device's location fixes between start and stop, and the walked area becomes
 * the new field's boundary.
 */
public class WalkShapeTest extends JobTestBase {

  @Test
  public void aWalkedAreaBecomesTheFieldsBoundary() throws Exception {
    LocationTracker.instance = null; // the app's location singleton starts with its process, as a new one would
    Shadows.shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    FragmentActivity map = (FragmentActivity) openMainMap();
    ((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.FIELDS.index()).performClick();
    idle();
    click(map, R.id.newFieldBtn);
    // the page picks its shape type (area) a moment after it opens
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    click(map, R.id.toolbar_save_icon);
    Dialog sheet = ShadowDialog.getLatestDialog();
    AdapterView<?> items = find(sheet.getWindow().getDecorView(), AdapterView.class);
    items.performItemClick(items.getChildAt(0), 0, items.getAdapter().getItemId(0));
    idle();
    while (nextStarted() != null) { } // the recording walkthrough shown the first time stays unopened
    View page = page(map, LocationShapeDrawingFragment.class).requireView();

    // the system runs the recording service the page started and hands its binder to the page
    Intent started = Shadows.shadowOf(app()).getNextStartedService();
    RecordShapesBasedOnLocationService service = Robolectric.buildService(
        RecordShapesBasedOnLocationService.class, started).create().startCommand(0, 1).get();
    Shadows.shadowOf(app()).setComponentNameAndServiceForBindService(
        new ComponentName(app(), RecordShapesBasedOnLocationService.class), service.onBind(started));
    page.findViewById(R.id.startBtn).performClick();
    idle();
    double[][] walk = {{51.75, -1.26}, {51.75, -1.25}, {51.755, -1.25}, {51.755, -1.26}};
    for (double[] fix : walk) {
      walkTo(fix[0], fix[1]);
    }
    page.findViewById(R.id.stopBtn).performClick();
    idle();
    page.findViewById(R.id.saveBtn).performClick();
    idle();

    click(map, R.id.saveBtn);
    ((EditText) map.findViewById(R.id.fieldNameInput)).setText("Walked Paddock");
    idle();
    click(map, R.id.button_save);
    String boundary = null;
    for (SyncEvent pending : WelrozoApp.from(app()).getAppComponent().getDataManager()
        .listPairsByFarm(WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid())) {
      EventProtos$Event event = EventProtos$Event.parseFrom(pending.getPayload());
      if (event.getEventType().equals("FIELD_UPDATED_BOUNDARY")) {
        boundary = FieldEventProtos$FieldUpdatedBoundaryEvent.parseFrom(event.getData().getValue())
            .getGeojsonPolygon().getValue();
      }
    }
    assertEquals("{\"type\":\"Polygon\",\"coordinates\":[[[-1.26,51.75],[-1.25,51.75],[-1.25,51.755],[-1.26,51.755],[-1.26,51.75]]]}",
        boundary);
  }

  /** A location fix from the GPS, as the device reports it while the user walks. */
  private void walkTo(double lat, double lng) {
    // the fixes come some seconds apart, as the service's location request asks
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(lat);
    fix.setLongitude(lng);
    fix.setAccuracy(3f);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    Shadows.shadowOf(manager).simulateLocation(fix);
    idle();
  }

  private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(fragment)) {
        return type.cast(fragment);
      }
    }
    throw new AssertionError("no " + type.getSimpleName() + " page");
  }
}
