/*
 * Wraps a sliding-panel height helper so that touch is decided once, in the constructor. The
 * layout's touch setting is set to match, and the reported anchor point is 0.65 with touch and 1.0
 * without.
 */
package com.welrozo.ui.home.onemap.sensors.view;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.slidingpanel.PanelHeightHelper;

public class LockablePanelState
  extends PanelHeightHelper
{
  private float anchorPoint;
  private boolean touchEnabled;
  
  public LockablePanelState(SlidingUpPanelLayout layout, boolean touchEnabled)
  {
    super(layout);
    float anchor;
    if (touchEnabled) {
      anchor = 0.65F;
    } else {
      anchor = 1.0F;
    }
    anchorPoint = anchor;
    this.touchEnabled = touchEnabled;
    layout.setTouchEnabled(touchEnabled);
  }
  
  @Override
  public float getAnchorPoint()
  {
    return anchorPoint;
  }
  
  // Only reacts while the panel accepts touches
  @Override
  public void enableTouch()
  {
    if (touchEnabled) {
      super.enableTouch();
    }
  }
}
