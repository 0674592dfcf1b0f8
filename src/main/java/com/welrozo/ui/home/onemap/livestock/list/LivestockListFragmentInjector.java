/*
 * Assigns a PresenterLivestockList to a LivestockListFragment by writing its mPresenter field
 * directly, with no checks.
 */
package com.welrozo.ui.home.onemap.livestock.list;

public final class LivestockListFragmentInjector {

    public static void injectPresenter(LivestockListFragment fragment, PresenterLivestockList presenter) {
        fragment.mPresenter = presenter;
    }
}
