package com.welrozo.ui.home.onemap.fieldusages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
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

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * From the fields tab's "Add usage", a new crop is created in the usage list (colour, name
 * and the crop that the backend suggests for the typed text), picked for the row, set on both of
 * the farm's fields through the field selector, and saved: the usage is stored and each field gets
 * a usage event for it.
 */
public class FieldUsagesTest extends JobTestBase {

  @Test
  public void aNewCropIsSetOnTwoFieldsAtOnce() throws Exception {
    Activity map = openMainMapWith((farm, data) -> {
      data.saveField(field(farm, "North"));
      data.saveField(field(farm, "South", point(-1.24, 51.75), point(-1.23, 51.75), point(-1.23, 51.755), point(-1.24, 51.75)));
    });
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    click(((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.FIELDS.index()));
    idle();
    click(map, R.id.addUsageBtn);

    // the row's usage: the usage list, where a new one is made
    click(map, R.id.layout_select_usage);
    await(() -> Shadows.shadowOf(map).peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult pick = Shadows.shadowOf(map).getNextStartedActivityForResult();
    Activity list = start(pick.intent);
    assertEquals(list.getString(R.string.field_usages_manage), toolbarTitle(list, R.id.toolbar_title));
    click(list, R.id.fab_add_new_field_usage);
    ShadowActivity.IntentForResult create = Shadows.shadowOf(list).getNextStartedActivityForResult();
    Activity form = start(create.intent);
    assertEquals(form.getString(R.string.create_field_usage_title), toolbarTitle(form, R.id.toolbar_title));
    click(((RecyclerView) form.findViewById(R.id.colour_recycler)).getChildAt(1).findViewById(R.id.color));
    onScreen((EditText) form.findViewById(R.id.create_crop_description_input)).setText("Long Acre");
    // the crop typed is searched on the backend, and its suggestion picked from the list the field
    // shows under the field that the tap focused (in a shown window)
    AutoCompleteTextView crop = form.findViewById(R.id.create_crop_name_input);
    click(crop);
    onScreen(crop).setText("whea");
    await(() -> crop.isPopupShowing() && crop.getAdapter().getCount() == 3); // two crops and "Other"
    click(listRow(form, "Winter wheat"));
    click(form, R.id.toolbar_far_right_bttn);
    await(form::isFinishing);
    click(list, R.id.toolbar_far_right_bttn);
    await(list::isFinishing);
    assertEquals("Winter wheat - Long Acre", onScreen((TextView) map.findViewById(R.id.select_usage)).getText().toString());

    // the row's fields: both, in the field selector (its first row selects all)
    click(map, R.id.layout_selector);
    RecyclerView fields = page(map, FieldSelectorFragment.class).findViewById(R.id.listView);
    await(() -> fields.getAdapter() != null && fields.getAdapter().getItemCount() >= 3 && fields.getChildCount() > 0);
    for (int row = 1; row < fields.getAdapter().getItemCount(); row++) {
      fields.scrollToPosition(row);
      idle();
      View item = fields.findViewHolderForAdapterPosition(row).itemView;
      String name = onScreen((TextView) item.findViewById(R.id.fieldNameLbl)).getText().toString();
      if (name.equals("North") || name.equals("South")) {
        click(item.findViewById(R.id.fieldContainer));
      }
    }
    click(map, R.id.toolbar_far_right_bttn);
    // the row lists the chosen fields (loaded in the background) before Save counts them
    ToolbarButton save = map.findViewById(R.id.toolbar_far_right_bttn);
    await(save::isStyled);
    // it reads "Set", as the instructions name it, its text in the middle of its box (not at its top)
    assertEquals("Set", onScreen(save).getText().toString());
    assertTrue(save.getTotalPaddingTop() > 0);
    click(map, R.id.toolbar_far_right_bttn);
    Map<String, String> usageByField = new TreeMap<>();
    await(() -> usagesSet(data, farmUuid, usageByField).size() == 2);

    List<FieldUsageModel> usages = data.observeFieldUsages(farmUuid).toBlocking().first();
    assertEquals(1, usages.size());
    assertEquals("Long Acre", usages.get(0).getName());
    assertEquals("WHEAT_WINTER Winter wheat", usages.get(0).getCropCode() + " " + usages.get(0).getCropName());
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
}
