/*
 * Looks up the container, value label and selection indicator of a value picker row, all required,
 * and stores them on the holder. unbind releases them once and throws if called again.
 */
package com.welrozo.ui.home.renderers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class ValuePickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ValuePickerAdapter$ViewHolder target;

  /**
   * Takes the raw holder type, so this one binding class serves holders of any item type T.
   */
  public ValuePickerAdapter$ViewHolder_ViewBinding(ValuePickerAdapter$ViewHolder target,
      View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mValueLbl = Utils.findRequiredViewAsType(source, R.id.valueLbl, "field 'mValueLbl'", TextView.class);
    target.mValueSelectedIndicator = Utils.findRequiredViewAsType(source, R.id.valueSelectedIndicator, "field 'mValueSelectedIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    ValuePickerAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mValueLbl = null;
    target.mValueSelectedIndicator = null;
  }
}
