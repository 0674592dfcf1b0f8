package io.realm;

import com.welrozo.data.realm.model.ActivityLogRO;
import com.welrozo.data.realm.model.BriroLioRO;
import com.welrozo.data.realm.model.ChatMediaToSyncRO;
import com.welrozo.data.realm.model.CommentRO;
import com.welrozo.data.realm.model.FarmFieldAreasRO;
import com.welrozo.data.realm.model.FarmIntegrationRO;
import com.welrozo.data.realm.model.IntegerRO;
import com.welrozo.data.realm.model.LastActivityModelRO;
import com.welrozo.data.realm.model.MediaAggregateRO;
import com.welrozo.data.realm.model.WalkthroughRO;
import com.welrozo.data.realm.model.YearFieldSubfieldRO;
import com.welrozo.data.realm.model.YearFieldUsageRO;
import com.welrozo.data.realm.model.YearFieldWorkedAreaRO;
import com.welrozo.data.realm.model.YearRO;
import com.welrozo.data.realm.model.farm.FarmInviteRO;
import com.welrozo.data.realm.model.farm.FarmPlanRO;
import com.welrozo.data.realm.model.farm.FarmRO;
import com.welrozo.data.realm.model.feature.FeatureRO;
import com.welrozo.data.realm.model.field.BoundaryRO;
import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.field.FieldUsageRO;
import com.welrozo.data.realm.model.livestock.HerdLocationRO;
import com.welrozo.data.realm.model.livestock.HerdRO;
import com.welrozo.data.realm.model.note.NoteHerdRO;
import com.welrozo.data.realm.model.note.NoteRO;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteFeatureAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteFieldAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteHerdAggregateRO;
import com.welrozo.data.realm.model.note.notefield.NoteFieldRO;
import com.welrozo.data.realm.model.note.operation.MicronutrientModelRO;
import com.welrozo.data.realm.model.note.operation.NutrientModelRO;
import com.welrozo.data.realm.model.note.operation.OperationFieldRO;
import com.welrozo.data.realm.model.note.operation.OperationInputRO;
import com.welrozo.data.realm.model.note.operation.OperationRecordingRO;
import com.welrozo.data.realm.model.note.operation.OperationOutputRO;
import com.welrozo.data.realm.model.note.operation.OperationRO;
import com.welrozo.data.realm.model.sensor.SensorRO;
import com.welrozo.data.realm.model.sensor.SensorReadingRO;
import com.welrozo.data.realm.model.user.AccountPreferencesRO;
import com.welrozo.data.realm.model.user.AccountRO;
import com.welrozo.data.realm.model.user.PendingUserRO;
import com.welrozo.data.realm.model.MediaToSyncRO;
import com.welrozo.data.realm.model.TileModelRO;
import com.welrozo.data.realm.model.feature.FeatureTypeRO;
import com.welrozo.data.realm.model.user.UserRO;
import com.welrozo.data.realm.model.user.UserTagToSyncRO;

