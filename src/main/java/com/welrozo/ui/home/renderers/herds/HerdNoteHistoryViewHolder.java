/*
 * Reuses the field note-aggregate holder for herd notes: the content is a HerdHistoryEntry, its
 * timestamp is the card date, and its payload, cast to NoteHerdAggregate, supplies the aggregate
 * that the parent class reads through getAggregate.
 */
package com.welrozo.ui.home.renderers.herds;

import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteHerdAggregate;
import com.welrozo.data.model.response.HerdHistoryResponse;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.BaseHistoryViewHolder;
import com.welrozo.ui.home.renderers.fields.FieldHistoryAdapter$ViewHolderNoteAggregate;

class HerdNoteHistoryViewHolder extends FieldHistoryAdapter$ViewHolderNoteAggregate {

    public HerdNoteHistoryViewHolder(int itemResource,
                                     BaseHistoryViewHolder.HistoryListener<Object> listener,
                                     AccountPreferences preferences) {

        super(itemResource, listener, preferences);
    }

    private HerdHistoryResponse.HerdHistoryEntry getEntry() {
        return ((HerdHistoryResponse.HerdHistoryEntry) getContent());
    }


    @Override
    protected Long getDate() {
        return getEntry().getTimestamp();
    }

    @Override
    protected NoteAggregate getAggregate() {
        // The cast relies on the adapter routing only HERD_NOTES entries here; any other payload
        // type throws ClassCastException.
        return ((NoteHerdAggregate) getEntry().getPayload()).getNote();
    }

}
