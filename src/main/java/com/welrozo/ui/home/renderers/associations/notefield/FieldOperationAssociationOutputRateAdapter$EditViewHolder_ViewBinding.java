/*
 * Binds the editable row's extra views and connects its delete button, on top of the bindings
 * inherited from the read-only row. The constructor calls super first, so the shared fields are in
 * place. It then looks up seven required views and the delete button. A click on that button runs
 * EditViewHolder.onClickDelete. unbind releases everything in the opposite order: it clears the
 * fields set here, detaches the click listener, and only then lets the parent clear its own
 * fields.
 */
package com.welrozo.ui.home.renderers.associations.notefield;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldOperationAssociationOutputRateAdapter$EditViewHolder_ViewBinding extends FieldOperationAssociationOutputRateAdapter$ViewHolder_ViewBinding {
  /**
   * Kept only until unbind; null here marks the bindings as already cleared.
   */
  private FieldOperationAssociationOutputRateAdapter.EditViewHolder target;

  private View deleteBtnView;

  public FieldOperationAssociationOutputRateAdapter$EditViewHolder_ViewBinding(final FieldOperationAssociationOutputRateAdapter.EditViewHolder target, View source) {
    // The parent binding must run first so the inherited fields such as mRateField exist before
    // this row uses them.
    super(target, source);

    this.target = target;

    // Required lookups fail with an exception naming the field when the layout lacks the id, so
    // the edit layout must contain every one of these views.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.mWorkAreaUnit = Utils.findRequiredViewAsType(source, R.id.workAreaUnit, "field 'mWorkAreaUnit'", TextView.class);
    target.mWorkAreaLbl = Utils.findRequiredViewAsType(source, R.id.workAreaLbl, "field 'mWorkAreaLbl'", TextView.class);
    target.mYieldLbl = Utils.findRequiredViewAsType(source, R.id.yieldLbl, "field 'mYieldLbl'", TextView.class);
    target.mRateLbl = Utils.findRequiredViewAsType(source, R.id.rateLbl, "field 'mRateLbl'", TextView.class);
    target.mRateUnit = Utils.findRequiredViewAsType(source, R.id.rateUnit, "field 'mRateUnit'", TextView.class);
    target.mTotalUnit = Utils.findRequiredViewAsType(source, R.id.totalUnit, "field 'mTotalUnit'", TextView.class);
    target.mFieldArea = Utils.findRequiredViewAsType(source, R.id.fieldArea, "field 'mFieldArea'", TextView.class);
    deleteBtnView = Utils.findRequiredView(source, R.id.deleteBtn, "method 'onClickDelete'");
    // The debouncing listener drops repeated taps in quick succession, so a double tap asks the
    // listener to delete the row only once.
    deleteBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
  }

  @Override
  public void unbind() {
    FieldOperationAssociationOutputRateAdapter.EditViewHolder target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mWorkAreaUnit = null;
    target.mWorkAreaLbl = null;
    target.mYieldLbl = null;
    target.mRateLbl = null;
    target.mRateUnit = null;
    target.mTotalUnit = null;
    target.mFieldArea = null;

    // Detaching the listener keeps the button from holding the holder after the bindings are
    // released.
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;

    // The parent is cleared last, mirroring the constructor order.
    super.unbind();
  }
}
