package com.welrozo.ui.home.settings.general;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.onemap.fields.view.FieldDetailsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Job 19: from the drawer the signed-in user opens the general settings and picks imperial area
 * units; leaving the screen stores the choice, and the field details show the field's area
 * (19.14 ha on its boundary) in acres.
 */
public class GeneralSettingsTest extends JobTestBase {

  @Test
  public void areasAreShownInTheChosenUnit() throws Exception {
    signIn(launch(), R.id.signIn, "email", EMAIL, "password", PASSWORD);
    Intent mapScreen = awaitNextStarted();
    GeometryModel<Object> polygon = new GeometryModel<>();
    polygon.setType("Polygon");
    polygon.setCoordinates(new ArrayList<>(Collections.singletonList(new ArrayList<>(Arrays.asList(
        Arrays.asList(-1.26, 51.75), Arrays.asList(-1.25, 51.75), Arrays.asList(-1.25, 51.755), Arrays.asList(-1.26, 51.75))))));
    BoundaryModel boundary = new BoundaryModel();
    boundary.setGeoJsonPolygon(polygon);
    FieldModel field = new FieldModel();
    field.setUuid("north");
    field.setName("North");
    field.setFarmUuid(WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid());
    field.setPrimaryBoundary(boundary);
    field.setServerState(0);
    WelrozoApp.from(app()).getAppComponent().getDataManager().saveField(field);
    Activity map = start(mapScreen);

    click(map, R.id.menu_general_settings);
    Intent open;
    while (!(open = awaitNextStarted()).getComponent().getClassName().equals(GeneralSettingsActivity.class.getName())) { }
    ActivityController<GeneralSettingsActivity> settings = Robolectric.buildActivity(GeneralSettingsActivity.class, open).setup();
    GeneralSettingsFragment units = null;
    for (Fragment fragment : settings.get().getSupportFragmentManager().getFragments()) {
      if (fragment instanceof GeneralSettingsFragment) {
        units = (GeneralSettingsFragment) fragment;
      }
    }
    assertEquals("METRIC", units.areaPreference.getValue());
    // the user picks imperial in the area list, as its dialog reports a choice
    if (units.areaPreference.callChangeListener("IMPERIAL")) {
      units.areaPreference.setValue("IMPERIAL");
    }
    idle();
    settings.pause().stop().destroy();
    assertEquals("IMPERIAL", WelrozoApp.from(app()).getAppComponent().getDataManager().getAccountPreferences().getAreaMeasurementUnits());

    ((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.FIELDS.index()).performClick();
    idle();
    RecyclerView list = map.findViewById(R.id.listView);
    await(() -> list.getAdapter() != null && list.getChildCount() >= 2);
    list.getChildAt(1).findViewById(R.id.clickableFeature).performClick();
    idle();
    View[] details = new View[1];
    await(() -> {
      for (Fragment page : ((FragmentActivity) map).getSupportFragmentManager().getFragments()) {
        if (page instanceof FieldDetailsFragment) {
          details[0] = page.getView();
        }
      }
      return details[0] != null && ((TextView) details[0].findViewById(R.id.infoAreaLbl)).length() > 0;
    });
    assertEquals("47.29 ac", ((TextView) details[0].findViewById(R.id.infoAreaLbl)).getText().toString());
  }
}
