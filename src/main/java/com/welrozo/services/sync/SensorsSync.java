/*
 * Downloads a farm's manual sensor summary, connected sensor summaries and integrations in
 * parallel, then replaces the local sensors and integrations with them. start checks preconditions
 * and subscribes a three-way zip. onLoaded saves sensors before integrations and calls finish,
 * while any fetch error goes through onFailed to finish with an error pair. All state is static,
 * one callback and one subscription, and finish clears both after reporting. There is no cancelled
 * flag: stop only unsubscribes, so a result already being saved still completes and reports.
 */
package com.welrozo.services.sync;

import app.sync.SyncCallback;
import app.sync.SyncErrors;
import app.prefs.FarmPreferences;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.integrations.FarmIntegrationModel;
import com.welrozo.data.model.response.sensors.SensorLatestConnectedSummaryResponse;
import com.welrozo.data.model.response.sensors.SensorLatestManualSummaryResponse;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.connected.ConnectedSensor;
import com.welrozo.data.model.sensor.manual.ManualSensor;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.data.model.touples.Triplet;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

import java.util.List;

public class SensorsSync {
    private static SyncCallback callback;
    private static CompositeSubscription subscription;

    static void stop() {
        timber.log.Timber.tag("SyncSensors").i("Stopping");
        releaseSubscription();
    }
    /**
     * Neither precondition failure touches the stored callback or subscription. A successful start
     * overwrites both without releasing what they held before.
     */
    public static void start(boolean syncData,
                              final DataManager dm,
                              final FarmPreferences prefs,
                              final SyncCallback callbackI) {
        if (!syncData) {
            callbackI.onComplete(null, false, null);
        } else {
            if (!prefs.hasFarmUuid()) {
                callbackI.onComplete("No farm selected", false, null);
            } else {
                // Captured as a local, so every step of this run uses the same farm even if the
                // preferences change meanwhile.
                final String farmUuid = prefs.getFarmUuid();
                callback = callbackI;
                subscription = new CompositeSubscription();
                // zip waits until all three fetches have emitted, then combines their first
                // emissions. An error from any of them ends the run in onFailed.
                subscription.add(
                        Observable.zip(
                                fetchManualSensors(farmUuid, dm),
                                fetchConnectedSensors(farmUuid, dm),
                                fetchIntegrations(farmUuid, dm),
                                SensorsSync::combine)
                                .observeOn(rx.schedulers.Schedulers.io())
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .subscribe(
                                        compiledData -> onLoaded(farmUuid, dm, compiledData),
                                        exc -> onFailed(exc)
                                )
                );
            }
        }
    }

    /**
     * The positions match the zip arguments: manual summary first, connected summaries second,
     * integrations third.
     */
    private static Triplet combine(final SensorLatestManualSummaryResponse sensorsRes, final List<SensorLatestConnectedSummaryResponse> connectedRes, final List<FarmIntegrationModel> integrations) {
        return new Triplet<>(sensorsRes, connectedRes, integrations);
    }
    private static Observable<SensorLatestManualSummaryResponse> fetchManualSensors(final String farmUUid, final DataManager dm) {
        return dm.getLatestManualSensorSummary(farmUUid);
    }
    private static Observable<List<SensorLatestConnectedSummaryResponse>> fetchConnectedSensors(final String farmUuid, final DataManager dm) {
        return dm.getLatestConnectedSensorSummary(farmUuid);
    }
    /**
     * Sensors are saved before integrations, and finish runs only after both saves return.
     */
    private static void onLoaded(String farmUuid, final DataManager dm, final Triplet<SensorLatestManualSummaryResponse, List<SensorLatestConnectedSummaryResponse>, List<FarmIntegrationModel>> compiledData) {
        saveSensors(farmUuid, dm, compiledData.getFirst(), compiledData.getSecond());
        saveIntegrations(farmUuid, dm, compiledData.getThird());
        finish(null, new Touple<>());
    }

