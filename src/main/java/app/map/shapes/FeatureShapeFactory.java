/*
 * Turns each feature geometry in a GeoJSON collection into a drawn map shape, using the colour
 * (and, for polygons, the title) of the owning feature model. Points, line strings and polygons
 * become PointShape, LineShape and PolygonShape; any other geometry type, and any feature with no
 * geometry, yields no shape. Every shape is added to the map through the given service as it is
 * built.
 */
package app.map.shapes;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import map.shapes.ShapeBuilder;

/**
 * Built per feature model by the drawing helper; the model supplies styling, while the GeoJSON
 * passed to buildShapes supplies geometry.
 */
public class FeatureShapeFactory implements ShapeBuilder {

    private FeatureModel featureModel;
    /**
     * Always true here, so lines and polygons are created with their title option on.
     */
    private boolean showLabels = true;

    public FeatureShapeFactory(FeatureModel featureModel) {
        this.featureModel = featureModel;
    }

    @Override
    public List<app.map.shape.MapShape> buildShapes(AreaGeoJson<Feature> areaGeoJson, DrawFenneLiaService service) {
        List<app.map.shape.MapShape> shapes = new ArrayList<>();
        // Output order follows feature order. Skipped features leave no placeholder, so the list
        // can be shorter than the input.
        for (Feature<Feature> feature : areaGeoJson.getFeatures()) {
            GeometryModel<Feature> geometry = feature.getGeometry();
            if (geometry != null) {
                List<LatLng> points = geometry.getMapPointsFromCoordinates();

                if (geometry.getType().equals("Point")) {
                    // A point uses only the first coordinate of its converted point list.
                    shapes.add(new PointShape(service, points.get(0), featureModel.getColour()));

                } else if (geometry.getType().equals("LineString")) {
                    shapes.add(new LineShape(service, points, featureModel.getColour(), showLabels));

                } else if (geometry.getType().equals("Polygon")) {
                    // Inner rings are read before the empty check, but they are only used when the
                    // outer ring has at least one point.
                    List<List<LatLng>> holes = geometry.getMapPointsFromCoordinatesForHoles();
                    if (points.size() == 0)
                        continue;
                    shapes.add(new PolygonShape(service, points, featureModel.getTitle(), featureModel.getColour(), showLabels, holes));
                }
            }
        }

        return shapes;
    }

}
