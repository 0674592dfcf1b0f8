/*
 * Builds the herd history list from three holder prototypes and picks one per item by type. A
 * HerdModel is shown as a location card; a HerdHistoryEntry is shown as an update card for
 * category HERD or as a note card for HERD_NOTES. The update and location holders share the
 * item_herd_history layout, and any other object or category throws.
 */
package com.welrozo.ui.home.renderers.herds;

import app.recycler.BaseViewHolder;
import app.recycler.RendererBuilder;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.response.HerdHistoryResponse;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.BaseHistoryViewHolder;

import java.util.Arrays;

public class HerdHistoryAdapter extends RendererBuilder<Object> {

    public HerdHistoryAdapter(AccountPreferences prefs, BaseHistoryViewHolder.HistoryListener<Object> listener) {
        super(Arrays.asList(new BaseViewHolder[]{
        new HerdNoteHistoryViewHolder(R.layout.item_field_history_note, listener, prefs),
        new HerdHistoryAdapter$ViewHolderUpdate(R.layout.item_herd_history, listener),
        new HerdHistoryAdapter$ViewHolderLocation(R.layout.item_herd_history, listener)
        }));
    }

    @Override
    protected Class getPrototypeClass(Object object) {

        if (object instanceof HerdModel) {
            return HerdHistoryAdapter$ViewHolderLocation.class;

        } else if (object instanceof HerdHistoryResponse.HerdHistoryEntry) {

            // Categories other than these two leave the switch and reach the exception below.
            switch (((HerdHistoryResponse.HerdHistoryEntry) object).getCategory()) {

                case HERD:
                    return HerdHistoryAdapter$ViewHolderUpdate.class;
                case HERD_NOTES:
                    return HerdNoteHistoryViewHolder.class;
            }
        }
        throw new RuntimeException("Missing object type");
    }

}
