package com.welrozo.ui.home.settings.farm;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.welrozo.JobTestBase;
import com.welrozo.R;

import org.junit.Test;

/**
 * From the main map's drawer the signed-in user opens the farm's settings, which show the
 * current farm's name (no call sends an existing farm's name to the server, so they offer no rename).
 */
public class FarmSettingsTest extends JobTestBase {

  @Test
  public void showsTheCurrentFarmsName() throws Exception {
    Activity settings = openFromDrawer(R.id.menu_farm_settings);

    assertEquals("Home Farm", onScreen((TextView) settings.findViewById(R.id.tv_farm_name)).getText().toString());
  }
}
