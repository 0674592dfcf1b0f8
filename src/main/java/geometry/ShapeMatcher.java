package geometry;

import app.map.shape.MapShape;

import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.feature.Feature;

import java.util.List;

/**
 * Finds which of a list of features a shape drawn on the map stands for.
 */
public class ShapeMatcher {

    /**
     * The index of the first feature whose geometry (type and coordinates) equals the shape's, or
     * -1 when none does.
     */
    public static int findShapeIndex(MapShape shape, List<Feature> features) {
        GeometryModel geometry = shape.toGeometryModel();
        for (int i = 0; i < features.size(); i++) {
            if (geometry.equals(features.get(i).getGeometry())) {
                return i;
            }
        }
        return -1;
    }
}
