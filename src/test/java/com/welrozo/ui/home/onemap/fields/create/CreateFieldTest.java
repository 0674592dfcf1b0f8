package com.welrozo.ui.home.onemap.fields.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.FieldEventProtos$FieldCreatedEvent;
import com.welrozo.protobuf.events.FieldEventProtos$FieldUpdatedBoundaryEvent;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;

import app.sync.events.SyncEvent;
import maps.wrapper.CameraUpdateFactories;
import maps.wrapper.MapContext;

import org.junit.Test;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Job 7: from the main map's fields tab, "New field" opens the drawing page; three corners are
 * added at the map's centre, the shape is done, the save stays off while the name is blank, and
 * saving queues the field's created and boundary events with the name and the drawn corners.
 */
public class CreateFieldTest extends JobTestBase {

  @Test
  public void aDrawnFieldIsSavedUnderItsName() throws Exception {
    Activity map = openMainMap();
    ((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.FIELDS.index()).performClick();
    idle();
    click(map, R.id.newFieldBtn);
    MapContext mapView = mapOf(map);
    // the page picks its shape type (area) a moment after it opens
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    double[][] corners = {{51.75, -1.26}, {51.75, -1.25}, {51.755, -1.25}};
    for (double[] corner : corners) {
      mapView.moveCamera(CameraUpdateFactories.newLatLngZoom(new LatLng(corner[0], corner[1]), 16));
      idle();
      click(map, R.id.addBtn);
    }
    click(map, R.id.saveBtn);
    EditText name = map.findViewById(R.id.fieldNameInput);
    name.setText("   ");
    idle();
    assertFalse(map.findViewById(R.id.button_save).isEnabled());
    name.setText("North Meadow");
    idle();
    assertTrue(map.findViewById(R.id.button_save).isEnabled());
    click(map, R.id.button_save);

    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    Map<String, EventProtos$Event> events = new HashMap<>();
    for (SyncEvent pending : data.listPairsByFarm(WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid())) {
      EventProtos$Event event = EventProtos$Event.parseFrom(pending.getPayload());
      events.put(event.getEventType(), event);
    }
    assertEquals("North Meadow", FieldEventProtos$FieldCreatedEvent.parseFrom(
        events.get("FIELD_CREATED").getData().getValue()).getName());
    assertEquals(events.get("FIELD_CREATED").getAggregateId(), events.get("FIELD_UPDATED_BOUNDARY").getAggregateId());
    assertEquals("{\"type\":\"Polygon\",\"coordinates\":[[[-1.26,51.75],[-1.25,51.75],[-1.25,51.755],[-1.26,51.75]]]}",
        FieldEventProtos$FieldUpdatedBoundaryEvent.parseFrom(events.get("FIELD_UPDATED_BOUNDARY").getData().getValue())
            .getGeojsonPolygon().getValue());
  }
}
