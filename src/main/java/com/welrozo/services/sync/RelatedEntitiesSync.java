/*
 * Runs the farm's related-entities sync, then three auxiliary syncs, and reports one combined
 * result to a SyncCallback. startSync builds the request on an io thread and sendRequest posts it.
 * processResponse then applies each entity kind to local data in a fixed order, checking for
 * cancellation between steps. It registers four pending operation names, marks its own name done
 * and starts the user-tag, comment and media syncs; each completion removes a name, and the
 * callback fires when none remain. The callback, subscription and collected errors are static,
 * while the cancelled flag and pending set belong to each instance.
 */
package com.welrozo.services.sync;

import android.content.Context;
import android.text.TextUtils;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.request.sync.SyncModelRequest;
import com.welrozo.data.model.request.sync.SyncRelatedEntitiesRequest;
import com.welrozo.data.model.response.sync.SyncRelatedEntitiesResponse;
import com.welrozo.data.model.touples.Touple;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.prefs.FarmPreferences;
import app.sync.SyncCallback;
import app.sync.SyncErrors;

public class RelatedEntitiesSync {
    private static SyncCallback callback;
    private static rx.subscriptions.CompositeSubscription subscription;

    /**
     * Copied from startSync so startAuxiliarySyncs can pass it on to the auxiliary syncs.
     */
    private static boolean syncEnabled;

    /**
     * Holds the first non-empty error reported by an operation in the run, together with its
     * detail, until finish resets both.
     */
    private static String errorMessage;
    private static String errorDetail;
    /**
     * Stays true once any operation in the run reports an unauthorized failure.
     */
    private static boolean unauthorized;
    /**
     * Set by every start; stop flags this instance so its late callbacks are dropped.
     */
    private static RelatedEntitiesSync current;

    /**
     * Once set, processResponse, sendRequest and the auxiliary callbacks return early without
     * calling finish, so the callback is not told about a cancelled run.
     */
    private boolean cancelled = false;


    /**
     * Names of the operations that still have to report; each key and its value are the same
     * string, and only the keys are used.
     */
    private final Map<String, String> pendingOperations = new ConcurrentHashMap<>();

    private RelatedEntitiesSync() {
    }

    /**
     * Merges one operation's result into the run: the first non-empty message wins, and the
     * unauthorized flag is OR-ed. Example: if user tags reports "A" and comments later reports
     * "B", finish gets "A". If the first report has a null error, the next non-empty one is taken.
     * After opName is removed, an empty set triggers finish; otherwise the names still running are
     * logged.
     */
    private void onAuxiliarySyncFinished(String error, boolean isUnauthorized, String errorDetail, String opName) {
        if (TextUtils.isEmpty(RelatedEntitiesSync.errorMessage)) {
            RelatedEntitiesSync.errorMessage = error;
            RelatedEntitiesSync.errorDetail = errorDetail;
        }
        if (!unauthorized) {
            unauthorized = isUnauthorized;
        }
        pendingOperations.remove(opName);
        if (pendingOperations.isEmpty()) {
            timber.log.Timber.tag("SyncRelatedEntities").i("Auxiliary sync finished: %s", error);
            finish(RelatedEntitiesSync.errorMessage, unauthorized, RelatedEntitiesSync.errorDetail);
        } else {
            timber.log.Timber.tag("SyncRelatedEntities").i("Auxiliary operation finished: operation=%s, stillRunning=%s",
                    opName, pendingOperations.keySet().toString());
        }
    }

    /**
     * Order matters: the main subscription is cancelled first, then the three auxiliary syncs are
     * stopped, then the current instance is flagged so that any callback still arriving is
     * ignored. finish is not called, so the callback is never invoked.
     */
    static void stop() {
        timber.log.Timber.tag("SyncRelatedEntities").i("Stopping");
        cancelSubscription();
        UserTagSync.stop();
        CommentsNoteSync.stop();
        NoteMediaSync.stop();
        RelatedEntitiesSync.cancelCurrent();
    }

