/*
 * Runs data sync. A start command with the everything action launches a full sync of several
 * entity syncs, and most broadcast actions registered in onCreate launch single ones. A start
 * method records its operation name in runningOperations, which blocks a duplicate, and usually
 * also in runningFullSyncOperations, then passes canSync() and a finish callback to its sync
 * helper. Most callbacks remove the name and call broadcastOperationFinished. That method either
 * broadcasts the result directly or, while the static fullSyncRunning flag is set, folds it into
 * an aggregate that checkFullSyncComplete broadcasts once runningFullSyncOperations is empty.
 * onDestroy cancels the helpers, clears this state and unregisters the receivers.
 */
package com.welrozo.services.datasync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import com.welrozo.WelrozoApp;
import com.welrozo.common.NoAccountException;
import com.welrozo.di.component.DataSyncComponent;
import com.welrozo.di.module.DataSyncModule;
import com.welrozo.data.DataManager;
import com.welrozo.data.local.preferences.SyncPreferences;
import com.welrozo.data.local.preferences.UserPreferences;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.PushNotificationModel;
import com.welrozo.data.model.touples.Touple;
import app.service.BaseService;
import com.welrozo.helpers.notifications.UpdateNotificationHelper;
import com.welrozo.utils.DelayedTaskRunner;
import com.welrozo.utils.NetworkChecker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * The maps, message and flag fields belong to one instance, while fullSyncRunning is static and
 * shared by every instance of the service.
 */
public class DataSyncService extends BaseService {

    /**
     * The only action onStartCommand acts on; any other action, or a null intent, is ignored.
     */
    private static final String ACTION_SYNC_EVERYTHING = "com.welrozo.action_sync_everything";

    /**
     * First non-empty message reported while the current full sync runs. It becomes the message of
     * the everything-finished broadcast and is cleared after that broadcast.
     */
    private String everythingSyncMessage;
    /**
     * errorType taken together with everythingSyncMessage and sent as the error type of the
     * everything-finished broadcast.
     */
    private String everythingSyncId;

    // Broadcast receivers
    private BroadcastReceiver pushNotificationReceiver;
    /**
     * Like pushNotificationReceiver, each receiver field is assigned in registerReceivers and
     * unregistered in onDestroy, which checks it for null first.
     */
    private BroadcastReceiver relatedEntitiesReceiver;
    private BroadcastReceiver featuresReceiver;
    private BroadcastReceiver featureTypesReceiver;
    private BroadcastReceiver mediaReceiver;
    private BroadcastReceiver accountPreferencesReceiver;
    private BroadcastReceiver userTagsReceiver;
    private BroadcastReceiver accountDetailsReceiver;
    private BroadcastReceiver walkthroughReceiver;
    private BroadcastReceiver sensorsReceiver;

    // Inject
    DataManager dataManager;
    /**
     * Passed to most entity sync helpers; syncPreferences goes only to AccountPreferencesSync.
     */
    UserPreferences userPreferences;
    SyncPreferences syncPreferences;

    // Sync operations currently running, keyed by operation name.
    private final Map<String, String> runningOperations = new ConcurrentHashMap<>();

    // Operations that belong to the full sync; the full sync is finished once this map is empty.
    private final Map<String, String> runningFullSyncOperations = new ConcurrentHashMap<>();

    // A static variable keeps track of full sync - another full sync can't start while running
    public static boolean fullSyncRunning;

    // Delays the work triggered by push notifications.
    private final DelayedTaskRunner delayedTaskRunner = new DelayedTaskRunner();

    /*
     * Flag passed with the full sync result; set once any finished operation reports it.
     */
    private boolean everythingSyncFlag = false;

