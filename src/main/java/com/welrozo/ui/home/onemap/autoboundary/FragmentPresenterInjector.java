/*
 * Places the presenter into the fragment's package-private field.
 */
package com.welrozo.ui.home.onemap.autoboundary;

public final class FragmentPresenterInjector {
    public static void injectPresenter(DorrivexFieldSelectorFragment target, PresenterDorrivexFieldSelector presenter) {
        target.presenter16 = presenter;
    }
}
