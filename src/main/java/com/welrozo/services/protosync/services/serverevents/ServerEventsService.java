/*
 * Android service that turns sync-request broadcasts into requests to a
 * ServerEventsSyncCoordinator. Two receivers push into subjects: the normal subject passes only
 * the first request in each five-second window, while the ignore-throttle subject passes every
 * request. Both paths end in a background requestSync with the coordinator's latest sync id. As a
 * LoadableView, the service re-broadcasts showContent as sync-events-started and
 * setProgress(count) as sync-events-finished with EVENT_COUNT, the actions AggregateService
 * listens for. destroySubject, given to the coordinator, fires on destroy.
 */
package com.welrozo.services.protosync.services.serverevents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;

import injection.DaggerAppComponent;

import hostmodule.HostModule;

import app.loading.LoadableView;

import app.prefs.FarmPreferences;

import app.service.BaseService;

import app.util.AppUtils;

import rx.Subscription;
import rx.subjects.PublishSubject;

import timber.log.Timber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ServerEventsService extends BaseService implements LoadableView {

    /**
     * Created in the constructor so they exist before onCreate subscribes to them and registers
     * the receivers that publish into them.
     */
    private PublishSubject<Void> syncRequestSubject;
    private PublishSubject<Void> ignoreThrottleSubject;
    private PublishSubject<Void> destroySubject;
    private ServerEventsSyncCoordinator syncCoordinator;

    BroadcastReceiver syncRequestReceiver;
    BroadcastReceiver ignoreThrottleReceiver;

    @Inject
    DataManager dataManager;

    @Inject
    FarmPreferences syncHelper;

    public static boolean isRunning;


    public ServerEventsService() {
        syncRequestSubject = PublishSubject.create();
        ignoreThrottleSubject = PublishSubject.create();
        destroySubject = PublishSubject.create();
    }

    /**
     * Receives only requests that passed the five-second throttle and hands the work to
     * AppUtils.runInBackground, so the subject's emitting thread is not held by the sync.
     */
    private void onSyncRequestPublished(Void avoid) {
        AppUtils.runInBackground(() -> ServerEventsService.this.performSync());
    }

    private void performSync() {
        logMessage("syncRequestPublished. SyncId: " + syncCoordinator.getLatestSyncId());
        syncCoordinator.requestSync(syncCoordinator.getLatestSyncId());
    }

    private void onSyncRequestPublishedIgnoreThrottle(Void avoid) {
        AppUtils.runInBackground(() -> performSyncIgnoreThrottle());
    }

    /**
     * Makes the same request as performSync; the only difference between the two paths is the
     * throttle applied upstream.
     */
    private void performSyncIgnoreThrottle() {
        logMessage("syncRequestPublishedIgnoreThrottle. SyncId: " + syncCoordinator.getLatestSyncId());
        syncCoordinator.requestSync(syncCoordinator.getLatestSyncId());
    }


    private void logMessage(String message) {
        Timber.tag("ServerEventsService").i(message);
    }


    void registerReceivers() {
        syncRequestReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                logServiceMessage(ServerEventsService.this, "Event sync requested...");
                // When the extra is true the request is dropped before publishing; a missing extra
                // defaults to false and lets it through.
                if (intent.getBooleanExtra("extraUnauthorizedError", false)) {
                    logServiceMessage(ServerEventsService.this, "Unauthorised");
                    return;
                }
                logServiceMessage(ServerEventsService.this, "Publishing sync request");
                // The subject carries Void, so null is the only value to emit.
                getSyncRequestSubject(ServerEventsService.this).onNext(null);
            }
        };
        ignoreThrottleReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This receiver publishes every broadcast without reading any extras.
                ServerEventsService.getIgnoreThrottleSubject(ServerEventsService.this).onNext(null);
            }
        };
        registerReceiver(syncRequestReceiver, new IntentFilter("com.welrozo.ACTION_START_FULL_SYNC"));
        registerReceiver(ignoreThrottleReceiver, new IntentFilter("com.welrozo.ACTION_START_FULL_SYNC_IGNORE_THROTTLE"));
    }

    /**
     * Reports the count as an EVENT_COUNT extra on the sync-events-finished broadcast;
     * AggregateService treats a count of 0 as no changes.
     */
    @Override
    public void setProgress(int count) {
        Intent intent = new Intent();
        intent.setAction("com.welrozo.action_sync_events_finished");
        intent.putExtra("EVENT_COUNT", count);
        sendBroadcast(intent);
    }

    @Override
    public void showContent() {
        Intent intent = new Intent();
        intent.setAction("com.welrozo.action_sync_events_started");
        sendBroadcast(intent);
    }

    @Override
    public void hideContent() {
    }

    @Override
    public void isLoading() {
    }

    /**
     * Collected with the service's other subscriptions in the inherited subscriptions collection.
     */
    @Override
    public void setSubscription(Subscription s) {
        subscriptions.add(s);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        // The coordinator receives this service twice and the destroy subject, so it exists before
        // any request can reach performSync.
        syncCoordinator = new ServerEventsSyncCoordinator(dataManager, syncHelper, this, this, destroySubject);
        registerReceivers();
        // throttleFirst passes the first request, then ignores others for five seconds: requests
        // at 0 s, 2 s and 6 s trigger syncs at 0 s and 6 s only.
        subscriptions.add(
                syncRequestSubject.throttleFirst(5L, TimeUnit.SECONDS).subscribe(this::onSyncRequestPublished)
        );
        subscriptions.add(
                ignoreThrottleSubject.subscribe(this::onSyncRequestPublishedIgnoreThrottle)
        );
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        // Signals destruction to the coordinator before receivers are removed and the base class
        // shuts down.
        destroySubject.onNext(null);

        // Unregistering a receiver that was never registered throws; that case is logged instead
        // of crashing the teardown.
        try {
            unregisterReceiver(ignoreThrottleReceiver);
            unregisterReceiver(syncRequestReceiver);
        } catch (Exception e) {
            logMessage("Receiver not registered");
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected String getLogTag() {
        return "server_events_service";
    }

    @Override
    protected void initialize() {
        DaggerAppComponent.builder().module(WelrozoApp.from(this).getAppComponent()).build().createSubcomponent(new HostModule(this)).inject(this);
    }

    /**
     * Static accessors used by the anonymous receivers; they return the raw PublishSubject type.
     */
    static PublishSubject getSyncRequestSubject(ServerEventsService service) {
        return service.syncRequestSubject;
    }

    static PublishSubject getIgnoreThrottleSubject(ServerEventsService service) {
        return service.ignoreThrottleSubject;
    }

    static void logServiceMessage(ServerEventsService service, String message) {
        service.logMessage(message);
    }
}
