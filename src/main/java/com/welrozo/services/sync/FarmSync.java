/*
 * Syncs the farm list and, when a farm is selected, its users and years. start makes a new
 * instance, and run zips the fetched farms with pending invites on the io scheduler. onFarmsLoaded
 * passes both to dataManager, removes local farms matched by neither, and may switch to the first
 * farm by name. The users and years callbacks merge their results through finishAuxiliary in
 * static fields, and finish reports once the running map is empty. stop cancels the static
 * subscription and the helper syncs and flags the current instance, whose callbacks then return
 * early. Removal helpers delete a farm's local data group by group.
 */
package com.welrozo.services.sync;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welrozo.common.tiles.TileModel;
import com.welrozo.data.DataManager;
import com.welrozo.data.CalriVikRepository;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.farm.FarmInviteModel;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.note.operation.OperationOutputModel;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.data.model.user.UserModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.prefs.FarmPreferences;
import app.sync.SyncCallback;
import app.sync.SyncErrors;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

public class FarmSync {

    /**
     * The most recent run. start replaces it, and stop marks it cancelled, so stop reaches only
     * the run started last.
     */
    private static FarmSync instance;
    /**
     * Subscription of the latest run. In this class only cancelSubscription reads it, when stop is
     * called.
     */
    private static CompositeSubscription subscription;
    /**
     * These three fields are static, so all instances share them. run resets them at the start of
     * each enabled run.
     */
    private static String error;
    private static boolean failed;
    private static String errorDetail;
    /**
     * Static copy of the latest callback. finish reports through the per-run callback field
     * instead.
     */
    private static SyncCallback syncCallback;
    /**
     * Handed on to FarmUsersSync and FarmYearsSync. run sets it only after the enabled check
     * passes, so it is true whenever the auxiliary syncs start.
     */
    private static boolean enabled;
    /**
     * Names of the steps still outstanding in this run, stored as key and value alike. Only the
     * key set matters, and finishAuxiliary reports once it is empty. ConcurrentHashMap lets
     * callbacks on other threads remove entries.
     */
    private final Map<String, String> running = new ConcurrentHashMap<>();
    /**
     * Set by stop through markCancelled. Every reporting path passes through finish or an early
     * check of this flag, so a cancelled run never calls its callback.
     */
    private boolean cancelled = false;
    /** The callback this run was given: finish reports to it, though a later start replaces syncCallback. */
    private SyncCallback callback;
    /** The subscription this run made: finish releases it, though a later start replaces subscription. */
    private CompositeSubscription ownSubscription;

    /**
     * Instances come only from start.
     */
    private FarmSync() {}

    /**
     * instance is replaced before run starts, so a stop after this call cancels this run. The Void
     * result is always null.
     */
    public static Void start(boolean isDarkColoursEnabled, boolean syncFeatureLocations, Context context, FarmPreferences farmPreferences,
            DataManager dataManager, SyncCallback syncCallback) {
        instance = new FarmSync();
        return instance.run(isDarkColoursEnabled, syncFeatureLocations, context, farmPreferences, dataManager, syncCallback);
    }

    /**
     * Resets the shared merge state, records this run's callback and subscription, and starts the
     * fetch. run returns without waiting for the fetch to finish.
     */
    private Void run(boolean isDarkColoursEnabled, boolean syncFeatureLocations, Context context, FarmPreferences farmPreferences,
            DataManager dataManager, SyncCallback syncCallback) {
        // Disabled: completes at once with no error and not failed. The static merge fields and
        // subscription keep their earlier values.
        if (!isDarkColoursEnabled) {
            syncCallback.onComplete(null, false, null);
            return null;
        }
        enabled = isDarkColoursEnabled;
        error = errorDetail = null;
        failed = false;
        FarmSync.syncCallback = this.callback = syncCallback;
        subscription = ownSubscription = new CompositeSubscription();
        // zip pairs one farms emission with one invites emission into a Touple. An error from
        // either source goes to onFarmsFailed. subscribeOn and observeOn both use io, so
        // onFarmsLoaded does its database work off the caller's thread.
        ownSubscription.add(Observable.zip(dataManager.getFarmsByUser(), dataManager.observePendingFarmInvites(), FarmSync::pair)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(info -> onFarmsLoaded(dataManager, context, farmPreferences, syncFeatureLocations, info),
                        this::onFarmsFailed));
        return null;
    }

