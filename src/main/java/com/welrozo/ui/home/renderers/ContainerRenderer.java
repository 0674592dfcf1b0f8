/*
 * Chooses among three row prototypes for ContainerModel items: a header row and two farm rows. The
 * two farm rows share the item_farm layout and the same ContainerItemView callback and differ only
 * in holder class.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.RendererBuilder;

import com.welrozo.R;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.HeaderModel;
import com.welrozo.data.model.farm.FarmInviteModel;
import media.gallery.ContainerItemView;

import java.util.Arrays;

public class ContainerRenderer extends RendererBuilder<ContainerModel> {

    public ContainerRenderer(ContainerItemView containerItemView) {
        super(Arrays.asList(
                new HeaderRenderer(R.layout.item_header_show_farms),
                new FarmAdapter$FarmInviteViewHolder(R.layout.item_farm, containerItemView),
                new FarmAdapter$FarmViewHolder(R.layout.item_farm, containerItemView)
                ));
    }

    /**
     * Dispatches on item.type() by identity, so a subclass of HeaderModel or FarmInviteModel falls
     * through to the plain farm holder. Any other type also gets FarmViewHolder.
     */
    @Override
    protected Class getPrototypeClass(ContainerModel item) {
        if (item.type() == HeaderModel.class) {
            return HeaderRenderer.class;
        } else if (item.type() == FarmInviteModel.class) {
            return FarmAdapter$FarmInviteViewHolder.class;
        } else {
            return FarmAdapter$FarmViewHolder.class;
        }
    }

}
