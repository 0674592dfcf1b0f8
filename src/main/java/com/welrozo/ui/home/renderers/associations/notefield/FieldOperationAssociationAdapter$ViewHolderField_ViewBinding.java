/*
 * Butter Knife binding for the operation field row. After the base binding, it finds the content
 * panel, usage icon, work area, completion checkbox and weather summary. It also loads the
 * checkbox colour state list from the row's resources. unbind nulls those five views, leaves the
 * colour list in place, then clears the base binding. A second unbind throws
 * IllegalStateException.
 */
package com.welrozo.ui.home.renderers.associations.notefield;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter$ViewHolderField_ViewBinding;

import androidx.core.content.ContextCompat;

public class FieldOperationAssociationAdapter$ViewHolderField_ViewBinding extends ShapeAdapter$ViewHolderField_ViewBinding {
  private FieldOperationAssociationAdapter$ViewHolderField target;

  public FieldOperationAssociationAdapter$ViewHolderField_ViewBinding(FieldOperationAssociationAdapter$ViewHolderField target,
      View source) {
    // The base views are bound first so the inherited fields are ready before this row's own.
    super(target, source);

    this.target = target;

    target.mContentPanel = Utils.findRequiredView(source, R.id.contentPanel, "field 'mContentPanel'");
    target.mFieldUsageColor = Utils.findRequiredViewAsType(source, R.id.iv_field_usage_icon, "field 'mFieldUsageColor'", ImageView.class);
    target.mWorkArea = Utils.findRequiredViewAsType(source, R.id.workArea, "field 'mWorkArea'", TextView.class);
    target.mCompleteTick = Utils.findRequiredViewAsType(source, R.id.completeTick, "field 'mCompleteTick'", CheckBox.class);
    target.mWeatherSummary = Utils.findRequiredViewAsType(source, R.id.weatherSummary, "field 'mWeatherSummary'", TextView.class);
    // The colour list is resolved through the row view's context, so it follows that context's
    // theme.
    Context context = source.getContext();
    target.mCheckboxColor = ContextCompat.getColorStateList(context, R.color.checkbox_color);
  }

  @Override
  public void unbind() {
    FieldOperationAssociationAdapter$ViewHolderField target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentPanel = null;
    target.mFieldUsageColor = null;
    target.mWorkArea = null;
    target.mCompleteTick = null;
    target.mWeatherSummary = null;

    // The parent's fields are cleared last, reversing the binding order.
    super.unbind();
  }
}
