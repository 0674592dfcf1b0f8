/*
 * Keeps an editable polyline as a list of coordinates with a matching list of point markers, plus
 * a cursor index where the next point is inserted. addPoint puts a marker and its coordinate at
 * the cursor. updateLines and updatePreviewLines then split the list at the cursor: each side with
 * more than one point is drawn as a highlight polyline with an outline, and two preview segments
 * run from the cursor's neighbours to the latest touch. removeMarker and undoLast take a marker
 * and its coordinate out at the same index and move the cursor there, so later points fill the
 * gap. finish clears the cursor, so the whole line is drawn as one after-cursor run and the
 * previews are dropped.
 */
package shapes;

import mapmodel.MapFeatureOverlay;
import mapmodel.MapMarkerResult;

import com.welrozo.R;
import com.welrozo.data.model.touples.Triplet;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.map.MapMarkers;
import app.util.ColorUtils;

/**
 * Editable line shape; points are inserted at a cursor that splits the line in two.
 */
public class LineStringShape extends app.map.shape.LineStringShape implements EditableShape {
    /**
     * Creates every marker and polyline this shape draws and supplies the context used for
     * colours.
     */
    protected DrawFenneLiaService mapService;
    /**
     * The highlight line and its outline are created together and removed together, so either both
     * are null or neither is; the after-cursor pair below follows the same rule.
     */
    protected MapMarkerResult beforeCursorLine;
    protected MapMarkerResult beforeCursorOutline;
    protected List<LatLng> points;
    private MapMarkerResult afterCursorLine;
    private MapMarkerResult afterCursorOutline;
    /**
     * Single-segment previews from a neighbour of the cursor to the latest touch, created lazily
     * by updatePreviewLines.
     */
    protected MapMarkerResult afterCursorPreview;
    protected MapMarkerResult beforeCursorPreview;
    /**
     * Index in points and markers where the next point goes; null before the first point and after
     * finish, and splitAtCursor treats null like 0.
     */
    protected Integer cursorIndex;
    /**
     * isEditable reads both flags; finish sets finished and resets removeSelected, and
     * removeMarker stores its boolean argument in removeSelected.
     */
    private boolean finished, removeSelected;
    /**
     * One entry per marker-backed point: the map marker, whether it was added as temporary, and
     * its creation time. Each entry sits at the same index as its coordinate in points, and
     * removeMarker relies on that.
     */
    private List<Triplet<MapFeatureOverlay, Boolean, Long>> markers;

    public LineStringShape(DrawFenneLiaService mapService) {
        this.mapService = mapService;
        this.markers = new ArrayList<>();
        this.points = new ArrayList<>();
    }

    // atribuie marker si coordonata ca atare
    private void insertMarker(MapFeatureOverlay newMarker, boolean isTemporary) {
        // Inserting at the same cursorIndex that insertPoint uses keeps markers aligned with
        // points; insertPoint advances the cursor afterwards.
        markers.add(cursorIndex, new Triplet<>(newMarker, isTemporary, System.currentTimeMillis()));
        insertPoint(newMarker.getPosition());
    }

    // defineste culorile liniilor conform states
    private void setLineColors(MapMarkerResult beforeConfig, MapMarkerResult afterConfig, boolean isSelected) {
        // setSelected passes a highlight line as the first argument and its outline as the second,
        // so the line turns white and the outline takes the preview accent; when unselected, both
        // drop to 35% opacity.
        if (beforeConfig != null) {
            int colorId = ContextCompat.getColor(mapService.getContext(), R.color.white);
            beforeConfig.setColor(!isSelected ? ColorUtils.withAlpha(colorId, 0.35f) : colorId);
        }

        if (afterConfig != null) {
            int colorId = ContextCompat.getColor(mapService.getContext(), R.color.accent_shape_preview);
            afterConfig.setColor(!isSelected ? ColorUtils.withAlpha(colorId, 0.35f) : colorId);
        }
    }

    // Acelasi principiu ca la Marker-i
    private void insertPoint(LatLng location) {
        List<LatLng> coordinates = getCoordinates();
        // Inserting at the cursor places the point in front of the one currently there, and with
        // the cursor at the end it appends; the lines are redrawn only after the cursor moves, so
        // the split includes the new point.
        coordinates.add(cursorIndex, location);

        advanceIndex(coordinates);
        updateLines(coordinates);
        updatePreviewLines(location);
    }

