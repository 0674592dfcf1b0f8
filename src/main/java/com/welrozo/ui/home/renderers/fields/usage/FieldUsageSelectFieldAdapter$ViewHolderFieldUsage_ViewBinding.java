/*
 * Attaches the colour icon and title label of a field-usage row to a ViewHolderFieldUsage by view
 * id. Each lookup fails with the field's name if the view is missing or has the wrong type.
 * Unbinding nulls both fields, and a second unbind throws.
 */
package com.welrozo.ui.home.renderers.fields.usage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldUsageSelectFieldAdapter$ViewHolderFieldUsage_ViewBinding implements Unbinder {
  private FieldUsageSelectFieldAdapter$ViewHolderFieldUsage holder;

  public FieldUsageSelectFieldAdapter$ViewHolderFieldUsage_ViewBinding(FieldUsageSelectFieldAdapter$ViewHolderFieldUsage holder,
      View view) {
    this.holder = holder;

    holder.mColorIcon = Utils.findRequiredViewAsType(view, R.id.colorIcon, "field 'mColorIcon'", ImageView.class);
    holder.mTitleLbl = Utils.findRequiredViewAsType(view, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldUsageSelectFieldAdapter$ViewHolderFieldUsage holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so a repeated call is caught by the
    // guard.
    this.holder = null;

    holder.mColorIcon = null;
    holder.mTitleLbl = null;
  }
}
