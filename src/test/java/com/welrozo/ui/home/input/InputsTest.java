package com.welrozo.ui.home.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.R;
import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.input.NutrientModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welrozo.ui.home.input.create.CreateInputActivity;
import com.welrozo.ui.home.input.pesticides.PesticideInputsActivity;
import com.welrozo.ui.home.input.rate.InputRateActivity;
import com.welrozo.ui.home.input.rate.RateInputView;
import com.welrozo.ui.home.onemap.operations.FieldJobSteps;
import com.welrozo.ui.home.pro.ProInputLockedActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * From a new field job the user adds an input: creates it (name, type, unit, a fertilizer's
 * nutrients and micronutrients), it is stored on the backend and in the app and listed, and its rate
 * set on the rate screen comes back to the job with the total worked out. An input edited keeps its type.
 */
public class InputsTest extends FieldJobSteps {

  @Test
  public void createsAnInputAndSetsItsRate() throws Exception {
    startFieldJob("Spraying", "North Meadow");
    click(map, R.id.fakeSelectFields);
    Activity inputs = open(InputsActivity.class);
    click(inputs, R.id.addBtn);
    Activity create = open(CreateInputActivity.class);
    assertEquals(create.getString(R.string.create_input_title), toolbarTitle(create, R.id.toolbarTitle));
    click(create, R.id.inputName);
    ((EditText) create.findViewById(R.id.inputName)).setText("NPK 20-10-10");
    Spinner type = create.findViewById(R.id.typeSpinner);
    // under "Type" the spinner asks for a type, not a unit
    assertEquals("Select type", ((TextView) onScreen(type).getSelectedView()).getText().toString());
    type.setSelection(4); // a fuel has no nutrients
    idle();
    assertFalse(create.findViewById(R.id.nitrogenEditText).isShown());
    type.setSelection(1); // a fertilizer: its nutrients, the micronutrients under their link
    ((Spinner) create.findViewById(R.id.unitSpinner)).setSelection(1);
    idle();
    for (int[] nutrient : new int[][] {{R.id.nitrogenEditText, 20}, {R.id.phosphorusEditText, 10}, {R.id.potassiumEditText, 10},
        {R.id.sulphurEditText, 5}, {R.id.magnesiumEditText, 2}, {R.id.sodiumEditText, 1}}) {
      click(create, nutrient[0]);
      ((EditText) create.findViewById(nutrient[0])).setText(String.valueOf(nutrient[1]));
    }
    click(create, R.id.linkShowNutrients);
    assertEquals("Hide micronutrients", onScreen((TextView) create.findViewById(R.id.linkShowNutrients)).getText().toString());
    click(create, R.id.zincEditText);
    ((EditText) create.findViewById(R.id.zincEditText)).setText("0.5");
    click(create, R.id.manganeseEditText);
    ((EditText) create.findViewById(R.id.manganeseEditText)).setText("1.5");
    click(create, R.id.toolbar_far_right_bttn);
    await(create::isFinishing);
    returnResult(inputs, create);

    OperationInputModel stored = null;
    for (OperationInputModel input : data().listOperationInputsByFarm(farmUuid())) {
      stored = "NPK 20-10-10".equals(input.getName()) ? input : stored;
    }
    assertNotNull(stored);
    assertEquals("FERTILIZER", stored.getInputType());
    assertEquals(20, stored.getNutrients().getNitrogen(), 1e-6);
    assertEquals(1.5, stored.getMicronutrients().getManganese(), 1e-6);
    String uuid = stored.getUuid();
    assertEquals(1.5, SERVER.state().syncedEntities(farmUuid(), "operationInput").stream()
        .filter(input -> uuid.equals(input.get("uuid").getAsString())).findFirst().get()
        .getAsJsonObject("micronutrients").get("manganese").getAsDouble(), 1e-6);
    await(() -> row(inputs.findViewById(R.id.listInputs), R.id.titleLbl, "NPK 20-10-10") != null);
    onScreen(row(inputs.findViewById(R.id.listInputs), R.id.titleLbl, "NPK 20-10-10"));

    // the rate screen: the rate, its total and the area, a row for each of the 8 nutrients, the set button below them;
    // the rate typed key by key works out the total
    Activity rate = open(InputRateActivity.class);
    await(() -> "19.14".contentEquals(((TextView) rate.findViewById(R.id.setRateAreaField)).getText()));
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the user reads the screen a moment
    click(rate, R.id.rateField);
    for (String typed : new String[] {"2", "2.", "2.5"}) {
      ((EditText) rate.findViewById(R.id.rateField)).setText(typed);
      idle();
    }
    TextView total = rate.findViewById(R.id.totalField);
    await(() -> Math.abs(Double.parseDouble(total.getText().toString()) - 2.5 * 19.14) < 1e-6);
    onScreen(total);
    assertEquals("19.14", onScreen((TextView) rate.findViewById(R.id.setRateAreaField)).getText().toString());
    click(rate, R.id.setRateBtn);
    await(rate::isFinishing);
    returnResult(inputs, rate);
    returnResult(map, inputs);
    RecyclerView rates = map.findViewById(R.id.inputRates);
    await(() -> row(rates, R.id.titleLbl, "NPK 20-10-10") != null);
    // the total is the rate over the field's worked area (the triangle's 19.14 ha)
    assertEquals("2.5", onScreen((TextView) row(rates, R.id.titleLbl, "NPK 20-10-10").findViewById(R.id.rateLbl)).getText().toString());
    assertEquals("47.842 kg", onScreen((TextView) row(rates, R.id.titleLbl, "NPK 20-10-10").findViewById(R.id.totalLbl)).getText().toString());
    assertEquals(2.5, recordingOf(stored.getUuid()).getRateHa(), 1e-6);
  }

