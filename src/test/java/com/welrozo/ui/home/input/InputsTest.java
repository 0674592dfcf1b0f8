package com.welrozo.ui.home.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.R;
import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.ui.home.onemap.operations.FieldJobSteps;

import org.junit.Test;

/**
 * Job 11: from a new field job the user adds an input: creates it (name, type, unit), it is stored
 * and listed, and its rate set on the rate screen comes back to the job with the total worked out.
 */
public class InputsTest extends FieldJobSteps {

  @Test
  public void createsAnInputAndSetsItsRate() throws Exception {
    startFieldJob("Spraying", "North Meadow");
    click(map, R.id.fakeSelectFields);
    Activity inputs = start(awaitNextStarted());
    click(inputs, R.id.addBtn);
    Activity create = start(awaitNextStarted());
    ((EditText) create.findViewById(R.id.inputName)).setText("Glyphosate 360");
    ((Spinner) create.findViewById(R.id.typeSpinner)).setSelection(2);
    ((Spinner) create.findViewById(R.id.unitSpinner)).setSelection(1);
    idle();
    click(create, R.id.toolbar_far_right_bttn);
    await(create::isFinishing);
    returnResult(inputs, create);

    OperationInputModel stored = null;
    for (OperationInputModel input : data().listOperationInputsByFarm(farmUuid())) {
      stored = "Glyphosate 360".equals(input.getName()) ? input : stored;
    }
    assertNotNull(stored);
    assertEquals("SPRAY", stored.getInputType());
    await(() -> row(inputs.findViewById(R.id.listInputs), R.id.titleLbl, "Glyphosate 360") != null);

    Activity rate = start(awaitNextStarted());
    ((EditText) rate.findViewById(R.id.rateField)).setText("2.5");
    click(rate, R.id.setRateBtn);
    await(rate::isFinishing);
    returnResult(inputs, rate);
    returnResult(map, inputs);
    RecyclerView rates = map.findViewById(R.id.inputRates);
    await(() -> row(rates, R.id.titleLbl, "Glyphosate 360") != null);
    // the total is the rate over the field's worked area (the triangle's 19.14 ha)
    assertEquals("2.5", ((TextView) row(rates, R.id.titleLbl, "Glyphosate 360").findViewById(R.id.rateLbl)).getText().toString());
    assertEquals("47.842 kg", ((TextView) row(rates, R.id.titleLbl, "Glyphosate 360").findViewById(R.id.totalLbl)).getText().toString());
    OperationRecordingModel recording = data().listOperationRecordingsForFarm(farmUuid()).get(0);
    assertEquals(stored.getUuid(), recording.getOperationInputUUID());
    assertEquals(2.5, recording.getRateHa(), 1e-6);
  }
}
