/*
 * Assigns a PresenterCreateLivestock to a CreateLivestockFragment by writing its mPresenter field
 * directly, with no checks.
 */
package com.welrozo.ui.home.onemap.livestock.create;

public final class CreateLivestockFragmentInjector {

    public static void injectPresenter(CreateLivestockFragment fragment, PresenterCreateLivestock presenter) {
        fragment.mPresenter = presenter;
    }
}
