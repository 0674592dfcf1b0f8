/*
 * Draws a note's line geometry as a polyline with a cap marker at each end. For the first shape of
 * a note it also adds a clustering item at the start point. The caps follow the line through show
 * (dimmed), resetStyle (restored) and setVisible. detachService removes every overlay and layer
 * this shape added.
 */
package app.fennelia;

import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import app.map.MapMarkers;
import app.map.cluster.NoteAggregateItem;
import mapmodel.MapFeatureOverlay;
import app.map.shape.LineStringShape;

import java.util.List;

public class NoteLineShape extends LineStringShape {

    private MapFeatureOverlay startMarker;
    private MapFeatureOverlay endMarker;
    private NoteAggregateItem marker;

    /**
     * With an empty point list only the polyline is created, and the caps and note item stay null,
     * which the later null checks expect. With a single point, both caps sit at the same position.
     */
    public NoteLineShape(DrawFenneLiaService drawFenneLiaService, List<LatLng> polyPoints, NoteAggregate aggregate, boolean isFirst, boolean animate) {
        // Place shape line
        setModel(drawFenneLiaService
                .addMapCircle(MapMarkers.createPolyline(drawFenneLiaService.getContext(), polyPoints, animate)));

        // Place start and end markers
        if (!polyPoints.isEmpty()) {
            startMarker = drawFenneLiaService
                    .addMapShape(MapMarkers.createLineCapMarker(drawFenneLiaService.getContext(), polyPoints.get(0)));
            endMarker = drawFenneLiaService
                    .addMapShape(MapMarkers.createLineCapMarker(drawFenneLiaService.getContext(), polyPoints.get(polyPoints.size() - 1)));
            if (isFirst) {
                marker = new NoteAggregateItem(polyPoints.get(0), aggregate);
                drawFenneLiaService.addLayer(marker);
            }
        }
    }

    /**
     * The write is skipped when the alpha already matches, so unchanged overlays are not updated.
     */
    private void setOpacity(MapFeatureOverlay marker, float opacity) {
        if (null != marker) {
            if (marker.getAlpha() != opacity) {
                marker.setAlpha(opacity);
            }
        }
    }

    @Override
    public void resetStyle() {
        setOpacity(startMarker, 1f);
        setOpacity(endMarker, 1f);
        super.resetStyle();
    }

    @Override
    public void detachService(DrawFenneLiaService drawFenneLiaService) {
        super.detachService(drawFenneLiaService);
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }

        // The same item instance added in the constructor is removed, and only if this shape was
        // flagged first.
        if (marker != null) {
            drawFenneLiaService.removeLayer(marker);
        }
    }

    @Override
    public void show() {
        // 0.35 dims the caps to the same level applied through super.show(); resetStyle restores
        // them to 1.
        setOpacity(startMarker, 0.35f);
        setOpacity(endMarker, 0.35f);
        super.show();
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Each cap is updated only when its visibility differs from the requested value.
        if (null != startMarker) {
            if (startMarker.isVisible() != visible) {
                startMarker.setVisible(visible);
            }
        }
        if (null != endMarker) {
            if (endMarker.isVisible() != visible) {
                endMarker.setVisible(visible);
            }
        }
    }
}
