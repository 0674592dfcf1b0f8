package com.welrozo.ui.home.onemap.fields.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.constraints.trackers.Trackers;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.ui.home.field.description.FieldDescriptionActivity;
import com.welrozo.ui.home.field.id.FieldIDActivity;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Job 7, field details: a field picked in the fields tab opens its details page, which shows the
 * area and perimeter measured on its boundary (a right triangle of 0.01 x 0.005 degrees at 51.75 N:
 * legs of about 689 m and 556 m); from the page the field is renamed and given a description and
 * an ID.
 */
public class FieldDetailsTest extends JobTestBase {

  @Test
  public void theDetailsShowTheAreaAndPerimeterOfTheBoundary() throws Exception {
    View details = openDetails(openMapWithField("north", "North"));
    assertEquals("North", ((TextView) details.findViewById(R.id.fieldNameInput)).getText().toString());
    assertEquals("19.14 ha", ((TextView) details.findViewById(R.id.infoAreaLbl)).getText().toString());
    assertEquals("2.13 km", ((TextView) details.findViewById(R.id.infoPerimeterLbl)).getText().toString());
  }

  @Test
  public void theFieldIsRenamedAndGivenADescriptionAndAnId() throws Exception {
    Trackers.setInstance(null);
    Activity map = openMapWithField("south", "South");
    network();
    View details = openDetails(map);
    details.findViewById(R.id.infoDescriptionPanel).performClick();
    Activity description = open(FieldDescriptionActivity.class);
    ((EditText) description.findViewById(R.id.fieldNameLbl)).setText("Clay loam, wet in spring");
    save(description);
    details.findViewById(R.id.infoIdPanel).performClick();
    Activity id = open(FieldIDActivity.class);
    ((EditText) id.findViewById(R.id.fieldNameLbl)).setText("SP 1234 5678");
    save(id);
    ((EditText) details.findViewById(R.id.fieldNameInput)).setText("South Paddock");
    idle();
    map.onBackPressed(); // the page saves the new name as it closes
    idle();

    // the event sync sends the three changes to the backend, and they come back into the store
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    await(() -> SERVER.events(farmUuid).stream().filter(event -> event.getAggregateId().equals("south")).count() == 3);
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    await(() -> "South Paddock".equals(data.getField("south").getName()) && "SP 1234 5678".equals(data.getField("south").getFieldId())
        && "Clay loam, wet in spring".equals(data.getField("south").getDescription()));
    View shown = openDetails(map);
    assertEquals("South Paddock", ((TextView) shown.findViewById(R.id.fieldNameInput)).getText().toString());
    assertEquals("SP 1234 5678", ((TextView) shown.findViewById(R.id.infoIdPrompt)).getText().toString());
    assertEquals("Clay loam, wet in spring", ((TextView) shown.findViewById(R.id.infoDescriptionPrompt)).getText().toString());
  }

  /** Taps the screen's save (once the screen listens to it) and waits for the screen to close. */
  private void save(Activity screen) throws InterruptedException {
    idle();
    await(() -> screen.findViewById(R.id.toolbar_far_right_bttn).hasOnClickListeners());
    click(screen, R.id.toolbar_far_right_bttn);
    await(screen::isFinishing);
  }

  /** The Wi-Fi up, as the system reports a validated network (the app's event sync waits for one). */
  private void network() {
    ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(manager).getNetworkCallbacks()) {
      callback.onCapabilitiesChanged(manager.getActiveNetwork(), capabilities);
    }
  }

  /** The next screen of that class the app starts (the map's own set-up screens, which come up at varying times, are passed over). */
  private Activity open(Class<? extends Activity> screen) throws Exception {
    Intent next;
    while (!(next = awaitNextStarted()).getComponent().getClassName().equals(screen.getName())) { }
    return start(next);
  }

  private Activity openMapWithField(String uuid, String name) throws Exception {
    signIn(launch(), R.id.signIn, "email", EMAIL, "password", PASSWORD);
    Intent mapScreen = awaitNextStarted();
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

  /** Picks the map's one field in the fields tab; returns the view of the details page it opens. */
  private View openDetails(Activity map) throws InterruptedException {
    ((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.FIELDS.index()).performClick();
    idle();
    RecyclerView list = map.findViewById(R.id.listView);
    await(() -> list.getAdapter() != null && list.getChildCount() >= 2);
    list.getChildAt(1).findViewById(R.id.clickableFeature).performClick();
    idle();
    View[] details = new View[1];
    await(() -> {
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
