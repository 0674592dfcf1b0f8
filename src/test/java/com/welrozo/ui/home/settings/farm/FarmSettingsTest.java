package com.welrozo.ui.home.settings.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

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
    Activity settings = openFromDrawer(R.id.menu_farm_settings);

    EditText name = settings.findViewById(R.id.et_farm_name);
    assertEquals("Home Farm", name.getText().toString());
    name.setText("  Riverside Farm ");
    click(settings, R.id.btn_save);

    assertTrue(settings.isFinishing());
    FarmPreferences session = WelrozoApp.from(app()).getAppComponent().dataRepository();
    assertEquals("Riverside Farm",
        WelrozoApp.from(app()).getAppComponent().analyticsTracker().getFarm(session.getFarmUuid()).getName());
  }
}