    /**
     * Cancels the helpers first, then clears the bookkeeping. A name left in runningOperations
     * would make its start method refuse to run again. A stale fullSyncRunning, being static,
     * would make a later instance's startFullSync return early.
     */
    private void stopAllSyncs() {
        AccountDetailsSync.cancel();
        AccountPreferencesSync.cancel();
        MediaFarmChatSync.cancel();
        FarmsSync.cancel();
        FeaturesSync.cancel();
        FeatureTypesSync.cancel();
        RelatedEntitiesSync.cancel();
        SensorsSync.cancel();
        WalkthroughSync.cancel();

        // Clean up everything after stopping actual code
        runningOperations.clear();
        runningFullSyncOperations.clear();
        fullSyncRunning = false;
    }

    /**
     * A notification that asks for a sync only schedules the update notification after a delay
     * through delayedTaskRunner; no sync starts here. If both checks would match,
     * shouldTriggerSync wins.
     */
    private void handlePushNotification(PushNotificationModel notificationModel) {
        if (notificationModel.shouldTriggerSync()) {
            // TimeUnit converts the 5 seconds into 5000 ms for runDelayed.
            delayedTaskRunner.runDelayed(TimeUnit.SECONDS.toMillis(5), this::notifySyncUpdate);

        } else if (notificationModel.isFarmPlanNotification()) {
            delayedTaskRunner.runDelayed(TimeUnit.SECONDS.toMillis(5), this::notifyFarmPlanUpdate);
        }
    }

    /**
     * Only reports connectivity. The result is passed into each helper's start call instead of
     * being checked first, so an operation is registered even when offline and leaves the maps
     * only when its helper reports finish.
     */
    private boolean canSync() {
        return NetworkChecker.isOnline(DataSyncService.this);
    }

    /**
     * Builds an UpdateNotificationHelper on the base context and lets SyncBroadcasts show it;
     * notifySyncUpdate does the same for sync-triggering notifications.
     */
    private void notifyFarmPlanUpdate() {
        UpdateNotificationHelper notificationHelper = new UpdateNotificationHelper(getBaseContext());
        SyncBroadcasts.showNotification(notificationHelper);
    }

    private void notifySyncUpdate() {
        UpdateNotificationHelper notificationHelper = new UpdateNotificationHelper(getBaseContext());
        SyncBroadcasts.showNotification(notificationHelper);
    }

    /**
     * The finish handlers share one shape: log the elapsed time, remove the name from both maps,
     * then report. For example, a start at 1000 ms and a finish at 3500 ms logs 2500 ms. Removing
     * before reporting matters, because checkFullSyncComplete treats an empty
     * runningFullSyncOperations as the end of the full sync.
     */
    private void onAccountDetailsFinished(String entityId, long startTime, String message, boolean success, String errorType) {
        Timber.tag("DataSyncService").i("%s finished in %s ms", entityId, System.currentTimeMillis() - startTime);
        runningOperations.remove(entityId);
        runningFullSyncOperations.remove(entityId);
        broadcastOperationFinished("com.welrozo.action_sync_account_details_finished", message, success, errorType);
    }

    private void onAccountPreferencesFinished(String entityId, long startTime, String message, boolean success, String errorType) {
        Timber.tag("DataSyncService").i("%s finished in %s ms", entityId, System.currentTimeMillis() - startTime);
        runningOperations.remove(entityId);
        runningFullSyncOperations.remove(entityId);
        broadcastOperationFinished("com.welrozo.action_sync_account_preferences_finished", message, success, errorType);
    }

    private void onFarmsFinished(String entityId, long startTime, String message, boolean success, String errorType) {
        Timber.tag("DataSyncService").i("%s finished in %s ms", entityId, System.currentTimeMillis() - startTime);
        runningOperations.remove(entityId);
        runningFullSyncOperations.remove(entityId);
        broadcastOperationFinished("com.welrozo.action_sync_farms_finished", message, success, errorType);
    }

    private void onFeatureTypesFinished(String entityId, long startTime, String message, boolean success, String errorType) {
        Timber.tag("DataSyncService").i("%s finished in %s ms", entityId, System.currentTimeMillis() - startTime);
        runningOperations.remove(entityId);
        runningFullSyncOperations.remove(entityId);
        broadcastOperationFinished("com.welrozo.action_sync_feature_types_finished", message, success, errorType);
    }

