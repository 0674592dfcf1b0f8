package com.welrozo.ui.home.onemap.livestock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.response.HerdHistoryResponse;
import com.welrozo.ui.home.onemap.livestock.create.CreateLivestockFragment;
import com.welrozo.ui.home.onemap.livestock.list.LivestockListFragment;
import com.welrozo.ui.home.onemap.livestock.merge.save.LivestockMergeSaveFragment;
import com.welrozo.ui.home.onemap.livestock.merge.select.LivestockMergeFragment;
import com.welrozo.ui.home.onemap.livestock.move.LivestockMoveFragment;
import com.welrozo.ui.home.onemap.livestock.split.LivestockSplitFragment;
import com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment;
import com.welrozo.ui.views.ToolbarButton;

import app.recycler.MultiTypeAdapter;

import maps.wrapper.CameraUpdateFactories;
import maps.wrapper.MapContext;

import org.joda.time.format.DateTimeFormat;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Pattern;

/**
 * From the drawer's livestock list a herd is created in the create screen (with its name
 * cleared the screen keeps save off); it is stored, its details page shows it, and from there it is
 * moved into the farm's field, split in two and merged back (the backend's answers reach the store
 * by the related-entities sync of the app's sync service); each page closes after its save.
 */
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: the map fits its farm with paddings
public class LivestockTest extends JobTestBase {

  @Test
  public void createsAHerdMovesSplitsAndMergesIt() throws Exception {
    signIn(launch(), R.id.signIn, "email", EMAIL, "password", PASSWORD);
    Intent mapScreen = awaitNextStarted();
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    data.saveField(field(farmUuid, "north-meadow", -1.26, 51.75, -1.25, 51.75, -1.25, 51.755, -1.26, 51.75));
    Activity map = closeNewField(passWalkthrough(start(mapScreen)));
    runStartedServices(); // the sync service the map asks for: its related-entities sync brings the backend's herds

    clickInDrawer(map, R.id.menu_livestock);
    await(() -> map.findViewById(R.id.addBtn) != null);
    click(map, R.id.addBtn);
    await(() -> map.findViewById(R.id.titleField) != null);

    // the first livestock type tab
    click(((ViewGroup) map.findViewById(R.id.tabs).findViewById(R.id.contentPanel)).getChildAt(0));
    // blue, from the colour list that the fold opens and closes
    click(map, R.id.listExpander);
    click(swatch(map.findViewById(R.id.colour_list), "Blue"));
    click(map, R.id.listExpander);
    assertEquals("Blue", onScreen((TextView) map.findViewById(R.id.icon_name)).getText().toString());
    EditText title = map.findViewById(R.id.titleField);
    EditText size = map.findViewById(R.id.sizeField);
    click(size);
    size.setText("12");
    click(title);
    title.setText(""); // no name: the screen's own check keeps save off
    idle();
    ToolbarButton save = map.findViewById(R.id.toolbar_far_right_bttn);
    assertFalse(save.isEnabled());

    title.setText("North herd");
    size.setText("3000000000"); // past an Int: refused as the screen reads sizes
    idle();
    assertFalse(save.isEnabled());
    size.setText("12");
    idle();
    assertTrue(save.isEnabled());
    click(save);

    HerdModel[] saved = new HerdModel[1];
    await(() -> {
      for (HerdModel herd : data.observeFarmHerds(farmUuid).toBlocking().first()) {
        if ("North herd".equals(herd.getName())) saved[0] = herd;
      }
      return saved[0] != null;
    });
    assertEquals(12, (int) saved[0].getSize());
    assertEquals("#14439D", saved[0].getColour());
    // the new herd's details page follows the save
    await(() -> map.findViewById(R.id.livestock_details_name) != null
        && "North herd".equals(((TextView) map.findViewById(R.id.livestock_details_name)).getText().toString()));
    onScreen(map.findViewById(R.id.livestock_details_name));
    assertEquals("12", onScreen((TextView) map.findViewById(R.id.livestock_details_total)).getText().toString());
    await(() -> page(map, CreateLivestockFragment.class) == null); // the saved create page closes

    // moved into the farm's field: the move page takes a tap on the field, and its save
    Thread.sleep(1000); // the map takes one page request a second
    click(map, R.id.moveEmptyBtn);
    await(() -> ((FragmentActivity) map).getSupportFragmentManager().getFragments().stream()
        .anyMatch(page -> page instanceof LivestockMoveFragment));
    MapContext shown = mapOf(map);
    shown.moveCamera(CameraUpdateFactories.newLatLngZoom(new LatLng(51.7525, -1.255), 15));
    shown.tap(shown.getProjection().toScreenLocation(new LatLng(51.7505, -1.252)));
    idle();
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> {
      HerdModel herd = data.getHerd(saved[0].getUuid());
      return herd.getLocation() != null && "north-meadow".equals(herd.getLocation().getFieldUuid());
    });
    await(() -> page(map, LivestockMoveFragment.class) == null);
    // its details page tells when it moved, in words
    String moved = "Moved on " + DateTimeFormat.forPattern("dd MMM").print(System.currentTimeMillis()) + ", ";
    await(() -> ((TextView) map.findViewById(R.id.livestock_details_move_summary)).getText().toString().startsWith(moved));
    String summary = onScreen((TextView) map.findViewById(R.id.livestock_details_move_summary)).getText().toString();
    assertTrue(summary, summary.matches(Pattern.quote(moved) + "(moments|\\d+ minutes?) ago"));

