/*
 * Subclass of FieldListItemContainer that adds no state; because equals compares getClass(), it
 * never equals a plain container holding the same values.
 */
package com.welrozo.ui.home.renderers.fields;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;

public class FieldUngroupedListItemContainer extends FieldListItemContainer {
    public FieldUngroupedListItemContainer(FieldModel fieldModel, float shapeSizeSqm, FieldUsageModel fieldUsage) {
        super(fieldModel, shapeSizeSqm, fieldUsage);
    }
}
