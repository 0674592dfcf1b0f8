/*
 * Sets the fragment's package-private presenter field; this must happen before the fragment calls
 * getPresenter or builds its list.
 */
package com.welrozo.ui.home.onemap.features.list;

public final class FeatureListInjector {
    public static void injectPresenter(FeatureListFragment fragment, FeatureListPresenter presenter) {
        fragment.presenter23 = presenter;
    }
}
