/*
 * Drives location-based recording of a line or polygon. It subscribes to the view's click streams,
 * starts and binds a recording service, and rebuilds or extends an EditableShape on the map as the
 * service reports points. start subscribes to every stream and immediately checks location
 * permission and settings; success leads to the service being started and bound. The recording
 * flag is shared with the ServiceConnection, so a connection that arrives late tells the service
 * whether to record or reset. Saving turns the shape into an AreaGeoJson for the view, and
 * detachView removes the shape from the map and unbinds.
 */
package com.welrozo.ui.home.onemap.shapes.location;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.analytics3.Analytics2;

import app.ui.base2.BasePresenterImpl;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.services.location.tracking.RecordShapesBasedOnLocationService;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.model.LatLng;

import app.analytics2.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import app.location2.LocationStarter;

import timber.log.Timber;

import app.navigation.Navigator;

import app.prefs.FarmPreferences;

import shapedrawing.LocationShapeView;

import map.shape.LineShapeRenderer;
import map.shape.ShapeRenderer;

import shapes.EditableShape;

import units.MeasurementFormatter;
import units.UnitConversions;

public class LocationShapeDrawingPresenter
  extends BasePresenterImpl<LocationShapeView>
  implements RecordShapesBasedOnLocationService.ShapeDataListener
{
  /**
   * The current shape on the map. It is null until the first point arrives, replaced whole by
   * onShapeUpdated and extended by onPointAdded.
   */
  private EditableShape shape;
  /**
   * The binder from the connection. It is null before the connection is made and after a
   * disconnect, so each use checks for null.
   */
  private RecordShapesBasedOnLocationService.RecordingBinder service;
  /**
   * Defaults to LineString. Only "Polygon" and "LineString" build shapes; any other value makes
   * point updates do nothing.
   */
  private String shapeType = "LineString";
  /**
   * Set when a permission request or settings resolution is launched, so handleActivityResult acts
   * only on results it asked for.
   */
  private boolean resolutionPending = false;
  /**
   * Set after bindService, so unbindService is only called when a bind happened.
   */
  private boolean serviceBound      = false;
  private boolean recording         = false;
  private final ServiceConnection serviceConnection = new ServiceConnection()
  {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder)
    {
      service = ((RecordShapesBasedOnLocationService.RecordingBinder)binder);
      if (service != null)
      {
        if (recording) {
          service.notifyRecordingStarted();
        } else {
          service.notifyRecordingReset();
        }
        service.setDataListener(LocationShapeDrawingPresenter.this);
      }
    }
    
    @Override
    public void onServiceDisconnected(ComponentName name)
    {
      service = null;
    }
  };
  
  public LocationShapeDrawingPresenter(FarmPreferences prefs, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authState)
  {
    super(prefs, dataManager, navigator, errorHandler, analytics, authState);
  }
  
  /**
   * Each subscribe method wires one view stream through ioTransformer into its handler, sends
   * errors to handleError, and adds the subscription to the base class's collection.
   */
  private void subscribeBackClicks()
  {
    subscriptions.add(getView().backClicks().compose(ioTransformer()).subscribe(ignored -> onBackClicked(ignored), error -> handleBackClickError(error)));
  }
  
  private void subscribeLocateMe()
  {
    subscriptions.add(getView().locateMeClicks().compose(ioTransformer()).subscribe(ignored -> onLocateMeClicked(ignored), error -> handleLocateMeError(error)));
  }
  
  private void subscribeSave()
  {
    subscriptions.add(getView().saveClicks().compose(ioTransformer()).subscribe(ignored -> onSaveClicked(ignored), error -> handleSaveError(error)));
  }
  
  private void subscribeResume()
  {
    subscriptions.add(getView().resumeClicks().compose(ioTransformer()).subscribe(ignored -> onResumeClicked(ignored), error -> handleResumeError(error)));
  }
  
  private void subscribeStart()
  {
    subscriptions.add(getView().startClicks().compose(ioTransformer()).subscribe(ignored -> onStartClicked(ignored), error -> handleStartError(error)));
  }
  
  private void subscribeStop()
  {
    subscriptions.add(getView().stopClicks().compose(ioTransformer()).subscribe(ignored -> onStopClicked(ignored), error -> handleStopError(error)));
  }
  
  /**
   * With a shape, measures its coordinates and formats the result using the account's unit
   * preferences. Without a shape it passes null, so the view shows its prompt.
   */
  private void refreshControlsTitle()
  {
    String title = null;
    if (shape != null) {
      title = MeasurementFormatter.formatDescription(UnitConversions.measureShape(shape.getCoordinates(), shape.getType()), getView().getViewContext(), shape.getType(), getAccountPreferences());
    }
    getView().setControlsTitle(title);
  }
  
  private void onPointsUpdated(List<LatLng> points)
  {
    // A null point list or null type is ignored.
    if ((points == null) || (shapeType == null)) {
      return;
    }
    if (shapeType.equals("Polygon")) {
      setPolygonPoints(points);
    } else if (shapeType.equals("LineString")) {
      setLinePoints(points);
    }
  }
  
  /**
   * Detaches the old shape and builds a new one from the full list, so each update redraws every
   * point instead of appending. setLinePoints does the same with a line renderer.
   */
  private void setPolygonPoints(List<LatLng> points)
  {
    if (shape != null) {
      shape.detachService(getMapService());
    }
    shape = new ShapeRenderer(getMapService());
    for (LatLng point : points) {
      shape.addPoint(point, false);
    }
    refreshControlsTitle();
  }
  
  private void setLinePoints(List<LatLng> points)
  {
    if (shape != null) {
      shape.detachService(getMapService());
    }
    shape = new LineShapeRenderer(getMapService());
    for (LatLng point : points) {
      shape.addPoint(point, false);
    }
    refreshControlsTitle();
  }
  
  /**
   * Starts the service and then binds to it for callbacks. The fragment's onDestroy stops the
   * service.
   */
  private void startRecordingService()
  {
    getView().getViewContext().startService(new Intent(getView().getViewContext(), RecordShapesBasedOnLocationService.class));
    getView().getViewContext().bindService(new Intent(getView().getViewContext(), RecordShapesBasedOnLocationService.class), serviceConnection, 32);
    serviceBound = true;
  }
  
  private void logSaveEvent()
  {
    String saveType = "";
    if (shapeType != null)
    {
      if (shapeType.equals("Polygon")) {
        saveType = "area";
      } else if (shapeType.equals("LineString")) {
        saveType = "line";
      }
    }
    analytics.drawLocationCreated(getFarmUuid(), saveType);
  }
  
  private void logStartEvent()
  {
    String startType = "";
    if (shapeType != null)
    {
      if (shapeType.equals("Polygon")) {
        startType = "area";
      } else if (shapeType.equals("LineString")) {
        startType = "line";
      }
    }
    analytics.drawLocationStarted(getFarmUuid(), startType);
  }
  
  private void unbindRecordingService()
  {
    // Clears recording first, so any later connection resets the service. The started service
    // keeps running after the unbind.
    recording = false;
    if (serviceBound)
    {
      getView().getViewContext().unbindService(serviceConnection);
      serviceBound = false;
    }
  }
  
  /**
   * Creates the polygon renderer on the first point, then appends the point and refreshes the
   * measured title.
   */
  private void addPolygonPoint(LatLng latLng)
  {
    if (shape == null) {
      shape = new ShapeRenderer(getMapService());
    }
    shape.addPoint(latLng, false);
    refreshControlsTitle();
  }
  
  private void addLinePoint(LatLng latLng)
  {
    if (shape == null) {
      shape = new LineShapeRenderer(getMapService());
    }
    shape.addPoint(latLng, false);
    refreshControlsTitle();
  }
  
  /**
   * A missing permission asks the navigator and marks a result as pending. Satisfied settings go
   * straight to startRecordingWhenReady. A resolvable settings problem launches the system dialog
   * with request code 1; if that launch fails, only a log line is written and recording does not
   * start.
   */
  private void checkLocationSettings()
  {
    new LocationStarter(getView().getViewContext()).start(new RecordShapesBasedOnLocationService(), new LocationStarter.Callback()
    {
      @Override
      public void onPermissionMissing()
      {
        navigator.requestLocationPermission();
        resolutionPending = true;
      }
      
      @Override
      public void onSettingsSatisfied()
      {
        startRecordingWhenReady();
      }
      
      @Override
      public void onResolutionRequired(ResolvableApiException resolutionException)
      {
        try
        {
          resolutionException.startResolutionForResult((Activity)getView().getViewContext(), 1);
          resolutionPending = true;
        }
        catch (IntentSender.SendIntentException e)
        {
          Timber.tag(getComponentName()).i("PendingIntent unable to execute request");
        }
      }
    });
  }
  
  private DrawFenneLiaService getMapService()
  {
    return getView().getListDataSource();
  }
  
  private void handleBackPressed()
  {
    // An absent or empty shape closes the screen at once; any recorded point makes the view ask
    // for confirmation first.
    if ((shape == null) || (shape.getCoordinates().size() <= 0)) {
      getView().finishDrawing(null);
    } else {
      getView().showDiscardDialog();
    }
  }
  
  private void saveRecordedShape()
  {
    // With too few points the screen closes without a shape. Otherwise the shape is closed at its
    // last point, that point is also reported to a connected service, and the single shape is
    // wrapped into an AreaGeoJson for the view.
    if ((shape == null) || (!shape.hasEnoughPoints()))
    {
      getView().finishDrawing(null);
      return;
    }
    shape.finish(shape.getLastPoint());
    if (service != null) {
      service.reportLocation(shape.getLastPoint());
    }
    List<EditableShape> shapes = new ArrayList<>();
    shapes.add(shape);
    AreaGeoJson area = AreaGeoJson.fromEditableShapes(shapes);
    getView().finishDrawing(area);
    logSaveEvent();
  }
  
  private void resumeRecording()
  {
    // A connected service is enough here; otherwise the settings check runs again, which can lead
    // to the service being started.
    recording = true;
    if (service != null) {
      service.notifyRecordingStarted();
    } else {
      checkLocationSettings();
    }
    getView().showRecordingResumed();
  }
  
  private void startRecording()
  {
    // The start event and the recording flag are always set. The service and UI only change when
    // the shape has no coordinates; with existing points, only the flag changes.
    logStartEvent();
    recording = true;
    if ((shape == null) || (shape.getCoordinates() == null) || (shape.getCoordinates().size() == 0))
    {
      if (serviceBound && (service != null)) {
        service.notifyRecordingStarted();
      } else {
        checkLocationSettings();
      }
      getView().showRecordingStarted();
    }
  }
  
  private void pauseRecording()
  {
    // After stopping, enough points enables save, which also hides the record buttons. Too few
    // points offers to resume instead.
    recording = false;
    if (service != null) {
      service.notifyRecordingReset();
    }
    getView().showRecordingStopped();
    if (hasEditableShape()) {
      getView().setSaveEnabled(true);
    } else {
      getView().showShapeNotFinishableDialog();
    }
  }
  
  private void addPoint(LatLng latLng)
  {
    if ((latLng != null) && (shapeType != null)) {
      if (shapeType.equals("Polygon")) {
        addPolygonPoint(latLng);
      } else if (shapeType.equals("LineString")) {
        addLinePoint(latLng);
      }
    }
  }
  
  private void onFitMapBoundsClicked(Void ignored)
  {
    getView().getListDataSource().showFarm(farm, true);
  }
  
  private void handleFitMapBoundsError(Throwable error)
  {
    handleError(error);
  }
  
  private void onBackClicked(Void ignored)
  {
    handleBackPressed();
  }
  
  private void handleBackClickError(Throwable error)
  {
    handleError(error);
  }
  
  private void onLocateMeClicked(Void ignored)
  {
    getView().getListDataSource().requestLocation();
  }
  
  private void handleLocateMeError(Throwable error)
  {
    handleError(error);
  }
  
  private void onSaveClicked(Void ignored)
  {
    saveRecordedShape();
  }
  
  private void handleSaveError(Throwable error)
  {
    handleError(error);
  }
  
  private void onResumeClicked(Void ignored)
  {
    resumeRecording();
  }
  
  private void handleResumeError(Throwable error)
  {
    handleError(error);
  }
  
  private void onStartClicked(Void ignored)
  {
    startRecording();
  }
  
  private void handleStartError(Throwable error)
  {
    handleError(error);
  }
  
  private void onStopClicked(Void ignored)
  {
    pauseRecording();
  }
  
  private void handleStopError(Throwable error)
  {
    handleError(error);
  }
  
  private void subscribeFitMapBounds()
  {
    subscriptions.add(getView().fitMapBoundsClicks().compose(ioTransformer()).subscribe(ignored -> onFitMapBoundsClicked(ignored), error -> handleFitMapBoundsError(error)));
  }
  
  // Request code 1 comes from the settings resolution, 203 from the permission flow
  public void handleActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Both codes rerun the settings check only on RESULT_OK. Any result, even one with an
    // unrelated code, clears the pending flag.
    if (resolutionPending) {
      switch (requestCode)
      {
      case 203:
        if (resultCode == Activity.RESULT_OK) {
          checkLocationSettings();
        }
        break;
      case 1:
        if (resultCode == Activity.RESULT_OK) {
          checkLocationSettings();
        }
        break;
      }
      resolutionPending = false;
    }
  }
  
  public void setShapeType(String shapeType)
  {
    this.shapeType = shapeType;
  }
  
  @Override
  public void detachView()
  {
    // Removes the shape from the map and unbinds before the base class drops the view, because
    // both steps reach the view.
    if (shape != null) {
      shape.detachService(getMapService());
    }
    unbindRecordingService();
    super.detachView();
  }
  
  void startRecordingWhenReady()
  {
    // Does nothing if the view is gone or permission is missing. Otherwise it gives an existing
    // shape an empty line list, asks the map for a location fix, and starts the service.
    if (isViewAttached() && getView().canUseLocation())
    {
      if (shape != null) {
        shape.updateLines(new ArrayList<>());
      }
      getView().getListDataSource().requestLocation();
      startRecordingService();
    }
  }
  
  @Override
  public void start()
  {
    // All seven streams are subscribed before the settings check, so clicks are handled even if
    // that check opens a dialog.
    subscribeBackClicks();
    subscribeSave();
    subscribeStart();
    subscribeStop();
    subscribeResume();
    subscribeLocateMe();
    subscribeFitMapBounds();
    checkLocationSettings();
  }
  
  @Override
  public void onPointAdded(LatLng latLng)
  {
    // Service callbacks are dropped unless a view is attached, because adding a point reaches the
    // view through the map and the title.
    if (isViewAttached()) {
      addPoint(latLng);
    }
  }
  
  protected boolean hasEditableShape()
  {
    // True only for a non-null shape that reports enough points; this gates both saving and the
    // save button.
    return (shape != null) && (shape.hasEnoughPoints());
  }
  
  @Override
  public void onRecordingCleared()
  {
    // The service's clear callback unbinds and resets the recording flag.
    unbindRecordingService();
  }
  
  @Override
  public void onShapeUpdated(List<LatLng> points)
  {
    if (isViewAttached()) {
      onPointsUpdated(points);
    }
  }
}
