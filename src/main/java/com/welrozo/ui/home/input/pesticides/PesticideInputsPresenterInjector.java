package com.welrozo.ui.home.input.pesticides;

/**
 * Injects dependencies into {@link PesticideInputsActivity}
 */

public final class PesticideInputsPresenterInjector {

    /**
     * Inject presenter dependencies
     * @param activity injectable component
     * @param presenter injected presenter
     */
    public static void injectPresenter(PesticideInputsActivity activity, PresenterPesticideInputs presenter) {
        // Replaces any presenter the activity already held. There is no null check, so null is
        // stored as given.
        activity.presenter = presenter;
    }

}
