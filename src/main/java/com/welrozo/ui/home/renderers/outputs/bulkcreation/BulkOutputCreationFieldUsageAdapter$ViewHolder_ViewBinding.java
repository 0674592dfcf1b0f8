/*
 * Finds the checkbox, usage image, usage name label and unit spinner in a field-usage row and
 * stores them in the holder. Unbind clears all four and the holder reference.
 */
package com.welrozo.ui.home.renderers.outputs.bulkcreation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class BulkOutputCreationFieldUsageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BulkOutputCreationFieldUsageAdapter$ViewHolder target;

  public BulkOutputCreationFieldUsageAdapter$ViewHolder_ViewBinding(
      BulkOutputCreationFieldUsageAdapter$ViewHolder target, View source) {
    this.target = target;

    // Each lookup also checks the widget class, so an id on a different widget type fails at bind
    // time rather than at first use.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.usageImage = Utils.findRequiredViewAsType(source, R.id.usageImg, "field 'usageImage'", ImageView.class);
    target.usageName = Utils.findRequiredViewAsType(source, R.id.usageNameLbl, "field 'usageName'", TextView.class);
    target.unitSpinner = Utils.findRequiredViewAsType(source, R.id.unitSpinner, "field 'unitSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    BulkOutputCreationFieldUsageAdapter$ViewHolder target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.usageImage = null;
    target.usageName = null;
    target.unitSpinner = null;
  }
}
