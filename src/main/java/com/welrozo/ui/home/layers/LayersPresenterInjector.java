package com.welrozo.ui.home.layers;

/**
 * Injects presenter into {@link LayersActivity}
 */

public final class LayersPresenterInjector {

    /**
     * Inject presenter
     * @param activity injected component
     * @param presenter injected presenter
     */
    public static void injectPresenter(LayersActivity activity, PresenterLayers presenter) {
        // Overwrites the activity's presenter field directly, with no null check.
        activity.mPresenter = presenter;
    }

}
