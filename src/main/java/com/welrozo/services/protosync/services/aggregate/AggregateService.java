/*
 * Android service that reacts to three broadcasts by driving an AggregateProcessor. A sync-started
 * broadcast goes through the processor back to onAggregateStarted, which sends an
 * aggregate-started broadcast. A sync-finished broadcast carries an event count: zero yields a
 * no-changes broadcast, any other count runs aggregate(). The force action always runs
 * aggregate(). Receivers are registered in onCreate and unregistered in onDestroy, and the static
 * isRunning flag follows that lifetime.
 */
package com.welrozo.services.protosync.services.aggregate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;

import injection.DaggerAppComponent;

import hostmodule.HostModule;

import app.prefs.FarmPreferences;

import app.service.BaseService;

import timber.log.Timber;

import javax.inject.Inject;

public class AggregateService extends BaseService implements AggregateProcessor.AggregateListener {

    public static boolean isRunning;

    @Inject
    DataManager dataManager;

    @Inject
    FarmPreferences syncHelper;

    AggregateProcessor processor;

    BroadcastReceiver onSyncStartedReceiver;
    BroadcastReceiver onSyncFinishedReceiver;
    BroadcastReceiver forceAggregateReceiver;

    /**
     * The receivers read processor only when a broadcast arrives; dynamically registered receivers
     * run on the main thread, so none fires before onCreate, which creates processor after this
     * call, returns.
     */
    void registerReceivers() {
        onSyncStartedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                processor.notifyAggregateStarted();
            }
        };

        onSyncFinishedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                logMessage("Events received from ServerEventsService");
                // A missing EVENT_COUNT extra defaults to 0 and is handled as "nothing to
                // process".
                int eventCount = intent.getIntExtra("EVENT_COUNT", 0);
                if (eventCount == 0) {
                    logMessage("No events to process... abort");
                    broadcastAggregateNoChanges();
                    return;
                }
                logMessage("Processing " + eventCount + " events");
                processor.aggregate();
            }
        };

        forceAggregateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                logMessage("Forcing aggregate process.");
                processor.aggregate();
            }
        };

        registerReceiver(onSyncStartedReceiver, new IntentFilter("com.welrozo.action_sync_events_started"));
        registerReceiver(onSyncFinishedReceiver, new IntentFilter("com.welrozo.action_sync_events_finished"));
        registerReceiver(forceAggregateReceiver, new IntentFilter("com.welrozo.action_force_aggregate_process"));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Static, so other components can check whether an instance is alive without binding to
        // it.
        isRunning = true;

        registerReceivers();

        // Passes itself as the listener, closing the loop from notifyAggregateStarted back to
        // broadcastAggregateStarted.
        processor = new AggregateProcessor(dataManager, syncHelper, this, getApplicationContext());
    }

    @Override
    public void onDestroy() {

        isRunning = false;

        // Null checks skip receivers that were never created, and any exception from unregistering
        // is logged rather than thrown, so super.onDestroy() still runs.
        try {
            if (onSyncStartedReceiver != null)
                unregisterReceiver(onSyncStartedReceiver);
            if (onSyncFinishedReceiver != null)
                unregisterReceiver(onSyncFinishedReceiver);
            if (forceAggregateReceiver != null)
                unregisterReceiver(forceAggregateReceiver);
        } catch (Exception e) {
            Timber.tag("AggregateService").e(e);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }

    @Override
    protected String getLogTag() {
        return "new_data_sync";
    }

    @Override
    protected void initialize() {
        // Fills the @Inject fields dataManager and syncHelper that onCreate hands to the
        // processor.
        DaggerAppComponent.builder().module(WelrozoApp.from(this).getAppComponent()).build().createSubcomponent(new HostModule(this)).inject(this);
    }

    void logMessage(String message) {
        Timber.tag("AggregateService").i(message);
    }

    void broadcastAggregateStarted() {
        sendBroadcast(new Intent("com.welrozo.action_aggregate_started"));
    }

    void broadcastAggregateNoChanges() {
        sendBroadcast(new Intent("com.welrozo.action_aggregate_complete_no_changes"));
    }

    @Override
    public void onAggregateStarted() {
        broadcastAggregateStarted();
    }
}
