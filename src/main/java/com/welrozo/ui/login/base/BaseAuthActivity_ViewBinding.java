/*
 * Attaches the layout's parentLayout view to a BaseAuthActivity and detaches it again in unbind,
 * which may run only once per binding.
 */
package com.welrozo.ui.login.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class BaseAuthActivity_ViewBinding implements Unbinder {
  private BaseAuthActivity target;

  public BaseAuthActivity_ViewBinding(BaseAuthActivity target, View source) {
    this.target = target;

    // When the id is absent from source, findRequiredView fails with this description, so a layout
    // without parentLayout cannot be bound.
    target.parentLayout = Utils.findRequiredView(source, R.id.parentLayout, "field 'parentLayout'");
  }

  @Override
  public void unbind() {
    BaseAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
  }
}
