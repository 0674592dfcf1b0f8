package com.welrozo.ui.home.layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;

import maps.wrapper.MapContext;
import mapmodel.MapTapEvent;

import org.junit.Test;

/**
 * Job 6, layers: from the dashboard's map shortcuts the layers screen lists the farm's field layers;
 * the fields group switched off is stored off and, back on the map, the field's polygon is hidden.
 */
public class LayersTest extends JobTestBase {

  @Test
  public void theFieldsLayerSwitchedOffHidesTheFieldOnTheMap() throws Exception {
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "North Meadow")));
    MapContext shown = mapOf(map);
    await(() -> shown.getPolygons().stream().anyMatch(MapTapEvent::isVisible));

    click(map, R.id.mapShortcutsBtn);
    await(() -> map.findViewById(R.id.layersBtn) != null);
    Thread.sleep(1000); // the shortcuts take one click a second
    click(map, R.id.layersBtn);
    Activity layers = start(awaitNextStarted());
    Toolbar toolbar = onScreen((Toolbar) layers.findViewById(R.id.toolbar));
    assertEquals(layers.getString(R.string.layers_title), toolbar.getTitle().toString());
    RecyclerView list = layers.findViewById(R.id.recycler_view);
    await(() -> list.getAdapter() != null && list.getChildCount() > 0);
    View fields = list.getChildAt(0); // the fields group: fill, titles, fields with no usage
    assertEquals(layers.getString(R.string.layers_fields), onScreen((TextView) fields.findViewById(R.id.titleLbl)).getText().toString());
    click(fields.findViewById(R.id.switchView));
    assertFalse(WelrozoApp.from(app()).getAppComponent().getSharedPreferences().isLayerFieldsWithNoUsage());

    back(layers);
    await(() -> shown.getPolygons().stream().noneMatch(MapTapEvent::isVisible));
  }

  /** A farm with nothing on its map: the layers screen says so in words. */
  @Test
  public void aFarmWithNothingOnItsMapIsToldSo() throws Exception {
    Activity map = openMainMap();
    click(map, R.id.mapShortcutsBtn);
    await(() -> map.findViewById(R.id.layersBtn) != null);
    Thread.sleep(1000); // the shortcuts take one click a second
    click(map, R.id.layersBtn);
    Activity layers = start(awaitNextStarted());
    View empty = layers.findViewById(R.id.layers_empty);
    await(empty::isShown);
    assertEquals(layers.getString(R.string.layers_empty), onScreen((TextView) empty.findViewById(R.id.empty_details_title)).getText().toString());
  }
}
