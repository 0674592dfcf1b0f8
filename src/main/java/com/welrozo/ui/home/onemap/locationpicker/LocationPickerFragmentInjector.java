/*
 * Assigns a PresenterLocationPicker to a LocationPickerFragment by writing its mPresenter field
 * directly, with no checks.
 */
package com.welrozo.ui.home.onemap.locationpicker;

public final class LocationPickerFragmentInjector {

    public static void injectPresenter(LocationPickerFragment fragment, PresenterLocationPicker presenter) {
        fragment.mPresenter = presenter;
    }
}