    public static Void start(boolean syncEnabled, Context context, DataManager dataManager, FarmPreferences farmPrefs, SyncCallback syncCallback) {
        // The new instance replaces current; the earlier instance is flagged only by stop, not
        // here.
        current = new RelatedEntitiesSync();
        return current.startSync(syncEnabled, context, dataManager, farmPrefs, syncCallback);
    }

    private void startAuxiliarySyncs(final Context context, final DataManager dataManager, final FarmPreferences farmPrefs) {
        // One start time is shared by the three auxiliary callbacks, so each logged duration
        // counts from the moment the auxiliaries were launched.
        final long startTime = System.currentTimeMillis();
        UserTagSync.startUserTagSync(syncEnabled, farmPrefs, dataManager, (error, isUnauthorized, errorDetail) ->
                        onUserTagsFinished(startTime, error, isUnauthorized, errorDetail));
        CommentsNoteSync.start(syncEnabled, dataManager, new SyncCallback() {
            @Override
            public void onComplete(String message, boolean isUnauthorized, String errorDetail) {
                // A cancelled run drops this result without touching pendingOperations, so finish
                // is never reached.
                if (cancelled) {
                    timber.log.Timber.tag("SyncRelatedEntities").d("Cancelled");
                    return;
                }
                timber.log.Timber.tag("SyncRelatedEntities").i("Comments sync finished in " + (System.currentTimeMillis() - startTime) + "ms");
                onAuxiliarySyncFinished(message, isUnauthorized, errorDetail, "SyncCommentsNote");
            }
        });
        NoteMediaSync.start(context, syncEnabled, dataManager, new NoteMediaSync.NoteSyncCallback() {
            @Override
            public void onTotalKnown(int totalFiles) {
                // Once the total is known, progress is sent with 0 files uploaded; the same
                // notification id is passed in all three media intents.
                context.sendBroadcast(SyncIntents.mediaProgressIntent(127638123, totalFiles, 0));
            }

            @Override
            public void onComplete(String message, boolean isUnauthorized, String errorDetail) {
                if (cancelled) {
                    timber.log.Timber.tag("SyncRelatedEntities").d("Cancelled");
                    return;
                }
                timber.log.Timber.tag("SyncRelatedEntities").i("Media sync finished in " + (System.currentTimeMillis() - startTime) + "ms");
                onAuxiliarySyncFinished(message, isUnauthorized, errorDetail, "SyncMediaNote");
            }

            @Override
            public void onProgress(int totalFiles, int uploadedFiles) {
                context.sendBroadcast(SyncIntents.mediaProgressIntent(127638123, totalFiles, uploadedFiles));
            }

            @Override
            public void onItem(ActivityLogModel nullOp) {
                // Broadcasts the status change keyed by the item's activity log id.
                context.sendBroadcast(SyncIntents.commentStatusIntentById(nullOp.getId()));
            }

            @Override
            public void onFinished(int totalFiles) {
                context.sendBroadcast(SyncIntents.mediaFinishedIntent(127638123, totalFiles));
            }
        });
    }

    private Void startSync(boolean syncEnabled, Context context, DataManager dataManager, FarmPreferences farmPrefs, SyncCallback syncCallback) {
        // Two early exits report straight to the callback without touching static state: disabled
        // sync reports no error, and a missing farm reports "No farm selected". The method always
        // returns null.
        if (!syncEnabled) {
            syncCallback.onComplete(null, false, null);
            return null;
        }
        if (!farmPrefs.hasFarmUuid()) {
            syncCallback.onComplete("No farm selected", false, null);
            return null;
        }
        final String farmUuid = farmPrefs.getFarmUuid();
        RelatedEntitiesSync.syncEnabled = syncEnabled;

        callback = syncCallback;
        subscription = new rx.subscriptions.CompositeSubscription();
        // defer plus fromCallable in createRequest delay building the request until subscription.
        // The local reads in buildRequest therefore run on the io scheduler, and any exception
        // they throw reaches onStartError.
        subscription.add(rx.Observable.defer(() -> requestObservable(dataManager, farmUuid))
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(
                        syncRelatedEntitiesRequest -> sendRequest(dataManager, farmUuid, farmPrefs, context, syncRelatedEntitiesRequest),
                        this::onStartError));
        return null;
    }

