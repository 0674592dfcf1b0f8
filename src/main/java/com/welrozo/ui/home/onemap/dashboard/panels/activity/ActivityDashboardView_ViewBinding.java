/*
 * Butter Knife view binding for ActivityDashboardView. The constructor finds the filter button,
 * the list container, the RecyclerView and the progress view by id and stores them in the view's
 * fields. unbind() nulls them and detaches the target once.
 */
package com.welrozo.ui.home.onemap.dashboard.panels.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class ActivityDashboardView_ViewBinding implements Unbinder {
  private ActivityDashboardView target;

  public ActivityDashboardView_ViewBinding(ActivityDashboardView target, View source) {
    this.target = target;

    target.mFilterBtn = Utils.findRequiredViewAsType(source, R.id.filterBtn, "field 'mFilterBtn'", Button.class);
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.listViewContainer, "field 'mListContainer'", FrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", RecyclerView.class);
    // The progress view is bound as a plain View with no cast, so any view class in the layout
    // fits.
    target.mProgressBar = Utils.findRequiredView(source, R.id.initial_progress_bar, "field 'mProgressBar'");
  }

  @Override
  public void unbind() {
    ActivityDashboardView target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterBtn = null;
    target.mListContainer = null;
    target.mListView = null;
    target.mProgressBar = null;
  }
}
