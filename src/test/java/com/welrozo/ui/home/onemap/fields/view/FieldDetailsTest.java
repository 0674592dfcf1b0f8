package com.welrozo.ui.home.onemap.fields.view;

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

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Job 7, field details: a field picked in the fields tab opens its details page, which shows the
 * area and perimeter measured on its boundary (a right triangle of 0.01 x 0.005 degrees at 51.75 N:
 * legs of about 689 m and 556 m).
 */
public class FieldDetailsTest extends JobTestBase {

  @Test
  public void theDetailsShowTheAreaAndPerimeterOfTheBoundary() throws Exception {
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
    assertEquals("North", ((TextView) details[0].findViewById(R.id.fieldNameInput)).getText().toString());
    assertEquals("19.14 ha", ((TextView) details[0].findViewById(R.id.infoAreaLbl)).getText().toString());
    assertEquals("2.13 km", ((TextView) details[0].findViewById(R.id.infoPerimeterLbl)).getText().toString());
  }
}