    // split from its details page: 8 kept, 4 in a new herd; both come back by the sync into the store
    click(page(map, LivestockDetailsFragment.class).findViewById(R.id.button_split_herd));
    await(() -> page(map, LivestockSplitFragment.class) != null
        && ((ViewGroup) page(map, LivestockSplitFragment.class).findViewById(R.id.groups_container)).getChildCount() == 2);
    ViewGroup groups = page(map, LivestockSplitFragment.class).findViewById(R.id.groups_container);
    click(groups.getChildAt(0).findViewById(R.id.txtGroupSize));
    ((EditText) groups.getChildAt(0).findViewById(R.id.txtGroupSize)).setText("8");
    View second = groups.getChildAt(1);
    click(second.findViewById(R.id.txtGroupName));
    ((EditText) second.findViewById(R.id.txtGroupName)).setText("South herd");
    click(second.findViewById(R.id.btnExpandColourList)); // its colour: orange
    click(swatch(second.findViewById(R.id.recyclerColourPicker), "Orange"));
    EditText splitSize = second.findViewById(R.id.txtGroupSize);
    click(splitSize);
    ToolbarButton split = map.findViewById(R.id.toolbar_far_right_bttn);
    for (String count : new String[] {"4", "5", "4"}) { // 8 + 5 is not the herd's 12: save unstyled
      splitSize.setText(count);
      await(() -> split.isStyled() == count.equals("4"));
    }
    click(map, R.id.toolbar_far_right_bttn);
    HerdModel[] south = new HerdModel[1];
    await(() -> {
      for (HerdModel herd : data.observeFarmHerds(farmUuid).toBlocking().first()) {
        if ("South herd".equals(herd.getName())) south[0] = herd;
      }
      return south[0] != null && data.getHerd(saved[0].getUuid()).getSize() == 8;
    });
    // the split closes its page and the herd's details: the herd list shows both herds
    await(() -> page(map, LivestockSplitFragment.class) == null && page(map, LivestockDetailsFragment.class) == null);
    assertEquals(4, (int) south[0].getSize());
    assertEquals("#FF861F", south[0].getColour());
    int year = data.getFarm(farmUuid).getDefaultedFarmYear().getYear();
    assertEquals("Created from North herd", data.getHerdHistory(farmUuid, year, south[0].getUuid(), false)
        .toBlocking().first().getHerdHistory().get(0).summary(map));
    onHerdRow(map, "South herd", JobTestBase::onScreen);

