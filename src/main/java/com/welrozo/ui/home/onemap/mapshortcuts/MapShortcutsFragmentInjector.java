/*
 * Assigns a PresenterMapShortcuts to a MapShortcutsFragment by writing its mPresenter field
 * directly, with no checks.
 */
package com.welrozo.ui.home.onemap.mapshortcuts;

public final class MapShortcutsFragmentInjector {

    public static void injectPresenter(MapShortcutsFragment fragment, PresenterMapShortcuts presenter) {
        fragment.mPresenter = presenter;
    }

}
