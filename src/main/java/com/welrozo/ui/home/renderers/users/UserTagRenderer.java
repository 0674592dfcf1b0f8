/*
 * Builds a renderer with a single tag-row prototype that uses item_user_tag_farm, the given search
 * text provider and the long-click listener. getPrototypeClass returns the same holder class for
 * every item, so, unlike the farm user renderers, it has no type check and throws nothing.
 */
package com.welrozo.ui.home.renderers.users;

import com.welrozo.R;
import com.welrozo.data.model.user.UserModel;

import java.util.Arrays;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;
import app.recycler.RendererBuilder;
import media.gallery.HighlightableViewHolder;

public class UserTagRenderer extends RendererBuilder<UserModel> {

    public UserTagRenderer(HighlightableViewHolder.SearchTextProvider searchTextProvider,
                           OnItemLongClickListener<UserModel> longClickListener){
        super(Arrays.asList(new BaseViewHolder[]{
                new UserTagAdapter$ViewHolder(R.layout.item_user_tag_farm, searchTextProvider, longClickListener)
        }));
    }

    @Override
    protected Class getPrototypeClass(UserModel data) {
        return UserTagAdapter$ViewHolder.class;
    }
}
