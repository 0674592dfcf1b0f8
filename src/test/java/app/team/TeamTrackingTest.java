package app.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.prefs.FarmPreferences;
import app.prefs.SharedPreferenceStore;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.services.location.tracking.TeamTrackingLocationService;
import com.welrozo.ui.home.permissions.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import maps.wrapper.MapContext;

/**
 * Team tracking: switched on in the drawer's header (and confirmed, and the location
 * allowed), it runs the tracking service, which sends the device's location fix to the server;
 * the header shows it on.
 */
public class TeamTrackingTest extends JobTestBase {

  @Test
  public void teamTrackingSendsTheDevicesLocation() throws Exception {
    Activity map = openMainMap();
    clickInDrawer(map, R.id.location_sharing_header);
    // the user confirms the prompt; the app asks for the location on the permission screen that says so
    AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
    click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
    Activity permission = start(awaitStarted(PermissionActivity.class));
    assertEquals(app().getString(R.string.permission_location_first_title),
        onScreen((TextView) permission.findViewById(R.id.tv_permission_title)).getText().toString());
    // its privacy-policy link reads on the page (a contrast of 4.5 at least)
    Spanned link = (Spanned) onScreen((TextView) permission.findViewById(R.id.button_privacy_policy)).getText();
    float text = Color.luminance(link.getSpans(0, link.length(), ForegroundColorSpan.class)[0].getForegroundColor());
    float page = Color.luminance(((ColorDrawable) permission.findViewById(R.id.layout_parent).getBackground()).getColor());
    assertTrue("the link reads at " + (Math.max(text, page) + .05) / (Math.min(text, page) + .05),
        (Math.max(text, page) + .05) / (Math.min(text, page) + .05) >= 4.5);
    click(permission, R.id.ok);
    // once the user allows it, the location settings are met, so the tracking service starts
    allowPermissions(permission);
    Intent[] tracking = new Intent[1];
    await(() -> (tracking[0] = Shadows.shadowOf(app()).getNextStartedService()) != null
        && tracking[0].getComponent().getClassName().equals(TeamTrackingLocationService.class.getName()));
    Robolectric.buildService(TeamTrackingLocationService.class, tracking[0]).create().startCommand(0, 1);
    idle();
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(51.75);
    fix.setLongitude(-1.26);
    fix.setAccuracy(4f);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    Shadows.shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    String me = SERVER.state().account(EMAIL).get("id").getAsString();
    await(() -> SERVER.state().records("locations").containsKey(me));
    assertEquals(51.75, SERVER.state().records("locations").get(me).get("latitude").getAsDouble(), 1e-9);
    assertEquals(-1.26, SERVER.state().records("locations").get(me).get("longitude").getAsDouble(), 1e-9);
    assertTrue(onScreen((CompoundButton) map.findViewById(R.id.sw_location_sharing)).isChecked());
  }

  /** A team member's reported location shows as her marker on the main map. */
  @Test
  public void aReportedLocationShowsOnTheMap() throws Exception {
    MapContext shown = mapOf(openMainMap());
    String farm = new FarmPreferences(new SharedPreferenceStore(app())).getFarmUuid();
    String me = SERVER.state().account(EMAIL).get("id").getAsString();
    Map<String, Object> location = new HashMap<>();
    location.put("updatedDate", new Date());
    location.put("locationShapes", new Gson().fromJson("{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\","
        + "\"geometry\":{\"type\":\"Point\",\"coordinates\":[-1.26,51.75]}}]}", AreaGeoJson.class));
    FirebaseFirestore.getInstance().collection("farms/" + farm + "/userLocations").x(me).m(location);
    await(() -> shown.getMarkers().stream().anyMatch(m -> m.getPosition().latitude == 51.75 && m.getPosition().longitude == -1.26));
  }
}