import app.sync.events.SyncEventRecord;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Maps each model class of DefaultRealmModule to its generated proxy: the proxy's expected
 * schema, column info, constructor, copy and JSON import.
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {

    private interface Copier<E extends RealmModel> {
        E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);
    }

    private interface JsonImporter<E extends RealmModel> {
        E createOrUpdate(Realm realm, JSONObject json, boolean update) throws JSONException;
    }

    private static final class Proxy<E extends RealmModel> {
        final OsObjectSchemaInfo schema;
        final Function<OsSchemaInfo, ColumnInfo> columnInfo;
        final Supplier<E> constructor;
        final Copier<E> copier;
        final JsonImporter<E> json;

        Proxy(OsObjectSchemaInfo schema, Function<OsSchemaInfo, ColumnInfo> columnInfo, Supplier<E> constructor,
                Copier<E> copier, JsonImporter<E> json) {
            this.schema = schema;
            this.columnInfo = columnInfo;
            this.constructor = constructor;
            this.copier = copier;
            this.json = json;
        }
    }

    private static final Map<Class<? extends RealmModel>, Proxy<?>> PROXIES = new LinkedHashMap<>();

    private static <E extends RealmModel> void put(Class<E> clazz, Proxy<E> proxy) {
        PROXIES.put(clazz, proxy);
    }

    static {
        put(AccountPreferencesRO.class, new Proxy<>(AccountPreferencesROProxy.getExpectedObjectSchemaInfo(), AccountPreferencesROProxy::createColumnInfo, AccountPreferencesROProxy::new,
                (realm, object, update, cache, flags) -> AccountPreferencesROProxy.copyOrUpdate(realm, (AccountPreferencesROProxy.AccountPreferencesROColumnInfo) realm.getSchema().getColumnInfo(AccountPreferencesRO.class), object, update, cache, flags),
                AccountPreferencesROProxy::createOrUpdateUsingJsonObject));
        put(ActivityLogRO.class, new Proxy<>(ActivityLogROProxy.getExpectedObjectSchemaInfo(), ActivityLogROProxy::createColumnInfo, ActivityLogROProxy::new,
                (realm, object, update, cache, flags) -> ActivityLogROProxy.copyOrUpdate(realm, (ActivityLogROProxy.ActivityLogROColumnInfo) realm.getSchema().getColumnInfo(ActivityLogRO.class), object, update, cache, flags),
                ActivityLogROProxy::createOrUpdateUsingJsonObject));
        put(FarmInviteRO.class, new Proxy<>(FarmInviteRORealmProxy.getSchemaInfo(), FarmInviteRORealmProxy::createColumnInfo, FarmInviteRORealmProxy::new,
                (realm, object, update, cache, flags) -> FarmInviteRORealmProxy.copyOrUpdate(realm, (FarmInviteRORealmProxy.FarmInviteROColumnInfo) realm.getSchema().getColumnInfo(FarmInviteRO.class), object, update, cache, flags),
                FarmInviteRORealmProxy::createOrUpdateUsingJsonObject));
        put(FieldRO.class, new Proxy<>(FieldRORealmProxy.getExpectedObjectSchemaInfo(), FieldRORealmProxy::createColumnInfo, FieldRORealmProxy::new,
                (realm, object, update, cache, flags) -> FieldRORealmProxy.copyOrUpdate(realm, (FieldRORealmProxy.FieldROColumnInfo) realm.getSchema().getColumnInfo(FieldRO.class), object, update, cache, flags),
                FieldRORealmProxy::createOrUpdateUsingJsonObject));
        put(HerdLocationRO.class, new Proxy<>(HerdLocationRORealmProxy.getExpectedObjectSchemaInfo(), HerdLocationRORealmProxy::createColumnInfo, HerdLocationRORealmProxy::new,
                (realm, object, update, cache, flags) -> HerdLocationRORealmProxy.copyOrUpdate(realm, (HerdLocationRORealmProxy.HerdLocationROColumnInfo) realm.getSchema().getColumnInfo(HerdLocationRO.class), object, update, cache, flags),
                HerdLocationRORealmProxy::createOrUpdateUsingJsonObject));
        put(HerdRO.class, new Proxy<>(HerdRealmProxy.getExpectedObjectSchemaInfo(), HerdRealmProxy::createColumnInfo, HerdRealmProxy::new,
                (realm, object, update, cache, flags) -> HerdRealmProxy.copyOrUpdate(realm, (HerdRealmProxy.HerdColumnInfo) realm.getSchema().getColumnInfo(HerdRO.class), object, update, cache, flags),
                HerdRealmProxy::createOrUpdateUsingJsonObject));
        put(IntegerRO.class, new Proxy<>(IntegerROProxy.getExpectedObjectSchemaInfo(), IntegerROProxy::createColumnInfo, IntegerROProxy::new,
                (realm, object, update, cache, flags) -> IntegerROProxy.copyOrUpdateRealmObject(realm, (IntegerROProxy.IntegerROColumnInfo) realm.getSchema().getColumnInfo(IntegerRO.class), object, update, cache, flags),
                IntegerROProxy::createOrUpdateUsingJsonObject));
        put(MediaAggregateRO.class, new Proxy<>(MediaAggregateRoProxy.getExpectedObjectSchemaInfo(), MediaAggregateRoProxy::createColumnInfo, MediaAggregateRoProxy::new,
                (realm, object, update, cache, flags) -> MediaAggregateRoProxy.copyOrUpdate(realm, (MediaAggregateRoProxy.MediaAggregateRoColumnInfo) realm.getSchema().getColumnInfo(MediaAggregateRO.class), object, update, cache, flags),
                MediaAggregateRoProxy::createOrUpdateUsingJsonObject));
        put(NoteAggregateRO.class, new Proxy<>(NoteAggregateRealmProxy.getExpectedObjectSchemaInfo(), NoteAggregateRealmProxy::createColumnInfo, NoteAggregateRealmProxy::new,
                (realm, object, update, cache, flags) -> NoteAggregateRealmProxy.copyOrUpdate(realm, (NoteAggregateRealmProxy.NoteAggregateColumnInfo) realm.getSchema().getColumnInfo(NoteAggregateRO.class), object, update, cache, flags),
                NoteAggregateRealmProxy::createOrUpdateUsingJsonObject));
        put(NoteFeatureAggregateRO.class, new Proxy<>(NoteFeatureAggregateRealmProxy.getExpectedObjectSchemaInfo(), NoteFeatureAggregateRealmProxy::createColumnInfo, NoteFeatureAggregateRealmProxy::new,
                (realm, object, update, cache, flags) -> NoteFeatureAggregateRealmProxy.copyOrUpdate(realm, (NoteFeatureAggregateRealmProxy.NoteFeatureAggregateColumnInfo) realm.getSchema().getColumnInfo(NoteFeatureAggregateRO.class), object, update, cache, flags),
                NoteFeatureAggregateRealmProxy::createOrUpdateUsingJsonObject));
        put(NoteHerdAggregateRO.class, new Proxy<>(NoteHerdAggregateRORealmProxy.getExpectedObjectSchemaInfo(), NoteHerdAggregateRORealmProxy::createColumnInfo, NoteHerdAggregateRORealmProxy::new,
                (realm, object, update, cache, flags) -> NoteHerdAggregateRORealmProxy.copyOrUpdate(realm, (NoteHerdAggregateRORealmProxy.NoteHerdAggregateROColumnInfo) realm.getSchema().getColumnInfo(NoteHerdAggregateRO.class), object, update, cache, flags),
                NoteHerdAggregateRORealmProxy::createOrUpdateUsingJsonObject));
        put(OperationFieldRO.class, new Proxy<>(OperationFieldROProxy.getExpectedObjectSchemaInfo(), OperationFieldROProxy::createColumnInfo, OperationFieldROProxy::new,
                (realm, object, update, cache, flags) -> OperationFieldROProxy.copyOrUpdate(realm, (OperationFieldROProxy.OperationFieldROColumnInfo) realm.getSchema().getColumnInfo(OperationFieldRO.class), object, update, cache, flags),
                OperationFieldROProxy::createOrUpdateUsingJsonObject));
        put(OperationInputRO.class, new Proxy<>(OperationInputRealmProxy.getExpectedObjectSchemaInfo(), OperationInputRealmProxy::createColumnInfo, OperationInputRealmProxy::new,
                (realm, object, update, cache, flags) -> OperationInputRealmProxy.copyOrUpdate(realm, (OperationInputRealmProxy.OperationInputColumnInfo) realm.getSchema().getColumnInfo(OperationInputRO.class), object, update, cache, flags),
                OperationInputRealmProxy::createOrUpdateUsingJsonObject));
        put(OperationRO.class, new Proxy<>(OperationROProxy.C(), OperationROProxy::z, OperationROProxy::new,
                (realm, object, update, cache, flags) -> OperationROProxy.copyOrUpdate(realm, (OperationROProxy.OperationROColumnInfo) realm.getSchema().getColumnInfo(OperationRO.class), object, update, cache, flags),
                OperationROProxy::createOrUpdateUsingJsonObject));
        put(YearFieldUsageRO.class, new Proxy<>(YearFieldUsageROProxy.getExpectedObjectSchemaInfo(), YearFieldUsageROProxy::createColumnInfo, YearFieldUsageROProxy::new,
                (realm, object, update, cache, flags) -> YearFieldUsageROProxy.copyOrUpdate(realm, (YearFieldUsageROProxy.YearFieldUsageROColumnInfo) realm.getSchema().getColumnInfo(YearFieldUsageRO.class), object, update, cache, flags),
                YearFieldUsageROProxy::createOrUpdateUsingJsonObject));
        put(YearFieldSubfieldRO.class, new Proxy<>(YearFieldSubfieldROProxy.C(), YearFieldSubfieldROProxy::z, YearFieldSubfieldROProxy::new,
                (realm, object, update, cache, flags) -> YearFieldSubfieldROProxy.copyOrUpdate(realm, (YearFieldSubfieldROProxy.YearFieldSubfieldROColumnInfo) realm.getSchema().getColumnInfo(YearFieldSubfieldRO.class), object, update, cache, flags),
                YearFieldSubfieldROProxy::createOrUpdateUsingJsonObject));
        put(FieldUsageRO.class, new Proxy<>(b3_2.C(), b3_2::z, b3_2::new,
                (realm, object, update, cache, flags) -> b3_2.y(realm, (b3_2.a_2) realm.getSchema().getColumnInfo(FieldUsageRO.class), object, update, cache, flags),
                b3_2::B));
        put(WalkthroughRO.class, new Proxy<>(d2_2.C(), d2_2::z, d2_2::new,
                (realm, object, update, cache, flags) -> d2_2.y(realm, (d2_2.a_2) realm.getSchema().getColumnInfo(WalkthroughRO.class), object, update, cache, flags),
                d2_2::B));
        put(OperationOutputRO.class, new Proxy<>(d4_2.C(), d4_2::z, d4_2::new,
                (realm, object, update, cache, flags) -> d4_2.y(realm, (d4_2.a_2) realm.getSchema().getColumnInfo(OperationOutputRO.class), object, update, (Map) cache, flags),
                d4_2::B));
        put(NoteHerdRO.class, new Proxy<>(h3.getExpectedObjectSchemaInfo(), h3::createColumnInfo, h3::new,
                (realm, object, update, cache, flags) -> h3.copyOrUpdate(realm, (h3.a_2) realm.getSchema().getColumnInfo(NoteHerdRO.class), object, update, cache, flags),
                h3::createOrUpdateUsingJsonObject));
        put(ChatMediaToSyncRO.class, new Proxy<>(j1_2.C(), j1_2::z, j1_2::new,
                (realm, object, update, cache, flags) -> j1_2.y(realm, (j1_2.a_2) realm.getSchema().getColumnInfo(ChatMediaToSyncRO.class), object, update, cache, flags),
                j1_2::B));
        put(YearFieldWorkedAreaRO.class, new Proxy<>(j2_2.C(), j2_2::z, j2_2::new,
                (realm, object, update, cache, flags) -> j2_2.y(realm, (j2_2.a_2) realm.getSchema().getColumnInfo(YearFieldWorkedAreaRO.class), object, update, cache, flags),
                j2_2::B));
        put(NoteRO.class, new Proxy<>(j3_2.getExpectedObjectSchemaInfo(), j3_2::createColumnInfo, j3_2::new,
                (realm, object, update, cache, flags) -> j3_2.copyOrUpdate(realm, (j3_2.a_2) realm.getSchema().getColumnInfo(NoteRO.class), object, update, cache, flags),
                j3_2::createOrUpdateUsingJsonObject));
        put(SensorRO.class, new Proxy<>(j4_2.getSchemaInfo(), j4_2::createColumnInfo, j4_2::new,
                (realm, object, update, cache, flags) -> j4_2.copyOrUpdate(realm, (j4_2.SensorRealmColumnInfo) realm.getSchema().getColumnInfo(SensorRO.class), object, update, cache, flags),
                j4_2::createOrUpdateUsingJsonObject));
        put(YearRO.class, new Proxy<>(l2_2.C(), l2_2::z, l2_2::new,
                (realm, object, update, cache, flags) -> l2_2.y(realm, (l2_2.a_2) realm.getSchema().getColumnInfo(YearRO.class), object, update, (Map) cache, flags),
                l2_2::B));
        put(SensorReadingRO.class, new Proxy<>(l4_2.C(), l4_2::z, l4_2::new,
                (realm, object, update, cache, flags) -> l4_2.y(realm, (l4_2.a_2) realm.getSchema().getColumnInfo(SensorReadingRO.class), object, update, (Map) cache, flags),
                l4_2::B));
        put(FarmFieldAreasRO.class, new Proxy<>(n1_2.C(), n1_2::z, n1_2::new,
                (realm, object, update, cache, flags) -> n1_2.y(realm, (n1_2.a_2) realm.getSchema().getColumnInfo(FarmFieldAreasRO.class), object, update, cache, flags),
                n1_2::B));
        put(FarmIntegrationRO.class, new Proxy<>(p1_2.getExpectedObjectSchemaInfo(), p1_2::createColumnInfo, p1_2::new,
                (realm, object, update, cache, flags) -> p1_2.copyOrUpdateObject(realm, (p1_2.FarmIntegrationRoColumnInfo) realm.getSchema().getColumnInfo(FarmIntegrationRO.class), object, update, cache, flags),
                p1_2::createOrUpdateUsingJsonObject));
        put(FarmPlanRO.class, new Proxy<>(p2_2.getExpectedObjectSchemaInfo(), p2_2::createColumnInfo, p2_2::new,
                (realm, object, update, cache, flags) -> p2_2.copyOrUpdate(realm, (p2_2.a_2) realm.getSchema().getColumnInfo(FarmPlanRO.class), object, update, cache, flags),
                p2_2::createOrUpdateUsingJsonObject));
        put(NoteFieldAggregateRO.class, new Proxy<>(p3_2.getExpectedObjectSchemaInfo(), p3_2::createColumnInfo, p3_2::new,
                (realm, object, update, cache, flags) -> p3_2.copyOrUpdate(realm, (p3_2.a_2) realm.getSchema().getColumnInfo(NoteFieldAggregateRO.class), object, update, cache, flags),
                p3_2::createOrUpdateUsingJsonObject));
        put(AccountRO.class, new Proxy<>(p4_2.getSchemaInfo(), p4_2::createColumnInfo, p4_2::new,
                (realm, object, update, cache, flags) -> p4_2.copyOrUpdate(realm, (p4_2.AccountROColumnInfo) realm.getSchema().getColumnInfo(AccountRO.class), object, update, cache, flags),
                p4_2::createOrUpdateUsingJsonObject));
        put(BriroLioRO.class, new Proxy<>(r1_2.C(), r1_2::z, r1_2::new,
                (realm, object, update, cache, flags) -> r1_2.y(realm, (r1_2.a_2) realm.getSchema().getColumnInfo(BriroLioRO.class), object, update, cache, flags),
                r1_2::B));
        put(FarmRO.class, new Proxy<>(r2_2.C(), r2_2::z, r2_2::new,
                (realm, object, update, cache, flags) -> r2_2.y(realm, (r2_2.a_2) realm.getSchema().getColumnInfo(FarmRO.class), object, update, cache, flags),
                r2_2::B));
        put(FeatureRO.class, new Proxy<>(t2_2.getExpectedObjectSchemaInfo(), t2_2::createColumnInfo, t2_2::new,
                (realm, object, update, cache, flags) -> t2_2.copyOrUpdate(realm, (t2_2.a_2) realm.getSchema().getColumnInfo(FeatureRO.class), object, update, cache, flags),
                t2_2::createOrUpdateUsingJsonObject));
        put(NoteFieldRO.class, new Proxy<>(t3_2.C(), t3_2::z, t3_2::new,
                (realm, object, update, cache, flags) -> t3_2.y(realm, (t3_2.a_2) realm.getSchema().getColumnInfo(NoteFieldRO.class), object, update, cache, flags),
                t3_2::B));
        put(UserRO.class, new Proxy<>(t4_2.C(), t4_2::z, t4_2::new,
                (realm, object, update, cache, flags) -> t4_2.y(realm, (t4_2.a_2) realm.getSchema().getColumnInfo(UserRO.class), object, update, cache, flags),
                t4_2::B));
        put(LastActivityModelRO.class, new Proxy<>(v1_2.C(), v1_2::z, v1_2::new,
                (realm, object, update, cache, flags) -> v1_2.y(realm, (v1_2.a_2) realm.getSchema().getColumnInfo(LastActivityModelRO.class), object, update, cache, flags),
                v1_2::B));
        put(MicronutrientModelRO.class, new Proxy<>(v3_2.getExpectedObjectSchemaInfo(), v3_2::createColumnInfo, v3_2::new,
                (realm, object, update, cache, flags) -> v3_2.copyOrUpdate(realm, (v3_2.a_2) realm.getSchema().getColumnInfo(MicronutrientModelRO.class), object, update, cache, flags),
                v3_2::createOrUpdateFromJson));
        put(UserTagToSyncRO.class, new Proxy<>(v4_2.getExpectedObjectSchemaInfo(), v4_2::createColumnInfo, v4_2::new,
                (realm, object, update, cache, flags) -> v4_2.copyOrUpdate(realm, (v4_2.a_2) realm.getSchema().getColumnInfo(UserTagToSyncRO.class), object, update, cache, flags),
                v4_2::createOrUpdateUsingJsonObject));
        put(BoundaryRO.class, new Proxy<>(x2_2.getExpectedObjectSchemaInfo(), x2_2::createColumnInfo, x2_2::new,
                (realm, object, update, cache, flags) -> x2_2.copyOrUpdate(realm, (x2_2.BoundaryROColumnInfo) realm.getSchema().getColumnInfo(BoundaryRO.class), object, update, cache, flags),
                x2_2::createOrUpdateUsingJsonObject));
        put(NutrientModelRO.class, new Proxy<>(x3_2.C(), x3_2::z, x3_2::new,
                (realm, object, update, cache, flags) -> x3_2.y(realm, (x3_2.a_2) realm.getSchema().getColumnInfo(NutrientModelRO.class), object, update, cache, flags),
                x3_2::B));
        put(SyncEventRecord.class, new Proxy<>(x4_2.getExpectedObjectSchemaInfo(), x4_2::createColumnInfo, x4_2::new,
                (realm, object, update, cache, flags) -> x4_2.copyOrUpdate(realm, (x4_2.a_2) realm.getSchema().getColumnInfo(SyncEventRecord.class), object, update, cache, flags),
                x4_2::createOrUpdateUsingJsonObject));
        put(CommentRO.class, new Proxy<>(l1_2.getExpectedObjectSchemaInfo(), l1_2::createColumnInfo, l1_2::new,
                (realm, object, update, cache, flags) -> l1_2.copyOrUpdate(realm, (l1_2.a_2) realm.getSchema().getColumnInfo(CommentRO.class), object, update, cache, flags),
                l1_2::createOrUpdateUsingJsonObject));
        put(OperationRecordingRO.class, new Proxy<>(OperationRecordingRORealmProxy.getExpectedObjectSchemaInfo(), OperationRecordingRORealmProxy::createColumnInfo, OperationRecordingRORealmProxy::new,
                (realm, object, update, cache, flags) -> OperationRecordingRORealmProxy.copyOrUpdate(realm, (OperationRecordingRORealmProxy.OperationRecordingROColumnInfo) realm.getSchema().getColumnInfo(OperationRecordingRO.class), object, update, cache, flags),
                OperationRecordingRORealmProxy::createOrUpdateUsingJsonObject));
        put(PendingUserRO.class, new Proxy<>(PendingUserRORealmProxy.getExpectedObjectSchemaInfo(), PendingUserRORealmProxy::createColumnInfo, PendingUserRORealmProxy::new,
                (realm, object, update, cache, flags) -> PendingUserRORealmProxy.copyOrUpdate(realm, (PendingUserRORealmProxy.PendingUserROColumnInfo) realm.getSchema().getColumnInfo(PendingUserRO.class), object, update, cache, flags),
                PendingUserRORealmProxy::createOrUpdateUsingJsonObject));
        put(FeatureTypeRO.class, new Proxy<>(FeatureTypeRORealmProxy.getExpectedObjectSchemaInfo(), FeatureTypeRORealmProxy::createColumnInfo, FeatureTypeRORealmProxy::new,
                (realm, object, update, cache, flags) -> FeatureTypeRORealmProxy.copyOrUpdate(realm, (FeatureTypeRORealmProxy.FeatureTypeROColumnInfo) realm.getSchema().getColumnInfo(FeatureTypeRO.class), object, update, cache, flags),
                FeatureTypeRORealmProxy::createOrUpdateUsingJsonObject));
        put(MediaToSyncRO.class, new Proxy<>(MediaToSyncRORealmProxy.getExpectedObjectSchemaInfo(), MediaToSyncRORealmProxy::createColumnInfo, MediaToSyncRORealmProxy::new,
                (realm, object, update, cache, flags) -> MediaToSyncRORealmProxy.copyOrUpdate(realm, (MediaToSyncRORealmProxy.MediaToSyncROColumnInfo) realm.getSchema().getColumnInfo(MediaToSyncRO.class), object, update, cache, flags),
                MediaToSyncRORealmProxy::createOrUpdateUsingJsonObject));
        put(TileModelRO.class, new Proxy<>(TileModelRORealmProxy.getExpectedObjectSchemaInfo(), TileModelRORealmProxy::createColumnInfo, TileModelRORealmProxy::new,
                (realm, object, update, cache, flags) -> TileModelRORealmProxy.copyOrUpdate(realm, (TileModelRORealmProxy.TileModelROColumnInfo) realm.getSchema().getColumnInfo(TileModelRO.class), object, update, cache, flags),
                TileModelRORealmProxy::createOrUpdateUsingJsonObject));
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> Proxy<E> proxy(Class<E> clazz) {
        Proxy<E> proxy = (Proxy<E>) PROXIES.get(clazz);
        if (proxy == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
        return proxy;
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new LinkedHashMap<>();
        for (Map.Entry<Class<? extends RealmModel>, Proxy<?>> entry : PROXIES.entrySet()) {
            map.put(entry.getKey(), entry.getValue().schema);
        }
        return Collections.unmodifiableMap(map);
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        return proxy(clazz).columnInfo.apply(schemaInfo);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm realm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
            return proxy(clazz).constructor.get();
        } finally {
            objectContext.clear();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Class<E> clazz = (Class<E>) getModelClass(object.getClass());
        return proxy(clazz).copier.copyOrUpdate(realm, object, update, cache, flags);
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json,
            boolean update) throws JSONException {
        return proxy(clazz).json.createOrUpdate(realm, json, update);
    }
}
