/*
 * Looks up each of the activity's bound views by id in the given root and stores it in the
 * matching field, then sets them all back to null on unbind. Every view except the coordinator
 * layout is required, so a missing id fails at binding time with the quoted field name in the
 * message.
 */
package com.welrozo.ui.home.featuretype;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.ToolbarButton;

public class FeatureTypesActivity_ViewBinding implements Unbinder {
  private FeatureTypesActivity target;

  public FeatureTypesActivity_ViewBinding(FeatureTypesActivity target, View source) {
    this.target = target;

    // Optional: stays null when the layout has no coordinator_layout, and getSnackbarAnchor then
    // returns null.
    target.mCoordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_far_right_bttn, "field 'mSaveBtn'", ToolbarButton.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_feature_types, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddBtn = Utils.findRequiredView(source, R.id.fab_add_new_feature_type, "field 'mAddBtn'");
    target.mEmptyState = Utils.findRequiredView(source, R.id.emptyState, "field 'mEmptyState'");
  }

  @Override
  public void unbind() {
    FeatureTypesActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mToolbar = null;
    target.mTvToolbarTitle = null;
    target.mSaveBtn = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mAddBtn = null;
    target.mEmptyState = null;
  }
}
