/*
 * Synchronises account preferences in one direction per run. When the pending flag says local
 * changes exist, it pushes the local preferences through setAccountPreferences; otherwise it pulls
 * them with getAccountPreferencesRemote. Either way the preferences that come back are saved
 * locally, the pending flag is cleared and finish reports success. Errors go to finish with the
 * built error tuple. The callback and subscription are static, so runs are tracked one at a time,
 * and finish clears both.
 */
package com.welrozo.services.sync;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.data.model.user.AccountPreferences;

import app.prefs.AppPreferences;
import app.sync.SyncCallback;
import app.sync.SyncErrors;

public class AccountPreferencesSync {
    private static SyncCallback callback;
    private static rx.subscriptions.CompositeSubscription subscription;

    private static Touple<String, String> toTouple(Throwable error) {
        Touple<String, String> errorTouple = SyncErrors.buildSyncFailure("account preferences", error);
        return errorTouple == null ? new Touple<>() : errorTouple;
    }

    private static void savePreferences(AccountPreferences prefs, DataManager dataManager) {
        dataManager.saveAccountPreferences(prefs);
        // The flag is cleared only after a successful save. On any error it stays set, so the next
        // start pushes the local preferences again.
        dataManager.getCache().setAccountPrefsNeedSync(false);
        Touple<String, String> nullTouple = new Touple<>();
        finish(null, nullTouple);
    }

    private static void logError(Throwable throwable, Touple<String, String> errorTouple) {
        throwable.printStackTrace();
        if (errorTouple == null || errorTouple.getFirst() == null) {
            timber.log.Timber.tag("SyncAccountPreferences").e(throwable);
        } else {
            timber.log.Timber.tag("SyncAccountPreferences").e(throwable, "%s %s", errorTouple.getFirst(), errorTouple.getSecond());
        }
    }

    /**
     * Push and pull results are handled the same way: the preferences returned by the server
     * replace the local copy.
     */
    private static void onLocalPreferences(DataManager dataManager, AccountPreferences prefs) {
        savePreferences(prefs, dataManager);
    }

    private static void onLocalError(Throwable error) {
        Touple<String, String> errorTouple = toTouple(error);
        logError(error, errorTouple);
        finish(error, errorTouple);
    }

    private static void onRemotePreferences(DataManager dataManager, AccountPreferences prefs) {
        savePreferences(prefs, dataManager);
    }

    private static void onRemoteError(Throwable error) {
        Touple<String, String> errorTouple = toTouple(error);
        logError(error, errorTouple);
        finish(error, errorTouple);
    }

    static void stop() {
        timber.log.Timber.tag("SyncAccountPreferences").i("Stopping");
        unsubscribe();
    }

    /**
     * When sync is disabled, the callback is called at once with no error, and nothing is
     * defaulted, pushed or fetched.
     */
    public static void start(boolean syncEnabled, DataManager dataManager, AppPreferences prefs, SyncCallback syncCallback) {
        if (!syncEnabled) {
            syncCallback.onComplete(null, false, null);
            return;
        }
        callback = syncCallback;
        subscription = new rx.subscriptions.CompositeSubscription();

        // Default the local account preferences before syncing.
        AccountPreferences.getDefaultedLocalAccountPreferences(dataManager);

        // The flag is read here from AppPreferences, while savePreferences clears it through
        // dataManager.getCache().
        if (prefs.isAccountPrefsNeedSync()) {
            subscription.add(dataManager.setAccountPreferences(dataManager.getAccountPreferences())
                    .observeOn(rx.schedulers.Schedulers.io())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(prefs1 -> onLocalPreferences(dataManager, prefs1),
                            AccountPreferencesSync::onLocalError));
        } else {
            subscription.add(dataManager.getAccountPreferencesRemote()
                    .observeOn(rx.schedulers.Schedulers.io())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(prefs12 -> onRemotePreferences(dataManager, prefs12),
                            AccountPreferencesSync::onRemoteError));
        }
    }

    private static void finish(Throwable error, Touple<String, String> errorTouple) {
        if (callback != null) {
            callback.onComplete(errorTouple.getFirst(), SyncErrors.isUnauthorised(error), errorTouple.getSecond());
        }
        // This ends the run's subscription from inside its own callback; the next start creates a
        // new CompositeSubscription.
        unsubscribe();
        callback = null;
        subscription = null;
        timber.log.Timber.tag("SyncAccountPreferences").i(error, "Finished");
    }

    private static void unsubscribe() {
        try {
            if (subscription != null && subscription.hasSubscriptions()) {
                subscription.unsubscribe();
                subscription.clear();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
