/*
 * Placeholder usage entry with the fixed uuid "uuid_archived", the label "Not set" and the default
 * field colour.
 */
package com.welrozo.ui.home.onemap.fields.view;

import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.map.MapShapeColour;

public class NoArchivedFieldUsageModel extends FieldUsageModel {

    public NoArchivedFieldUsageModel() {
        uuid = "uuid_archived";
        name = "Not set";
        colour = MapShapeColour.getDefaultFieldColor();
    }
}
