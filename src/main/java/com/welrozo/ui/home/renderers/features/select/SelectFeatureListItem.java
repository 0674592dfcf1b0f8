/*
 * List item for one feature in the selection list; it adds a mutable selection flag and a disabled
 * flag to the feature, area, length and type held by its base class.
 */
package com.welrozo.ui.home.renderers.features.select;

import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.ui.home.renderers.features.FeatureListItemWithAreaContainer;

public class SelectFeatureListItem extends FeatureListItemWithAreaContainer {
    public boolean isSelected;
    public boolean isDisabled;

    public SelectFeatureListItem(FeatureModel feature, float shapeSizeSqm, float length, FeatureTypeModel type, boolean isDisabled) {
        super(feature, shapeSizeSqm, length, type);
        this.isDisabled = isDisabled;
    }

    /**
     * Returns the public field, so setting isDisabled directly changes whether the feature row
     * renders as disabled.
     */
    @Override
    public boolean isDisabled() {
        return isDisabled;
    }
}