    // returneaza pct anterior fata de cursor
    private LatLng getPointBeforeCursor() {
        // Clamped to 0, so with the cursor at the start this returns the first point; it needs a
        // non-null cursor and at least one coordinate.
        int beforeCursorIndex = Math.max(0, cursorIndex - 1);
        return getCoordinates().get(beforeCursorIndex);
    }

    // functie pt . sort
    private static int compareByTime(Triplet<MapFeatureOverlay, Boolean, Long> triplet1,
                                     Triplet<MapFeatureOverlay, Boolean, Long> triplet2) {
        // Ascending by creation time, so the newest marker sorts last; equal times (a loaded
        // shape's corners) compare equal, so the stable sort keeps their order.
        return Long.compare(triplet1.getThird(), triplet2.getThird());
    }

    // Elimina forma si linia cu totul
    private boolean clearAllShapes() {
        // Takes every drawing and marker off the map but leaves points as they are; the false
        // tells the caller that the shape is gone.
        detachService(mapService);

        return false;
    }

    // sterge liniile de dupa  cursor
    private void clearAfterCursorLines() {
        if (afterCursorLine != null) {
            afterCursorLine.remove();
            afterCursorLine = null;
            // The outline is only ever created together with the line, so it is non-null here.
            afterCursorOutline.remove();
            afterCursorOutline = null;
        }
    }

    // fir de la care incepe
    public LatLng getFirstPoint() {
        // Throws on an empty shape.
        return getCoordinates().get(0);
    }

    // mareste index
     protected void advanceIndex(List<LatLng> coordinates) {
        // Moves past the new point, except when the cursor sits at 0 on a line that already had
        // points: then it stays at 0 and each new point is prepended. Example: with cursor 0 and
        // [B, C], adding D gives [D, B, C] with cursor still 0, while the very first point (size
        // 1) moves the cursor to 1.
        if (cursorIndex != 0 || coordinates.size() == 1) {
            cursorIndex++;
        }
    }

    // sterge liniile de dinaintea cursorului
    protected void clearBeforeCursorLines() {
        if (beforeCursorLine != null) {
            beforeCursorLine.remove();
            beforeCursorLine = null;
            beforeCursorOutline.remove();
            beforeCursorOutline = null;
        }
    }

    // sterge linia de preview dinaintea cursorului
    protected void clearBeforeCursorPreview() {
        if (beforeCursorPreview != null) {
            beforeCursorPreview.remove();
            beforeCursorPreview = null;
        }
    }

    // Similar cu clearbeforeCursor...
    protected void clearAfterCursorPreview() {
        if (afterCursorPreview != null) {
            afterCursorPreview.remove();
            afterCursorPreview = null;
        }
    }

    // pune finished cu valoarea respectiva
    public void setFinished(boolean isFinished) {
        // Only sets the flag; unlike finish, it neither clears the cursor nor redraws.
        finished = isFinished;
    }

    // 2x Liste LatLng
    protected Touple<List<LatLng>, List<LatLng>> splitAtCursor() {
        // The local cursorIndex is the point count and shadows the field. Whole-list cases return
        // points itself and the middle case returns subList views, so neither side is a copy.
        // Example: [A, B, C, D] with cursor 2 gives before [A, B] and after [C, D].
        List<LatLng> beforeSlice = getCoordinates();
        int cursorIndex = beforeSlice.size();

        List<LatLng> beforeCursorCoordinates = new ArrayList<>();
        List<LatLng> afterCursorCoordinates = new ArrayList<>();

        // defineste ruperile intre punctele pt liniile care le afectezi actual
        if (this.cursorIndex == null || this.cursorIndex == 0) {
            // A null or zero cursor puts every point on the after side, which is how a finished
            // line is drawn.
            afterCursorCoordinates = beforeSlice;
        } else if (this.cursorIndex == cursorIndex) {
            beforeCursorCoordinates = beforeSlice;
        } else {
            beforeCursorCoordinates = getCoordinates().subList(0, this.cursorIndex);
            afterCursorCoordinates = getCoordinates().subList(this.cursorIndex, cursorIndex);
        }

        return new Touple<>(beforeCursorCoordinates, afterCursorCoordinates);
    }

    // elimina liniile si markerii de pe harta
    @Override
    public void detachService(DrawFenneLiaService mapService) {
        // The argument is not used; points and markers keep their entries after their drawings are
        // removed.
        clearBeforeCursorLines();
        clearBeforeCursorPreview();
        clearAfterCursorLines();
        clearAfterCursorPreview();

        for (Triplet<MapFeatureOverlay, Boolean, Long> feature: markers) {
            feature.getFirst().remove();
        }
    }

