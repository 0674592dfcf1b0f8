/*
 * Assigns a PresenterSetMultiFieldUsages to a SetMultiFieldUsagesFragment by writing its
 * mPresenter field directly, with no checks.
 */
package com.welrozo.ui.home.onemap.fieldusages;

public final class SetMultiFieldUsagesFragmentInjector {

    public static void injectPresenter(SetMultiFieldUsagesFragment fragment, PresenterSetMultiFieldUsages presenter) {
        fragment.mPresenter = presenter;
    }
}
