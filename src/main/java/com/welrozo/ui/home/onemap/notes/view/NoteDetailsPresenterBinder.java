/*
 * Assigns the given presenter directly to the fragment's notePresenter field and sets nothing
 * else.
 */
package com.welrozo.ui.home.onemap.notes.view;

public final class NoteDetailsPresenterBinder {

    public static void bindPresenter(final NoteDetailsFragment fragment,
        PresenterNoteDetails<NoteDetailsView> notePresenter) {
        fragment.notePresenter = notePresenter;
    }
}