    private void onFeaturesFinished(String entityId, long startTime, String message, boolean success, String errorType) {
        Timber.tag("DataSyncService").i("%s finished in %s ms", entityId, System.currentTimeMillis() - startTime);
        runningOperations.remove(entityId);
        runningFullSyncOperations.remove(entityId);
        broadcastOperationFinished("com.welrozo.action_sync_features_finished", message, success, errorType);
    }

    private void onRelatedEntitiesFinished(String entityId, long startTime, String message, boolean success, String errorType) {
        Timber.tag("DataSyncService").i("%s finished in %s ms", entityId, System.currentTimeMillis() - startTime);
        runningOperations.remove(entityId);
        runningFullSyncOperations.remove(entityId);
        broadcastOperationFinished("com.welrozo.action_sync_related_entities_finished", message, success, errorType);
    }

    private void onSensorsFinished(String entityId, long startTime, String message, boolean success, String errorType) {
        Timber.tag("DataSyncService").i("%s finished in %s ms", entityId, System.currentTimeMillis() - startTime);
        runningOperations.remove(entityId);
        runningFullSyncOperations.remove(entityId);
        broadcastOperationFinished("com.welrozo.action_sync_sensors_finished", message, success, errorType);
    }

    /**
     * User tags never enter runningFullSyncOperations and skip broadcastOperationFinished. Their
     * result is always broadcast on its own and never counted into a running full sync's
     * aggregate.
     */
    private void onUserTagsFinished(String entityId, long startTime, String message, boolean success, String errorType) {
        Timber.tag("DataSyncService").i("%s finished in %s ms", entityId, System.currentTimeMillis() - startTime);
        runningOperations.remove(entityId);
        sendBroadcast(SyncBroadcasts.operationFinished("com.welrozo.action_sync_user_tags_for_note_finished", message, success, errorType));
    }

    private void onWalkthroughFinished(String entityId, long startTime, String message, boolean success, String errorType) {
        Timber.tag("DataSyncService").i("%s finished in %s ms", entityId, System.currentTimeMillis() - startTime);
        runningOperations.remove(entityId);
        runningFullSyncOperations.remove(entityId);
        broadcastOperationFinished("com.welrozo.action_sync_walkthrough_finished", message, success, errorType);
    }

    /**
     * Most entities can be synced on full sync and separately. This method distinguishes between
     * separate and full sync operations based on "fullSyncRunning": a separate operation is
     * broadcast directly, a full sync operation is added to the full sync result.
     */
    private synchronized void broadcastOperationFinished(String operation, String message, boolean success, String errorType) {

        // Synchronized with checkFullSyncComplete on the service instance, so finish reports
        // update the aggregate one at a time. The monitor is reentrant, which lets
        // checkFullSyncComplete call back into this method.
        Timber.tag("DataSyncService").i("Individual sync operation finished: operation=%s, remaining=%s, remainingFullSync=%s",
                operation,
                runningOperations.keySet().toString(),
                runningFullSyncOperations.keySet().toString());

        // fullSyncRunning is read when an operation finishes, not when it starts. A separately
        // started operation that finishes during a full sync is therefore counted into the full
        // sync result.
        if (fullSyncRunning) {
            checkFullSyncComplete(operation, message, success, errorType);

        } else {
            // If full sync is not running, then separate entity sync finished
            sendBroadcast(SyncBroadcasts.operationFinished(operation, message, success, errorType));
        }
    }

