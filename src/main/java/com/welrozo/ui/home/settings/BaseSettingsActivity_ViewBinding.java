/*
 * Looks up the toolbar and coordinator layout as optional views, so a layout without either id
 * leaves that field null instead of failing. That is why setupToolbar checks mToolbar for null.
 * unbind clears both fields and may run only once.
 */
package com.welrozo.ui.home.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class BaseSettingsActivity_ViewBinding implements Unbinder {
  private BaseSettingsActivity target;

  public BaseSettingsActivity_ViewBinding(BaseSettingsActivity target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseSettingsActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.mToolbar = null;
  }
}
