package com.welrozo.ui.home.output;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.welrozo.R;
import com.welrozo.data.model.note.operation.OperationOutputModel;
import com.welrozo.ui.home.output.create.CreateOutputActivity;
import com.welrozo.ui.home.onemap.operations.FieldJobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 12: on a saved harvest job's details the user opens the outputs, creates one (name, unit):
 * it is stored on the farm and becomes the job's output.
 */
public class OutputsTest extends FieldJobSteps {

  @Test
  public void createsAnOutputForAHarvest() throws Exception {
    startFieldJob("Harvesting", "North Meadow");
    ((EditText) map.findViewById(R.id.marker_name_edit_text)).setText("Wheat harvest");
    idle();
    click(map, R.id.toolbar_far_right_bttn);
    // no yields yet: the form asks whether to record them now ("no, later" saves)
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    await(() -> page("OperationDetailsFragment") != null);
    page("OperationDetailsFragment").findViewById(R.id.outputsPanel).performClick();
    Activity outputs = open(OutputsActivity.class);
    click(outputs, R.id.addBtn);
    Activity create = open(CreateOutputActivity.class);
    ((EditText) create.findViewById(R.id.outputName)).setText("Winter wheat");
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
  }
}