    @Override
    public List<LatLng> getCoordinates() {
        return points;
    }

    @Override
    public void setSelected(boolean isSelected) {
        // Unselected markers fade to 35% opacity, like the lines.
        for (Triplet<MapFeatureOverlay, Boolean, Long> feature: markers) {
            feature.getFirst().setAlpha(isSelected ? 1f : 0.35f);
        }

        setLineColors(beforeCursorLine, beforeCursorOutline, isSelected);
        setLineColors(afterCursorLine, afterCursorOutline, isSelected);
    }

    @Override
    public void finish(LatLng mapTouchLatLng) {
        // adauga punctul daca difera de cel dinaintea cursorului
        LatLng beforeCursorPoint = getPointBeforeCursor();
        // A touch equal to the point before the cursor is not added a second time.
        if (beforeCursorPoint != null && mapTouchLatLng != null && !mapTouchLatLng.equals(beforeCursorPoint)) {
            addPoint(mapTouchLatLng, false);
        }

        // reset valori
        cursorIndex = null;
        finished = true;
        removeSelected = false;

        // With the cursor null, the whole line is drawn as a single after-cursor run, and the
        // before-cursor line is removed because that side is now empty.
        updateLines(getCoordinates());
        clearBeforeCursorPreview();
        clearAfterCursorPreview();
    }

    @Override
    public boolean isEditable() {
        // False only once the shape is finished and the last removeMarker call passed true; finish
        // resets that flag.
        return !finished || !removeSelected;
    }

    @Override
    public boolean removeMarker(MapFeatureOverlay markerResult, boolean isRemoved) {
        // verific o excludere pe baza feature-ului
        removeSelected = isRemoved;

        // daca match baga index
        int removedIndex = 0;
        // Matches with equals; if nothing matches, removedIndex ends at markers.size(), so the
        // marker must belong to this shape.
        for (Triplet<MapFeatureOverlay, Boolean, Long> feature: markers) {
            if (feature.getFirst().equals(markerResult)) {
                break;
            }
            removedIndex++;
        }

        // Moving the cursor to the gap makes the next addPoint insert where the removed point was.
        // Example: removing B from [A, B, C] leaves [A, C] with cursor 1, and a new D gives [A, D,
        // C].
        cursorIndex = removedIndex;
        List<LatLng> coordinates = getCoordinates();

        markerResult.remove(); // sterg marker
        // Coordinates and markers are both removed by index.
        coordinates.remove(removedIndex);
        markers.remove(removedIndex); // sterg utilizat

        updateLines(coordinates);

        // in caz de sters toate cate au fost
        if (coordinates.isEmpty()) {
            // An empty line takes its remaining drawings off the map and reports false, meaning
            // the shape no longer exists.
            detachService(null);

            return false;
        }

        return true;
    }

    @Override
    public void updatePreviewLines(LatLng mapTouchLatLng) {
        // One preview joins the last point before the cursor to the touch, the other joins the
        // first point after it; a preview whose side is empty is still created but gets no points.
        Touple<List<LatLng>, List<LatLng>> linePoints = splitAtCursor();
        List<LatLng> beforeCursorCoordinates = linePoints.getFirst();
        List<LatLng> afterCursorCoordinates = linePoints.getSecond();

        if (beforeCursorPreview == null) {
            beforeCursorPreview = mapService.addMapCircle(MapMarkers.createSelectedPreviewPolyline(mapService.getContext(),
                    false));
        }

        if (beforeCursorPreview != null && !beforeCursorCoordinates.isEmpty()) {
            beforeCursorPreview.setPoints(Arrays.asList(
                    beforeCursorCoordinates.get(beforeCursorCoordinates.size() - 1), mapTouchLatLng));
        }

        if (afterCursorPreview == null) {
            afterCursorPreview = mapService.addMapCircle(MapMarkers.createSelectedPreviewPolyline(mapService.getContext(),
                    true));
        }

        if (afterCursorPreview != null && !afterCursorCoordinates.isEmpty()) {
            afterCursorPreview.setPoints(Arrays.asList(
                    afterCursorCoordinates.get(0), mapTouchLatLng));
        }
    }

