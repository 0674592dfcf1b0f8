package app.shapes;

import com.welrozo.data.model.AreaGeoJson;

/**
 * A screen that takes the shapes drawn on the map for it.
 */
public interface FieldsPickerListener {

    void onShapeSelected(AreaGeoJson<?> geoJson, boolean isLocalOrCloud);
}
