/*
 * Drives the sensor details screen: it loads a sensor from the local data manager, shows its
 * readings, frames and highlights it on the map, and handles deleting the sensor or one of its
 * manual reading groups. start() subscribes to the view's click and location streams, and the
 * fragment calls loadSensorById once its sliding panel is ready. The loaded sensor is kept in the
 * sensor field, which every later handler reads. Manual sensors with an active view fetch recent
 * reading groups from the server, link each value to its metric on an io scheduler and pass the
 * sorted groups to the view. Connected sensors, and manual ones whose fetch fails or whose view is
 * inactive, show only the latest readings stored on the sensor. Deletions are confirmed through a
 * yes/no dialog and end in busy-state changes, error handling or leaving the screen.
 */
package com.welrozo.ui.home.onemap.sensors.view;

import android.location.Location;

import app.analytics3.Analytics2;
import app.ui.base2.BasePresenterImpl;
import app.analytics2.ErrorHandler;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.util.AppUtils;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.response.sensors.SensorRecentReadingsResponse;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.sensor.SensorReadingValue;
import com.welrozo.data.model.sensor.connected.ConnectedSensor;
import com.welrozo.data.model.sensor.manual.ManualSensor;
import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.services.sync.SyncIntents;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.welrozo.ui.home.renderers.sensors.details.SensorReadingGroupsRenderer;

import rx.Observable;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Implements the renderer's options listener, so the edit and delete options on each reading group
 * call onEdit and onDelete here.
 */
