/*
 * Picks a row layout for a list that mixes active and pending users. The constructor registers one
 * prototype holder per kind, and getPrototypeClass maps each item to its holder class by the
 * item's runtime type. Neither holder is given a search text provider.
 */
package com.welrozo.ui.home.renderers.users;

import com.welrozo.R;
import com.welrozo.data.model.user.PendingUserModel;
import com.welrozo.data.model.user.UserModel;

import java.util.Arrays;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemClickListener;
import app.recycler.RendererBuilder;

public class FarmMixedUserRenderer extends RendererBuilder<Object>{

    public FarmMixedUserRenderer(OnItemClickListener<UserModel> clickListener,
                                 OnItemClickListener<PendingUserModel> pendingClickListener){
        super(Arrays.asList(new BaseViewHolder[]{
                new FarmUserAdapter$ViewHolderUser(R.layout.item_farm_user, clickListener, null),
                new FarmUserAdapter$ViewHolderUserPending(R.layout.item_farm_user_pending, pendingClickListener, null)
        }));
    }

    @Override
    protected Class getPrototypeClass(Object data) {
        if(data instanceof UserModel){
            return FarmUserAdapter$ViewHolderUser.class;
        }
        else if(data instanceof PendingUserModel){
            return FarmUserAdapter$ViewHolderUserPending.class;
        }
        else{
            // Any other type, including a null item, fails here at once instead of being drawn
            // with the wrong row layout.
            throw new RuntimeException("Type not supported: type=" + data);
        }
    }
}
