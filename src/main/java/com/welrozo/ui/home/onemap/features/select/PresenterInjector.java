/*
 * Stores the given presenter in the screen's presenter24 field for the fragment to use.
 */
package com.welrozo.ui.home.onemap.features.select;

public final class PresenterInjector {

    public static void injectPresenter(FeatureSelectorFragment screen, PresenterFeatureSelector presenterFeatureSelector) {
        screen.presenter24 = presenterFeatureSelector;
    }
}
