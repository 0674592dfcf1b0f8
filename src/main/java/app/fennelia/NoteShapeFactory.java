/*
 * Turns a note's GeoJSON features into map shapes, choosing a point, line or polygon shape by the
 * geometry type string. The same aggregate is passed to every shape, and only one feature is
 * flagged isFirst, so each note gets at most one clustering item. A null document gives an empty
 * list, and features without a geometry are skipped.
 */
package app.fennelia;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import app.map.shape.MapShape;
import map.shapes.ShapeBuilder;

import java.util.ArrayList;
import java.util.List;

public class NoteShapeFactory implements ShapeBuilder {

    private NoteAggregate aggregate;
    /**
     * Nothing in this class changes this flag, so it stays true and is passed as the animate
     * argument to lines and polygons.
     */
    private boolean showLabels = true;

    public NoteShapeFactory(NoteAggregate aggregate) {
        this.aggregate = aggregate;
    }

    @Override
    public List<MapShape> buildShapes(AreaGeoJson<Feature> geoJson, DrawFenneLiaService drawFenneLiaService) {
        List<MapShape> shapes = new ArrayList<>();

        if (null != geoJson) {
            // Only the first shape with a geometry gets the note marker
            boolean firstAdded = false;
            for (Feature<Feature> feature : geoJson.getFeatures()) {
                GeometryModel<Feature> geometry = feature.getGeometry();
                if (null != geometry) {
                    List<LatLng> points = geometry.getMapPointsFromCoordinates();
                    if ("Point".equals(geometry.getType())) {
                        // A point shape assumes the coordinate list has at least one entry and
                        // uses only the first.
                        shapes.add(new NotePointShape(drawFenneLiaService, points.get(0), aggregate, !firstAdded));
                    } else if ("LineString".equals(geometry.getType())) {
                        shapes.add(new NoteLineShape(drawFenneLiaService, points, aggregate, !firstAdded, showLabels));
                    } else if ("Polygon".equals(geometry.getType())) {
                        List<List<LatLng>> holes = geometry.getMapPointsFromCoordinatesForHoles();
                        shapes.add(new NotePolygonShape(drawFenneLiaService, points, aggregate, !firstAdded, showLabels, holes));
                    }
                    // The flag is set after any geometry, even an unrecognized type that added no
                    // shape. For example, with features [MultiPoint, Point], the Point gets
                    // isFirst false and no clustering item is added.
                    firstAdded = true;
                }
            }
        }

        return shapes;
    }
}
