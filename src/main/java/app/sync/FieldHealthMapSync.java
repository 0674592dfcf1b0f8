/*
 * Loads satellite vegetation maps covering a farm's fields and stores them as farm maps. start
 * checks connectivity and the selected farm, records the run in static fields and runs
 * loadFieldHealth on an io thread. That step first saves the farm's field areas from its
 * vegetation areas. Unless maps were already loaded today, it then computes the bounding box of
 * all fields and pages back through map results from today, keeping at most one low-cloud map per
 * date. The collected list is merged, stored and marked loaded for the day, and finish reports to
 * the callback and clears the run state.
 */
package app.sync;

import app.geo.tiles.BoundsArea;
import app.geo.tiles.TileCalculator;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.data.model.region.FarmFieldArea;
import com.welrozo.data.model.region.FarmFieldAreas;
import com.welrozo.data.model.region.VegetationAreaModel;
import com.welrozo.data.model.touples.Touple;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;

import rx.subscriptions.CompositeSubscription;
import app.analytics3.Analytics2;
import app.prefs.FarmPreferences;

public class FieldHealthMapSync {

    private static WeakReference<DataManager> dataManagerRef;
    private static SyncCallback callback;
    private static CompositeSubscription subscription;
    /**
     * Dates already turned into a map during this run. The set is reset in start and shared by
     * every page, so a date returned on two pages is kept once.
     */
    private static Set<String> seenDates;
    private static String farmUuid;
    /**
     * This flag is public, unlike the other fields, so other code can see whether a run is in
     * progress.
     */
    public static boolean running;

    private static BoundsArea fetchFieldBounds(DataManager dataManager, String farmUuid) {
        // Blocks until the first emission of the farm's non-deleted fields.
        List<FieldModel> fields = dataManager
                .observeNotDeletedFields(farmUuid)
                .toBlocking()
                .first();
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (FieldModel field : fields) {
            if (field.getGeometry() != null) {
                List<LatLng> mapPoints = field.getGeometry().getMapPointsFromCoordinates();
                for (LatLng p : mapPoints) {
                    b.include(p);
                }
            }
        }
        // Fields without geometry add no points. If no field adds any, LatLngBounds.Builder.build
        // throws IllegalStateException, which loadFieldHealth catches.
        LatLngBounds bounds = b.build();
        TileCalculator tileCalculator = new TileCalculator();
        return tileCalculator.boundsToMeters(bounds);
    }

    private static void saveFarmFieldAreas(DataManager dataManager, String farmUuid) {
        FarmFieldAreas farmFieldAreas = new FarmFieldAreas();
        farmFieldAreas.setFarmUuid(farmUuid);
        // Blocks for the first vegetation result; when it is null, an empty FarmFieldAreas
        // carrying only the farm UUID is saved.
        VegetationAreaModel vegetationAreas = dataManager.getVegetationAreas(farmUuid)
                .toBlocking()
                .first();
        if (vegetationAreas != null) {
            AreaGeoJson layer = vegetationAreas.getGeoJson();
            for (int i = 0; i < layer.getFeatures().size(); i++) {
                // Each feature is cast to Feature and reduced to the metre bounds of its points
                // plus its geometry.
                FarmFieldArea area = toFarmFieldArea((Feature) layer.getFeatures().get(i));
                farmFieldAreas.addArea(area);
            }
        }
        // deleteBriroLio deletes the farm's stored field areas (FarmFieldAreasByFarm), so the
        // fresh ones saved next replace them.
        dataManager.deleteBriroLio(farmUuid);
        dataManager.saveFarmFieldAreas(farmFieldAreas);
    }

