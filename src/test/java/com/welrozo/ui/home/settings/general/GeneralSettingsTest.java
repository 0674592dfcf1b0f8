package com.welrozo.ui.home.settings.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the drawer the signed-in user opens the general settings and picks imperial area
 * units; leaving the screen stores the choice, and the field details show the field's area
 * (19.14 ha on its boundary) in acres.
 */
public class GeneralSettingsTest extends JobTestBase {

  @Test
  public void areasAreShownInTheChosenUnit() throws Exception {
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "North")));

    clickInDrawer(map, R.id.menu_general_settings);
    GeneralSettingsActivity settings = (GeneralSettingsActivity) start(awaitStarted(GeneralSettingsActivity.class));
    GeneralSettingsFragment units = null;
    for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof GeneralSettingsFragment) {
        units = (GeneralSettingsFragment) fragment;
      }
    }
    assertEquals("METRIC", units.areaPreference.getValue());
    // the user taps the area row and picks imperial in its list
    click(row(units.getListView(), "Area"));
    ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    View imperial = row(choices, app().getString(R.string.preferences_measurement_area_imperial));
    click(imperial);
    Toolbar toolbar = settings.findViewById(R.id.toolbar); // the user leaves with the toolbar's back button
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) click(toolbar.getChildAt(i));
    }
    assertTrue(settings.isDestroyed());
    assertEquals("IMPERIAL", WelrozoApp.from(app()).getAppComponent().getDataManager().getAccountPreferences().getAreaMeasurementUnits());

    closeDrawer(map); // back on the map, the drawer that opened the settings is still open
    View details = openFieldDetails(map);
    assertEquals("47.29 ac", onScreen((TextView) details.findViewById(R.id.infoAreaLbl)).getText().toString());
  }

  /** The shown row of the list whose title says the text. */
  private static View row(ViewGroup list, String title) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView shown = list.getChildAt(i).findViewById(android.R.id.title);
      shown = shown != null ? shown : list.getChildAt(i).findViewById(android.R.id.text1);
      if (shown != null && title.contentEquals(shown.getText())) return list.getChildAt(i);
    }
    throw new AssertionError("no row " + title);
  }
}
