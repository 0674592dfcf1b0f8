package com.welrozo.ui.home.onemap.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.sync.SyncStatus;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureCreatedEvent;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureTypeCreatedEvent;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureUpdatedEvent;
import com.welrozo.ui.home.onemap.features.view.FeatureDetailsFragment;

import app.sync.events.SyncEvent;

import maps.wrapper.CameraUpdateFactories;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * From the drawer's features list a feature type is created in the type picker, and a
 * point feature of that type is drawn on the map; both reach the backend by the event sync. On the
 * feature's page its type is changed to a new type created in the picker, which lists each type once.
 */
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: the map fits its farm with paddings
public class FeaturesTest extends JobTestBase {

  @Test
  public void createsAFeatureTypeAndAPointFeatureOfIt() throws Exception {
    validatedNetwork();
    Activity map = openMainMapWith((farm, data) -> { // the farm has a type already
      FeatureTypeModel gate = new FeatureTypeModel("gate", "#885A1C", "Gate");
      gate.setFarmUuid(farm);
      data.saveFeatureTypes(Collections.singletonList(gate));
    });
    clickInDrawer(map, R.id.menu_features);
    await(() -> map.findViewById(R.id.addNewFeatureLayout) != null);
    click(map, R.id.addNewFeatureLayout);
    await(() -> map.findViewById(R.id.layout_feature_type) != null);

    // the type row opens the type picker, whose add button opens the create-type screen
    click(map, R.id.layout_feature_type);
    pickNewType(map, "Water trough");

    // a point, placed at the map's centre in the drawing page that Next opens
    click(map, R.id.layout_point);
    click(map, R.id.toolbar_far_right_bttn);
    mapOf(map).moveCamera(CameraUpdateFactories.newLatLngZoom(new LatLng(51.75, -1.26), 16));
    await(() -> map.findViewById(R.id.shapeTools) != null);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    // automatic boundaries off: no Draw or Search, and no blank button beside the drawing tools
    for (int id : new int[] {R.id.buttonDraw, R.id.buttonSearch, R.id.mapButtonsLayout}) {
      assertFalse(map.findViewById(id).isShown());
    }
    click(map, R.id.addBtn);
    click(map, R.id.saveBtn);

    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    EventProtos$Event[] synced = new EventProtos$Event[2];
    await(() -> {
      for (SyncEvent event : data.listPairsByField(farmUuid)) {
        if (event.getSyncStatus() == SyncStatus.SYNCED) {
          synced["FEATURE".equals(event.getAggregateType()) ? 1 : 0] = parse(event);
        }
      }
      return synced[0] != null && synced[1] != null;
    });
    assertEquals("Water trough", FeatureEventProtos$FeatureTypeCreatedEvent.parseFrom(synced[0].getData().getValue()).getName());
    FeatureEventProtos$FeatureCreatedEvent feature = FeatureEventProtos$FeatureCreatedEvent.parseFrom(synced[1].getData().getValue());
    // named after its type by the create screen, as the type's first feature
    assertEquals("Water trough 1", feature.getName());
    assertEquals(synced[0].getAggregateId(), feature.getFeatureTypeUuid());
    assertTrue(feature.getGeojson().contains("Point"));

    // its page opens: in the picker that its type row opens a new type is created and picked; the
    // row shows it, also once the sync has ended, and the feature with that type reaches the backend
    await(() -> page(map, FeatureDetailsFragment.class) != null && "Water trough".contentEquals(
        ((TextView) page(map, FeatureDetailsFragment.class).findViewById(R.id.feature_type_title)).getText()));
    click(page(map, FeatureDetailsFragment.class).findViewById(R.id.feature_details));
    pickNewType(map, "Hay store");
    TextView type = page(map, FeatureDetailsFragment.class).findViewById(R.id.feature_type_title);
    assertEquals("Hay store", onScreen(type).getText().toString());
    EventProtos$Event[] updated = new EventProtos$Event[2];
    await(() -> {
      for (EventProtos$Event event : SERVER.events(farmUuid)) {
        updated[0] = "FEATURE_TYPE".equals(event.getAggregateType()) && !event.getAggregateId().equals(synced[0].getAggregateId()) ? event : updated[0];
        updated[1] = "FEATURE".equals(event.getAggregateType()) && "UPDATED".equals(event.getEventType()) ? event : updated[1];
      }
      // the sync has ended: the events sent and applied to the store, its last aggregation done
      List<Intent> sent = Shadows.shadowOf(app()).getBroadcastIntents();
      int last = sent.size() - 1;
      while (last >= 0 && !String.valueOf(sent.get(last).getAction()).startsWith("com.welrozo.action_aggregate")) {
        last--;
      }
      return updated[0] != null && updated[1] != null && data.listPairsByHerd(farmUuid).isEmpty()
          && last >= 0 && sent.get(last).getAction().startsWith("com.welrozo.action_aggregate_complete");
    });
    idle();
    assertEquals("Hay store", FeatureEventProtos$FeatureTypeCreatedEvent.parseFrom(updated[0].getData().getValue()).getName());
    assertEquals(updated[0].getAggregateId(), FeatureEventProtos$FeatureUpdatedEvent.parseFrom(updated[1].getData().getValue()).getFeatureTypeUuid());
    assertEquals("Hay store", onScreen(type).getText().toString());
    // the picker that the row opens lists the type once (its own CREATED event stored it again), picked
    click(page(map, FeatureDetailsFragment.class).findViewById(R.id.feature_details));
    ShadowActivity.IntentForResult typesRequest = awaitForResult(map);
    Activity types = start(typesRequest.intent);
    listedOnce(types, "Hay store");
    click(types, R.id.toolbar_far_right_bttn);
    returnResult(map, types);
    assertEquals("Hay store", onScreen(type).getText().toString());
  }

