/*
 * Renders one active user row with email, full name, initials and an owner badge, and reports taps
 * to an optional listener. render fills the views attached by ViewHolderUser_ViewBinding and then
 * sets the click handler again. The handler reads getItem() when tapped, so a reused holder
 * reports the item it currently shows.
 */
package com.welrozo.ui.home.renderers.users;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.user.UserModel;

import app.recycler.OnItemClickListener;
import media.gallery.HighlightableViewHolder;

class FarmUserAdapter$ViewHolderUser extends HighlightableViewHolder<Object>
{
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_owner)
    TextView userOwner;
    @BindView(R.id.user_avatar)
    TextView userAvatar;

    private OnItemClickListener<UserModel> listener;

    FarmUserAdapter$ViewHolderUser(int itemLayoutId, OnItemClickListener<UserModel> listener, SearchTextProvider searchTextProvider)
    {
        super(itemLayoutId, searchTextProvider);
        this.listener = listener;
    }

    private void onItemClick(View v)
    {
        // A null listener, as FarmUserRenderer passes, turns a tap into a no-op instead of
        // throwing.
        if (listener == null)
            return;

        listener.onItemClick((UserModel) getItem(), getPosition());
    }

    private void bindData()
    {
        final UserModel user = (UserModel) getItem();
        final String fullName = user.getFullName();

        userEmail.setText(highlightMatch(user.getEmail()));
        userName.setText(highlightMatch(fullName));
        userAvatar.setText(user.getInitials());

        // Boolean.TRUE.equals treats a null owner flag as false. The badge shows when either flag
        // is set, so owner null with admin true gives VISIBLE.
        final boolean isOwnerOrAdmin = Boolean.TRUE.equals(user.isOwner()) || user.isAdmin();
        userOwner.setVisibility(isOwnerOrAdmin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void render()
    {
        bindData();
        getItemView().setOnClickListener(this::onItemClick);
    }
}
