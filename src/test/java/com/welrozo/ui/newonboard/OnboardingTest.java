package com.welrozo.ui.newonboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.ui.home.farm.create.CreateFarmActivity;
import com.welrozo.ui.home.farm.create.map.CreateBriroLioActivity;
import com.welrozo.ui.home.permissions.PermissionActivity;
import com.welrozo.ui.setup.tutorialintro.TutorialProgressActivity;
import com.welrozo.ui.setup.type.FarmTypeActivity;

import app.location.LocationTracker;

import java.util.Arrays;

import maps.wrapper.MapContext;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A new user steps through pre-onboarding, signs up, and sets up a farm: the app opens the
 * create-farm screen, whose name goes on to the map step and its toolbar; there "my location" asks
 * for the location permission on the permission screen, whose Allow moves the map to the phone's
 * fix; once the farm is saved its main map opens alone (the create-farm screens closed), and the
 * map's walkthrough asks for the farm types, stores them and goes on to its first-field card.
 */
public class OnboardingTest extends JobTestBase {

  @Test
  public void newUserSignsUpAndSetsUpAFarm() throws Exception {
    LocationTracker.instance = null; // the app's location singleton starts with its process, as a new one would
    Activity onboard = launch();
    click(onboard, R.id.next_button);
    click(onboard, R.id.continue_button);
    click(onboard, R.id.continue_button);
    await(() -> onboard.findViewById(R.id.layout_register).getVisibility() == View.VISIBLE);

    signIn(onboard, R.id.registerBtn, "firstName", "Ada", "lastName", "Field",
        "email", "ada@welrozo.test", "password", "wheat-and-barley-7");
    Intent next = awaitNextStarted();
    assertEquals(CreateFarmActivity.class.getName(), next.getComponent().getClassName());

    Activity create = start(next);
    ((EditText) create.findViewById(R.id.et_farm_name)).setText("  North Farm ");
    click(create, R.id.btn_next);
    Intent map = awaitNextStarted();
    assertEquals(CreateBriroLioActivity.class.getName(), map.getComponent().getClassName());
    assertEquals("North Farm", map.getStringExtra("EXTRA_FARM_NAME"));

    Activity placing = start(map);
    assertEquals("North Farm", onScreen((TextView) placing.findViewById(R.id.toolbar_title)).getText().toString());
    click(placing, R.id.btn_my_location);
    Intent asked = awaitNextStarted();
    assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
    Activity permission = start(asked);
    // the screen reads its title first, then the description and the button that asks
    View title = onScreen(permission.findViewById(R.id.tv_permission_title));
    assertTrue(title.getBottom() <= permission.findViewById(R.id.tv_permission_subtitle).getTop());
    assertFalse(permission.findViewById(R.id.buttonNext).isShown());
    click(permission, R.id.ok);
    ShadowActivity.PermissionsRequest request = Shadows.shadowOf(permission).getLastRequestedPermission();
    assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
    allowPermissions(permission); // the user allows it in the system's dialog
    assertEquals(Activity.RESULT_OK, Shadows.shadowOf(permission).getResultCode());
    // the answer goes back to the map step, which then moves to the phone's fix without a second tap
    idle();
    assertTrue(permission.isDestroyed() && placing.isResumed());
    MapContext placed = mapOf(placing);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(51.7512);
    fix.setLongitude(-1.2563);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    Shadows.shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    await(() -> Math.abs(placed.getCameraPosition().target.latitude - 51.7512) < 1e-6
        && Math.abs(placed.getCameraPosition().target.longitude + 1.2563) < 1e-6);
    idle();
    assertNotEquals(app().getString(R.string.error_farm_location), ShadowToast.getTextOfLatestToast()); // and tells of no failed location

    // the user moves the map onto the farm, which lets it be saved
    placed.tap(placed.getProjection().toScreenLocation(new LatLng(51.75, -1.255)));
    idle();
    click(placing, R.id.btn_save);
    Activity main = start(awaitNextStarted());
    assertTrue("the create-farm screens stay under the new farm's map", create.isDestroyed() && placing.isDestroyed());
    Intent walkthrough = awaitNextStarted();
    assertEquals(FarmTypeActivity.class.getName(), walkthrough.getComponent().getClassName());
    Activity farmType = start(walkthrough);
    assertEquals(app().getString(R.string.farm_type_question),
        onScreen((TextView) farmType.findViewById(R.id.title_text)).getText().toString());
    // six farm types to choose from, and one Next
    for (int id : new int[] {R.id.imagebutton_grid_item_3, R.id.imagebutton_grid_item_7, R.id.button_next, R.id.buttonSkip, R.id.button_skip}) {
      assertFalse(farmType.findViewById(id).isShown());
    }
    assertEquals(app().getString(R.string.farm_types_livestock),
        onScreen((TextView) farmType.findViewById(R.id.imagebutton_grid_item_4)).getText().toString());
    click(farmType, R.id.imagebutton_grid_item_4);
    click(farmType, R.id.imagebutton_grid_item_1);
    click(farmType, R.id.buttonNext);
    assertEquals(Arrays.asList("LIVESTOCK", "FRUIT"),
        WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getWalkthroughFarmType());
    Intent card = awaitNextStarted();
    assertEquals(TutorialProgressActivity.class.getName(), card.getComponent().getClassName());
    Activity shown = start(card);
    // its picture and words first, then its buttons
    TextView message = shown.findViewById(R.id.text_message);
    assertEquals(app().getString(R.string.first_field), onScreen(message).getText().toString());
    assertTrue(top(shown.findViewById(R.id.image_picture)) < top(message));
    assertTrue(top(message) < top(shown.findViewById(R.id.button_negative)));
    click(shown, R.id.button_positive);
    assertTrue(shown.isFinishing());
  }
}
