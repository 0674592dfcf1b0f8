/*
 * Drives a SlidingUpPanelLayout. attachPanel must be called once to wire the scrollable view,
 * anchor point, slide and state listeners and a touch lock, and then to anchor the panel. The
 * panel's pixel offset is kept in panelOffset, recomputed from the slide fraction on each slide
 * and once after a 300 ms delay, and reported to PanelSlideCallback. State changes go to
 * PanelStateListener, and after the first one a collapsed or anchored state also sends a
 * broadcast. Subclasses must supply getAnchorPoint and may extend computePanelOffset or
 * onPanelSlide.
 */
package app.slidingpanel;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.view.MotionEventCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import com.sothree.slidinguppanel.ScrollableViewHelper;

public class BasePanelHelper {

  public interface PanelSlideCallback {
    void onPanelOffsetChanged(int panelOffset);
  }

  public interface PanelStateListener {
    void onPanelStateChanged(SlidingUpPanelLayout.PanelState newState);
  }

  protected SlidingUpPanelLayout slidingPanel;

  protected View headerView;

  protected View panelView;

  protected View scrollableView;

  /**
   * Pixel offset last computed from a slide fraction; 0 means not yet computed, and getPanelOffset
   * fills it lazily.
   */
  protected int panelOffset;

  protected PanelSlideCallback slideCallback;

  protected PanelStateListener stateListener;

  /**
   * Resolved once in the constructor and added to every computed offset.
   */
  protected int actionBarHeight;

  private boolean anchorEnabled = true;

  // Set after the first panel state change; the collapse broadcast is only sent once this is true.
  private boolean broadcastSent = false;

  public BasePanelHelper(SlidingUpPanelLayout slidingPanel) {
    this.slidingPanel = slidingPanel;

    this.actionBarHeight = getActionBarHeight();
  }

  /**
   * Falls back to 0 when the theme does not resolve actionBarSize.
   */
  private int getActionBarHeight() {
    int actionBarHeight = 0;
    Context context = slidingPanel.getContext();
    TypedValue tv = new TypedValue();
    if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
      actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
    }

