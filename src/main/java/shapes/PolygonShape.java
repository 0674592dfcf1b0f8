/*
 * Draws a closed, filled shape on top of the editable line. The cursor split is rotated so that
 * the line runs from the point after the cursor round to the point before it, and a separate fill
 * polygon follows the coordinates once there are at least three. finish appends a copy of the
 * first point to close the ring. That copy has no marker, so removeMarker takes it off first to
 * keep markers and coordinates aligned. The fill is removed when the shape drops below three
 * points through removeMarker or undoLast, or when it is detached.
 */
package shapes;

import mapmodel.MapFeatureOverlay;
import mapmodel.MapTapEvent;

import com.welrozo.R;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.map.LatLngConverter;
import app.map.MapMarkers;
import app.util.ColorUtils;

/**
 * Extension of LineStringShape that closes the line into a filled polygon
 * */
public class PolygonShape extends LineStringShape {
    /**
     * Fill polygon on the map, created lazily by updateLines and cleared by clearPreviewLine.
     */
    private MapTapEvent model;

    public PolygonShape(DrawFenneLiaService mapService) {
        super(mapService);
    }

    private List<LatLng> combinedPoints() {
        // Example: [A, B, C, D] with cursor 2 gives [C, D, A, B], so the open gap between B and C
        // is where the next point goes, and the drawn line wraps through A.
        Touple<List<LatLng>, List<LatLng>> items = splitAtCursor();
        List<LatLng> combinedCoordinates = new ArrayList<>();
        combinedCoordinates.addAll(items.getSecond());
        combinedCoordinates.addAll(items.getFirst());

        return combinedCoordinates;
    }

    public MapTapEvent getModel() {
        return model;
    }

    public void setModel(MapTapEvent model) {
        this.model = model;
    }

    @Override
    public String getType() {
        return "Polygon";
    }

    @Override
    public GeometryModel toGeometryModel() {
        GeometryModel geometry = new GeometryModel();
        geometry.setType(getType());
        // Passes a copy of points; after finish the list already ends with the first point again.
        geometry.setCoordinates(LatLngConverter.toPolygonCoordinates(new ArrayList<>(getCoordinates())));
        return geometry;
    }

    @Override
    public void detachService(DrawFenneLiaService mapService) {
        super.detachService(mapService);
        clearPreviewLine();
    }

    @Override
    protected void advanceIndex(List<LatLng> latLngs) {
        // Always advances, even from 0, so a point inserted at the start moves the cursor to 1.
        cursorIndex++;
    }

    // Elimina ultimul punct daca e identic cu primul (forma inchisa)
    private void dropTrailingCursorPoint() {
        // finish leaves the first point repeated at the end without a marker; dropping that copy
        // restores the one-coordinate-per-marker order that removeMarker indexes by.
        if (getFirstPoint().equals(getLastPoint())) {
            List<LatLng> coordinates = getCoordinates();
            coordinates.remove(coordinates.size() - 1);
        }
    }

    // Inchide forma adaugand primul punct la final
    private void appendCursorPoint() {
        LatLng firstPoint = getFirstPoint();
        // A shape whose first and last points already match, including a one-point shape, gets
        // nothing appended.
        if (!firstPoint.equals(getLastPoint())) {
            List<LatLng> coordinates = getCoordinates();
            coordinates.add(firstPoint);

            updateLines(coordinates);
        }
    }

    // Elimina poligonul de pe harta
    private void clearPreviewLine() {
        if (getModel() != null) {
            getModel().removePolygon();
            setModel((MapTapEvent) null);
        }
    }

