/*
 * Assigns the four views of the usage header layout to the parent holder's fields by id and clears
 * them on unbind. Every lookup is required, so a layout missing any of these ids fails at bind
 * time with a message naming the field.
 */
package com.welrozo.ui.home.renderers.fields;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldDashboardAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  private FieldDashboardAdapter$ParentViewHolder target;

  public FieldDashboardAdapter$ParentViewHolder_ViewBinding(
      FieldDashboardAdapter$ParentViewHolder target, View source) {
    this.target = target;

    target.mFieldUsageTitle = Utils.findRequiredViewAsType(source, R.id.feature_type_title, "field 'mFieldUsageTitle'", TextView.class);
    target.mFieldUsageColor = Utils.findRequiredViewAsType(source, R.id.feature_type_color, "field 'mFieldUsageColor'", ImageView.class);
    target.mExpandArrow = Utils.findRequiredView(source, R.id.expandArrow, "field 'mExpandArrow'");
    target.mFieldUsageSummary = Utils.findRequiredViewAsType(source, R.id.feature_type_summary, "field 'mFieldUsageSummary'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldDashboardAdapter$ParentViewHolder target = this.target;
    // target is nulled before the fields, so only the first unbind succeeds and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFieldUsageTitle = null;
    target.mFieldUsageColor = null;
    target.mExpandArrow = null;
    target.mFieldUsageSummary = null;
  }
}
