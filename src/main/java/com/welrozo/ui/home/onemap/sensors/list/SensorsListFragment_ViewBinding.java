/*
 * Connects the fragment's annotated view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id through ButterKnife's findRequired helpers, which fail
 * with an exception when a view is missing or has the wrong type. unbind nulls the four fields and
 * the target reference.
 */
package com.welrozo.ui.home.onemap.sensors.list;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class SensorsListFragment_ViewBinding implements Unbinder {
  private SensorsListFragment target;

  public SensorsListFragment_ViewBinding(SensorsListFragment target, View source) {
    this.target = target;

    target.mAddManualSensorBtn = Utils.findRequiredViewAsType(source, R.id.addManualSensorBtn, "field 'mAddManualSensorBtn'", FrameLayout.class);
    target.mListViewContainer = Utils.findRequiredViewAsType(source, R.id.listViewContainer, "field 'mListViewContainer'", FrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", RecyclerView.class);
    // The progress bar is kept as a plain View, so no type check is needed.
    target.mProgress = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgress'");
  }

  @Override
  public void unbind() {
    SensorsListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddManualSensorBtn = null;
    target.mListViewContainer = null;
    target.mListView = null;
    target.mProgress = null;
  }
}
