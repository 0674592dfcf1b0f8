/*
 * Binding for the abstract operator rate holder. Construction looks up the required content panel
 * view without storing it anywhere. unbind throws IllegalStateException on every call.
 */
package com.welrozo.ui.home.renderers.inputs.operator;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class OperationInputRateWithTotalAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OperationInputRateWithTotalAdapter$ViewHolder_ViewBinding(OperationInputRateWithTotalAdapter$ViewHolder target, View source) {
    Utils.findRequiredView(source, R.id.contentPanel, "field 'mContentPanel'");
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
