/*
 * Connects the fields of an operation input rate row holder to views in a row's view tree. The
 * constructor looks up each view by id and assigns it to the holder. unbind clears the same fields
 * and succeeds only once.
 */
package com.welrozo.ui.home.renderers.inputs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class OperationInputRateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OperationInputRateAdapter.ViewHolder holder;

  public OperationInputRateAdapter$ViewHolder_ViewBinding(OperationInputRateAdapter.ViewHolder target, View source) {
    this.holder = target;

    // A required lookup throws when the id is absent from the source tree, and the message names
    // the field that could not be bound.
    target.mContentPanel = Utils.findRequiredView(source, R.id.contentPanel, "field 'mContentPanel'");
    target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);
    // An optional lookup assigns null instead of failing when the layout has no view with this id.
    target.mTypeLbl = Utils.findOptionalViewAsType(source, R.id.typeLbl, "field 'mTypeLbl'", TextView.class);
    target.mRateLbl = Utils.findOptionalViewAsType(source, R.id.rateLbl, "field 'mRateLbl'", TextView.class);
    target.mTotalLbl = Utils.findOptionalViewAsType(source, R.id.totalLbl, "field 'mTotalLbl'", TextView.class);
    target.mRegNumberLabel = Utils.findOptionalViewAsType(source, R.id.labelRegistrationNumber, "field 'mRegNumberLabel'", TextView.class);
    target.btnMenu = Utils.findOptionalViewAsType(source, R.id.btnMenu, "field 'btnMenu'", ImageView.class);
    target.rowTwo = Utils.findOptionalViewAsType(source, R.id.input_rate_row_two, "field 'rowTwo'", LinearLayout.class);
    target.nutrientFrame = Utils.findOptionalViewAsType(source, R.id.frame_nutrients, "field 'nutrientFrame'", LinearLayout.class);
    target.micronutrientFrame = Utils.findOptionalViewAsType(source, R.id.frame_micronutrients, "field 'micronutrientFrame'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperationInputRateAdapter.ViewHolder target = this.holder;
    // A second unbind finds the holder reference already cleared and throws, so each binding is
    // released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, which marks this binding as spent.
    this.holder = null;

    target.mContentPanel = null;
    target.mTitleLbl = null;
    target.mTypeLbl = null;
    target.mRateLbl = null;
    target.mTotalLbl = null;
    target.mRegNumberLabel = null;
    target.btnMenu = null;
    target.rowTwo = null;
    target.nutrientFrame = null;
    target.micronutrientFrame = null;
  }
}
