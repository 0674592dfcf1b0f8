package com.welrozo.ui.home.onemap.fields.view;

/**
 * Injects the presenter into the field details fragment.
 */
public final class PresenterBinder {

	/**
	 * Assigns the presenter straight to the fragment's field, replacing any earlier one.
	 */
	public static void setPresenter(final FieldDetailsFragment fragment, final PresenterFieldDetails presenter) {
		fragment.presenter = presenter;
	}
}
