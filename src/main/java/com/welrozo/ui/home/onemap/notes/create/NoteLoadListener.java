package com.welrozo.ui.home.onemap.notes.create;

import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;

/**
 * A screen that shows a note and takes the note, or the note aggregate, once it has been loaded.
 */
public interface NoteLoadListener {
    void onNoteLoaded(NoteModel note);

    void onNoteAggregateLoaded(NoteAggregate aggregate);
}
