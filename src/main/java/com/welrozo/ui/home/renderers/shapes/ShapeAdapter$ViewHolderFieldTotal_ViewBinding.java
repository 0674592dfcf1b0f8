/*
 * Connects the size view of a ShapeAdapter$ViewHolderFieldTotal to its field, and clears it so the
 * holder stops referencing the view.
 */
package com.welrozo.ui.home.renderers.shapes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class ShapeAdapter$ViewHolderFieldTotal_ViewBinding implements Unbinder {
  private ShapeAdapter$ViewHolderFieldTotal target;

  @UiThread
  public ShapeAdapter$ViewHolderFieldTotal_ViewBinding(ShapeAdapter$ViewHolderFieldTotal target,
      View source) {
    this.target = target;

    // This lookup is required, so a layout without a TextView fieldSize fails here, and the quoted
    // name appears in the error.
    target.mFieldSize = Utils.findRequiredViewAsType(source, R.id.fieldSize, "field 'mFieldSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShapeAdapter$ViewHolderFieldTotal target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFieldSize = null;
  }
}
