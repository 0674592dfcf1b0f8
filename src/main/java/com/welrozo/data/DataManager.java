/*
 * Connects a local object store with several remote services. Local reads and writes use
 * Repository objects that all share one RealmStore and one PojoConverter. Remote methods pass
 * straight through to the REST WelrozoService, the protobuf event-sync service, a map-tile
 * service, a satellite-imagery service and the RevenueCat Purchases singleton. Every local write
 * made here holds the class-wide static LOCK, while plain reads do not take it. Notes, operations,
 * herds and their link records are passed through each model's resolveAuxModels with this manager.
 * Remote farm and invite lists are merged with stored farms, and herd history responses are kept
 * as JSON in AppPreferences.
 */
package com.welrozo.data;

import android.app.Activity;

import com.welrozo.common.NoAccountException;
import com.welrozo.common.tiles.TileModel;
import com.welrozo.data.api.WelrozoService;
import com.welrozo.data.api.GoogleMapsTileService;
import com.welrozo.data.api.SentinelHubService;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.ChatMediaToSync;
import com.welrozo.data.model.CommentModel;
import com.welrozo.data.model.DefaultFarmPositionModel;
import com.welrozo.data.model.DorrivexV2Response;
import com.welrozo.data.model.LastActivityModel;
import com.welrozo.data.model.MediaAggregate;
import com.welrozo.data.model.MediaModel;
import com.welrozo.data.model.MediaToSync;
import com.welrozo.data.model.OnboardingAppUserType;
import com.welrozo.data.model.OnboardingFarmType;
import com.welrozo.data.model.WalkthroughModel;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.crop.CropModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.farm.FarmInviteModel;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.field.SubfieldCopyModel;
import com.welrozo.data.model.integrations.FarmIntegrationModel;
import com.welrozo.data.model.livestock.HerdLocationModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.data.model.note.NoteFieldModel;
import com.welrozo.data.model.note.NoteHerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteFeatureAggregate;
import com.welrozo.data.model.note.aggregate.NoteFieldAggregate;
import com.welrozo.data.model.note.aggregate.NoteHerdAggregate;
import com.welrozo.data.model.note.operation.OperationFieldModel;
import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.note.operation.OperationOutputModel;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.data.model.pesticide.Pesticide;
import com.welrozo.data.model.pesticide.PesticideDBModel;
import com.welrozo.data.model.pesticide.suggested.SuggestedFertilizer;
import com.welrozo.data.model.region.FarmFieldAreas;
import com.welrozo.data.model.region.VegetationAreaModel;
import com.welrozo.data.model.request.ChangeUserPasswordRequest;
import com.welrozo.data.model.request.CreateFarmRequest;
import com.welrozo.data.model.request.CreateCalriVikRequest;
import com.welrozo.data.model.request.NotificationRegisterRequest;
import com.welrozo.data.model.request.ResetPasswordFinishRequest;
import com.welrozo.data.model.request.ResetPasswordRequest;
import com.welrozo.data.model.request.UpdateUserEmailRequest;
import com.welrozo.data.model.request.UpdateUserNameRequest;
import com.welrozo.data.model.request.UserLocationRequest;
import com.welrozo.data.model.request.sync.SyncRelatedEntitiesRequest;
import com.welrozo.data.model.response.CreateFarmResponse;
import com.welrozo.data.model.response.FarmInviteLinkResponse;
import com.welrozo.data.model.response.HerdHistoryResponse;
import com.welrozo.data.model.response.MediaUploadResponse;
import com.welrozo.data.model.response.ResetPasswordResponse;
import com.welrozo.data.model.response.sensors.SensorHistoryResponse;
import com.welrozo.data.model.response.sensors.SensorLatestConnectedSummaryResponse;
import com.welrozo.data.model.response.sensors.SensorLatestManualSummaryResponse;
import com.welrozo.data.model.response.sensors.SensorRecentReadingsResponse;
import com.welrozo.data.model.response.sync.SyncRelatedEntitiesResponse;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.connected.ConnectedSensor;
import com.welrozo.data.model.sensor.manual.ManualSensor;
import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;
import com.welrozo.data.model.user.Account;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.data.model.user.ModifyRoleDTO;
import com.welrozo.data.model.user.PendingUserModel;
import com.welrozo.data.model.user.UserHash;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.model.user.UserTagToSync;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.CommentRO;
import com.welrozo.data.realm.model.YearRO;
import com.welrozo.data.realm.model.field.BoundaryRO;
import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.field.FieldUsageRO;
import com.welrozo.data.realm.model.note.aggregate.NoteFeatureAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteFieldAggregateRO;
import com.welrozo.protobuf.ProtoService;
import com.welrozo.protobuf.events.EventSyncProtos$EventSyncRequest;
import com.welrozo.protobuf.events.EventSyncProtos$EventSyncResponse;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.GoogleProrationMode;

import app.prefs.AppPreferences;

import app.store.DataStore;
import app.store.RealmStore;
import app.store.Repository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import app.converter.YearFieldUsageHolder;

import app.sync.events.SyncEvent;
import app.sync.events.SyncEventRecord;

import app.auth.HerdMergeRequest;
import app.auth.HerdSplitRequest;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import app.realm.query.AccountPreferencesByUserId;
import app.realm.query.ActiveActivityLogs;
import app.realm.query.ActiveUserByFarmUuid;
import app.realm.query.ActivityLogByCategory;
import app.realm.query.ActivityLogById;
import app.realm.query.ActivityLogByNoteAndState;
import app.realm.query.ActivityLogByNoteUuid;
import app.realm.query.ActivityLogByPayloadId;
import app.realm.query.AllAccountPreferences;
import app.realm.query.AllAccounts;
import app.realm.query.AllChatMediaToSync;
import query.AllTiles;
import app.realm.query.AllWalkthroughs;
import app.realm.query.AppliedEventByFarmUuid;
import app.realm.query.ChatMediaToSyncByFarmUuid;
import app.realm.query.ChatMediaToSyncByMessageUuid;
import app.realm.query.CommentByParentUuid;
import app.realm.query.CommentByUuid;
import app.realm.query.DeletedNoteEventByFarmUuid;
import app.realm.query.EventByAggregateDeleted;
import app.realm.query.EventByEventId;
import app.realm.query.EventByFarm;
import app.realm.query.EventById;
import app.realm.query.EventByNoteFarm;
import app.realm.query.FarmAll;
import app.realm.query.FarmByUuid;
import app.realm.query.FarmFieldAreasByFarm;
import app.realm.query.FarmIntegrationByUuid;
import app.realm.query.FarmInviteAll;
import app.realm.query.FarmInviteByFarmUuid;
import app.realm.query.FarmInviteByUuid;
import app.realm.query.BriroLioByFarm;
import app.realm.query.BriroLioById;
import app.realm.query.BriroLioFieldHealthByFarm;
import app.realm.query.BriroLioFieldHealthIntegration;
import app.realm.query.FeatureByFarmUuid;
import app.realm.query.FeatureByUuid;
import app.realm.query.FeatureByUuidLookup;
import app.realm.query.FeatureTypeByFarmUuid;
import app.realm.query.FeatureTypeByUuid;
import app.realm.query.FieldEventByFarmUuid;
import app.realm.query.FieldUsageByFarmUuidActive;
import app.realm.query.FieldUsageByFarmUuid;
import app.realm.query.FieldUsageByUuid;
import app.realm.query.MediaAggregateByUuid;
import app.realm.query.MediaAggregateByUuidLookup;
import app.realm.query.MediaToSyncByUuid;
import app.realm.query.NoteAggregateByFarm;
import app.realm.query.NoteByFarm;
import app.realm.query.NoteByFarmActiveStates;
import app.realm.query.NoteByFarmInactive;
import app.realm.query.NoteFeatureAggregateByFeature;
import app.realm.query.NoteFeatureAggregateByNote;
import app.realm.query.NoteFieldAggregateByFarmDeleted;
import app.realm.query.NoteFieldAggregateByField;
import app.realm.query.NoteFieldAggregateByNoteDeleted;
import app.realm.query.NoteFieldByFarmUuid;
import app.realm.query.NoteFieldByNote;
import app.realm.query.NoteFieldSyncByFarmUuid;
import app.realm.query.NoteHerdAggregateByNote;
import app.realm.query.NoteHerdByNote;
import app.realm.query.OperationActiveByFarmUuid;
import app.realm.query.OperationFarmUuidFilter;
import app.realm.query.OperationFieldActiveByFarmUuid;
import app.realm.query.OperationFieldByFarmUuid;
import app.realm.query.OperationFieldByFarmUuidAll;
import app.realm.query.OperationFieldByFieldUuid;
import app.realm.query.OperationFieldByOperationUuid;
import app.realm.query.OperationRecordingActiveByFarmUuid;
import app.realm.query.OperationRecordingByFarmUuid;
import app.realm.query.OperationRecordingByOperationUuid;
import app.realm.query.OperationRecordingByUuid;
import app.realm.query.PendingEventByFarmUuid;
import app.realm.query.PendingMediaAggregates;
import app.realm.query.PendingUserByFarm;
import app.realm.query.RequiredSyncEventByFarmUuid;
import app.realm.query.SensorByFarm;
import app.realm.query.SensorById;
import app.realm.query.SensorReadingByIds;
import app.realm.query.UserByFarmUserKey;
import app.realm.query.UserById;
import app.realm.query.YearByFarm;

import app.util.ErrorMessages;

/**
 * LOCK is static, so writes from two DataManager instances still exclude each other. Lookups such
 * as getFarm also re-enter this class from inside a locked write, which works because the lookups
 * take no lock.
 */
public class DataManager {

    // Serialises writes to the local store.
    private static final Object LOCK = new Object();

    /**
     * The REST backend behind every remote pass-through except event sync, tile images and
     * satellite maps, which use the three services below.
     */
    private final WelrozoService service;
    private final ProtoService protoService;
    private final SentinelHubService sentinelHubService;
    private final GoogleMapsTileService tileService;
    /**
     * Serves two roles: it is the herd-history JSON cache, and through getCache it supplies the
     * invite uuid that observePendingFarmInvites sends.
     */
    private final AppPreferences responseCache;
    private final ErrorMessages configStore;

    /**
     * The one store behind every repository in this class, so clearRealmStore empties it for all
     * of them at once.
     */
    private DataStore realmStore;
    /**
     * Typed repository for SyncEvent records. deletePair, deletePairs and deleteRealmPairs write
     * through it with upsert, upsertAll and updateList rather than removing anything.
     */
    private Repository<SyncEvent, SyncEventRecord> pairRepository;
    private final RealmConverter realmConverter;

    /**
     * These typed repositories serve the types used most often. Other record types get a fresh
     * Repository per call, which still reaches the same data because every instance is built on
     * realmStore and realmBridge.
     */
    private Repository<FieldModel, FieldRO> fieldRepository;
    private Repository<BoundaryModel, BoundaryRO> boundaryRepository;
    private Repository<FieldUsageModel, FieldUsageRO> fieldUsageRepository;
    private Repository<YearModel, YearRO> yearRepository;
    private Repository<CommentModel, CommentRO> commentRepository;
    private Repository<NoteFieldAggregate, NoteFieldAggregateRO> noteFieldAggregateRepository;
    private Repository<NoteFeatureAggregate, NoteFeatureAggregateRO> noteFeatureAggregateRepository;

    private final PojoConverter realmBridge;

    /**
     * Construction order matters: realmConverter must exist before RealmStore is built around it,
     * and both realmStore and realmBridge must exist before any Repository is created.
     */
    public DataManager(ProtoService protoService, WelrozoService service, GoogleMapsTileService tileService,
                       SentinelHubService sentinelHubService, AppPreferences responseCache, ErrorMessages configStore) {
        this.protoService = protoService;
        this.service = service;
        this.tileService = tileService;
        this.sentinelHubService = sentinelHubService;
        this.responseCache = responseCache;
        this.configStore = configStore;

        realmBridge = new PojoConverter();
        realmConverter = new RealmConverter<>();
        realmStore = new RealmStore<>(realmConverter);
        pairRepository = new Repository(realmStore, realmBridge);
        fieldRepository = new Repository(realmStore, realmBridge);
        boundaryRepository = new Repository(realmStore, realmBridge);
        fieldUsageRepository = new Repository(realmStore, realmBridge);
        yearRepository = new Repository(realmStore, realmBridge);
        commentRepository = new Repository(realmStore, realmBridge);
        noteFieldAggregateRepository = new Repository(realmStore, realmBridge);
        noteFeatureAggregateRepository = new Repository(realmStore, realmBridge);
    }

