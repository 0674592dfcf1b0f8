/*
 * Shows a banner row with the activity history limit: render formats the limit into the title,
 * shows or dismisses the warning by the model's visible flag, and routes taps on its clickable
 * area to the upgrade listener with the same model.
 */
package com.welrozo.ui.home.renderers.notes;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;

import android.view.View;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.ProHistoryLimitModel;
import com.welrozo.ui.views.WarningView;

class NoteDashboardAdapter$ViewHolderHistoryWarning extends BaseViewHolder<Object> {

    @BindView(R.id.proLimitOverView) WarningView mWarningView;

    private final OnItemLongClickListener<ProHistoryLimitModel> upgradeListener;

    public NoteDashboardAdapter$ViewHolderHistoryWarning(final int resId, final OnItemLongClickListener<ProHistoryLimitModel> upgradeListener) {
        super(resId);
        this.upgradeListener = upgradeListener;
    }

    /**
     * Throws ClassCastException if the bound item is not a ProHistoryLimitModel.
     */
    private ProHistoryLimitModel getLimitModel() {
        return (ProHistoryLimitModel) getItem();
    }

    /**
     * A null listener makes the tap a no-op.
     */
    private void onWarningClicked(View v) {
        if (upgradeListener != null) {
            upgradeListener.onItemLongClick(getLimitModel());
        }
    }

    @Override public void render() {
        mWarningView.setTitle(mWarningView.getContext().getString(R.string.pro_upgrade_prompt_activity_title_over_limit, getLimitModel().getLimit()));

        if (getLimitModel().getVisible()) {
            mWarningView.show();
        } else {
            mWarningView.dismiss();
        }

        // Re-set on every render, so taps always report the model currently bound to this holder.
        mWarningView.getClickableArea().setOnClickListener(this::onWarningClicked);
    }

}
