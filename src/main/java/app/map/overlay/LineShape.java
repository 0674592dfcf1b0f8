/*
 * Draws one LineString feature of a note as a polyline plus a cap marker at each end, and keeps
 * the caps in step with the line's style and visibility. The constructor adds every map object
 * through the DrawFenneLiaService. The overridden style methods adjust cap alpha before
 * delegating, and detachService removes the caps after the parent has detached the line.
 */
package app.map.overlay;

import app.map.cluster.NoteModelItem;

import com.welrozo.data.model.note.NoteModel;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.map.MapMarkers;
import mapmodel.MapFeatureOverlay;

public class LineShape extends app.map.shape.LineStringShape {

    private NoteModelItem marker;

    private MapFeatureOverlay startMarker;
    private MapFeatureOverlay endMarker;

    public LineShape(DrawFenneLiaService mapper, List<LatLng> coords, NoteModel model, boolean first, boolean selected) {
        setModel(mapper.addMapCircle(MapMarkers.createPolyline(mapper.getContext(), coords, selected)));
        // With no coordinates there are no ends, so the caps and the note item stay null and every
        // later null check skips them.
        if (!coords.isEmpty()) {
            this.startMarker = mapper.addMapShape(MapMarkers.createLineCapMarker(mapper.getContext(), coords.get(0)));
            this.endMarker = mapper.addMapShape(MapMarkers.createLineCapMarker(mapper.getContext(), coords.get(coords.size() - 1)));
            // Only the note's first drawn feature creates the NoteModelItem; it is passed to
            // removeLayer here and handed back to addLayer on detach.
            if (first) {
                this.marker = new NoteModelItem(coords.get(0), model);
                mapper.removeLayer(marker);
            }
        }
    }

    /**
     * Skips the setAlpha call when the value is already set, and tolerates an absent cap.
     */
    private void setAlpha(MapFeatureOverlay marker, float alpha) {
        if (marker != null && marker.getAlpha() != alpha) {
            marker.setAlpha(alpha);
        }
    }

    @Override
    public void resetStyle() {
        setAlpha(startMarker, 1f);
        setAlpha(endMarker, 1f);
        super.resetStyle();
    }

    @Override
    public void detachService(DrawFenneLiaService mapper) {
        super.detachService(mapper);
        if (startMarker != null) startMarker.remove();
        if (endMarker != null) endMarker.remove();
        if (marker != null) {
            mapper.addLayer(marker);
        }
    }

    @Override
    public void show() {
        // Shown lines fade both caps to 0.35 alpha; resetStyle brings them back to 1.
        setAlpha(startMarker, 0.35f);
        setAlpha(endMarker, 0.35f);
        super.show();
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (startMarker != null && startMarker.isVisible() != visible) startMarker.setVisible(visible);
        if (endMarker != null && endMarker.isVisible() != visible) endMarker.setVisible(visible);
    }
}