    // merged back from its details page: South herd ticked in the merge list, the merged herd saved
    onHerdRow(map, "North herd", north -> click(north.findViewById(R.id.clickableArea)));
    await(() -> page(map, LivestockDetailsFragment.class) != null && "8".equals(((TextView) page(map, LivestockDetailsFragment.class)
        .findViewById(R.id.livestock_details_total)).getText().toString()));
    click(page(map, LivestockDetailsFragment.class).findViewById(R.id.button_merge_herds));
    await(() -> row(page(map, LivestockMergeFragment.class), R.id.herds_recycler, "South herd") != null);
    click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1)); // Continue, on the page's instructions
    click(row(page(map, LivestockMergeFragment.class), R.id.herds_recycler, "South herd").findViewById(R.id.mergeCheck));
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> page(map, LivestockMergeSaveFragment.class) != null);
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> data.getHerd(saved[0].getUuid()).getSize() == 12
        && Boolean.TRUE.equals(data.getHerd(south[0].getUuid()).getArchived()));
    await(() -> page(map, LivestockMergeSaveFragment.class) == null && page(map, LivestockMergeFragment.class) == null);
    assertEquals("North herd South herd", data.getHerd(saved[0].getUuid()).getName());
    // the herd's history, read from the backend, tells of the merge
    MultiTypeAdapter<?> history = (MultiTypeAdapter<?>) ((RecyclerView) page(map, LivestockDetailsFragment.class)
        .findViewById(R.id.list_herd_history)).getAdapter();
    await(() -> history.getItems().stream().anyMatch(item -> item instanceof HerdHistoryResponse.HerdHistoryEntry
        && "South herd were merged with this herd".equals(((HerdHistoryResponse.HerdHistoryEntry) item).summary(map))));
  }

  /** A herd deleted from its details page (its menu, then the prompt): the page closes and the herd leaves the list and the backend. */
  @Test
  public void aHerdDeletedFromItsDetailsPageIsGone() throws Exception {
    Activity map = openMainMapWith((farm, data) -> SERVER.state().upsertSynced(farm, "herd", json("{'uuid': 'east-herd', 'farmUUID': '"
        + farm + "', 'name': 'East herd', 'size': 5, 'liveStockType': 'cattle', 'version': 1, 'archived': false}")));
    runSyncService(); // the full sync the map asks for brings the herd
    clickInDrawer(map, R.id.menu_livestock);
    onHerdRow(map, "East herd", east -> click(east.findViewById(R.id.clickableArea)));
    await(() -> page(map, LivestockDetailsFragment.class) != null && "East herd".equals(((TextView) page(map, LivestockDetailsFragment.class)
        .findViewById(R.id.livestock_details_name)).getText().toString()));
    onScreen(page(map, LivestockDetailsFragment.class).findViewById(R.id.livestock_details_name));

    click(map, R.id.toolbar_save_icon); // the page's menu
    pickFromSheet(R.string.activity_log_delete);
    idle();
    click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    await(() -> page(map, LivestockDetailsFragment.class) == null);
    String farmUuid = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    await(() -> SERVER.state().syncedEntities(farmUuid, "herd").isEmpty()
        && row(page(map, LivestockListFragment.class), R.id.recyclerView, "East herd") == null);
  }

  /** A herd moved out of the field it stood in (that move marked latest on the backend): after the sync its row, its page and the store show its new field. */
  @Test
  public void aHerdMovedAgainShowsItsNewFieldAfterTheSync() throws Exception {
    Activity map = openMainMapWith((farm, data) -> {
      data.saveField(field(farm, "Top Pasture"));
      data.saveField(field(farm, "Lower Leys", point(-1.24, 51.75), point(-1.23, 51.75), point(-1.23, 51.755), point(-1.24, 51.75)));
      SERVER.state().upsertSynced(farm, "herd", json("{'uuid': 'suffolk', 'farmUUID': '" + farm
          + "', 'name': 'Suffolk flock', 'size': 53, 'liveStockType': 'sheep', 'version': 1, 'archived': false}"));
      SERVER.state().upsertSynced(farm, "herdLocation", json("{'uuid': 'first-move', 'herdUUID': 'suffolk', "
          + "'fieldUUID': 'top-pasture', 'size': 53, 'moveDate': 1700000000000, 'latest': true, 'version': 1}"));
    });
    runSyncService(); // brings the herd in Top Pasture
    clickInDrawer(map, R.id.menu_livestock);
    onHerdRow(map, "Suffolk flock", row -> click(row.findViewById(R.id.clickableArea)));
    await(() -> page(map, LivestockDetailsFragment.class) != null && "Top Pasture".equals(((TextView) page(map, LivestockDetailsFragment.class)
        .findViewById(R.id.livestock_details_move_location)).getText().toString()));
    Thread.sleep(1000); // the map takes one page request a second
    click(page(map, LivestockDetailsFragment.class).findViewById(R.id.moveBtn));
    await(() -> page(map, LivestockMoveFragment.class) != null);
    MapContext shown = mapOf(map);
    shown.moveCamera(CameraUpdateFactories.newLatLngZoom(new LatLng(51.7525, -1.245), 14));
    shown.tap(shown.getProjection().toScreenLocation(new LatLng(51.7505, -1.232)));
    await(() -> "Lower Leys".equals(((TextView) map.findViewById(R.id.livestock_move_to)).getText().toString()));
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> page(map, LivestockMoveFragment.class) == null);
    runStartedServices(); // the related-entities sync the move asks for
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    await(() -> "lower-leys".equals(data.getHerd("suffolk").getLocation().getFieldUuid()));
    back(map);
    onHerdRow(map, "Suffolk flock", row -> assertEquals("Lower Leys", onScreen((TextView) row.findViewById(R.id.locationLbl)).getText().toString()));
    onHerdRow(map, "Suffolk flock", row -> click(row.findViewById(R.id.clickableArea)));
    await(() -> page(map, LivestockDetailsFragment.class) != null && "Lower Leys".equals(((TextView) page(map, LivestockDetailsFragment.class)
        .findViewById(R.id.livestock_details_move_location)).getText().toString()));
  }

  /**
   * Runs the step on the herd's row once the list holds it on screen: the list loads anew as the
   * sync brings the herds in, and a row may be rebound under the step.
   */
  private void onHerdRow(Activity map, String name, Consumer<View> step) throws InterruptedException {
    await(() -> {
      View herdRow = row(page(map, LivestockListFragment.class), R.id.recyclerView, name);
      if (herdRow == null) {
        return false;
      }
      try {
        step.accept(herdRow);
        return true;
      } catch (AssertionError rebound) {
        return false;
      }
    });
  }

  /** The row of the page's shown herd list (of this id) that shows the herd of this name. */
  private static View row(View page, int listId, String name) {
    if (page == null || page.findViewById(listId).getVisibility() != View.VISIBLE) return null;
    RecyclerView list = page.findViewById(listId);
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView title = list.getChildAt(i).findViewById(R.id.titleLbl);
      if (title != null && name.equals(title.getText().toString())) return list.getChildAt(i);
    }
    return null;
  }

  /** The swatch of the named colour in a shown colour list. */
  private static View swatch(RecyclerView colours, String name) {
    for (int i = 0; i < colours.getChildCount(); i++) {
      if (name.contentEquals(((TextView) colours.getChildAt(i).findViewById(R.id.name)).getText())) {
        return colours.getChildAt(i).findViewById(R.id.color);
      }
    }
    throw new AssertionError("no colour " + name);
  }

  /** A field of the farm with a boundary ring of lng/lat pairs. */
  private static FieldModel field(String farmUuid, String uuid, double... ring) {
    List<List<Double>> points = new ArrayList<>();
    for (int i = 0; i + 1 < ring.length; i += 2) {
      points.add(new ArrayList<>(Arrays.asList(ring[i], ring[i + 1])));
    }
    GeometryModel<Object> polygon = new GeometryModel<>();
    polygon.setType("Polygon");
    polygon.setCoordinates(new ArrayList<>(Collections.singletonList(points)));
    BoundaryModel boundary = new BoundaryModel();
    boundary.setGeoJsonPolygon(polygon);
    FieldModel field = new FieldModel();
    field.setUuid(uuid);
    field.setName(uuid);
    field.setFarmUuid(farmUuid);
    field.setPrimaryBoundary(boundary);
    field.setServerState(0);
    return field;
  }
}
