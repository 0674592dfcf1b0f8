/*
 * Draws a polygon shape without per-point markers, and never draws a preview line toward the
 * cursor.
 */
package map.shape;

import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import shapes.PolygonShape;

public class ShapeRenderer extends PolygonShape {
    @Override
    protected boolean isMarkerBased() {
        return false;
    }

    public ShapeRenderer(final DrawFenneLiaService drawFenneLia) {
        super(drawFenneLia);
    }

    /**
     * Left empty, so moving the pointer draws no preview edge.
     */
    @Override
    public void updatePreviewLines(final LatLng latLng) {
        // noop
    }
}
