/*
 * Reuses the herd-history location row inside a field's history. It replaces the row's title with
 * a sentence built from the location size and herd name, and hides the delete and move controls.
 * The wording is taken from one of two string resources, depending on whether the location entry
 * was removed.
 */
package com.welrozo.ui.home.renderers.fields;

import com.welrozo.R;
import com.welrozo.ui.home.renderers.BaseHistoryViewHolder;
import com.welrozo.ui.home.renderers.herds.HerdHistoryAdapter$ViewHolderLocation;

class FieldHistoryHerdViewHolder extends HerdHistoryAdapter$ViewHolderLocation {

    protected FieldHistoryHerdViewHolder(int layoutId, BaseHistoryViewHolder.HistoryListener<Object> listener) {
        super(layoutId, listener);
    }

    @Override
    public void render() {
        // super.render() must run first, because the lines below overwrite the title it sets.
        super.render();

        // Both format strings receive the size first and the herd name second, so the placeholders
        // in each resource must follow that order.
        if (getLocation().isRemoved()) {
            mTitleLbl.setText(getRootView().getContext()
                    .getString(R.string.field_details_history_action_herd_removed, getLocation().getSize(), getHerdModel().getName()));
        } else {
            mTitleLbl.setText(getRootView().getContext()
                    .getString(R.string.field_details_history_action_herd_moved_to, getLocation().getSize(), getHerdModel().getName()));
        }

        // This runs after super.render(), so whatever visibility the base render gave these
        // controls is overridden.
        hideDeleteMove();
    }
}
