/*
 * Downloads a farm's members and pending invites in parallel and rewrites the local copies once
 * both arrive. start builds a fresh instance and stores it as the latest; startSync checks its
 * preconditions and subscribes a zip of the two fetches; onLoaded or onFailed then leads to
 * finish. Static fields point at the latest run for stop. Each instance keeps its own callback,
 * subscription and cancelled flag, so an older run still reports to its own callback and releases
 * only its own subscription. A run whose flag is set skips saving if it is set on arrival, and it
 * never reports.
 */
package com.welrozo.services.sync;

import app.prefs.FarmPreferences;
import app.sync.SyncCallback;
import app.sync.SyncErrors;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.data.model.user.PendingUserModel;
import com.welrozo.data.model.user.UserModel;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

import java.util.List;

/**
 * Syncs farm members and pending invites. Each start creates a new instance and stop cancels only
 * the latest one; each run reports to the callback it was given.
 */
public class FarmUsersSync {

    /**
     * The latest run. stop marks only this one cancelled, so earlier runs still in flight are not
     * flagged.
     */
    private static FarmUsersSync instance;
    private static SyncCallback callback;
    /**
     * Always the latest run's subscription. stop unsubscribes it, and a new start overwrites it
     * without releasing the previous one.
     */
    private static CompositeSubscription subscription;

    private String farmUuid;
    private boolean cancelled = false;
    /** The callback this run was given: finish reports to it, though a later start replaces callback. */
    private SyncCallback ownCallback;
    /** The subscription this run made: finish releases it, though a later start replaces subscription. */
    private CompositeSubscription ownSubscription;

    private FarmUsersSync() {
        //empty
    }

    /**
     * Unsubscribing first halts pending fetches of the latest run. The cancelled flag then covers
     * a result already being handled, since onLoaded and finish both check it.
     */
    static void stop() {
        timber.log.Timber.tag("SyncFarmUsers").i("Stopping");
        releaseSubscription();
        cancelActive();
    }

    private static void cancelActive() {
        if (instance != null) {
            timber.log.Timber.tag("SyncFarmUsers").d("Cancelled");
            instance.markCancelled();
        }
    }

    /**
     * A new instance replaces the stored one even when syncData is false or no farm is set. The
     * return value is always null.
     */
    public static Void start(boolean syncData,
                              final DataManager dm,
                              final FarmPreferences prefs,
                              final SyncCallback callbackI) {
        FarmUsersSync.instance = new FarmUsersSync();
        return FarmUsersSync.instance.startSync(syncData, dm, prefs, callbackI);
    }

    private void markCancelled() {
        this.cancelled = true;
    }

