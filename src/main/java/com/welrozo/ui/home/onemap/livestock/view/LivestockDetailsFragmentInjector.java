/*
 * Assigns a PresenterLivestockDetails to a LivestockDetailsFragment by writing its mPresenter
 * field directly, with no checks.
 */
package com.welrozo.ui.home.onemap.livestock.view;

public final class LivestockDetailsFragmentInjector {

    public static void injectPresenter(LivestockDetailsFragment fragment, PresenterLivestockDetails presenter) {
        fragment.mPresenter = presenter;
    }
}
