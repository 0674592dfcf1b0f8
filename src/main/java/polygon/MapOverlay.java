/*
 * Contract for a map layer: an index for ordering layers, and a draw call that takes a canvas, a
 * projection and pixel bounds.
 */
package polygon;

import android.graphics.Canvas;

import maps.wrapper.ProjectionHelper;

public interface MapOverlay {
	int getZIndex();

	void draw(Canvas canvas, ProjectionHelper mapProjectionHelper, int left, int top, int right, int bottom, boolean clipToVisibleRegion, boolean drawLabelOnly);
}
