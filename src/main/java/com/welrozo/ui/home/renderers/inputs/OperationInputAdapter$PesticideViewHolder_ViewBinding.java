/*
 * View binder for OperationInputAdapter.PesticideViewHolder. It assigns the holder's view fields
 * from the pesticide row when constructed and nulls them on unbind. It differs from the child
 * binder in one field: instead of a nutrient TextView it binds the nutrients frame, a LinearLayout
 * that the holder hides.
 */
package com.welrozo.ui.home.renderers.inputs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class OperationInputAdapter$PesticideViewHolder_ViewBinding implements Unbinder {
  private OperationInputAdapter.PesticideViewHolder holder;

  public OperationInputAdapter$PesticideViewHolder_ViewBinding(
      OperationInputAdapter.PesticideViewHolder target, View source) {
    this.holder = target;

    // Plain View lookups here only require the id to exist in the row.
    target.mContentPanel = Utils.findRequiredView(source, R.id.contentPanel, "field 'mContentPanel'");
    target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);
    target.mTypeLbl = Utils.findRequiredViewAsType(source, R.id.typeLbl, "field 'mTypeLbl'", TextView.class);
    target.mMenuIcn = Utils.findRequiredViewAsType(source, R.id.menuIcn, "field 'mMenuIcn'", ImageView.class);
    target.mLockIcn = Utils.findRequiredView(source, R.id.lockIcn, "field 'mLockIcn'");
    target.mDbIcn = Utils.findRequiredView(source, R.id.dbIcn, "field 'mDbIcn'");
    // A missing lblNutrientsFrame, or a view there that is not a LinearLayout, makes this
    // constructor throw.
    target.labelNutrientsFrame = Utils.findRequiredViewAsType(source, R.id.lblNutrientsFrame, "field 'labelNutrientsFrame'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperationInputAdapter.PesticideViewHolder target = this.holder;
    // A second unbind throws because the holder was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.mContentPanel = null;
    target.mTitleLbl = null;
    target.mTypeLbl = null;
    target.mMenuIcn = null;
    target.mLockIcn = null;
    target.mDbIcn = null;
    target.labelNutrientsFrame = null;
  }
}
