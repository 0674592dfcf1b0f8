package com.welrozo.data.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A team member's last reported location, as kept in the shared store: when it was updated and
 * the shapes to draw for it.
 */
public class FirebaseLocationModel implements Serializable {

    private Date updatedDate;
    private AreaGeoJson locationShapes;

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public AreaGeoJson getLocationShapes() {
        return locationShapes;
    }

    /**
     * The reported position: the first point of the shapes, or null when there is none.
     */
    public LatLng asLatLng() {
        List<List<LatLng>> shapes = locationShapes != null ? locationShapes.shapeCoordinates() : null;
        return shapes == null || shapes.isEmpty() || shapes.get(0).isEmpty() ? null : shapes.get(0).get(0);
    }
}
