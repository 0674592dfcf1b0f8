/*
 * View binder for OperationInputAdapter.ChildViewHolder. It assigns the holder's seven view fields
 * from the item_operation_input row when constructed and nulls them on unbind. Views used only for
 * visibility, clicks or backgrounds are bound as plain View, while text and image views are looked
 * up with a class check.
 */
package com.welrozo.ui.home.renderers.inputs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class OperationInputAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private OperationInputAdapter.ChildViewHolder holder;

  public OperationInputAdapter$ChildViewHolder_ViewBinding(OperationInputAdapter.ChildViewHolder target, View source) {
    this.holder = target;

    // Plain View lookup: the holder only sets its background and click listener.
    target.mContentPanel = Utils.findRequiredView(source, R.id.contentPanel, "field 'mContentPanel'");
    target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);
    target.mTypeLbl = Utils.findRequiredViewAsType(source, R.id.typeLbl, "field 'mTypeLbl'", TextView.class);
    target.mMenuIcn = Utils.findRequiredViewAsType(source, R.id.menuIcn, "field 'mMenuIcn'", ImageView.class);
    // Lock and database icons are only shown or hidden, so no class check is needed.
    target.mLockIcn = Utils.findRequiredView(source, R.id.lockIcn, "field 'mLockIcn'");
    target.mDbIcn = Utils.findRequiredView(source, R.id.dbIcn, "field 'mDbIcn'");
    target.mLblNutrients = Utils.findRequiredViewAsType(source, R.id.lblNutrients, "field 'mLblNutrients'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationInputAdapter.ChildViewHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder reference first makes any later unbind throw instead of touching the
    // holder again.
    this.holder = null;

    target.mContentPanel = null;
    target.mTitleLbl = null;
    target.mTypeLbl = null;
    target.mMenuIcn = null;
    target.mLockIcn = null;
    target.mDbIcn = null;
    target.mLblNutrients = null;
  }
}
