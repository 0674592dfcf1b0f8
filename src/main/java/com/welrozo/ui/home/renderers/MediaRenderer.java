/*
 * Builds the media list from a single prototype inflated from item_media. Every MediaModel uses
 * it, and delete clicks go to the given position listener.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.OnItemLongClickListener;
import app.recycler.RendererBuilder;

import com.welrozo.R;
import com.welrozo.data.model.MediaModel;

import java.util.Arrays;

public class MediaRenderer extends RendererBuilder<MediaModel> {

    public MediaRenderer(OnItemLongClickListener<Integer> listener) {
        super(Arrays.asList(
                new MediaAdapter$ViewHolder(R.layout.item_media, listener)
        ));
    }

    @Override
    protected Class getPrototypeClass(MediaModel item) {
        return MediaAdapter$ViewHolder.class;
    }

}
