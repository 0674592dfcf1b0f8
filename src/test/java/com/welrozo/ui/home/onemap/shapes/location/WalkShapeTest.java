package com.welrozo.ui.home.onemap.shapes.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.services.location.tracking.RecordShapesBasedOnLocationService;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.permissions.PermissionActivity;
import com.welrozo.ui.onboard.record.LocationShapeDrawingOnboardActivity;

import app.location.LocationTracker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * On the new-field page the user chooses to record the shape by walking; the recording
 * service takes the device's location fixes between start and stop, and the walked area becomes
 * the new field's boundary: the field is named and saved through the page's shown controls, as a
 * drawn one is, and reaches the backend and the store, and the set-usages page names it. The first
 * recording opens its walkthrough first.
 */
public class WalkShapeTest extends JobTestBase {

  @Test
  public void aWalkedAreaBecomesTheFieldsBoundary() throws Exception {
    LocationTracker.instance = null; // the app's location singleton starts with its process, as a new one would
    FragmentActivity map = (FragmentActivity) openMainMap();
    click(((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.FIELDS.index()));
    click(map, R.id.newFieldBtn);
    // the page picks its shape type (area) a moment after it opens
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // the toolbar's white icons (the page's close, and its menu, which holds "record shape") show on its dark colour
    assertTrue(Color.luminance(((ColorDrawable) map.findViewById(R.id.toolbar).getBackground()).getColor()) < 0.2f);
    assertEquals(app().getString(R.string.more_options), map.findViewById(R.id.toolbar_save_icon).getContentDescription());
    click(map, R.id.toolbar_save_icon);
    pickFromSheet(R.string.label_record_shape);
    idle();
    // the first time the recording walkthrough opens over the map
    Activity walkthrough = start(awaitStarted(LocationShapeDrawingOnboardActivity.class));
    // the system runs the recording service the page started and hands its binder to the page
    Intent started = Shadows.shadowOf(app()).getNextStartedService();
    RecordShapesBasedOnLocationService service = Robolectric.buildService(
        RecordShapesBasedOnLocationService.class, started).create().startCommand(0, 1).get();
    Shadows.shadowOf(app()).setComponentNameAndServiceForBindService(
        new ComponentName(app(), RecordShapesBasedOnLocationService.class), service.onBind(started));
    // the page asks for the location on the permission screen, which opens over the walkthrough, and the user allows it
    Activity permission = start(awaitStarted(PermissionActivity.class));
    click(permission, R.id.ok);
    allowPermissions(permission);
    // the walkthrough shows again, its page indicator shown (its second dot, of a size a user sees); back leads on to walking
    View second = ((ViewGroup) walkthrough.findViewById(R.id.indicator)).getChildAt(1);
    assertTrue(onScreen(second).getWidth() >= 8 * app().getResources().getDisplayMetrics().density);
    assertEquals(app().getString(R.string.location_draw_tutorial_1_title),
        onScreen((TextView) walkthrough.findViewById(R.id.title)).getText().toString());
    back(walkthrough);
    assertTrue(walkthrough.isFinishing());
    View page = page(map, LocationShapeDrawingFragment.class);
    click(page.findViewById(R.id.startBtn));
    // a walk of more than 100 fixes (the user waits at the third corner), so the service hands the page the whole
    // track; the user walks on to the fourth and back to the start
    walkTo(51.75, -1.26);
    walkTo(51.75, -1.25);
    for (int i = 0; i < 99; i++) {
      walkTo(51.755, -1.25);
    }
    walkTo(51.755, -1.26);
    walkTo(51.75, -1.26);
    click(page.findViewById(R.id.stopBtn));
    click(page.findViewById(R.id.saveBtn));

    // back on the new-field page the walked shape is saved as a drawn one is
    click(map, R.id.saveBtn);
    EditText name = map.findViewById(R.id.fieldNameInput);
    assertTrue(name.isShown());
    name.setText("Walked Paddock");
    idle();
    saveNewField(map, "Walked Paddock",
        "{\"type\":\"Polygon\",\"coordinates\":[[[-1.26,51.75],[-1.25,51.75],[-1.25,51.755],[-1.26,51.755],[-1.26,51.75]]]}",
        "[[[-1.26, 51.75], [-1.25, 51.75], [-1.25, 51.755], [-1.26, 51.755], [-1.26, 51.75]]]");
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
}
