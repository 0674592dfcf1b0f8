/*
 * Renders a selectable user row for tagging: highlighted email and name, initials, an owner
 * indicator, and a selected or unselected icon taken from user.isSelected(). Taps on the whole
 * container and on the icon both go to onClick, which hands the item to the long-click listener.
 * The holder does not change the selection itself, so the icon changes only when the item is
 * rendered again.
 */
package com.welrozo.ui.home.renderers.users;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.user.UserModel;

import app.recycler.OnItemLongClickListener;
import media.gallery.HighlightableViewHolder;

class UserTagAdapter$ViewHolder extends HighlightableViewHolder<UserModel>
{
    @BindView(R.id.user_container)
    LinearLayout userContainer;
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_avatar)
    TextView userAvatar;
    @BindView(R.id.tv_user_is_owner_indicator)
    View mTvUserIsOwnerIndicator;
    @BindView(R.id.iv_user_tagged)
    ImageView mIvUserTagged;

    private OnItemLongClickListener<UserModel> listener;

    UserTagAdapter$ViewHolder(int itemLayoutId, SearchTextProvider searchTextProvider, OnItemLongClickListener<UserModel> listener)
    {
        super(itemLayoutId, searchTextProvider);
        this.listener = listener;
    }

    @Override
    public void render()
    {
        final UserModel user = getItem();
        final String fullName = user.getFullName();

        userEmail.setText(highlightMatch(user.getEmail()));
        userName.setText(highlightMatch(fullName));
        userAvatar.setText(user.getInitials());
        mIvUserTagged.setImageResource(user.isSelected() ? R.drawable.ic_action_selected : R.drawable.ic_action_select);
        // Only the owner flag drives this indicator, unlike the farm user row, and a null flag
        // hides it.
        mTvUserIsOwnerIndicator.setVisibility(Boolean.TRUE.equals(user.isOwner()) ? View.VISIBLE : View.GONE);
        userContainer.setOnClickListener(this::onClick);
        mIvUserTagged.setOnClickListener(this::onClick);
    }

    public void onClick(View v)
    {
        if (listener != null)
            listener.onItemLongClick(getItem());
    }
}
