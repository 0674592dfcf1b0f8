package com.welrozo.ui.home.settings.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;

import org.junit.Test;

import app.prefs.FarmPreferences;

/**
 * Job 4: from the main map's drawer the signed-in user opens the farm's settings, which show the
 * farm's name, renames it, and the current farm is stored under the new name.
 */
public class FarmSettingsTest extends JobTestBase {

  @Test
  public void renamesTheCurrentFarm() throws Exception {
    Activity map = openMainMap();
    openDrawer(map);
    click(map, R.id.menu_farm_settings);
    Activity settings = start(awaitNextStarted());

    EditText name = settings.findViewById(R.id.et_farm_name);
    assertEquals("Home Farm", name.getText().toString());
    name.setText("  Riverside Farm ");
    click(settings, R.id.btn_save);

    assertTrue(settings.isFinishing());
    FarmPreferences session = WelrozoApp.from(app()).getAppComponent().dataRepository();
    assertEquals("Riverside Farm",
        WelrozoApp.from(app()).getAppComponent().analyticsTracker().getFarm(session.getFarmUuid()).getName());
  }

  /** Taps the map toolbar's menu button and waits for the drawer to slide in. */
  private void openDrawer(Activity map) throws InterruptedException {
    Toolbar toolbar = map.findViewById(R.id.toolbar);
    await(() -> toolbar.getNavigationIcon() != null);
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
    }
    DrawerLayout drawer = map.findViewById(R.id.navigation_drawer);
    await(() -> {
      drawer.computeScroll();
      return drawer.isDrawerOpen(GravityCompat.START);
    });
  }
}
