package com.welrozo.ui.home.onemap.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welrozo.R;
import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.note.operation.OperationOutputModel;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.ui.home.input.InputsActivity;
import com.welrozo.ui.home.input.rate.InputRateActivity;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.onemap.operator.OperatorViewActivity;
import com.welrozo.ui.home.output.OutputsActivity;
import com.welrozo.ui.home.pickers.operationtype.OperationTypePickerActivity;
import com.welrozo.ui.home.settings.general.GeneralSettingsActivity;
import com.welrozo.ui.home.tags.UserTagsActivity;

import org.joda.time.DateTime;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * From the main map the user builds a field job - type, two fields, one of the farm's
 * inputs at a rate, a name, a due date and a person of the team - and saves it: the job is stored
 * with its fields, input rate, date and tagged person, and its details page opens.
 */
public class FieldJobTest extends FieldJobSteps {

  @Test
  public void savesAFieldJobWithTwoFieldsAnInputADateAndAPerson() throws Exception {
    JsonObject sam = SERVER.state().createAccount("sam@welrozo.test", "tractor-7", "Sam", "Driver");
    SERVER.state().addMember(SERVER.state().farmsOf(SERVER.state().account(EMAIL)).get(0).get("uuid").getAsString(), sam, "EDITOR", false);
    startFieldJob("Fertilising", "North Meadow", "South Meadow");
    // the form's field rows: each field's name, area and worked area side by side; the type's icon labelled
    View north = row(map.findViewById(R.id.inputs), R.id.fieldName, "North Meadow");
    assertEquals(top(north.findViewById(R.id.fieldName)), top(north.findViewById(R.id.fieldSize)));
    assertEquals(top(north.findViewById(R.id.fieldName)), top(north.findViewById(R.id.workArea)));
    for (int area : new int[] {R.id.fieldSize, R.id.workArea}) assertTrue(((TextView) north.findViewById(area)).getText().toString().endsWith(" ha")); // with their unit
    assertEquals(app().getString(R.string.operation_details_type_select), map.findViewById(R.id.atIcon).getContentDescription());
    OperationInputModel urea = recordInput("Urea 46", "FERTILIZER", "kg", "120");
    ((EditText) map.findViewById(R.id.marker_name_edit_text)).setText("Spring top dressing");
    idle();
    click(map, R.id.due_date_container); // date, then time
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    date.updateDate(2027, 2, 15);
    click(date.getButton(DialogInterface.BUTTON_POSITIVE));
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(9, 30);
    click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    click(map, R.id.teams_container);
    Activity tags = open(UserTagsActivity.class);
    RecyclerView team = tags.findViewById(R.id.rv_users);
    await(() -> row(team, R.id.user_name, "Sam Driver") != null); // the creator is tagged already
    click(row(team, R.id.user_name, "Sam Driver").findViewById(R.id.user_container));
    click(tags, R.id.btn_save);
    await(tags::isFinishing);
    returnResult(map, tags);
    await(() -> ((RecyclerView) map.findViewById(R.id.teams_recycler_view)).getAdapter().getItemCount() == 2);
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> page("OperationDetailsFragment") != null
        && "Spring top dressing".contentEquals(((TextView) page("OperationDetailsFragment").findViewById(R.id.titleField)).getText()));
    onScreen(page("OperationDetailsFragment").findViewById(R.id.titleField));

