/*
 * Assigns a PresenterLivestockMove to a LivestockMoveFragment by writing its mPresenter field
 * directly, with no checks.
 */
package com.welrozo.ui.home.onemap.livestock.move;

public final class LivestockMoveFragmentInjector {

    public static void injectPresenter(LivestockMoveFragment fragment, PresenterLivestockMove presenter) {
        fragment.mPresenter = presenter;
    }
}
