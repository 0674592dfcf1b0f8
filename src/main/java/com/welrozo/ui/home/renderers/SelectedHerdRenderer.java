/*
 * Supplies one HerdModel row prototype from item_association_herd_note. The listener and deletable
 * flag are fixed here, so all rows in one list share the same delete behaviour.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.OnItemLongClickListener;
import app.recycler.RendererBuilder;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdModel;

import java.util.Arrays;

public class SelectedHerdRenderer extends RendererBuilder<HerdModel> {

    public SelectedHerdRenderer(OnItemLongClickListener<HerdModel> listener, boolean deletable) {
        super(Arrays.asList(
                new SelectedHerdAdapter$ViewHolderHerd(R.layout.item_association_herd_note, listener, deletable)
        ));
    }

    @Override
    protected Class getPrototypeClass(HerdModel item) {
        return SelectedHerdAdapter$ViewHolderHerd.class;
    }

}