    /**
     * Guards against overlapping full syncs through the static flag. It then either reports
     * completion at once (offline, no farm, or no account) or starts the nine full-sync entity
     * syncs.
     */
    private void startFullSync() {
        Timber.tag("DataSyncService").i("Start everything sync");

        if (fullSyncRunning) {
            // Returning here drops the request, yet onStartCommand still sends the everything
            // broadcast afterwards.
            Timber.tag("DataSyncService").i("Everything sync already running (%d operations in progress)", runningFullSyncOperations.size());
            return;
        }

        // Stop here if it is not sync-able
        if (!canSync()) {
            // Passing the stored message and flag back in leaves the aggregate unchanged. The call
            // only checks whether runningFullSyncOperations is empty and, if it is, broadcasts
            // everything-finished. fullSyncRunning is still false here, so that broadcast goes out
            // directly.
            checkFullSyncComplete("com.welrozo.action_sync_everything_finished", everythingSyncMessage, everythingSyncFlag, everythingSyncId);
            return;
        }

        try {
            // Note: user tags are not part of the full sync, they are synced separately.

            fullSyncRunning = true;
            // fullSyncRunning is set before any start call, so each start logs mode ALL and each
            // finish is routed into the aggregate. After this point only checkFullSyncComplete
            // clears it, once no full-sync operation remains.
            if (dataManager.getCurrentFarm() != null) {
                // An operation already running separately is skipped by its start method. Its
                // entry in runningFullSyncOperations from that separate start still holds the full
                // sync open until it finishes.
                startRelatedEntitiesSync();
                startFarmsSync();
                startFeatureTypesSync();
                startAccountPreferencesSync();
                startWalkthroughSync();
                startFeaturesSync();
                startMediaFarmChatSync();
                startAccountDetailsSync();
                startSensorsSync();
            } else {
                // With nothing started, an empty runningFullSyncOperations makes this call clear
                // fullSyncRunning and broadcast everything-finished.
                checkFullSyncComplete("com.welrozo.action_sync_everything_finished", everythingSyncMessage, everythingSyncFlag, everythingSyncId);
                Timber.tag("DataSyncService").e(new IllegalStateException("User not logged in or Farm is missing"));
            }
        } catch (NoAccountException e) {
            Timber.tag("DataSyncService").e(e);

            // ErrorHandler turns the exception into a message pair, and its first element becomes
            // the full sync message. A null result falls back to an empty Touple so getFirst() can
            // still be called.
            Touple<String, String> errorMessage = ErrorHandler.handle("data sync service", e);
            checkFullSyncComplete("com.welrozo.action_sync_everything_finished", (errorMessage != null ? errorMessage : new Touple<String, String>()).getFirst(), everythingSyncFlag, everythingSyncId);
        }
    }

    /**
     * Start methods follow one pattern. They refuse if the name is already in runningOperations,
     * record it in both maps, capture the start time for the finish log, then start the helper
     * with canSync() and a callback bound to the fixed name. The name enters
     * runningFullSyncOperations even when the operation is started separately.
     */
    private void startAccountDetailsSync() {
        if (runningOperations.containsKey("SyncAccountDetails")) {
            Timber.tag("DataSyncService").i("%s is still running", "SyncAccountDetails");
            return;
        }

        runningOperations.put("SyncAccountDetails", "SyncAccountDetails");
        runningFullSyncOperations.put("SyncAccountDetails", "SyncAccountDetails");

        long syncStartTime = System.currentTimeMillis();

        Timber.tag("DataSyncService").i("%s started in mode: %s", "SyncAccountDetails", (fullSyncRunning ? "ALL" : "SEPARATE"));
        // The lambda captures the fixed name and this run's start time, so the finish log measures
        // this run only.
        AccountDetailsSync.start(canSync(), dataManager, (message, success, errorType) -> onAccountDetailsFinished("SyncAccountDetails", syncStartTime, message, success, errorType));
    }

