package com.welrozo.ui.home.onemap.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welrozo.R;
import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.ui.home.input.InputsActivity;
import com.welrozo.ui.home.input.rate.InputRateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

/**
 * Job 10: from the main map the user builds a field job - type, a field, one of the farm's inputs
 * at a rate, a name - and saves it: the job is stored with its field and input rate, and its
 * details page opens.
 */
public class FieldJobTest extends FieldJobSteps {

  @Test
  public void savesAFieldJobWithAFieldAndAnInput() throws Exception {
    startFieldJob("Fertilising", "North Meadow");
    OperationInputModel urea = new OperationInputModel();
    urea.setUuid(UUID.randomUUID().toString());
    urea.setFarmUuid(farmUuid());
    urea.setName("Urea 46");
    urea.setInputType("FERTILIZER");
    urea.setInputUnit("kg");
    urea.setArchived(false);
    data().saveOperationInputs(urea);

    click(map, R.id.fakeSelectFields);
    Activity inputs = open(InputsActivity.class);
    await(() -> row(inputs.findViewById(R.id.listInputs), R.id.titleLbl, "Urea 46") != null);
    row(inputs.findViewById(R.id.listInputs), R.id.titleLbl, "Urea 46").findViewById(R.id.contentPanel).performClick();
    ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, 0); // "Record Urea 46"
    idle();
    Activity rate = open(InputRateActivity.class);
    ((EditText) rate.findViewById(R.id.rateField)).setText("120");
    click(rate, R.id.setRateBtn);
    await(rate::isFinishing);
    returnResult(inputs, rate);
    returnResult(map, inputs);
    ((EditText) map.findViewById(R.id.marker_name_edit_text)).setText("Spring top dressing");
    idle();
    click(map, R.id.toolbar_far_right_bttn);
    await(() -> page("OperationDetailsFragment") != null
        && "Spring top dressing".contentEquals(((TextView) page("OperationDetailsFragment").findViewById(R.id.titleField)).getText()));

    OperationRecordingModel recording = recordingOf(urea.getUuid());
    OperationModel job = (OperationModel) data().getNoteOrOperation(recording.getOperationUUID());
    assertEquals("Spring top dressing", job.getNote());
    assertEquals("FERTILISING", job.getType());
    assertEquals("north-meadow", data().listOperationFieldsByNote(job.getUuid()).get(0).getFieldUuid());
    assertEquals(120, recording.getRateHa(), 1e-6);
  }

  /** Inputs wait for a field; on a farm without fields the form says so instead of opening the field picker. */
  @Test
  public void inputsWaitForAFieldAndAFarmWithoutFieldsIsTold() throws Exception {
    map = openMainMap();
    newFieldJob("Spraying");
    assertFalse(map.findViewById(R.id.fakeSelectFields).isEnabled());
    click(map, R.id.select_fields_button);
    await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    assertEquals(app().getString(R.string.create_task_error_no_fields),
        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    assertNull(page("FieldSelectorFragment"));
  }
}
