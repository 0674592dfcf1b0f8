/*
 * Looks up the drawer view's six subviews by id from a source view, stores them in the view's
 * fields, and sets them all to null on unbind. Every lookup is required, so a layout that lacks
 * any of these ids makes the constructor throw rather than leave a field null.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.account.AccountNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.pro.UpgradeNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.teamtrack.TeamTrackNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.walkthrough.WalkthroughNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.options.OptionsNavigationDrawerView;

public class NavigationDrawerView_ViewBinding implements Unbinder {
  private NavigationDrawerView target;

  public NavigationDrawerView_ViewBinding(NavigationDrawerView target, View source) {
    this.target = target;

    // These ids must match the @BindView ids in NavigationDrawerView. The order of the lookups
    // does not matter, because each one only reads source and writes its own field.
    target.mAccountHeaderView = Utils.findRequiredViewAsType(source, R.id.account_header, "field 'mAccountHeaderView'", AccountNavigationDrawerHeaderView.class);
    target.mUpgradeHeaderView = Utils.findRequiredViewAsType(source, R.id.upgrade_header, "field 'mUpgradeHeaderView'", UpgradeNavigationDrawerHeaderView.class);
    target.mWalkThroughHeaderView = Utils.findRequiredViewAsType(source, R.id.walkthrough_header, "field 'mWalkThroughHeaderView'", WalkthroughNavigationDrawerHeaderView.class);
    target.mLocationSharingHeaderView = Utils.findRequiredViewAsType(source, R.id.location_sharing_header, "field 'mLocationSharingHeaderView'", TeamTrackNavigationDrawerHeaderView.class);
    target.mOptionsNavigationDrawerView = Utils.findRequiredViewAsType(source, R.id.options, "field 'mOptionsNavigationDrawerView'", OptionsNavigationDrawerView.class);
    target.mScrollParent = Utils.findRequiredViewAsType(source, R.id.menu_scroll_parent, "field 'mScrollParent'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    NavigationDrawerView target = this.target;
    // Guards against unbinding twice: after the first call this.target is null, so a repeat call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the references to the subviews, so the view's getters return null
    // afterwards.
    target.mAccountHeaderView = null;
    target.mUpgradeHeaderView = null;
    target.mWalkThroughHeaderView = null;
    target.mLocationSharingHeaderView = null;
    target.mOptionsNavigationDrawerView = null;
    target.mScrollParent = null;
  }
}
