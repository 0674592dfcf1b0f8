/*
 * Placeholder usage entry with the fixed uuid "uuid", the label "Not set" and the default field
 * colour.
 */
package com.welrozo.ui.home.onemap.fields.view;

import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.map.MapShapeColour;

public class NoFieldUsageModel extends FieldUsageModel {

    public NoFieldUsageModel() {
        uuid = "uuid";
        name = "Not set";
        colour = MapShapeColour.getDefaultFieldColor();
    }
}
