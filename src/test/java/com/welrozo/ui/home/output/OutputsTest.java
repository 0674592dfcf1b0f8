package com.welrozo.ui.home.output;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.note.operation.OperationFieldModel;
import com.welrozo.data.model.note.operation.OperationOutputModel;
import com.welrozo.ui.home.output.bulk.BulkOutputActivity;
import com.welrozo.ui.home.output.create.CreateOutputActivity;
import com.welrozo.ui.home.onemap.operations.FieldJobSteps;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

/**
 * On a saved harvest job's details (a farm whose plan records yields) the user opens the
 * outputs, creates one (name, unit):
 * it is stored on the farm and becomes the job's output; its rate set on the job's field is stored
 * with the field's total and the rate page closes.
 */
public class OutputsTest extends FieldJobSteps {

  @Test
  public void createsAnOutputForAHarvest() throws Exception {
    // the farm's plan (paid outside the app) records yields: the outputs list offers its add button only then
    String home = SERVER.state().farmsOf(SERVER.state().account(EMAIL)).get(0).get("uuid").getAsString();
    SERVER.state().farm(home).add("plan", json("{'uuid':'" + UUID.randomUUID() + "','name':'pro','yieldRecording':true}"));
    startFieldJob("Harvesting", "North Meadow");
    ((EditText) map.findViewById(R.id.marker_name_edit_text)).setText("Wheat harvest");
    idle();
    click(map, R.id.toolbar_far_right_bttn);
    // no yields yet: the form asks whether to record them now ("no, later" saves)
    click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    await(() -> page("OperationDetailsFragment") != null);
    skipHints(); // the page's walkthrough hint over it
    expandDetails();
    click(page("OperationDetailsFragment").findViewById(R.id.outputsPanel));
    Activity outputs = open(OutputsActivity.class);
    assertTrue(top(outputs.findViewById(R.id.toolbar)) < top(outputs.findViewById(R.id.addBtn))); // the toolbar heads the list
    click(outputs, R.id.addBtn);
    Activity create = open(CreateOutputActivity.class);
    assertEquals(create.getString(R.string.create_output_title), toolbarTitle(create, R.id.toolbar_title));
    EditText name = onScreen((EditText) create.findViewById(R.id.outputName));
    assertEquals(app().getString(R.string.create_output_name_hint), name.getHint().toString());
    assertTrue(top(name) < top(create.findViewById(R.id.unitSpinner))); // the name, then its unit
    name.setText("Winter wheat");
    ((Spinner) create.findViewById(R.id.unitSpinner)).setSelection(2); // Tonnes
    idle();
    click(create, R.id.toolbar_far_right_bttn);
    await(create::isFinishing);
    returnResult(outputs, create);
    await(outputs::isFinishing);
    returnResult(map, outputs);

    OperationOutputModel stored = null;
    for (OperationOutputModel output : data().listOperationOutputsForFarm(farmUuid())) {
      stored = "Winter wheat".equals(output.getName()) ? output : stored;
    }
    assertEquals("t", stored.getUnit());
    TextView jobOutput = page("OperationDetailsFragment").findViewById(R.id.outputName);
    await(() -> jobOutput.getText().toString().endsWith(" Winter wheat"));
    onScreen(jobOutput);

    // its rate on the job's field: stored with the field's total, and the rate page closes
    click(page("OperationDetailsFragment").findViewById(R.id.outputRateBtn));
    await(() -> page("OutputRateFragment") != null && ((EditText) page("OutputRateFragment").findViewById(R.id.rateField)).length() > 0);
    EditText rate = page("OutputRateFragment").findViewById(R.id.rateField);
    click(rate);
    rate.setText("3"); // one key typed: its first edit counts
    idle();
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> page("OutputRateFragment") == null);
    OperationFieldModel field = data().listOperationFieldsForFarm(farmUuid()).get(0);
    assertEquals(3, field.getYieldRateHa(), 1e-4);
    assertEquals(field.getAreaSQM() / 10000 * 3, field.getYieldTotal(), 1e-3);
  }

  /**
   * On a harvest's form the user opens its output list, picks the farm's output and sets its yield: the yield page
   * (no Back/Next there, outside a job being made) takes a rate typed for each of the two fields, and once the job is
   * saved the backend holds each field's own total.
   */
  @Test
  public void setsEachFieldsYieldFromTheForm() throws Exception {
    String home = SERVER.state().farmsOf(SERVER.state().account(EMAIL)).get(0).get("uuid").getAsString();
    SERVER.state().farm(home).add("plan", json("{'uuid':'" + UUID.randomUUID() + "','name':'pro','yieldRecording':true}"));
    startFieldJob((farm, data) -> {
      OperationOutputModel barley = new OperationOutputModel();
      barley.setUuid(UUID.randomUUID().toString());
      barley.setFarmUuid(farm);
      barley.setName("Spring barley");
      barley.setUnit("t");
      barley.setArchived(false);
      data.saveOperationOutputs(barley);
    }, "Harvesting", "North Meadow", "South Meadow");
    click(map, R.id.spinnerOutputs);
    ListView list = find(Shadows.shadowOf(app()).getLatestPopupWindow().getContentView(), ListView.class);
    idle();
    for (int i = 0; i < list.getChildCount(); i++) {
      if ("Spring barley (t)".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.outputName)).getText())) {
        click(list.getChildAt(i));
      }
    }
    idle();
    click(map, R.id.fakeDelete); // Set yield
    await(() -> page("OutputRateFragment") != null
        && ((RecyclerView) page("OutputRateFragment").findViewById(R.id.fragFieldRecycler)).getAdapter().getItemCount() == 2);
    View rates = page("OutputRateFragment");
    // the fields' area in the user's units; the button names the picker it opens
    assertTrue(onScreen((TextView) rates.findViewById(R.id.summaryText)).getText().toString()
        .matches(app().getString(R.string.total_area, "[0-9.]+ " + app().getString(R.string.unit_hectares))));
    assertEquals(app().getString(R.string.field_selector_title), onScreen((TextView) rates.findViewById(R.id.addBtn)).getText().toString());
    assertFalse(rates.findViewById(R.id.btnOutputRateNext).isShown());
    assertFalse(rates.findViewById(R.id.btnOutputRateNextNext).isShown());
    for (String[] field : new String[][] {{"North Meadow", "8"}, {"South Meadow", "11"}}) {
      EditText rate = scrollToRow(rates.findViewById(R.id.fragFieldRecycler), R.id.fieldName, field[0]).findViewById(R.id.rateField);
      click(rate);
      rate.setText(field[1]);
      idle();
    }
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> page("OutputRateFragment") == null);
    ((EditText) map.findViewById(R.id.marker_name_edit_text)).setText("Barley harvest");
    idle();
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> page("OperationDetailsFragment") != null);
    for (String[] field : new String[][] {{"north-meadow", "8"}, {"south-meadow", "11"}}) {
      await(() -> {
        runStartedServices(); // the job's fields are stored, and the sync service sends them
        OperationFieldModel saved = data().getOperationField(null, field[0]); // this job's, the only one
        return saved != null && SERVER.state().syncedEntities(farmUuid(), "operationField").stream().anyMatch(sent -> field[0].equals(sent.get("fieldUUID").getAsString())
            && Math.abs(sent.get("yieldTotal").getAsFloat() - saved.getAreaSQM() / 10000 * Float.parseFloat(field[1])) < 1e-3);
      });
    }
  }

  /** A farm with no outputs starting a harvest sets up its outputs at once from its crops (bulk outputs). */
  @Test
  public void setsUpTheOutputsOfTheFarmsCropsInBulk() throws Exception {
    map = openMainMap();
    FieldUsageModel wheat = new FieldUsageModel();
    wheat.setUuid(UUID.randomUUID().toString());
    wheat.setFarmUUID(farmUuid());
    wheat.setCropName("Wheat");
    wheat.setName("Winter");
    wheat.setColour("#FFCC00");
    data().saveFieldUsageArray(wheat);
    newFieldJob("Harvesting");
    // no outputs yet: the form offers to set them all up ("yes")
    click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
    Activity bulk = open(BulkOutputActivity.class);
    assertEquals(bulk.getString(R.string.bulk_output_title), toolbarTitle(bulk, R.id.toolbar_title));
    RecyclerView usages = bulk.findViewById(R.id.recycler_inputs);
    await(() -> row(usages, R.id.usageNameLbl, "Wheat - Winter") != null);
    click(row(usages, R.id.usageNameLbl, "Wheat - Winter").findViewById(R.id.checkbox));
    assertFalse(bulk.findViewById(R.id.toolbar_far_right_bttn).isEnabled()); // a picked crop needs its unit
    ((Spinner) row(usages, R.id.usageNameLbl, "Wheat - Winter").findViewById(R.id.unitSpinner)).setSelection(2); // t
    idle();
    assertTrue(bulk.findViewById(R.id.toolbar_far_right_bttn).isEnabled());
    click(bulk, R.id.toolbar_far_right_bttn); // next: the outputs to create, named after the crops
    RecyclerView outputs = bulk.findViewById(R.id.recycler_outputs);
    await(() -> outputs.getChildCount() == 1);
    ((EditText) outputs.getChildAt(0).findViewById(R.id.outputName)).setText("Winter wheat");
    Thread.sleep(1100); // the button takes one click a second
    click(bulk, R.id.toolbar_far_right_bttn);
    await(bulk::isFinishing);

    OperationOutputModel stored = null;
    for (OperationOutputModel output : data().listOperationOutputsForFarm(farmUuid())) {
      stored = "Winter wheat".equals(output.getName()) ? output : stored;
    }
    assertEquals("t", stored.getUnit());
  }

  /** On a farm with many crops the crop ticked at the top of the bulk list stays the only ticked one while the list scrolls down and back. */
  @Test
  public void onlyTheTickedCropShowsTickedWhileTheListScrolls() throws Exception {
    map = openMainMap();
    for (String crop : new String[] {"Wheat", "Barley", "Oats", "Rye", "Maize", "Beans", "Peas", "Potatoes", "Linseed", "Rapeseed", "Sugar beet", "Grass"}) {
      FieldUsageModel usage = new FieldUsageModel();
      usage.setUuid(UUID.randomUUID().toString());
      usage.setFarmUUID(farmUuid());
      usage.setCropName(crop);
      usage.setName("Spring");
      usage.setColour("#FFCC00");
      data().saveFieldUsageArray(usage);
    }
    newFieldJob("Harvesting");
    click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE)); // set up the outputs
    Activity bulk = open(BulkOutputActivity.class);
    RecyclerView usages = bulk.findViewById(R.id.recycler_inputs);
    await(() -> usages.getChildCount() > 0);
    String ticked = ((TextView) usages.getChildAt(0).findViewById(R.id.usageNameLbl)).getText().toString();
    click(usages.getChildAt(0).findViewById(R.id.checkbox));
    int count = usages.getAdapter().getItemCount();
    for (int step = 0; step < 2 * count; step++) { // down to the last crop, a row at a time, and back up
      int at = step < count ? step : 2 * count - 1 - step;
      usages.scrollToPosition(at);
      await(() -> !usages.isLayoutRequested() && usages.getLayoutManager().findViewByPosition(at) != null);
      for (int i = 0; i < usages.getChildCount(); i++) {
        View row = usages.getChildAt(i);
        String crop = ((TextView) row.findViewById(R.id.usageNameLbl)).getText().toString();
        assertEquals(crop, ticked.equals(crop), ((CheckBox) row.findViewById(R.id.checkbox)).isChecked());
      }
    }
  }
}
