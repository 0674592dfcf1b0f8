/*
 * Assigns a PresenterLivestockMergeSave to a LivestockMergeSaveFragment by writing its mPresenter
 * field directly, with no checks made.
 */
package com.welrozo.ui.home.onemap.livestock.merge.save;

public final class LivestockMergeSaveFragmentInjector {

    public static void injectPresenter(LivestockMergeSaveFragment fragment,
            PresenterLivestockMergeSave presenter) {
        fragment.mPresenter = presenter;
    }
}
