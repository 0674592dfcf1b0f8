/*
 * View binder for OperationInputAdapter.ParentViewHolder, setting the title label and expand arrow
 * from the group header view and clearing both on unbind.
 */
package com.welrozo.ui.home.renderers.inputs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class OperationInputAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  private OperationInputAdapter.ParentViewHolder holder;

  public OperationInputAdapter$ParentViewHolder_ViewBinding(OperationInputAdapter.ParentViewHolder target,
      View source) {
    this.holder = target;

    target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);
    // Bound as plain View because the holder only rotates it with an ObjectAnimator.
    target.mExpandArrow = Utils.findRequiredView(source, R.id.expandArrow, "field 'mExpandArrow'");
  }

  @Override
  public void unbind() {
    OperationInputAdapter.ParentViewHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.mTitleLbl = null;
    target.mExpandArrow = null;
  }
}
