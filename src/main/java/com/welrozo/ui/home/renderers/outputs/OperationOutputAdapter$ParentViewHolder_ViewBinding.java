/*
 * Binds a ParentViewHolder's title label and expand arrow from the header row view, and releases
 * both references on unbind.
 */
package com.welrozo.ui.home.renderers.outputs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class OperationOutputAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  private OperationOutputAdapter.ParentViewHolder target;

  public OperationOutputAdapter$ParentViewHolder_ViewBinding(OperationOutputAdapter.ParentViewHolder target,
      View source) {
    this.target = target;

    target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);
    // The arrow is held as a plain View because the holder only rotates it.
    target.mExpandArrow = Utils.findRequiredView(source, R.id.expandArrow, "field 'mExpandArrow'");
  }

  @Override
  public void unbind() {
    OperationOutputAdapter.ParentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.mTitleLbl = null;
    target.mExpandArrow = null;
  }
}
