/*
 * Butter Knife binding for the field row. It binds the base views first, then finds the content
 * panel and colour icon in the inflated row. unbind clears the holder's two fields, then the base
 * ones. A second unbind throws IllegalStateException because target is already null.
 */
package com.welrozo.ui.home.renderers.associations.fieldsubfield;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter$ViewHolderField_ViewBinding;

public class FieldSubfieldAssociationInfoAdapter$ViewHolderField_ViewBinding extends ShapeAdapter$ViewHolderField_ViewBinding {
  private FieldSubfieldAssociationInfoAdapter$ViewHolderField target;

  public FieldSubfieldAssociationInfoAdapter$ViewHolderField_ViewBinding(FieldSubfieldAssociationInfoAdapter$ViewHolderField target, View source) {
    // The base binding runs first so the inherited view fields are set before this row's own.
    super(target, source);

    this.target = target;

    target.mContentPanel = Utils.findRequiredView(source, R.id.contentPanel, "field 'mContentPanel'");
    target.mFieldUsageColor = Utils.findRequiredViewAsType(source, R.id.colorIcon, "field 'mFieldUsageColor'", ImageView.class);
  }

  @Override
  public void unbind() {
    FieldSubfieldAssociationInfoAdapter$ViewHolderField target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPanel = null;
    target.mFieldUsageColor = null;

    // The parent's fields are cleared after this class's, which reverses the binding order.
    super.unbind();
  }
}
