/*
 * Assigns the dialog's package-private presenter, which must happen before its view is created.
 */
package com.welrozo.ui.dialog.appblocker;

public final class AppBlockerPresenterBinder {
    public static void bindPresenter(AppBlockerDialog appBlockerDialog, AppBlockerDialogPresenter appBlockerDialogPresenter) {
        appBlockerDialog.presenter2 = appBlockerDialogPresenter;
    }
}