    private void startAccountPreferencesSync() {
        if (runningOperations.containsKey("SyncAccountPreferences")) {
            Timber.tag("DataSyncService").i("%s is still running", "SyncAccountPreferences");
            return;
        }

        runningOperations.put("SyncAccountPreferences", "SyncAccountPreferences");
        runningFullSyncOperations.put("SyncAccountPreferences", "SyncAccountPreferences");

        long syncStartTime = System.currentTimeMillis();

        Timber.tag("DataSyncService").i("%s started in mode: %s", "SyncAccountPreferences", (fullSyncRunning ? "ALL" : "SEPARATE"));
        AccountPreferencesSync.start(canSync(), dataManager, syncPreferences, (message, success, errorType) -> onAccountPreferencesFinished("SyncAccountPreferences", syncStartTime, message, success, errorType));
    }

    private void startMediaFarmChatSync() {
        if (runningOperations.containsKey("SyncMediaFarmChat")) {
            Timber.tag("DataSyncService").i("%s is still running", "SyncMediaFarmChat");
            return;
        }

        runningOperations.put("SyncMediaFarmChat", "SyncMediaFarmChat");
        runningFullSyncOperations.put("SyncMediaFarmChat", "SyncMediaFarmChat");

        long syncStartTime = System.currentTimeMillis();

        Timber.tag("DataSyncService").i("%s started in mode: %s", "SyncMediaFarmChat", (fullSyncRunning ? "ALL" : "SEPARATE"));
        // Media sync reports through a listener rather than a single callback. Start, progress and
        // error become progress or error broadcasts carrying the same fixed value, and each synced
        // activity log is broadcast by its payload id.
        MediaFarmChatSync.start(this,
                canSync(),
                dataManager,
                new MediaSyncCallbacks.MediaSyncListener() {
                    @Override
                    public void onSyncStarted(int totalMedia) {
                        // Start is reported as progress 0 out of totalMedia.
                        sendBroadcast(SyncBroadcasts.progress(127638124, 0, totalMedia));
                    }

                    @Override
                    public void onProgress(int progress, int totalMedia) {
                        sendBroadcast(SyncBroadcasts.progress(127638124, progress, totalMedia));
                    }

                    @Override
                    public void onActivityLogSynced(ActivityLogModel activityLogModel) {
                        sendBroadcast(SyncBroadcasts.activityLog(activityLogModel.getPayloadId()));
                    }

                    @Override
                    public void onFinished(String message, boolean success, String errorType) {
                        // Same bookkeeping as the other finish handlers, written inline: remove
                        // the name from both maps before broadcastOperationFinished so the full
                        // sync can detect completion.
                        Timber.tag("DataSyncService").i("%s finished in %s ms", "SyncMediaFarmChat", System.currentTimeMillis() - syncStartTime);
                        runningOperations.remove("SyncMediaFarmChat");
                        runningFullSyncOperations.remove("SyncMediaFarmChat");
                        broadcastOperationFinished("com.welrozo.action_sync_media_farm_chat_finished", message, success, errorType);
                    }

                    @Override
                    public void onError(int totalMedia) {
                        // An error only sends an error broadcast; the name stays in both maps
                        // until onFinished runs.
                        sendBroadcast(SyncBroadcasts.error(127638124, totalMedia));
                    }
                });
    }

    private void startFarmsSync() {
        if (runningOperations.containsKey("SyncFarms")) {
            Timber.tag("DataSyncService").i("%s is still running", "SyncFarms");
            return;
        }

        runningOperations.put("SyncFarms", "SyncFarms");
        runningFullSyncOperations.put("SyncFarms", "SyncFarms");

        long syncStartTime = System.currentTimeMillis();

        Timber.tag("DataSyncService").i("%s started in mode: %s", "SyncFarms", (fullSyncRunning ? "ALL" : "SEPARATE"));
        FarmsSync.start(canSync(), false, this, userPreferences, dataManager, ((message, success, errorType) -> onFarmsFinished("SyncFarms", syncStartTime, message, success, errorType)));
    }

