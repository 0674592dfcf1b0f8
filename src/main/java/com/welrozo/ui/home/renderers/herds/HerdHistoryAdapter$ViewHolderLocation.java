/*
 * Renders a herd's location record as a history card. The content item is a HerdModel, and
 * getLocation reads its HerdLocationModel for the user, move date, pending flag and title text.
 * render runs the base rendering first, then bindMoveContent picks between a removed layout and a
 * moved layout, then wires card and root clicks to the listener. The same HistoryListener supplies
 * the item count and timestamps to the base class and receives delete and details events.
 */
package com.welrozo.ui.home.renderers.herds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdLocationModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.touples.Triplet;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.home.renderers.BaseHistoryViewHolder;

import org.joda.time.DateTime;

public class HerdHistoryAdapter$ViewHolderLocation extends BaseHistoryViewHolder {

    @BindView(R.id.card_layout) View mCardView;
    @BindView(R.id.iv_icon) ImageView mIconLbl;
    @BindView(R.id.tv_task_title) protected TextView mTitleLbl;
    @BindView(R.id.grazeDaysLbl) TextView mGrazeDaysLbl;

    /**
     * Supplies counts and timestamps and receives delete and details events; only onDetailsClicked
     * checks it for null.
     */
    private HistoryListener<Object> listener;

    /**
     * Every location accessor goes through this, so the content must already be a HerdModel with a
     * location.
     */
    protected HerdLocationModel getLocation() {
        return getHerdModel().getLocation();
    }

    protected HerdHistoryAdapter$ViewHolderLocation(int itemResource, HistoryListener<Object> listener) {

        super(itemResource);
        this.listener = listener;
    }

    @Override
    protected UserModel getUser() {
        return getLocation().getCreatedByUser();
    }

    @Override
    protected int getItemCount() {
        return listener.getSelectedIndex();
    }

    @Override
    protected Long getDate() {
        return getLocation().getMoveDate();
    }

    @Override
    protected Long getDateAt(int index) {
        return listener.getTimestamp(getItemPosition());
    }

    /**
     * A server state of 0 means the move is not pending; any other value marks it as pending.
     */
    @Override
    protected boolean isPending() {
        return getLocation().getServerState().intValue() != 0;
    }

    @Override
    protected int getActionType() {
        return R.string.livestock_details_history_moved_at;
    }

    // ================================================================================================================
    // Content
    // ================================================================================================================

    private void bindMoveContent() {

        mIconLbl.setImageResource(getHerdModel().getIcon());

        // Removed locations show the grazed-days label, and the check below reads that visibility
        // to choose a branch, so this line must run first.
        mGrazeDaysLbl.setVisibility(getLocation().isRemoved() ? View.VISIBLE : View.GONE);
        // Spacer and delete button are hidden first and shown again only in the moved branch, so a
        // reused holder does not keep them from an earlier item.
        mHerdHistorySpacer.setVisibility(View.GONE);
        mDeleteMove.setVisibility(View.GONE);

        if (mGrazeDaysLbl.getVisibility() == View.VISIBLE) {

            // Removed branch: the label shows the grazing duration, the title shows size and
            // location summary, and the icon is tinted with note_author.
            mGrazeDaysLbl.setText(mGrazeDaysLbl.getContext().getString(R.string.livestock_details_history_grazed, getLocation().getDurationSummary()));
            mTitleLbl.setText(getRootView().getContext().getString(R.string.livestock_details_history_removed, getLocation().getSize(), getLocation().getMoveLocationSummary(getRootView().getContext())));
            mIconLbl.setColorFilter(ContextCompat.getColor(getRootView().getContext(), R.color.note_author));
        } else {
            // Moved branch: accent tint, a moved-to title, and a visible delete button that starts
            // the delete event.
            mIconLbl.setColorFilter(ContextCompat.getColor(getRootView().getContext(), R.color.accent));
            mTitleLbl.setText(getRootView().getContext().getString(R.string.livestock_details_history_moved_to, getLocation().getSize(), getLocation().getMoveLocationSummary(getRootView().getContext())));
            mHerdHistorySpacer.setVisibility(View.VISIBLE);
            mDeleteMove.setVisibility(View.VISIBLE);
            mDeleteMove.setOnClickListener(view -> onDeleteMoveClicked(view));
        }
    }

    protected HerdModel getHerdModel() {
        return (HerdModel) getContent();
    }

    // ================================================================================================================
    // Interaction
    // ================================================================================================================

    @Override
    public void render() {
        // The base rendering runs first; bindMoveContent then sets this holder's icon, title and
        // buttons.
        super.render();
        bindMoveContent();

        // One handler serves both root and card, so tapping either reports the herd through
        // onItemLongClick.
        View.OnClickListener listener = view -> onDetailsClicked(view);
        getRootView().setOnClickListener(listener);
        mCardView.setOnClickListener(listener);
    }


    private void onDeleteMoveClicked(View view) {

        // Joda reads the move date as epoch milliseconds and takes its year in the default zone;
        // the delete event carries that year with the herd and move UUIDs.
        int year = new DateTime(getDate()).getYear();
        String moveUuid = getLocation().getUuid();
        listener.onTripletSelected(new Triplet<>(year, getHerdModel().getUuid(), moveUuid));
    }

    private void onDetailsClicked(View view) {

        if (listener != null) listener.onItemLongClick(getHerdModel());
    }

}
