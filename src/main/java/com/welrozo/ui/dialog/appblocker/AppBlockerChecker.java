/*
 * Decides from the stored account whether a blocking legal dialog is needed, and which one.
 * showBlockerIfNeeded clears pendingAction, reads the account from DataManager, picks TERMS,
 * MARKETING or TERMS_AND_MARKETING, and hands a new dialog to the AppBlockerNavigator. It returns
 * true only when it showed one.
 */
package com.welrozo.ui.dialog.appblocker;

import com.welrozo.common.NoAccountException;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.user.Account;

import timber.log.Timber;

public class AppBlockerChecker {

    private final DataManager dataManager;

    private final AppBlockerNavigator navigator;

    private AppBlockerDialog.BlockerAction pendingAction = null;

    public AppBlockerChecker(DataManager dataManager, AppBlockerNavigator navigator) {
        this.dataManager = dataManager;
        this.navigator = navigator;
    }

    private void showBlocker() {
        navigator.show(AppBlockerDialog.newInstance(pendingAction));
    }

    public boolean showBlockerIfNeeded() {
        pendingAction = null;

        try {
            Account account = dataManager.getAccount();

            // A null terms flag never triggers the terms prompt; only an explicit false does.
            if (account.getAcceptedLatestTermsVersion() != null && !account.getAcceptedLatestTermsVersion()) {
                pendingAction = AppBlockerDialog.BlockerAction.TERMS;
            }

            // An unset marketing choice adds the marketing prompt, e.g. terms false plus opt-in
            // null gives TERMS_AND_MARKETING.
            if (account.getOptInForMarketing() == null) {
                if (pendingAction == AppBlockerDialog.BlockerAction.TERMS) {
                    pendingAction = AppBlockerDialog.BlockerAction.TERMS_AND_MARKETING;
                } else {
                    pendingAction = AppBlockerDialog.BlockerAction.MARKETING;
                }
            }
            if (pendingAction != null) {
                showBlocker();
                return true;
            }

        } catch (NoAccountException e) {
            // With no account nothing is shown, the error is logged and false is returned.
            e.printStackTrace();
            Timber.e(e);
        }
        return false;
    }

    public interface AppBlockerNavigator {
        void show(AppBlockerDialog dialog);
    }
}