    private void startFeatureTypesSync() {
        if (runningOperations.containsKey("SyncFeaturesTypes")) {
            Timber.tag("DataSyncService").i("%s is still running", "SyncFeaturesTypes");
            return;
        }

        runningOperations.put("SyncFeaturesTypes", "SyncFeaturesTypes");
        runningFullSyncOperations.put("SyncFeaturesTypes", "SyncFeaturesTypes");

        long syncStartTime = System.currentTimeMillis();

        Timber.tag("DataSyncService").i("%s started in mode: %s", "SyncFeaturesTypes", (fullSyncRunning ? "ALL" : "SEPARATE"));
        FeatureTypesSync.start(canSync(), dataManager, userPreferences, ((message, success, errorType) -> onFeatureTypesFinished("SyncFeaturesTypes", syncStartTime, message, success, errorType)));
    }

    private void startFeaturesSync() {
        if (runningOperations.containsKey("SyncFeatures")) {
            Timber.tag("DataSyncService").i("%s is still running", "SyncFeatures");
            return;
        }

        runningOperations.put("SyncFeatures", "SyncFeatures");
        runningFullSyncOperations.put("SyncFeatures", "SyncFeatures");

        long syncStartTime = System.currentTimeMillis();
        Timber.tag("DataSyncService").i("%s started in mode: %s", "SyncFeatures", (fullSyncRunning ? "ALL" : "SEPARATE"));
        FeaturesSync.start(canSync(), dataManager, userPreferences, ((message, success, errorType) -> onFeaturesFinished("SyncFeatures", syncStartTime, message, success, errorType)));
    }

    /**
     * Aggregates full-sync results: the first non-empty message wins together with its errorType,
     * and the success flag is an OR of every reported success. Example: reports (null, false),
     * ("Saved", true), ("Failed", false) end with message "Saved" and flag true.
     */
    private synchronized void checkFullSyncComplete(String operation, String message, boolean success, String errorType) {
        // Keep track of full sync state and pass back the info
        // This will help to show everything sync messages just like any other entity
        if (TextUtils.isEmpty(everythingSyncMessage)) {
            // TextUtils.isEmpty treats null and "" alike, so an empty report lets a later one
            // replace both message and errorType.
            everythingSyncMessage = message;
            everythingSyncId = errorType;
        }

        if (!everythingSyncFlag) {
            everythingSyncFlag = success;
        }

        // Completion happens only once runningFullSyncOperations is empty, which is why callers
        // remove their name before reporting.
        if (runningFullSyncOperations.isEmpty()) {
            // Cleared before the broadcast so that broadcastOperationFinished sends
            // everything-finished directly instead of calling back into this method.
            fullSyncRunning = false;
            broadcastOperationFinished("com.welrozo.action_sync_everything_finished", everythingSyncMessage, everythingSyncFlag, everythingSyncId);
            // Cleared so the next full sync takes its own first message and flag.
            everythingSyncMessage = null;
            everythingSyncFlag = false;
            Timber.tag("DataSyncService").i("Full sync finished");
        }
    }


    private void startRelatedEntitiesSync() {
        if (runningOperations.containsKey("SyncRelatedEntities")) {
            Timber.tag("DataSyncService").i("%s is still running", "SyncRelatedEntities");
            return;
        }

        runningOperations.put("SyncRelatedEntities", "SyncRelatedEntities");
        runningFullSyncOperations.put("SyncRelatedEntities", "SyncRelatedEntities");

        long syncStartTime = System.currentTimeMillis();
        Timber.tag("DataSyncService").i("%s started in mode: %s", "SyncRelatedEntities", (fullSyncRunning ? "ALL" : "SEPARATE"));
        RelatedEntitiesSync.start(canSync(),
                DataSyncService.this,
                dataManager,
                userPreferences,
                ((message, success, errorType) -> onRelatedEntitiesFinished("SyncRelatedEntities", syncStartTime, message, success, errorType)));
    }

