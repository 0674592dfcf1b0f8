package com.welrozo.ui.home.onemap.sensors.create.reading;

public final class AddReadingFragmentInjector {

    /**
     * Assigns the package-visible presenter field directly.
     */
    public static void injectPresenter(AddReadingFragment fragment, PresenterAddReading presenter) {
        fragment.mPresenter = presenter;
    }
}
