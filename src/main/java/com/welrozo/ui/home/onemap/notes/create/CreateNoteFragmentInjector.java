/*
 * Assigns a PresenterCreateNote to a CreateNoteFragment by writing its presenter field directly,
 * without checks.
 */
package com.welrozo.ui.home.onemap.notes.create;

public final class CreateNoteFragmentInjector {

    public static void injectPresenter(CreateNoteFragment fragment, PresenterCreateNote presenter) {
        fragment.presenter = presenter;
    }
}