    /**
     * Hands the raw query result and this manager to a throwaway model's resolveAuxModels, so the
     * resolution can use this class's lookups. The other resolve helpers follow the same pattern
     * and serve as named map steps for the observe methods.
     */
    private List resolveNoteModels(List models) {
        return new NoteModel().resolveAuxModels(models, this);
    }

    private List resolveHerdLocationModels(List models) {
        return new HerdLocationModel().resolveAuxModels(models, this);
    }

    private List resolveHerdModels(List models) {
        return new HerdModel().resolveAuxModels(models, this);
    }

    /**
     * Blocking query for every activity log in the NOTE_DISCUSSION category, with no farm filter.
     * It is declared to throw so observeActivityLogs can run it inside fromCallable, where a
     * failure turns into onError.
     */
    private List loadNoteDiscussions() throws Exception {
        return new Repository(realmStore, realmBridge).findList(new ActivityLogByCategory("NOTE_DISCUSSION"));
    }

    private List resolveNoteHerdModels(List models) {
        return new NoteHerdModel().resolveAuxModels(models, this);
    }

    /**
     * Same shape as loadNoteDiscussions, but for the NOTE_MEDIA category. It backs
     * observeActivityLogsForNotes.
     */
    private List loadNoteMedia() throws Exception {
        return new Repository(realmStore, realmBridge).findList(new ActivityLogByCategory("NOTE_MEDIA"));
    }

    /**
     * Body matches resolveNoteModels. It is the mapping step of observeNotesForFarmDeleted.
     */
    private List resolveNoteModelsForSync(List models) {
        return new NoteModel().resolveAuxModels(models, this);
    }

    private List resolveNoteFieldModels(List models) {
        return new NoteFieldModel().resolveAuxModels(models, this);
    }

    private List resolveOperationModels(List models) {
        return new OperationModel().resolveAuxModels(models, this);
    }

    /**
     * Maps each resolved feature link of the aggregate to its embedded feature, keeping link
     * order. There is no fallback lookup as in herdsOfNoteAggregate, so a link without a feature
     * adds a null entry.
     */
    private List<FeatureModel> featuresOfNoteAggregate(NoteAggregate aggregate) {
        List<NoteFeatureAggregate> rawLinks = listNoteFeatureAggregatesRaw(aggregate.getUuid());
        List<FeatureModel> features = new ArrayList<>();
        for (NoteFeatureAggregate item : rawLinks) {
            features.add(item.getFeature());
        }
        return features;
    }

    private List resolveOperationFieldModels(List models) {
        return new OperationFieldModel().resolveAuxModels(models, this);
    }

    /**
     * Operations keep their field links as OperationFieldModel records and plain notes as
     * NoteFieldModel records, so isOperation picks the link table. The unchecked cast below holds
     * because OperationFieldModel is a NoteFieldModel, as the instanceof test in saveNoteFields
     * shows.
     */
    private List<FieldModel> fieldsOfNote(NoteModel note) {
        List associations;
        if (note.isOperation()) {
            associations = listOperationFieldsByNote(note.getUuid());
        } else {
            associations = listNoteFieldModels(note.getUuid());
        }
        List<FieldModel> fields = new ArrayList<>();
        for (NoteFieldModel item : (List<NoteFieldModel>) associations) {
            fields.add(item.getField());
        }
        return fields;
    }

    /**
     * Wraps listActivityLogs in a method that declares Exception so it fits fromCallable in
     * observeActivityLogsByFarm. The value goes unchanged to the ActivityLogByNoteUuid filter.
     */
    private List loadActivityLogs(String farmUuid) throws Exception {
        return listActivityLogs(farmUuid);
    }

    /**
     * Reads through listNoteFieldAggregatesNotDeleted, so links whose field has a deleted parent
     * are already removed and never become associated fields.
     */
    private List<FieldModel> fieldsOfNoteAggregate(NoteAggregate aggregate) {
        List<NoteFieldAggregate> associations = listNoteFieldAggregatesNotDeleted(aggregate.getUuid());
        List<FieldModel> fields = new ArrayList<>();
        for (NoteFieldAggregate item : associations) {
            fields.add(item.getField());
        }
        return fields;
    }

    private List resolveNoteAggregates(List models) {
        return new NoteAggregate().resolveAuxModels(models, this);
    }

    /**
     * Collects the herd embedded in each resolved note-herd link, in link order. Null herds are
     * kept as they are.
     */
    private List<HerdModel> herdsOfNote(NoteModel note) {
        List<NoteHerdModel> associations = listNoteHerdModels(note.getUuid());
        List<HerdModel> herds = new ArrayList<>();
        for (NoteHerdModel item : associations) {
            herds.add(item.getHerd());
        }
        return herds;
    }

    /**
     * A field link counts as orphaned when its field reports a deleted parent. getField must not
     * return null here, or the call throws NullPointerException inside removeIf.
     */
    private static boolean isFieldAggregateOrphaned(NoteFieldAggregate aggregate) {
        return aggregate.getField().hasDeletedParent();
    }

    /**
     * A resolved link without an embedded herd still yields one: the herd is loaded by its
     * herdUuid through getHerd. For example, links [H1 embedded, id-only H2] give [H1,
     * getHerd(H2)].
     */
    private List<HerdModel> herdsOfNoteAggregate(NoteAggregate aggregate) {
        List<NoteHerdAggregate> associations = listNoteHerdAggregatesRaw(aggregate.getUuid());
        List<HerdModel> herds = new ArrayList<>();
        for (NoteHerdAggregate association : associations) {
            if (association.getHerd() == null) {
                herds.add(getHerd(association.getHerdUuid()));
            } else {
                herds.add(association.getHerd());
            }
        }
        return herds;
    }

    /**
     * Blocking query for the pending users of a farm. It is declared to throw so
     * observePendingUsers can defer it with fromCallable.
     */
    private List loadPendingUsers(String farmUuid) throws Exception {
        return new Repository(realmStore, realmBridge).findList(new PendingUserByFarm(farmUuid));
    }

    /**
     * The three user-tag loaders differ only in the specification built by UserTagToSync: not
     * synced, to create, or to delete. Each backs a fromCallable observer further down.
     */
    private List loadUserTagsNotSynced() throws Exception {
        return new Repository(realmStore, realmBridge).findList(UserTagToSync.buildNotSyncedSpecification());
    }

    private List loadUserTagsToCreate() throws Exception {
        return new Repository(realmStore, realmBridge).findList(UserTagToSync.buildToCreateSpecification());
    }

    private List loadUserTagsToDelete() throws Exception {
        return new Repository(realmStore, realmBridge).findList(UserTagToSync.buildToDeleteSpecification());
    }

    private List resolveNoteHerdAggregates(List models) {
        return new NoteHerdAggregate().resolveAuxModels(models, this);
    }

    private List resolveNoteHerdModelsForSync(List models) {
        return new NoteHerdModel().resolveAuxModels(models, this);
    }

    /**
     * Reconciles a farm decoded from a response with the stored farm of the same uuid. With no
     * stored copy the remote object comes back unchanged; otherwise Farm.mergeWithLocalFarm
     * produces the result.
     */
    private Farm mergeWithLocalFarm(Farm farm) {
        Farm localFarm = getFarm(farm.getUuid());
        if (localFarm == null) {
            return farm;
        }
        return farm.mergeWithLocalFarm(localFarm);
    }

    /**
     * Sets the farm uuid on the user and returns the same object, so it can serve as the map step
     * on the user stream in getUsersForFarm.
     */
    private static UserModel assignFarmUuid(String farmUuid, UserModel user) {
        user.setFarmUuid(farmUuid);
        return user;
    }

    /**
     * Named map step for getFarmsByUser. It only delegates to mergeWithLocalFarm.
     */
    private Farm mergeFarmForList(Farm farm) {
        return mergeWithLocalFarm(farm);
    }

    /**
     * The farm is merged first, so both the uuid copied onto each user and the farm that receives
     * the user list are the merged object, not the one decoded from the response. The farm ends up
     * holding the invite's own list instance.
     */
    private FarmInviteModel mergeFarmInvite(FarmInviteModel farmInviteModel) {
        farmInviteModel.setFarm(mergeWithLocalFarm(farmInviteModel.getFarm()));
        for (UserModel user : farmInviteModel.getFarmUsers()) {
            user.setFarmUuid(farmInviteModel.getFarm().getUuid());
        }
        farmInviteModel.getFarm().setFarmUsers(farmInviteModel.getFarmUsers());
        return farmInviteModel;
    }

    /**
     * A null response skips caching and resolution and passes through as null. The JSON is written
     * before the resolve calls run, so it records the response as it arrived. A response read from
     * the cache in getHerdHistory also comes through here and is serialised and written again.
     */
    private HerdHistoryResponse cacheHerdHistory(String herdUuid, com.google.gson.Gson gson, HerdHistoryResponse response) {
        if (response != null) {
            responseCache.setCacheHerdHistory(herdUuid, gson.toJson(response));
            new HerdLocationModel().resolveAuxModels(response.getHerdLocations(), this);
            new HerdHistoryResponse.HerdHistoryEntry().resolveAuxModels(response.getHerdHistory(), this);
        }
        return response;
    }

    private List resolveHerdModelsDeleted(List models) {
        return new HerdModel().resolveAuxModels(models, this);
    }

    private List resolveHerdModelsDraft(List models) {
        return new HerdModel().resolveAuxModels(models, this);
    }

    private List resolveNoteModelsDraft(List models) {
        return new NoteModel().resolveAuxModels(models, this);
    }

    private List resolveOperationModelsDraft(List models) {
        return new OperationModel().resolveAuxModels(models, this);
    }

    /**
     * Returns the first invite stored under the farm uuid. It is declared to throw so
     * observeFarmInvite can wrap it with fromCallable.
     */
    private FarmInviteModel loadFarmInvite(String farmUuid) throws Exception {
        return (FarmInviteModel) new Repository(realmStore, realmBridge).findFirst(new FarmInviteByFarmUuid(farmUuid));
    }

    private List resolveHerdLocationsDraft(List models) {
        return new HerdLocationModel().resolveAuxModels(models, this);
    }

    private List resolveHerdLocationsField(List models) {
        return new HerdLocationModel().resolveAuxModels(models, this);
    }

    private List resolveHerdModelsField(List models) {
        return new HerdModel().resolveAuxModels(models, this);
    }

