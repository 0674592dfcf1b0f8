/*
 * View binder that sets the holder's one inputName label from the row view and clears it on
 * unbind.
 */
package com.welrozo.ui.home.renderers.inputs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class OperationInputFieldHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OperationInputFieldHistoryAdapter$ViewHolder holder;

  public OperationInputFieldHistoryAdapter$ViewHolder_ViewBinding(
      OperationInputFieldHistoryAdapter$ViewHolder target, View source) {
    this.holder = target;

    // Throws if the row has no inputName TextView.
    target.mInputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'mInputName'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationInputFieldHistoryAdapter$ViewHolder target = this.holder;
    // Only one unbind is allowed; a later call finds the holder already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.mInputName = null;
  }
}
