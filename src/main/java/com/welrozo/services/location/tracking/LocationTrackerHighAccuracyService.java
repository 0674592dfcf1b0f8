package com.welrozo.services.location.tracking;

import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import app.location.LocationTracker;

import com.welrozo.R;
import com.google.android.gms.location.LocationRequest;

public class LocationTrackerHighAccuracyService extends BaseLocationTrackingService implements LocationTracker.LocationRequestConfig {

  /**
   * Five seconds: 1000 ms × 5 = 5,000 ms.
   */
  private long intervalMillis = 1000 * 5;

  @Override
  public long getIntervalMillis() {
    return intervalMillis;
  }

  @Override
  public long getFastestIntervalMillis() {
    // This reads the field, not getIntervalMillis, so it stays at 1,250 ms even when a subclass
    // overrides getIntervalMillis.
    return intervalMillis / 4;
  }

  @Override
  protected LocationTracker.LocationRequestConfig createLocationCallback() {
    return this;
  }

  @Override
  public void onLocationChanged(Location location) {
    broadcastLocation(location);
  }

  @Override
  protected String getNotificationText() {
    return "HIGH Accuracy";
  }

  @Override
  protected String getNotificationTitle() {
    return "Location Tracking";
  }

  @Override
  protected int getNotificationIcon() {
    return R.drawable.ic_notification_app_icon;
  }

  @Override
  public int getPriority() {
    return LocationRequest.PRIORITY_HIGH_ACCURACY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public String getLogTag() {
    return "LocationTrackerHighAccuracyService";
  }
}
