/*
 * Builds the notes dashboard list from three row prototypes and picks one for each model by the
 * model's runtime type. The constructor gives the base builder a fixed prototype list. Each
 * prototype gets its layout and a long-click listener typed to its own model, and the two note
 * rows also get the search-text provider and the view-type delegate. getPrototypeClass then maps
 * each model to one of those prototype classes.
 */
package com.welrozo.ui.home.renderers.notes;

import app.recycler.OnItemLongClickListener;
import app.recycler.RendererBuilder;

import media.gallery.HighlightableViewHolder;
import media.gallery.ViewTypeDelegate;

import com.welrozo.R;
import com.welrozo.data.model.ProHistoryLimitModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;

import java.util.Arrays;

public class NoteDashboardAdapter extends RendererBuilder<Object> {
    public NoteDashboardAdapter(HighlightableViewHolder.SearchTextProvider searchTextProvider,
                                OnItemLongClickListener<NoteAggregate> onNoteLongClickListener,
                                OnItemLongClickListener<NoteModel> onHiddenNoteLongClickListener,
                                OnItemLongClickListener<ProHistoryLimitModel> onHistoryLimitLongClickListener,
                                ViewTypeDelegate viewTypeDelegate,
                                int resourceId) {
        // Aggregates and single notes share the item_note layout and differ only in holder class
        // and listener type; only the aggregate row receives resourceId.
        super(Arrays.asList(
                new NoteDashboardAdapter$ViewHolderAggregate(R.layout.item_note,
                        searchTextProvider,
                        onNoteLongClickListener,
                        viewTypeDelegate,
                        resourceId),
                new NoteDashboardAdapter$ViewHolderNote(R.layout.item_note,
                        searchTextProvider,
                        onHiddenNoteLongClickListener,
                        viewTypeDelegate),
                new NoteDashboardAdapter$ViewHolderHistoryWarning(R.layout.item_note_history_limit,
                        onHistoryLimitLongClickListener)));
    }

    @Override
    protected Class getPrototypeClass(Object model) {
        // History-limit models are tested first, and any model that is neither a history limit nor
        // an aggregate falls through to the single-note row.
        if (model instanceof ProHistoryLimitModel){
            return NoteDashboardAdapter$ViewHolderHistoryWarning.class;
        } else if (model instanceof NoteAggregate) {
            return NoteDashboardAdapter$ViewHolderAggregate.class;
        } else {
            return NoteDashboardAdapter$ViewHolderNote.class;
        }
    }
}
