/*
 * Butter Knife binding for the operation total row. After the base binding, it finds the work area
 * label. unbind nulls that label, then clears the base binding, and a second unbind throws
 * IllegalStateException.
 */
package com.welrozo.ui.home.renderers.associations.notefield;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter$ViewHolderFieldTotal_ViewBinding;

public class FieldOperationAssociationAdapter$ViewHolderTotal_ViewBinding extends ShapeAdapter$ViewHolderFieldTotal_ViewBinding {
  private FieldOperationAssociationAdapter$ViewHolderTotal target;

  public FieldOperationAssociationAdapter$ViewHolderTotal_ViewBinding(FieldOperationAssociationAdapter$ViewHolderTotal target,
      View source) {
    // The base fields are bound first, so the inherited total views exist before the work area
    // label is added.
    super(target, source);

    this.target = target;

    target.mWorkArea = Utils.findRequiredViewAsType(source, R.id.workArea, "field 'mWorkArea'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldOperationAssociationAdapter$ViewHolderTotal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkArea = null;

    super.unbind();
  }
}