    OperationRecordingModel recording = recordingOf(urea.getUuid());
    OperationModel job = (OperationModel) data().getNoteOrOperation(recording.getOperationUUID());
    assertEquals("Spring top dressing", job.getNote());
    assertEquals("FERTILISING", job.getType());
    Set<String> fields = new HashSet<>();
    data().listOperationFieldsByNote(job.getUuid()).forEach(field -> fields.add(field.getFieldUuid()));
    assertEquals(new HashSet<>(Arrays.asList("north-meadow", "south-meadow")), fields);
    assertEquals(120, recording.getRateHa(), 1e-6);
    DateTime due = new DateTime(job.getDueDate());
    assertEquals("2027-03-15 09:30", due.toString("yyyy-MM-dd HH:mm"));
    assertTrue(job.getTaggedUserIds().contains(sam.get("id").getAsInt()));
  }

  /**
   * Edit rate on an input the job form lists (two fields, 38.27 ha): the rate screen shows the job's area and the
   * total; a total typed there works out the rate, which the job keeps. Edit rate on the saved job's page shows the area too.
   */
  @Test
  public void editRateShowsTheJobsAreaAndKeepsATypedTotal() throws Exception {
    startFieldJob("Spraying", "North Meadow", "South Meadow");
    OperationInputModel spray = recordInput("Glyphosate", "SPRAY", "l", "9.5506");
    await(() -> row(map.findViewById(R.id.inputRates), R.id.titleLbl, "Glyphosate") != null);
    click(row(map.findViewById(R.id.inputRates), R.id.titleLbl, "Glyphosate").findViewById(R.id.contentPanel));
    pickFromSheet(R.string.operation_details_input_rate_edit);
    Activity edit = open(InputRateActivity.class);
    TextView total = edit.findViewById(R.id.totalField);
    await(() -> !total.getText().toString().isEmpty() && Math.abs(Double.parseDouble(total.getText().toString()) - 365.5) < 0.01);
    assertEquals("38.27", onScreen((TextView) edit.findViewById(R.id.setRateAreaField)).getText().toString());
    click(edit, R.id.totalField);
    onScreen(total).setText("402");
    idle();
    assertEquals(402 / 38.27, Double.parseDouble(onScreen((TextView) edit.findViewById(R.id.rateField)).getText().toString()), 1e-4);
    click(edit, R.id.setRateBtn);
    await(edit::isFinishing);
    returnResult(map, edit);
    await(() -> Math.abs(recordingOf(spray.getUuid()).getRateHa() - 402 / 38.27) < 1e-4);
    saveAndOpenDetails("Spraying"); // and on the saved job's page
    expandDetails();
    RecyclerView rates = page("OperationDetailsFragment").findViewById(R.id.inputsList);
    await(() -> row(rates, R.id.titleLbl, "Glyphosate") != null);
    click(row(rates, R.id.titleLbl, "Glyphosate").findViewById(R.id.contentPanel));
    pickFromSheet(R.string.operation_details_input_rate_edit);
    Activity again = open(InputRateActivity.class);
    await(() -> "38.27".contentEquals(((TextView) again.findViewById(R.id.setRateAreaField)).getText()));
    onScreen(again.findViewById(R.id.setRateAreaField));
  }

  /**
   * On the saved job's details page its type is changed in the type picker and the job is marked
   * done (stored with the new type); the operator view of its field shows it done and who did it
   * (as text, a dropdown once edited), and the temperature and wind speed edited there are stored as such.
   */
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // the dropdowns' arrow backgrounds read as drawn
  @Test
  public void marksTheJobDoneAndTheOperatorViewShowsItDone() throws Exception {
    JsonObject sam = SERVER.state().createAccount("sam@welrozo.test", "tractor-7", "Sam", "Driver");
    SERVER.state().addMember(SERVER.state().farmsOf(SERVER.state().account(EMAIL)).get(0).get("uuid").getAsString(), sam, "EDITOR", false);
    startFieldJob("Drilling", "North Meadow");
    String jobUuid = saveAndOpenDetails("Spring drilling");
    expandDetails();
    click(page("OperationDetailsFragment").findViewById(R.id.layoutType)); // its type, changed in the type picker
    Activity types = open(OperationTypePickerActivity.class);
    RecyclerView values = types.findViewById(R.id.recycler);
    await(() -> row(values, R.id.valueLbl, "Spraying") != null);
    click(row(values, R.id.valueLbl, "Spraying").findViewById(R.id.container));
    click(types, R.id.toolbar_far_right_bttn);
    await(types::isFinishing);
    returnResult(map, types);
    await(() -> "Spraying".contentEquals(((TextView) page("OperationDetailsFragment").findViewById(R.id.typeLbl)).getText()));
    onScreen(page("OperationDetailsFragment").findViewById(R.id.typeLbl));
    click(page("OperationDetailsFragment").findViewById(R.id.completeTickAll));
    await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnSave) != null);
    Dialog complete = ShadowDialog.getLatestDialog();
    View temperature = complete.findViewById(R.id.temperature);
    int unit = top(complete.findViewById(R.id.lblTemp)); // beside its box
    assertTrue(unit > top(temperature) && unit < top(temperature) + temperature.getHeight());
    click(complete.findViewById(R.id.valStartedDate)); // the started date, picked: date, then time
    ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2020, 2, 14);
    click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    click(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    assertTrue(((TextView) onScreen(complete.findViewById(R.id.valStartedDate))).getText().toString().startsWith("14/03/2020"));
    click(complete.findViewById(R.id.btnSave)); // done today, by the signed-in user
    await(() -> "DONE".equals(data().getNoteOrOperation(jobUuid).getStatus()));
    assertEquals("SPRAYING", ((OperationModel) data().getNoteOrOperation(jobUuid)).getType());
    assertTrue(data().getOperationField(jobUuid, "north-meadow").isCompleted());
    // the done job's page: titled with the job's title, its tabs side by side, no blank Mark done, and still its count
    View details = page("OperationDetailsFragment");
    assertEquals("Spring drilling", onScreen((TextView) map.findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).getText().toString());
    assertEquals(top(tab(details.findViewById(R.id.tabBar), 0).findViewById(R.id.view_tabbar_item_text_title)),
        top(tab(details.findViewById(R.id.tabBar), 1).findViewById(R.id.view_tabbar_item_text_title)));
    assertFalse(details.findViewById(R.id.completeTaskBtn).isShown());
    await(() -> "1/1".contentEquals(((TextView) details.findViewById(R.id.completeSummary)).getText()));
    onScreen(details.findViewById(R.id.completeSummary));

    Activity operator = openOperatorView();
    assertEquals("North Meadow", onScreen((TextView) operator.findViewById(R.id.fieldNameValue)).getText().toString());
    assertEquals(View.GONE, operator.findViewById(R.id.btnComplete).getVisibility());
    assertFalse(onScreen((TextView) operator.findViewById(R.id.completedDateValue)).getText().toString().isEmpty());
    onScreen(operator.findViewById(R.id.weatherValue));
    assertFalse(operator.findViewById(R.id.weatherEdit).isShown()); // its boxes only once edited
    assertEquals(app().getString(R.string.job_not_recorded), onScreen((TextView) operator.findViewById(R.id.tempValue)).getHint().toString());
    Spinner completer = operator.findViewById(R.id.completedByEdit); // who completed it reads as text, picked only once edited
    assertEquals(SERVER.state().account(EMAIL).get("firstName").getAsString() + " " + SERVER.state().account(EMAIL).get("lastName").getAsString(),
        ((TextView) onScreen(completer).getSelectedView()).getText().toString());
    assertFalse(completer.isEnabled());
    String completedBy = ((TextView) completer.getSelectedView()).getText().toString();
    click(operator, R.id.toolbar_edit); // another picked, then Edit left by its back arrow: the stored one shows again
    completer.setSelection(1 - completer.getSelectedItemPosition());
    idle();
    click(find(operator.findViewById(R.id.operatorViewToolbar), android.widget.ImageButton.class));
    idle();
    assertEquals(completedBy, ((TextView) onScreen(completer).getSelectedView()).getText().toString());
    click(operator, R.id.toolbar_edit); // the field's weather, edited there (one tap)
    assertTrue(onScreen(completer).isEnabled());
    // its boxes beside their units, and its dropdowns with room for their arrows
    assertEquals("°C", onScreen((TextView) operator.findViewById(R.id.tempUnit)).getText().toString());
    assertEquals("Km/h", onScreen((TextView) operator.findViewById(R.id.windSpeedUnit)).getText().toString());
    for (int dropdown : new int[] {R.id.weatherEdit, R.id.windDirectionEdit}) {
      Rect arrow = new Rect();
      assertTrue(onScreen(operator.findViewById(dropdown)).getBackground().getPadding(arrow) && arrow.right > 0);
    }
    View bar = operator.findViewById(R.id.operatorViewToolbar);
    TextView save = operator.findViewById(R.id.toolbar_far_right_bttn);
    assertEquals(top(bar) + bar.getHeight() / 2, top(save) + save.getTotalPaddingTop() + save.getLayout().getHeight() / 2, 3); // Save's text mid-toolbar
    onScreen((EditText) operator.findViewById(R.id.tempEdit)).setText("20");
    onScreen((EditText) operator.findViewById(R.id.windSpeedEdit)).setText("5");
    click(operator, R.id.toolbar_far_right_bttn);
    assertEquals(20f, data().getOperationField(jobUuid, "north-meadow").getTemperature(), 1e-6);
    assertEquals(5f, data().getOperationField(jobUuid, "north-meadow").getWindSpeed(), 1e-6);
  }

  /**
   * One of the job's two field rows ticked done on its details (its completion dialog saved as it
   * opens): that field is stored and sent done by the signed-in user, the other not; the job
   * stays to do and its details count 1/2 fields done.
   */
  @Test
  public void aFieldRowTickedDoneMakesTheJobPartlyDone() throws Exception {
    startFieldJob("Drilling", "North Meadow", "South Meadow");
    String jobUuid = saveAndOpenDetails("Autumn drilling");
    expandDetails();
    int syncs = syncRequests();
    click(row(page("OperationDetailsFragment").findViewById(R.id.fieldsList), R.id.fieldName, "North Meadow")
        .findViewById(R.id.completeTick));
    await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.valFieldName) != null);
    onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.temperature));
    assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.yieldEdit).isShown()); // a drilling records no yield
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSave));
    await(() -> syncRequests() > syncs); // the field's change stored, the sync asked for

    int me = SERVER.state().account(EMAIL).get("id").getAsInt();
    assertTrue(data().getOperationField(jobUuid, "north-meadow").isCompleted());
    assertEquals(me, (int) data().getOperationField(jobUuid, "north-meadow").getCompletedByUserId());
    assertFalse(data().getOperationField(jobUuid, "south-meadow").isCompleted());
    assertEquals("TODO", data().getNoteOrOperation(jobUuid).getStatus());
    await(() -> "1/2".contentEquals(((TextView) page("OperationDetailsFragment").findViewById(R.id.completeSummary)).getText()));
    onScreen(page("OperationDetailsFragment").findViewById(R.id.completeSummary));
    runStartedServices(); // the sync service sends the job's fields
    await(() -> SERVER.state().syncedEntities(farmUuid(), "operationField").stream()
        .anyMatch(field -> "north-meadow".equals(field.get("fieldUUID").getAsString()) && field.has("completedByUserId")));
  }

  /**
   * A field done at 12.2 °C reads 12.2 on its operator view, and an Edit there that changes only
   * the wind speed keeps 12.2 stored and shown.
   */
  @Test
  public void theOperatorViewReadsAndKeepsATemperatureAsTyped() throws Exception {
    startFieldJob("Drilling", "North Meadow");
    String jobUuid = completeNorthMeadow("Warm drilling", R.id.temperature, "12.2");
    Activity operator = openOperatorView();
    assertEquals("12.2", onScreen((TextView) operator.findViewById(R.id.tempValue)).getText().toString());
    click(operator, R.id.toolbar_edit);
    onScreen((EditText) operator.findViewById(R.id.windSpeedEdit)).setText("5");
    click(operator, R.id.toolbar_far_right_bttn);
    assertEquals(12.2f, data().getOperationField(jobUuid, "north-meadow").getTemperature(), 1e-6);
    assertEquals("12.2", onScreen((TextView) operator.findViewById(R.id.tempValue)).getText().toString());
  }

  /**
   * A field done at 9.7 km/h reads 9.7 in its row on the job's page; edited on its operator view
   * to 12.25 km/h, it reads 12.2 there (four characters).
   */
  @Test
  public void theJobsPageReadsAWindSpeedAsTyped() throws Exception {
    startFieldJob("Drilling", "North Meadow");
    completeNorthMeadow("Windy drilling", R.id.windSpeedEditText, "9.7");
    Supplier<TextView> summary = () -> row(page("OperationDetailsFragment").findViewById(R.id.fieldsList), R.id.fieldName, "North Meadow")
        .findViewById(R.id.weatherSummary);
    await(() -> summary.get().getText().toString().contains(" @ 9.7Km/h"));
    onScreen(summary.get());
    Activity operator = openOperatorView();
    click(operator, R.id.toolbar_edit);
    onScreen((EditText) operator.findViewById(R.id.windSpeedEdit)).setText("12.25");
    click(operator, R.id.toolbar_far_right_bttn);
    back(operator);
    await(() -> summary.get().getText().toString().contains(" @ 12.2Km/h"));
    onScreen(summary.get());
  }

  /**
   * With miles and Fahrenheit set on the account, a field done at 61.7 °F reads 61.7 on its
   * operator view, and an Edit there that changes only the wind to 12 mph keeps 16.5 °C stored
   * and reads 12 mph.
   */
  @Test
  public void theOperatorViewInMilesAndFahrenheitReadsAndKeepsTheWeatherAsTyped() throws Exception {
    String me = SERVER.state().account(EMAIL).get("id").getAsString();
    SERVER.state().records("preferences").put(me,
        json("{'userId':" + me + ",'lengthMeasurementUnits':'IMPERIAL','temperatureMeasurementUnit':'FAHRENHEIT'}"));
    startFieldJob("Drilling", "North Meadow");
    runFirstFullSync(); // the account's settings come in
    String jobUuid = completeNorthMeadow("Mild drilling", R.id.temperature, "61.7");
    Activity operator = openOperatorView();
    assertEquals("61.7", onScreen((TextView) operator.findViewById(R.id.tempValue)).getText().toString());
    click(operator, R.id.toolbar_edit);
    onScreen((EditText) operator.findViewById(R.id.windSpeedEdit)).setText("12");
    click(operator, R.id.toolbar_far_right_bttn);
    assertEquals(16.5f, data().getOperationField(jobUuid, "north-meadow").getTemperature(), 1e-6);
    assertEquals("12", onScreen((TextView) operator.findViewById(R.id.windSpeedValue)).getText().toString());
  }

  /**
   * A field done at 44.6 °F is stored at 6.9999995 °C; with the unit switched to Celsius in the
   * general settings, its operator view reads 7, as the job's page does.
   */
  @Test
  public void theOperatorViewInCelsiusReadsATemperatureDoneInFahrenheitRounded() throws Exception {
    String me = SERVER.state().account(EMAIL).get("id").getAsString();
    SERVER.state().records("preferences").put(me, json("{'userId':" + me + ",'temperatureMeasurementUnit':'FAHRENHEIT'}"));
    startFieldJob("Drilling", "North Meadow");
    runFirstFullSync(); // the account's settings come in
    completeNorthMeadow("Cool drilling", R.id.temperature, "44.6");
    clickInDrawer(map, R.id.menu_general_settings);
    Activity settings = open(GeneralSettingsActivity.class);
    click(row(settings.findViewById(R.id.recycler_view), android.R.id.title, "Temperature"));
    click(listRow(settings, app().getString(R.string.preferences_measurement_temperature_celsius)));
    back(settings);
    closeDrawer(map); // back on the dashboard (the job's page closed on the way to the drawer), its activity tab reopens the job
    click(tab(map.findViewById(R.id.tabBar), DashboardFragment.Tab.ACTIVITY.index()));
    await(() -> map.findViewById(R.id.clickableNote) != null);
    click(map, R.id.clickableNote);
    await(() -> page("OperationDetailsFragment") != null);
    expandDetails();
    assertEquals("7", onScreen((TextView) openOperatorView().findViewById(R.id.tempValue)).getText().toString());
  }

  /**
   * An output of the farm picked on a harvest's details (outputs panel) is stored as the job's
   * output and still shown when the user comes back to the page.
   */
  @Test
  public void anOutputPickedOnTheDetailsIsStored() throws Exception {
    String home = SERVER.state().farmsOf(SERVER.state().account(EMAIL)).get(0).get("uuid").getAsString();
    SERVER.state().farm(home).add("plan", json("{'uuid':'pro-plan','name':'pro','yieldRecording':true}")); // outputs are a plan's
    startFieldJob("Harvesting", "North Meadow");
    ((EditText) map.findViewById(R.id.marker_name_edit_text)).setText("Barley harvest");
    idle();
    click(map, R.id.toolbar_far_right_bttn);
    click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)); // yields later
    await(() -> page("OperationDetailsFragment") != null);
    skipHints(); // the page's walkthrough hint over it
    OperationOutputModel barley = new OperationOutputModel();
    barley.setUuid(UUID.randomUUID().toString());
    barley.setFarmUuid(farmUuid());
    barley.setName("Spring barley");
    barley.setUnit("t");
    barley.setArchived(false);
    data().saveOperationOutputs(barley); // the farm's output, there once the job is saved
    expandDetails();
    // a harvest's details show no Inputs, one Edit herd and no blank button (its boxes aside)
    List<String> buttons = shownButtons(page("OperationDetailsFragment"), new ArrayList<>());
    assertEquals(buttons.toString(), 1, Collections.frequency(buttons, "Edit herd"));
    assertFalse(buttons.toString(), buttons.contains("") || buttons.contains("Inputs"));
    click(page("OperationDetailsFragment").findViewById(R.id.outputsPanel));
    Activity outputs = open(OutputsActivity.class);
    RecyclerView list = outputs.findViewById(R.id.listOutputs);
    await(() -> row(list, R.id.titleLbl, "Spring barley") != null);
    click(row(list, R.id.titleLbl, "Spring barley").findViewById(R.id.contentPanel));
    await(outputs::isFinishing);
    returnResult(map, outputs);
    String jobUuid = data().listOperationFieldsForFarm(farmUuid()).get(0).getNoteUuid();
    await(() -> barley.getUuid().equals(((OperationModel) data().getNoteOrOperation(jobUuid)).getOperationOutputUUID()));
    leaveAndReturn(map);
    await(() -> ((TextView) page("OperationDetailsFragment").findViewById(R.id.outputName)).getText().toString().endsWith(" Spring barley"));
    onScreen(page("OperationDetailsFragment").findViewById(R.id.outputName));

    // the job's Complete all dialog offers no yield, which it would not save (nor a total from one field's area)
    click(page("OperationDetailsFragment").findViewById(R.id.completeTickAll));
    await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnSave) != null);
    onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.temperature));
    assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.panel_yield_input).isShown());
    back(map); // the field's operator view heads the harvest's area as the job's area
    Activity operator = openOperatorView();
    assertEquals(app().getString(R.string.job_area), onScreen((TextView) operator.findViewById(R.id.outputFieldUsageLbl)).getText().toString());
  }

  private static List<String> shownButtons(View view, List<String> texts) {
    if (view instanceof Button && !(view instanceof CompoundButton) && view.isShown()) texts.add(((Button) view).getText().toString());
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      shownButtons(((ViewGroup) view).getChildAt(i), texts);
    }
    return texts;
  }

  private int syncRequests() {
    return (int) Shadows.shadowOf(app()).getBroadcastIntents().stream()
        .filter(intent -> "com.welrozo.action_sync_related_entities".equals(intent.getAction())).count();
  }

  /** Inputs wait for a field; on a farm without fields the form says so instead of opening the field picker. */
  @Test
  public void inputsWaitForAFieldAndAFarmWithoutFieldsIsTold() throws Exception {
    map = openMainMap();
    newFieldJob("Spraying");
    // the type list closes on the pick: the name box follows the type row, no blank between
    View type = map.findViewById(R.id.layoutType);
    assertTrue(top(map.findViewById(R.id.marker_name_edit_text)) < top(type) + 2 * type.getHeight());
    // a spraying: one field button, no yield and no second box
    for (int hidden : new int[] {R.id.addFields, R.id.fakeDelete, R.id.title}) assertFalse(map.findViewById(hidden).isShown());
    assertFalse(map.findViewById(R.id.fakeSelectFields).isEnabled());
    click(map, R.id.select_fields_button);
    await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    assertEquals(app().getString(R.string.create_task_error_no_fields),
        onScreen((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    assertNull(page("FieldSelectorFragment"));
  }

  /** Back pressed as the new job's page opens, before its walkthrough hint comes up (250 ms later), leaves the page. */
  @Test
  public void anEarlyBackLeavesTheNewJobsPage() throws Exception {
    startFieldJob("Drilling", "North Meadow");
    ((EditText) map.findViewById(R.id.marker_name_edit_text)).setText("Early drilling");
    idle();
    click(map, R.id.toolbar_far_right_bttn);
    long end = System.currentTimeMillis() + 20000;
    while (page("OperationDetailsFragment") == null) { // the page's clock 10 ms a step
      assertTrue("timed out waiting for the page", System.currentTimeMillis() < end);
      Thread.sleep(10);
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
    back(map);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertNull(page("OperationDetailsFragment"));
  }

  /**
   * Names the job on its form, saves it and waits for its details page to list North Meadow; the page's walkthrough
   * hint on its fields (a list below the screen) shows on screen, and the user closes it with a tap there.
   */
  /** A farm input of this name, recorded on the job form from the inputs list at this rate, as a user does. */
  private OperationInputModel recordInput(String name, String type, String unit, String rateValue) throws Exception {
    OperationInputModel input = new OperationInputModel();
    input.setUuid(UUID.randomUUID().toString());
    input.setFarmUuid(farmUuid());
    input.setName(name);
    input.setInputType(type);
    input.setInputUnit(unit);
    input.setArchived(false);
    data().saveOperationInputs(input);
    click(map, R.id.fakeSelectFields);
    Activity inputs = open(InputsActivity.class);
    await(() -> row(inputs.findViewById(R.id.listInputs), R.id.titleLbl, name) != null);
    click(row(inputs.findViewById(R.id.listInputs), R.id.titleLbl, name).findViewById(R.id.contentPanel));
    click(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(0)); // "Record <name>"
    Activity rate = open(InputRateActivity.class);
    ((EditText) rate.findViewById(R.id.rateField)).setText(rateValue);
    click(rate, R.id.setRateBtn);
    await(rate::isFinishing);
    returnResult(inputs, rate);
    returnResult(map, inputs);
    return input;
  }

  private String saveAndOpenDetails(String name) throws InterruptedException {
    EditText title = onScreen((EditText) map.findViewById(R.id.marker_name_edit_text));
    assertEquals(app().getString(R.string.job_title_hint), title.getHint().toString());
    title.setText(name);
    idle();
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> page("OperationDetailsFragment") != null
        && row(page("OperationDetailsFragment").findViewById(R.id.fieldsList), R.id.fieldName, "North Meadow") != null);
    assertEquals(Collections.singletonList(app().getString(R.string.highlight_you_can_add_multiple_fields)), skipHints());
    return data().listOperationFieldsForFarm(farmUuid()).get(0).getNoteUuid();
  }

  /** Saves the job and on its page ticks North Meadow done with the value typed in the completion dialog's box. */
  private String completeNorthMeadow(String name, int box, String value) throws InterruptedException {
    String jobUuid = saveAndOpenDetails(name);
    expandDetails();
    click(row(page("OperationDetailsFragment").findViewById(R.id.fieldsList), R.id.fieldName, "North Meadow")
        .findViewById(R.id.completeTick));
    await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.valFieldName) != null);
    onScreen((EditText) ShadowDialog.getLatestDialog().findViewById(box)).setText(value);
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSave));
    await(() -> data().getOperationField(jobUuid, "north-meadow").isCompleted());
    return jobUuid;
  }

  /** From the job's page, the operator view of North Meadow. */
  private Activity openOperatorView() throws Exception {
    click(row(page("OperationDetailsFragment").findViewById(R.id.fieldsList), R.id.fieldName, "North Meadow")
        .findViewById(R.id.contentPanel));
    pickFromSheet(R.string.operator_view);
    idle();
    return open(OperatorViewActivity.class);
  }
}