    /**
     * Builds a raw Touple of farms and invites, and onFarmsLoaded casts the parts back.
     */
    private static Touple pair(List farms, List invites) {
        return new Touple<>(farms, invites);
    }

    /**
     * Turns the error into a message and detail pair, logs it and ends the run. failed is true
     * only when SyncErrors classes the throwable as unauthorised.
     */
    private void onFarmsFailed(Throwable throwable) {
        final Touple<String, String> err = toErrorPair(throwable);
        logError(throwable, err);
        finish(err.getFirst(), SyncErrors.isUnauthorised(throwable), err.getSecond());
    }

    /**
     * saveFarms and saveFarmInvites run before processFarms compares dataManager.listFarms with
     * the fetched lists. Stale farms are removed before selectFirstFarm may switch to one. A stop
     * during this work still lets the local changes complete, but the second check then suppresses
     * the report and the auxiliary syncs.
     */
    private void onFarmsLoaded(DataManager dataManager, Context context, FarmPreferences farmPreferences, boolean syncFeatureLocations, Touple farmInfo) {
        if (cancelled) { Timber.tag("SyncFarms").d("Cancelled"); return; }
        // Copies the fetched lists, so the sort in selectFirstFarm reorders a private list;
        // processFarms receives the originals.
        final List<Farm> farms = new ArrayList<Farm>((Collection<Farm>) farmInfo.getFirst());
        final List farmInvites = new ArrayList((Collection) farmInfo.getSecond());

        dataManager.deleteFeatureAggregates();

        saveFarms(dataManager, farms);
        // toArray uses a presized FarmInviteModel array, so any element of another type would
        // throw ArrayStoreException here.
        dataManager.saveFarmInvites((FarmInviteModel[]) farmInvites.toArray(new FarmInviteModel[farmInvites.size()]));

        processFarms(context, dataManager, farmPreferences, (List<Farm>) farmInfo.getFirst(), (List<FarmInviteModel>) farmInfo.getSecond());

        selectFirstFarm(farms, farmPreferences, syncFeatureLocations);

        // Re-checked after the local work, because stop may have been called while it ran.
        if (cancelled) { Timber.tag("SyncFarms").d("Cancelled"); return; }
        Timber.tag("SyncFarms").i("Farms sync finished");

        // With a selected farm, the users and years syncs run next. Without one, the run ends here
        // with no error.
        if (farmPreferences.hasFarmUuid()) {
            // The three names must be pending before startAuxiliarySyncs runs. Otherwise a
            // callback arriving first would find an empty map and finish early. finishAuxiliary
            // then clears SyncFarms with a null error, leaving the users and years names
            // outstanding.
            markAuxiliaryPending();
            finishAuxiliary(null, false, null, "SyncFarms");
            startAuxiliarySyncs(dataManager, farmPreferences, context);

        } else {
            finish(null, false, null);
        }
    }

    /**
     * These keys must match exactly the operation strings later passed to finishAuxiliary, or the
     * map never empties.
     */
    private void markAuxiliaryPending() {
        running.put("SyncFarms", "SyncFarms");
        running.put("SyncFarmUsers", "SyncFarmUsers");
        running.put("SyncFarmYears", "SyncFarmYears");
    }

