package com.welrozo.ui.home.onemap.fieldusages;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUpdatedUsageEvent;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment;
import com.welrozo.ui.views.ToolbarButton;

import app.sync.events.SyncEvent;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Job 8: from the fields tab's "Add usage", a new crop is created in the usage list (colour and
 * name), picked for the row, set on both of the farm's fields through the field selector, and
 * saved: the usage is stored and each field gets a usage event for it.
 */
public class FieldUsagesTest extends JobTestBase {

  @Test
  public void aNewCropIsSetOnTwoFieldsAtOnce() throws Exception {
    signIn(launch(), R.id.signIn, "email", EMAIL, "password", PASSWORD);
    Intent mapScreen = awaitNextStarted();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    data.saveField(field(farmUuid, "North", -1.26));
    data.saveField(field(farmUuid, "South", -1.24));
    Activity map = start(mapScreen);
    ((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.FIELDS.index()).performClick();
    idle();
    click(map, R.id.addUsageBtn);

    // the row's usage: the usage list, where a new one is made
    click(map, R.id.layout_select_usage);
    await(() -> Shadows.shadowOf(map).peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult pick = Shadows.shadowOf(map).getNextStartedActivityForResult();
    Activity list = start(pick.intent);
    click(list, R.id.fab_add_new_field_usage);
    ShadowActivity.IntentForResult create = Shadows.shadowOf(list).getNextStartedActivityForResult();
    Activity form = start(create.intent);
    ((RecyclerView) form.findViewById(R.id.colour_recycler)).getChildAt(1).findViewById(R.id.color).performClick();
    ((EditText) form.findViewById(R.id.create_crop_description_input)).setText("Winter wheat");
    idle();
    click(form, R.id.toolbar_far_right_bttn);
    await(form::isFinishing);
    Shadows.shadowOf(list).receiveResult(create.intent, Shadows.shadowOf(form).getResultCode(), Shadows.shadowOf(form).getResultIntent());
    idle();
    click(list, R.id.toolbar_far_right_bttn);
    await(list::isFinishing);
    Shadows.shadowOf(map).receiveResult(pick.intent, Shadows.shadowOf(list).getResultCode(), Shadows.shadowOf(list).getResultIntent());
    idle();
    assertEquals("Winter wheat", ((TextView) map.findViewById(R.id.select_usage)).getText().toString());

    // the row's fields: both, in the field selector (its first row selects all)
    click(map, R.id.layout_selector);
    RecyclerView fields = page(map, FieldSelectorFragment.class).findViewById(R.id.listView);
    await(() -> fields.getAdapter() != null && fields.getAdapter().getItemCount() >= 3 && fields.getChildCount() > 0);
    for (int row = 1; row < fields.getAdapter().getItemCount(); row++) {
      fields.scrollToPosition(row);
      idle();
      View item = fields.findViewHolderForAdapterPosition(row).itemView;
      String name = ((TextView) item.findViewById(R.id.fieldNameLbl)).getText().toString();
      if (name.equals("North") || name.equals("South")) {
        item.findViewById(R.id.fieldContainer).performClick();
        idle();
      }
    }
    click(map, R.id.toolbar_far_right_bttn);
    // the row lists the chosen fields (loaded in the background) before Save counts them
    ToolbarButton save = map.findViewById(R.id.toolbar_far_right_bttn);
    await(save::isStyled);
    click(map, R.id.toolbar_far_right_bttn);
    Map<String, String> usageByField = new TreeMap<>();
    await(() -> usagesSet(data, farmUuid, usageByField).size() == 2);

    List<FieldUsageModel> usages = data.observeFieldUsages(farmUuid).toBlocking().first();
    assertEquals(1, usages.size());
    assertEquals("Winter wheat", usages.get(0).getName());
    assertEquals("{north=" + usages.get(0).getUuid() + ", south=" + usages.get(0).getUuid() + "}", usageByField.toString());
  }

  /** The usage each of the test's fields was set to, from the events the app queued. */
  private static Map<String, String> usagesSet(DataManager data, String farmUuid, Map<String, String> usageByField) {
    try {
      for (SyncEvent pending : data.listPairsByFarm(farmUuid)) {
        EventProtos$Event event = EventProtos$Event.parseFrom(pending.getPayload());
        if (event.getEventType().equals("FIELD_UPDATED_USAGE") && event.getAggregateId().matches("north|south")) {
          usageByField.put(event.getAggregateId(),
              FieldEventProtos$FieldUpdatedUsageEvent.parseFrom(event.getData().getValue()).getFieldUsageUuid().getValue());
        }
      }
    } catch (Exception e) {
      throw new AssertionError(e);
    }
    return usageByField;
  }

  private static FieldModel field(String farmUuid, String name, double west) {
    GeometryModel<Object> polygon = new GeometryModel<>();
    polygon.setType("Polygon");
    polygon.setCoordinates(new ArrayList<>(Collections.singletonList(new ArrayList<>(Arrays.asList(
        Arrays.asList(west, 51.75), Arrays.asList(west + 0.01, 51.75), Arrays.asList(west + 0.01, 51.755),
        Arrays.asList(west, 51.75))))));
    BoundaryModel boundary = new BoundaryModel();
    boundary.setGeoJsonPolygon(polygon);
    FieldModel field = new FieldModel();
    field.setUuid(name.toLowerCase());
    field.setName(name);
    field.setFarmUuid(farmUuid);
    field.setPrimaryBoundary(boundary);
    field.setServerState(0);
    return field;
  }
}
