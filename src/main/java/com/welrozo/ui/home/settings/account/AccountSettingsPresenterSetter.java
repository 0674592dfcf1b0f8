/*
 * Writes the given presenter straight into the screen's package-private presenter field, which
 * createPresenter then returns.
 */
package com.welrozo.ui.home.settings.account;

import app.ui.account.AccountEditPresenter;

public final class AccountSettingsPresenterSetter {

    public static void setPresenter(AccountSettingsActivity screen, AccountEditPresenter presenter) {
        screen.presenter = presenter;
    }
}
