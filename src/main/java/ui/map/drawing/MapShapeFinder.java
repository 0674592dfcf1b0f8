/*
 * Picks the map shape under a tap and builds a small region around a tap point. findShapeAt walks
 * the shape list from last to first, preferring shapes whose coordinates contain the point and
 * then a higher z-index. getBoundsForPoint takes a box from computeBounds and turns it into a
 * four-corner visible region.
 */
package ui.map.drawing;

import app.map.MapGeometry;
import app.map.shape.MapShape;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import geometry.PolygonUtils;

import java.util.List;

import polygon.MapOverlay;

import maps.model.VisibleRegion;

public class MapShapeFinder {

    /**
     * Returns the containing shape with the highest z-index, or, if none contains the point, the
     * highest non-containing one; null only for an empty list. Ties go to the later list entry
     * because only a strictly higher z-index replaces a candidate. Example: for [A z1 containing,
     * B z3 not, C z2 containing], C is taken first, B is ignored once a containing shape exists,
     * and A's 1 does not beat 2, so C is returned.
     */
    public static MapShape findShapeAt(LatLng position, List<MapShape> shapes) {

        MapShape tallestShape = null;

        MapOverlay tallestOverlay = null;

        boolean searchForParent = false;

        for (int i = shapes.size() - 1; i >= 0; i--) {

            MapShape shape = shapes.get(i);

            // Every shape's raw model must be a MapOverlay, or this cast throws.
            MapOverlay mapOverlay = (MapOverlay) shape.getRawModel();

            if (PolygonUtils.containsPoint(position,
                    shape.getCoordinates(),
                    false)) {

                if (tallestShape == null) {

                    //This shape contains the point
                    tallestOverlay = (MapOverlay) shape.getRawModel();
                    tallestShape = shape;

                } else if (searchForParent) {
                    //Prefer the higher of the shapes containing the point
                    if (mapOverlay.getZIndex() > tallestOverlay.getZIndex()) {
                        tallestOverlay = (MapOverlay) shape.getRawModel();
                        tallestShape = shape;
                    }
                } else {
                    //A containing shape replaces a non-containing candidate
                    tallestOverlay = (MapOverlay) shape.getRawModel();
                    tallestShape = shape;
                }

                // From here on, non-containing shapes can no longer become the candidate.
                searchForParent = true;
            } else {

                if (!searchForParent &&
                        (tallestShape == null ||
                                mapOverlay.getZIndex() > tallestOverlay.getZIndex())) {
                    tallestOverlay = (MapOverlay) shape.getRawModel();
                    tallestShape = shape;
                }
            }

        }

        return tallestShape;
    }

    public static VisibleRegion getBoundsForPoint(LatLng tapLocation, float tolerance) {

        LatLngBounds bounds = computeBounds(tapLocation, 7.0F, tolerance);

        LatLng topLeft = new LatLng(bounds.b.a,
                bounds.a.b);

        LatLng topRight = new LatLng(bounds.a.a,
                bounds.b.b);

        return new VisibleRegion(bounds.a, topRight, topLeft, bounds.b, bounds);
    }

    private static LatLngBounds computeBounds(LatLng mapClickPosition,
                                              float maxXYInPixels,
                                              float mapZoom) {

        LatLngBounds.Builder build = new LatLngBounds.Builder();

        double diag = MapGeometry.toDegrees(maxXYInPixels,
                mapZoom,
                100.0F);

        LatLng topRight = MapGeometry.offsetPoint(mapClickPosition,
                diag,
                diag);

        LatLng bottomRight = MapGeometry.offsetPoint(mapClickPosition,
                -diag,
                -diag);

        build.include(bottomRight);
        build.include(topRight);

        return build.build();
    }
}
