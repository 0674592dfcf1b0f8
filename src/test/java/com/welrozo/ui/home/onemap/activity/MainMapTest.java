package com.welrozo.ui.home.onemap.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;

import maps.wrapper.MapContext;
import mapmodel.MapTapEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Job 6: the main map, opened after sign-in, draws the farm's field as a polygon. */
public class MainMapTest extends JobTestBase {

  @Test
  public void theFarmsFieldIsDrawnOnTheMap() throws Exception {
    Activity onboard = launch();
    click(onboard, R.id.next_button);
    click(onboard, R.id.continue_button);
    click(onboard, R.id.continue_button);
    signIn(onboard, R.id.signIn, "email", EMAIL, "password", PASSWORD);
    Intent mapScreen = awaitNextStarted();
    WelrozoApp welrozo = WelrozoApp.from(app());
    String farmUuid = welrozo.getAppComponent().getSharedPreferences().getFarmUuid();
    welrozo.getAppComponent().getDataManager().saveField(field(farmUuid, "North Meadow",
        point(-1.26, 51.75), point(-1.25, 51.75), point(-1.25, 51.755), point(-1.26, 51.75)));

    Activity map = start(mapScreen);
    MapContext[] shown = new MapContext[1];
    for (Fragment fragment : ((FragmentActivity) map).getSupportFragmentManager().getFragments()) {
      for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
        if (child instanceof SupportMapFragment) {
          ((SupportMapFragment) child).Hn(m -> shown[0] = (MapContext) m);
        }
      }
    }
    await(() -> shown[0] != null && !shown[0].getPolygons().isEmpty());

    MapTapEvent polygon = shown[0].getPolygons().get(0);
    assertEquals(Arrays.asList(new LatLng(51.75, -1.26), new LatLng(51.75, -1.25), new LatLng(51.755, -1.25),
        new LatLng(51.75, -1.26)), polygon.getPoints());
  }

  public static FieldModel field(String farmUuid, String name, List<Double>... ring) {
    GeometryModel<Object> polygon = new GeometryModel<>();
    polygon.setType("Polygon");
    polygon.setCoordinates(new ArrayList<>(Collections.singletonList(new ArrayList<>(Arrays.asList(ring)))));
    BoundaryModel boundary = new BoundaryModel();
    boundary.setGeoJsonPolygon(polygon);
    FieldModel field = new FieldModel();
    field.setUuid(name.toLowerCase().replace(' ', '-'));
    field.setName(name);
    field.setFarmUuid(farmUuid);
    field.setPrimaryBoundary(boundary);
    field.setServerState(0);
    return field;
  }

  public static List<Double> point(double lng, double lat) {
    return new ArrayList<>(Arrays.asList(lng, lat));
  }
}
