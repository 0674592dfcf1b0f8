/*
 * Looks up the five views that a ChildViewHolder needs in the given row view and stores them in
 * its fields. Unbind then clears those fields and the holder reference, so the holder no longer
 * reaches the row's views.
 */
package com.welrozo.ui.home.renderers.outputs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class OperationOutputAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private OperationOutputAdapter.ChildViewHolder target;

  public OperationOutputAdapter$ChildViewHolder_ViewBinding(OperationOutputAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws, naming the field, when the id is absent from the layout, so a row
    // layout missing any of these ids fails at bind time.
    target.mContentPanel = Utils.findRequiredView(source, R.id.contentPanel, "field 'mContentPanel'");
    target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);
    target.mTypeLbl = Utils.findRequiredViewAsType(source, R.id.typeLbl, "field 'mTypeLbl'", TextView.class);
    target.mMenuIcn = Utils.findRequiredViewAsType(source, R.id.menuIcn, "field 'mMenuIcn'", ImageView.class);
    target.mLockIcn = Utils.findRequiredView(source, R.id.lockIcn, "field 'mLockIcn'");
  }

  @Override
  public void unbind() {
    OperationOutputAdapter.ChildViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here: each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPanel = null;
    target.mTitleLbl = null;
    target.mTypeLbl = null;
    target.mMenuIcn = null;
    target.mLockIcn = null;
  }
}
