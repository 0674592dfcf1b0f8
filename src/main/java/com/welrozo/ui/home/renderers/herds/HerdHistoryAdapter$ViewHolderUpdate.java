/*
 * Renders a herd history entry of category HERD. The content item is a HerdHistoryEntry whose
 * payload may be a herd, a split or a merge, and getHerdModel reduces all three to one HerdModel.
 * The user, pending flag and icon come from that herd, while the date and title come from the
 * entry itself. render runs the base rendering, binds icon and title, and routes card and root
 * clicks to the listener.
 */
package com.welrozo.ui.home.renderers.herds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdMergeModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.livestock.HerdSplitModel;
import com.welrozo.data.model.response.HerdHistoryResponse;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.home.renderers.BaseHistoryViewHolder;

class HerdHistoryAdapter$ViewHolderUpdate extends BaseHistoryViewHolder {

    @BindView(R.id.card_layout) View mCardView;
    @BindView(R.id.iv_icon) ImageView mIconLbl;
    @BindView(R.id.tv_task_title) protected TextView mTitleLbl;

    private HistoryListener<Object> listener;

    /**
     * Split entries report their parent herd and merge entries report the merge's herd model; any
     * other payload yields null, which getUser and isPending allow for.
     */
    private HerdModel getHerdModel() {

        if (getEntry().getPayload() instanceof HerdModel) {
            return ((HerdModel) getEntry().getPayload());
        } else if (getEntry().getPayload() instanceof HerdSplitModel) {
            return ((HerdSplitModel) getEntry().getPayload()).getParentHerdModel();
        } else if (getEntry().getPayload() instanceof HerdMergeModel) {
            return ((HerdMergeModel) getEntry().getPayload()).getHerdModel();
        }
        return null;
    }

    HerdHistoryAdapter$ViewHolderUpdate(int itemResource, HistoryListener<Object> listener) {

        super(itemResource);
        this.listener = listener;
    }

    @Override
    protected UserModel getUser() {
        return getHerdModel() != null ? getHerdModel().getLastModifiedByUser() : null;
    }

    @Override
    protected int getItemCount() {
        return listener.getSelectedIndex();
    }

    @Override
    protected Long getDate() {
        return getEntry().getTimestamp();
    }

    @Override
    protected Long getDateAt(int index) {
        return listener.getTimestamp(getItemPosition());
    }

    @Override
    protected boolean isPending() {
        // An entry is pending only when a herd is found and its server state is non-zero; entries
        // without a herd count as not pending.
        return getHerdModel() != null && getHerdModel().getServerState().intValue() != 0;
    }

    @Override
    protected int getActionType() {
        return R.string.livestock_details_history_updated_at;
    }

    // ================================================================================================================
    // Content
    // ================================================================================================================

    private void bindContent() {

        mIconLbl.setImageResource(getHerdModel().getIcon());

        // Testing for null before equals lets entries without an action fall through to the accent
        // tint; only the action archived gets the dark gray tint.
        if (getEntry().getAction() != null && getEntry().getAction().equals("archived")) {
            mIconLbl.setColorFilter(ContextCompat.getColor(getRootView().getContext(), R.color.gray_darkest));
        } else {
            mIconLbl.setColorFilter(ContextCompat.getColor(getRootView().getContext(), R.color.accent));
        }
        // The title text comes from the entry's own summary, not from the herd, so all three
        // payload kinds share one text path.
        mTitleLbl.setText(getEntry().summary(mTitleLbl.getContext()));
        // The delete-move control belongs to location cards and is hidden here because the holder
        // may be reused.
        hideDeleteMove();
    }

    private HerdHistoryResponse.HerdHistoryEntry getEntry() {
        return (HerdHistoryResponse.HerdHistoryEntry) getContent();
    }

    // ================================================================================================================
    // Interaction
    // ================================================================================================================

    @Override
    public void render() {
        super.render();
        bindContent();

        // One handler serves both root and card, so tapping either reports the herd through
        // onItemLongClick.
        View.OnClickListener listener = view -> onDetailsClicked(view);
        getRootView().setOnClickListener(listener);
        mCardView.setOnClickListener(listener);
    }

    private void onDetailsClicked(View view) {

        if (listener != null) listener.onItemLongClick(getHerdModel());
    }

}
