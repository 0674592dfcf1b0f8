/*
 * Fetches a farm's years on an io thread and saves them locally, reporting through the callback
 * given to start. Each start makes a new instance recorded as the latest; startSync checks
 * preconditions and subscribes the fetch; saveYears or onFailed then leads to finish. stop
 * unsubscribes the latest run's fetch and marks that instance cancelled. A cancelled instance
 * neither saves nor reports, while older instances keep their own callback and subscription.
 */
package com.welrozo.services.sync;

import app.prefs.FarmPreferences;
import app.sync.SyncCallback;
import app.sync.SyncErrors;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.touples.Touple;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class FarmYearsSync {

    /**
     * Only the latest run is reachable here, so stop can flag only that one.
     */
    private static FarmYearsSync instance;
    private static SyncCallback callback;
    private static CompositeSubscription subscription;

    private String farmUuid;
    private boolean cancelled = false;
    /** The callback this run was given: finish reports to it, though a later start replaces callback. */
    private SyncCallback ownCallback;
    /** The subscription this run made: finish releases it, though a later start replaces subscription. */
    private CompositeSubscription ownSubscription;

    private FarmYearsSync() {
        //empty
    }

    static void stop() {
        timber.log.Timber.tag("SyncFarmYears").i("Stopping");
        releaseSubscription();
        cancelActive();
    }
    private static void cancelActive() {
        if (instance != null) {
            timber.log.Timber.tag("SyncFarmYears").d("Cancelled");
            instance.markCancelled();
        }
    }
    /**
     * Replaces the stored instance even when no fetch follows, and returns null in every case.
     */
    static Void start(boolean syncData,
                              final DataManager dm,
                              final FarmPreferences prefs,
                              final SyncCallback callbackI) {
        FarmYearsSync.instance = new FarmYearsSync();
        return FarmYearsSync.instance.startSync(syncData, dm, prefs, callbackI);
    }
    private void markCancelled() {
        this.cancelled = true;
    }
    private Void startSync(boolean syncData,
                         final DataManager dm,
                         final FarmPreferences prefs,
                         final SyncCallback callbackI) {
        // syncData false reports completion with no error right away and leaves the static fields
        // as they were.
        if (!syncData) {
            callbackI.onComplete(null, false, null);
            return null;
        } else {
            if (!prefs.hasFarmUuid()) {
                callbackI.onComplete("No farm selected", false, null);
                return null;
            } else {
                this.farmUuid = prefs.getFarmUuid();
                callback = ownCallback = callbackI;
                subscription = ownSubscription = new CompositeSubscription();
                // The fetch is added to this run's own subscription. stop reaches that
                // subscription through the static field only while this is the latest run.
                ownSubscription.add(

                    dm.getFarmYears(this.farmUuid)
                        .observeOn(rx.schedulers.Schedulers.io())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(
                                res -> saveYears(dm, res),
                                exc -> onFailed(exc)
                        )
                );
                return null;
            }
        }
    }
    /**
     * If the flag is set on arrival, nothing is saved. A stop that comes during the save still
     * suppresses the report, because finish checks the flag again.
     */
    private void saveYears(final DataManager dm, final List<YearModel> fetchedYears) {
        if (this.cancelled) {
            timber.log.Timber.tag("SyncFarmYears").d("Cancelled");
            return;
        }
        // An empty list still completes the run with no error.
        dm.saveYears(fetchedYears.toArray(new YearModel[fetchedYears.size()]));
        finish(null, new Touple<>());
    }
    private void onFailed(Throwable exc) {
        final Touple<String, String> error = buildErrorInfo(exc);
        onError(exc, error);
        finish(exc, error);
    }
    /**
     * An empty pair replaces a null failure so finish can read both parts.
     */
    private static Touple<String, String> buildErrorInfo(Throwable exc) {
        final Touple<String, String> syncFailure = SyncErrors.buildSyncFailure("farm years", exc);
        return syncFailure == null ? new Touple<>() : syncFailure;
    }
    private static void onError(Throwable exc, Touple<String, String> error) {
        exc.printStackTrace();
        if (error != null && error.getFirst() != null) {
            timber.log.Timber.tag("SyncFarmYears").e(exc, "%s %s", error.getFirst(), error.getSecond());
        } else {
            timber.log.Timber.tag("SyncFarmYears").e(exc);
        }
    }
    /**
     * A cancelled run returns before reporting. Otherwise the callback gets the error pair and the
     * unauthorised flag derived from exc, which is null on success.
     */
    private void finish(Throwable exc, Touple<String, String> error) {
        if (this.cancelled) {
            timber.log.Timber.tag("SyncFarmYears").d("Cancelled");
            return;
        }
        if (ownCallback != null) {
            ownCallback.onComplete(error.getFirst(), SyncErrors.isUnauthorised(exc), error.getSecond());
        }
        this.farmUuid = null;
        ownSubscription.unsubscribe(); // only this run's own: a run started meanwhile keeps its fetch
        timber.log.Timber.tag("SyncFarmYears").i(exc, "Finished");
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
