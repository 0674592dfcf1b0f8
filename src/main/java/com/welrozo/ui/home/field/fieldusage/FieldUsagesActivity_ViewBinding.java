/*
 * Looks up each view that FieldUsagesActivity binds by its resource id and stores it in the
 * matching field; unbind clears every field again.
 */
package com.welrozo.ui.home.field.fieldusage;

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

public class FieldUsagesActivity_ViewBinding implements Unbinder {
  private FieldUsagesActivity target;

  public FieldUsagesActivity_ViewBinding(FieldUsagesActivity target, View source) {
    this.target = target;

    // The coordinator layout is looked up as optional, so it is null when the layout lacks that
    // id. All other views are required and throw when missing.
    target.mCoordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_far_right_bttn, "field 'mSaveBtn'", ToolbarButton.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_field_usages, "field 'mRecyclerView'", RecyclerView.class);
    // The add button and empty state are bound as plain Views, since the activity only listens for
    // clicks on one and sets the visibility of the other.
    target.mAddBtn = Utils.findRequiredView(source, R.id.fab_add_new_field_usage, "field 'mAddBtn'");
    target.mEmptyState = Utils.findRequiredView(source, R.id.emptyState, "field 'mEmptyState'");
  }

  @Override
  public void unbind() {
    FieldUsagesActivity target = this.target;
    // A binding can be undone only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released after unbinding.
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
