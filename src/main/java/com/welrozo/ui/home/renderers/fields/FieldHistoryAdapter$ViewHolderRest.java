/*
 * Renders a rest-period row in a field's history list from a FieldTimeRange item, showing the text
 * that the range formats for itself. It reports no action, no user and never pending, and it gives
 * the range's end as its date.
 */
package com.welrozo.ui.home.renderers.fields;

import android.widget.TextView;

import app.list.FieldTimeRange;
import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.home.renderers.BaseHistoryViewHolder;

class FieldHistoryAdapter$ViewHolderRest extends BaseHistoryViewHolder {

    /**
     * Supplies the selected index and the timestamps to the base class.
     */
    private BaseHistoryViewHolder.HistoryListener<Object> clickListener;

    @BindView(R.id.tv_task_title)
    TextView mTitleLbl;

    public FieldHistoryAdapter$ViewHolderRest(int layoutId, BaseHistoryViewHolder.HistoryListener<Object> clickListener) {
        super(layoutId);
        this.clickListener = clickListener;
    }

    private FieldTimeRange getHistoryItem() {
        return (FieldTimeRange) getItem();
    }

    @Override
    public void render() {
        super.render();

        // The title view's own context is used to format the text.
        mTitleLbl.setText(getHistoryItem().formatRestText(mTitleLbl.getContext()));
    }

    @Override
    protected int getItemCount() {
        return clickListener.getSelectedIndex();
    }

    @Override
    protected Long getDate() {
        // The row's date is the end of the range.
        return getHistoryItem().getEnd();
    }

    @Override
    protected Long getDateAt(int position) {
        return clickListener.getTimestamp(getItemPosition());
    }

    @Override
    protected int getActionType() {
        // Returns -1 rather than a string resource id.
        return -1;
    }

    @Override
    protected UserModel getUser() {
        // No user is shown; callers receive null.
        return null;
    }

    @Override
    protected boolean isPending() {
        return false;
    }
}