    private static void onFailed(Throwable exc) {
        final Touple<String, String> error = buildErrorInfo(exc);
        onError(exc, error);
        finish(exc, error);
    }
    private static Touple<String, String> buildErrorInfo(Throwable exc) {
        final Touple<String, String> syncFailure = SyncErrors.buildSyncFailure("sensors", exc);
        return syncFailure == null ? new Touple<>() : syncFailure;
    }
    private static void onError(Throwable exc, Touple<String, String> error) {
        exc.printStackTrace();
        if (error != null && error.getFirst() != null) {
            timber.log.Timber.tag("SyncSensors").e(exc, "%s %s", error.getFirst(), error.getSecond());
        } else {
            timber.log.Timber.tag("SyncSensors").e(exc);
        }
    }
    /**
     * Clearing both fields afterwards makes a later stop a no-op and keeps a second finish from
     * reporting again.
     */
    private static void finish(Throwable exc, Touple<String, String> error) {
        if (callback != null) {
            callback.onComplete(error.getFirst(), SyncErrors.isUnauthorised(exc), error.getSecond());
        }
        releaseSubscription();
        callback = null;
        subscription = null;
        timber.log.Timber.tag("SyncSensors").i(exc, "Finished");
    }
    private static void releaseSubscription() {
        try {
            if (subscription != null && subscription.hasSubscriptions()) {
                subscription.unsubscribe();
                subscription.clear();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
    /**
     * removeLocalSensors runs first and unconditionally, even when both responses turn out null or
     * empty.
     */
    private static void saveSensors(String farmUuid, DataManager dm, SensorLatestManualSummaryResponse manualSensors, List<SensorLatestConnectedSummaryResponse> connectedSensors) {
        FarmSync.removeLocalSensors(farmUuid, dm);
        if (!(manualSensors == null || manualSensors.getSensors() == null || manualSensors.getSensors().isEmpty())) {
            applyFarmUuid(farmUuid, manualSensors.getSensors());
            dm.saveManualSensors(manualSensors.getSensors().toArray(new ManualSensor[manualSensors.getSensors().size()]));
        }
        if (!(connectedSensors == null || connectedSensors.isEmpty())) {
            for (SensorLatestConnectedSummaryResponse responses : connectedSensors) {
                // Only connected responses whose fetch succeeded and that carry sensors are saved.
                // Example: of three responses, one successful with two sensors, one failed and one
                // successful but empty, just those two sensors are saved.
                if (responses.getFetchSuccessful() && !(responses.getSensors() == null || responses.getSensors().isEmpty())) {
                    applyFarmUuid(farmUuid, responses.getSensors());
                    dm.saveConnectedSensors(responses.getSensors().toArray(new ConnectedSensor[responses.getSensors().size()]));
                }
            }
        }
    }

    /**
     * Sets the farm UUID on each sensor in place, before any saving.
     */
    private static void applyFarmUuid(final String farmUuid, final List<? extends Sensor> sensors) {
        for (Sensor sensor : sensors) {
            sensor.setFarmUUID(farmUuid);
        }
    }

    /**
     * Returns the data manager's observable as is, without scheduler changes; start applies io
     * scheduling after the zip.
     */
    public static Observable<List<FarmIntegrationModel>> fetchIntegrations(final String farmUuid, final DataManager dm) {
        return dm.getFarmIntegrations(farmUuid);
    }
    /**
     * Follows the same replace pattern as saveSensors. Local integrations are removed first, and
     * the fetched ones are saved only when the list is non-null and non-empty.
     */
    public static void saveIntegrations(final String farmUuid, final DataManager dm, final List<FarmIntegrationModel> fetchedIntegrations) {
        FarmSync.removeLocalIntegrations(farmUuid, dm);
        if (!(fetchedIntegrations == null || fetchedIntegrations.isEmpty())) {
            dm.saveFarmIntegrations(fetchedIntegrations.toArray(new FarmIntegrationModel[fetchedIntegrations.size()]));
        }
    }
}
