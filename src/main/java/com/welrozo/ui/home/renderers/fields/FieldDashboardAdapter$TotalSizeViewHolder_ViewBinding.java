/*
 * Finds the one area label of the total row by id, assigns it to the holder's mInfoAreaLbl, and
 * sets it back to null on unbind.
 */
package com.welrozo.ui.home.renderers.fields;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldDashboardAdapter$TotalSizeViewHolder_ViewBinding implements Unbinder {
  private FieldDashboardAdapter$TotalSizeViewHolder target;

  public FieldDashboardAdapter$TotalSizeViewHolder_ViewBinding(
      FieldDashboardAdapter$TotalSizeViewHolder target, View source) {
    this.target = target;

    target.mInfoAreaLbl = Utils.findRequiredViewAsType(source, R.id.infoAreaLbl, "field 'mInfoAreaLbl'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldDashboardAdapter$TotalSizeViewHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoAreaLbl = null;
  }
}