    /**
     * Runs once per run, either from handleError or when the last pending operation reports. It
     * calls the callback, cancels the main subscription and clears the callback and subscription
     * so the next start begins fresh.
     */
    private void finish(String errorMessage, boolean isUnauthorized, String errorDetail) {
        if (RelatedEntitiesSync.callback != null) {
            RelatedEntitiesSync.callback.onComplete(errorMessage, isUnauthorized, errorDetail);
        }
        cancelSubscription();
        RelatedEntitiesSync.callback = null;
        subscription = null;
        // Collected auxiliary errors belong to this run only
        RelatedEntitiesSync.errorMessage = null;
        RelatedEntitiesSync.errorDetail = null;
        unauthorized = false;
        timber.log.Timber.tag("SyncRelatedEntities").i("Finished: %s", errorMessage);
    }

    private static void cancelSubscription() {
        try {
            // After unsubscribe, a CompositeSubscription cannot take new subscriptions, which is
            // why startSync creates a new one for each run.
            if (subscription != null && subscription.hasSubscriptions()) {
                subscription.unsubscribe();
                subscription.clear();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * If getFarm returns no farm, nothing is recorded.
     */
    private static void updateLastSyncTime(long syncTime, DataManager dataManager, FarmPreferences farmPrefs, String farmUuid) {
        Farm farm = dataManager.getFarm(farmUuid);
        if (farm != null) {
            farm.setRelatedEntitiesLastSyncTime(syncTime);
            dataManager.deleteFarmLocal(farm);
        }
    }

    private void registerPendingOperations() { // Operations that must all finish before the sync completes
        pendingOperations.put("SyncRelatedEntities", "SyncRelatedEntities");
        pendingOperations.put("SyncUserTags", "SyncUserTags");
        pendingOperations.put("SyncCommentsNote", "SyncCommentsNote");
        pendingOperations.put("SyncMediaNote", "SyncMediaNote");
    }

    private static void cancelCurrent() {
        if (current != null) {
            timber.log.Timber.tag("SyncRelatedEntities").d("Cancelled");
            current.markCancelled();
        }
    }

    private static long getLastSyncTime(DataManager dataManager, String farmUuid) {
        // If getFarm returns null, this throws; inside buildRequest that exception ends the run
        // through onStartError.
        Farm farm = dataManager.getFarm(farmUuid);
        return farm.getRelatedEntitiesLastSyncTime();
    }

    /**
     * Runs only for a full sync, before the response is applied, so local operations and herds are
     * removed and then replaced by what the response contains.
     */
    private static void clearSyncData(DataManager dataManager, String farmUuid) {
        timber.log.Timber.tag("SyncRelatedEntities").i("Clearing sync data because of full sync");
        FarmSync.removeLocalOperations(farmUuid, dataManager, true);
        FarmSync.removeLocalHerds(farmUuid, dataManager, true);
    }

    private void markCancelled() {
        cancelled = true;
    }

    private static rx.Observable<SyncRelatedEntitiesRequest> createRequest(DataManager dataManager, String farmUuid) {
        return rx.Observable.fromCallable(() -> buildRequest(dataManager, farmUuid));
    }

    private static Touple<String, String> toTouple(Throwable throwable) {
        Touple<String, String> errorTouple = SyncErrors.buildSyncFailure("related entities", throwable);
        return errorTouple == null ? new Touple<>() : errorTouple;
    }

    private static void logError(Throwable throwable, Touple<String, String> errorTouple) {
        throwable.printStackTrace();
        if (errorTouple == null || errorTouple.getFirst() == null) {
            timber.log.Timber.tag("SyncRelatedEntities").e(throwable);
        } else {
            timber.log.Timber.tag("SyncRelatedEntities").e(throwable, "%s %s", errorTouple.getFirst(), errorTouple.getSecond());
        }
    }

    private void handleError(Throwable error) {
        Touple<String, String> errorTouple = toTouple(error);
        logError(error, errorTouple);
        // An error on the request path skips the auxiliary syncs: finish reports at once, and
        // pendingOperations is never filled.
        finish(errorTouple.getFirst(), SyncErrors.isUnauthorised(error), errorTouple.getSecond());
    }

    private void processResponse(boolean fullSync, DataManager dataManager, String farmUuid, FarmPreferences farmPrefs, Context context, SyncRelatedEntitiesResponse response) {
        long startTime = System.currentTimeMillis();
        // Cancellation is checked before each stage, so a stop lets the running stage complete but
        // starts no later one.
        if (cancelled) {
            timber.log.Timber.tag("SyncRelatedEntities").d("Cancelled");
            return;
        }
        if (fullSync) {
            clearSyncData(dataManager, farmUuid);
            timber.log.Timber.tag("SyncRelatedEntities").d("Clearing full sync data took " + (System.currentTimeMillis() - startTime) + "ms");
        }

        // Operations, their fields, inputs, outputs, recordings and herds are applied in this
        // order, and each stage is timed separately in the debug log.
        long start = System.currentTimeMillis();
        new OperationSync().syncNotes(response, dataManager, farmUuid);
        timber.log.Timber.tag("SyncRelatedEntities").d("Parsing operations took " + (System.currentTimeMillis() - start) + "ms");
        if (cancelled) {
            timber.log.Timber.tag("SyncRelatedEntities").d("Cancelled");
            return;
        }

        start = System.currentTimeMillis();
        new OperationFieldSync().syncFields(response, dataManager, farmUuid);
        timber.log.Timber.tag("SyncRelatedEntities").d("Parsing operations-fields took " + (System.currentTimeMillis() - start) + "ms");
        if (cancelled) {
            timber.log.Timber.tag("SyncRelatedEntities").d("Cancelled");
            return;
        }

        start = System.currentTimeMillis();
        OperationInputSync.syncInputs(response, dataManager, farmUuid);
        timber.log.Timber.tag("SyncRelatedEntities").d("Parsing operation inputs took " + (System.currentTimeMillis() - start) + "ms");
        if (cancelled) {
            timber.log.Timber.tag("SyncRelatedEntities").d("Cancelled");
            return;
        }

        start = System.currentTimeMillis();
        OperationOutputSync.syncOutputs(response, dataManager);
        timber.log.Timber.tag("SyncRelatedEntities").d("Parsing operation outputs took " + (System.currentTimeMillis() - start) + "ms");
        if (cancelled) {
            timber.log.Timber.tag("SyncRelatedEntities").d("Cancelled");
            return;
        }

        start = System.currentTimeMillis();
        RelatedEntitiesSyncHelper.applySyncResponse(response, dataManager, farmUuid);
        timber.log.Timber.tag("SyncRelatedEntities").d("Parsing operation recordings took " + (System.currentTimeMillis() - start) + "ms");
        if (cancelled) {
            timber.log.Timber.tag("SyncRelatedEntities").d("Cancelled");
            return;
        }

        start = System.currentTimeMillis();
        HerdSyncHelper.applySyncResponse(response, dataManager, farmUuid);
        timber.log.Timber.tag("SyncRelatedEntities").d("Parsing herds took " + (System.currentTimeMillis() - start) + "ms");
        if (cancelled) {
            timber.log.Timber.tag("SyncRelatedEntities").d("Cancelled");
            return;
        }

        // The server's syncTime is stored only after every stage has completed without
        // cancellation.
        updateLastSyncTime(response.syncTime, dataManager, farmPrefs, farmUuid);

        // All four names are registered first, so removing "SyncRelatedEntities" leaves three and
        // finish waits for the auxiliaries. Registering after this call would empty the set and
        // finish at once.
        registerPendingOperations();
        onAuxiliarySyncFinished(null, false, null, "SyncRelatedEntities");

        timber.log.Timber.tag("SyncRelatedEntities").i("Related entities sync finished");
        // The auxiliaries start only after the main result is applied, and their callbacks carry
        // the run to finish.
        startAuxiliarySyncs(context, dataManager, farmPrefs);
    }

    private void onRequestError(Throwable throwable) {
        handleError(throwable);
    }

    private void sendRequest(DataManager dataManager, String farmUuid, FarmPreferences farmPrefs, Context context, SyncRelatedEntitiesRequest syncRelatedEntitiesRequest) {
        if (cancelled) {
            timber.log.Timber.tag("SyncRelatedEntities").d("Cancelled");
            return;
        }
        // Read from the request before sending, because processResponse receives only the
        // response.
        final boolean fullSync = syncRelatedEntitiesRequest.isFullSync();
        // Added to the same subscription as the request build, so stop or finish also cancels the
        // network call.
        subscription.add(dataManager.syncRelatedEntities(farmUuid, syncRelatedEntitiesRequest)
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(response -> processResponse(fullSync, dataManager, farmUuid, farmPrefs, context, response),
                        this::onRequestError));
    }

    private void onStartError(Throwable error) {
        handleError(error);
    }

    private static rx.Observable<SyncRelatedEntitiesRequest> requestObservable(DataManager dataManager, String farmUuid) {
        return RelatedEntitiesSync.createRequest(dataManager, farmUuid);
    }

    /**
     * Each entity kind adds its changed and deleted entities to one request, stamped with the
     * farm's last related-entities sync time.
     */
    private static SyncRelatedEntitiesRequest buildRequest(DataManager dataManager, String farmUuid) throws Exception {
        long lastSyncTimestamp = getLastSyncTime(dataManager, farmUuid);
        SyncRelatedEntitiesRequest request = new SyncRelatedEntitiesRequest(lastSyncTimestamp, farmUuid);

        SyncModelRequest hOperations = new OperationSync().createNoteRequest(dataManager, farmUuid);
        request.operationEntities = hOperations.entities;
        request.operationEntitiesDeleted = hOperations.entitiesDeleted;

        SyncModelRequest hOperationFields = new OperationFieldSync().createFieldRequest(dataManager, farmUuid);
        request.operationFieldEntities = hOperationFields.entities;
        request.operationFieldEntitiesDeleted = hOperationFields.entitiesDeleted;

        SyncModelRequest hOperationInputs = OperationInputSync.createInputRequest(dataManager, farmUuid);
        request.operationInputEntities = hOperationInputs.entities;
        request.operationInputEntitiesDeleted = hOperationInputs.entitiesDeleted;

        SyncModelRequest hOperationOutputs = OperationOutputSync.createOutputRequest(dataManager, farmUuid);
        request.operationOutputEntities = hOperationOutputs.entities;
        request.operationOutputEntitiesDeleted = hOperationOutputs.entitiesDeleted;

        SyncModelRequest hOperationRecording = RelatedEntitiesSyncHelper.buildSyncRequest(dataManager, farmUuid);
        request.operationRecordingEntities = hOperationRecording.entities;
        request.operationRecordingEntitiesDeleted = hOperationRecording.entitiesDeleted;

        SyncModelRequest hHerd = HerdSyncHelper.buildHerdRequest(dataManager, farmUuid);
        request.herdEntities = hHerd.entities;
        request.herdEntitiesDeleted = hHerd.entitiesDeleted;

        SyncModelRequest hLocation = HerdSyncHelper.buildLocationRequest(dataManager, farmUuid);
        request.herdLocationEntities = hLocation.entities;
        request.herdLocationEntitiesDeleted = hLocation.entitiesDeleted;
        return request;
    }

    private void onUserTagsFinished(long startTime, String error, boolean isUnauthorized, String errorDetail) {
        if (cancelled) {
            timber.log.Timber.tag("SyncRelatedEntities").d("Cancelled");
            return;
        }
        timber.log.Timber.tag("SyncRelatedEntities").i("User tags sync finished in " + (System.currentTimeMillis() - startTime) + "ms");
        onAuxiliarySyncFinished(error, isUnauthorized, errorDetail, "SyncUserTags");
    }
}
