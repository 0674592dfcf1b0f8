/*
 * Wraps a given field usage in a field usage with a fixed "select-all" uuid, a localized name and
 * the default field colour.
 */
package com.welrozo.ui.home.onemap.fields.view;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.map.MapShapeColour;

import ue.ResourceUtils;

public class SelectAllFieldUsageModel extends FieldUsageModel {

    public FieldUsageModel fieldUsageModel;

    public SelectAllFieldUsageModel(FieldUsageModel fieldUsageModel) {
        super();
        this.fieldUsageModel = fieldUsageModel;
        // Every instance gets this same constant uuid.
        this.uuid = "select-all";
        this.name = ResourceUtils.getString(R.string.select_all);
        this.colour = MapShapeColour.getDefaultFieldColor();
    }


}
