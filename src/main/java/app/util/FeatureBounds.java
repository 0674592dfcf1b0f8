package app.util;

import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.feature.Feature;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * The box around the points of the features' geometries.
 */
class FeatureBounds {

    private final List<Feature> features;

    FeatureBounds(List<Feature> features) {
        this.features = features;
    }

    LatLngBounds toLatLngBounds() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Feature feature : features) {
            GeometryModel geometry = feature.getGeometry();
            if (geometry != null) {
                for (Object point : geometry.getMapPointsFromCoordinates()) {
                    builder.include((LatLng) point);
                }
            }
        }
        return builder.build();
    }
}
