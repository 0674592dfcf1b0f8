/*
 * Fills each view field of a BaseShapeDrawingFragment by looking up its id in the given root view,
 * and unbind sets the same fields back to null. The target held between these two calls is what
 * lets unbind run only once.
 */
package com.welrozo.ui.base.onemap.shapes;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.button.ShapeTools;
import com.welrozo.ui.views.tabbar.BaseTabBar;

public class BaseShapeDrawingFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private BaseShapeDrawingFragment target;

  /**
   * Each lookup requires the view to exist with the given id, and where a class is given, to be of
   * that type. The string passed names the field for the error raised when a lookup fails.
   */
  public BaseShapeDrawingFragment_ViewBinding(BaseShapeDrawingFragment target,
      View source) {
    this.target = target;

    target.mMapCenterImg = Utils.findRequiredView(source, R.id.mapCenterImg, "field 'mMapCenterImg'");
    target.mShapeInstructionsField = Utils.findRequiredViewAsType(source, R.id.shapeInstructionsField, "field 'mShapeInstructionsField'", TextView.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'mTabBar'", BaseTabBar.class);
    target.mShapeTools = Utils.findRequiredViewAsType(source, R.id.shapeTools, "field 'mShapeTools'", ShapeTools.class);
    target.mControls = Utils.findRequiredView(source, R.id.controls, "field 'mControls'");
    target.dorrivexControls = Utils.findRequiredView(source, R.id.dorrivexControls, "field 'dorrivexControls'");
    target.buttonSearch = Utils.findRequiredViewAsType(source, R.id.buttonSearch, "field 'buttonSearch'", Button.class);
    target.buttonDraw = Utils.findRequiredViewAsType(source, R.id.buttonDraw, "field 'buttonDraw'", Button.class);
    target.mDorrivexMessage = Utils.findRequiredViewAsType(source, R.id.dorrivexMessage, "field 'mDorrivexMessage'", TextView.class);
    target.mMapButtonsLayout = Utils.findRequiredView(source, R.id.mapButtonsLayout, "field 'mMapButtonsLayout'");
    target.mFitMapBoundsBtn = Utils.findRequiredViewAsType(source, R.id.fitMapBoundsBtn, "field 'mFitMapBoundsBtn'", ImageButton.class);
    target.mCurrentLocation = Utils.findRequiredViewAsType(source, R.id.locateMeBtn, "field 'mCurrentLocation'", ImageButton.class);
    target.mCurrentLocationProgress = Utils.findRequiredViewAsType(source, R.id.locateMeProgress, "field 'mCurrentLocationProgress'", ProgressBar.class);
  }

  /**
   * A second call throws because target was already cleared. After unbind the fragment's view
   * fields are null, so fragment methods that use them need a new binding first.
   */
  @Override
  public void unbind() {
    BaseShapeDrawingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapCenterImg = null;
    target.mShapeInstructionsField = null;
    target.mTabBar = null;
    target.mShapeTools = null;
    target.mControls = null;
    target.dorrivexControls = null;
    target.buttonSearch = null;
    target.buttonDraw = null;
    target.mDorrivexMessage = null;
    target.mMapButtonsLayout = null;
    target.mFitMapBoundsBtn = null;
    target.mCurrentLocation = null;
    target.mCurrentLocationProgress = null;
  }
}