    return actionBarHeight;
  }

  /**
   * Runs 300 ms after attachPanel so the layout has a height; with anchorEnabled it reports the
   * anchor offset to the slide callback as if the panel had slid there.
   */
  private void onPanelLayoutReady() {
    updatePanelOffset();

    if (anchorEnabled) {
      onPanelSlide(null, getAnchorPoint());
    }
  }

  /**
   * Scales the slide range by the fraction and adds the action bar height: layout 2000 px, panel
   * height 200 px, fraction 0.407 and bar 168 px give (int)(1800 × 0.407) = 732, then 900.
   */
  protected int computePanelOffset(float slideOffset) {
    int panelHeightOffset = (int) ((slidingPanel.getHeight() - slidingPanel.getPanelHeight()) * slideOffset);

    int clonePlusEditor = actionBarHeight;

    return panelHeightOffset + clonePlusEditor;
  }

  public int getPanelOffset() {
    if (panelOffset == 0) {
      panelOffset = computePanelOffset(getAnchorPoint());
    }

    return panelOffset;
  }

  /**
   * Subclasses must override this; the base version throws NullPointerException, and attachPanel,
   * getPanelOffset and updatePanelOffset all call it.
   */
  public float getAnchorPoint() {
    throw null;
  }

  public void enableTouch() {
    slidingPanel.setTouchEnabled(true);
  }

  /**
   * Runs for every slide the layout reports and once from onPanelLayoutReady with a null panel.
   */
  protected void onPanelSlide(View panel, float slideOffset) {
    panelOffset = computePanelOffset(slideOffset);

    if (slideCallback != null) {
      slideCallback.onPanelOffsetChanged(panelOffset);
    }
  }

  /**
   * Unlike onPanelSlide, this does not notify slideCallback.
   */
  protected void updatePanelOffset() {
    this.panelOffset = computePanelOffset(getAnchorPoint());
  }

  /**
   * Each scroll is posted so it runs after pending layout; views of other types are left
   * unscrolled.
   */
  public void scrollToEnd() {
    if (scrollableView != null) {
      if (scrollableView instanceof RecyclerView) {
        final RecyclerView recyclerView = (RecyclerView) scrollableView;
        recyclerView.post(() -> scrollRecyclerToEnd(recyclerView));
      } else if (scrollableView instanceof ScrollView) {
        final ScrollView scrollView = (ScrollView) scrollableView;
        scrollView.post(() -> scrollScrollViewToEnd(scrollView));
      } else if (scrollableView instanceof NestedScrollView) {
        final NestedScrollView nestedScrollView = (NestedScrollView) scrollableView;

        nestedScrollView.post(() -> scrollNestedToEnd(nestedScrollView));
      }
    }
  }

  private static void scrollRecyclerToEnd(RecyclerView recyclerView) {
    recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
  }

  private static void scrollScrollViewToEnd(ScrollView scrollView) {
    scrollView.fullScroll(View.FOCUS_DOWN);
  }

  private static void scrollNestedToEnd(NestedScrollView nestedScrollView) {
    nestedScrollView.fullScroll(View.FOCUS_DOWN);
  }

  public void setSlideCallback(PanelSlideCallback slideCallback) {
    this.slideCallback = slideCallback;
  }

  public void setStateListener(PanelStateListener stateListener) {
    this.stateListener = stateListener;
  }

  /**
   * Also installs a helper so the panel can read the scroll position of a NestedScrollView.
   */
  public void setScrollableView(View scrollableView) {
    this.scrollableView = scrollableView;
    slidingPanel.setScrollableView(scrollableView);

    slidingPanel.setScrollableViewHelper(new ScrollableViewHelper() {
      @Override public int getScrollableViewScrollPosition(View view, boolean scrollingUp) {
        if (view instanceof NestedScrollView) {
          if (scrollingUp) {
            return view.getScrollY();
          } else {
            NestedScrollView v = (NestedScrollView) view;

            // Distance still left to scroll down: child bottom 2000, height 800 and scrollY 1000
            // give 200.
            int off = v.getChildAt(0).getBottom() - (v.getHeight() + v.getScrollY());

            return off;
          }
        }

        // Views other than NestedScrollView use the library's default calculation.
        return super.getScrollableViewScrollPosition(view, scrollingUp);
      }
    });
  }

  public void attachPanel(View scrollableView, View headerView) {
    this.headerView = headerView;
    setScrollableView(scrollableView);

    // panelView is the layout's first child; the touch lock below is attached to it.
    panelView = slidingPanel.getChildAt(0);

    // Requires a subclass that overrides getAnchorPoint.
    slidingPanel.setAnchorPoint(getAnchorPoint());

    slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
      @Override public void onPanelSlide(View panel, float slideOffset) {
        BasePanelHelper.this.onPanelSlide(panel, slideOffset);
      }

      @Override
      public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // The first state change this listener sees sends no broadcast; later changes to COLLAPSED
        // or ANCHORED do.
        if (broadcastSent) {
          if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED || newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
            Intent intent = new Intent("com.welrozo.BROADCAST_PANEL_COLLAPSED");
            panel.getContext().sendBroadcast(intent);
          }
        }

        if (stateListener != null) {
          stateListener.onPanelStateChanged(newState);
        }

        broadcastSent = true;
      }
    });

    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

    // Waits 300 ms before recomputing the offset and reporting the anchor slide.
    slidingPanel.postDelayed(this::onPanelLayoutReady, 300);

    panelView.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        // A touch-down on the first child disables panel dragging until enableTouch is called;
        // returning false leaves the event to the view's other handlers.
        if (action == MotionEvent.ACTION_DOWN) {
          slidingPanel.setTouchEnabled(false);
        }

        return false;
      }
    });
  }
}
