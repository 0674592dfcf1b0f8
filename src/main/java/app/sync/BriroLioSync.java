/*
 * Downloads a farm's maps and its integrations together and stores both. start checks connectivity
 * and the selected farm, records the run in static fields, then zips the two fetches into one pair
 * on an io thread. saveFarmMaps persists the maps, then the integrations, then calls finish, which
 * reports to the callback and clears the state. An error in either fetch ends the run through
 * onSyncError.
 */
package app.sync;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.services.sync.SensorsSync;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.subscriptions.CompositeSubscription;
import app.prefs.FarmPreferences;

public class BriroLioSync {

    private static WeakReference<DataManager> dataManagerRef;
    private static SyncCallback callback;
    private static CompositeSubscription subscription;
    private static String farmUuid;
    /**
     * Prevents overlapping runs; it is set in start and cleared only in finish.
     */
    private static boolean running;

    private static Observable<List<BriroLioModel>> fetchFarmMaps(String farmUuid, DataManager dataManager) {
        return dataManager.getFarmMaps(farmUuid);
    }

    private static void logError(Throwable e) {
        e.printStackTrace();
        timber.log.Timber.tag("SyncFarmMaps").e(e);
    }

    /**
     * The integrations list is untyped here and is passed unchanged to
     * SensorsSync.saveIntegrations.
     */
    private static Touple<List<BriroLioModel>, List> pairLists(List<BriroLioModel> farmMaps, List integrations) {
        return new Touple<>(farmMaps, integrations);
    }

    /**
     * Uses the static farmUuid set by start, so it must only run while a sync is active.
     */
    private static void saveFarmMaps(DataManager dataManager, Touple<List<BriroLioModel>, List> farmMaps) {
        persistFarmMaps(farmUuid, dataManager, farmMaps.getFirst());
        SensorsSync.saveIntegrations(farmUuid, dataManager, farmMaps.getSecond());
        finish(null);
    }


    private static void onSyncError(Throwable throwable) {
        logError(throwable);
        finish(throwable);
    }

    public static void start(boolean isConnected, DataManager dataManager, FarmPreferences farmPreferences, SyncCallback listener) {
        if (running) {
            timber.log.Timber.tag("SyncFarmMaps").d("Still running");
            return;
        }
        if (!isConnected) {
            listener.onComplete(null, false, null);
            return;
        }
        if (!farmPreferences.hasFarmUuid()) {
            listener.onComplete("No farm selected", false, null);
            return;
        }
        running = true;
        farmUuid = farmPreferences.getFarmUuid();
        dataManagerRef = new WeakReference<>(dataManager);
        callback = listener;
        subscription = new CompositeSubscription();
        // zip emits a pair only when both the maps and the integrations have arrived; if either
        // fails, the whole run fails.
        subscription.add(
                Observable.zip(
                                fetchFarmMaps(farmUuid, dataManager),
                                SensorsSync.fetchIntegrations(farmUuid, dataManager), (fieldHealthFarmMaps, farmIntegrations) -> pairLists(fieldHealthFarmMaps, farmIntegrations)
                        )
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.schedulers.Schedulers.io())
                        .subscribe(farmMaps -> saveFarmMaps(dataManager, farmMaps), e -> onSyncError(e))
        );
    }

    private static void persistFarmMaps(String farmUuid, DataManager dataManager, List<BriroLioModel> data) {
        // A null list still leads to the delete below and a save of an empty array.
        List<BriroLioModel> dataSaved = new ArrayList<BriroLioModel>();
        if (data != null) {
            for (BriroLioModel model : data) {
                // Each map is replaced by what mergeBriroLio returns before it is saved.
                model = dataManager.mergeBriroLio(model);
                dataSaved.add(model);
            }
        }
        // deleteMediaAggregates runs for the farm before the merged maps are saved.
        dataManager.deleteMediaAggregates(farmUuid);
        dataManager.saveFarmMaps(dataSaved.toArray(new BriroLioModel[dataSaved.size()]));

    }

    private static void finish(Throwable err) {
        Touple<String, String> msg = SyncErrors.buildSyncFailure("SyncFarmMaps", err);
        if (msg == null) {
            msg = new Touple<>();
        }
        callback.onComplete(msg.getFirst(), SyncErrors.isUnauthorised(err), msg.getSecond());
        // Clearing the subscription unsubscribes anything still attached. The statics are then
        // nulled and running reset, so the next start can proceed.
        if (subscription.hasSubscriptions()) {
            subscription.clear();
        }
        callback = null;
        subscription = null;
        dataManagerRef = null;
        farmUuid = null;
        running = false;
        timber.log.Timber.tag("SyncFarmMaps").i(err,"Finished");
    }
}
