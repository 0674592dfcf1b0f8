/*
 * Chooses which prototype holder renders each entry of a field's history list. The constructor
 * registers four prototypes, and getPrototypeClass maps an entry's runtime class to one of them:
 * notes, herd entries, time ranges and note aggregates. The two note holders share one layout. Any
 * other entry type throws a RuntimeException, so a new history kind needs both a prototype here
 * and a branch below.
 */
package com.welrozo.ui.home.renderers.fields;

import app.list.FieldTimeRange;

import app.recycler.RendererBuilder;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.BaseHistoryViewHolder;

import java.util.Arrays;

public class FieldHistoryAdapter extends RendererBuilder<Object> {

    public FieldHistoryAdapter(BaseHistoryViewHolder.HistoryListener<Object> listener, AccountPreferences preferences) {
        super(Arrays.asList(
                new FieldHistoryAdapter$ViewHolderNote(R.layout.item_field_history_note, listener, preferences),
                new FieldHistoryAdapter$ViewHolderNoteAggregate(R.layout.item_field_history_note, listener, preferences),
                new FieldHistoryHerdViewHolder(R.layout.item_herd_history, listener),
                new FieldHistoryAdapter$ViewHolderRest(R.layout.item_field_history_rest, listener)
            ));
    }

    @Override
    protected Class getPrototypeClass(Object o) {
        // The first matching instanceof wins. An object that is both a NoteModel and a
        // NoteAggregate is therefore rendered by the plain note holder.
        if (o instanceof NoteModel) {
            return FieldHistoryAdapter$ViewHolderNote.class;
        } else if (o instanceof HerdModel) {
            return FieldHistoryHerdViewHolder.class;
        } else if (o instanceof FieldTimeRange) {
            return FieldHistoryAdapter$ViewHolderRest.class;
        } else if (o instanceof NoteAggregate) {
            return FieldHistoryAdapter$ViewHolderNoteAggregate.class;
        }

        throw new RuntimeException("Missing object type");
    }
}
