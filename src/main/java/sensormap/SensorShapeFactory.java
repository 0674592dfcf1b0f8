/*
 * Builds map shapes from a GeoJSON area of sensor location features, one SensorPointShape per
 * Point feature, placed at its first coordinate. A feature with no geometry or with another
 * geometry type adds nothing.
 */
package sensormap;

import app.map.shape.MapShape;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import map.shapes.ShapeBuilder;

import java.util.ArrayList;
import java.util.List;

public class SensorShapeFactory implements ShapeBuilder {

    private Sensor sensor;

    public SensorShapeFactory(Sensor sensor) {
        this.sensor = sensor;
    }

    @Override
    public List<MapShape> buildShapes(AreaGeoJson<Feature> areaGeoJson, DrawFenneLiaService mapDrawer) {
        ArrayList<MapShape> receivedShapes = new ArrayList<>();
        // A null area gives an empty list instead of failing.
        if (areaGeoJson != null) {
            for (Feature sensorLocation: areaGeoJson.getFeatures()) {
                GeometryModel geometry = sensorLocation.getGeometry();
                List<com.google.android.gms.maps.model.LatLng> coordinates = null;

                if (geometry != null) {
                    coordinates = geometry.getMapPointsFromCoordinates();

                    // A Point must supply at least one coordinate, since get(0) is read without a
                    // check.
                    if ("Point".equals(geometry.getType()))
                        receivedShapes.add(new SensorPointShape(mapDrawer, coordinates.get(0)));
                }
            }
        }
        return receivedShapes;
    }
}
