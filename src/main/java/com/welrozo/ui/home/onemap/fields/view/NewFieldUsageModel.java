/*
 * Placeholder usage entry with the fixed uuid "uuid_new", the label "NEW fields" and the default
 * field colour.
 */
package com.welrozo.ui.home.onemap.fields.view;

import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.map.MapShapeColour;

public class NewFieldUsageModel extends FieldUsageModel {

    public NewFieldUsageModel() {
        uuid = "uuid_new";
        name = "NEW fields";
        colour = MapShapeColour.getDefaultFieldColor();
    }
}
