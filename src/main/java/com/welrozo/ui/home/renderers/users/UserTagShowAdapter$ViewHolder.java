/*
 * Shows a user as an initials avatar, can replace its background, and makes the avatar square once
 * layout has run.
 */
package com.welrozo.ui.home.renderers.users;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.user.UserModel;

import app.recycler.BaseViewHolder;

class UserTagShowAdapter$ViewHolder extends BaseViewHolder<UserModel>
{
    @BindView(R.id.user_avatar)
    TextView userAvatar;

    private int backgroundRes;

    UserTagShowAdapter$ViewHolder(int itemLayoutId, int backgroundRes)
    {
        super(itemLayoutId);
        this.backgroundRes = backgroundRes;
    }

    private void adjustWidth()
    {
        // Make the avatar as wide as it is tall
        final ViewGroup.LayoutParams layoutParams = userAvatar.getLayoutParams();
        layoutParams.width = userAvatar.getHeight();
        userAvatar.setLayoutParams(layoutParams);
    }

    @Override
    public void render()
    {
        userAvatar.setText(getItem().getInitials());
        // A value of -1 keeps the layout's own background; any other value is applied as a
        // drawable resource.
        if (this.backgroundRes != -1)
            userAvatar.setBackgroundResource(backgroundRes);
        // Posting delays adjustWidth until the view has been laid out, because getHeight reads 0
        // before that. A measured height of 40 px then sets the width to 40 px.
        userAvatar.post(this::adjustWidth);
    }
}
