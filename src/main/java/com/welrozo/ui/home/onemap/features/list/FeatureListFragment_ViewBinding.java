/*
 * Binds FeatureListFragment's four view fields to views found by id in the given root, and clears
 * them again on unbind. Utils.findRequiredView and findRequiredViewAsType throw when an id is
 * missing or the view has another type, so a layout without one of these ids fails at binding time
 * rather than later.
 */
package com.welrozo.ui.home.onemap.features.list;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FeatureListFragment_ViewBinding implements Unbinder {
  private FeatureListFragment target;

  public FeatureListFragment_ViewBinding(FeatureListFragment target, View source) {
    this.target = target;

    target.mAddNewFeatureLayout = Utils.findRequiredView(source, R.id.addNewFeatureLayout, "field 'mAddNewFeatureLayout'");
    target.mListViewContainer = Utils.findRequiredViewAsType(source, R.id.listViewContainer, "field 'mListViewContainer'", FrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", RecyclerView.class);
    target.mInitialProgressBar = Utils.findRequiredView(source, R.id.initial_progress_bar, "field 'mInitialProgressBar'");
  }

  @Override
  public void unbind() {
    FeatureListFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddNewFeatureLayout = null;
    target.mListViewContainer = null;
    target.mListView = null;
    target.mInitialProgressBar = null;
  }
}