  /** A fertilizer's rate typed from its point, "." then ".5", leaves the rate screen open with the total for 0.5; its nitrogen's too. */
  @Test
  public void aRateTypedFromItsPointWorksOutItsTotal() throws Exception {
    startFieldJob("Spraying", "North Meadow");
    storeInput("NPK 20-10-10", "FERTILIZER");
    OperationInputModel fertilizer = data().getOperationInput("NPK 20-10-10");
    fertilizer.setNutrients(new NutrientModel());
    fertilizer.getNutrients().setNitrogen(20.0);
    data().saveOperationInput(fertilizer);
    click(map, R.id.fakeSelectFields);
    Activity inputs = open(InputsActivity.class);
    await(() -> row(inputs.findViewById(R.id.listInputs), R.id.titleLbl, "NPK 20-10-10") != null);
    click(row(inputs.findViewById(R.id.listInputs), R.id.titleLbl, "NPK 20-10-10").findViewById(R.id.contentPanel));
    click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(0)); // "Record NPK 20-10-10"
    Activity rate = open(InputRateActivity.class);
    await(() -> "19.14".contentEquals(((TextView) rate.findViewById(R.id.setRateAreaField)).getText()));
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the user reads the screen a moment
    click(rate, R.id.rateField);
    for (String typed : new String[] {".", ".5"}) {
      ((EditText) rate.findViewById(R.id.rateField)).setText(typed);
      idle();
    }
    TextView total = rate.findViewById(R.id.totalField);
    await(() -> Math.abs(Double.parseDouble(total.getText().toString()) - 0.5 * 19.14) < 1e-6);
    // its nitrogen's rate typed so too: 0.5 of nitrogen at 20% is a rate of 2.5
    EditText nitrogen = find(rate.findViewById(R.id.inputRateCalculationsLayout), RateInputView.class).findViewById(R.id.leftInput);
    click(nitrogen);
    for (String typed : new String[] {".", ".5"}) {
      nitrogen.setText(typed);
      idle();
    }
    await(() -> "2.5".contentEquals(((TextView) rate.findViewById(R.id.rateField)).getText()));
  }

  /** The filter sheet's fertilizers row leaves the farm's fertilizers listed, and no other input. */
  @Test
  public void filtersTheInputsToFertilizers() throws Exception {
    startFieldJob("Spraying", "North Meadow");
    storeInput("Nitram 34.5", "FERTILIZER");
    storeInput("Glyphosate 360", "SPRAY");
    click(map, R.id.fakeSelectFields);
    Activity inputs = open(InputsActivity.class);
    RecyclerView list = inputs.findViewById(R.id.listInputs);
    await(() -> row(list, R.id.titleLbl, "Glyphosate 360") != null);
    click(inputs, R.id.buttonFilterInputs);
    Dialog sheet = ((DialogFragment) ((FragmentActivity) inputs).getSupportFragmentManager().findFragmentByTag("InputFiltersSheet")).requireDialog();
    assertFalse(sheet.findViewById(R.id.fertilizerFilterBtn).isShown()); // one fertilizers row
    click(sheet.findViewById(R.id.fertilizersFilterBtn));
    await(() -> row(list, R.id.titleLbl, "Glyphosate 360") == null && row(list, R.id.titleLbl, "Nitram 34.5") != null);
    onScreen(row(list, R.id.titleLbl, "Nitram 34.5"));
  }

  /** A spray opened to edit shows its type, and renamed there it is stored a spray still. */
  @Test
  public void anEditedSprayKeepsItsType() throws Exception {
    startFieldJob("Spraying", "North Meadow");
    storeInput("Glyphosate", "SPRAY");
    click(map, R.id.fakeSelectFields);
    Activity inputs = open(InputsActivity.class);
    await(() -> row(inputs.findViewById(R.id.listInputs), R.id.titleLbl, "Glyphosate") != null);
    click(row(inputs.findViewById(R.id.listInputs), R.id.titleLbl, "Glyphosate").findViewById(R.id.contentPanel));
    ListView actions = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    click(actions.getChildAt(1)); // "Edit Glyphosate"
    click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    Activity edit = open(CreateInputActivity.class);
    Spinner type = edit.findViewById(R.id.typeSpinner);
    assertEquals("Spray", ((TextView) onScreen(type).getSelectedView()).getText().toString());
    ((EditText) edit.findViewById(R.id.inputName)).setText("Glyphosate 360");
    await(() -> edit.findViewById(R.id.toolbar_far_right_bttn).isEnabled());
    click(edit, R.id.toolbar_far_right_bttn);
    await(edit::isFinishing);
    assertEquals("Glyphosate 360", data().getOperationInput("Glyphosate").getName());
    assertEquals("SPRAY", data().getOperationInput("Glyphosate").getInputType());
  }

  /** A pesticide of the database, found by name, becomes one of the farm's spray inputs with its rate. */
  @Test
  public void picksAPesticideFromTheDatabase() throws Exception {
    Activity[] screens = pickPesticide("12629", "Hallmark Zeon", "['l/ha']", "zeon");
    Activity inputs = screens[0];
    Activity pesticides = screens[1];
    Activity rate = screens[2];
    assertEquals("12629", onScreen((TextView) rate.findViewById(R.id.setRateInputPesticideRegNum)).getText().toString());
    assertEquals("l", onScreen((TextView) rate.findViewById(R.id.setRateUnitLblFixed)).getText().toString()); // its dose unit l/ha
    ((EditText) rate.findViewById(R.id.rateField)).setText("0.75");
    click(rate, R.id.setRateBtn);
    await(rate::isFinishing);
    returnResult(pesticides, rate);
    returnResult(inputs, pesticides);
    returnResult(map, inputs);
    await(() -> row(map.findViewById(R.id.inputRates), R.id.titleLbl, "Hallmark Zeon") != null);
    OperationInputModel stored = null;
    for (OperationInputModel input : data().listOperationInputsByFarm(farmUuid())) {
      stored = "Hallmark Zeon".equals(input.getName()) ? input : stored;
    }
    assertEquals("SPRAY", stored.getInputType());
    assertEquals("14.353 l", onScreen((TextView) row(map.findViewById(R.id.inputRates), R.id.titleLbl, "Hallmark Zeon").findViewById(R.id.totalLbl)).getText().toString());
    assertEquals(0.75, recordingOf(stored.getUuid()).getRateHa(), 1e-6);
  }

  /** A pesticide of the database with no dose unit opens its rate with a unit to pick; the unit picked there is saved with it. */
  @Test
  public void aPesticideWithNoDoseUnitTakesTheUnitPicked() throws Exception {
    Activity rate = pickPesticide("17310", "Decis Forte", "[]", "decis")[2];
    Spinner unit = rate.findViewById(R.id.setRateUnitSpinner); // the unit asked for, none picked yet
    assertEquals("--", ((TextView) onScreen(unit).getSelectedView()).getText().toString());
    click(unit);
    click(listRow(rate, "Litres per hectare"));
    ((EditText) rate.findViewById(R.id.rateField)).setText("0.5");
    click(rate, R.id.setRateBtn);
    await(rate::isFinishing);
    await(() -> data().listOperationInputsByFarm(farmUuid()).stream().anyMatch(input -> "l/ha".equals(input.getInputUnit())
        && input.getPesticideDB().getDoseUnits().equals(java.util.List.of("l/ha"))));
  }

  /**
   * Puts a product in the backend's pesticide database, then on a spraying job's form finds it on the pesticides screen
   * by a word of its name and picks it: the inputs, pesticides and rate screens, in that order.
   */
  private Activity[] pickPesticide(String registrationNumber, String name, String doseUnits, String search) throws Exception {
    SERVER.state().records("pesticides").put("MAPP " + registrationNumber, new Gson().fromJson("{'code': 'MAPP " + registrationNumber
        + "', 'name': '" + name + "', 'country': 'GB', 'registrationNumber': '" + registrationNumber + "', 'doseUnits': " + doseUnits
        + ", 'productCategory': {'name': 'Insecticide'}}", JsonObject.class));
    startFieldJob("Spraying", "North Meadow");
    click(map, R.id.fakeSelectFields);
    Activity inputs = open(InputsActivity.class);
    click(inputs, R.id.pesticidesBtn);
    Activity pesticides = open(PesticideInputsActivity.class);
    ((EditText) pesticides.findViewById(R.id.searchInputs)).setText(search);
    RecyclerView found = pesticides.findViewById(R.id.listInputs);
    await(() -> row(found, R.id.titleLbl, name) != null);
    click(row(found, R.id.titleLbl, name));
    return new Activity[] {inputs, pesticides, open(InputRateActivity.class)};
  }

  /** A spray of the farm stored locked (as the sync stores those over the plan's input limit), picked under the pesticides' current inputs opens the locked-input screen. */
  @Test
  public void aLockedInputOnThePesticidesScreenOpensTheLockedScreen() throws Exception {
    startFieldJob("Spraying", "North Meadow");
    storeInput("Glyphosate", "SPRAY");
    OperationInputModel locked = data().getOperationInput("Glyphosate");
    locked.setLocked(true);
    data().saveOperationInput(locked);
    click(map, R.id.fakeSelectFields);
    Activity inputs = open(InputsActivity.class);
    click(inputs, R.id.pesticidesBtn);
    Activity pesticides = open(PesticideInputsActivity.class);
    RecyclerView current = pesticides.findViewById(R.id.listInputs);
    await(() -> row(current, R.id.titleLbl, "Glyphosate") != null);
    click(row(current, R.id.titleLbl, "Glyphosate"));
    onScreen(open(ProInputLockedActivity.class).findViewById(R.id.upgradeBtn));
  }

  /** An input of the farm, stored as the sync stores one (its uuid its name). */
  private void storeInput(String name, String type) {
    OperationInputModel input = new OperationInputModel();
    input.setUuid(name);
    input.setName(name);
    input.setInputType(type);
    input.setInputUnit("l");
    input.setFarmUuid(farmUuid());
    input.setArchived(false);
    data().saveOperationInput(input);
  }
}
