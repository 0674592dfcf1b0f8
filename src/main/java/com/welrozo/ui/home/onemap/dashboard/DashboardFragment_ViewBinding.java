/*
 * Butter Knife view binding for DashboardFragment. The constructor looks up each required child of
 * the source view by resource id and stores it in the matching fragment field, casting it where a
 * type is given. unbind() nulls every one of those fields and detaches the target, so the binding
 * can be cleared only once.
 */
package com.welrozo.ui.home.onemap.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.tabbar.BaseTabBar;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view has the wrong
    // class, and the quoted field name appears in that error.
    target.mDashboardPanelContainer = Utils.findRequiredViewAsType(source, R.id.dashboardPanelContainer, "field 'mDashboardPanelContainer'", ViewGroup.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'mTabBar'", BaseTabBar.class);
    // These are bound as plain View with no cast, so any view class in the layout is accepted.
    target.mNewNoteBtn = Utils.findRequiredView(source, R.id.newNoteBtn, "field 'mNewNoteBtn'");
    target.mMapShortcutsBtn = Utils.findRequiredView(source, R.id.mapShortcutsBtn, "field 'mMapShortcutsBtn'");
    target.mFitMapBoundsBtn = Utils.findRequiredViewAsType(source, R.id.fitMapBoundsBtn, "field 'mFitMapBoundsBtn'", ImageButton.class);
    target.mIbCurrentLocation = Utils.findRequiredViewAsType(source, R.id.locateMeBtn, "field 'mIbCurrentLocation'", ImageButton.class);
    target.mPbCurrentLocationProgress = Utils.findRequiredViewAsType(source, R.id.locateMeProgress, "field 'mPbCurrentLocationProgress'", ProgressBar.class);
    target.mNdviLegendView = Utils.findRequiredView(source, R.id.ndviLegendView, "field 'mNdviLegendView'");
    target.updateDialog = Utils.findRequiredViewAsType(source, R.id.layout_update_dialog, "field 'updateDialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so later calls see the binding as
    // spent.
    this.target = null;

    target.mDashboardPanelContainer = null;
    target.mTabBar = null;
    target.mNewNoteBtn = null;
    target.mMapShortcutsBtn = null;
    target.mFitMapBoundsBtn = null;
    target.mIbCurrentLocation = null;
    target.mPbCurrentLocationProgress = null;
    target.mNdviLegendView = null;
    target.updateDialog = null;
  }
}