  @Test
  public void aStoredFeatureSavedAgainKeepsItsTypeId() throws Exception {
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    FeatureModel gate = new FeatureModel();
    gate.setUuid("feature-1");
    gate.setTitle("Gate 1");
    gate.setFeatureTypeId(7);
    data.saveFeatures(Collections.singletonList(gate));
    FeatureModel stored = data.getFeature("feature-1");
    stored.setTitle("Gate 2");
    data.saveFeatures(Collections.singletonList(stored));
    assertEquals("Gate 2", data.getFeature("feature-1").getTitle());
    assertEquals(Integer.valueOf(7), data.getFeature("feature-1").getFeatureTypeId());
  }

  private static EventProtos$Event parse(SyncEvent event) {
    try {
      return EventProtos$Event.parseFrom(event.getPayload());
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  private ShadowActivity.IntentForResult awaitForResult(Activity from) throws InterruptedException {
    ShadowActivity shadow = Shadows.shadowOf(from);
    await(() -> shadow.peekNextStartedActivityForResult() != null);
    return shadow.getNextStartedActivityForResult();
  }

  /** In the type picker that a tap on the map opened, creates a type of this name and picks it. */
  private void pickNewType(Activity map, String name) throws Exception {
    ShadowActivity.IntentForResult typesRequest = awaitForResult(map);
    Activity types = start(typesRequest.intent);
    assertEquals(types.getString(R.string.feature_types_manage), toolbarTitle(types, R.id.toolbar_title));
    click(types, R.id.fab_add_new_feature_type);
    ShadowActivity.IntentForResult createRequest = awaitForResult(types);
    Activity create = start(createRequest.intent);
    assertEquals(create.getString(R.string.create_feature_type_title), toolbarTitle(create, R.id.toolbar_title));
    EditText typeName = onScreen((EditText) create.findViewById(R.id.featureTypeName));
    assertEquals(app().getString(R.string.feature_type_name_hint), typeName.getHint().toString());
    typeName.setText(name);
    idle();
    click(create, R.id.toolbar_far_right_bttn);
    returnResult(types, create);
    listedOnce(types, name);
    click(types, R.id.toolbar_far_right_bttn);
    returnResult(map, types);
  }

  /** Waits for the picker to list the type of this name, and checks it is in one row. */
  private void listedOnce(Activity types, String name) throws InterruptedException {
    RecyclerView list = types.findViewById(R.id.rv_feature_types);
    List<TextView> rows = new ArrayList<>();
    await(() -> {
      rows.clear();
      for (int i = 0; i < list.getChildCount(); i++) {
        TextView title = list.getChildAt(i).findViewById(R.id.feature_type_title);
        if (title != null && name.contentEquals(title.getText())) rows.add(title);
      }
      return !rows.isEmpty() && list.getChildCount() == list.getAdapter().getItemCount();
    });
    assertEquals(name + " rows", 1, rows.size());
    onScreen(rows.get(0));
  }

  /** A finished screen closes: the screen that started it shows again, handed its result. */
  private static void returnResult(Activity to, Activity from) {
    idle();
    assertTrue(from.isFinishing());
    assertTrue(to.isResumed());
  }
}
