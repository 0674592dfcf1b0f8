package com.welrozo.ui.home.onemap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;

import com.welrozo.ui.home.onemap.fields.view.FieldDetailsFragment;
import com.welrozo.ui.home.onemap.livestock.list.LivestockListFragment;
import com.welrozo.ui.home.settings.general.GeneralSettingsActivity;

import maps.wrapper.CameraUpdateFactories;
import maps.wrapper.MapContext;
import mapmodel.MapTapEvent;

import org.junit.Test;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.Arrays;

/**
 * The main map, opened after sign-in, uncovers once loaded, draws the farm's field as a
 * polygon and the dashboard frames it; a tap on it opens its panel, and back twice in quick
 * succession closes it and the map. The dashboard's menu button opens the drawer, whose rows open
 * the map's own pages (livestock list; the drawer then closes) and other screens (general
 * settings). The onboarding answers are sent once, not again when the user comes back to the map.
 */
public class MainMapTest extends JobTestBase {

  @Test
  public void theFarmsFieldIsDrawnAndFramedOnTheMap() throws Exception {
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "North Meadow")));
    MapContext shown = mapOf(map);
    await(() -> !shown.getPolygons().isEmpty());
    // the white cover over the map fades away once the map has loaded
    await(() -> map.findViewById(R.id.mapCover).getAlpha() == 0f);

    MapTapEvent polygon = shown.getPolygons().get(0);
    assertEquals(Arrays.asList(new LatLng(51.75, -1.26), new LatLng(51.75, -1.25), new LatLng(51.755, -1.25),
        new LatLng(51.75, -1.26)), polygon.getPoints());
    // the dashboard moves the camera from the farm's point (51.752, -1.2577) to the middle of the field
    await(() -> Math.abs(shown.getCameraPosition().target.latitude - 51.7525) < 1e-4
        && Math.abs(shown.getCameraPosition().target.longitude + 1.255) < 1e-4);
  }

  @Test
  public void aTappedFieldOpensItsPanel() throws Exception {
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "North Meadow")));
    MapContext shown = mapOf(map);
    await(() -> !shown.getPolygons().isEmpty());

    shown.moveCamera(CameraUpdateFactories.newLatLngZoom(new LatLng(51.7525, -1.255), 15));
    shown.tap(shown.getProjection().toScreenLocation(new LatLng(51.7505, -1.252)));
    idle();
    await(() -> page(map, FieldDetailsFragment.class) != null
        && ((TextView) page(map, FieldDetailsFragment.class).findViewById(R.id.fieldNameInput)).length() > 0);
    assertEquals("North Meadow", onScreen((TextView) page(map, FieldDetailsFragment.class).findViewById(R.id.fieldNameInput)).getText().toString());

    // back twice within 0.1 s: the panel closes, the dashboard shows again (restoring its state 100 ms later), and the
    // map closes before that; the delayed restore then does nothing
    back(map);
    back(map);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(map.isDestroyed());
  }

  @Test
  public void theDrawerOpensAndItsRowsSwitchScreens() throws Exception {
    Activity map = openMainMap();
    DrawerLayout drawer = map.findViewById(R.id.navigation_drawer);
    assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    // the tabs' titles stand on one line; the toolbar's navigation button says what it is
    View tabs = map.findViewById(R.id.tabBar);
    for (int i = 1; i < 4; i++) {
      assertEquals(top(tab(tabs, 0).findViewById(R.id.view_tabbar_item_text_title)), top(tab(tabs, i).findViewById(R.id.view_tabbar_item_text_title)));
    }
    assertEquals(map.getString(R.string.map_toolbar_navigation), onScreen(find(map.findViewById(R.id.toolbar), ImageButton.class)).getContentDescription());
    // the drawer's header: the initials in their avatar, the tracking switch labelled
    openDrawer(map);
    TextView initials = onScreen((TextView) map.findViewById(R.id.tv_user_initials));
    assertTrue(initials.getBackground() != null && initials.getWidth() == initials.getHeight());
    assertEquals(map.getString(R.string.team_tracking_title), onScreen(map.findViewById(R.id.sw_location_sharing)).getContentDescription());
    closeDrawer(map);
    clickInDrawer(map, R.id.menu_livestock);
    await(() -> ((FragmentActivity) map).getSupportFragmentManager().getFragments().stream()
        .anyMatch(page -> page instanceof LivestockListFragment && page.isResumed()));
    // the drawer slides shut over the page it opened (the frames the window draws run its computeScroll)
    await(() -> {
      drawer.computeScroll();
      return !drawer.isDrawerVisible(GravityCompat.START);
    });
    clickInDrawer(map, R.id.menu_general_settings);
    assertEquals(GeneralSettingsActivity.class.getName(), awaitNextStarted().getComponent().getClassName());
  }

  @Test
  public void theOnboardingAnswersAreSentOnce() throws Exception {
    Activity map = openMainMap();
    String farm = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    // the map sends the app-usage and farm-type answers once it shows; the backend takes both
    await(() -> SERVER.state().farm(farm).has("appUserTypes") && SERVER.state().farm(farm).has("farmTypes"));
    long answered = System.currentTimeMillis() + 1000;
    await(() -> System.currentTimeMillis() > answered);
    SERVER.state().farm(farm).remove("appUserTypes");
    SERVER.state().farm(farm).remove("farmTypes");

    // the user leaves the app and comes back: nothing is sent again
    leaveAndReturn(map);
    long back = System.currentTimeMillis() + 1000;
    await(() -> System.currentTimeMillis() > back);
    assertFalse(SERVER.state().farm(farm).has("appUserTypes"));
    assertFalse(SERVER.state().farm(farm).has("farmTypes"));
  }
}
