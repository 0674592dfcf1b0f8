package com.welrozo.services.location.tracking;

import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;

import injection.DaggerAppComponent;
import geometry.ShapeSimplifier;
import hostmodule.HostModule;

import com.welrozo.WelrozoApp;
import com.welrozo.R;
import com.welrozo.data.DataManager;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Records points only between onRecordingStarted and onRecordingReset. Clients drive recording
 * through the RecordingBinder returned from onBind.
 */
public class RecordShapesBasedOnLocationService extends LocationTrackerHighAccuracyService {

  private final List<LatLng> recordedLocations = new ArrayList<>();
  /**
   * pendingLocations holds points not yet simplified. Each batch is simplified on its own and
   * appended to simplifiedLocations, which only grows.
   */
  private final List<LatLng> pendingLocations = new ArrayList<>();
  private final List<LatLng> simplifiedLocations = new ArrayList<>();
  private String title;
  private String statusText;
  private RecordingBinder recordingBinder;
  /**
   * Default tolerance, replaced in onCreate by the app configuration value. Zero or below turns
   * simplification off.
   */
  private double simplifyTolerance = 0.10000000149011612;
  private boolean recording = false;
  DataManager dataManager;

  /**
   * Each method forwards only when the matching listener is set, and is a no-op otherwise.
   */
  public class RecordingBinder extends Binder{

    private ShapeRecordingListener recordingListener;
    private ShapeDataListener dataListener;

    public void reportLocation(LatLng location){
      if (null != recordingListener) {
        recordingListener.onLocationRecorded(location);
      }
    }

    public void clearRecording(){
      if (null != dataListener) {
        dataListener.onRecordingCleared();
      }
    }

    public void addPoint(LatLng point){
      if (null != dataListener) {
        dataListener.onPointAdded(point);
      }
    }

    public void updateShape(List<LatLng> shape){
      if (null != dataListener) {
        dataListener.onShapeUpdated(shape);
      }
    }

    public void notifyRecordingReset(){
      if (null != recordingListener) {
        recordingListener.onRecordingReset();
      }
    }

    public void notifyRecordingStarted(){
      if (null != recordingListener) {
        recordingListener.onRecordingStarted();
      }
    }

    public void setDataListener(ShapeDataListener listener){
      dataListener = listener;
    }

    public void setRecordingListener(ShapeRecordingListener listener){
      recordingListener = listener;
    }
  }

  public interface ShapeDataListener{
    void onRecordingCleared();
    void onPointAdded(LatLng location);
    void onShapeUpdated(List<LatLng> shape);
  }

  public interface ShapeRecordingListener{
    void onRecordingReset();
    void onRecordingStarted();
    void onLocationRecorded(LatLng location);
  }

  @Override
  protected int getNotificationId() {
    return 102;
  }

  @Override
  protected String getNotificationText() {
    return statusText;
  }

  @Override
  protected String getNotificationTitle() {
    return title;
  }

  @Override
  public void stopTracking() {
    // Clears through the binder before stopping, so the data listener hears it while the service
    // still exists.
    recordingBinder.clearRecording();
    super.stopTracking();
  }

  @Override
  public IBinder onBind(Intent intent) {
    // recordingBinder is created in onCreate, which runs before onBind.
    return recordingBinder;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Injection must come first because dataManager is read a few lines below.
    initialize();
    this.title = getString(R.string.title_service_shape);
    this.statusText = getString(R.string.title_service_shape_recording_ready);
    this.simplifyTolerance = dataManager.getCache()
        .getAppConfiguration()
        .getRecordShapeSimplifyTolerance();

    this.recordingBinder = new RecordingBinder();
    this.recordingBinder.setRecordingListener(new ShapeRecordingListener() {
      @Override
      public void onRecordingReset() {
        recording = false;
        statusText = getString(R.string.title_service_shape_recording_ready);
        startForegroundNotification();
      }

      @Override
      public void onRecordingStarted() {
        recording = true;
        statusText = getString(R.string.title_service_shape_recording);
        startForegroundNotification();
      }

      @Override
      public void onLocationRecorded(LatLng location) {
        recordLocation(location);
      }
    });
  }

  /**
   * Publishes the shape on every point and never calls addPoint, unlike recordLocationBatched.
   */
  private void recordLocation(LatLng location){
    recordedLocations.add(location);
    pendingLocations.add(location);

    if (simplifyTolerance > 0) {
      List<LatLng> temp = ShapeSimplifier.simplify(pendingLocations, simplifyTolerance);
      simplifiedLocations.addAll(temp);
    } else {
      simplifiedLocations.addAll(pendingLocations);
    }

    pendingLocations.clear();
    recordingBinder.updateShape(simplifiedLocations);
  }

  private void recordLocationBatched(LatLng location){
    recordingBinder.addPoint(location);

    recordedLocations.add(location);
    pendingLocations.add(location);

    // Simplify and publish the shape in batches of more than 100 points
    if (pendingLocations.size() > 100) {
      if (simplifyTolerance > 0) {
        List<LatLng> temp = ShapeSimplifier.simplify(pendingLocations, simplifyTolerance);
        simplifiedLocations.addAll(temp);
      } else {
        simplifiedLocations.addAll(pendingLocations);
      }
      // The whole accumulated shape is sent each time, not just the new batch.
      recordingBinder.updateShape(simplifiedLocations);
      pendingLocations.clear();
    }
  }

  @Override
  protected void initialize() {
    // Does not call super.initialize(); the base version is empty.
    DaggerAppComponent
        .builder()
        .module(WelrozoApp.from(this).getAppComponent())
        .build()
        .createSubcomponent(new HostModule(this))
        .inject(this);
  }

  @Override
  public String getLogTag() {
    return "RecordShapesBasedOnLocationService";
  }

  @Override
  public void onLocationChanged(Location location) {
    // Locations that arrive before recording starts or after a reset are dropped.
    if (recording) {
      LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
      recordLocationBatched(target);
    }
  }
}