    /**
     * Both syncs share one start time, so each logs its elapsed time from the same moment. Their
     * callbacks go through this instance, so its cancelled flag applies to them.
     */
    private void startAuxiliarySyncs(DataManager dataManager, FarmPreferences farmPreferences, Context context) {
        final long startAux = System.currentTimeMillis();
        FarmUsersSync.start(enabled, dataManager, farmPreferences, (error, failed, errorDetail) -> {
            onFarmUsersSynced(startAux, dataManager, error, failed, errorDetail);
        });
        FarmYearsSync.start(enabled, dataManager, farmPreferences, (error, failed, detail) -> {
            onFarmYearsSynced(startAux, context, error, failed, detail);
        });
    }

    /**
     * Acts only when no farm is selected yet, syncFeatureLocations is set and at least one farm
     * came back. It then switches to the first farm in compareToByName order.
     */
    private void selectFirstFarm(List<Farm> farms, FarmPreferences farmPreferences, boolean syncFeatureLocations) {
        if (!farmPreferences.hasFarmUuid() && syncFeatureLocations && !farms.isEmpty()) {
            Collections.sort(farms, FarmSync::compareFarmNames);
            farmPreferences.switchFarm(farms.get(0));
        }
    }

    private static int compareFarmNames(final Farm a, final Farm b) {
        return a.compareToByName(b);
    }

    private void saveFarms(DataManager dataManager, List<Farm> farms) {
        for (Farm item : farms) {
            dataManager.deleteFarmLocal(item);
        }
    }

    /**
     * Removes each locally listed farm that matches neither a fetched farm nor an invite. The
     * chain sets no scheduler, so it runs synchronously on the calling thread and completes before
     * selectFirstFarm. Its errors are only logged and do not end the sync run.
     */
    private void processFarms(Context context, final DataManager dataManager,
            final FarmPreferences farmPreferences,
            final List<Farm> farms, final List<FarmInviteModel> farmInvites) {
        Observable.just(dataManager.listFarms())
                .flatMapIterable(FarmSync::toIterable)
                .filter(farm -> filterNewFarm(farms, farmInvites, farm))
                .subscribe(farm -> removeFarmLocally(dataManager, farmPreferences, context, farm),
                        this::handleError);
    }

    /**
     * Builds a new CalriVikRepository from the context for each removed farm.
     */
    private static void removeFarmLocally(DataManager dataManager, FarmPreferences farmPreferences, Context context, Farm farm) {
        final CalriVikRepository calriVikRepository = new CalriVikRepository(context);
        removeLocalFarm(farm, dataManager, farmPreferences, calriVikRepository);
    }

    /**
     * Returns isNewFarm's answer, boxed for the filter. true means the local farm gets removed.
     */
    private Boolean filterNewFarm(List farms, List farmInvites, Farm farm) {
        return isNewFarm(farm, farms, farmInvites);
    }

