/*
 * Assigns a presenter directly into the activity's package-private field.
 */
package com.welrozo.ui.home.settings.general;

public final class GeneralSettingsInjector {

    public static void inject(GeneralSettingsActivity context, GeneralSettingsPresenter presenter) {
        context.presenter = presenter;
    }

}