    @Override
    public void setPoints(List<LatLng> newPoints) {
        // Replaces the contents in place, so the list reference stays the same; nothing is redrawn
        // and markers are left unchanged.
        this.points.clear();
        this.points.addAll(newPoints);
    }

    @Override
    public boolean undoLast() {
        if (getCoordinates().isEmpty()) {
            return false;
        }

        // Markers added as temporary are never undone; only those added with asTemporary false are
        // candidates.
        List<Triplet<MapFeatureOverlay, Boolean, Long>> normalMarkers = new ArrayList<>();
        for (Triplet<MapFeatureOverlay, Boolean, Long> feature: markers) {
            if (!feature.getSecond()) {
                normalMarkers.add(feature);
            }
        }

        // cele mai recente ajung la final
        Collections.sort(normalMarkers, (obj, other) -> compareByTime(obj, other));

        if (normalMarkers.size() == 0) {
            // With no non-temporary marker left, the whole shape is taken off the map.
            return clearAllShapes();
        }

        // removeMarker returns false once the last coordinate goes, so the caller can drop the
        // shape.
        return removeMarker(normalMarkers.get(normalMarkers.size() - 1).getFirst(), false);
    }

    @Override
    public void updateLines(List<LatLng> coordinates) {
        // The coordinates argument is not used; both runs come from splitAtCursor on the current
        // points.
        Touple<List<LatLng>, List<LatLng>> linePoints = splitAtCursor();
        List<LatLng> beforeCursorCoordinates = linePoints.getFirst();
        List<LatLng> afterCursorCoordinates = linePoints.getSecond();

        // creeaza sau updateuieste it
        if (beforeCursorCoordinates.size() > 1) {
            // A run needs two points to form a line; a shorter run loses its line, outline and
            // preview.
            if (beforeCursorLine == null) {
                beforeCursorLine = mapService.addMapCircle(MapMarkers.createHighlightPolyline(mapService.getContext()));
                beforeCursorOutline = mapService.addMapCircle(MapMarkers.createDefaultPolyline(mapService.getContext()));
            }

            beforeCursorLine.setPoints(beforeCursorCoordinates);
            beforeCursorOutline.setPoints(beforeCursorCoordinates);
        } else {
            clearBeforeCursorLines();
            clearBeforeCursorPreview();
        }

        // cam la fel
        if (afterCursorCoordinates.size() > 1) {
            if (afterCursorLine == null) {
                afterCursorLine = mapService.addMapCircle(MapMarkers.createHighlightPolyline(mapService.getContext()));
                afterCursorOutline = mapService.addMapCircle(MapMarkers.createDefaultPolyline(mapService.getContext()));
            }

            afterCursorLine.setPoints(afterCursorCoordinates);
            afterCursorOutline.setPoints(afterCursorCoordinates);
        } else {
            clearAfterCursorLines();
            clearAfterCursorPreview();
        }
    }

    @Override
    public boolean containsMarker(MapFeatureOverlay markerResult) {
        for (Triplet<MapFeatureOverlay, Boolean, Long> feature: markers) {
            // Compares marker ids, while removeMarker matches markers with equals.
            if (feature.getFirst().getId().equals(markerResult.getId())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public LatLng getLastPoint() {
        // Throws on an empty shape.
        return getCoordinates().get(getCoordinates().size() - 1);
    }

    @Override
    public void addPoint(LatLng latLng, boolean asTemporary) {
        if (cursorIndex == null) {
            cursorIndex = 0; // pornirea de la cursor
        }

        // obiectul initial e null si obtine prin return...
        LatLng beforeCursorPoint = null;
        if (getCoordinates() != null && getCoordinates().size() > 0) {
            beforeCursorPoint = getPointBeforeCursor();
        }

        // Verific ca sa nu fie doua puncte una peste alat egale
        if (latLng == null || latLng.equals(beforeCursorPoint)) {
            return;
        }

        // adauga cu marker pe harta sau doar coordonata
        if (isMarkerBased()) {
            // The stored coordinate is taken from the new marker's position, not from latLng
            // directly.
            insertMarker(mapService.addMapShape(MapMarkers.createPointMarker(mapService.getContext(), latLng)),
                    asTemporary);
        } else {
            insertPoint(latLng);
        }
    }

    @Override
    public boolean hasEnoughPoints() {
        // A line needs at least two points.
        return getCoordinates().size() > 1;
    }

    protected boolean isMarkerBased() {
        // Always true here, so every point gets a marker and the markers list stays aligned with
        // points.
        return true;
    }
}
