/*
 * Builds rows for FieldUsageModel items from one prototype holder, which is created with the item
 * layout and the disabled flag. getPrototypeClass returns that holder class for every item.
 */
package com.welrozo.ui.home.renderers.fields.usage;

import app.recycler.RendererBuilder;
import app.recycler.BaseViewHolder;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldUsageModel;

import java.util.Arrays;

public class FieldUsageSelectFieldAdapter extends RendererBuilder<FieldUsageModel> {

    public FieldUsageSelectFieldAdapter(boolean disabled) {
        super(Arrays.asList(new BaseViewHolder[]{new FieldUsageSelectFieldAdapter$ViewHolderFieldUsage(R.layout.item_field_select_usage, disabled)}));
    }

    @Override
    protected Class getPrototypeClass(FieldUsageModel data) {
        return FieldUsageSelectFieldAdapter$ViewHolderFieldUsage.class;
    }
}
