/*
 * Looks up the two views of the archived header by id and assigns them to the holder's fields,
 * then drops them again on unbind.
 */
package com.welrozo.ui.home.renderers.fields;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldDashboardAdapter$ArchivedViewHolder_ViewBinding implements Unbinder {
  private FieldDashboardAdapter$ArchivedViewHolder target;

  public FieldDashboardAdapter$ArchivedViewHolder_ViewBinding(
      FieldDashboardAdapter$ArchivedViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.feature_type_title, "field 'mTitle'", TextView.class);
    target.mExpandArrow = Utils.findRequiredView(source, R.id.expandArrow, "field 'mExpandArrow'");
  }

  @Override
  public void unbind() {
    FieldDashboardAdapter$ArchivedViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mExpandArrow = null;
  }
}
