/*
 * Fetches the account from the remote source and stores it locally through DataManager, then
 * reports the outcome once to a SyncCallback. start keeps the callback and a fresh
 * CompositeSubscription in static fields, so one run is tracked at a time. Success goes through
 * saveAccount and failure through handleError. Both end in finish, which calls the callback,
 * unsubscribes and clears the shared state. stop only unsubscribes and leaves the callback in
 * place.
 */
package com.welrozo.services.sync;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.data.model.user.Account;

import app.sync.SyncCallback;
import app.sync.SyncErrors;

public class AccountDetailsSync {
    private static SyncCallback callback;
    private static rx.subscriptions.CompositeSubscription subscription;

    /**
     * SyncErrors.buildSyncFailure may return null, so an empty Touple is returned instead; finish
     * calls getFirst and getSecond on the tuple without a null check.
     */
    private static Touple<String, String> toTouple(Throwable throwable) {
        Touple<String, String> errorTouple = SyncErrors.buildSyncFailure("account details", throwable);
        return errorTouple == null ? new Touple<>() : errorTouple;
    }

    private static void logError(Throwable throwable, Touple<String, String> errorTouple) {
        throwable.printStackTrace();
        if (errorTouple == null || errorTouple.getFirst() == null) {
            timber.log.Timber.tag("SyncAccountDetails").e(throwable);
        } else {
            timber.log.Timber.tag("SyncAccountDetails").e(throwable, "%s %s", errorTouple.getFirst(), errorTouple.getSecond());
        }
    }

    private static void saveAccount(DataManager dataManager, Account account) {
        dataManager.saveAccount(account);
        Touple<String, String> nullTouple = new Touple<>();
        finish(null, nullTouple);
    }

    private static void handleError(Throwable error) {
        Touple<String, String> errorTouple = toTouple(error);
        logError(error, errorTouple);
        finish(error, errorTouple);
    }

    static void stop() {
        timber.log.Timber.tag("SyncAccountDetails").i("Stopping");
        unsubscribe();
    }

    static void start(boolean syncEnabled, DataManager dataManager, SyncCallback syncCallback) {
        // When sync is off, the callback is told at once that there is no error, and the static
        // fields are left as they were.
        if (!syncEnabled) {
            syncCallback.onComplete(null, false, null);
            return;
        }
        AccountDetailsSync.callback = syncCallback;
        subscription = new rx.subscriptions.CompositeSubscription();

        AccountDetailsSync.subscription.add(dataManager.getAccountRemote()
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(account -> saveAccount(dataManager, account),
                        AccountDetailsSync::handleError));
    }

    private static void finish(Throwable error, Touple<String, String> errorTouple) {
        // The callback is cleared at the end of every finish, so a second finish for the same run
        // reports nothing.
        if (AccountDetailsSync.callback != null) {
            AccountDetailsSync.callback.onComplete(errorTouple.getFirst(), SyncErrors.isUnauthorised(error), errorTouple.getSecond());
        }
        unsubscribe();
        AccountDetailsSync.callback = null;
        subscription = null;
        timber.log.Timber.tag("SyncAccountDetails").i(error, "Finished");
    }

    private static void unsubscribe() {
        try {
            // After unsubscribe, a CompositeSubscription rejects new additions, which is why start
            // builds a new one for each run; exceptions here are only printed.
            if (subscription != null && subscription.hasSubscriptions()) {
                subscription.unsubscribe();
                subscription.clear();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
