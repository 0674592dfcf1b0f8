/*
 * Puts a presenter straight into the fragment's package-private field, which works because both
 * classes share a package.
 */
package com.welrozo.ui.home.onemap.fields.create;

public final class CreateFieldFragmentInjector {

    public static void injectPresenter(CreateFieldFragment fragment, CreateFieldPresenter presenter) {
        fragment.presenter = presenter;
    }
}
