/*
 * Assigns the given presenter to the first-sync dialog's mPresenter field; nothing else is set.
 */
package com.welrozo.ui.dialog.loading;

public final class FirstSyncDialogMembersInjector {
    public static void injectPresenter(FirstSyncDialog instance, PresenterFirstSyncDialog presenter) {
        instance.mPresenter = presenter;
    }
}
