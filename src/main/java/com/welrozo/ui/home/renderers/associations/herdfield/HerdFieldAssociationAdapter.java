/*
 * Renderer builder for a herd association list with a single herd row prototype. Every item must
 * be a HerdModel; any other type throws when its prototype class is looked up.
 */
package com.welrozo.ui.home.renderers.associations.herdfield;

import app.recycler.OnItemLongClickListener;
import app.recycler.RendererBuilder;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdModel;

import java.util.Arrays;

public class HerdFieldAssociationAdapter extends RendererBuilder<Object> {

    /**
     * The listener is typed on HerdModel, so taps hand back the herd itself.
     */
    public HerdFieldAssociationAdapter(OnItemLongClickListener<HerdModel> listener) {
        super(Arrays.asList(
                new HerdFieldAssociationInfoAdapter$ViewHolder(R.layout.item_association_herd_field, listener)
        ));
    }

    @Override
    protected Class getPrototypeClass(Object item) {
        if (item instanceof HerdModel) {
            return HerdFieldAssociationInfoAdapter$ViewHolder.class;
        } else {
            throw new RuntimeException("Missing object type");
        }
    }
}
