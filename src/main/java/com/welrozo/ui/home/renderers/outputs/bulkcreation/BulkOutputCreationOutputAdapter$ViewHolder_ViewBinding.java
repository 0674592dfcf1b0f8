/*
 * Finds the output name field and the unit spinner in a created-output row and stores them in the
 * holder. Unbind clears both fields and the holder reference.
 */
package com.welrozo.ui.home.renderers.outputs.bulkcreation;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class BulkOutputCreationOutputAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BulkOutputCreationOutputAdapter$ViewHolder target;

  public BulkOutputCreationOutputAdapter$ViewHolder_ViewBinding(
      BulkOutputCreationOutputAdapter$ViewHolder target, View source) {
    this.target = target;

    // The lookup fails at bind time if outputName is missing from the layout or is not an
    // EditText.
    target.usageName = Utils.findRequiredViewAsType(source, R.id.outputName, "field 'usageName'", EditText.class);
    target.unitSpinner = Utils.findRequiredViewAsType(source, R.id.unitSpinner, "field 'unitSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    BulkOutputCreationOutputAdapter$ViewHolder target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usageName = null;
    target.unitSpinner = null;
  }
}
