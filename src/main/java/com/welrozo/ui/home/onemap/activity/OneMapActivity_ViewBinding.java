/*
 * Binds the activity's layout views into its fields when built from a root view, and clears those
 * fields again in unbind. The constructor must run before any of these fields is used, and unbind
 * works only once per binding.
 */
package com.welrozo.ui.home.onemap.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.NavigationDrawerView;
import com.welrozo.ui.home.onemap.activity.pager.NonSwipeableViewPager;

public class OneMapActivity_ViewBinding implements Unbinder {
  private OneMapActivity target;

  public OneMapActivity_ViewBinding(OneMapActivity target, View source) {
    this.target = target;

    // This lookup is optional, so a layout without coordinator_layout leaves the field null
    // instead of failing, and code using it must check for null. The four lookups below are
    // required and throw when their view is missing.
    target.coordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mVpOneMapFragments = Utils.findRequiredViewAsType(source, R.id.vp_one_map_fragments, "field 'mVpOneMapFragments'", NonSwipeableViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNavigationDrawer = Utils.findRequiredViewAsType(source, R.id.navigation_drawer, "field 'mNavigationDrawer'", DrawerLayout.class);
    target.mNavigationDrawerView = Utils.findRequiredViewAsType(source, R.id.navigation_menu_view, "field 'mNavigationDrawerView'", NavigationDrawerView.class);
  }

  @Override
  public void unbind() {
    OneMapActivity target = this.target;
    // A second unbind on the same binding throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.mVpOneMapFragments = null;
    target.mToolbar = null;
    target.mNavigationDrawer = null;
    target.mNavigationDrawerView = null;
  }
}
