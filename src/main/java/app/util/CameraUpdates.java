/*
 * Builds map camera updates: a fixed zoom on one point, or a view that fits the bounds of several
 * features.
 */
package app.util;

import com.welrozo.data.model.feature.Feature;
import com.google.android.gms.maps.model.LatLng;

import app.map.LatLngConverter;
import maps.wrapper.CameraUpdateFactories;
import maps.wrapper.CameraUpdateHandle;

import java.util.List;

public final class CameraUpdates {
    public static CameraUpdateHandle cameraAt(LatLng latLng, float zoom) {
        return CameraUpdateFactories.newLatLngZoom(latLng, zoom);
    }

    public static CameraUpdateHandle cameraForFeatures(List<Feature> features) {
        // A feature counts as a single point only when it is the sole feature and its first
        // coordinate is a plain value, not a nested List.
        boolean singlePoint = features.size() == 1 && !(features.get(0).getGeometry().getCoordinates().get(0) instanceof List);

        if(singlePoint) {
            return CameraUpdateFactories.newLatLngZoom(LatLngConverter.toLatLng(features.get(0).getGeometry().getCoordinates()), 16);
        } else {
            // The 50 dp padding is converted to pixels so the features stay clear of the map
            // edges.
            return CameraUpdateFactories.newLatLngBounds(new FeatureBounds(features).toLatLngBounds(), DimensionUtils.dpToPx(50));
        }
    }
}
