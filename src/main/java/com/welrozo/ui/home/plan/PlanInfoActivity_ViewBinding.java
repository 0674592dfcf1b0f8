/*
 * Butter Knife binding that looks up the activity's views in the source view and stores them in
 * its fields. unbind clears them again.
 */
package com.welrozo.ui.home.plan;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

@SuppressWarnings("all")
public class PlanInfoActivity_ViewBinding implements Unbinder {
  private PlanInfoActivity target;

  public PlanInfoActivity_ViewBinding(PlanInfoActivity target, View source) {
    this.target = target;

    // Only the coordinator layout is optional. The other three lookups fail when their id is
    // missing or the view has the wrong type.
    target.mCoordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", WebView.class);
  }

  @Override
  public void unbind() {
    PlanInfoActivity target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mToolbar = null;
    target.mTvToolbarTitle = null;
    target.container = null;
  }
}
