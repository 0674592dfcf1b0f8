/*
 * Binds the totals row's two text views: the fieldSize id fills mTotalRate and the workArea id
 * fills mTotal, both as required views. unbind nulls both fields and throws IllegalStateException
 * if it is called a second time.
 */
package com.welrozo.ui.home.renderers.associations.notefield;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldOperationAssociationOutputRateAdapter$ViewHolderTotal_ViewBinding implements Unbinder {
  private FieldOperationAssociationOutputRateAdapter.ViewHolderTotal target;

  public FieldOperationAssociationOutputRateAdapter$ViewHolderTotal_ViewBinding(FieldOperationAssociationOutputRateAdapter.ViewHolderTotal target, View source) {
    this.target = target;

    target.mTotalRate = Utils.findRequiredViewAsType(source, R.id.fieldSize, "field 'mTotalRate'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.workArea, "field 'mTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldOperationAssociationOutputRateAdapter.ViewHolderTotal target = this.target;
    // The null target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalRate = null;
    target.mTotal = null;
  }
}
