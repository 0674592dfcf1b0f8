/*
 * Panel helper that anchors at 0.407 of the slide range and adds 12 dp to every computed offset.
 * On each slide it resizes the first child to the layout height minus that offset.
 */
package app.slidingpanel;

import android.view.View;
import android.view.ViewGroup;

import app.util.DimensionUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PanelHeightHelper extends BasePanelHelper {

  private int extraOffset = DimensionUtils.dpToPx(12);

  public PanelHeightHelper(SlidingUpPanelLayout slidingPanel) {
    super(slidingPanel);
  }

  @Override protected int computePanelOffset(float slideOffset) {
    return super.computePanelOffset(slideOffset) + extraOffset;
  }

  @Override protected void onPanelSlide(View panel, float slideOffset) {
    super.onPanelSlide(panel, slideOffset);

    applyPanelHeight(panelOffset);
  }

  protected void applyPanelHeight(int offset) {
    // Skipped until attachPanel has set panelView.
    if (panelView != null) {
      int totalHeight = slidingPanel.getHeight();
      ViewGroup.LayoutParams panelParams = panelView.getLayoutParams();
      // For example, a layout height of 2000 px and an offset of 932 px give the child a height of
      // 1068 px.
      panelParams.height = totalHeight - offset;

      panelView.setLayoutParams(panelParams);
    }
  }

  @Override public float getAnchorPoint() {
    return .407f;
  }
}
