/*
 * Builds a renderer for active users only. Its single ViewHolderUser prototype has neither a click
 * listener nor a search text provider, so its rows only display data.
 */
package com.welrozo.ui.home.renderers.users;

import com.welrozo.R;
import com.welrozo.data.model.user.UserModel;

import java.util.Arrays;

import app.recycler.BaseViewHolder;
import app.recycler.RendererBuilder;

public class FarmUserRenderer extends RendererBuilder<Object> {

    public FarmUserRenderer(){
        super(Arrays.asList(new BaseViewHolder[]{
                new FarmUserAdapter$ViewHolderUser(R.layout.item_farm_user, null, null)
        }));
    }

    @Override
    protected Class getPrototypeClass(Object data) {
        if(data instanceof UserModel){
            return FarmUserAdapter$ViewHolderUser.class;
        }
        else{
            // Pending users and every other type throw here.
            throw new RuntimeException("Type not supported: type=" + data);
        }
    }
}
