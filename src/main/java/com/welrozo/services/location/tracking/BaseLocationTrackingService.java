package com.welrozo.services.location.tracking;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;

import androidx.core.app.NotificationCompat;

import app.location.LocationTracker;
import app.service.BaseService;

import com.welrozo.ui.home.onemap.activity.OneMapActivity;

import timber.log.Timber;

/**
 * Subclasses supply the notification content and the location config. createLocationCallback must
 * return the same object on every call, because onDestroy removes whatever it returns.
 */
public abstract class BaseLocationTrackingService extends BaseService {
  public static String ACTION_LOCATION_UPDATE = "com.welrozo.location.actionLocationUpdate";
  public static String EXTRA_LOCATION = "argExtraLocation";
  public static String ACTION_STOP_FOREGROUND = "com.welrozo.location.tracker.service.stopforeground";

  /**
   * Subclasses override getNotificationId to use another id, e.g. 102 for shape recording.
   */
  private static int DEFAULT_NOTIFICATION_ID = 101;
  private LocationTracker locationClient;

  public void stopTracking(){
    stopForeground(true);
    stopSelf();
  }

  protected int getNotificationId(){
    return DEFAULT_NOTIFICATION_ID;
  }

  protected abstract String getNotificationText();
  protected abstract String getNotificationTitle();
  protected abstract int getNotificationIcon();

  protected abstract LocationTracker.LocationRequestConfig createLocationCallback();

  protected void broadcastLocation(Location location){
    // Null locations are not broadcast.
    if (null != location) {
      android.content.Intent locationIntent = new android.content.Intent(ACTION_LOCATION_UPDATE);
      locationIntent.putExtra(EXTRA_LOCATION, location);
      sendBroadcast(locationIntent);
    }
  }

  @Override
  public void onDestroy() {
    // locationClient is set only once onStartCommand has started updates.
    if (null != locationClient) {
      locationClient.removeListener(createLocationCallback());
    }
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // The stop action ends tracking. Any other start, including the null intent of a sticky
    // restart, starts updates and the notification.
    if (intent != null
        && intent.getAction() != null
        && intent.getAction().equals(ACTION_STOP_FOREGROUND)) {

      Timber
          .tag(getLogTag())
          .i("Received Stop Foreground Intent");

      stopTracking();

    } else {
      startLocationUpdates();
      startForegroundNotification();
    }
    // START_STICKY asks the system to recreate the service after it is killed.
    return START_STICKY;
  }

  /**
   * Initializes and starts the foreground notification.
   */
  protected void startForegroundNotification() {
    Notification notification = buildNotification();
    startForeground(getNotificationId(), notification);
  }

  protected Intent createOpenAppIntent() {
    Intent intent = new Intent(this, OneMapActivity.class);
    intent.putExtra("com.fieldmarginjust.resume", true);
    return intent;
  }

  @Override
  protected void initialize() {}

  private void startLocationUpdates() {
    locationClient = LocationTracker.getInstance(this);
    locationClient.addListener(createLocationCallback());
    locationClient.startUpdates();
  }

  protected Notification buildNotification(){
    Notification notification;
    Intent notificationIntent = createOpenAppIntent();
    PendingIntent pendingIntent;

    // A subclass may return null from createOpenAppIntent; then no PendingIntent is built.
    if (null != notificationIntent) {
      // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request code 0.
      // FLAG_IMMUTABLE is required when targeting Android 12 or later.
      pendingIntent = PendingIntent.getActivity(
          this,
          0,
          notificationIntent,
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    } else {
      pendingIntent = null;
    }

    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, ensureDefaultChannel(this))
        .setContentTitle(getNotificationTitle())
        .setContentText(getNotificationText())
        .setSmallIcon(getNotificationIcon())
        .setContentIntent(pendingIntent)
        .setOngoing(true);

    notification = builder.build();

    return notification;
  }
}
