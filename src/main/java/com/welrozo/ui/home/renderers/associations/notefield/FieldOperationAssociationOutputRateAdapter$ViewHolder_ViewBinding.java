/*
 * Binds the read-only field row's views and resolves the checkbox colour from the row's context.
 * Four text views are required and fail loudly if the layout lacks them. The usage icon,
 * completion tick and completion summary are optional lookups that leave the field null when
 * absent. The content panel uses a plain findViewById, so it can be null too. This is why
 * ViewHolder.render null-checks these four views. unbind nulls the view fields but leaves the
 * colour list set.
 */
package com.welrozo.ui.home.renderers.associations.notefield;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldOperationAssociationOutputRateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FieldOperationAssociationOutputRateAdapter.ViewHolder target;

  public FieldOperationAssociationOutputRateAdapter$ViewHolder_ViewBinding(FieldOperationAssociationOutputRateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Unlike the other lookups, a missing contentPanel is not an error; the field just stays null.
    target.mContentPanel = source.findViewById(R.id.contentPanel);
    target.mUsageView = Utils.findOptionalViewAsType(source, R.id.iv_field_usage_icon, "field 'mUsageView'", ImageView.class);
    target.mFieldName = Utils.findRequiredViewAsType(source, R.id.fieldName, "field 'mFieldName'", TextView.class);
    target.mWorkAreaField = Utils.findRequiredViewAsType(source, R.id.workAreaField, "field 'mWorkAreaField'", TextView.class);
    target.mRateField = Utils.findRequiredViewAsType(source, R.id.rateField, "field 'mRateField'", TextView.class);
    target.mTotalField = Utils.findRequiredViewAsType(source, R.id.totalField, "field 'mTotalField'", TextView.class);
    target.mCompleteTick = Utils.findOptionalViewAsType(source, R.id.completeTick, "field 'mCompleteTick'", CheckBox.class);
    target.mCompleteSummary = Utils.findOptionalViewAsType(source, R.id.completeSummary, "field 'mCompleteSummary'", TextView.class);
    // The colour comes from the view's own context, so it follows that context's theme.
    Context context = source.getContext();
    target.mCheckboxColor = ContextCompat.getColorStateList(context, R.color.checkbox_color);
  }

  @Override
  public void unbind() {
    FieldOperationAssociationOutputRateAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPanel = null;
    target.mUsageView = null;
    target.mFieldName = null;
    target.mWorkAreaField = null;
    target.mRateField = null;
    target.mTotalField = null;
    target.mCompleteTick = null;
    target.mCompleteSummary = null;
  }
}
