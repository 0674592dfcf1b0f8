/*
 * Supplies the recycler with a single MapShapeColour row prototype built from item_color and wired
 * to the given long-click listener, so every colour item is drawn by that one holder.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.OnItemLongClickListener;
import app.recycler.RendererBuilder;

import com.welrozo.R;
import com.welrozo.data.model.map.MapShapeColour;

import java.util.Arrays;

public class ColorRenderer extends RendererBuilder<MapShapeColour> {

    public ColorRenderer(OnItemLongClickListener<MapShapeColour> listener) {
        super(Arrays.asList(
                new ColorAdapter$ViewHolder(R.layout.item_color, listener)
        ));
    }

    @Override
    protected Class getPrototypeClass(MapShapeColour item) {
        return ColorAdapter$ViewHolder.class;
    }

}
