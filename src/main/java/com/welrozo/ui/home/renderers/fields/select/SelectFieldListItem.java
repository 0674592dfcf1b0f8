/*
 * Holds one selectable field row: the container's field data, a disabled flag set at construction,
 * and a selected flag that starts false and is set from outside.
 */
package com.welrozo.ui.home.renderers.fields.select;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer;

public class SelectFieldListItem extends FieldListItemContainer {
    public boolean isSelected;
    public boolean isDisabled;

    public SelectFieldListItem(FieldModel fieldModel, float shapeSizeSqm, FieldUsageModel usageModel, boolean isDisabled) {
        super(fieldModel, shapeSizeSqm, usageModel);
        this.isDisabled = isDisabled;
    }

    /**
     * Returns the public field, so later writes to isDisabled change the result.
     */
    @Override
    public boolean isDisabled() {
        return isDisabled;
    }
}
