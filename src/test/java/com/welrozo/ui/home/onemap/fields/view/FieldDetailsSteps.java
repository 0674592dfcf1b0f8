package com.welrozo.ui.home.onemap.fields.view;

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
import com.welrozo.ui.home.onemap.activity.OneMapActivity;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Steps of the field-details tests: a farm with one field, its details page, the network up. */
abstract class FieldDetailsSteps extends JobTestBase {

  /** The next screen of that class the app starts (the map's own set-up screens, which come up at varying times, are passed over). */
  protected Activity open(Class<? extends Activity> screen) throws Exception {
    return start(awaitStarted(screen));
  }

  /** Signs in, stores a field of the farm (a right triangle at 51.75 N) and opens the main map. */
  protected Activity openMapWithField(String uuid, String name) throws Exception {
    signIn(launch(), R.id.signIn, "email", EMAIL, "password", PASSWORD);
    Intent mapScreen = awaitStarted(OneMapActivity.class);
    GeometryModel<Object> polygon = new GeometryModel<>();
    polygon.setType("Polygon");
    polygon.setCoordinates(new ArrayList<>(Collections.singletonList(new ArrayList<>(Arrays.asList(
        Arrays.asList(-1.26, 51.75), Arrays.asList(-1.25, 51.75), Arrays.asList(-1.25, 51.755), Arrays.asList(-1.26, 51.75))))));
    BoundaryModel boundary = new BoundaryModel();
    boundary.setGeoJsonPolygon(polygon);
    FieldModel field = new FieldModel();
    field.setUuid(uuid);
    field.setName(name);
    field.setFarmUuid(WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid());
    field.setPrimaryBoundary(boundary);
    field.setServerState(0);
    WelrozoApp.from(app()).getAppComponent().getDataManager().saveField(field);
    return start(mapScreen);
  }

  /**
   * Picks the map's one field in the fields tab; returns the view of the details page it opens. The
   * tab takes one tap a second (a tap within a second of the last is dropped): the row is tapped
   * again while no page has opened.
   */
  protected View openDetails(Activity map) throws InterruptedException {
    ((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.FIELDS.index()).performClick();
    idle();
    RecyclerView list = map.findViewById(R.id.listView);
    await(() -> list.getAdapter() != null && list.getChildCount() >= 2);
    View[] details = new View[1];
    long[] tapped = {0};
    await(() -> {
      if (System.currentTimeMillis() - tapped[0] > 1000 && list.getChildCount() >= 2) {
        tapped[0] = System.currentTimeMillis();
        list.getChildAt(1).findViewById(R.id.clickableFeature).performClick();
        idle();
      }
      for (Fragment page : ((FragmentActivity) map).getSupportFragmentManager().getFragments()) {
        if (page instanceof FieldDetailsFragment && page.getView() != null
            && ((TextView) page.getView().findViewById(R.id.infoAreaLbl)).length() > 0) {
          details[0] = page.getView();
        }
      }
      return details[0] != null;
    });
    return details[0];
  }
}