    /**
     * A pending invite keeps the farm even when the fetch did not return it. Otherwise the farm is
     * kept only if a fetched farm has the same uuid. Example: local u1, fetched [u2] and an invite
     * for u1 gives false; with no invites it gives true. With both lists empty, every farm gives
     * true. farm.getUuid() must be non-null, because equals is called on it.
     */
    private boolean isNewFarm(final Farm farm, final List<Farm> farms, final List<FarmInviteModel> farmInvites) {
        if (hasInvite(farm, farmInvites)) {
            return false;
        }

        for (final Farm item : farms) {
            if (farm.getUuid().equals(item.getUuid())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Matches on the uuid of the farm inside each invite, so each invite must carry a farm.
     */
    private boolean hasInvite(final Farm farm, final List<FarmInviteModel> farmInvites) {
        for (final FarmInviteModel invite : farmInvites) {
            if (farm.getUuid().equals(invite.getFarm().getUuid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Identity adapter, so flatMapIterable emits the farms from listFarms one by one.
     */
    private static <T> Iterable<T> toIterable(final List<T> items) {
        return items;
    }

    /**
     * Only logs. Unlike onFarmsFailed it does not call finish, so removal errors never reach the
     * callback.
     */
    private void handleError(Throwable throwable) {
        final Touple<String, String> e = toErrorPair(throwable);

        logError(throwable, e);

    }

    /**
     * Falls back to new Touple<>() when SyncErrors returns null, so callers can call getFirst
     * without a null check.
     */
    private Touple<String, String> toErrorPair(final Throwable throwable) {
        final Touple<String, String> e = SyncErrors.buildSyncFailure("farms",
                throwable);

        return e == null ? new Touple<>() : e;
    }

    /**
     * Uses the formatted message only when the pair has a first part; otherwise it logs the bare
     * throwable.
     */
    private void logError(final Throwable throwable, final Touple<String, String> e) {
        throwable.printStackTrace();
        if (e != null && e.getFirst() != null) {
            Timber.tag("SyncFarms").e(throwable, "%s %s", e.getFirst(), e.getSecond());

        } else {
            Timber.tag("SyncFarms").e(throwable);
        }
    }


    /**
     * A cancelled run returns before reporting. The callback is cleared after use, so a second
     * finish does not report again. Only ownSubscription is unsubscribed.
     */
    private void finish(String error, boolean failed, String errorDetail) {
        if (cancelled) { Timber.tag("SyncFarms").d("Cancelled"); return; }
        if (callback != null) {
            callback.onComplete(error, failed, errorDetail);
        }
        callback = null;
        ownSubscription.unsubscribe(); // only this run's own: a run started meanwhile keeps its fetch

        Timber.tag("SyncFarms").i(error, "Finished");
    }

    /**
     * Acts on the static subscription of the latest run and skips it when it holds no
     * subscriptions. Any exception is printed rather than thrown, so stop carries on.
     */
    private static void cancelSubscription() {
        try {
            if (subscription != null && subscription.hasSubscriptions()) {
                subscription.unsubscribe();

                subscription.clear();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the calling thread and blocks while it reads herds, sensors and tiles through
     * toBlocking().first(). That call throws if one of those observables completes without
     * emitting. The caller supplies the repository used for tile deletion.
     */
    public static void removeLocalFarm(final Farm farm, DataManager dataManager, FarmPreferences farmPreferences,
            CalriVikRepository calriVikRepository) {
        final long start = System.currentTimeMillis();
        Timber.tag("SyncFarms").i("Removing local farm");
        final String farmUuid = farm.getUuid();

        removeLocalUsers(farmUuid, farm, dataManager);
        removeLocalNotes(farmUuid, dataManager, false);
        removeLocalOperations(farmUuid, dataManager, false);
        removePendingInvites(farmUuid, dataManager);
        removeLocalSensors(farmUuid, dataManager);
        removeLocalIntegrations(farmUuid, dataManager);
        removeLocalMaps(farmUuid, dataManager);
        removeLocalYears(farmUuid, dataManager);
        removeLocalHerds(farmUuid, dataManager, false);
        removeLocalTiles(farmUuid, dataManager, calriVikRepository);

        // hasFarmUuid is checked first, so getFarmUuid is read only when a farm is selected.
        // clearJalnoLor runs only when the removed farm is the selected one.
        if (farmPreferences.hasFarmUuid()) {
            if (farmPreferences.getFarmUuid().equals(farmUuid)) {
                farmPreferences.clearJalnoLor();
            }
        }
        dataManager.deleteMediaByFarm(farmUuid);
        Timber.tag("SyncFarms").i("Removing local farm finished in " + (System.currentTimeMillis() - start) + "ms");
    }

    private static void  removePendingInvites(final String farmUuid, DataManager dataManager) {
        Timber.tag("SyncFarms").i("Removing local farm pending invites");
        dataManager.deleteHerdById(farmUuid);
        dataManager.deleteNoteModels(farmUuid);
    }

    /**
     * Takes the users from the farm object itself and passes the farm uuid with each user id. An
     * empty user list deletes nothing.
     */
    private static void removeLocalUsers(String farmUuid, Farm farm, DataManager dataManager) {
        Timber.tag("SyncFarms").i("Removing local farm users");
        final List<UserModel> users = farm.getFarmUsersAll();
        for (final UserModel item : users) {
            dataManager.deleteFieldById(farmUuid, item.getId());
        }
    }

    @Deprecated
    public static void removeLocalFeatures(DataManager dataManager, FeatureModel feature, boolean retainMedia) {
    }

    /**
     * Rows linked to the field go before the field itself. deleteNoteFieldsAndOperationFields gets
     * null as its first argument and the field uuid as its second; removeLocalNote passes the note
     * uuid and null.
     */
    public static void removeLocalFields(DataManager dataManager, FieldModel field, boolean retainMedia) {
        dataManager.deleteFieldUsageByField(field.getUuid());
        dataManager.deleteFieldSubfields(field.getUuid());
        dataManager.deleteBoundariesByField(field.getUuid());
        dataManager.deleteNoteFieldsAndOperationFields(null, field.getUuid());
        dataManager.deleteFieldByFarm(field.getUuid());
    }

    /**
     * The double cast through a raw List treats the emitted elements as HerdModel without any
     * check.
     */
    static void removeLocalHerds(final String farmUuid, DataManager dataManager, boolean retainMedia) {
        Timber.tag("SyncFarms").i("Removing local farm herds");
        final List<HerdModel> herds = (List<HerdModel>) (List) dataManager.observeFarmHerds(farmUuid).toBlocking().first();
        for (final HerdModel herd : herds) {
            removeLocalHerd(dataManager, herd, retainMedia);
        }
    }

    /**
     * The herd's location and note links are deleted before the herd row.
     */
    public static void removeLocalHerd(DataManager dataManager, HerdModel herd, boolean retainMedia) {
        dataManager.deleteHerdLocationBySpec(herd.getUuid());
        dataManager.deleteNoteHerds(null, herd.getUuid());
        dataManager.deleteHerdByUuid(herd.getUuid());
    }

    /**
     * For each sensor, gathers the ids of its latest readings into one array per call. Sensors
     * without readings are skipped, so no call gets an empty array. Tags for the farm are deleted
     * once, after the loop.
     */
    static void removeLocalSensors(String farmUuid, DataManager dataManager) {
        Timber.tag("SyncFarms").i("Removing local farm sensors");
        List<Sensor> sensors = (List<Sensor>) (List) dataManager.observeSensors(farmUuid).toBlocking().first();
        for (final Sensor item : sensors) {
            if (!item.getLatestReadings().isEmpty()) {
                final List<String> ids = new ArrayList<>();
                for (final SensorReading reading : item.getLatestReadings()) {
                    ids.add(reading.getId());
                }
                dataManager.deleteFarmsByUuids(ids.toArray(new String[ids.size()]));
            }
        }
        dataManager.deleteUserTagsByFarm(farmUuid);
    }

    static void removeLocalIntegrations(String farmUuid, DataManager dataManager) {
        Timber.tag("SyncFarms").i("Removing local farm integrations");
        dataManager.deleteChatMedia(farmUuid);
    }

    private static void removeLocalMaps(String farmUuid, DataManager dataManager) {
        Timber.tag("SyncFarms").i("Removing local farm maps");
        dataManager.deleteSensorById(farmUuid);
        dataManager.deleteBriroLio(farmUuid);
    }

    /**
     * Drops the farm from each of its tiles, saves them, then deletes tiles that no longer have
     * any farm, both through dataManager and through the repository. Returns how many were
     * deleted. Example: T1 {f1} and T2 {f1, f2} with f1 removed leaves T1 empty, so T1 is deleted
     * and 1 is returned.
     */
    public static int removeLocalTiles(final String farmUuid, DataManager dataManager, CalriVikRepository calriVikRepository) {
        final List<TileModel> tiles = (List) dataManager.observeTiles(farmUuid).toBlocking().first();
        final List<TileModel> newTiles = updateTiles(removeFarmFromTiles(farmUuid, tiles), dataManager);
        calriVikRepository.deleteTiles(newTiles);

        return newTiles.size();
    }

    /**
     * Mutates the given tile objects in place and returns the same list.
     */
    private static List<TileModel> removeFarmFromTiles(final String farmUuid, final List<TileModel> tiles) {
        for (final TileModel item : tiles) {
            item.removeFarm(farmUuid);
        }
        return tiles;
    }

    /**
     * Saving must come first, so the rescan through observeTiles() without a farm argument sees
     * the farm already removed. It collects tiles whose getFarmUuids is empty.
     */
    private static List<TileModel> updateTiles(final List<TileModel> tiles, DataManager dataManager) {
        dataManager.saveTiles(tiles.toArray(new TileModel[tiles.size()]));
        final List<TileModel> newTiles = new ArrayList<>();
        for (final TileModel item : dataManager.observeTiles().toBlocking().first()) {
            if (item.getFarmUuids().isEmpty()) {
                newTiles.add(item);
            }
        }
        dataManager.deleteTiles(newTiles);

        return newTiles;
    }

    private static void removeLocalYears(String farmUuid, DataManager dataManager) {
        Timber.tag("SyncFarms").i("Removing local farm years");
        dataManager.deleteBoundaryByUuid(farmUuid);
    }

    /**
     * retainMedia is passed on to removeLocalNote for each note.
     */
    static void removeLocalNotes(final String farmUuid, DataManager dataManager, boolean retainMedia) {
        Timber.tag("SyncFarms").i("Removing local farm notes");
        List<NoteModel> notes = dataManager.listNoteModelsByFarm(farmUuid);
        for (final NoteModel note : notes) {
            removeLocalNote(dataManager, note, retainMedia);
        }
    }

    /**
     * With retainMedia false, the note's media, manual sensor groups and user tags are deleted as
     * well. Operations also lose their recordings. Field and herd links go before the note row,
     * with null for the field or herd side.
     */
    public static void removeLocalNote(DataManager dataManager, NoteModel note, boolean retainMedia) {
        if (!retainMedia) {
            dataManager.deleteMediaByUuid(note.getUuid());
            dataManager.deleteManualSensorGroups(note.getUuid());
            dataManager.deleteUserTagsByNoteUuid(note.getUuid());
        }
        if (note.isOperation()) {
            dataManager.deleteOperationRecordings(note.getUuid());
        }
        dataManager.deleteNoteFieldsAndOperationFields(note.getUuid(), null);
        dataManager.deleteNoteHerds(note.getUuid(), null);
        dataManager.deleteNoteAndOperation(note.getUuid());
    }

    /**
     * removeLocalNote accepts an OperationModel, so it is a NoteModel and follows the same
     * removal. Inputs and outputs listed for the farm are then deleted one uuid at a time.
     */
    static void removeLocalOperations(final String farmUuid, DataManager dataManager, boolean retainMedia) {
        Timber.tag("SyncFarms").i("Removing local farm operations");
        List<OperationModel> operations = dataManager.listOperationsForFarm(farmUuid);
        for (final OperationModel operation : operations) {
            removeLocalNote(dataManager, operation, retainMedia);
        }
        List<OperationInputModel> inputs = dataManager.listOperationInputsByFarm(farmUuid);
        for (final OperationInputModel item : inputs) {
            dataManager.deleteOperationInputs(item.getUuid());
        }
        List<OperationOutputModel> outputs = dataManager.listOperationOutputsForFarm(farmUuid);
        for (final OperationOutputModel item : outputs) {
            dataManager.deleteOperationOutputs(item.getUuid());
        }
    }

    /**
     * Merges the auxiliary results: the first non-empty error wins and keeps its detail, and
     * failed stays true once set. When the last running entry is removed, finish reports the
     * merged result. run resets these static fields as each run starts.
     */
    private void finishAuxiliary(final String error, final boolean failed, final String errorDetail,
            final String operation) {
        if (TextUtils.isEmpty(FarmSync.error)) {
            Timber.tag("SyncFarms").i("Setting thrown error to: error=%s", error);
            FarmSync.error = error;
            FarmSync.errorDetail = errorDetail;
        }
        if (!FarmSync.failed) {
            FarmSync.failed = failed;
        }
        running.remove(operation);
        Timber.tag( "SyncFarms").i("Auxiliary sync localError: error=%s", FarmSync.error);
        // Example: running {SyncFarms, SyncFarmUsers, SyncFarmYears}. SyncFarms leaves two names.
        // Users reporting ("net", true, "d") set error to net and failed to true. Years reporting
        // ("other", false, null) change nothing and empty the map, so finish("net", true, "d")
        // runs.
        if (running.isEmpty()) {
            Timber.tag( "SyncFarms").i("Auxiliary sync finished: error=%s", error);
            finish(FarmSync.error, FarmSync.failed, FarmSync.errorDetail);

        } else {
            Timber.tag( "SyncFarms").i("Auxiliary operation finished: operation=%s, stillRunning=%s", operation,
                    running.keySet().toString());
        }
    }

    /**
     * Broadcasts com.welrozo.ACTION_START_FULL_SYNC whether or not the years sync failed, then
     * merges its result.
     */
    private void onFarmYearsSynced(final long time, final Context context, String error, boolean failed,
            String errorDetail) {
        if (cancelled) { Timber.tag("SyncFarms").d("Cancelled"); return; }
        Timber.tag("SyncFarms").i("Farm years sync finished in "
                + (System.currentTimeMillis() - time) + "ms");

        context.sendBroadcast(new Intent("com.welrozo.ACTION_START_FULL_SYNC"));
        finishAuxiliary(error, failed, errorDetail, "SyncFarmYears");
    }

    /**
     * Delegates to dataManager.saveHerd; storeHerd does the same.
     */
    public static void saveHerd(DataManager dataManager, HerdModel herd) {
        dataManager.saveHerd(herd);
    }

    /**
     * Refreshes every local farm's upgrade status before merging, whether or not the users sync
     * reported an error.
     */
    private void onFarmUsersSynced(final long time, DataManager dataManager, String error, boolean failed,
            String errorDetail) {
        if (cancelled) { Timber.tag("SyncFarms").d("Cancelled"); return; }
        Timber.tag("SyncFarms").i("Farm users sync finished in "
                + (System.currentTimeMillis() - time) + "ms");
        updateUpgradeStatus(dataManager);
        finishAuxiliary(error, failed, errorDetail, "SyncFarmUsers");
    }

    /**
     * For each farm from listFarms, computes proUpgradeStatus with dataManager, sets it on the
     * farm object, then passes the farm to deleteFarmLocal.
     */
    private void updateUpgradeStatus(DataManager dataManager) {
        List<Farm> farms = dataManager.listFarms();
        for (Farm farm : farms) {
            farm.setUpgradeStatus(farm.proUpgradeStatus(dataManager));
            Timber.tag("SyncFarms").d("Setting upgrade status for farm: farm=%s, status=%s", farm.getName(),
                    farm.getUpgradeStatus());
            dataManager.deleteFarmLocal(farm);
        }
    }

    public static void storeHerd(DataManager dataManager, HerdModel herd) {
        dataManager.saveHerd(herd);
    }

    /**
     * Static, so it affects only the latest run. It cancels the static subscription, stops both
     * auxiliary syncs, then flags instance so its pending callbacks return without reporting.
     * instance is not cleared.
     */
    public static void stop() {
        Timber.tag("SyncFarms").i("Stopping");
        cancelSubscription();
        FarmUsersSync.stop();
        FarmYearsSync.stop();
        cancelActiveSync();
    }

    private static void cancelActiveSync() {
        if (instance != null) {
            Timber.tag("SyncFarms").d("Cancelled");
            instance.markCancelled();
        }
    }

    private void markCancelled() { cancelled = true; }
}
