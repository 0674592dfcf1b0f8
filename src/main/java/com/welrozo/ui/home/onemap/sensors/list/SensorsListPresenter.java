/*
 * Loads the sensor integrations for the list fragment, runs a one-time sync after the first load,
 * and turns view events into map actions. start subscribes to three view streams: sensor long
 * clicks, add-reading clicks and add-button clicks. Each stream is throttled and held in
 * subscriptions. loadSensors runs a LoadJalnoLorTask, cancelling any earlier one, and when it
 * finishes it chooses between the list, the empty state and a loading indicator that stays
 * visible. The shouldSyncOnLoad flag, which the fragment sets before the first load, decides
 * whether a finished load starts SensorsSync and then a reload.
 */
package com.welrozo.ui.home.onemap.sensors.list;

import android.content.Context;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.manual.ManualSensor;
import com.welrozo.services.sync.SensorsSync;
import com.welrozo.ui.home.onemap.dashboard.utils.LoadJalnoLorTask;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.ui.base2.BasePresenterImpl;
import app.util.ConnectivityChecker;

import com.welrozo.auth.AuthStateManager;

import rx.Observable;

import java.util.concurrent.TimeUnit;

import views.SensorsListView;

public class SensorsListPresenter extends BasePresenterImpl<SensorsListView> {

    /**
     * Stays true until one finished load consumes it. It is cleared before the sync starts, so the
     * reload that follows the sync does not start another sync.
     */
    private boolean shouldSyncOnLoad = true;
    /**
     * The current task is kept so that the next loadSensors call can cancel it.
     */
    private LoadJalnoLorTask jalnoLorTask;

    public SensorsListPresenter(FarmPreferences accountPreferences,
                                DataManager dataManager,
                                Navigator navigator,
                                ErrorHandler errorHandler,
                                Analytics2 analytics,
                                AuthStateManager authStateManager) {
        super(accountPreferences, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    @Override
    public void start() {
        subscribeSensors();
        subscribeManualSensors();
        subscribeAddClicks();
    }

    private void subscribeAddClicks() {
        // throttleFirst passes the first event and drops the rest for one second. Taps at 0 ms and
        // 400 ms give one action, and a tap at 1200 ms gives another.
        subscriptions.add(getView().addManualSensorClicks()
                .compose(ioTransformer())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onAddMonitoringSite));
    }

    private void subscribeManualSensors() {
        subscriptions.add(getView().manualSensorEvents()
                .compose(ioTransformer())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(
                        this::saveManualSensor,
                        this::handleManualSensorError
                ));
    }

    private void onAddMonitoringSite(Void event) {
        // When isActive() is false, an offline error message is shown instead of hiding the map
        // controls.
        if (getView().isActive()) {
            getView().getListDataSource().hideMapControls();
        } else {
            getView().showErrorMessage(errorTranslator.getMessage("error-add_monitoring_site_offline"));
        }
    }

    private void saveManualSensor(ManualSensor manualSensor) {
        if (getView().isActive()) {
            getView().getListDataSource().plotManualReadings(manualSensor, null);
        } else {
            getView().showErrorMessage(errorTranslator.getMessage("error-add_reading_offline"));
        }
    }

    private void handleManualSensorError(Throwable throwable) {
        handleError(throwable);
    }

    private void subscribeSensors() {
        subscriptions.add(getView().sensorEvents()
                .compose(ioTransformer())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(
                        this::saveSensor,
                        this::handleSensorError
                ));
    }

    private void saveSensor(Sensor sensor) {
        // Unlike the other two handlers, this one does not check isActive() first.
        getView().getListDataSource().drawSensor(sensor);
    }

    private void handleSensorError(Throwable throwable) {
        handleError(throwable);
    }

    void loadSensors() {
        // The indicator only appears if the list is still empty (see setLoadingVisible in the
        // fragment).
        getView().setLoadingVisible(true);
        // Cancelling the older task keeps two results from overwriting each other in an unknown
        // order.
        if (jalnoLorTask != null) {
            jalnoLorTask.cancel();
        }
        jalnoLorTask = new LoadJalnoLorTask(getView().getViewContext(), dataManager, session, LoadJalnoLorTask.LoadType.SENSORS, new LoadJalnoLorTask.NoOpLoadListener() {
            @Override
            public void onLoadFinished(LoadJalnoLorTask.LoadResultBuilder result) {
                // The view can detach while the task runs, and then the result is dropped.
                if (isViewAttached()) {
                    if (result.sensorIntegrations.isEmpty()) {
                        // While the first sync is still pending, the loading indicator stays visible.
                        if (!shouldSyncOnLoad || !getView().isActive()) {
                            getView().setLoadingVisible(false);
                            getView().showEmptyState();
                        }
                    } else {
                        getView().setLoadingVisible(false);
                        getView().showList();
                        getView().showSensors(result.sensorIntegrations, getAccountPreferences().getTemperatureMeasurementUnit());
                    }

                    // Example: onFirstVisible sets the flag and the load comes back empty, so the
                    // spinner stays and a sync starts with the flag now false. When the sync
                    // finishes, the reload comes back empty again, and this time the empty state
                    // is shown.
                    if (shouldSyncOnLoad) {
                        shouldSyncOnLoad = false;

                        final Context viewContext = getView().getViewContext();
                        // Without a connection no sync is started, and because the flag is already
                        // false, later loads will not try again.
                        if (ConnectivityChecker.isConnected(viewContext)) {
                            // The callback ignores farmUuid, isSuccessful and errorMessage, so the
                            // reload happens whether or not the sync succeeded.
                            SensorsSync.start(true, dataManager, session, (farmUuid, isSuccessful, errorMessage) -> {
                                // The emitted TRUE value only serves to run reloadSensors on the
                                // schedulers that ioTransformer() applies; the value itself is
                                // ignored.
                                Observable.fromCallable(this::trueResult)
                                        .compose(ioTransformer())
                                        .subscribe(this::reloadSensors);
                            });
                        }
                    }
                }
            }

            private void reloadSensors(Object bool) {
                if (isViewAttached()) {
                    loadSensors();
                }
            }

            private Object trueResult() throws Exception {
                return Boolean.TRUE;
            }
        });
        jalnoLorTask.start();
    }

    /**
     * The fragment sets this to true in onFirstVisible, just before calling loadSensors.
     */
    void setShouldSyncOnLoad(boolean shouldSyncOnLoad) {
        this.shouldSyncOnLoad = shouldSyncOnLoad;
    }
}
