/*
 * Turns each feature of a note's GeoJSON into one map shape chosen by geometry type: Point,
 * LineString or Polygon, with polygon holes passed along. Any other type, or a feature with no
 * geometry, adds nothing. A null GeoJSON gives an empty list.
 */
package app.map.overlay;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import map.shapes.ShapeBuilder;
import app.map.shape.MapShape;

public class NoteShapeFactory implements ShapeBuilder {

    /**
     * Never changed after construction, so lines and polygons are always built with selected set
     * to true.
     */
    private boolean selected = true;
    private NoteModel note;

    public NoteShapeFactory(NoteModel note) {
        this.note = note;
    }

    @Override
    public List<MapShape> buildShapes(AreaGeoJson<Feature> geoJson, DrawFenneLiaService drawer) {
        List<MapShape> result = new ArrayList<>();

        if (geoJson != null) {
            boolean first = true;
            for (Feature<Feature> feature : geoJson.getFeatures()) {
                GeometryModel<Feature> geometry = feature.getGeometry();
                if (geometry != null) {
                    List<LatLng> coords = geometry.getMapPointsFromCoordinates();
                    if ("Point".equals(geometry.getType())) {
                        result.add(new PointShape(drawer, coords.get(0), note, first));
                    }

                    if ("LineString".equals(geometry.getType())) {
                        result.add(new LineShape(drawer, coords, note, first, selected));
                    }

                    if ("Polygon".equals(geometry.getType())) {
                        List<List<LatLng>> holes = geometry.getMapPointsFromCoordinatesForHoles();
                        result.add(new PolygonShape(drawer, coords, note, first, selected, holes));
                    }
                    // Cleared after the first feature with geometry, even an unsupported type. For
                    // features [no geometry, Polygon, LineString], only the polygon gets
                    // first=true.
                    first = false;
                }
            }
        }

        return result;
    }
}
