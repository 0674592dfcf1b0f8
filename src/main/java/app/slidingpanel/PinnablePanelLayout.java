/*
 * Sliding panel layout that, while pinned, sends every touch event straight to its second child
 * instead of through the layout's own dispatch.
 */
package app.slidingpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PinnablePanelLayout extends SlidingUpPanelLayout {

  private boolean pinned = false;

  public PinnablePanelLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    if (pinned) {
      // Requires a second child whenever pinned is true.
      View slidingView = getChildAt(1);

      return slidingView.dispatchTouchEvent(ev);
    } else {
      return super.dispatchTouchEvent(ev);
    }
  }

  public void setPinned(boolean pinned) {
    this.pinned = pinned;
  }
}
