/*
 * Sets up a renderer list for picking a feature type, with one prototype holder that draws every
 * item and carries the disabled flag into its rendering.
 */
package com.welrozo.ui.home.renderers.features.type;

import app.recycler.RendererBuilder;

import app.recycler.BaseViewHolder;
import com.welrozo.R;
import com.welrozo.data.model.feature.FeatureTypeModel;

import java.util.Arrays;

public class FeatureTypeSelectAdapter extends RendererBuilder<FeatureTypeModel> {

    public FeatureTypeSelectAdapter(boolean disabled) {
        super(Arrays.asList(new BaseViewHolder[]{
                new FeatureTypeSelectFeatureAdapter$ViewHolderFeatureType(R.layout.item_field_select_usage, disabled)
        }));
    }

    @Override
    protected Class getPrototypeClass(FeatureTypeModel item) {
        // Every item maps to the single prototype class registered in the constructor.
        return FeatureTypeSelectFeatureAdapter$ViewHolderFeatureType.class;
    }
}
