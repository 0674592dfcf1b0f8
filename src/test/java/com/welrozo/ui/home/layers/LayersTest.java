package com.welrozo.ui.home.layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.map.BriroLioModel;

import maps.wrapper.MapContext;
import mapmodel.MapTapEvent;

import org.junit.Test;

/**
 * Layers: from the dashboard's map shortcuts the layers screen lists the farm's field layers;
 * the fields group switched off is stored off and, back on the map, the field's polygon is hidden.
 */
public class LayersTest extends JobTestBase {

  @Test
  public void theFieldsLayerSwitchedOffHidesTheFieldOnTheMap() throws Exception {
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "North Meadow")));
    MapContext shown = mapOf(map);
    await(() -> shown.getPolygons().stream().anyMatch(MapTapEvent::isVisible));

    Activity layers = openLayers(map);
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

  /** "Field colours" switched off, back on the map the field is its outline only; switched on again, filled. */
  @Test
  public void fieldColoursSwitchedOffLeaveTheFieldsOutlined() throws Exception { // a field wide enough that its title is hidden
    Activity map = openMainMapWith((farm, data) -> data.saveField(field(farm, "Long Acre", point(-1.3, 51.75), point(-1.25, 51.75), point(-1.25, 51.77), point(-1.3, 51.75))));
    MapContext shown = mapOf(map);
    await(() -> shown.getPolygons().stream().anyMatch(p -> p.isVisible() && p.getFillColor() != 0));
    switchFieldColours(map);
    await(() -> shown.getPolygons().stream().anyMatch(MapTapEvent::isVisible)
        && shown.getPolygons().stream().noneMatch(p -> p.isVisible() && p.getFillColor() != 0));
    switchFieldColours(map);
    await(() -> shown.getPolygons().stream().anyMatch(p -> p.isVisible() && p.getFillColor() != 0));
  }

  private Activity openLayers(Activity map) throws Exception {
    click(map, R.id.mapShortcutsBtn);
    await(() -> map.findViewById(R.id.layersBtn) != null);
    Thread.sleep(1000); // the shortcuts take one click a second
    click(map, R.id.layersBtn);
    return start(awaitNextStarted());
  }

  /** A laid farm map leaves the fields outlined; "Field colours" switched on, they are filled and it stays on. */
  @Test
  public void fieldColoursSwitchedOnUnderALaidFarmMapStayOn() throws Exception {
    Activity map = openMainMapWith((farm, data) -> {
      data.saveField(field(farm, "Long Acre", point(-1.3, 51.75), point(-1.25, 51.75), point(-1.25, 51.77), point(-1.3, 51.75)));
      BriroLioModel soil = new BriroLioModel(); // the farm's "Soil map", picked before
      soil.setId("map-1");
      soil.setFarmUUID(farm);
      soil.setName("Soil map");
      data.saveFarmMaps(soil);
      Farm stored = data.getFarm(farm);
      stored.setEnabledBriroLioId("map-1");
      data.saveFarm(stored);
      data.getCache().setFarmMapsVisible(true);
    });
    MapContext shown = mapOf(map);
    await(() -> !shown.getTileOverlays().isEmpty() && shown.getPolygons().stream().anyMatch(MapTapEvent::isVisible)
        && shown.getPolygons().stream().noneMatch(p -> p.isVisible() && p.getFillColor() != 0));
    switchFieldColours(map);
    await(() -> !shown.getTileOverlays().isEmpty() && shown.getPolygons().stream().anyMatch(p -> p.isVisible() && p.getFillColor() != 0));
    Activity layers = openLayers(map);
    assertTrue(onScreen((CompoundButton) fieldColoursRow(layers).findViewById(R.id.switchView)).isChecked());
  }

  /** Opens the fields group on the layers screen, flips its "Field colours" row and goes back to the map. */
  private void switchFieldColours(Activity map) throws Exception {
    Activity layers = openLayers(map);
    click(fieldColoursRow(layers).findViewById(R.id.switchView));
    back(layers);
  }

  /** Opens the fields group on the layers screen; returns its "Field colours" row. */
  private View fieldColoursRow(Activity layers) throws Exception {
    RecyclerView list = layers.findViewById(R.id.recycler_view);
    await(() -> list.getAdapter() != null && list.getChildCount() > 0);
    View group = list.getChildAt(0).findViewById(R.id.titleLbl); // the fields group: fill, titles, fields with no usage
    long[] tapped = {0};
    await(() -> { // tapped again, a second on, while it has not opened (the first tap on the new list is not taken)
      if (list.getAdapter().getItemCount() == 1 && System.currentTimeMillis() - tapped[0] > 1000) {
        tapped[0] = System.currentTimeMillis();
        click(group);
      }
      return list.getChildCount() > 1;
    });
    View fill = list.getChildAt(1);
    assertEquals(layers.getString(R.string.layers_fields_fill), onScreen((TextView) fill.findViewById(R.id.titleLbl)).getText().toString());
    return fill;
  }

  /** A farm with nothing on its map: the layers screen says so in words. */
  @Test
  public void aFarmWithNothingOnItsMapIsToldSo() throws Exception {
    Activity map = openMainMap();
    Activity layers = openLayers(map);
    View empty = layers.findViewById(R.id.layers_empty);
    await(empty::isShown);
    assertEquals(layers.getString(R.string.layers_empty), onScreen((TextView) empty.findViewById(R.id.empty_details_title)).getText().toString());
  }
}
