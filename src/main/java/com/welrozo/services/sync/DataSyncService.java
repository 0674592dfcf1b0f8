/*
 * Runs data synchronisation as an Android service. Broadcast receivers registered in onCreate, the
 * sync-everything start command and push notifications launch individual sync helpers, and most
 * helpers are kept from overlapping by the runningTasks map. Each helper reports back through a
 * callback that removes its name from the task maps and usually calls broadcastFinished. That
 * method either broadcasts the single result or, while the static fullSyncMode flag is set, folds
 * it into the pending error state. A full sync runs the farm sync first, starts the remaining
 * helpers only after farms finish, and ends with one everything-finished broadcast once
 * pendingTasks is empty.
 */
package com.welrozo.services.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import com.welrozo.WelrozoApp;
import com.welrozo.common.NoAccountException;
import com.welrozo.common.rx.RxDebouncer;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.PushNotificationModel;
import com.welrozo.data.model.touples.Touple;

import app.service.BaseService;
import app.sync.SyncErrors;
import injection.DaggerAppComponent;
import timber.log.Timber;
import hostmodule.HostModule;
import app.util.ConnectivityChecker;
import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;
import app.navigation.AppNavigator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class DataSyncService extends BaseService {

    /**
     * The first non-empty error reported during the current full sync, with its details in
     * pendingDetails; finishEverythingIfDone keeps both until its final broadcast, then clears
     * them.
     */
    private String pendingError;
    private String pendingDetails;
    /**
     * Failure flag for the current full sync: once any task reports a failure it stays true until
     * the final broadcast resets it.
     */
    private boolean anyFailure = false;
    /**
     * Static, so every instance shares it and it outlives any one instance; while true, per-task
     * results are collected instead of broadcast one by one, and syncEverything refuses to start
     * again.
     */
    public static boolean fullSyncMode = false;

    @Override
    protected void initialize() {
        // Builds the app component from the application's component and fills this service's
        // injected fields through a subcomponent built on a HostModule for this service.
        DaggerAppComponent.builder()
                .module(WelrozoApp.from(this).getAppComponent())
                .build()
                .createSubcomponent(new HostModule(this))
                .inject(this);
    }

    /**
     * Package-visible so that DataSyncServiceInjector, in the same package, can assign these
     * fields.
     */
    FarmPreferences remoteStore;
    DataManager dataManager;
    AppPreferences preferencesStore;

    /**
     * Names of sync tasks in flight; while a name is present, its sync method logs and returns
     * instead of starting the helper again.
     */
    private final Map<String, String> runningTasks = new ConcurrentHashMap<>();
    /**
     * Names a full sync still waits on; a task started separately just before a full sync is also
     * in here, so it holds that full sync open until it finishes.
     */
    private final Map<String, String> pendingTasks = new ConcurrentHashMap<>();
    private final RxDebouncer debouncer = new RxDebouncer();

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; the service is driven only by start commands and
        // broadcasts.
        return null;
    }

    /**
     * Stops each helper class and clears both task maps; fullSyncMode has to be reset as well,
     * because it is static and would otherwise tell the next instance that a full sync is still
     * running.
     */
    private void resetSyncState() {
        AccountDetailsSync.stop();
        AccountPreferencesSync.stop();
        FarmChatMediaSync.stop();
        FarmSync.stop();
        FeatureSync.stop();
        FeatureTypesSync.stop();
        RelatedEntitiesSync.stop();
        SensorsSync.stop();
        WalkthroughSync.stop();

        runningTasks.clear();
        pendingTasks.clear();
        fullSyncMode = false;
    }

    /**
     * Only notifications that request a sync or concern the farm plan do anything; each hands its
     * broadcast to the debouncer with a delay of TimeUnit.SECONDS.toMillis(5) = 5000 ms, and both
     * broadcasts request a sync of everything.
     */
    private void handlePushNotification(PushNotificationModel model) {
        if (model.shouldTriggerSync()) {
            debouncer.performDebouncedAction(TimeUnit.SECONDS.toMillis(5), this::broadcastSyncRequest);
        } else if (model.isFarmPlanNotification()) {
            debouncer.performDebouncedAction(TimeUnit.SECONDS.toMillis(5), this::broadcastFarmPlanRequest);
        }
    }

    /**
     * Each task start passes this as a flag to its helper; only syncEverything uses it to skip
     * work.
     */
    private boolean canSync() {
        return ConnectivityChecker.isConnected(this);
    }

    private void broadcastSyncRequest() {
        SyncIntents.requestSyncEverything(new AppNavigator(getBaseContext()));
    }

    private void broadcastFarmPlanRequest() {
        SyncIntents.requestSyncEverything(new AppNavigator(getBaseContext()));
    }

    /**
     * Runs as the onDone callback of the farm sync, so these five tasks start only after farms
     * have finished, and each one not already running adds itself to pendingTasks before
     * onFarmsFinished removes SyncFarms.
     */
    private void startFullSync() {
        syncRelatedEntities();
        syncAccountPreferences();
        syncMediaFarmChat();
        syncAccountDetails();
        syncSensors();
    }

    /**
     * Kept in fields so onDestroy can unregister the same receiver instances that
     * registerReceivers created.
     */
    private BroadcastReceiver pushReceiver;
    private BroadcastReceiver featuresReceiver;
    private BroadcastReceiver featureTypesReceiver;
    private BroadcastReceiver accountPreferencesReceiver;
    private BroadcastReceiver userTagsReceiver;
    private BroadcastReceiver mediaReceiver;
    private BroadcastReceiver accountDetailsReceiver;
    private BroadcastReceiver relatedEntitiesReceiver;
    private BroadcastReceiver sensorsReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // Receivers are registered once per service instance here and removed again in onDestroy.
        registerReceivers();
    }

    /**
     * Logs the time elapsed since the task's start timestamp (for example, a start of 1000 and a
     * current time of 1450 log 450 ms), clears the task from both maps and reports under the
     * account-details finished action.
     */
    private void onAccountDetailsFinished(String name, long timestamp, String error, boolean syncFailure, String details) {
        Timber.tag("DataSyncService")
                .i("%s finished in %s ms", name, System.currentTimeMillis() - timestamp);

        // The name has to leave both maps before broadcasting, because in full-sync mode
        // finishEverythingIfDone tests pendingTasks for emptiness, and a name left behind would
        // keep the full sync from ever finishing.
        runningTasks.remove(name);
        pendingTasks.remove(name);
        broadcastFinished(
                "com.welrozo.action_sync_account_details_finished",
                error,
                syncFailure,
                details);
    }
    /**
     * Follows the same steps as onAccountDetailsFinished, reporting under the account-preferences
     * finished action.
     */
    private void onAccountPreferencesFinished(String name, long timestamp, String error, boolean syncFailure, String details) {
        Timber.tag("DataSyncService")
                .i("%s finished in %s ms", name, System.currentTimeMillis() - timestamp);

        runningTasks.remove(name);
        pendingTasks.remove(name);
        broadcastFinished(
                "com.welrozo.action_sync_account_preferences_finished",
                error,
                syncFailure,
                details);
    }

    private void onFarmsFinished(String name, long timestamp, Runnable onDone, String error, boolean syncFailure, String details) {
        Timber.tag("DataSyncService")
                .i("%s finished in %s ms", name, System.currentTimeMillis() - timestamp);

        // onDone runs before SyncFarms leaves pendingTasks. In a full sync, onDone is
        // startFullSync, which adds its tasks to pendingTasks, so the emptiness check in
        // finishEverythingIfDone sees them. In the reverse order, pendingTasks could be empty and
        // the everything-finished broadcast would go out before the other tasks had started.
        if (onDone != null) {
            onDone.run();
        }
        runningTasks.remove(name);
        pendingTasks.remove(name);
        broadcastFinished(
                "com.welrozo.action_sync_farms_finished",
                error,
                syncFailure,
                details);
    }

    private void onRelatedEntitiesFinished(String name, long timestamp, String error, boolean syncFailure, String details) {
        Timber.tag("DataSyncService")
                .i("%s finished in %s ms", name, System.currentTimeMillis() - timestamp);

        runningTasks.remove(name);
        pendingTasks.remove(name);
        broadcastFinished(
                "com.welrozo.action_sync_related_entities_finished",
                error,
                syncFailure,
                details);
    }

    private void onSensorsFinished(String name, long timestamp, String error, boolean syncFailure, String details) {
        Timber.tag("DataSyncService")
                .i("%s finished in %s ms", name, System.currentTimeMillis() - timestamp);

        runningTasks.remove(name);
        pendingTasks.remove(name);
        broadcastFinished(
                "com.welrozo.action_sync_sensors_finished",
                error,
                syncFailure,
                details);
    }

    /**
     * User-tag sync sits outside the full-sync bookkeeping: it clears only runningTasks and sends
     * its own result straight away, bypassing broadcastFinished, even while fullSyncMode is set.
     */
    private void onUserTagsFinished(String name, long timestamp, String error, boolean syncFailure, String details) {
        Timber.tag("DataSyncService")
                .i("%s finished in %s ms", name, System.currentTimeMillis() - timestamp);

        runningTasks.remove(name);
        sendBroadcast(SyncIntents.syncResultIntent("com.welrozo.action_sync_user_tags_for_note_finished",
                error, syncFailure, details, remoteStore.getLatestIndex() == 0));
    }

    /**
     * Synchronized on the service, so the fullSyncMode check and the state update in
     * finishEverythingIfDone happen as one step relative to other callers of these synchronized
     * methods.
     */
    private synchronized void broadcastFinished(String name, String error, boolean syncFailure, String details) {
        Timber.tag("DataSyncService")
                .i("Individual sync operation finished: operation=%s, remaining=%s, remainingFullSync=%s",
                        name,
                        runningTasks.keySet().toString(),
                        pendingTasks.keySet().toString());

        // While a full sync runs, individual results are not broadcast; they are merged into
        // pendingError, pendingDetails and anyFailure instead.
        if (fullSyncMode) {
            this.finishEverythingIfDone(name, error, syncFailure, details);
        } else {
            // Outside a full sync, each finished task is broadcast under its own action; the
            // trailing flag is true only when remoteStore.getLatestIndex() returns 0.
            sendBroadcast(SyncIntents.syncResultIntent(name, error, syncFailure, details,
                    remoteStore.getLatestIndex() == 0));
        }
    }

    private void registerReceivers() {
        // Each receiver forwards one action to its sync method; the push receiver ignores intents
        // that lack the push_notification extra.
        registerReceiver(pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("push_notification")) {
                    // The extra is read as a Serializable and cast, so it must be a
                    // PushNotificationModel or the cast throws.
                    PushNotificationModel model = (PushNotificationModel) intent.getSerializableExtra("push_notification");
                    handlePushNotification(model);
                }
            }
        }, new IntentFilter("com.welrozo.ACTION_PUSH_NOTIFICATION"));

        registerReceiver(relatedEntitiesReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                syncRelatedEntities();
            }
        }, new IntentFilter("com.welrozo.action_sync_related_entities"));

        registerReceiver(featuresReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                syncFeatures();
            }
        }, new IntentFilter("com.welrozo.action_sync_features"));

        registerReceiver(featureTypesReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                syncFeatureTypes();
            }
        }, new IntentFilter("com.welrozo.action_sync_feature_types"));

        registerReceiver(mediaReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                syncMediaFarmChat();
            }
        }, new IntentFilter("com.welrozo.action_sync_media"));

        registerReceiver(accountPreferencesReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                syncAccountPreferences();
            }
        }, new IntentFilter("com.welrozo.action_sync_account_preferences"));

        registerReceiver(userTagsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                syncUserTags();
            }
        }, new IntentFilter("com.welrozo.action_sync_user_tags_for_note"));

        registerReceiver(accountDetailsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                syncAccountDetails();
            }
        }, new IntentFilter("com.welrozo.action_sync_account_details"));

        registerReceiver(sensorsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                syncSensors();
            }
        }, new IntentFilter("com.welrozo.action_sync_sensors"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the sync-everything action is handled; a null intent, a null action or any other
        // action does nothing.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "com.welrozo.action_sync_everything":
                    syncEverything();
                    // This broadcast is sent after syncEverything returns, whether or not that
                    // call started anything.
                    sendBroadcast(SyncIntents.actionIntent("com.welrozo.action_sync_everything"));
                    break;
            }
        }
        // START_NOT_STICKY: after killing the service, the system does not recreate it unless new
        // start intents are pending.
        return START_NOT_STICKY;
    }

    private void syncRelatedEntities() {
        // A second request while the task runs is only logged and dropped, not queued.
        if (runningTasks.containsKey("SyncRelatedEntities")) {
            Timber.tag("DataSyncService")
                    .i("%s is still running", "SyncRelatedEntities");
            return;
        }

        // The task joins pendingTasks even outside a full sync; its finish callback removes it
        // again.
        runningTasks.put("SyncRelatedEntities", "SyncRelatedEntities");
        pendingTasks.put("SyncRelatedEntities", "SyncRelatedEntities");

        // Start time for the duration that the finish handler logs.
        long start = System.currentTimeMillis();
        Timber.tag("DataSyncService")
                .i("%s started: mode=%s",
                        "SyncRelatedEntities",
                        fullSyncMode ? "ALL" : "SEPARATE");

        RelatedEntitiesSync.start(canSync(), this, dataManager, remoteStore, (error, syncFailure, details) ->
                onRelatedEntitiesFinished(
                        "SyncRelatedEntities",
                        start,
                        error,
                        syncFailure,
                        details));
    }

    private void syncEverything() {
        Timber.tag("DataSyncService").i("Start everything sync");

        // fullSyncMode stays true until pendingTasks empties, so a second request during that time
        // is only logged.
        if (fullSyncMode) {
            Timber.tag("DataSyncService")
                    .i("Everything sync already running: tasks=%s",
                            pendingTasks.keySet().toString());
            return;
        }

        // When offline, no task starts; fullSyncMode is false at this point, so
        // finishEverythingIfDone broadcasts everything-finished at once with the currently held
        // error state if nothing is pending.
        if (!canSync()) {
            this.finishEverythingIfDone("com.welrozo.action_sync_everything_finished", pendingError, anyFailure, pendingDetails);
            return;
        }

        try {
            // Set before the account check so that the farm task and the fallbacks below run in
            // full-sync mode; finishEverythingIfDone clears it once pendingTasks is empty.
            fullSyncMode = true;
            if (dataManager.getAccount() != null) {
                // Farms go first; startFullSync runs only as their completion callback.
                syncFarms(this::startFullSync);
            } else {
                // With no account, the full sync ends at once with whatever error state is held,
                // and fullSyncMode is reset if no task is pending.
                this.finishEverythingIfDone("com.welrozo.action_sync_everything_finished", pendingError, anyFailure, pendingDetails);
                Timber.tag("DataSyncService")
                        .e(new IllegalStateException("User not logged in or farm is missing"));
            }
        } catch (NoAccountException e) {
            Timber.tag("DataSyncService").e(e);
            // The first element of the built failure becomes the error; if buildSyncFailure
            // returns null, the first element of an empty Touple is used instead.
            Touple<String, String> error = SyncErrors.buildSyncFailure("data sync service", e);
            this.finishEverythingIfDone("com.welrozo.action_sync_everything_finished",
                    (error != null ? error : new Touple<String, String>()).getFirst(), anyFailure, pendingDetails);
        }
    }

    private void syncAccountDetails() {
        if (runningTasks.containsKey("SyncAccountDetails")) {
            Timber.tag("DataSyncService")
                    .i("%s is still running", "SyncAccountDetails");
            return;
        }

        runningTasks.put("SyncAccountDetails", "SyncAccountDetails");
        pendingTasks.put("SyncAccountDetails", "SyncAccountDetails");

        long start = System.currentTimeMillis();
        Timber.tag("DataSyncService")
                .i("%s started: mode=%s",
                        "SyncAccountDetails",
                        fullSyncMode ? "ALL" : "SEPARATE");

        // Account details need only the data manager; the callback passes the start time on to
        // onAccountDetailsFinished for the duration log.
        AccountDetailsSync.start(canSync(), dataManager, (error, syncFailure, details) ->
                onAccountDetailsFinished(
                        "SyncAccountDetails",
                        start,
                        error,
                        syncFailure,
                        details));
    }

    private void syncAccountPreferences() {
        if (runningTasks.containsKey("SyncAccountPreferences")) {
            Timber.tag("DataSyncService")
                    .i("%s is still running", "SyncAccountPreferences");
            return;
        }

        runningTasks.put("SyncAccountPreferences", "SyncAccountPreferences");
        pendingTasks.put("SyncAccountPreferences", "SyncAccountPreferences");

        long start = System.currentTimeMillis();
        Timber.tag("DataSyncService")
                .i("%s started: mode=%s",
                        "SyncAccountPreferences",
                        fullSyncMode ? "ALL" : "SEPARATE");

        AccountPreferencesSync.start(canSync(), dataManager, preferencesStore, (error, syncFailure, details) ->
                onAccountPreferencesFinished(
                        "SyncAccountPreferences",
                        start,
                        error,
                        syncFailure,
                        details));
    }

    private void syncMediaFarmChat() {
        if (runningTasks.containsKey("SyncMediaFarmChat")) {
            Timber.tag("DataSyncService")
                    .i("%s is still running", "SyncMediaFarmChat");
            return;
        }

        runningTasks.put("SyncMediaFarmChat", "SyncMediaFarmChat");
        pendingTasks.put("SyncMediaFarmChat", "SyncMediaFarmChat");

        long start = System.currentTimeMillis();
        Timber.tag("DataSyncService")
                .i("%s started: mode=%s",
                        "SyncMediaFarmChat",
                        fullSyncMode ? "ALL" : "SEPARATE");

        // Media sync uses a callback object instead of a lambda because it reports progress as
        // well as completion; only onComplete touches the task maps and broadcastFinished, while
        // the other methods broadcast straight away, even during a full sync.
        FarmChatMediaSync.start(this, canSync(), dataManager, new NoteMediaSync.NoteSyncCallback() {
            @Override
            public void onComplete(String error, boolean verbose, String details) {
                Timber.tag("DataSyncService")
                        .i("%s finished in %s ms",
                                "SyncMediaFarmChat",
                                System.currentTimeMillis() - start);

                runningTasks.remove("SyncMediaFarmChat");
                pendingTasks.remove("SyncMediaFarmChat");

                broadcastFinished(
                        "com.welrozo.action_sync_media_farm_chat_finished",
                        error,
                        verbose,
                        details);
            }

            @Override
            public void onTotalKnown(int total) {
                // Every media broadcast in this callback passes the same fixed id, 127638124.
                DataSyncService.this.sendBroadcast(SyncIntents.mediaProgressIntent(127638124, total, 0));
            }

            @Override
            public void onProgress(int completed, int total) {
                DataSyncService.this.sendBroadcast(SyncIntents.mediaProgressIntent(127638124, completed, total));
            }

            @Override
            public void onItem(ActivityLogModel model) {
                // One broadcast per item, keyed by that item's payload id.
                DataSyncService.this.sendBroadcast(SyncIntents.commentStatusIntentByUuid(model.getPayloadId()));
            }

            @Override
            public void onFinished(int count) {
                DataSyncService.this.sendBroadcast(SyncIntents.mediaFinishedIntent(127638124, count));
            }
        });
    }

    /**
     * onDone is captured in the callback and runs only when the farm sync reports completion; if
     * SyncFarms is already running, this call returns and onDone is not run.
     */
    private void syncFarms(final Runnable onDone) {
        if (runningTasks.containsKey("SyncFarms")) {
            Timber.tag("DataSyncService")
                    .i("%s is still running", "SyncFarms");
            return;
        }

        runningTasks.put("SyncFarms", "SyncFarms");
        pendingTasks.put("SyncFarms", "SyncFarms");

        long start = System.currentTimeMillis();
        Timber.tag("DataSyncService")
                .i("%s started: mode=%s",
                        "SyncFarms",
                        fullSyncMode ? "ALL" : "SEPARATE");

        FarmSync.start(canSync(), false, this, remoteStore, dataManager, (error, syncFailure, details) ->
                onFarmsFinished(
                        "SyncFarms",
                        start,
                        onDone,
                        error,
                        syncFailure,
                        details));
    }

    /**
     * Starts no helper: unless SyncFeaturesTypes is in runningTasks, it reports feature types as
     * finished at once, with no error and no failure.
     */
    private void syncFeatureTypes() {
        if (runningTasks.containsKey("SyncFeaturesTypes")) {
            Timber.tag("DataSyncService")
                    .i("%s is still running", "SyncFeaturesTypes");
            return;
        }

        System.currentTimeMillis();

        broadcastFinished("com.welrozo.action_sync_feature_types_finished", null, false, null);
    }

    private void syncFeatures() {
        // Reports at once with no error and no failure; during a full sync this result goes into
        // finishEverythingIfDone like any other.
        broadcastFinished("com.welrozo.action_sync_features_finished", null, false, null);
    }

    private synchronized void finishEverythingIfDone(String path, String error, boolean syncFailure, String details) {
        // Only the first non-empty error is kept; TextUtils.isEmpty treats null and "" alike, so a
        // later error replaces an earlier null or empty one, and the details always travel with
        // the error they belong to.
        if (TextUtils.isEmpty(pendingError)) {
            pendingError = error;
            pendingDetails = details;
        }

        // The flag only ever turns on: results of false, true and false leave anyFailure true.
        if (!anyFailure) {
            anyFailure = syncFailure;
        }

        if (pendingTasks.isEmpty()) {
            // fullSyncMode must be cleared before broadcastFinished; otherwise broadcastFinished
            // would route straight back into this method instead of sending the
            // everything-finished broadcast.
            fullSyncMode = false;
            broadcastFinished("com.welrozo.action_sync_everything_finished", pendingError, anyFailure, pendingDetails);
            // The accumulated error state is reset here for the next full sync.
            pendingError = null;
            pendingDetails = null;
            anyFailure = false;
            Timber.tag("DataSyncService").i("Full sync finished");
        }
    }

    private void syncSensors() {
        if (runningTasks.containsKey("SyncSensors")) {
            Timber.tag("DataSyncService")
                    .i("%s is still running", "SyncSensors");
            return;
        }

        runningTasks.put("SyncSensors", "SyncSensors");
        pendingTasks.put("SyncSensors", "SyncSensors");

        long start = System.currentTimeMillis();
        Timber.tag("DataSyncService")
                .i("%s started: mode=%s",
                        "SyncSensors",
                        fullSyncMode ? "ALL" : "SEPARATE");

        SensorsSync.start(canSync(), dataManager, remoteStore, (error, syncFailure, details) ->
                onSensorsFinished(
                        "SyncSensors",
                        start,
                        error,
                        syncFailure,
                        details));
    }

    private void syncUserTags() {
        if (runningTasks.containsKey("SyncUserTags")) {
            Timber.tag("DataSyncService")
                    .i("%s is still running", "SyncUserTags");
            return;
        }

        // This task is added to runningTasks only, not pendingTasks, so a full sync never waits
        // for user tags.
        runningTasks.put("SyncUserTags", "SyncUserTags");

        long start = System.currentTimeMillis();
        Timber.tag("DataSyncService")
                .i("%s started: mode=%s",
                        "SyncUserTags",
                        fullSyncMode ? "ALL" : "SEPARATE");

        UserTagSync.startUserTagSync(canSync(), remoteStore, dataManager, (error, syncFailure, details) ->
                onUserTagsFinished(
                        "SyncUserTags",
                        start,
                        error,
                        syncFailure,
                        details));
    }

    @Override
    public void onDestroy() {
        // Resets sync state first, then unregisters each receiver that registerReceivers assigned;
        // the null checks cover receivers that were never created.
        resetSyncState();

        if (pushReceiver != null) {
            unregisterReceiver(pushReceiver);
        }

        if (relatedEntitiesReceiver != null) {
            unregisterReceiver(relatedEntitiesReceiver);
        }

        if (featuresReceiver != null) {
            unregisterReceiver(featuresReceiver);
        }

        if (featureTypesReceiver != null) {
            unregisterReceiver(featureTypesReceiver);
        }

        if (mediaReceiver != null) {
            unregisterReceiver(mediaReceiver);
        }

        if (accountPreferencesReceiver != null) {
            unregisterReceiver(accountPreferencesReceiver);
        }

        if (userTagsReceiver != null) {
            unregisterReceiver(userTagsReceiver);
        }

        if (accountDetailsReceiver != null) {
            unregisterReceiver(accountDetailsReceiver);
        }

        if (sensorsReceiver != null) {
            unregisterReceiver(sensorsReceiver);
        }

        super.onDestroy();
    }

    @Override
    public String getLogTag() {
        // A fixed tag, separate from the "DataSyncService" tag used with Timber throughout this
        // class.
        return "data_sync";
    }
}