    // Pages back from the last map's timestamp, making at most 10 requests
    private static void collectHealthMaps(List<BriroLioModel> farmMaps, Date date, DataManager dataManager, String farmUuid, BoundsArea bounds, int attempt) throws Exception {
        if (attempt < 10) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String isoDate = dateFormat.format(date);
            AreaGeoJson areaData = dataManager.getSentinelHubMaps(bounds.formatBounds(), isoDate)
                    .toBlocking()
                    .first();
            // Parsed maps are appended to the shared list on every page, so the caller gets every
            // kept map across all pages.
            List<BriroLioModel> parsed = parseHealthMaps(areaData, farmUuid);
            farmMaps.addAll(parsed);
            // Paging stops after a null or empty page, or a page with no kept maps.
            if (areaData != null && areaData.getFeatures().size() > 0 && !parsed.isEmpty()) {
                BriroLioModel lastEntry = parsed.get(parsed.size() - 1);
                // The next request uses the day of the last kept map. That day's date is already
                // in seenDates, so a map for it that comes back again is dropped.
                Date nextDate = new Date(lastEntry.getTimestamp());
                collectHealthMaps(farmMaps, nextDate, dataManager, farmUuid, bounds, attempt + 1);
            }
        }
    }

    private static Observable<List<BriroLioModel>> fetchHealthMapsObservable(DataManager dataManager, String farmUuid, Analytics2 tracker, FarmPreferences farmPrefs) {
        // fromCallable delays the whole load until subscription, which start places on an io
        // thread.
        return Observable.fromCallable(() -> {
            return loadFieldHealth(dataManager, farmUuid, farmPrefs, tracker);
        });
    }

    private static void logError(Throwable e) {
        e.printStackTrace();
        timber.log.Timber.tag("SyncFarmMapsFieldHealth").e(e);
    }

    private static List<BriroLioModel> loadFieldHealth(DataManager dataManager, String farmUuid, FarmPreferences farmPreferences, Analytics2 analytics) throws Exception {
        List<BriroLioModel> farmMaps = new ArrayList<BriroLioModel>();
        // saveFarmFieldAreas runs on every sync, even when maps were already loaded today.
        try {
            saveFarmFieldAreas(dataManager, farmUuid);
            if (!farmPreferences.hasFarmMapsLoadedToday(farmUuid)) {
                BoundsArea bounds = fetchFieldBounds(dataManager, farmUuid);
                collectHealthMaps(farmMaps, new Date(), dataManager, farmUuid, bounds, 0);
                // The analytics event fires only when paging finishes without an exception.
                analytics.vegetationMapsLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
            timber.log.Timber.tag("SyncFarmMapsFieldHealth").e(e);
        }
        return farmMaps;
    }

    private static void saveHealthMaps(DataManager dataManager, FarmPreferences prefs, List<BriroLioModel> farmMaps) {
        persistHealthMaps(farmUuid, dataManager, farmMaps, prefs);
        finish(null);
    }

    private static void onSyncError(Throwable throwable) {
        logError(throwable);
        finish(throwable);
    }

    public static void start(boolean isConnected, DataManager dataManager, FarmPreferences farmPrefs, Analytics2 tracker, SyncCallback listener) {
        if (running) {
            timber.log.Timber.tag("SyncFarmMapsFieldHealth").d("Still running");
            return;
        }
        if (!isConnected) {
            listener.onComplete(null, false, null);
            return;
        }
        if (!farmPrefs.hasFarmUuid()) {
            listener.onComplete("No farm selected", false, null);
            return;
        }
        running = true;
        farmUuid = farmPrefs.getFarmUuid();
        dataManagerRef = new WeakReference<>(dataManager);
        callback = listener;
        subscription = new CompositeSubscription();
        seenDates = new HashSet<>();
        subscription.add(
                fetchHealthMapsObservable(dataManager, farmUuid, tracker, farmPrefs)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.schedulers.Schedulers.io())
                        .subscribe(farmMaps -> saveHealthMaps(dataManager, farmPrefs, farmMaps), e -> onSyncError(e))
        );
    }

    private static void persistHealthMaps(String farmUuid, DataManager dataManager, List<BriroLioModel> data, FarmPreferences farmPrefs) {
        // Re-checks the daily flag, so nothing is deleted or saved when maps were already loaded
        // today.
        if (!farmPrefs.hasFarmMapsLoadedToday(farmUuid)) {
            List<BriroLioModel> dataSaved = new ArrayList<BriroLioModel>();
            if (data != null) {
                for (BriroLioModel model : data) {
                    model = dataManager.mergeBriroLio(model);
                    dataSaved.add(model);
                }
            }
            // deleteNoteFeatureByUuid runs for the farm before the merged maps are saved, even
            // when the list is empty.
            dataManager.deleteNoteFeatureByUuid(farmUuid);
            dataManager.saveFarmMaps(dataSaved.toArray(new BriroLioModel[dataSaved.size()]));
            // The day is marked loaded only when at least one map was saved, so an empty result
            // lets a later run on the same day try again.
            if (!dataSaved.isEmpty()) {
                farmPrefs.markFarmMapsDayLoaded(farmUuid);
            }
        }
    }

    // Keeps features with at most 50% cloud cover, one per date
    private static List<BriroLioModel> parseHealthMaps(AreaGeoJson areaGeoJson, String farmUuid) throws ParseException {
        List<BriroLioModel> data = new ArrayList<BriroLioModel>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss");
        if (areaGeoJson != null) {
            for (Object featureObj : areaGeoJson.getFeatures()) {
                if (featureObj instanceof Feature) {
                    Feature feature = (Feature) featureObj;
                    // Cloud cover of exactly 50.0 passes and 50.1 does not. A later feature whose
                    // date is already in seenDates is skipped even if it has less cloud.
                    if (feature.getProperties().getCloudCoverPercentage() <= 50.0f && !seenDates.contains(feature.getProperties().getDate())) {
                        // Date and time are joined as "date, time" to match the pattern. A string
                        // that does not parse throws ParseException, and that feature's date is
                        // not recorded.
                        String dateStr = feature.getProperties().getDate() + ", " + feature.getProperties().getTime();
                        Date date = dateFormat.parse(dateStr);
                        BriroLioModel model = new BriroLioModel();
                        model.setFarmIntegrationUUID("field_health");
                        // The feature id gets "_" and the farm UUID appended, so the same feature
                        // yields a distinct id per farm.
                        model.setId(feature.getProperties().getId() + "_" + farmUuid);
                        model.setFarmUUID(farmUuid);
                        model.setTimestamp(date.getTime());
                        model.setCloudCoverPercentage(feature.getProperties().getCloudCoverPercentage());
                        data.add(model);
                        seenDates.add(feature.getProperties().getDate());
                    }
                }
            }
        }
        return data;
    }

    private static FarmFieldArea toFarmFieldArea(Feature feature) {
        FarmFieldArea farmFieldArea = null;
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        // build below throws if the feature geometry yields no points.
        for (LatLng p : (List<LatLng>) feature.getGeometry().getMapPointsFromCoordinates()) {
            b.include(p);
        }
        LatLngBounds bounds = b.build();
        TileCalculator tileCalculator = new TileCalculator();
        BoundsArea boundsArea = tileCalculator.boundsToMeters(bounds);
        farmFieldArea = new FarmFieldArea(boundsArea, feature.getGeometry());
        return farmFieldArea;
    }

    private static void finish(Throwable err) {
        Touple<String, String> msg = SyncErrors.buildSyncFailure("SyncFarmMapsFieldHealth", err);
        if (msg == null) {
            msg = new Touple<>();
        }
        callback.onComplete(msg.getFirst(), SyncErrors.isUnauthorised(err), msg.getSecond());
        if (subscription.hasSubscriptions()) {
            subscription.clear();
        }
        callback = null;
        subscription = null;
        dataManagerRef = null;
        farmUuid = null;
        running = false;
        timber.log.Timber.tag("SyncFarmMapsFieldHealth").i(err,"Finished");
    }
}
