/*
 * Builds rows for a list of output triplets from a single
 * BulkOutputCreationOutputAdapter$ViewHolder prototype that uses the item_created_output layout.
 */
package com.welrozo.ui.home.renderers.outputs.bulkcreation;

import app.recycler.RendererBuilder;
import app.usage.FieldUsageSelectionListener;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.touples.Triplet;

import java.util.Arrays;

public class BulkOutputCreationOutputAdapter extends RendererBuilder<Triplet<FieldUsageModel, String, String>> {
    @Override
    protected Class getPrototypeClass(Triplet<FieldUsageModel, String, String> fieldUsageModelStringPair) {
        // Every item maps to the same holder class whatever its content.
        return BulkOutputCreationOutputAdapter$ViewHolder.class;
    }

    public BulkOutputCreationOutputAdapter(FieldUsageSelectionListener l) {
        // The selection listener given here is stored in the prototype holder.
        super(Arrays.asList(new BulkOutputCreationOutputAdapter$ViewHolder(R.layout.item_created_output, l)));
    }
}
