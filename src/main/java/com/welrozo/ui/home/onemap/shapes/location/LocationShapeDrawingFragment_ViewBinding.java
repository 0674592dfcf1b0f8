/*
 * Connects the fragment's view fields to views in its inflated layout and later clears them. The
 * constructor looks up each required id and fails with the quoted field name if a view is missing.
 * unbind sets the same eight fields back to null.
 */
package com.welrozo.ui.home.onemap.shapes.location;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class LocationShapeDrawingFragment_ViewBinding
  implements Unbinder
{
  private LocationShapeDrawingFragment fragment;
  
  public LocationShapeDrawingFragment_ViewBinding(LocationShapeDrawingFragment fragment, View source)
  {
    // The fragment reference is kept so that unbind can tell whether it has already run.
    this.fragment = fragment;
    fragment.mControls = Utils.findRequiredView(source, R.id.controls, "field 'mControls'");
    fragment.mControlsTitleField = Utils.findRequiredViewAsType(source, R.id.controlsTitleField, "field 'mControlsTitleField'", TextView.class);
    fragment.mSaveBtn = Utils.findRequiredView(source, R.id.saveBtn, "field 'mSaveBtn'");
    fragment.mStartBtn = Utils.findRequiredView(source, R.id.startBtn, "field 'mStartBtn'");
    fragment.mResumeBtn = Utils.findRequiredView(source, R.id.resumeBtn, "field 'mResumeBtn'");
    fragment.mStopBtn = Utils.findRequiredView(source, R.id.stopBtn, "field 'mStopBtn'");
    fragment.mCurrentLocation = Utils.findRequiredView(source, R.id.locateMeBtn, "field 'mCurrentLocation'");
    fragment.mFitMapBoundsBtn = Utils.findRequiredView(source, R.id.fitMapBoundsBtn, "field 'mFitMapBoundsBtn'");
  }
  
  @Override
  public void unbind()
  {
    LocationShapeDrawingFragment target = fragment;
    if (target != null)
    {
      // The reference is cleared first, so a second call falls through to the exception below.
      fragment = null;
      target.mControls = null;
      target.mControlsTitleField = null;
      target.mSaveBtn = null;
      target.mStartBtn = null;
      target.mResumeBtn = null;
      target.mStopBtn = null;
      target.mCurrentLocation = null;
      target.mFitMapBoundsBtn = null;
      return;
    }
    // Reached only when unbind is called again after a successful unbind, because the first call
    // set fragment to null.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
