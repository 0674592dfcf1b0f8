/*
 * Assigns a NotesSearchPresenter to a NotesSearchFragment by writing its presenter field directly,
 * without checks.
 */
package com.welrozo.ui.home.onemap.notes.search;

public final class NotesSearchFragmentInjector {

    public static void injectPresenter(NotesSearchFragment fragment, NotesSearchPresenter presenter) {
        fragment.presenter = presenter;
    }
}