    private Observable<List<PendingUserModel>> fetchPendingUsers(final DataManager dm) {
        return dm.getPendingInvitesForFarm(this.farmUuid)
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private Observable<List<UserModel>> fetchFarmUsers(final DataManager dm) {
        return dm.getUsersForFarm(this.farmUuid)
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private Void startSync(boolean syncData,
                         final DataManager dm,
                         final FarmPreferences prefs,
                         final SyncCallback callbackI) {
        if (!syncData) {
            callbackI.onComplete(null, false, null);
            return null;
        } else {
            // Without a stored farm UUID, the callback gets the message "No farm selected" and no
            // fetch starts.
            if (!prefs.hasFarmUuid()) {
                callbackI.onComplete("No farm selected", false, null);
                return null;
            } else {
                this.farmUuid = prefs.getFarmUuid();
                callback = ownCallback = callbackI;
                subscription = ownSubscription = new CompositeSubscription();
                ownSubscription.add(

                        Observable.defer(() -> fetchAll(dm))
                        .observeOn(rx.schedulers.Schedulers.io())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(
                                compiledData -> onLoaded(dm, (Touple) compiledData),
                                exc -> onFailed((Throwable) exc)
                        )
                );
                return null;
            }
        }
    }

    /**
     * zip pairs the first emission of each fetch and emits nothing until both have produced one.
     * An error from either fetch goes to onFailed.
     */
    private Observable fetchAll(DataManager dm) {
        return Observable.zip(
                fetchFarmUsers(dm),
                fetchPendingUsers(dm),
                FarmUsersSync::combineUsers);
    }

    private static Touple combineUsers(List<UserModel> t1, List<PendingUserModel> t2) {
        return new Touple<>(t1, t2);
    }

    /**
     * The order matters here. Stored users missing from the fetched list are handled while the
     * farm still holds its old user list, and only afterwards is that list replaced with the
     * fetched one. The farm must exist locally for farmUuid, because it is used without a null
     * check.
     */
    private void onLoaded(final DataManager dm, Touple<List<UserModel>, List<PendingUserModel>> compiledData) {
        if (this.cancelled) {
            timber.log.Timber.tag("SyncFarmUsers").d("Cancelled");
            return;
        }
        final Farm farm = dm.getFarm(this.farmUuid);
        addMissingUsers(dm, farm.getFarmUsersAll(), compiledData.getFirst());

        dm.deleteNoteModels(this.farmUuid);
        dm.savePendingUsers(compiledData.getSecond().toArray(new PendingUserModel[compiledData.getSecond().size()]));
        farm.setFarmUsers(compiledData.getFirst());
        dm.deleteFarmLocal(farm);
        // stop may run while the writes above are in progress. This second check then keeps the
        // cancelled run from reporting.
        if (this.cancelled) {
            timber.log.Timber.tag("SyncFarmUsers").d("Cancelled");
            return;
        }
        finish(null, new Touple<>());
    }

    private static void addMissingUsers(final DataManager dm, final List<UserModel> existingUsers, final List<UserModel> updateUserList) {
        if (existingUsers != null && updateUserList != null) {
            for (final UserModel user : existingUsers) {
                addMissingUser(dm, user, updateUserList);
            }
        }
    }
    /**
     * A stored user counts as found when some fetched user matches both its farm UUID and its id;
     * the loop scans the whole list. Example: with A and B stored and only A fetched,
     * deleteFieldById is called for B.
     */
    private static void addMissingUser(final DataManager dm, final UserModel user, final List<UserModel> updateUserList) {
        boolean userFound = false;
        for (UserModel m : updateUserList) {
            if (m.getFarmUuid().equals(user.getFarmUuid()) && m.getId().equals(user.getId())) {
                userFound = true;
            }
        }
        if (!userFound) {
            dm.deleteFieldById(user.getFarmUuid(), user.getId());
        }
    }

    private void onFailed(Throwable exc) {
        final Touple<String, String> error = buildErrorInfo(exc);
        onError(exc, error);
        finish(exc, error);
    }

    private static Touple<String, String> buildErrorInfo(Throwable exc) {
        final Touple<String, String> syncFailure = SyncErrors.buildSyncFailure("farm users", exc);
        return syncFailure == null ? new Touple<>() : syncFailure;
    }
    private static void onError(Throwable exc, Touple<String, String> error) {
        exc.printStackTrace();
        if (error != null && error.getFirst() != null) {
            timber.log.Timber.tag("SyncFarmUsers").e(exc, "%s %s", error.getFirst(), error.getSecond());
        } else {
            timber.log.Timber.tag("SyncFarmUsers").e(exc);
        }
    }
    /**
     * A cancelled run returns before reporting, clearing farmUuid or unsubscribing.
     */
    private void finish(Throwable exc, Touple<String, String> error) {
        if (this.cancelled) {
            timber.log.Timber.tag("SyncFarmUsers").d("Cancelled");
            return;
        }
        if (ownCallback != null) {
            ownCallback.onComplete(error.getFirst(), SyncErrors.isUnauthorised(exc), error.getSecond());
        }
        this.farmUuid = null;
        ownSubscription.unsubscribe(); // only this run's own: a run started meanwhile keeps its fetch
        timber.log.Timber.tag("SyncFarmUsers").i(exc, "Finished");
    }
    private static void releaseSubscription() {
        try {
            if (subscription != null && subscription.hasSubscriptions()) {
                subscription.unsubscribe();
                subscription.clear();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
