package com.welrozo.services.location.tracking;

import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import app.analytics3.Analytics2;
import injection.DaggerAppComponent;
import hostmodule.HostModule;
import app.prefs.FarmPreferences;
import app.prefs.SharedPreferenceStore;

import com.welrozo.WelrozoApp;
import com.welrozo.common.firebase.RemoteConfigManager;
import com.welrozo.data.DataManager;
import com.welrozo.receivers.ConnectivityChangeReceiver;
import com.google.android.gms.maps.model.LatLng;

import okhttp3.ResponseBody;

import rx.Observable;

import timber.log.Timber;

public class TeamTrackingLocationService extends LocationTrackerHighAccuracyService {
  /**
   * Static flag, true from onCreate until onDestroy.
   */
  public static boolean running = false;

  private final RemoteConfigManager permissionRequester = new RemoteConfigManager();
  private FarmPreferences preferences;
  private Integer teamId;
  private LatLng lastLocation;
  private float lastAccuracy;

  DataManager dataManager;
  Analytics2 serviceController;

  @Override
  public long getIntervalMillis() {
    // Config seconds are converted with a long multiply, e.g. 30 s → 30,000 ms.
    // getFastestIntervalMillis still uses the parent's field, so it returns 1,250 ms.
    return dataManager.getCache()
        .getAppConfiguration().getTeamTrackingLocationIntervalSeconds() * 1000L;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    running = true;
    // Team state must be set before a connectivity re-send can reach uploadLocation.
    initTeamState();
    subscribeConnectivity();
    requestPermissions();
  }

  @Override
  public void onDestroy() {
    running = false;
    super.onDestroy();
  }

  @Override
  public void onLocationChanged(Location location) {
    LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
    float accuracy = location.getAccuracy();
    uploadLocation(target, accuracy);
  }

  @Override
  protected void initialize() {
    super.initialize();
    DaggerAppComponent
        .builder()
        .module(WelrozoApp.from(this).getAppComponent())
        .build()
        .createSubcomponent(new HostModule(this))
        .inject(this);
  }

  private void requestPermissions() {
    RemoteConfigManager.Listener listener = new RemoteConfigManager.Listener() {
      // Only onFetched acts; change and completion events are ignored.
      @Override public void onFetched() {
        serviceController.remoteConfigFetched();
      }
      @Override public void onChanged() {

      }
      @Override public void onComplete() {

      }
    };
    permissionRequester.fetch(dataManager, listener);
  }

  private void initTeamState() {
    SharedPreferenceStore store = new SharedPreferenceStore(this);
    preferences = new FarmPreferences(store);
    teamId = dataManager.getCache().getUserId();
  }

  /**
   * Re-sends the last known location when connectivity is regained.
   */
  private void subscribeConnectivity() {
    subscriptions.add(ConnectivityChangeReceiver.getConnectivityChanges()
        .compose(composeSchedulers())
        .subscribe(this::onConnectivityChanged));
  }

  private void onConnectivityChanged(Boolean online) {
    if (online) {
      // lastLocation is set only after the farm and team checks pass, so nothing is re-sent until
      // one upload has been attempted.
      if (lastLocation != null) {
        uploadLocation(lastLocation, lastAccuracy);
      }
    }
  }

  private void onUploadError(Throwable error) {
    handleError(error);
  }

  /**
   * Upload user location.
   */
  private void uploadLocation(LatLng target, float accuracy) {
    Timber.d("Location update received: %f (lat), %f (lon)", target.latitude, target.longitude);
    // The location is stored before the upload starts, so a failed upload can be re-sent when
    // connectivity returns.
    if (null != preferences && preferences.hasFarmUuid() && teamId > 0) {
      lastLocation = target;
      lastAccuracy = accuracy;
      Observable.just(
          dataManager.saveUserLocation(target.latitude, target.longitude,
              dataManager.getCache().getDeviceUuid(),
              accuracy)
              .compose(composeSchedulers())
              .subscribe(aedService -> logLocationUpdated(target, aedService), this::onUploadError));
    }
  }

  private static void logLocationUpdated(LatLng target, ResponseBody aedService) {
    Timber.d("User location updated: %f (lat), %f (lon)", target.latitude, target.longitude);
  }

  @Override
  public String getLogTag() {
    return "TeamTrackingLocationService";
  }

  @Override
  protected void startForegroundNotification() {
    // Don't run this service using a foreground notification...
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
