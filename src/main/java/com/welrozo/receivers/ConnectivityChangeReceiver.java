package com.welrozo.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import injection.DaggerAppComponent;
import hostmodule.HostModule;
import app.navigation.Navigator;
import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;
import app.util.ConnectivityChecker;

import com.welrozo.WelrozoApp;
import com.welrozo.common.firebase.TopicManager;
import com.welrozo.services.sync.SyncIntents;
import com.google.firebase.firestore.FirebaseFirestore;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * Remembers the last connectivity state in AppPreferences and acts only on transitions, so
 * repeated broadcasts with an unchanged state do nothing.
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {
    public enum ConnectivityState {

        CONNECTED,

        CONNECTED_DATA,

        /** No connection to any network */
        DISCONNECTED;

        /**
         * Wi-Fi is checked only once some network is present; any other active connection counts
         * as CONNECTED_DATA.
         */
        static ConnectivityState compute(Context context) {
            if (ConnectivityChecker.isConnected(context)) {
                if (ConnectivityChecker.isWifiConnected(context)) {
                    return ConnectivityState.CONNECTED;
                } else {
                    return ConnectivityState.CONNECTED_DATA;
                }
            }
            return ConnectivityState.DISCONNECTED;
        }

        boolean isConnected() {
            return this == ConnectivityState.CONNECTED || this == ConnectivityState.CONNECTED_DATA;
        }
    }

    /**
     * Static, so every receiver instance feeds one shared stream. A PublishSubject replays
     * nothing, so a new subscriber sees only later changes.
     */
    private static final PublishSubject<Boolean> connectivitySubject = PublishSubject.create();

    FarmPreferences preferences;
    AppPreferences connectivityMonitor;
    Navigator sessionManager;

    /**
     * Emits true when network connectivity is regained and false when it is lost.
     */
    public static Observable<Boolean> getConnectivityChanges() {
        return connectivitySubject;
    }

    /**
     * Injected in the constructor, so all three fields are set before any onReceive.
     */
    public ConnectivityChangeReceiver(Context context) {
        injectDependencies(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())
                || "android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction())) {

            // While logged out, the stored state is not updated. The first broadcast after login
            // is compared with whatever state was stored before.
            if (!connectivityMonitor.isUserLogin()) {
                return;
            }

            ConnectivityState currentState = connectivityMonitor.getConnectivityState();
            ConnectivityState networkState = ConnectivityState.compute(context);

            // The new state is saved before the handlers run, so isNetworkAvailable inside
            // startSyncIfConnected already sees it.
            if (currentState != networkState) {
                connectivityMonitor.setConnectivityState(networkState);

                boolean currentAvailable = currentState.isConnected();
                boolean newAvailability = networkState.isConnected();

                // Subscribers hear only about availability flips. A switch between CONNECTED and
                // CONNECTED_DATA takes the provider-changed branch instead.
                if (currentAvailable != newAvailability) {
                    connectivitySubject.onNext(newAvailability);

                    if (newAvailability) {
                        onNetworkEnabled(networkState);
                    } else {
                        onNetworkDisabled(networkState);
                    }
                } else if (newAvailability) {
                    // Connectivity provider changed
                    onConnectivityProviderChanged(networkState);
                }
            }
        }
    }

    /**
     * The second clause ignores the state. With the Wi-Fi-only tile setting off, this returns true
     * even when DISCONNECTED.
     */
    public static boolean isNetworkAvailable(AppPreferences connectivityMonitor) {
        return connectivityMonitor.getConnectivityState() == ConnectivityState.CONNECTED
                || !connectivityMonitor.isDownloadTilesOnWifiOnly();
    }

    private void disableFirestoreNetwork() {
        // Disable firestore network
        FirebaseFirestore
                .getInstance()
                .b();
    }

    private void enableFirestoreNetwork() {
        // Enable firestore network
        FirebaseFirestore
                .getInstance()
                .d();
        // The topic is replaced only when a farm UUID is stored.
        if (preferences.hasFarmUuid()) {
            TopicManager.replaceTopic(preferences.getFarmUuid());
        }
    }

    /**
     * When a network connection becomes available, try starting to sync items.
     */
    private void onNetworkEnabled(ConnectivityState state) {
        Timber
                .tag("ConnectivityReceiver")
                .i("Enabling device network: state=%s", state.name());
        enableFirestoreNetwork();
        // Sync failures are logged and swallowed so they do not escape onReceive.
        try {
            SyncIntents.requestSyncEverything(sessionManager);
            startSyncIfConnected();
        } catch (Exception ex) {
            ex.printStackTrace();
            Timber
                    .tag("ConnectivityReceiver")
                    .e(ex);
        }
    }

    /**
     * If no network connectivity is available, disable the Firestore network and stop syncing.
     */
    private void onNetworkDisabled(ConnectivityState state) {
        Timber
                .tag("ConnectivityReceiver")
                .i("Disabling device network: state=%s", state.name());
        disableFirestoreNetwork();
        stopSync();
    }

    private void onConnectivityProviderChanged(ConnectivityState state) {
        Timber
                .tag("ConnectivityReceiver")
                .i("Connectivity provider changed: state=%s", state.name());
        // Sync keeps running after a provider switch only if isNetworkAvailable allows it. For
        // example, moving to mobile data with Wi-Fi-only tiles on stops sync.
        if (!startSyncIfConnected()) { stopSync(); }
    }

    private void injectDependencies(Context context) {
        DaggerAppComponent
                .builder()
                .module(WelrozoApp.from(context).getAppComponent())
                .build()
                .createSubcomponent(new HostModule(context))
                .inject(this);
    }

    private boolean startSyncIfConnected() {
        if (isNetworkAvailable(connectivityMonitor)) {
            SyncIntents.requestSyncEverything(sessionManager);
            sessionManager.syncAll();
            sessionManager.resumeOfflineDownload();
            return true;
        }
        return false;
    }

    private void stopSync() {
        sessionManager.stopSync();
    }
}
