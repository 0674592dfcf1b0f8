/*
 * Turns team location tracking on and off in response to start and stop event streams and reports
 * each change through an Observable. observeStart creates the start subject and calls
 * ensureTracking, which either runs the settings check through LocationStarter or sets the prompt
 * flag in the cache and waits for a start event to retry. A satisfied check reaches
 * startTrackingIfReady, which updates cache, service and sync state and emits on the start
 * subject. observeStop creates the stop subject and subscribes to stop events, each running
 * stopTracking.
 */
package app.location2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import app.analytics3.Analytics2;
import app.location.LocationTracker;
import timber.log.Timber;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import rx.schedulers.Schedulers;

import com.welrozo.data.DataManager;
import com.welrozo.services.location.tracking.LocationTrackerHighAccuracyService;
import com.google.android.gms.common.api.ResolvableApiException;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.subjects.PublishSubject;

import rx.subscriptions.CompositeSubscription;

public class TrackingController {
    private final Context context;
    private final String tag;
    private final DataManager dataManager;
    private final CompositeSubscription subscriptions;
    private final Navigator notifications;
    private final BasePresenter preferences;
    private final Analytics2 syncService;
    /**
     * Null until observeStart runs; startTrackingIfReady emits on it.
     */
    private PublishSubject<Void> startSubject;
    /**
     * Set to true when a permission request or resolution dialog was launched; onActivityResult
     * only re-runs the check while it is true, and no shown code sets it back to false.
     */
    private boolean awaitingResolution = false;
    /**
     * Null until observeStop runs, which stopTracking relies on before it emits.
     */
    private PublishSubject<Void> stopSubject;

    public TrackingController(Context context,
                              String tag,
                              DataManager dataManager,
                              CompositeSubscription subscriptions,
                              Navigator notifications,
                              BasePresenter preferences,
                              Analytics2 syncService) {
        this.context = context;
        this.tag = tag;
        this.dataManager = dataManager;
        this.subscriptions = subscriptions;
        this.notifications = notifications;
        this.preferences = preferences;
        this.syncService = syncService;
    }

    private void ensureTracking(TrackingEvents events) {
        // Once tracking has been requested, check the location settings; otherwise mark it as
        // requested and wait for a start event.
        if (dataManager.getCache().isTeamTrackingEnablePrompt()) requestLocationSettings();
        else {
            dataManager.getCache().markTeamTrackingPromptEnabled();
            subscribeStartEvents(events);
        }
    }

    private void requestLocationSettings() {
        Timber.tag(tag).i("User enabled tracking");

        LocationTracker.LocationRequestConfig request = new LocationTrackerHighAccuracyService();
        // A new starter per attempt, so each check uses fresh request objects and its own
        // callback.
        LocationStarter starter = new LocationStarter(context);

        starter.start(request, new LocationStarter.Callback() {
            @Override
            public void onPermissionMissing() {
                notifications.requestLocationPermission();
                awaitingResolution = true;
            }

            @Override
            public void onSettingsSatisfied() {
                onPermissionGranted();
            }

            @Override
            public void onResolutionRequired(ResolvableApiException e) {
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    e.startResolutionForResult((Activity) context, 1);

                    // Set only after the dialog launched, so a SendIntentException leaves the flag
                    // unchanged.
                    awaitingResolution = true;
                } catch (IntentSender.SendIntentException sendEx) {
                    Timber.tag(tag).i("PendingIntent unable to execute request");
                }
            }
        });
    }

    private void stopTracking() {
        Timber.tag(tag).i("User stopped tracking");

        // Stop SyncService
        syncService.locationSharingDeactivated(preferences.getFarmUuid());

        notifications.stopTeamTracking();

        dataManager.getCache().setTeamTracking(false);

        // Emits before the server call finishes, so subscribers see the stop even if disabling
        // fails remotely.
        stopSubject.onNext(null);

        // Update server
        subscriptions.add(dataManager.disableTeamLocationTracking()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTrackingDisabled, this::onDisableFailed));
    }

    private void onTrackingDisabled(ResponseBody responseBody) {
        Timber.tag(tag).i("Tracking disabled");
    }

    private void onDisableFailed(Throwable throwable) {
        // Failure is only logged; the local cache already holds false and is not restored.
        Timber.tag(tag).e("Failed to disable tracking on device: %s", throwable.getMessage());
    }

    private void onStartEvent(TrackingEvents events, Integer i) {
        ensureTracking(events);
    }

    private void onStopEvent(Integer i) {
        stopTracking();
    }

    private void subscribeStartEvents(TrackingEvents events) {
        subscriptions.add(events.startEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(integer -> onStartEvent(events, integer)));
    }

    private void subscribeStopEvents(TrackingEvents events) {
        subscriptions.add(events.stopEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onStopEvent));
    }

    private void onPermissionGranted() {
        Timber.tag(tag).i("Location permission granted");
        startTrackingIfReady();
    }

    private void startTrackingIfReady() {
        // When the screen is gone, nothing changes and no start item is emitted.
        if (preferences.isViewAttached()) {
            dataManager.getCache().setTeamTracking(true);
            notifications.startTeamTrackingService();

            // Start SyncService
            syncService.locationSharingActivated(preferences.getFarmUuid());

            // Subscribers of observeStart learn of the start only here, after cache, service and
            // sync state are updated.
            startSubject.onNext(null);
        }
    }

    /**
     * Emits a void event when tracking is completely stopped.
     */
    public Observable<Void> observeStop(final TrackingEvents events) {
        stopSubject = PublishSubject.create();
        subscribeStopEvents(events);

        return stopSubject;
    }

    /**
     * Emits a void event when tracking is started.
     */
    public Observable<Void> observeStart(final TrackingEvents events) {
        // The subject must exist before ensureTracking, because a satisfied settings check may
        // reach startTrackingIfReady and emit on it.
        startSubject = PublishSubject.create();
        ensureTracking(events);

        return startSubject;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1 is the request code supplied to startResolutionForResult().
        if (requestCode != 1 && requestCode != 203)
            return false;

        // Example: request code 1 with RESULT_OK after the dialog set awaitingResolution re-runs
        // requestLocationSettings, which now reaches onSettingsSatisfied if the user accepted; a
        // cancelled result still returns true but does nothing.
        if(resultCode == Activity.RESULT_OK && awaitingResolution)
            requestLocationSettings();

        return true;
    }
}
