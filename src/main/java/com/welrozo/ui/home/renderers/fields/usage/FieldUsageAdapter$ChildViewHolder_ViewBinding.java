/*
 * Wires a ChildViewHolder to its row by finding each view by id and assigning it to the matching
 * field. Unbinding nulls those fields and cannot be repeated.
 */
package com.welrozo.ui.home.renderers.fields.usage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldUsageAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private FieldUsageAdapter$ChildViewHolder holder;

  public FieldUsageAdapter$ChildViewHolder_ViewBinding(FieldUsageAdapter$ChildViewHolder holder,
      View view) {
    this.holder = holder;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has the wrong type.
    holder.rootLayout = Utils.findRequiredViewAsType(view, R.id.feature_type_container, "field 'rootLayout'", LinearLayout.class);
    holder.featureTypeColor = Utils.findRequiredViewAsType(view, R.id.feature_type_color, "field 'featureTypeColor'", ImageView.class);
    holder.featureTypeTitle = Utils.findRequiredViewAsType(view, R.id.feature_type_title, "field 'featureTypeTitle'", TextView.class);
    holder.mIvFeatureTypeCheckIndicator = Utils.findRequiredViewAsType(view, R.id.feature_type_checked, "field 'mIvFeatureTypeCheckIndicator'", ImageView.class);
    // The arrow is typed as a plain View, so it only needs to be present, with no type check.
    holder.mFeatureTypeArrow = Utils.findRequiredView(view, R.id.feature_type_arrow, "field 'mFeatureTypeArrow'");
  }

  @Override
  public void unbind() {
    FieldUsageAdapter$ChildViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared before the fields, so a second unbind hits the guard above
    // and throws.
    this.holder = null;

    holder.rootLayout = null;
    holder.featureTypeColor = null;
    holder.featureTypeTitle = null;
    holder.mIvFeatureTypeCheckIndicator = null;
    holder.mFeatureTypeArrow = null;
  }
}