    private void startSensorsSync() {
        if (runningOperations.containsKey("SyncSensors")) {
            Timber.tag("DataSyncService").i("%s is still running", "SyncSensors");
            return;
        }

        runningOperations.put("SyncSensors", "SyncSensors");
        runningFullSyncOperations.put("SyncSensors", "SyncSensors");

        long syncStartTime = System.currentTimeMillis();
        Timber.tag("DataSyncService").i("%s started in mode: %s", "SyncSensors", (fullSyncRunning ? "ALL" : "SEPARATE"));
        SensorsSync.start(canSync(),
                dataManager,
                userPreferences,
                ((message, success, errorType) -> onSensorsFinished("SyncSensors", syncStartTime, message, success, errorType)));
    }

    /**
     * Unlike the other start methods, this one records its name only in runningOperations, so user
     * tags never hold a full sync open.
     */
    private void startUserTagsSync() {
        if (runningOperations.containsKey("SyncUserTags")) {
            Timber.tag("DataSyncService").i("%s is still running", "SyncUserTags");
            return;
        }

        runningOperations.put("SyncUserTags", "SyncUserTags");

        long syncStartTime = System.currentTimeMillis();
        Timber.tag("DataSyncService").i("%s started in mode: %s", "SyncUserTags", (fullSyncRunning ? "ALL" : "SEPARATE"));
        UserTagsSync.start(canSync(),
                userPreferences,
                dataManager,
                ((message, success, errorType) -> onUserTagsFinished("SyncUserTags", syncStartTime, message, success, errorType)));
    }

    private void startWalkthroughSync() {
        if (runningOperations.containsKey("SyncWalkthrough")) {
            Timber.tag("DataSyncService").i("%s is still running", "SyncWalkthrough");
            return;
        }

        runningOperations.put("SyncWalkthrough", "SyncWalkthrough");
        runningFullSyncOperations.put("SyncWalkthrough", "SyncWalkthrough");

        long syncStartTime = System.currentTimeMillis();

        Timber.tag("DataSyncService").i("%s started in mode: %s", "SyncWalkthrough", (fullSyncRunning ? "ALL" : "SEPARATE"));
        WalkthroughSync.start(canSync(),
                dataManager,
                ((message, success, errorType) -> onWalkthroughFinished("SyncWalkthrough", syncStartTime, message, success, errorType))
        );
    }

