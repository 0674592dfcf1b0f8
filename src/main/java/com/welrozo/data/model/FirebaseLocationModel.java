package com.welrozo.data.model;

import java.io.Serializable;
import java.util.Date;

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
}
