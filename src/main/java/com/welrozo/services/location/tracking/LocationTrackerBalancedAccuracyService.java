package com.welrozo.services.location.tracking;

import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import app.location.LocationTracker;

import com.welrozo.R;
import com.google.android.gms.location.LocationRequest;

public class LocationTrackerBalancedAccuracyService extends BaseLocationTrackingService implements LocationTracker.LocationRequestConfig {

  /**
   * Ten minutes: 1000 ms × 60 × 10 = 600,000 ms.
   */
  private long intervalMillis = 1000 * 60 * 10;

  @Override
  public long getIntervalMillis() {
    return intervalMillis;
  }

  @Override
  public long getFastestIntervalMillis() {
    // A quarter of the interval: 150,000 ms (2.5 minutes) with the default.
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
    return "BALANCED Accuracy";
  }

  @Override
  protected String getNotificationTitle() {
    return "Location Tracking";
  }

  @Override
  protected int getNotificationIcon() {
    return R.drawable.app_icon;
  }

  @Override
  public int getPriority() {
    return LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public String getLogTag() {
    return "LocationTrackerBalancedAccuracyService";
  }
}