    /**
     * Registers one dynamic receiver per action. Each entity receiver just calls its start method,
     * so a repeat request while that operation runs is dropped by the start method's guard. The
     * push receiver only forwards the model for a delayed notification.
     */
    private void registerReceivers() {
        // Push notification receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welrozo.action_push_notification");
        pushNotificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Without this extra the broadcast is ignored; with it, the serialized extra is
                // cast to PushNotificationModel.
                if (intent.hasExtra("push_notification")) {
                    PushNotificationModel notificationModel = (PushNotificationModel) intent.getSerializableExtra("push_notification");
                    handlePushNotification(notificationModel);
                }
            }
        };
        registerReceiver(pushNotificationReceiver, filter);

        // Entity sync receiver
        IntentFilter relatedEntitiesFilter = new IntentFilter();
        relatedEntitiesFilter.addAction("com.welrozo.action_sync_related_entities");
        relatedEntitiesReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startRelatedEntitiesSync();
            }
        };
        registerReceiver(relatedEntitiesReceiver, relatedEntitiesFilter);

        IntentFilter featuresFilter = new IntentFilter();
        featuresFilter.addAction("com.welrozo.action_sync_features");
        featuresReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startFeaturesSync();
            }
        };
        registerReceiver(featuresReceiver, featuresFilter);

        IntentFilter featureTypesFilter = new IntentFilter();
        featureTypesFilter.addAction("com.welrozo.action_sync_feature_types");
        featureTypesReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startFeatureTypesSync();
            }
        };
        registerReceiver(featureTypesReceiver, featureTypesFilter);

        IntentFilter mediaFilter = new IntentFilter();
        mediaFilter.addAction("com.welrozo.action_sync_media");
        mediaReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startMediaFarmChatSync();
            }
        };
        registerReceiver(mediaReceiver, mediaFilter);

        IntentFilter accountPreferencesFilter = new IntentFilter();
        accountPreferencesFilter.addAction("com.welrozo.action_sync_account_preferences");
        accountPreferencesReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startAccountPreferencesSync();
            }
        };
        registerReceiver(accountPreferencesReceiver, accountPreferencesFilter);

        IntentFilter usersTagsFilter = new IntentFilter();
        usersTagsFilter.addAction("com.welrozo.action_sync_user_tags_for_note");
        userTagsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startUserTagsSync();
            }
        };
        registerReceiver(userTagsReceiver, usersTagsFilter);

        IntentFilter accountDetailsFilter = new IntentFilter();
        accountDetailsFilter.addAction("com.welrozo.action_sync_account_details");
        accountDetailsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startAccountDetailsSync();
            }
        };
        registerReceiver(accountDetailsReceiver, accountDetailsFilter);

        // Walkthrough
        IntentFilter walkthroughFilter = new IntentFilter();
        walkthroughFilter.addAction("com.welrozo.action_sync_walkthrough");
        walkthroughReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startWalkthroughSync();
            }
        };
        registerReceiver(walkthroughReceiver, walkthroughFilter);

        // Sensors
        IntentFilter sensorsFilter = new IntentFilter();
        sensorsFilter.addAction("com.welrozo.action_sync_sensors");
        sensorsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startSensorsSync();
            }
        };
        registerReceiver(sensorsReceiver, sensorsFilter);
    }

    /**
     * Receivers are registered per service instance, so entity sync broadcasts have an effect only
     * while the service exists.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        registerReceivers();
    }

    @Override
    public void onDestroy() {
        // Syncs are cancelled and the shared state is reset before the receivers are removed;
        // super.onDestroy runs last.
        stopAllSyncs();

        // The null checks skip receivers that registerReceivers did not assign.
        if (pushNotificationReceiver != null)
            unregisterReceiver(pushNotificationReceiver);

        if (relatedEntitiesReceiver != null)
            unregisterReceiver(relatedEntitiesReceiver);

        if (featuresReceiver != null)
            unregisterReceiver(featuresReceiver);

        if (featureTypesReceiver != null)
            unregisterReceiver(featureTypesReceiver);

        if (mediaReceiver != null)
            unregisterReceiver(mediaReceiver);

        if (accountPreferencesReceiver != null)
            unregisterReceiver(accountPreferencesReceiver);

        if (walkthroughReceiver != null)
            unregisterReceiver(walkthroughReceiver);

        if (userTagsReceiver != null)
            unregisterReceiver(userTagsReceiver);

        if (accountDetailsReceiver != null)
            unregisterReceiver(accountDetailsReceiver);

        if (sensorsReceiver != null)
            unregisterReceiver(sensorsReceiver);

        super.onDestroy();
    }

    /**
     * Only the everything action is handled. The everything broadcast is sent after startFullSync
     * returns, whether it started syncs, found one already running, or reported completion at
     * once; in that last case everything-finished can go out before this broadcast.
     * START_NOT_STICKY keeps the system from recreating the service after killing it until a new
     * start command arrives.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_SYNC_EVERYTHING:
                    startFullSync();
                    sendBroadcast(SyncBroadcasts.everything(ACTION_SYNC_EVERYTHING));
                    break;
            }
        }

        return START_NOT_STICKY;
    }

    /**
     * Not bindable; clients drive the service only through start commands and broadcasts.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Builds DataSyncComponent on the application component with a DataSyncModule bound to this
     * service, then injects into this instance.
     */
    @Override
    protected void injectDependencies() {
        DataSyncComponent.Builder builder = DataSyncComponent.builder();
        builder.appComponent(WelrozoApp.get(this).getAppComponent());
        builder.build().module(new DataSyncModule(this)).inject(this);
    }

    /**
     * Overrides the BaseService hook with a fixed id shared by every instance of this service.
     */
    @Override
    public String getSyncChannelId() {
        return "data_sync";
    }
}
