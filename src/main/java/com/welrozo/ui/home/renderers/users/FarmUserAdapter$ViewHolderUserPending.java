/*
 * Renders a pending user row that shows only the highlighted email. Taps pass the item and its
 * position to an optional listener; the handler is set on each render and reads getItem() when
 * tapped.
 */
package com.welrozo.ui.home.renderers.users;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.user.PendingUserModel;

import app.recycler.OnItemClickListener;
import media.gallery.HighlightableViewHolder;

class FarmUserAdapter$ViewHolderUserPending extends HighlightableViewHolder<Object>
{
    @BindView(R.id.user_email)
    TextView userEmail;

    private OnItemClickListener<PendingUserModel> listener;

    FarmUserAdapter$ViewHolderUserPending(int itemLayoutId, OnItemClickListener<PendingUserModel> listener, SearchTextProvider searchTextProvider)
    {
        super(itemLayoutId, searchTextProvider);
        this.listener = listener;
    }

    private void onItemClick(View v)
    {
        // With no listener, as when a null pending listener reaches the mixed renderer, a tap does
        // nothing.
        if (listener == null)
        {
            return;
        }

        listener.onItemClick((PendingUserModel) getItem(), getPosition());
    }

    @Override
    public void render()
    {
        final PendingUserModel user = (PendingUserModel) getItem();

        userEmail.setText(highlightMatch(user.getEmail()));

        getItemView().setOnClickListener(this::onItemClick);
    }
}
