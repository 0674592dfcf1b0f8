package com.welrozo.ui.home.onemap.fields.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.FieldEventProtos$FieldCreatedEvent;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.onemap.fieldusages.SetMultiFieldUsagesFragment;

import maps.wrapper.CameraUpdateFactories;
import maps.wrapper.MapContext;

import org.junit.Test;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * From the main map's fields tab, "New field" opens the drawing page, whose name box and save
 * panel stay hidden until a shape is done; three corners are added at the map's centre, the shape is
 * closed and saved, the save stays off while the name is blank, and the named field, drawn offline,
 * reaches the backend (its created and boundary events, with the drawn corners) and the store as the
 * connection comes up; the set-usages page that opens after it is stored names it, and lists it on
 * screen among the fields it sets.
 */
public class CreateFieldTest extends JobTestBase {

  @Test
  public void aDrawnFieldIsSavedUnderItsName() throws Exception {
    Activity map = openMainMap();
    click(((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.FIELDS.index()));
    click(map, R.id.newFieldBtn);
    MapContext mapView = mapOf(map);
    // the page picks its shape type (area) a moment after it opens
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // nothing to name or save before there is a shape
    assertFalse(map.findViewById(R.id.fieldNameInput).isShown());
    assertFalse(map.findViewById(R.id.button_save).isShown());
    // automatic boundaries off: no Draw or Search, and no blank button or second Save beside the drawing tools
    View page = page(map, CreateFieldFragment.class);
    for (int id : new int[] {R.id.buttonDraw, R.id.buttonSearch, R.id.mapButtonsLayout, R.id.toolbar_far_right_bttn}) {
      assertFalse(page.findViewById(id).isShown());
    }
    double[][] corners = {{51.75, -1.26}, {51.75, -1.25}, {51.755, -1.25}};
    for (double[] corner : corners) {
      mapView.moveCamera(CameraUpdateFactories.newLatLngZoom(new LatLng(corner[0], corner[1]), 16));
      idle();
      click(map, R.id.addBtn);
    }
    click(map, R.id.closeShapeBtn);
    click(map, R.id.saveBtn);
    EditText name = map.findViewById(R.id.fieldNameInput);
    assertTrue(name.isShown());
    name.setText("   ");
    idle();
    assertFalse(map.findViewById(R.id.button_save).isEnabled());
    name.setText("North Meadow");
    idle();
    // "Save and create another" reads on its box (accent text on a light one, not green on green)
    assertTrue(readable(onScreen((TextView) map.findViewById(R.id.button_save_create_another))));
    EventProtos$Event created = saveNewField(map, "North Meadow",
        "{\"type\":\"Polygon\",\"coordinates\":[[[-1.26,51.75],[-1.25,51.75],[-1.25,51.755],[-1.26,51.75]]]}",
        "[[[-1.26, 51.75], [-1.25, 51.75], [-1.25, 51.755], [-1.26, 51.75]]]");
    assertEquals("North Meadow", FieldEventProtos$FieldCreatedEvent.parseFrom(created.getData().getValue()).getName());
    // the set-usages page's row of picked fields shows it by name, beside their total area
    RecyclerView picked = page(map, SetMultiFieldUsagesFragment.class).findViewById(R.id.recycler);
    TextView[] shown = new TextView[1];
    await(() -> {
      for (int i = 0; i < picked.getChildCount(); i++) {
        TextView label = picked.getChildAt(i).findViewById(R.id.fieldName);
        shown[0] = label != null && "North Meadow".contentEquals(label.getText()) ? label : shown[0];
      }
      return shown[0] != null;
    });
    onScreen(shown[0]);
  }

  /** Whether the text's colour stands out from the middle of its box (a contrast of 3 at least). */
  private static boolean readable(TextView label) {
    android.graphics.Bitmap box = ((android.graphics.drawable.BitmapDrawable) label.getBackground()).getBitmap();
    double text = android.graphics.Color.luminance(label.getCurrentTextColor());
    double back = android.graphics.Color.luminance(box.getPixel(box.getWidth() / 2, box.getHeight() / 2));
    return (Math.max(text, back) + 0.05) / (Math.min(text, back) + 0.05) >= 3;
  }
}
