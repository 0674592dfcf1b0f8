/*
 * Assigns the given presenter to the fragment's mPresenter field, without checks.
 */
package com.welrozo.ui.home.onemap.farmmaps;

public final class FarmMapsPresenterInjector {
	public static void injectPresenter(FarmMapsListFragment fragment, PresenterFarmMapsList presenter) {
		fragment.mPresenter = presenter;
	}
}
