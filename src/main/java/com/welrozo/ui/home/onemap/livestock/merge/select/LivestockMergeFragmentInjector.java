/*
 * Assigns a PresenterLivestockMerge to a LivestockMergeFragment by writing its mPresenter field
 * directly, with no checks.
 */
package com.welrozo.ui.home.onemap.livestock.merge.select;

public final class LivestockMergeFragmentInjector {

    public static void injectPresenter(LivestockMergeFragment fragment, PresenterLivestockMerge presenter) {
        fragment.mPresenter = presenter;
    }
}