public class PresenterSensorDetails extends BasePresenterImpl<SensorDetailsView>
    implements SensorReadingGroupsRenderer.OptionsListener {

  /**
   * Set by loadSensor and null until then, or when the id is not found; isManualSensor then
   * returns false, and the delete and add-reading handlers do nothing.
   */
  private Sensor sensor;
  /**
   * Keeps the not-found dialog to at most one showing per presenter, even if loadSensorById runs
   * again.
   */
  private boolean historyRequested;

  public PresenterSensorDetails(
      FarmPreferences accountPrefs,
      DataManager dataManager,
      Navigator navigator,
      ErrorHandler errorHandler,
      Analytics2 analytics,
      AuthStateManager authManager) {
    super(accountPrefs, dataManager, navigator, errorHandler, analytics, authManager);
  }

  @Override
  public void start() {
    bindFitMapBoundsClicks();
    bindLocationUpdates();
    bindLocateMeClicks();
    bindAddReadingClicks();
    bindDeleteSensorClicks();
  }

  /**
   * Highlighting uses the id from the view rather than the loaded sensor, so it runs even when the
   * sensor was not found.
   */
  void loadSensorById(String uuid) {
    loadSensor(uuid);
    highlightSensor();
  }

  @Override
  public void onDelete(ManualSensorReadingGroup group) {
    // The dialog's answers go to confirmDeleteReading; when the view is not active, the
    // no-internet message is shown and nothing is deleted.
    if (getView().isActive()) {
      confirmDeleteReading(group, getView().showYesNoDialog(
          R.string.other_yes, R.string.other_no, R.string.sensors_delete_reading_prompt));
    } else {
      getView().setBadgeCount(R.string.legal_error_message_no_internet_connection);
    }
  }

  @Override
  public void onEdit(ManualSensorReadingGroup group) {
    if (getView().isActive()) {
      getView().getListDataSource()
          .plotManualReadings((ManualSensor) sensor, group);
    } else {
      getView().setBadgeCount(R.string.legal_error_message_no_internet_connection);
    }
  }

  public boolean isCurrentUserOwner() {
    // Throws when the cached user id is not among the farm users, whereas onDeleteSensorClicked
    // treats that same case as a non-owner.
    UserModel currentUser = currentUser();
    if (currentUser == null) throw new IllegalStateException("Current user is null");
    return currentUser.isOwner();
  }

  boolean isManualSensor() {
    return sensor != null && sensor.isManual();
  }

  private void loadSensor(String sensorId) {
    if (!isViewAttached()) return;

    // The lookup is synchronous against local data; no network call is made here.
    sensor = dataManager.getSensor(sensorId);

    if (sensor == null) {
      showSensorNotFound();
    } else {
      loadHistory();

      // Posted 100 ms later on the main thread and without animation; fitMapToSensor checks again
      // that the view is attached and visible, because that can change before the delay ends.
      AppUtils.runOnMainThreadDelayed(() -> fitMapLater(), 100L);

      getView().setSensor(sensor);
    }
  }

  private void loadHistory() {
    // Has three outcomes: a manual sensor with an active view is fetched from the server, a manual
    // sensor with an inactive view gets an error plus the cached readings, and any other sensor
    // gets only the cached latest readings.
    if (sensor != null) {
      if (sensor.isManual()) {
        if (getView().isActive()) {
          // The spinner turned on here is turned off by showHistoryReadings, onHistoryLoadError or
          // onDetailsLoadError.
          getView().setLoadingVisible(true);
          subscriptions.add(dataManager.getRecentManualSensorReadings(farm.getUuid(), sensor.getId())
              .compose(ioToMainTransformer())
              .subscribe(response -> onHistoryLoaded(response), error -> onHistoryLoadError(error)));
        } else {
          getView().showErrorMessage(getView().getViewContext().getString(R.string.sensors_history_readings_error));
          showLatestReadings(sensor.getLatestReadings());
        }
      } else {
        showLatestReadings(sensor.getLatestReadings());
      }
    }
  }

  private void onHistoryLoaded(SensorRecentReadingsResponse response) {
    if (!isViewAttached()) return;

    // The response's metrics are the SensorReading list used to resolve each value's metric id.
    loadReadingHistory(response.getReadingGroups(), response.getMetrics());
  }

  private void onHistoryLoadError(Throwable error) {
    if (!isViewAttached()) return;

    handleError(error);
    getView().showErrorMessage(getView().getViewContext().getString(R.string.sensors_history_readings_error));
    getView().setLoadingVisible(false);
    // Falls back to the readings stored on the sensor, so the list is not left empty after a
    // failed fetch.
    showLatestReadings(sensor.getLatestReadings());
  }

  private static int compareReadingsByName(SensorReadingValue reading1, SensorReadingValue reading2) {
    return reading1.compareToByName(reading2);
  }

  private void showLatestReadings(List<SensorReading> readings) {
    // Wraps the latest readings in one group. For example, three readings give a single group
    // whose timestamp is the sensor's updatedAt and whose three values each take the reading's own
    // id as metric id and the reading itself as metric.
    if (readings != null && !readings.isEmpty()) {
      getView().hideEmptyHistory();
      ManualSensorReadingGroup readingGroup = new ManualSensorReadingGroup();
      readingGroup.setTimestamp(sensor.getUpdatedAt());

      for (SensorReading reading : readings) {
        SensorReadingValue readingValue = new SensorReadingValue();
        readingValue.setMetricId(reading.getId());
        readingValue.setValue(reading.getValue());
        readingValue.setManualSensorMetric(reading);

        List<SensorReadingValue> values = readingGroup.getReadings();
        // A new group may start with no list, so the first pass creates one; later passes add to
        // and set back the same list.
        if (values == null) values = new ArrayList<>();
        values.add(readingValue);
        readingGroup.setReadings(values);
      }

      Collections.sort(readingGroup.getReadings(), (o1, o2) -> compareReadingsByName(o1, o2));

      List<ManualSensorReadingGroup> historyList = new ArrayList<>();
      historyList.add(readingGroup);

      getView().showReadings(historyList, getAccountPreferences().getTemperatureMeasurementUnit());
    } else {
      getView().showEmptyHistory();
    }
  }

  private static int compareValuesByName(SensorReadingValue value1, SensorReadingValue value2) {
    return value1.compareToByName(value2);
  }

  private static int compareGroupsByTimestamp(ManualSensorReadingGroup group1, ManualSensorReadingGroup group2) {
    return group1.compareToByTimestamp(group2);
  }

  private static List matchReadingsToMetrics(List sensorReadings, List readingsGroups, Integer doNotUse) {
    // Returns null when either list is null or empty, which showHistoryReadings turns into the
    // empty-history state.
    if (sensorReadings == null || readingsGroups == null ||
        sensorReadings.isEmpty() || readingsGroups.isEmpty()) return null;

    Map sensorReadingsMap = new HashMap<>();

    // Readings are indexed by id; with duplicate ids, the last reading put in the map wins.
    for (SensorReading reading : (List<SensorReading>) sensorReadings) {
      sensorReadingsMap.put(reading.getId(), reading);
    }

    for (ManualSensorReadingGroup readingGroup : (List<ManualSensorReadingGroup>) readingsGroups) {

      if (readingGroup.getReadings() != null) {
        for (SensorReadingValue value : readingGroup.getReadings()) {
          if (value.getMetricId() != null) {
            // A value whose metric id has no matching reading gets null from the map. For example,
            // with readings A and B, a value with metric id B is linked to B and one with id C is
            // linked to null.
            value.setManualSensorMetric((SensorReading) sensorReadingsMap.get(value.getMetricId()));
          }
        }
        Collections.sort(readingGroup.getReadings(), (o1, o2) -> compareValuesByName(o1, o2));
      }
    }

    // Groups are sorted in place, and the same list object that was passed in is returned.
    Collections.sort((List<ManualSensorReadingGroup>) readingsGroups, (o1, o2) -> compareGroupsByTimestamp(o1, o2));

    return readingsGroups;
  }

  // Links each reading value to its metric in the background before showing the groups.
  private void loadReadingHistory(List<ManualSensorReadingGroup> groups, List<SensorReading> readings) {
    // Observable.just(1) provides the single emission that runs the matching on an io scheduler;
    // the 1 is passed through as the third argument. The result, possibly null, goes to
    // loadReadingsAfterDelay.
    Observable.just(1)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map(ignore -> matchReadingsToMetrics(readings, groups, ignore))
        .subscribe(resultGroups -> loadReadingsAfterDelay(resultGroups));
  }

  /**
   * Gives fromCallable a single value to emit; the value is only forwarded and never inspected.
   */
  private static Object alwaysTrue() throws Exception {
    return Boolean.TRUE;
  }

  private void loadReadingsAfterDelay(List<ManualSensorReadingGroup> resultList) {
    // Passes the groups through ioTransformer before showHistoryReadings touches the view; an
    // error in this chain falls back to the cached readings.
    Observable.fromCallable(() -> alwaysTrue())
        .compose(ioTransformer())
        .subscribe(ignore -> showHistoryReadings(resultList, ignore), error -> onDetailsLoadError(error));
  }

  private void onDetailsLoadError(Throwable error) {
    // Unlike onHistoryLoadError, this neither checks whether the view is attached nor shows an
    // error message.
    handleError(error);
    getView().setLoadingVisible(false);
    showLatestReadings(sensor.getLatestReadings());
  }

  private void showHistoryReadings(List<ManualSensorReadingGroup> result, Object ignore) {
    // The loading indicator is hidden in both branches, but only while the view is attached.
    if (isViewAttached()) {
      if (result == null || result.isEmpty()) {
        getView().showEmptyHistory();
      } else {
        getView().hideEmptyHistory();
        getView().showReadings(result, getAccountPreferences().getTemperatureMeasurementUnit());
      }
      getView().setLoadingVisible(false);
    }
  }

  private UserModel currentUser() {
    // Scans the farm users linearly for the id stored in the cache; returns null when no user
    // matches.
    int currentUserId = dataManager.getCache().getUserId();
    List<UserModel> users = farm.getFarmUsersAll();
    for (UserModel user : users) {
      if (user.getId() == currentUserId) {
        return user;
      }
    }
    return null;
  }

  private void fitMapToSensor(boolean drawAnimated) {
    // The area holds at most the sensor's own point. A sensor without a location leaves the area
    // without shapes, and nothing is drawn. drawAnimated is false for the delayed initial framing
    // and true for the fit-bounds button.
    if (!isViewAttached() || !getView().isVisibleToUser()) return;

    AreaGeoJson area = new AreaGeoJson<>();

    if (sensor != null && sensor.getLocation() != null) {
      area.merge(AreaGeoJson.fromPoint(sensor.getLocation()));
    }

    if (area.hasShapes()) {
      getView().getListDataSource().drawArea(area, true, drawAnimated);
    }
  }

  private void highlightSensor() {
    if (!isViewAttached() || !getView().isVisibleToUser()) return;

    // Puts the map in highlight mode for a set containing only this screen's sensor id.
    DrawFenneLiaService.MapModeOptions options =
        new DrawFenneLiaService.MapModeOptions(DrawFenneLiaService.ModeType.HIGHLIGHT)
            .withFields(new HashSet<String>() {{
              add(getView().getSensorId());
            }});

    getView().getListDataSource().setMapMode(options);
  }

  private void deleteSensor(Object ignore) {
    // The argument is the dialog's emission and is not read; the busy state is cleared in
    // onSensorDeleted or onDeleteSensorError.
    getView().setBusy(true, null);
    subscriptions.add(dataManager.deleteManualSensor(farm.getUuid(), sensor.getId())
        .compose(ioToMainTransformer())
        .subscribe(deleted -> onSensorDeleted(deleted), error -> onDeleteSensorError(error)));
  }

  private void onSensorDeleted(Boolean deleted) {
    if (!isViewAttached()) return;

    // After the server delete, the local sensor record is removed and a
    // related-entities sync is requested before leaving the screen.
    dataManager.deleteSensorById(sensor.getId());
    SyncIntents.sendRelatedEntitiesSync(getView().getViewContext());
    getView().setBusy(false, null);
    getView().goBack();
  }

  private void onDeleteSensorError(Throwable error) {
    getView().setBusy(false, null);
    handleError(error);
  }

  private void deleteReading(ManualSensorReadingGroup group, Object ignore) {
    getView().setBusy(true, null);
    // The group is identified by its own sensor id and id, not by the sensor field.
    subscriptions.add(dataManager.deleteManualSensorReadingGroup(farm.getUuid(), group.getSensorId(), group.getId())
        .compose(ioToMainTransformer())
        .subscribe(deleted -> onReadingDeleted(deleted), error -> onDeleteReadingError(error)));
  }

  private void onReadingDeleted(Boolean deleted) {
    if (!isViewAttached()) return;

    getView().setBusy(false, null);
    // Reloads so the deleted group disappears; for a manual sensor with an active view, this
    // fetches from the server again.
    loadHistory();
  }

  private void onDeleteReadingError(Throwable error) {
    getView().setBusy(false, null);
    handleError(error);
  }

  private void bindLocateMeClicks() {
    subscriptions.add(getView().locateMeClicks()
        .compose(ioTransformer())
        .subscribe(ignored -> onLocateMeClicked(ignored)));
  }

  private void bindLocationUpdates() {
    // This is the only binding that passes stream errors to handleError.
    subscriptions.add(getView().getListDataSource().getLocationStream()
        .compose(ioTransformer())
        .subscribe(location -> onLocationReceived(location), this::handleError));
  }

  private void bindFitMapBoundsClicks() {
    subscriptions.add(getView().fitMapBoundsClicks()
        .compose(ioTransformer())
        .subscribe(ignored -> onFitMapBoundsClicked(ignored)));
  }

  private void bindDeleteSensorClicks() {
    subscriptions.add(getView().deleteClicks()
        .compose(ioTransformer())
        .subscribe(ignored -> onDeleteSensorClicked(ignored)));
  }

  private void bindAddReadingClicks() {
    subscriptions.add(getView().addReadingClicks()
        .compose(ioTransformer())
        .subscribe(ignored -> onAddReadingClicked(ignored)));
  }

  private void confirmDeleteReading(ManualSensorReadingGroup group, Observable dialogResponse) {
    // Every emission of the dialog observable deletes the captured group; which answers it emits
    // is up to showYesNoDialog.
    subscriptions.add(dialogResponse
        .compose(ioTransformer())
        .subscribe(ignored -> deleteReading(group, ignored)));
  }

  private void confirmDeleteSensor(Observable response) {
    // Every emission of the dialog observable starts deleteSensor.
    subscriptions.add(response
            .compose(ioTransformer())
            .subscribe(ignored -> deleteSensor(ignored)));
  }

  private void fitMapLater() {
    fitMapToSensor(false);
  }

  private void showSensorNotFound() {
    if (!historyRequested) {
      historyRequested = true;
      // Closing the dialog leaves the screen through onItemNotExistDismissed, whatever value it
      // emits.
      subscriptions.add(getView().showItemNotExistDialog()
          .compose(ioTransformer())
          .subscribe(integer -> onItemNotExistDismissed(integer)));
    }
  }

  private void onLocateMeClicked(Void ignored) {
    // The indicator set here is reset only when onLocationReceived gets a location from the data
    // source's stream.
    getView().setLocating(true);
    getView().getListDataSource().requestLocation();
  }

  private void onLocationReceived(Location location) {
    // The location itself is not used; receiving one only ends the locating indicator.
    getView().setLocating(false);
  }

  private void onFitMapBoundsClicked(Void ignored) {
    fitMapToSensor(true);
  }

  private void onDeleteSensorClicked(Void ignored) {
    if (sensor == null) return;

    // Ownership is checked before connectivity. Non-owners get the permissions message and no
    // dialog. A current user who is not among the farm users is treated as a non-owner.
    UserModel currentUser = currentUser();
    if (currentUser == null || !Boolean.TRUE.equals(currentUser.isOwner())) {
      getView().setBadgeCount(R.string.insufficient_permissions_monitoring_site);
      return;
    }

    if (getView().isActive()) {
      confirmDeleteSensor(getView().showYesNoDialog(
          R.string.other_yes, R.string.other_no, R.string.sensors_delete_manual_prompt));
    } else {
      getView().setBadgeCount(R.string.legal_error_message_no_internet_connection);
    }
  }

  private void onAddReadingClicked(Void ignored) {
    // Manual sensors go through onEdit with a null group, including its active-view check. Any
    // other sensor is cast to ConnectedSensor and its history screen is opened.
    if (sensor != null) {
      if (sensor.isManual()) {
        onEdit(null);
      } else {
        navigator.openSensorHistory((ConnectedSensor) sensor);
      }
    }
  }

  private void onItemNotExistDismissed(Integer integer) {
    // The dialog's value is ignored; any emission closes the screen.
    getView().goBack();
  }
}
