/*
 * Builds a renderer with a single filter-row prototype and passes the current user id and
 * long-click listener through to it. getPrototypeClass ignores the item and returns that holder
 * class, so every UserModel uses item_user_tag_filter.
 */
package com.welrozo.ui.home.renderers.users;

import app.recycler.OnItemLongClickListener;

import com.welrozo.R;
import com.welrozo.data.model.user.UserModel;

import java.util.Arrays;

import app.recycler.BaseViewHolder;
import app.recycler.RendererBuilder;

public class UserTagFilterRenderer extends RendererBuilder<UserModel> {

    public UserTagFilterRenderer(int currentUserId, OnItemLongClickListener<UserModel> longClickListener){
        super(Arrays.asList(new BaseViewHolder[]{
                new UserTagFilterAdapter$ViewHolder(R.layout.item_user_tag_filter, currentUserId, longClickListener)
        }));
    }

    @Override
    protected Class getPrototypeClass(UserModel data) {
        return UserTagFilterAdapter$ViewHolder.class;
    }
}
