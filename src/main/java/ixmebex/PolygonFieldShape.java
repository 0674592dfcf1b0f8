/*
 * A field polygon on the map with an optional title marker at its centroid. For this shape
 * onSelect hides the title and onDeselect shows it, isSelectable reports whether the title is
 * hidden, and isSelectable2 returns the separate selectable flag; detaching also removes the title
 * marker.
 */
package ixmebex;

import mapmodel.MapFeatureOverlay;
import mapmodel.MapTapEvent;

import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import app.map.MapGeometry;
import app.map.MapMarkers;
import app.map.shape.PolygonShape;

import java.util.List;

public class PolygonFieldShape extends PolygonShape implements FieldShape {

    /**
     * Returned by isSelectable2 and set by setSelectable; it plays no part in isSelectable, which
     * depends only on the title marker.
     */
    private boolean selectable;
    private final MapFeatureOverlay labelMarker;
    private boolean labelEnabled;
    private boolean subShape;

    public PolygonFieldShape(DrawFenneLiaService drawService, List<LatLng> points, String label, String colour,
                             boolean labelEnabled, boolean subShape, boolean visible, boolean selectable, List<List<LatLng>> holes) {
        super(drawService);
        this.selectable = selectable;
        // The polygon model is set only when the service returns a marker.
        MapTapEvent mapMarker = drawService.addMapMarker(MapMarkers.createThinColoredPolygon(drawService.getContext(), points, colour, visible, holes));
        if (mapMarker != null) {
            this.setModel(mapMarker);
        }
        this.labelEnabled = labelEnabled;
        this.subShape = subShape;
        // An empty label creates no marker, leaving getLabelId null and isSelectable true; a new
        // title starts hidden because onSelect runs at once.
        if (!label.isEmpty()) {
            labelMarker = drawService.addMapShape(MapMarkers.createTitleMarker(drawService.getContext(), MapGeometry.centroid(points), label));
            this.onSelect();
        } else {
            labelMarker = null;
        }
    }

    @Override
    public boolean isSelectable2() {
        return selectable;
    }

    @Override
    public void onSelect() {
        if (labelMarker != null) {
            if (labelMarker.isVisible()) {
                labelMarker.setVisible(false);
            }
        }
    }

    @Override
    public String getLabelId() {
        if (labelMarker != null) {
            return labelMarker.getId();
        }
        return null;
    }

    @Override
    public void detachService(DrawFenneLiaService drawService) {
        super.detachService(drawService);
        if (labelMarker != null) {
            labelMarker.remove();
        }
    }

    @Override
    public boolean isLabelEnabled() {
        return labelEnabled;
    }

    @Override
    public boolean isSelectable() {
        return labelMarker == null || !labelMarker.isVisible();
    }

    @Override
    public boolean isSubShape() {
        return subShape;
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void onDeselect() {
        if (labelMarker != null) {
            // The title is shown only while the polygon itself is visible.
            if (!labelMarker.isVisible() && this.isVisible() ) {
                labelMarker.setVisible(true);
            }
        }
    }
}
