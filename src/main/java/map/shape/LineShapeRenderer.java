/*
 * Draws a line-string shape without per-point markers, and never draws a preview line toward the
 * cursor.
 */
package map.shape;

import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import shapes.LineStringShape;

public class LineShapeRenderer extends LineStringShape {
    @Override
    protected boolean isMarkerBased() {
        return false;
    }

    public LineShapeRenderer(final DrawFenneLiaService drawFenneLia) {
        super(drawFenneLia);
    }

    /**
     * Left empty, so moving the pointer draws no preview segment.
     */
    @Override
    public void updatePreviewLines(final LatLng latLng) {
        // noop
    }
}
