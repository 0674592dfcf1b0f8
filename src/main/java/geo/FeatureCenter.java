package geo;

import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.feature.Feature;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * The centre of the box around the points of the features' geometries.
 */
public class FeatureCenter {

    private final List<Feature> features;
    private LatLng latLng;

    public FeatureCenter(List<Feature> features) {
        this.features = features;
    }

    public FeatureCenter compute() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Feature feature : features) {
            GeometryModel geometry = feature.getGeometry();
            if (geometry != null) {
                for (Object point : geometry.getMapPointsFromCoordinates()) {
                    builder.include((LatLng) point);
                }
            }
        }
        latLng = builder.build().getCenter();
        return this;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
