/*
 * Turns one GeoJSON point into a one-element list holding a marker shape drawn through the given
 * service.
 */
package z5;

import app.map.shape.MapShape;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.data.model.feature.Feature;
import map.shapes.ShapeBuilder;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PointShapeFactory implements ShapeBuilder {
    @Override
    public List<MapShape> buildShapes(AreaGeoJson<Feature> area, DrawFenneLiaService drawFenneLiaService) {
        return null;
    }

    public List<MapShape> createPointShapes(GeoJsonPoint point, DrawFenneLiaService service) {
        List<MapShape> shape = new ArrayList<MapShape>();
        List<Double> coordinates = point.getCoordinates();
        // GeoJSON stores coordinates as longitude then latitude, so index 1 is latitude: [13.4,
        // 52.5] becomes LatLng(52.5, 13.4). The list needs at least two entries.
        LatLng latLng = new LatLng(coordinates.get(1), coordinates.get(0));
        shape.add(new PointMarkerShape(service, latLng));
        return shape;
    }
}
