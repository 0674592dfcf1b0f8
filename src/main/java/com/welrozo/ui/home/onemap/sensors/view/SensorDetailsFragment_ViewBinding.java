/*
 * Assigns the fragment's @BindView fields from the inflated layout and clears them again under
 * ButterKnife's Unbinder contract. The constructor looks up each id in source; findRequiredView
 * and findRequiredViewAsType fail when an id is absent or has the wrong view type. Toolbar views
 * such as the delete icon are not bound here.
 */
package com.welrozo.ui.home.onemap.sensors.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SensorDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SensorDetailsFragment target;

  public SensorDetailsFragment_ViewBinding(SensorDetailsFragment target, View source) {
    this.target = target;

    target.mFitMapBoundsBtn = Utils.findRequiredView(source, R.id.fitMapBoundsBtn, "field 'mFitMapBoundsBtn'");
    target.mIbCurrentLocation = Utils.findRequiredViewAsType(source, R.id.locateMeBtn, "field 'mIbCurrentLocation'", ImageButton.class);
    target.mPbCurrentLocationProgress = Utils.findRequiredViewAsType(source, R.id.locateMeProgress, "field 'mPbCurrentLocationProgress'", ProgressBar.class);
    target.mTvSensorName = Utils.findRequiredViewAsType(source, R.id.tv_sensor_name, "field 'mTvSensorName'", TextView.class);
    target.mLayoutContent = Utils.findRequiredView(source, R.id.content, "field 'mLayoutContent'");
    target.mSlidingPanel = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSlidingPanel'", SlidingUpPanelLayout.class);
    target.mViewGroupHistoryLayout = Utils.findRequiredViewAsType(source, R.id.historyLayout, "field 'mViewGroupHistoryLayout'", ViewGroup.class);
    target.mPbInitialLoading = Utils.findRequiredView(source, R.id.initial_progress_bar, "field 'mPbInitialLoading'");
    target.mBtAddReading = Utils.findRequiredViewAsType(source, R.id.btn_add_reading, "field 'mBtAddReading'", Button.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history_list, "field 'mRvHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SensorDetailsFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, which is why the fragment checks, for example,
    // mPbInitialLoading before using it.
    target.mFitMapBoundsBtn = null;
    target.mIbCurrentLocation = null;
    target.mPbCurrentLocationProgress = null;
    target.mTvSensorName = null;
    target.mLayoutContent = null;
    target.mSlidingPanel = null;
    target.mViewGroupHistoryLayout = null;
    target.mPbInitialLoading = null;
    target.mBtAddReading = null;
    target.mRvHistory = null;
  }
}
