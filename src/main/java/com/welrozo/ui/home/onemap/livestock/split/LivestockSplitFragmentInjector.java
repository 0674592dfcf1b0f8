/*
 * Assigns a PresenterLivestockSplit to a LivestockSplitFragment by writing its presenter field
 * directly, with no checks.
 */
package com.welrozo.ui.home.onemap.livestock.split;

public final class LivestockSplitFragmentInjector {

    public static void injectPresenter(LivestockSplitFragment fragment, PresenterLivestockSplit presenter) {
        fragment.presenter = presenter;
    }
}