    // Pe baza refferintei salvate
    @Override
    public List<LatLng> getCoordinates() {
        return points;
    }

    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);

        if (getModel() != null) {
            // The fill uses transparent white at full strength when selected and at 35% of it
            // otherwise.
            int colorId = ContextCompat.getColor(mapService.getContext(), R.color.white_transparent);
            getModel().setFillColor(!isSelected ? ColorUtils.withAlpha(colorId, 0.35f) : colorId);
        }
    }

    @Override
    public void finish(LatLng lastLatLng) {
        // super.finish clears the cursor before the ring is closed, so the closing point lands at
        // the end.
        super.finish(lastLatLng);
        appendCursorPoint();
    }

    @Override
    public boolean removeMarker(MapFeatureOverlay markerResult, boolean isRemoved) {
        // Must run before the index lookup in super.removeMarker, which needs the marker and
        // coordinate lists to line up.
        dropTrailingCursorPoint();
        boolean hasRemoved = super.removeMarker(markerResult, isRemoved);

        // daca e sub sau egal cu 2 e doar o linie
        if (getCoordinates().size() < 3) {
            clearPreviewLine();
        }

        return hasRemoved;
    }

    @Override
    public boolean undoLast() {
        // super.undoLast removes through this class's removeMarker, so the closing copy is dropped
        // there as well.
        boolean hasRemoved = super.undoLast();

        if (!hasEnoughPoints()) {
            clearPreviewLine();
        }

        return  hasRemoved;
    }

    // Update liniile de sub cursor
    @Override
    public void updateLines(List<LatLng> coordinates) {
        // Only the before-cursor polyline is used, and it carries the whole rotated ring; the
        // coordinates argument feeds only the fill, which this method never removes.
        List<LatLng> combinedCoordinates = combinedPoints();

        /* daca are mai multi de 1 costa... mergi si updateuieste (LineString) */
        if (combinedCoordinates.size() > 1) {
            if (beforeCursorLine == null) {
                beforeCursorLine = mapService.addMapCircle(MapMarkers.createHighlightPolyline(mapService.getContext()));
                beforeCursorOutline = mapService.addMapCircle(MapMarkers.createDefaultPolyline(mapService.getContext()));
            }

            beforeCursorLine.setPoints(combinedCoordinates);
            beforeCursorOutline.setPoints(combinedCoordinates);
        } else {
            clearBeforeCursorLines();
            clearBeforeCursorPreview();
        }

        // daca are mai mult de 2 puncte, creeaza sau schimba mapPolygon cu noile coordonate
        if (hasEnoughPoints()) {
            if (getModel() == null) {
                // Created once from the current coordinates, then updated in place on later calls.
                setModel(mapService.addMapMarker(MapMarkers.createPolygon(mapService.getContext(), coordinates)));
            }

            if (getModel() != null) {
                getModel().setPolygonPoints(coordinates);
            }
        }
    }

    @Override
    public void addPoint(LatLng latLng, boolean isTemporary) {
        // cursorul e la inceput si forma nu e inchisa: punctul se adauga si la final
        if (cursorIndex != null && cursorIndex == 0 &&
                !getCoordinates().isEmpty()) {
            // With the cursor at 0 on an open ring, the new point is also appended, so it appears
            // at both ends. Example: [B, C] with cursor 0 and a new D first becomes [B, C, D],
            // then super.addPoint inserts D with its marker at 0, giving [D, B, C, D] with cursor
            // 1.
            LatLng firstCoordinate = getFirstPoint();
            LatLng lastCoordinate = getLastPoint();

            if (firstCoordinate != null && !firstCoordinate.equals(lastCoordinate)) {
                List<LatLng> coordinates = getCoordinates();

                coordinates.add(latLng);
                updateLines(coordinates);
            }
        }

        super.addPoint(latLng, isTemporary);

        // Runs even when super.addPoint ignored a repeated point, so the preview still follows the
        // touch.
        updatePreviewLines(latLng);
    }

    @Override
    public void updatePreviewLines(LatLng mapTouchLatLng) {
        // Both previews attach to the ends of the rotated ring: the last entry, which is the point
        // before the cursor, and the first entry, which is the point after it.
        List<LatLng> previewCoordinates = combinedPoints();

        if (!previewCoordinates.isEmpty()) {
            if (beforeCursorPreview == null) {
                beforeCursorPreview = mapService.addMapCircle(MapMarkers.createSelectedPreviewPolyline(mapService.getContext(),
                        false));
            }

            if (beforeCursorPreview != null) {
                beforeCursorPreview
                        .setPoints(Arrays.asList(previewCoordinates.get(previewCoordinates.size() - 1), mapTouchLatLng));
            }

            if (afterCursorPreview == null && previewCoordinates.size() > 1) {
                afterCursorPreview = mapService.addMapCircle(MapMarkers.createSelectedPreviewPolyline(mapService.getContext(),
                        true));
            } else if (previewCoordinates.size() < 2) { // sub 2 puncte nu exista preview dupa cursor
                clearAfterCursorPreview();
            }

            if (afterCursorPreview != null) {
                afterCursorPreview.setPoints(Arrays.asList(previewCoordinates.get(0), mapTouchLatLng));
            }
        }
    }

    @Override
    public boolean hasEnoughPoints() {
        // Three points are the fewest that make a fill.
        return getCoordinates().size() > 2;
    }
}
