/*
 * Finds the title label and expand arrow in a header row and assigns them to a ParentViewHolder.
 * Unbinding clears them once; a repeated call throws IllegalStateException.
 */
package com.welrozo.ui.home.renderers.fields.usage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldUsageAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  private FieldUsageAdapter$ParentViewHolder holder;

  public FieldUsageAdapter$ParentViewHolder_ViewBinding(FieldUsageAdapter$ParentViewHolder holder,
      View view) {
    this.holder = holder;

    holder.mTitleLbl = Utils.findRequiredViewAsType(view, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);
    // Only presence is checked for the arrow, because it is stored as a plain View.
    holder.mExpandArrow = Utils.findRequiredView(view, R.id.expandArrow, "field 'mExpandArrow'");
  }

  @Override
  public void unbind() {
    FieldUsageAdapter$ParentViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the holder first makes any later unbind call fail at the guard.
    this.holder = null;

    holder.mTitleLbl = null;
    holder.mExpandArrow = null;
  }
}
