package com.welrozo.ui.home.onemap.livestock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.ui.home.onemap.livestock.move.LivestockMoveFragment;
import com.welrozo.ui.views.ToolbarButton;

import maps.wrapper.CameraUpdateFactories;
import maps.wrapper.MapContext;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Job 13: from the drawer's livestock list a herd is created in the create screen (with its name
 * cleared the screen keeps save off); it is stored, its details page shows it, and from there it is
 * moved into the farm's field.
 */
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: the map fits its farm with paddings
public class LivestockTest extends JobTestBase {

  @Test
  public void createsAHerdAndMovesItIntoAField() throws Exception {
    signIn(launch(), R.id.signIn, "email", EMAIL, "password", PASSWORD);
    Intent mapScreen = awaitNextStarted();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    data.saveField(field(farmUuid, "north-meadow", -1.26, 51.75, -1.25, 51.75, -1.25, 51.755, -1.26, 51.75));
    Activity map = start(mapScreen);

    click(map, R.id.menu_livestock);
    await(() -> map.findViewById(R.id.addBtn) != null);
    click(map, R.id.addBtn);
    await(() -> map.findViewById(R.id.titleField) != null);

    // the first livestock type tab
    ((ViewGroup) map.findViewById(R.id.tabs).findViewById(R.id.contentPanel)).getChildAt(0).performClick();
    idle();
    EditText title = map.findViewById(R.id.titleField);
    EditText size = map.findViewById(R.id.sizeField);
    size.setText("12");
    title.setText(""); // no name: the screen's own check keeps save off
    idle();
    ToolbarButton save = map.findViewById(R.id.toolbar_far_right_bttn);
    assertFalse(save.isEnabled());

    title.setText("North herd");
    size.setText("3000000000"); // past an Int: refused as the screen reads sizes
    idle();
    assertFalse(save.isEnabled());
    size.setText("12");
    idle();
    assertTrue(save.isEnabled());
    save.performClick();
    idle();

    HerdModel[] saved = new HerdModel[1];
    await(() -> {
      for (HerdModel herd : data.observeFarmHerds(farmUuid).toBlocking().first()) {
        if ("North herd".equals(herd.getName())) saved[0] = herd;
      }
      return saved[0] != null;
    });
    assertEquals(12, (int) saved[0].getSize());
    // the new herd's details page follows the save
    await(() -> map.findViewById(R.id.livestock_details_name) != null
        && "North herd".equals(((TextView) map.findViewById(R.id.livestock_details_name)).getText().toString()));
    assertEquals("12", ((TextView) map.findViewById(R.id.livestock_details_total)).getText().toString());

    // moved into the farm's field: the move page takes a tap on the field, and its save
    Thread.sleep(1000); // the map takes one page request a second
    click(map, R.id.moveEmptyBtn);
    await(() -> ((FragmentActivity) map).getSupportFragmentManager().getFragments().stream()
        .anyMatch(page -> page instanceof LivestockMoveFragment));
    MapContext shown = mapOf(map);
    shown.moveCamera(CameraUpdateFactories.newLatLngZoom(new LatLng(51.7525, -1.255), 15));
    shown.tap(shown.getProjection().toScreenLocation(new LatLng(51.7505, -1.252)));
    idle();
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> {
      HerdModel herd = data.getHerd(saved[0].getUuid());
      return herd.getLocation() != null && "north-meadow".equals(herd.getLocation().getFieldUuid());
    });
  }

  /** A field of the farm with a boundary ring of lng/lat pairs. */
  private static FieldModel field(String farmUuid, String uuid, double... ring) {
    List<List<Double>> points = new ArrayList<>();
    for (int i = 0; i + 1 < ring.length; i += 2) {
      points.add(new ArrayList<>(Arrays.asList(ring[i], ring[i + 1])));
    }
    GeometryModel<Object> polygon = new GeometryModel<>();
    polygon.setType("Polygon");
    polygon.setCoordinates(new ArrayList<>(Collections.singletonList(points)));
    BoundaryModel boundary = new BoundaryModel();
    boundary.setGeoJsonPolygon(polygon);
    FieldModel field = new FieldModel();
    field.setUuid(uuid);
    field.setName(uuid);
    field.setFarmUuid(farmUuid);
    field.setPrimaryBoundary(boundary);
    field.setServerState(0);
    return field;
  }
}
