/*
 * Assigns the given presenter to the fragment's presenter field, without any checks.
 */
package com.welrozo.ui.home.onemap.features.create;

public final class FragmentPresenterInjector {
	public static void injectPresenter(CreateFeatureFragment fragment, CreateFeaturePresenter presenter) {
		fragment.presenter = presenter;
	}
}
