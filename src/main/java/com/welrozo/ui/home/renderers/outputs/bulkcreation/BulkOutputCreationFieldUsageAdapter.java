/*
 * Builds rows for a list of field-usage triplets from a single
 * BulkOutputCreationFieldUsageAdapter$ViewHolder prototype that uses the item_field_usage layout.
 */
package com.welrozo.ui.home.renderers.outputs.bulkcreation;

import app.recycler.RendererBuilder;
import app.usage.FieldUsageListener;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.touples.Triplet;

import java.util.Arrays;

public class BulkOutputCreationFieldUsageAdapter extends RendererBuilder<Triplet<FieldUsageModel, String, String>> {
    @Override
    protected Class getPrototypeClass(Triplet<FieldUsageModel, String, String> fieldUsageModelStringPair) {
        return BulkOutputCreationFieldUsageAdapter$ViewHolder.class;
    }

    public BulkOutputCreationFieldUsageAdapter(FieldUsageListener l) {
        // The listener given here is stored in the prototype holder.
        super(Arrays.asList(new BulkOutputCreationFieldUsageAdapter$ViewHolder(R.layout.item_field_usage, l)));
    }
}
