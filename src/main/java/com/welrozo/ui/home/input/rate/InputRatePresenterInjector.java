package com.welrozo.ui.home.input.rate;

/**
 * Injects presenter for {@link InputRateActivity}
 */

public final class InputRatePresenterInjector {

    /**
     * Inject presenter dependencies
     * @param activity injectable component
     * @param presenter injected presenter
     */
    public static void injectPresenter(InputRateActivity activity, PresenterInputRate presenter) {
        // Assigns straight to the activity field, replacing any earlier presenter. Null is stored
        // as given.
        activity.mPresenter = presenter;
    }

}