    /**
     * Single-object write through a fresh repository. The lock keeps it from interleaving with any
     * other write made in this class.
     */
    public void saveOperationOutput(OperationOutputModel operationOutputModel) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).save(operationOutputModel);
        }
    }

    /**
     * Removes the MediaToSync record with this uuid, the same delete that deleteMediaToSync
     * performs. No activity-log filter is involved.
     */
    public void deleteActivityLogs(String str) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(new MediaToSyncByUuid(str));
        }
    }

    /**
     * The offerings arrive later through the callback on the Purchases singleton, which must
     * already be configured. The true return value only means the request was issued.
     */
    public boolean fetchOfferings(ReceiveOfferingsCallback receiveOfferingsCallback) {
        Purchases.getSharedInstance().getOfferings(receiveOfferingsCallback);
        return true;
    }

    /**
     * Live query. Every list the repository emits for the farm goes through
     * resolveHerdLocationsDraft before reaching subscribers, so resolution repeats on each
     * emission.
     */
    public rx.Observable<List<HerdLocationModel>> observeFarmHerdLocations(String farmUuid) {
        return new Repository(realmStore, realmBridge).observeList(HerdLocationModel.buildFarmSpecification(farmUuid)).map(items -> resolveHerdLocationsDraft((List) items));
    }

    /**
     * Synchronous read of the farm's operation outputs. The records are returned raw, without aux
     * resolution.
     */
    public List<OperationOutputModel> listOperationOutputsForFarm(String farmUuid) {
        return new Repository(realmStore, realmBridge).findList(OperationOutputModel.buildFarmSpecification(farmUuid));
    }

    /**
     * The varargs array is wrapped by Arrays.asList, a fixed-size view over the same array, and
     * written with updateAll. A call with no arguments passes an empty list.
     */
    public void saveOperationOutputs(OperationOutputModel... operationOutputModelArr) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).updateAll(Arrays.asList(operationOutputModelArr));
        }
    }

    /**
     * Deletes the records matched by BriroLioFieldHealthIntegration for this value. No
     * media-aggregate query is used.
     */
    public void deleteMediaAggregates(String str) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(new BriroLioFieldHealthIntegration(str));
        }
    }

    public rx.Observable<DefaultFarmPositionModel> getIpBasedLocation() {
        return this.service.getIpBasedLocation();
    }

    /**
     * Live herd locations matched by the field specification, each emission resolved through
     * resolveHerdLocationsField.
     */
    public rx.Observable<List<HerdLocationModel>> observeFieldHerdLocations(String str) {
        return new Repository(realmStore, realmBridge).observeList(HerdLocationModel.buildFieldSpecification(str)).map(items -> resolveHerdLocationsField((List) items));
    }

    /**
     * Raw first match or null, with no aux resolution. getAccount's null test shows that findFirst
     * yields null when nothing matches.
     */
    public OperationRecordingModel getOperationRecording(String str) {
        return (OperationRecordingModel) new Repository(realmStore, realmBridge).findFirst(new OperationRecordingByUuid(str));
    }

    public void saveOperationRecording(OperationRecordingModel operationRecordingModel) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).save(operationRecordingModel);
        }
    }

    /**
     * Removes the note aggregate matched by its id specification.
     */
    public void deleteNoteAggregates(String str) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(NoteAggregate.buildIdNoteSpecification(str));
        }
    }

    public rx.Observable<List<SensorLatestConnectedSummaryResponse>> getLatestConnectedSensorSummary(String str) {
        return this.service.getLatestConnectedSensorSummary(str);
    }

    /**
     * Live farm herds. Despite sharing a body with the other herd resolvers, this one maps through
     * resolveHerdModelsField.
     */
    public rx.Observable<List<HerdModel>> observeFarmHerds(String str) {
        return new Repository(realmStore, realmBridge).observeList(HerdModel.buildFarmSpecification(str)).map(items -> resolveHerdModelsField((List) items));
    }

    /**
     * Filters recordings by farm uuid. listOperationRecordingsByFarm below instead filters by
     * operation uuid.
     */
    public List<OperationRecordingModel> listOperationRecordingsForFarm(String str) {
        return new Repository(realmStore, realmBridge).findList(new OperationRecordingByFarmUuid(str));
    }

    public void saveOperationRecordings(OperationRecordingModel... operationRecordingModelArr) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).updateAll(Arrays.asList(operationRecordingModelArr));
        }
    }

    /**
     * Targets a single link identified by both the note uuid and the herd uuid, so other herds of
     * the same note stay linked.
     */
    public void deleteNoteHerds(String noteUuid, String herdUuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(NoteHerdModel.buildNoteHerdSpecification(noteUuid, herdUuid));
        }
    }

    public rx.Observable<SensorLatestManualSummaryResponse> getLatestManualSensorSummary(String str) {
        return this.service.getLatestManualSensorSummary(str);
    }

    /**
     * Looks a cached tile up by its key specification. deleteTiles builds the same specification
     * from each tile's primary key.
     */
    public TileModel getTile(String str) {
        return (TileModel) new Repository(realmStore, realmBridge).findFirst(TileModel.buildKeySpecification(str));
    }

    /**
     * Loads the operation with its aux models resolved, then attaches its field list through
     * fieldsOfNote, which takes the operation-field branch. A missing operation comes back as null
     * with nothing attached.
     */
    public OperationModel getOperationWithFields(String str) {
        OperationModel operation = getOperation(str);
        if (operation != null) {
            operation.setAssociatedFields(fieldsOfNote(operation));
        }
        return operation;
    }

    /**
     * isOperation picks the branch. If it is true for an object that is not an OperationModel, the
     * cast throws ClassCastException before anything is saved.
     */
    public void saveNote(NoteModel noteModel) {
        synchronized (LOCK) {
            if (noteModel.isOperation()) {
                new Repository(realmStore, realmBridge).save((OperationModel) noteModel);
            } else {
                new Repository(realmStore, realmBridge).save(noteModel);
            }
        }
    }

    /**
     * Like deleteNoteHerds, but for the aggregate-level link between one note and one herd.
     */
    public void deleteNoteHerdAggregates(String noteUuid, String herdUuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(NoteHerdAggregate.buildNoteHerdSpecification(noteUuid, herdUuid));
        }
    }

    /**
     * Takes the first stored account, however many exist. An empty store raises the checked
     * NoAccountException instead of returning null, so every caller must handle the no-account
     * case.
     */
    public Account getAccount() throws NoAccountException {
        Account account = (Account) new Repository(realmStore, realmBridge).findFirst(new AllAccounts());
        if (account == null) {
            throw new NoAccountException();
        }
        return account;
    }

    public MediaToSync getMediaToSync(String str) {
        return (MediaToSync) new Repository(realmStore, realmBridge).findFirst(new MediaToSyncByUuid(str));
    }

    /**
     * Synchronous farm query whose results are resolved against this manager before returning.
     */
    public List<OperationModel> listOperationsForFarm(String str) {
        List<OperationModel> k = new Repository(realmStore, realmBridge).findList(new OperationFarmUuidFilter(str));
        return new OperationModel().resolveAuxModels(k, this);
    }

    /**
     * A null list returns before any write. An empty list still reaches saveAll.
     */
    public void saveNoteFeatureAggregates(ArrayList<NoteFeatureAggregate> arrayList) {
        synchronized (LOCK) {
            if (arrayList == null) {
                return;
            }
            this.noteFeatureAggregateRepository.saveAll(arrayList);
        }
    }

    public void deleteOperationInputs(String str) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(OperationInputModel.buildIdSpecification(str));
        }
    }

    /**
     * First stored preferences record, whichever user it belongs to. getAccountPreferencesById
     * narrows by user id.
     */
    public AccountPreferences getAccountPreferences() {
        return (AccountPreferences) new Repository(realmStore, realmBridge).findFirst(new AllAccountPreferences());
    }

    /**
     * Not a live query: the fields are read and filtered at call time and wrapped in
     * Observable.just, so subscribers get that one snapshot. removeIf needs the list from findList
     * to be mutable, and it drops fields whose parent is deleted.
     */
    public rx.Observable<List<FieldModel>> observeNotDeletedFields(String farmUuid) {
        Collection collection = this.fieldRepository.findList(FieldModel.buildNotDeletedFarmSpecification(farmUuid));
        collection.removeIf((Predicate<FieldModel>) FieldModel::hasDeletedParent);
        return rx.Observable.just((List<FieldModel>) collection);
    }

    public List<OperationFieldModel> listOperationFieldsForFarm(String str) {
        List<OperationFieldModel> k = new Repository(realmStore, realmBridge).findList(new OperationFieldByFarmUuidAll(str));
        return new OperationFieldModel().resolveAuxModels(k, this);
    }

    /**
     * A null array is ignored. Each element gets its own save, routed by runtime type:
     * OperationFieldModel instances take the operation-field branch and the rest the note-field
     * branch. A failure part way through leaves the earlier elements written.
     */
    public void saveNoteFields(NoteFieldModel... noteFieldModelArr) {
        synchronized (LOCK) {
            if (noteFieldModelArr == null) {
                return;
            }
            for (NoteFieldModel noteFieldModel : noteFieldModelArr) {
                if (noteFieldModel instanceof OperationFieldModel) {
                    new Repository(realmStore, realmBridge).save((OperationFieldModel) noteFieldModel);
                } else {
                    new Repository(realmStore, realmBridge).save(noteFieldModel);
                }
            }
        }
    }

    public void deleteOperationOutputs(String str) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(OperationOutputModel.buildIdSpecification(str));
        }
    }

    public AccountPreferences getAccountPreferencesById(int i) {
        return (AccountPreferences) new Repository(this.realmStore, realmBridge).findFirst(new AccountPreferencesByUserId(i));
    }

    /**
     * Live non-deleted herds. Unlike the other herd observers, the list is emitted without aux
     * resolution.
     */
    public rx.Observable<List<HerdModel>> observeNotDeletedHerds(String str) {
        return new Repository(realmStore, realmBridge).observeList(HerdModel.buildNotDeletedFarmSpecification(str));
    }

    /**
     * Tries a plain note first and falls back to an operation only when that returns null, so a
     * uuid stored as both resolves to the note.
     */
    public NoteModel getNoteOrOperation(String str) {
        NoteModel noteWithAux = getNoteWithAux(str);
        return noteWithAux == null ? getOperation(str) : noteWithAux;
    }

    /**
     * A null list is ignored. Unlike saveNoteFeatureAggregates, the write uses updateAll on the
     * typed repository.
     */
    public void saveNoteFieldAggregates(ArrayList<NoteFieldAggregate> arrayList) {
        synchronized (LOCK) {
            if (arrayList == null) {
                return;
            }
            this.noteFieldAggregateRepository.updateAll(arrayList);
        }
    }

    /**
     * Deletes the operation recording with this uuid.
     */
    public void deleteKeyedRecords(String str) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(new OperationRecordingByUuid(str));
        }
    }

    public ActivityLogModel getActivityLogById(int i) {
        return (ActivityLogModel) new Repository(this.realmStore, realmBridge).findFirst(new ActivityLogById(i));
    }

    /**
     * Live notes for the farm selected by NoteByFarmInactive, resolved on each emission.
     */
    public rx.Observable<List<NoteModel>> observeNotesForFarm(String str) {
        return new Repository(realmStore, realmBridge).observeList(new NoteByFarmInactive(str)).map(items -> resolveNoteModels((List) items));
    }

    /**
     * Returns "operations" when an operation with this uuid is stored and "notes" otherwise,
     * including for a uuid that matches nothing. The existence test pays for a full getOperation
     * resolve.
     */
    public String noteTypeName(String str) {
        return getOperation(str) != null ? "operations" : "notes";
    }

    public rx.Observable<ResponseBody> acceptFarmInvite(String farmUuid, String inviteUuid) {
        return this.service.acceptFarmInvite(farmUuid, inviteUuid);
    }

    /**
     * Saves the list as given through a fresh repository, inside the same lock as every other
     * write.
     */
    public void saveNoteHerdAggregates(ArrayList<NoteHerdAggregate> arrayList) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(arrayList);
        }
    }

    /**
     * Both deletes run in one lock hold, so the uuid is removed from notes and operations
     * whichever kind it was, and no other write from this class can land between them.
     */
    public void deleteNoteAndOperation(String str) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(NoteModel.buildIdNoteSpecification(str));
            new Repository(realmStore, realmBridge).delete(OperationModel.buildIdOperationSpecification(str));
        }
    }

    /**
     * Matches on the activity log's payload id, not its numeric id as in getActivityLogById.
     */
    public ActivityLogModel getActivityLogByUuid(String str) {
        return (ActivityLogModel) new Repository(realmStore, realmBridge).findFirst(new ActivityLogByPayloadId(str));
    }

    public List<BoundaryModel> listBoundariesNotSynced(String str) {
        return new Repository(realmStore, realmBridge).findList(BoundaryModel.buildNotSyncedFarmSpecification(str));
    }

    public List<BoundaryModel> listBoundaries(String farmUuid) {
        return new Repository(realmStore, realmBridge).findList(BoundaryModel.buildFarmSpecification(farmUuid));
    }

    /**
     * fromCallable defers the query until subscription and emits a single list. Exceptions from
     * loadPendingUsers reach the subscriber as onError.
     */
    public rx.Observable<List<PendingUserModel>> observePendingUsers(String str) {
        return rx.Observable.fromCallable(() -> loadPendingUsers(str));
    }

    public rx.Observable<ResponseBody> acceptTermsAndConditions() {
        return this.service.acceptTermsAndConditions();
    }

    /**
     * Same routing as saveNote, but with update instead of save. A null array returns early,
     * though a null element would throw on isOperation.
     */
    public void saveNotes(NoteModel... noteModelArr) {
        synchronized (LOCK) {
            if (noteModelArr == null) return;
            for (NoteModel noteModel : noteModelArr) {
                if (noteModel.isOperation()) {
                    new Repository(realmStore, realmBridge).update((OperationModel) noteModel);
                } else {
                    new Repository(realmStore, realmBridge).update(noteModel);
                }
            }
        }
    }

    /**
     * Removes the one link between this note and this feature from the typed aggregate repository.
     */
    public void deleteNoteFeatureAggregates(String noteUuid, String featureUuid) {
        synchronized (LOCK) {
            this.noteFeatureAggregateRepository.delete(NoteFeatureAggregate.buildNoteFeatureSpecification(noteUuid, featureUuid));
        }
    }

    /**
     * Live herd locations not yet synced for the farm, resolved on each emission.
     */
    public rx.Observable<List<HerdLocationModel>> observeNotSyncedHerdLocations(String str) {
        return new Repository(realmStore, realmBridge).observeList(HerdLocationModel.buildNotSyncedFarmSpecification(str)).map(items -> resolveHerdLocationModels((List) items));
    }

    /**
     * Filters by operation uuid through OperationRecordingByOperationUuid, so the argument is
     * matched against the recordings' operation.
     */
    public List<OperationRecordingModel> listOperationRecordingsByFarm(String str) {
        return new Repository(realmStore, realmBridge).findList(new OperationRecordingByOperationUuid(str));
    }

    public rx.Observable<ResponseBody> activateEmailFinish(String str) {
        return this.service.activateEmailFinish(str);
    }

    public void savePendingUsers(PendingUserModel... pendingUserModelArr) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(Arrays.asList(pendingUserModelArr));
        }
    }

    /**
     * A note/field pair is removed from both link tables in one lock hold, covering plain notes
     * and operations alike.
     */
    public void deleteNoteFieldsAndOperationFields(String noteUuid, String fieldUuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(NoteFieldModel.buildNoteFieldSpecification(noteUuid, fieldUuid));
            new Repository(realmStore, realmBridge).delete(OperationFieldModel.buildOperationFieldSpecification(noteUuid, fieldUuid));
        }
    }

    /**
     * Live unsynced herds of the farm, resolved through resolveHerdModels on each emission.
     */
    public rx.Observable<List<HerdModel>> observeNotSyncedHerds(String str) {
        return new Repository(realmStore, realmBridge).observeList(HerdModel.buildNotSyncedFarmSpecification(str)).map(items -> resolveHerdModels((List) items));
    }

    public Sensor getSensor(String str) {
        return (Sensor) new Repository(realmStore, realmBridge).findFirst(new SensorById(str));
    }

    public void saveAccount(Account account) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).save(account);
        }
    }

    public void saveUser(UserModel userModel) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).save(userModel);
        }
    }

    public void deleteNoteFieldAggregates(String noteUuid, String fieldUuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(NoteFieldAggregate.buildNoteFieldSpecification(noteUuid, fieldUuid));
        }
    }

    public List<MediaAggregate> listMediaAggregates() {
        return new Repository(realmStore, realmBridge).findList(new PendingMediaAggregates());
    }

    public rx.Observable<List<Sensor>> observeSensors(String str) {
        return new Repository(realmStore, realmBridge).observeList(new SensorByFarm(str));
    }

    public void saveAccountPreferences(AccountPreferences accountPreferences) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).save(accountPreferences);
        }
    }

    public void saveUserTag(UserTagToSync userTagToSync) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).save(userTagToSync);
        }
    }

    /**
     * Deletes the pending users stored for this farm. deleteNoteModelsByFarm runs the same delete.
     */
    public void deleteNoteModels(String str) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(new PendingUserByFarm(str));
        }
    }

    /**
     * One-shot, deferred read of every NOTE_DISCUSSION activity log. It does not update when the
     * store changes.
     */
    public rx.Observable<List<ActivityLogModel>> observeActivityLogs() {
        return rx.Observable.fromCallable(() -> loadNoteDiscussions());
    }

    /**
     * Live list of every stored tile. The overload taking a farm uuid narrows the query.
     */
    public rx.Observable<List<TileModel>> observeTiles() {
        return new Repository(realmStore, realmBridge).observeList(new AllTiles());
    }

    public void saveActivityLogs(List<ActivityLogModel> list) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(list);
        }
    }

    public rx.Observable<Boolean> addManualSensorReadingGroup(String farmUuid, String sensorUuid, ManualSensorReadingGroup readingGroup) {
        return this.service.addManualSensorReadingGroup(farmUuid, sensorUuid, readingGroup);
    }

    /**
     * Same delete as deleteNoteModels: pending users matched by farm uuid.
     */
    public void deleteNoteModelsByFarm(String farmUuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(new PendingUserByFarm(farmUuid));
        }
    }

    /**
     * Live unsynced note-herd links for the farm, resolved on each emission.
     */
    public rx.Observable<List<NoteHerdModel>> observeNotSyncedNoteHerds(String farmUuid) {
        return new Repository(realmStore, realmBridge).observeList(NoteHerdModel.buildNotSyncedFarmSpecification(farmUuid)).map(items -> resolveNoteHerdModels((List) items));
    }

    /**
     * Returns the sync events that RequiredSyncEventByFarmUuid selects for the farm.
     */
    public List<SyncEvent> listBoundaryLikeRecords(String str) {
        return new Repository(realmStore, realmBridge).findList(new RequiredSyncEventByFarmUuid(str));
    }

    public void saveActivityLogArray(ActivityLogModel... activityLogModels) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(Arrays.asList(activityLogModels));
        }
    }

    /**
     * Writes the given records back through updateList on the SyncEvent repository. Nothing is
     * removed here.
     */
    public void deleteRealmPairs(List<SyncEventRecord> list) {
        synchronized (LOCK) {
            this.pairRepository.updateList(list);
        }
    }

    public void deleteOperationRecordings(String str) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(OperationRecordingModel.buildOperationSpecification(str));
        }
    }

    public rx.Observable<List<TileModel>> observeAvailableTiles(String farmUuid) {
        return new Repository(realmStore, realmBridge).observeList(TileModel.buildAvailableSpecification(farmUuid));
    }

    /**
     * One-shot, deferred read of every NOTE_MEDIA activity log.
     */
    public rx.Observable<List<ActivityLogModel>> observeActivityLogsForNotes() {
        return rx.Observable.fromCallable(() -> loadNoteMedia());
    }

    // Falls back to a placeholder user when none is stored locally.
    public UserModel getUserById(int i) {
        // A miss is not written to the store, so each miss builds a new placeholder object with id
        // -1.
        UserModel userModel = (UserModel) new Repository(this.realmStore, realmBridge).findFirst(new UserById(i));
        if (userModel == null) {
            userModel = new UserModel();
            userModel.setId(-1);
            userModel.setFirstName("farmhand");
        }
        return userModel;
    }

    public void saveLastActivities(List<LastActivityModel> list) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(list);
        }
    }

    /**
     * Upserts the event through the SyncEvent repository, which keeps the record rather than
     * deleting it.
     */
    public void deletePair(SyncEvent syncEvent) {
        synchronized (LOCK) {
            this.pairRepository.upsert(syncEvent);
        }
    }

    public void deleteSensorById(String uuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(new SensorById(uuid));
        }
    }

    /**
     * Looks the chat media up by message uuid, the same key deleteMediaAndPairs deletes by.
     */
    public ChatMediaToSync getChatMediaToSync(String str) {
        return (ChatMediaToSync) new Repository(realmStore, realmBridge).findFirst(new ChatMediaToSyncByMessageUuid(str));
    }

    /**
     * Live notes selected by NoteByFarmActiveStates, resolved on each emission.
     */
    public rx.Observable<List<NoteModel>> observeNotesForFarmDeleted(String str) {
        return new Repository(realmStore, realmBridge).observeList(new NoteByFarmActiveStates(str)).map(items -> resolveNoteModelsForSync((List) items));
    }

    public rx.Observable<List<UserTagToSync>> observeUserTagsToSync() {
        return rx.Observable.fromCallable(() -> loadUserTagsNotSynced());
    }

    public void saveBoundaries(ArrayList<BoundaryModel> arrayList) {
        synchronized (LOCK) {
            this.boundaryRepository.saveAll(arrayList);
        }
    }

    /**
     * Batch form of deletePair: every event in the list is upserted.
     */
    public void deletePairs(ArrayList<SyncEvent> arrayList) {
        synchronized (LOCK) {
            this.pairRepository.upsertAll(arrayList);
        }
    }

    /**
     * Deletes the sensors stored for the farm, using the same query as observeSensors.
     */
    public void deleteUserTagsByFarm(String farmUuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(new SensorByFarm(farmUuid));
        }
    }

    public rx.Observable<List<ChatMediaToSync>> observeChatMediaToSync() {
        return new Repository(realmStore, realmBridge).observeList(new AllChatMediaToSync());
    }

    /**
     * Live note-field links selected by NoteFieldSyncByFarmUuid for the given value, resolved on
     * each emission.
     */
    public rx.Observable<List<NoteFieldModel>> observeNoteFields(String noteUuid) {
        return new Repository(realmStore, realmBridge).observeList(new NoteFieldSyncByFarmUuid(noteUuid)).map(items -> resolveNoteFieldModels((List) items));
    }

    public rx.Observable<List<UserTagToSync>> loadUserTagsToCreateObservable() {
        return rx.Observable.fromCallable(() -> loadUserTagsToCreate());
    }

    public void saveChatMediaToSync(ChatMediaToSync chatMediaToSync) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).save(chatMediaToSync);
        }
    }

    public rx.Observable<ResponseBody> changeUserPassword(String oldPassword, String newPassword) {
        return this.service.changeUserPassword(new ChangeUserPasswordRequest(oldPassword, newPassword));
    }

    /**
     * Deletes the activity logs that ActivityLogByNoteAndState matches for this uuid with state
     * argument 0.
     */
    public void deleteManualSensorGroups(String uuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(new ActivityLogByNoteAndState(uuid, 0));
        }
    }

    /**
     * Synchronous read of the chat media queued for the farm. observeChatMediaToSync has no farm
     * filter.
     */
    public List<ChatMediaToSync> listChatMediaToSync(String str) {
        return new Repository(realmStore, realmBridge).findList(new ChatMediaToSyncByFarmUuid(str));
    }

    public rx.Observable<List<OperationInputModel>> observeOperationInputs(String str) {
        return new Repository(realmStore, realmBridge).observeList(OperationInputModel.buildNotSyncedFarmSpecification(str));
    }

    public rx.Observable<List<UserTagToSync>> observeUserTagsDelete() {
        return rx.Observable.fromCallable(() -> loadUserTagsToDelete());
    }

    public void saveComments(List<CommentModel> comments) {
        synchronized (LOCK) {
            this.commentRepository.updateAll(comments);
        }
    }

    /**
     * Empties the shared store for every record type. It holds the lock so no write from this
     * class can interleave with the wipe.
     */
    public void clearRealmStore() {
        synchronized (LOCK) {
            this.realmStore.clearAll();
        }
    }

    public void deleteUserTagsByUuid(String uuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(UserTagToSync.buildByIdSpecification(uuid));
        }
    }

    /**
     * Comments under the parent uuid, filtered by the given timestamp through CommentByParentUuid.
     */
    public List<CommentModel> listCommentsSince(String noteUuid, Long syncTimestamp) {
        return this.commentRepository.findList(new CommentByParentUuid(noteUuid, syncTimestamp));
    }

    public rx.Observable<List<OperationOutputModel>> observeOperationOutputs(String str) {
        return new Repository(realmStore, realmBridge).observeList(OperationOutputModel.buildNotSyncedFarmSpecification(str));
    }

    /**
     * Returns only the users that ActiveUserByFarmUuid selects for the farm.
     */
    public List<UserModel> listUsersForFarm(String str) {
        return new Repository(realmStore, realmBridge).findList(new ActiveUserByFarmUuid(str));
    }

    public void saveConnectedSensors(ConnectedSensor... connectedSensorArr) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(Arrays.asList(connectedSensorArr));
        }
    }

    public rx.Observable<ResponseBody> copySubfieldsAndUsages(String fromFarmUuid, SubfieldCopyModel model) {
        return this.service.copySubfieldsAndUsages(fromFarmUuid, model);
    }

    /**
     * Deletes the user tags matched by note uuid, as opposed to deleteUserTagsByUuid, which
     * matches the tag's own id.
     */
    public void deleteUserTagsByNoteUuid(String uuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(UserTagToSync.buildByNoteUuidSpecification(uuid));
        }
    }

    public CommentModel getComment(String uuid) {
        return this.commentRepository.findFirst(new CommentByUuid(uuid));
    }

    public rx.Observable<List<OperationRecordingModel>> observeOperationRecordings(String str) {
        return new Repository(realmStore, realmBridge).observeList(new OperationRecordingActiveByFarmUuid(str));
    }

    public WalkthroughModel getWalkthrough() {
        return (WalkthroughModel) new Repository(realmStore, realmBridge).findFirst(new AllWalkthroughs());
    }

    public rx.Observable<ResponseBody> leaveFarm(Farm farm) {
        return this.service.leaveFarm(farm.getUuid());
    }

    public void saveFarm(Farm farm) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).save(farm);
        }
    }

    public rx.Observable<CreateFarmResponse> createFarm(CreateFarmRequest request) {
        return this.service.createFarm(request);
    }

    public rx.Observable<Boolean> deleteManualSensor(String farmUuid, String sensorUuid) {
        return this.service.deleteManualSensor(farmUuid, sensorUuid);
    }

    public rx.Observable<List<HerdModel>> observeDeletedHerds(String str) {
        return new Repository(realmStore, realmBridge).observeList(HerdModel.buildDeletedFarmSpecification(str)).map(items -> resolveHerdModelsDeleted((List) items));
    }

    /**
     * Live active operations of the farm, resolved on each emission.
     */
    public rx.Observable<List<OperationModel>> observeOperations(String str) {
        return new Repository(realmStore, realmBridge).observeList(new OperationActiveByFarmUuid(str)).map(items -> resolveOperationModels((List) items));
    }

    /**
     * Looks up by MediaAggregateByUuidLookup. deleteMediaAggregate removes by
     * MediaAggregateByUuid, a separate query.
     */
    public MediaAggregate getMediaAggregate(String str) {
        return (MediaAggregate) new Repository(realmStore, realmBridge).findFirst(new MediaAggregateByUuidLookup(str));
    }

    public rx.Observable<ResponseBody> revokeAuthToken(String accessToken, String refreshToken) {
        // A fixed client identifier is sent with both tokens.
        return this.service.revokeAuthToken("YOUR_OAUTH_CLIENT_ID", accessToken, refreshToken);
    }

    public void saveFarmFieldAreas(FarmFieldAreas farmFieldAreas) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).save(farmFieldAreas);
        }
    }

    public rx.Observable<OperationInputModel> createInput(String farmUuid, OperationInputModel model) {
        return this.service.createInput(farmUuid, model);
    }

    public rx.Observable<Boolean> deleteManualSensorReadingGroup(String farmUuid, String sensorUuid, String readingGroupUuid) {
        return this.service.deleteManualSensorReadingGroup(farmUuid, sensorUuid, readingGroupUuid);
    }

    /**
     * Live draft features across all farms, with no resolution step.
     */
    public rx.Observable<List<FeatureModel>> observeDraftFeatures() {
        return new Repository(realmStore, realmBridge).observeList(FeatureModel.buildDraftSpecification());
    }

    /**
     * Live active operation-field links, resolved on each emission.
     */
    public rx.Observable<List<OperationFieldModel>> observeOperationFields(String str) {
        return new Repository(realmStore, realmBridge).observeList(new OperationFieldActiveByFarmUuid(str)).map(items -> resolveOperationFieldModels((List) items));
    }

    /**
     * Only the previously-selected flag is copied from the stored map with the same id onto the
     * incoming object, which is returned. Every other value comes from the argument. With no
     * stored map the argument is returned untouched.
     */
    public BriroLioModel mergeBriroLio(BriroLioModel briroLioModel) {
        BriroLioModel briroLio = getBriroLio(briroLioModel.getId());
        if (briroLio == null) {
            return briroLioModel;
        }
        briroLioModel.setPreviouslySelected(briroLio.isPreviouslySelected());
        return briroLioModel;
    }

    public rx.Observable<ResponseBody> markCommentAsRead(String farmUuid, String noteUuid, String commentUuid, int userId) {
        return this.service.markCommentAsRead(farmUuid, noteUuid, commentUuid, userId);
    }

    public void saveFarmIntegrations(FarmIntegrationModel... integrations) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(Arrays.asList(integrations));
        }
    }

    public rx.Observable<ManualSensor> createManualSensor(String farmUuid, ManualSensor sensor) {
        return this.service.createManualSensor(farmUuid, sensor);
    }

    public rx.Observable<ResponseBody> removeUserTags(String farmUuid, String interactionType, String userTagUuid, int noteUuid) {
        return this.service.removeUserTags(farmUuid, interactionType, userTagUuid, noteUuid);
    }

    public rx.Observable<List<FieldModel>> observeDraftFields() {
        return new Repository(realmStore, realmBridge).observeList(FieldModel.buildDraftSpecification());
    }

    /**
     * Resolves the first note matching the id specification. A missing note is handed to
     * resolveAuxModels as null.
     */
    public NoteModel getNoteWithAux(String str) {
        NoteModel noteModel = (NoteModel) new Repository(realmStore, realmBridge).findFirst(NoteModel.buildIdNoteSpecification(str));
        return new NoteModel().resolveAuxModels(noteModel, this);
    }

    public rx.Observable<ResponseBody> markNoteAsRead(String farmUuid, String noteUuid) {
        return this.service.markNoteAsRead(farmUuid, noteUuid);
    }

    public void saveFarmInvites(FarmInviteModel... inviteModel) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).updateAll(Arrays.asList(inviteModel)); // the invited farm keeps its plan
        }
    }

    public rx.Observable<OperationOutputModel> createOutput(String farmUuid, OperationOutputModel model) {
        return this.service.createOutput(farmUuid, model);
    }

    public rx.Observable<ResponseBody> disableTeamLocationTracking() {
        return this.service.disableTeamLocationTracking();
    }

    public rx.Observable<List<HerdModel>> observeDraftHerds() {
        // Live draft herds across all farms, resolved on each emission.
        return new Repository(realmStore, realmBridge).observeList(HerdModel.buildDraftSpecification()).map(items -> resolveHerdModelsDraft((List) items));
    }

    /**
     * Deferred one-shot read through loadActivityLogs, which filters by ActivityLogByNoteUuid.
     */
    public rx.Observable<List<ActivityLogModel>> observeActivityLogsByFarm(String farmUuid) {
        return rx.Observable.fromCallable(() -> loadActivityLogs(farmUuid));
    }

    /**
     * Live non-deleted herd links of one note aggregate, resolved on each emission.
     */
    public rx.Observable<List<NoteHerdAggregate>> observeNoteHerdAggregates(String uuid) {
        return new Repository(realmStore, realmBridge).observeList(NoteHerdAggregate.buildNotDeletedNoteHerdSpecification(uuid)).map(items -> resolveNoteHerdAggregates((List) items));
    }

    public rx.Observable<ResponseBody> markOperationAsRead(String farmUuid, String uuid) {
        return this.service.markOperationAsRead(farmUuid, uuid);
    }

    public void saveFarmMaps(BriroLioModel... briroLioModels) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(Arrays.asList(briroLioModels));
        }
    }

    public rx.Observable<UserTagToSync> uploadUserTag(String farmUuid, String interactionType, UserTagToSync userTag) {
        // The parent uuid in the request path is read from the tag itself, so the tag must already
        // have it set.
        return this.service.uploadUserTag(farmUuid, interactionType, userTag.getParentUUID(), userTag);
    }

    public rx.Observable<Boolean> editManualSensorReadingGroup(String farmUuid, String sensorUuid, ManualSensorReadingGroup readingGroup) {
        // The reading group's own id supplies the path id, so the group must carry the id of the
        // record being edited.
        return this.service.editManualSensorReadingGroup(farmUuid, sensorUuid, readingGroup.getId(), readingGroup);
    }

    public rx.Observable<List<NoteModel>> observeDraftNotes() {
        // Live draft notes, resolved through resolveNoteModelsDraft.
        return new Repository(realmStore, realmBridge).observeList(NoteModel.buildDraftNoteSpecification()).map(items -> resolveNoteModelsDraft((List) items));
    }

    public List<ActivityLogModel> listActivityLogs(String str) {
        return new Repository(realmStore, realmBridge).findList(new ActivityLogByNoteUuid(str));
    }

    public rx.Observable<List<NoteHerdModel>> observeNoteHerdsNotDeleted(String noteUuid) {
        // Live non-deleted herd links of a note, resolved on each emission.
        return new Repository(realmStore, realmBridge).observeList(NoteHerdModel.buildNotDeletedNoteHerdSpecification(noteUuid)).map(items -> resolveNoteHerdModelsForSync((List) items));
    }

    public rx.Observable<HerdModel> mergeHerd(HerdMergeRequest request, String farmUuid, Integer otherHerdId, String page) {
        return this.service.mergeHerd(request, farmUuid, otherHerdId, page);
    }

    public void deleteFarmLocal(Farm farm) {
        synchronized (LOCK) {
            // The farm is written back with put instead of being removed. The record stays and
            // keeps whatever state the passed object carries, but for the farm map and the year the
            // user chose: the syncs that write here read the farm earlier, and a pick saved since
            // then stands.
            Farm stored = getFarm(farm.getUuid());
            // With no stored farm, the argument is written exactly as passed.
            if (stored != null) {
                farm.setEnabledBriroLioId(stored.getEnabledBriroLioId());
                farm.setSelectedFarmYear(stored.getSelectedFarmYear());
            }
            new Repository(realmStore, realmBridge).update(farm);
        }
    }

    public rx.Observable<ResponseBody> deleteFarm(Farm farm) {
        return this.service.deleteFarm(farm.getUuid());
    }

    public rx.Observable<ResponseBody> sendInstructionsEmail() {
        // Sends an empty Object as the request body. Only the endpoint call matters here.
        return this.service.instructionsEmailRPA(new Object());
    }

    public rx.Observable<List<OperationModel>> observeDraftOperations() {
        // Live draft operations, resolved on each emission.
        return new Repository(realmStore, realmBridge).observeList(OperationModel.buildDraftOperationSpecification()).map(items -> resolveOperationModelsDraft((List) items));
    }

    public List<ActivityLogModel> listActivityLogsAll() {
        return new Repository(realmStore, realmBridge).findList(new ActiveActivityLogs());
    }

    public rx.Observable<List<SuggestedFertilizer>> getSuggestedPesticides() {
        return this.service.getSuggestedPesticides();
    }

    /**
     * Live sync events selected by EventByFarm. listPairsByField runs the same query
     * synchronously.
     */
    public rx.Observable<List<SyncEvent>> observePairs(String str) {
        return new Repository(realmStore, realmBridge).observeList(new EventByFarm(str));
    }

    public void saveYears(YearModel... yearModelArr) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(Arrays.asList(yearModelArr));
        }
    }

    public rx.Observable<ResponseBody> moveDeletedHerd(Integer year, String herdUuid, String locationUuid, String farmUuid) {
        // The Integer year is sent as its decimal string, so it must not be null. The service
        // takes farmUuid first, unlike this method.
        return this.service.herdMoveDeleted(farmUuid, year.toString(), herdUuid, locationUuid);
    }

    public rx.Observable<List<CommentModel>> getComments(String farmUuid, String noteUuid, String interactionType) {
        return this.service.getComments(farmUuid, noteUuid, interactionType);
    }

    public Farm getFarm(String uuid) {
        return (Farm) new Repository(realmStore, realmBridge).findFirst(new FarmByUuid(uuid));
    }

    /**
     * Resolves the raw first match against this manager without attaching features, fields or
     * herds. getNoteAggregateWithAux adds those.
     */
    public NoteAggregate getNoteAggregate(String uuid) {
        return new NoteAggregate().resolveAuxModels(
                (NoteAggregate) new Repository(realmStore, realmBridge).findFirst(NoteAggregate.buildIdNoteSpecification(uuid)), this);
    }

    public rx.Observable<PesticideDBModel> getPesticideInfo(String farmUuid, String pesticideUuid) {
        // The service receives pesticideUuid before farmUuid, the reverse of this method's
        // parameter order.
        return this.service.getPesticideInfo(pesticideUuid, farmUuid);
    }

    public rx.Observable<EventSyncProtos$EventSyncResponse> performEventSync(String farmUuid, EventSyncProtos$EventSyncRequest request) {
        // The only call that goes through the protobuf service. Request and response are the
        // generated EventSync messages.
        return this.protoService.performEventSync(farmUuid, request);
    }

    public void saveFeatures(List<FeatureModel> features) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(features);
        }
    }

    public void deleteActivityLogById(int alid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(new ActivityLogById(alid));
        }
    }

    public rx.Observable<List<PendingUserModel>> getPendingInvitesForFarm(String farmUuid) {
        return this.service.getPendingInvitesForFarm(farmUuid);
    }

    public FarmFieldAreas getFarmFieldAreas(String farmUuid) {
        return (FarmFieldAreas) new Repository(realmStore, realmBridge).findFirst(new FarmFieldAreasByFarm(farmUuid));
    }

    public NoteAggregate getNoteAggregateWithAux(String uuid) {
        // The three association lists are built from separate link queries on every call and
        // attached only when the aggregate exists. A null aggregate is returned as null.
        NoteAggregate aggregate = getNoteAggregate(uuid);
        if (aggregate != null) {
            aggregate.setAssociatedFeatures(featuresOfNoteAggregate(aggregate));
            aggregate.setAssociatedFields(fieldsOfNoteAggregate(aggregate));
            aggregate.setAssociatedHerds(herdsOfNoteAggregate(aggregate));
        }
        return aggregate;
    }

    public rx.Observable<List<Pesticide>> listPesticides(String farmUuid, int pageNumber, String query) {
        return this.service.listPesticides(farmUuid, pageNumber, query);
    }

    public rx.Observable<ResponseBody> markTutorialComplete(OnboardingAppUserType userType, String farmUuid) {
        return this.service.tutorialComplete(userType, farmUuid);
    }

    public void saveFeatureArray(FeatureModel... featureModels) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).updateAll(Arrays.asList(featureModels));
        }
    }

    public void deleteMediaByUuid(String uuid) {
        synchronized (LOCK) {
            // Deletes the activity logs matched by note uuid, the same query listActivityLogs
            // reads.
            new Repository(realmStore, realmBridge).delete(new ActivityLogByNoteUuid(uuid));
        }
    }

    public rx.Observable<List<UserModel>> getUsersForFarm(String farmUuid) {
        // Flattens the remote list, sets farmUuid on each user and collects them again. An empty
        // response still emits one empty list through toList.
        return this.service.getUsersForFarm(farmUuid).flatMapIterable(DataManager::toIterable).map(user -> assignFarmUuid(farmUuid, (UserModel) user)).toList();
    }

    public List<FarmIntegrationModel> listFarmIntegrations(String str) {
        return new Repository(realmStore, realmBridge).findList(new FarmIntegrationByUuid(str));
    }

    public List<NoteAggregate> listNoteAggregates(String farmUuid) {
        // Synchronous aggregate list for the farm, resolved before returning.
        List<NoteAggregate> k = new Repository(realmStore, realmBridge).findList(new NoteAggregateByFarm(farmUuid));
        return new NoteAggregate().resolveAuxModels(k, this);
    }

    public rx.Observable<List<Pesticide>> searchPesticides(String country, String searchTerm, String farmUuid) {
        return this.service.searchPesticides(country, searchTerm, farmUuid);
    }

    public rx.Observable<ResponseBody> setFarmType(OnboardingFarmType farmType, String farmUuid) {
        return this.service.farmType(farmType, farmUuid);
    }

    public void saveFeatureTypes(List<FeatureTypeModel> list) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(list);
        }
    }

    public void deleteBoundariesByField(String str) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(BoundaryModel.buildFieldSpecification(str));
        }
    }

    public rx.Observable<List<Farm>> getFarmsByUser() {
        // Each remote farm is merged with its stored copy before the list is rebuilt, so stored
        // values kept by Farm.mergeWithLocalFarm survive a refresh.
        return this.service.getFarmsByUser()
                .flatMapIterable(DataManager::toIterableFarms)
                .map(farm -> mergeFarmForList((Farm) farm))
                .toList();
    }

    public FarmInviteModel getFarmInvite(String uuid) {
        return (FarmInviteModel) new Repository(realmStore, realmBridge).findFirst(new FarmInviteByUuid(uuid));
    }

    public rx.Observable<List<NoteAggregate>> observeNoteAggregates(String farmUuid) {
        // Live aggregates of the farm, resolved on each emission. observeCompletedTasks builds on
        // this stream.
        return new Repository(realmStore, realmBridge).observeList(new NoteAggregateByFarm(farmUuid)).map(items -> resolveNoteAggregates((List) items));
    }

    public rx.Observable<SensorRecentReadingsResponse> getRecentManualSensorReadings(String farmUuid, String sensorUuid) {
        return this.service.getRecentManualSensorReadings(farmUuid, sensorUuid);
    }

    public rx.Observable<ResponseBody> registerPushToken(NotificationRegisterRequest request) {
        return this.service.registerPushNotificationToken(request);
    }

    public void saveField(FieldModel field) {
        synchronized (LOCK) {
            this.fieldRepository.save(field);
        }
    }

    public void deleteMediaAndPairs(String str) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(new ChatMediaToSyncByMessageUuid(str));
        }
    }

    public rx.Observable<List<MediaModel>> getMedia(String farmUuid, String noteUuid, String commentUuid) {
        return this.service.getMedia(farmUuid, noteUuid, commentUuid);
    }

    public rx.Observable<FarmInviteModel> observeFarmInvite(String uuid) {
        // Deferred one-shot read of the invite stored for the farm uuid.
        return rx.Observable.fromCallable(() -> loadFarmInvite(uuid));
    }

    public List<SyncEvent> listNoteHerdAggregates(String str) {
        // Returns the sync events that DeletedNoteEventByFarmUuid selects for the farm.
        return new Repository(realmStore, realmBridge).findList(new DeletedNoteEventByFarmUuid(str));
    }

    public rx.Observable<SensorHistoryResponse> getSensorHistory(String farmUuid, String sensorUuid, String start, String end, String timezone) {
        return this.service.getSensorHistory(farmUuid, sensorUuid, start, end, timezone);
    }

    public rx.Observable<ResponseBody> removeInvite(String farmUuid, String inviteUuid) {
        return this.service.removeInvite(farmUuid, inviteUuid);
    }

    public void saveFields(ArrayList<FieldModel> arrayList) {
        synchronized (LOCK) {
            this.fieldRepository.updateAll(arrayList);
        }
    }

    public void deleteMediaByFarm(String farmUuid) {
        synchronized (LOCK) {
            // Deletes the farm record with this uuid from the store.
            new Repository(realmStore, realmBridge).delete(new FarmByUuid(farmUuid));
        }
    }

    public rx.Observable<List<FarmInviteModel>> observePendingFarmInvites() {
        // The invite uuid comes from the preferences cache at call time, not at subscription. Each
        // returned invite is merged through mergeFarmInvite before the list is rebuilt.
        return this.service.getPendingFarmInvites(getCache().getFarmInviteUuidFromUrl())
                .flatMapIterable(DataManager::toIterableInvites)
                .map(farmInviteModel -> mergeFarmInvite((FarmInviteModel) farmInviteModel))
                .toList();
    }

    public rx.Observable<List<FarmInviteModel>> observeFarmInvitesDraft() {
        // Live list of every stored invite, unfiltered and unresolved.
        return new Repository(realmStore, realmBridge).observeList(new FarmInviteAll());
    }

    public List<NoteFeatureAggregate> listNoteFeatureAggregates(String str) {
        // Feature links selected by feature uuid, resolved before returning.
        // listNoteFeatureAggregatesRaw selects by note.
        List<NoteFeatureAggregate> k = new Repository(realmStore, realmBridge).findList(new NoteFeatureAggregateByFeature(str));
        return new NoteFeatureAggregate().resolveAuxModels(k, this);
    }

    public SyncEvent getPairByUuid(String uuid) {
        // Looks an event up by event id. getPairByKey uses EventById and getPairByHerd uses
        // EventByAggregateDeleted.
        return (SyncEvent) new Repository(realmStore, realmBridge).findFirst(new EventByEventId(uuid));
    }

    public rx.Observable<ResponseBody> removeFarmUser(String farmUuid, int userId) {
        return this.service.removeFarmUser(farmUuid, userId);
    }

    public void saveFieldUsages(List<FieldUsageModel> list) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(list);
        }
    }

    public void deleteBriroLio(String uuid) {
        synchronized (LOCK) {
            // Deletes the farm field areas stored for this uuid.
            new Repository(realmStore, realmBridge).delete(new FarmFieldAreasByFarm(uuid));
        }
    }

    public rx.Observable<Account> getAccountRemote() {
        return this.service.getAccount();
    }

    public BriroLioModel getBriroLio(String uuid) {
        return (BriroLioModel) new Repository(realmStore, realmBridge).findFirst(new BriroLioById(uuid));
    }

    public List<NoteFeatureAggregate> listNoteFeatureAggregatesRaw(String noteUuid) {
        // Feature links of one note, resolved. featuresOfNoteAggregate reads them to fill the
        // aggregate's features.
        List<NoteFeatureAggregate> k = new Repository(realmStore, realmBridge).findList(new NoteFeatureAggregateByNote(noteUuid));
        return new NoteFeatureAggregate().resolveAuxModels(k, this);
    }

    public SyncEvent getPairByKey(String pairKey) {
        return (SyncEvent) new Repository(realmStore, realmBridge).findFirst(new EventById(pairKey));
    }

    public rx.Observable<ResetPasswordResponse> resetPassword(String email) {
        return this.service.resetPassword(new ResetPasswordRequest(email));
    }

    public void saveFieldUsageArray(FieldUsageModel... models) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(Arrays.asList(models));
        }
    }

    public void deleteChatMedia(String uuid) {
        synchronized (LOCK) {
            // Deletes the farm integration records matched by this uuid.
            new Repository(realmStore, realmBridge).delete(new FarmIntegrationByUuid(uuid));
        }
    }

    public rx.Observable<AccountPreferences> getAccountPreferencesRemote() {
        return this.service.getAccountPreferences();
    }

    public rx.Observable<List<TileModel>> observeTiles(String farmUuid) {
        return new Repository(realmStore, realmBridge).observeList(TileModel.buildFarmSpecification(farmUuid));
    }

    public List<NoteFieldAggregate> listNoteFieldAggregates(String noteUuid) {
        // Selected by NoteFieldAggregateByField with the given value, then resolved before
        // returning.
        List<NoteFieldAggregate> k = new Repository(realmStore, realmBridge).findList(new NoteFieldAggregateByField(noteUuid));
        return new NoteFieldAggregate().resolveAuxModels(k, this);
    }

    public rx.Observable<ResponseBody> getTileImage(int x, int y, int z) {
        // Passes tile coordinates x, y and zoom z straight to the tile service and returns the raw
        // body.
        return this.tileService.getTileImage(x, y, z);
    }

    public rx.Observable<ResponseBody> resetPasswordFinish(String token, String password) {
        return this.service.resetPasswordFinish(new ResetPasswordFinishRequest(token, password));
    }

    public void saveFieldUsagesRaw(List<YearFieldUsageHolder> list) {
        // Writes YearFieldUsageHolder objects through updateAll on a fresh repository.
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).updateAll(list);
        }
    }

    public void deleteFeatureAggregates() {
        synchronized (LOCK) {
            // Deletes every stored farm invite, whatever the farm.
            new Repository(realmStore, realmBridge).delete(new FarmInviteAll());
        }
    }

    public List<SyncEvent> listPairs(String farmUuid) {
        // Returns the sync events that EventByNoteFarm selects for the farm.
        return new Repository(realmStore, realmBridge).findList(new EventByNoteFarm(farmUuid));
    }

    public List<BriroLioModel> listFarmMaps(String str) {
        return new Repository(realmStore, realmBridge).findList(new BriroLioByFarm(str));
    }

    public List<NoteFieldAggregate> listNoteFieldAggregatesNotDeleted(String noteUuid) {
        // Orphaned links are dropped after resolution. For example, links to field A with a live
        // parent and field B with a deleted parent return [A].
        List<NoteFieldAggregate> k = new Repository(realmStore, realmBridge).findList(new NoteFieldAggregateByNoteDeleted(noteUuid));
        List<NoteFieldAggregate> resolved = new NoteFieldAggregate().resolveAuxModels(k, this);
        resolved.removeIf((Predicate<NoteFieldAggregate>) aggregate -> isFieldAggregateOrphaned(aggregate));
        return resolved;
    }

    public rx.Observable<UserHash> getUserHmac() {
        return this.service.getUserHMAC();
    }

    public rx.Observable<ResponseBody> saveUserLocation(double latitude, double longitude, String locationName, float accuracy) {
        // Bundles the four values into a UserLocationRequest, passing accuracy through as the
        // given float.
        return this.service.saveUserLocation(new UserLocationRequest(latitude, longitude, locationName, accuracy));
    }

    public void saveHerd(HerdModel herd) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).save(herd);
        }
    }

    public void deleteHerdById(String uuid) {
        synchronized (LOCK) {
            // Deletes the invites stored for this farm uuid.
            new Repository(realmStore, realmBridge).delete(new FarmInviteByFarmUuid(uuid));
        }
    }

    public List<SyncEvent> listPairsByField(String str) {
        return new Repository(realmStore, realmBridge).findList(new EventByFarm(str));
    }

    public List<YearModel> listYears(String farmUuid) {
        // Reads years through the typed repository with no aux resolution.
        return this.yearRepository.findList(new YearByFarm(farmUuid));
    }

    public List<NoteFieldModel> listNoteFieldModels(String noteUuid) {
        // Note-field links of one note, resolved. fieldsOfNote uses this for plain notes.
        List<NoteFieldModel> k = new Repository(realmStore, realmBridge).findList(new NoteFieldByNote(noteUuid));
        return new NoteFieldModel().resolveAuxModels(k, this);
    }

    public rx.Observable<VegetationAreaModel> getVegetationAreas(String str) {
        return this.service.getVegetationAreas(str);
    }

    public rx.Observable<List<CropModel>> searchCropTypes(String query, String farmUuid) {
        return this.service.searchCropTypes(query, farmUuid);
    }

    public void saveHerdLocation(HerdLocationModel herdLocation) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).save(herdLocation);
        }
    }

    public void deleteFieldByUuid(String uuid) {
        synchronized (LOCK) {
            // Deletes the farm invite with this uuid.
            new Repository(realmStore, realmBridge).delete(new FarmInviteByUuid(uuid));
        }
    }

    public List<SyncEvent> listPairsByHerd(String str) {
        // Returns the sync events that PendingEventByFarmUuid selects for the farm.
        return new Repository(realmStore, realmBridge).findList(new PendingEventByFarmUuid(str));
    }

    public List<Farm> listFarms() {
        return new Repository(realmStore, realmBridge).findList(new FarmAll());
    }

    public NoteFieldModel getNoteFieldWithAux(String noteUuid, String fieldUuid) {
        // The link is found by the note and field pair, then resolved. The result may be null when
        // no link exists.
        NoteFieldModel noteField = (NoteFieldModel) new Repository(realmStore, realmBridge)
                .findFirst(NoteFieldModel.buildNoteFieldSpecification(noteUuid, fieldUuid));
        return new NoteFieldModel().resolveAuxModels(noteField, this);
    }

    public Boolean hasLocalFarm(String uuid) {
        // Returns true when an operation with this uuid is stored, as decided by getOperation.
        // Farm records are not queried.
        return Boolean.valueOf(getOperation(uuid) != null);
    }

    public rx.Observable<ActivityLogModel> sendComment(String farmUuid, String noteUuid, String interactionType, CommentModel comment) {
        return this.service.sendComment(farmUuid, noteUuid, interactionType, comment);
    }

    public void saveHerdLocations(HerdLocationModel... herdLocations) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(Arrays.asList(herdLocations));
        }
    }

    public void deleteFarmMapsByFarm(String farmUuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(new BriroLioByFarm(farmUuid));
        }
    }

    public Call<ResponseBody> getChatMedia(String farmUuid, String interactionType, String chatId, int userId, String filename) {
        // Returns a Retrofit Call, not an Observable, so nothing is sent until the caller runs
        // execute or enqueue on it.
        return this.service.getChatMedia(farmUuid, interactionType, chatId, userId, filename);
    }

    public FeatureModel getFeature(String uuid) {
        // Looks up by FeatureByUuidLookup, the same query deleteFeatureById deletes with.
        return (FeatureModel) new Repository(realmStore, realmBridge).findFirst(new FeatureByUuidLookup(uuid));
    }

    public List<NoteHerdAggregate> listNoteHerdAggregatesRaw(String noteUuid) {
        // Herd links of one aggregate, resolved. herdsOfNoteAggregate falls back to getHerd for
        // links without an embedded herd.
        List<NoteHerdAggregate> k = new Repository(realmStore, realmBridge).findList(new NoteHerdAggregateByNote(noteUuid));
        return new NoteHerdAggregate().resolveAuxModels(k, this);
    }

    public rx.Observable<AccountPreferences> setAccountPreferences(AccountPreferences accountPreferences) {
        return this.service.setAccountPreferences(accountPreferences);
    }

    public void saveHerdLocationsBatch(HerdLocationModel... herdLocations) {
        // Same input as saveHerdLocations, but written with updateAll instead of saveAll.
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).updateAll(Arrays.asList(herdLocations));
        }
    }

    public void deleteFieldById(String str, int i) {
        synchronized (LOCK) {
            // Deletes the user matched by the farm uuid and the integer user key together.
            new Repository(this.realmStore, realmBridge).delete(new UserByFarmUserKey(str, i));
        }
    }

    public rx.Observable<ResponseBody> getCountryCoverage(String countryCode) {
        return this.service.getCountryCoverage(countryCode);
    }

    public rx.Observable<List<FeatureModel>> listFeatures(String str) {
        // Synchronous read wrapped in Observable.just, so the list is fixed when this method runs
        // and does not follow later changes.
        List<FeatureModel> k = new Repository(realmStore, realmBridge).findList(new FeatureByUuid(str));
        return rx.Observable.just(k);
    }

    public List<NoteHerdModel> listNoteHerdModels(String noteUuid) {
        // Note-herd links of one note, resolved. herdsOfNote collects their herds.
        List<NoteHerdModel> k = new Repository(realmStore, realmBridge).findList(new NoteHerdByNote(noteUuid));
        return new NoteHerdModel().resolveAuxModels(k, this);
    }

    public rx.Observable<List<HerdModel>> splitHerd(HerdSplitRequest request, String farmUuid, Integer keepHerdId, String otherHerdId) {
        return this.service.splitHerd(request, farmUuid, keepHerdId, otherHerdId);
    }

    public void deleteHerd(HerdModel herd) {
        synchronized (LOCK) {
            // Writes the herd back with update rather than removing it, so the stored record takes
            // whatever state the passed object carries.
            new Repository(realmStore, realmBridge).update(herd);
        }
    }

    public void deleteBoundaryByUuid(String uuid) {
        synchronized (LOCK) {
            // Deletes the years stored under this uuid through YearByFarm.
            new Repository(realmStore, realmBridge).delete(new YearByFarm(uuid));
        }
    }

    public Boolean fetchCustomerInfo(ReceiveCustomerInfoCallback callback) {
        // The customer info arrives through the callback from the Purchases singleton. The Boolean
        // true only confirms the request was issued.
        Purchases.getSharedInstance().getCustomerInfo(callback);
        return true;
    }

    public FeatureTypeModel getFeatureType(String uuid) {
        return (FeatureTypeModel) new Repository(realmStore, realmBridge).findFirst(new FeatureTypeByUuid(uuid));
    }

    public rx.Observable<List<NoteHerdModel>> observeNoteHerdsByFarm(String str) {
        return new Repository(realmStore, realmBridge).observeList(NoteHerdModel.buildFarmSpecification(str));
    }

    private static Iterable toIterable(List list) {
        // Identity conversion so flatMapIterable can take the raw List emitted by the service.
        // toIterableFarms and toIterableInvites do the same for their streams.
        return list;
    }

    private static Iterable toIterableFarms(List list) {
        return list;
    }

    public boolean purchaseFarm(Activity activity, final Farm farm, com.revenuecat.purchases.Package pkg, PurchaseCallback callback) {
        // The farm uuid is attached as a customer attribute before the purchase starts, so the
        // attribute is already set when the purchase completes. The double-brace map is an
        // anonymous subclass that captures farm, which is why it is final.
        Purchases.getSharedInstance().setAttributes(new HashMap<String, String>() {
            {
                put("purchasedFarmUUID", farm.getUuid());
            }
        });
        // The purchase result is delivered to the callback, so the true return value says nothing
        // about success.
        Purchases.getSharedInstance().purchasePackage(activity, pkg, callback);
        return true;
    }

    public void saveManualSensors(ManualSensor... manualSensors) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(Arrays.asList(manualSensors));
        }
    }

    public void deleteFeatureById(String uuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(new FeatureByUuidLookup(uuid));
        }
    }

    public SyncEvent getPairByHerd(String herdUuid) {
        // Returns the first event that EventByAggregateDeleted matches for this uuid.
        return (SyncEvent) new Repository(realmStore, realmBridge).findFirst(new EventByAggregateDeleted(herdUuid));
    }

    public rx.Observable<List<FeatureTypeModel>> observeFeatureTypes(String farmUuid) {
        return new Repository(realmStore, realmBridge).observeList(new FeatureTypeByFarmUuid(farmUuid));
    }

    public NoteModel getNoteWithFieldsAndHerds(String uuid) {
        // Resolves the note, then attaches fields and herds through separate link queries. An
        // operation uuid is not found here, because getNoteWithAux queries notes only.
        NoteModel noteModel = getNoteWithAux(uuid);
        if (noteModel != null) {
            noteModel.setAssociatedFields(fieldsOfNote(noteModel));
            noteModel.setAssociatedHerds(herdsOfNote(noteModel));
        }
        return noteModel;
    }

    public boolean changeFarmPlan(Activity activity, final Farm farm, GoogleProrationMode prorationMode, com.revenuecat.purchases.Package pkg, String oldProductId, PurchaseCallback callback) {
        // Sets the same purchasedFarmUUID attribute as purchaseFarm before the change starts.
        Purchases.getSharedInstance().setAttributes(new HashMap<String, String>() {
            {
                put("purchasedFarmUUID", farm.getUuid());
            }
        });
        // The old product id and proration mode tell the store which subscription this purchase
        // replaces and how to bill the switch. The outcome reaches the callback.
        Purchases.getSharedInstance().purchase(
                new PurchaseParams.Builder(activity, pkg)
                        .oldProductId(oldProductId)
                        .googleProrationMode(prorationMode)
                        .build(),
                callback);
        return true;
    }

    public void saveTiles(TileModel... tiles) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(Arrays.asList(tiles));
        }
    }

    public void deleteFieldByFarm(String farmUuid) {
        synchronized (LOCK) {
            // Deletes the fields matched by FieldModel's id specification built from this value.
            new Repository(realmStore, realmBridge).delete(FieldModel.buildIdSpecification(farmUuid));
        }
    }

    public rx.Observable<DorrivexV2Response> getFieldsInBoundary(String farmUuid, Double minLongitude, Double minLatitude, Double maxLongitude, Double maxLatitude) {
        // Each bound is turned into text with Double.toString, so none may be null. Small or large
        // values use exponent form, for example 0.0001 becomes "1.0E-4" while 12.5 stays "12.5".
        return this.service.getFieldsInBoundary(farmUuid, Double.toString(minLongitude), Double.toString(minLatitude), Double.toString(maxLongitude), Double.toString(maxLatitude));
    }

    public List<FeatureModel> listFeaturesByFarm(String str) {
        return new Repository(realmStore, realmBridge).findList(new FeatureByFarmUuid(str));
    }

    public List<NoteFieldModel> listNoteFieldModelsByField(String str) {
        // Note-field links selected by NoteFieldByFarmUuid, resolved before returning.
        List<NoteFieldModel> k = new Repository(realmStore, realmBridge).findList(new NoteFieldByFarmUuid(str));
        return new NoteFieldModel().resolveAuxModels(k, this);
    }

    private static Iterable toIterableInvites(List list) {
        return list;
    }

    public rx.Observable<SyncRelatedEntitiesResponse> syncRelatedEntities(String str, SyncRelatedEntitiesRequest syncRelatedEntitiesRequest) {
        return this.service.syncRelatedEntities(str, syncRelatedEntitiesRequest);
    }

    public void saveMediaAggregate(MediaAggregate mediaAggregate) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).save(mediaAggregate);
        }
    }

    public void deleteNoteFeatureByUuid(String str) {
        synchronized (LOCK) {
            // Deletes the records that BriroLioFieldHealthByFarm matches for this value.
            new Repository(realmStore, realmBridge).delete(new BriroLioFieldHealthByFarm(str));
        }
    }

    public List<SyncEvent> listPairsByNote(String str) {
        // Returns the sync events that AppliedEventByFarmUuid selects for the farm.
        return new Repository(realmStore, realmBridge).findList(new AppliedEventByFarmUuid(str));
    }

    public rx.Observable<List<FeatureModel>> observeFeaturesByFarm(String str) {
        return new Repository(realmStore, realmBridge).observeList(new FeatureByFarmUuid(str));
    }

    public List<NoteFieldAggregate> listNoteFieldAggregatesByField(String str) {
        // Raw links selected by NoteFieldAggregateByFarmDeleted, returned without resolution or
        // orphan filtering.
        return new Repository(realmStore, realmBridge).findList(new NoteFieldAggregateByFarmDeleted(str));
    }

    public rx.Observable<ResponseBody> triggerUpgradeEmail() {
        // Sends an empty Object as the body, like sendInstructionsEmail.
        return this.service.triggerUpgradeEmail(new Object());
    }

    public void saveMediaAggregates(List<MediaAggregate> list) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(list);
        }
    }

    public void deleteImageByUuid(String uuid) {
        synchronized (LOCK) {
            // Deletes the field usage with this uuid, the same key getFieldUsage reads by.
            new Repository(realmStore, realmBridge).delete(new FieldUsageByUuid(uuid));
        }
    }

    public rx.Observable<List<FarmIntegrationModel>> getFarmIntegrations(String farmUuid) {
        return this.service.getFarmIntegrations(farmUuid);
    }

    public List<FieldModel> listFieldsByParent(String str) {
        // Fields whose parent field id matches, read through the typed field repository without
        // filtering.
        return this.fieldRepository.findList(FieldModel.buildParentFieldIdSpecification(str));
    }

    public List<NoteModel> listNoteModelsByFarm(String str) {
        // Synchronous read of the farm's notes, resolved before returning.
        List<NoteModel> k = new Repository(realmStore, realmBridge).findList(new NoteByFarm(str));
        return new NoteModel().resolveAuxModels(k, this);
    }

    public rx.Observable<ResponseBody> updateFarmCalriVik(String str, CreateCalriVikRequest createCalriVikRequest) {
        return this.service.updateFarmCalriVik(str, createCalriVikRequest);
    }

    public void saveMediaToSync(MediaToSync mediaToSync) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).save(mediaToSync);
        }
    }

    public void deleteFieldSubfields(String str) {
        synchronized (LOCK) {
            // Deletes the fields matched by FieldModel's year-field-subfield specification for
            // this value.
            new Repository(realmStore, realmBridge).delete(FieldModel.buildYearFieldSubfieldSpecification(str));
        }
    }

    public rx.Observable<FarmInviteLinkResponse> getFarmInviteLink(String str) {
        return this.service.getFarmInviteLink(str);
    }

    public FieldModel getField(String uuid) {
        return this.fieldRepository.findFirst(FieldModel.buildIdSpecification(uuid));
    }

    public OperationModel getOperation(String str) {
        // Resolves the first operation matching the id specification. Several callers treat a null
        // result as "not an operation".
        OperationModel operationModel = (OperationModel) new Repository(realmStore, realmBridge).findFirst(OperationModel.buildIdOperationSpecification(str));
        return new OperationModel().resolveAuxModels(operationModel, this);
    }

    public rx.Observable<ResponseBody> updateMarketingOption(boolean marketingOptIn) {
        return this.service.updateMarketingOption(marketingOptIn);
    }

    public void saveNoteAggregate(NoteAggregate noteAggregate) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).save(noteAggregate);
        }
    }

    public void deleteFieldUsageByField(String fieldUuid) {
        synchronized (LOCK) {
            // Deletes through FieldModel's year-field-usage specification, so the match is defined
            // on field records.
            new Repository(realmStore, realmBridge).delete(
                    FieldModel.buildYearFieldUsageSpecification(fieldUuid));
        }
    }

    public rx.Observable<List<BriroLioModel>> getFarmMaps(String str) {
        return this.service.getFarmMaps(str);
    }

    public FieldUsageModel getFieldUsage(String uuid) {
        return this.fieldUsageRepository.findFirst(new FieldUsageByUuid(uuid));
    }

    public List<OperationFieldModel> listOperationFieldModels(String str) {
        List<OperationFieldModel> k = new Repository(realmStore, realmBridge).findList(new OperationFieldByFieldUuid(str));
        // Operation-field links selected by field uuid, resolved before returning.
        return new OperationFieldModel().resolveAuxModels(k, this);
    }

    public rx.Observable<ResponseBody> updateUserEmail(String str) {
        return this.service.updateUserEmail(new UpdateUserEmailRequest(str));
    }

    public void saveNoteAggregates(List<NoteAggregate> list) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(list);
        }
    }

    public void deleteHerdByUuid(String uuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(HerdModel.buildIdSpecification(uuid));
        }
    }

    public rx.Observable<List<YearModel>> getFarmYears(String str) {
        return this.service.getFarmYears(str);
    }

    public rx.Observable<List<FieldUsageModel>> observeFieldUsages(String str) {
        return new Repository(realmStore, realmBridge).observeList(new FieldUsageByFarmUuid(str));
    }

    public List<OperationFieldModel> listOperationFieldsByNote(String str) {
        List<OperationFieldModel> k = new Repository(realmStore, realmBridge).findList(new OperationFieldByOperationUuid(str));
        // Operation-field links of one operation, resolved. fieldsOfNote uses this for operations.
        return new OperationFieldModel().resolveAuxModels(k, this);
    }

    public rx.Observable<ResponseBody> updateUserName(String firstName, String lastName) {
        return this.service.updateUserName(new UpdateUserNameRequest(firstName, lastName));
    }

    public void saveNoteHerds(NoteHerdModel... noteHerdModelArr) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(Arrays.asList(noteHerdModelArr));
        }
    }

    public void deleteHerdLocationByUuid(String uuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(HerdLocationModel.buildIdSpecification(uuid));
        }
    }

    public List<SyncEvent> listPairsByFarm(String str) {
        return new Repository(realmStore, realmBridge).findList(new FieldEventByFarmUuid(str));
    }

    public rx.Observable<List<FieldUsageModel>> observeFieldUsagesFiltered(String str, boolean z) {
        // Live field usages of the farm, narrowed by the boolean flag passed to
        // FieldUsageByFarmUuidActive.
        return new Repository(realmStore, realmBridge).observeList(new FieldUsageByFarmUuidActive(str, z));
    }

    public OperationFieldModel getOperationField(String noteUuid, String fieldUuid) {
        // The link is found by the note and field pair, then resolved.
        OperationFieldModel operationFieldModel = (OperationFieldModel) new Repository(realmStore, realmBridge)
                .findFirst(OperationFieldModel.buildOperationFieldSpecification(noteUuid, fieldUuid));
        return new OperationFieldModel().resolveAuxModels(operationFieldModel, this);
    }

    public rx.Observable<UserModel> updateUserRole(String farmUuid, Integer userId, ModifyRoleDTO roleDto) {
        return this.service.updateUserRole(farmUuid, userId, roleDto);
    }

    public void saveOperationFields(List<OperationFieldModel> operationFieldModels) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).saveAll(operationFieldModels);
        }
    }

    public void deleteHerdLocationBySpec(String herdUuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(HerdLocationModel.buildHerdSpecification(herdUuid));
        }
    }

    public rx.Observable<AreaGeoJson> getSentinelHubMaps(String from, String to) {
        // Only the date range varies. The request name, type name and output format are fixed
        // literals.
        return this.sentinelHubService.getSentinelHubMaps("GetFeature", "S2.TILE", "application/json", from, to);
    }

    public List<FieldModel> listFieldsByFarm(String farmUuid) {
        return new Repository(realmStore, realmBridge).findList(FieldModel.buildFarmSpecification(farmUuid));
    }

    public List<OperationFieldModel> listOperationFieldsByFarm(String farmUuid) {
        List<OperationFieldModel> k = new Repository(realmStore, realmBridge).findList(new OperationFieldByFarmUuid(farmUuid));
        // Operation-field links selected by farm, resolved. listOperationFieldsForFarm uses the
        // broader OperationFieldByFarmUuidAll query.
        return new OperationFieldModel().resolveAuxModels(k, this);
    }

    public rx.Observable<MediaUploadResponse> uploadAggregateMedia(String farmUuid, String aggregateType, String aggregateUuid, String userId, String mediaUuid, MultipartBody.Part part) {
        // The four identifiers go as separate multipart form fields named aggregateType,
        // aggregateUuid, userId and mediaUuid, sent alongside the file part.
        return this.service.uploadAggregateMedia(farmUuid,
                MultipartBody.Part.createFormData("aggregateType", aggregateType),
                MultipartBody.Part.createFormData("aggregateUuid", aggregateUuid),
                MultipartBody.Part.createFormData("userId", userId),
                MultipartBody.Part.createFormData("mediaUuid", mediaUuid),
                part);
    }

    public void saveOperationField(OperationFieldModel operationFieldModel) {
        synchronized (LOCK) {
            // Writes a single link with update, unlike saveOperationFields, which uses saveAll for
            // a list.
            new Repository(realmStore, realmBridge).update(operationFieldModel);
        }
    }

    public void deleteFarmsByUuids(String[] strs) {
        synchronized (LOCK) {
            // Deletes the sensor readings matched by the given id array.
            new Repository(realmStore, realmBridge).delete(new SensorReadingByIds(strs));
        }
    }

    public AppPreferences getCache() {
        // Exposes the same preferences object that the herd-history cache writes to.
        return responseCache;
    }

    public HerdModel getHerd(String uuid) {
        HerdModel herdModel = (HerdModel) new Repository(realmStore, realmBridge).findFirst(HerdModel.buildIdSpecification(uuid));
        // Resolves the first herd matching the id specification. herdsOfNoteAggregate uses it for
        // links that carry only a herd uuid.
        return new HerdModel().resolveAuxModels(herdModel, this);
    }

    public OperationInputModel getOperationInput(String uuid) {
        return (OperationInputModel) new Repository(realmStore, realmBridge).findFirst(OperationInputModel.buildIdSpecification(uuid));
    }

    public rx.Observable<MediaModel> uploadChatPhoto(String farmUuid, String aggregateType, String aggregateUuid, String userId, MultipartBody.Part fileUuid) {
        return this.service.uploadChatPhoto(farmUuid, aggregateType, aggregateUuid, userId, fileUuid);
    }

    public void saveOperationInput(OperationInputModel operationInputModel) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).save(operationInputModel);
        }
    }

    public void deleteTiles(List<TileModel> tiles) {
        synchronized (LOCK) {
            for (TileModel tile : tiles) {
                // One delete per tile, all inside a single lock hold, so no other write from this
                // class lands between them. A null list throws before any delete runs.
                new Repository(realmStore, realmBridge).delete(TileModel.buildKeySpecification(tile.getPrimaryKey()));
            }
        }
    }

    public rx.Observable<Response<ResponseBody>> getFirestoreToken() {
        // Returns the whole Retrofit Response, so callers can inspect status and headers as well
        // as the body.
        return this.service.getFirestoreToken();
    }

    public HerdLocationModel getHerdLocation(String uuid) {
        // Resolves the first location matching the herd-latest specification for this herd uuid.
        HerdLocationModel herdLocationModel = (HerdLocationModel) new Repository(realmStore, realmBridge)
                .findFirst(HerdLocationModel.buildHerdLatestSpecification(uuid));
        return new HerdLocationModel().resolveAuxModels(herdLocationModel, this);
    }

    public List<OperationInputModel> listOperationInputsByFarm(String farmUuid) {
        return new Repository(realmStore, realmBridge).findList(OperationInputModel.buildFarmSpecification(farmUuid));
    }

    /**
     * Forwards the file part and identifiers unchanged. uploadAggregateMedia instead wraps the
     * identifiers as form fields.
     */
    public rx.Observable<MediaModel> uploadMedia(String farmUuid, String aggregateType, String aggregateUuid, String userId, MultipartBody.Part fileUuid) {
        return this.service.uploadMedia(farmUuid, aggregateType, aggregateUuid, userId, fileUuid);
    }

    public void saveOperationInputs(OperationInputModel... operationInputModelArr) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).updateAll(Arrays.asList(operationInputModelArr));
        }
    }

    public void deleteMediaToSync(String uuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(new MediaToSyncByUuid(uuid));
        }
    }

    // Reads from the preferences cache when asked to, and caches every non-null response.
    public rx.Observable<HerdHistoryResponse> getHerdHistory(String farmUuid, int page, String herdUuid, boolean useCache) {
        // One Gson instance serves both the cache read below and the write in cacheHerdHistory,
        // which the map lambda captures.
        final com.google.gson.Gson gson = new com.google.gson.Gson();
        rx.Observable<HerdHistoryResponse> observable;
        if (useCache) {
            // With useCache set, farmUuid and page are not used. The cache holds a single entry
            // per herd uuid, whatever page was fetched last.
            String cache = responseCache.getCacheHerdHistory(herdUuid);
            // A missing cache entry emits null, which cacheHerdHistory passes through, so the
            // subscriber receives null rather than an error.
            observable = rx.Observable.just((cache != null) ? gson.fromJson(cache, HerdHistoryResponse.class) : null);
        } else {
            observable = service.getHerdHistory(farmUuid, page, herdUuid);
        }
        // The network branch only caches when the mapped stream is subscribed, since caching
        // happens inside map.
        return observable.map(response -> cacheHerdHistory(herdUuid, gson, response));
    }

    public HerdLocationModel getHerdLocationById(String uuid) {
        return new HerdLocationModel().resolveAuxModels(
                (HerdLocationModel) new Repository(realmStore, realmBridge).findFirst(HerdLocationModel.buildIdSpecification(uuid)), this);
    }

    public OperationOutputModel getOperationOutput(String uuid) {
        return (OperationOutputModel) new Repository(realmStore, realmBridge).findFirst(OperationOutputModel.buildIdSpecification(uuid));
    }

    public void deleteMediaAggregate(String uuid) {
        synchronized (LOCK) {
            new Repository(realmStore, realmBridge).delete(new MediaAggregateByUuid(uuid));
        }
    }

    public rx.Observable<List<NoteAggregate>> observeCompletedTasks(String farmUuid) {
        // Each emission of the live aggregate list is filtered on its own and collected again. For
        // example, [A task completed, B task open, C not a task] yields [A]. An emission with no
        // match yields an empty list.
        return observeNoteAggregates(farmUuid).flatMap(items -> rx.Observable.from(items)
                .filter(note -> note.getTask() && note.isCompleted()).toList());
    }

}
