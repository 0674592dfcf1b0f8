/*
 * Builds a renderer whose only prototype is the avatar holder with item_user_tag_note and the
 * given background resource, where -1 keeps the layout's background. Every UserModel maps to that
 * holder.
 */
package com.welrozo.ui.home.renderers.users;

import com.welrozo.R;
import com.welrozo.data.model.user.UserModel;

import java.util.Arrays;

import app.recycler.BaseViewHolder;
import app.recycler.RendererBuilder;

public class UserTagShowRenderer extends RendererBuilder<UserModel> {

    public UserTagShowRenderer(int backgroundRes){
        super(Arrays.asList(new BaseViewHolder[]{
                new UserTagShowAdapter$ViewHolder(R.layout.item_user_tag_note, backgroundRes)
        }));
    }

    @Override
    protected Class getPrototypeClass(UserModel data) {
        return UserTagShowAdapter$ViewHolder.class;
    }
}
