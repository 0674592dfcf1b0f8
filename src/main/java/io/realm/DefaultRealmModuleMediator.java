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
        put(OperationRO.class, new Proxy<>(OperationROProxy.getExpectedObjectSchemaInfo(), OperationROProxy::createColumnInfo, OperationROProxy::new,
                (realm, object, update, cache, flags) -> OperationROProxy.copyOrUpdate(realm, (OperationROProxy.OperationROColumnInfo) realm.getSchema().getColumnInfo(OperationRO.class), object, update, cache, flags),
                OperationROProxy::createOrUpdateUsingJsonObject));
        put(YearFieldUsageRO.class, new Proxy<>(YearFieldUsageROProxy.getExpectedObjectSchemaInfo(), YearFieldUsageROProxy::createColumnInfo, YearFieldUsageROProxy::new,
                (realm, object, update, cache, flags) -> YearFieldUsageROProxy.copyOrUpdate(realm, (YearFieldUsageROProxy.YearFieldUsageROColumnInfo) realm.getSchema().getColumnInfo(YearFieldUsageRO.class), object, update, cache, flags),
                YearFieldUsageROProxy::createOrUpdateUsingJsonObject));
        put(YearFieldSubfieldRO.class, new Proxy<>(YearFieldSubfieldROProxy.getExpectedObjectSchemaInfo(), YearFieldSubfieldROProxy::createColumnInfo, YearFieldSubfieldROProxy::new,
                (realm, object, update, cache, flags) -> YearFieldSubfieldROProxy.copyOrUpdate(realm, (YearFieldSubfieldROProxy.YearFieldSubfieldROColumnInfo) realm.getSchema().getColumnInfo(YearFieldSubfieldRO.class), object, update, cache, flags),
                YearFieldSubfieldROProxy::createOrUpdateUsingJsonObject));
        put(FieldUsageRO.class, new Proxy<>(com_welrozo_data_realm_model_field_FieldUsageRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_field_FieldUsageRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_field_FieldUsageRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_field_FieldUsageRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_field_FieldUsageRORealmProxy.FieldUsageROColumnInfo) realm.getSchema().getColumnInfo(FieldUsageRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_field_FieldUsageRORealmProxy::createOrUpdateUsingJsonObject));
        put(WalkthroughRO.class, new Proxy<>(com_welrozo_data_realm_model_WalkthroughRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_WalkthroughRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_WalkthroughRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_WalkthroughRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_WalkthroughRORealmProxy.WalkthroughROColumnInfo) realm.getSchema().getColumnInfo(WalkthroughRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_WalkthroughRORealmProxy::createOrUpdateUsingJsonObject));
        put(OperationOutputRO.class, new Proxy<>(com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy.OperationOutputROColumnInfo) realm.getSchema().getColumnInfo(OperationOutputRO.class), object, update, (Map) cache, flags),
                com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy::createOrUpdateUsingJsonObject));
        put(NoteHerdRO.class, new Proxy<>(com_welrozo_data_realm_model_note_NoteHerdRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_note_NoteHerdRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_note_NoteHerdRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_note_NoteHerdRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_note_NoteHerdRORealmProxy.NoteHerdROColumnInfo) realm.getSchema().getColumnInfo(NoteHerdRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_note_NoteHerdRORealmProxy::createOrUpdateUsingJsonObject));
        put(ChatMediaToSyncRO.class, new Proxy<>(com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy.ChatMediaToSyncROColumnInfo) realm.getSchema().getColumnInfo(ChatMediaToSyncRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy::createOrUpdateUsingJsonObject));
        put(YearFieldWorkedAreaRO.class, new Proxy<>(com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy.YearFieldWorkedAreaROColumnInfo) realm.getSchema().getColumnInfo(YearFieldWorkedAreaRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy::createOrUpdateUsingJsonObject));
        put(NoteRO.class, new Proxy<>(com_welrozo_data_realm_model_note_NoteRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_note_NoteRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_note_NoteRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_note_NoteRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_note_NoteRORealmProxy.NoteROColumnInfo) realm.getSchema().getColumnInfo(NoteRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_note_NoteRORealmProxy::createOrUpdateUsingJsonObject));
        put(SensorRO.class, new Proxy<>(com_welrozo_data_realm_model_sensor_SensorRORealmProxy.getSchemaInfo(), com_welrozo_data_realm_model_sensor_SensorRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_sensor_SensorRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_sensor_SensorRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_sensor_SensorRORealmProxy.SensorRealmColumnInfo) realm.getSchema().getColumnInfo(SensorRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_sensor_SensorRORealmProxy::createOrUpdateUsingJsonObject));
        put(YearRO.class, new Proxy<>(com_welrozo_data_realm_model_YearRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_YearRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_YearRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_YearRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_YearRORealmProxy.YearROColumnInfo) realm.getSchema().getColumnInfo(YearRO.class), object, update, (Map) cache, flags),
                com_welrozo_data_realm_model_YearRORealmProxy::createOrUpdateUsingJsonObject));
        put(SensorReadingRO.class, new Proxy<>(com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy.SensorReadingROColumnInfo) realm.getSchema().getColumnInfo(SensorReadingRO.class), object, update, (Map) cache, flags),
                com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy::createOrUpdateUsingJsonObject));
        put(FarmFieldAreasRO.class, new Proxy<>(com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy.FarmFieldAreasROColumnInfo) realm.getSchema().getColumnInfo(FarmFieldAreasRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy::createOrUpdateUsingJsonObject));
        put(FarmIntegrationRO.class, new Proxy<>(com_welrozo_data_realm_model_FarmIntegrationRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_FarmIntegrationRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_FarmIntegrationRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_FarmIntegrationRORealmProxy.copyOrUpdateObject(realm, (com_welrozo_data_realm_model_FarmIntegrationRORealmProxy.FarmIntegrationRoColumnInfo) realm.getSchema().getColumnInfo(FarmIntegrationRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_FarmIntegrationRORealmProxy::createOrUpdateUsingJsonObject));
        put(FarmPlanRO.class, new Proxy<>(com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy.FarmPlanROColumnInfo) realm.getSchema().getColumnInfo(FarmPlanRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy::createOrUpdateUsingJsonObject));
        put(NoteFieldAggregateRO.class, new Proxy<>(com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy.NoteFieldAggregateROColumnInfo) realm.getSchema().getColumnInfo(NoteFieldAggregateRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy::createOrUpdateUsingJsonObject));
        put(AccountRO.class, new Proxy<>(com_welrozo_data_realm_model_user_AccountRORealmProxy.getSchemaInfo(), com_welrozo_data_realm_model_user_AccountRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_user_AccountRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_user_AccountRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_user_AccountRORealmProxy.AccountROColumnInfo) realm.getSchema().getColumnInfo(AccountRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_user_AccountRORealmProxy::createOrUpdateUsingJsonObject));
        put(BriroLioRO.class, new Proxy<>(com_welrozo_data_realm_model_BriroLioRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_BriroLioRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_BriroLioRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_BriroLioRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_BriroLioRORealmProxy.BriroLioROColumnInfo) realm.getSchema().getColumnInfo(BriroLioRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_BriroLioRORealmProxy::createOrUpdateUsingJsonObject));
        put(FarmRO.class, new Proxy<>(com_welrozo_data_realm_model_farm_FarmRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_farm_FarmRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_farm_FarmRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_farm_FarmRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_farm_FarmRORealmProxy.FarmROColumnInfo) realm.getSchema().getColumnInfo(FarmRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_farm_FarmRORealmProxy::createOrUpdateUsingJsonObject));
        put(FeatureRO.class, new Proxy<>(com_welrozo_data_realm_model_feature_FeatureRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_feature_FeatureRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_feature_FeatureRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_feature_FeatureRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_feature_FeatureRORealmProxy.FeatureROColumnInfo) realm.getSchema().getColumnInfo(FeatureRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_feature_FeatureRORealmProxy::createOrUpdateUsingJsonObject));
        put(NoteFieldRO.class, new Proxy<>(com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy.NoteFieldROColumnInfo) realm.getSchema().getColumnInfo(NoteFieldRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy::createOrUpdateUsingJsonObject));
        put(UserRO.class, new Proxy<>(com_welrozo_data_realm_model_user_UserRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_user_UserRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_user_UserRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_user_UserRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_user_UserRORealmProxy.UserROColumnInfo) realm.getSchema().getColumnInfo(UserRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_user_UserRORealmProxy::createOrUpdateUsingJsonObject));
        put(LastActivityModelRO.class, new Proxy<>(com_welrozo_data_realm_model_LastActivityModelRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_LastActivityModelRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_LastActivityModelRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_LastActivityModelRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_LastActivityModelRORealmProxy.LastActivityModelROColumnInfo) realm.getSchema().getColumnInfo(LastActivityModelRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_LastActivityModelRORealmProxy::createOrUpdateUsingJsonObject));
        put(MicronutrientModelRO.class, new Proxy<>(com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy.MicronutrientModelROColumnInfo) realm.getSchema().getColumnInfo(MicronutrientModelRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy::createOrUpdateFromJson));
        put(UserTagToSyncRO.class, new Proxy<>(com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy.UserTagToSyncROColumnInfo) realm.getSchema().getColumnInfo(UserTagToSyncRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy::createOrUpdateUsingJsonObject));
        put(BoundaryRO.class, new Proxy<>(com_welrozo_data_realm_model_field_BoundaryRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_field_BoundaryRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_field_BoundaryRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_field_BoundaryRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_field_BoundaryRORealmProxy.BoundaryROColumnInfo) realm.getSchema().getColumnInfo(BoundaryRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_field_BoundaryRORealmProxy::createOrUpdateUsingJsonObject));
        put(NutrientModelRO.class, new Proxy<>(com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy.NutrientModelROColumnInfo) realm.getSchema().getColumnInfo(NutrientModelRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy::createOrUpdateUsingJsonObject));
        put(SyncEventRecord.class, new Proxy<>(events_SyncEventRecordRealmProxy.getExpectedObjectSchemaInfo(), events_SyncEventRecordRealmProxy::createColumnInfo, events_SyncEventRecordRealmProxy::new,
                (realm, object, update, cache, flags) -> events_SyncEventRecordRealmProxy.copyOrUpdate(realm, (events_SyncEventRecordRealmProxy.SyncEventRecordColumnInfo) realm.getSchema().getColumnInfo(SyncEventRecord.class), object, update, cache, flags),
                events_SyncEventRecordRealmProxy::createOrUpdateUsingJsonObject));
        put(CommentRO.class, new Proxy<>(com_welrozo_data_realm_model_CommentRORealmProxy.getExpectedObjectSchemaInfo(), com_welrozo_data_realm_model_CommentRORealmProxy::createColumnInfo, com_welrozo_data_realm_model_CommentRORealmProxy::new,
                (realm, object, update, cache, flags) -> com_welrozo_data_realm_model_CommentRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_CommentRORealmProxy.CommentROColumnInfo) realm.getSchema().getColumnInfo(CommentRO.class), object, update, cache, flags),
                com_welrozo_data_realm_model_CommentRORealmProxy::createOrUpdateUsingJsonObject));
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
