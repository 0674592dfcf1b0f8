/*
 * Renders a user row in a tag filter with a name, an email and a selected or unselected check
 * icon. Each user's id is compared with the current user id given at construction, and that user
 * is labelled with a fixed string instead of their own details. Taps on the container and on the
 * check icon both pass the item to the long-click listener.
 */
package com.welrozo.ui.home.renderers.users;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.user.UserModel;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;

class UserTagFilterAdapter$ViewHolder extends BaseViewHolder<UserModel>
{
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.nameLbl)
    TextView nameLbl;
    @BindView(R.id.emailLbl)
    TextView emailLbl;
    @BindView(R.id.checkBox)
    ImageView checkBox;

    private final int currentUserId;
    private final OnItemLongClickListener<UserModel> listener;

    UserTagFilterAdapter$ViewHolder(int itemLayoutId, int currentUserId, OnItemLongClickListener<UserModel> listener)
    {
        super(itemLayoutId);
        this.currentUserId = currentUserId;
        this.listener = listener;
    }

    private void onClick(View v)
    {
        if (listener != null)
        {
            listener.onItemLongClick(getItem());
        }
    }

    private void bindData()
    {
        final UserModel user = getItem();

        // With currentUserId 7, user 7 shows the filters_activity_tags_me string and an empty
        // email, while user 8 shows their full name and email.
        if (user.getId()==currentUserId)
        {
            nameLbl.setText(R.string.filters_activity_tags_me);
            emailLbl.setText("");
        }
        else
        {
            nameLbl.setText(user.getFullName());
            emailLbl.setText(user.getEmail());
        }

        checkBox.setImageResource(user.isSelected() ? R.drawable.ic_action_selected : R.drawable.ic_action_select);
    }

    @Override
    public void render()
    {
        bindData();
        container.setOnClickListener(this::onClick);
        checkBox.setOnClickListener(this::onClick);
    }
}
