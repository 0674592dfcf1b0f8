/*
 * Connects the name, size and delete views of a ShapeAdapter$ViewHolderField to its fields and
 * nulls them in unbind. Only the delete button may be missing from the layout.
 */
package com.welrozo.ui.home.renderers.shapes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class ShapeAdapter$ViewHolderField_ViewBinding implements Unbinder {
  private ShapeAdapter$ViewHolderField target;

  @UiThread
  public ShapeAdapter$ViewHolderField_ViewBinding(ShapeAdapter$ViewHolderField target,
      View source) {
    this.target = target;

    target.mFieldName = Utils.findRequiredViewAsType(source, R.id.fieldName, "field 'mFieldName'", TextView.class);
    target.mFieldSize = Utils.findRequiredViewAsType(source, R.id.fieldSize, "field 'mFieldSize'", TextView.class);
    // Because this lookup is optional, mBttnDelete can be null, which matches the @Nullable field
    // and the holder's null checks.
    target.mBttnDelete = Utils.findOptionalViewAsType(source, R.id.bttnDelete, "field 'mBttnDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShapeAdapter$ViewHolderField target = this.target;
    // Clearing target first makes any repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFieldName = null;
    target.mFieldSize = null;
    target.mBttnDelete = null;
  }
}
