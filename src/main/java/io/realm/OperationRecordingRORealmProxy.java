package io.realm;

import com.welrozo.data.realm.model.note.operation.OperationInputRO;
import com.welrozo.data.realm.model.note.operation.OperationRO;
import com.welrozo.data.realm.model.note.operation.OperationRecordingRO;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy of OperationRecordingRO (primary key uuid; links to its operation and input): its
 * accessors read and write the object's row. The model's accessors read its fields, so the proxy
 * overrides the accessors themselves.
 */
public class OperationRecordingRORealmProxy extends OperationRecordingRO implements RealmObjectProxy {

    static final class OperationRecordingROColumnInfo extends ColumnInfo {
        long uuidIndex;
        long versionIndex;
        long createdByUserIdIndex;
        long createdDateIndex;
        long userCreatedDateIndex;
        long lastModifiedByUserIdIndex;
        long lastModifiedDateIndex;
        long operationUuidIndex;
        long operationInputUuidIndex;
        long rateHaIndex;
        long archivedIndex;
        long farmUUIDIndex;
        long failedSyncReasonIndex;
        long serverStateIndex;
        long actionStateIndex;
        long operationIndex;
        long inputIndex;

        OperationRecordingROColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OperationRecordingRO");
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.versionIndex = addColumnDetails("version", "version", objectSchemaInfo);
            this.createdByUserIdIndex = addColumnDetails("createdByUserId", "createdByUserId", objectSchemaInfo);
            this.createdDateIndex = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.userCreatedDateIndex = addColumnDetails("userCreatedDate", "userCreatedDate", objectSchemaInfo);
            this.lastModifiedByUserIdIndex = addColumnDetails("lastModifiedByUserId", "lastModifiedByUserId", objectSchemaInfo);
            this.lastModifiedDateIndex = addColumnDetails("lastModifiedDate", "lastModifiedDate", objectSchemaInfo);
            this.operationUuidIndex = addColumnDetails("operationUuid", "operationUuid", objectSchemaInfo);
            this.operationInputUuidIndex = addColumnDetails("operationInputUuid", "operationInputUuid", objectSchemaInfo);
            this.rateHaIndex = addColumnDetails("rateHa", "rateHa", objectSchemaInfo);
            this.archivedIndex = addColumnDetails("archived", "archived", objectSchemaInfo);
            this.farmUUIDIndex = addColumnDetails("farmUUID", "farmUUID", objectSchemaInfo);
            this.failedSyncReasonIndex = addColumnDetails("failedSyncReason", "failedSyncReason", objectSchemaInfo);
            this.serverStateIndex = addColumnDetails("serverState", "serverState", objectSchemaInfo);
            this.actionStateIndex = addColumnDetails("actionState", "actionState", objectSchemaInfo);
            this.operationIndex = addColumnDetails("operation", "operation", objectSchemaInfo);
            this.inputIndex = addColumnDetails("input", "input", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            OperationRecordingROColumnInfo src = (OperationRecordingROColumnInfo) rawSrc;
            OperationRecordingROColumnInfo dst = (OperationRecordingROColumnInfo) rawDst;
            dst.uuidIndex = src.uuidIndex;
            dst.versionIndex = src.versionIndex;
            dst.createdByUserIdIndex = src.createdByUserIdIndex;
            dst.createdDateIndex = src.createdDateIndex;
            dst.userCreatedDateIndex = src.userCreatedDateIndex;
            dst.lastModifiedByUserIdIndex = src.lastModifiedByUserIdIndex;
            dst.lastModifiedDateIndex = src.lastModifiedDateIndex;
            dst.operationUuidIndex = src.operationUuidIndex;
            dst.operationInputUuidIndex = src.operationInputUuidIndex;
            dst.rateHaIndex = src.rateHaIndex;
            dst.archivedIndex = src.archivedIndex;
            dst.farmUUIDIndex = src.farmUUIDIndex;
            dst.failedSyncReasonIndex = src.failedSyncReasonIndex;
            dst.serverStateIndex = src.serverStateIndex;
            dst.actionStateIndex = src.actionStateIndex;
            dst.operationIndex = src.operationIndex;
            dst.inputIndex = src.inputIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo.Builder("", "OperationRecordingRO", false, 17, 0)
            .addPersistedProperty("", "uuid", RealmFieldType.STRING, true, false, false)
            .addPersistedProperty("", "version", RealmFieldType.INTEGER, false, false, false)
            .addPersistedProperty("", "createdByUserId", RealmFieldType.INTEGER, false, false, false)
            .addPersistedProperty("", "createdDate", RealmFieldType.INTEGER, false, false, false)
            .addPersistedProperty("", "userCreatedDate", RealmFieldType.INTEGER, false, false, false)
            .addPersistedProperty("", "lastModifiedByUserId", RealmFieldType.INTEGER, false, false, false)
            .addPersistedProperty("", "lastModifiedDate", RealmFieldType.INTEGER, false, false, true)
            .addPersistedProperty("", "operationUuid", RealmFieldType.STRING, false, false, false)
            .addPersistedProperty("", "operationInputUuid", RealmFieldType.STRING, false, false, false)
            .addPersistedProperty("", "rateHa", RealmFieldType.FLOAT, false, false, true)
            .addPersistedProperty("", "archived", RealmFieldType.BOOLEAN, false, false, false)
            .addPersistedProperty("", "farmUUID", RealmFieldType.STRING, false, false, false)
            .addPersistedProperty("", "failedSyncReason", RealmFieldType.STRING, false, false, false)
            .addPersistedProperty("", "serverState", RealmFieldType.INTEGER, false, false, false)
            .addPersistedProperty("", "actionState", RealmFieldType.INTEGER, false, false, false)
            .addPersistedLinkProperty("", "operation", RealmFieldType.OBJECT, "OperationRO")
            .addPersistedLinkProperty("", "input", RealmFieldType.OBJECT, "OperationInputRO")
            .build();

    private OperationRecordingROColumnInfo columnInfo;
    private ProxyState<OperationRecordingRO> proxyState;

    OperationRecordingRORealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OperationRecordingROColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OperationRecordingRO>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private Row row() {
        proxyState.getRealm$realm().D();
        return proxyState.getRow$realm();
    }

    /** Writes a value on the row (null clears it); ignored while the object is being built. */
    private void set(long column, Object value) {
        if (proxyState.i()) {
            return;
        }
        Row row = row();
        if (value == null) {
            row.setNull(column);
        } else if (value instanceof String) {
            row.setString(column, (String) value);
        } else if (value instanceof Boolean) {
            row.setBoolean(column, (Boolean) value);
        } else if (value instanceof Float) {
            row.setFloat(column, (Float) value);
        } else {
            row.setLong(column, ((Number) value).longValue());
        }
    }

    @Override
    public String getUuid() {
        return row().getString(columnInfo.uuidIndex);
    }

    @Override
    public void setUuid(String value) {
        if (proxyState.i()) {
            return;
        }
        throw new io.realm.exceptions.RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public Integer getVersion() {
        return row().isNull(columnInfo.versionIndex) ? null : (int) row().getLong(columnInfo.versionIndex);
    }

    @Override
    public void setVersion(Integer value) {
        set(columnInfo.versionIndex, value);
    }

    @Override
    public Integer getCreatedByUserId() {
        return row().isNull(columnInfo.createdByUserIdIndex) ? null : (int) row().getLong(columnInfo.createdByUserIdIndex);
    }

    @Override
    public void setCreatedByUserId(Integer value) {
        set(columnInfo.createdByUserIdIndex, value);
    }

    @Override
    public Long getCreatedDate() {
        return row().isNull(columnInfo.createdDateIndex) ? null : row().getLong(columnInfo.createdDateIndex);
    }

    @Override
    public void setCreatedDate(Long value) {
        set(columnInfo.createdDateIndex, value);
    }

    @Override
    public Long getUserCreatedDate() {
        return row().isNull(columnInfo.userCreatedDateIndex) ? null : row().getLong(columnInfo.userCreatedDateIndex);
    }

    @Override
    public void setUserCreatedDate(Long value) {
        set(columnInfo.userCreatedDateIndex, value);
    }

    @Override
    public Integer getLastModifiedByUserId() {
        return row().isNull(columnInfo.lastModifiedByUserIdIndex) ? null : (int) row().getLong(columnInfo.lastModifiedByUserIdIndex);
    }

    @Override
    public void setLastModifiedByUserId(Integer value) {
        set(columnInfo.lastModifiedByUserIdIndex, value);
    }

    @Override
    public long getLastModifiedDate() {
        return row().getLong(columnInfo.lastModifiedDateIndex);
    }

    @Override
    public void setLastModifiedDate(long value) {
        set(columnInfo.lastModifiedDateIndex, value);
    }

    @Override
    public String getOperationUuid() {
        return row().getString(columnInfo.operationUuidIndex);
    }

    @Override
    public void setOperationUuid(String value) {
        set(columnInfo.operationUuidIndex, value);
    }

    @Override
    public String getOperationInputUuid() {
        return row().getString(columnInfo.operationInputUuidIndex);
    }

    @Override
    public void setOperationInputUuid(String value) {
        set(columnInfo.operationInputUuidIndex, value);
    }

    @Override
    public float getRateHa() {
        return row().getFloat(columnInfo.rateHaIndex);
    }

    @Override
    public void setRateHa(float value) {
        set(columnInfo.rateHaIndex, value);
    }

    @Override
    public Boolean getArchived() {
        return row().isNull(columnInfo.archivedIndex) ? null : row().getBoolean(columnInfo.archivedIndex);
    }

    @Override
    public void setArchived(Boolean value) {
        set(columnInfo.archivedIndex, value);
    }

    @Override
    public String getFarmUUID() {
        return row().getString(columnInfo.farmUUIDIndex);
    }

    @Override
    public void setFarmUUID(String value) {
        set(columnInfo.farmUUIDIndex, value);
    }

    @Override
    public String getFailedSyncReason() {
        return row().getString(columnInfo.failedSyncReasonIndex);
    }

    @Override
    public void setFailedSyncReason(String value) {
        set(columnInfo.failedSyncReasonIndex, value);
    }

    @Override
    public Integer getServerState() {
        return row().isNull(columnInfo.serverStateIndex) ? null : (int) row().getLong(columnInfo.serverStateIndex);
    }

    @Override
    public void setServerState(Integer value) {
        set(columnInfo.serverStateIndex, value);
    }

    @Override
    public Integer getActionState() {
        return row().isNull(columnInfo.actionStateIndex) ? null : (int) row().getLong(columnInfo.actionStateIndex);
    }

    @Override
    public void setActionState(Integer value) {
        set(columnInfo.actionStateIndex, value);
    }

    @Override
    public OperationRO getOperation() {
        return row().isNullLink(columnInfo.operationIndex) ? null
                : proxyState.getRealm$realm().e0(OperationRO.class, row().getLink(columnInfo.operationIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setOperation(OperationRO value) {
        if (proxyState.i()) {
            return;
        }
        if (value == null) {
            row().nullifyLink(columnInfo.operationIndex);
        } else {
            RealmModel managed = value instanceof RealmObjectProxy ? value
                    : ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            row().setLink(columnInfo.operationIndex, ((RealmObjectProxy) managed).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public OperationInputRO getInput() {
        return row().isNullLink(columnInfo.inputIndex) ? null
                : proxyState.getRealm$realm().e0(OperationInputRO.class, row().getLink(columnInfo.inputIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setInput(OperationInputRO value) {
        if (proxyState.i()) {
            return;
        }
        if (value == null) {
            row().nullifyLink(columnInfo.inputIndex);
        } else {
            RealmModel managed = value instanceof RealmObjectProxy ? value
                    : ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            row().setLink(columnInfo.inputIndex, ((RealmObjectProxy) managed).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static OperationRecordingROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OperationRecordingROColumnInfo(schemaInfo);
    }

    private static OperationRecordingRORealmProxy proxyOn(Realm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set(realm, row, realm.getSchema().getColumnInfo(OperationRecordingRO.class), false, Collections.<String>emptyList());
            return new OperationRecordingRORealmProxy();
        } finally {
            objectContext.clear();
        }
    }

    /**
     * A managed object of this Realm is kept; the linked operation and input are copied first;
     * with update, the stored object with the same uuid takes the new values, else a row is made.
     */
    public static OperationRecordingRO copyOrUpdate(Realm realm, OperationRecordingROColumnInfo columnInfo, OperationRecordingRO object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (OperationRecordingRO) cached;
        }
        Table table = realm.getTable(OperationRecordingRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uuidIndex, object.getUuid());
        builder.addInteger(columnInfo.versionIndex, object.getVersion());
        builder.addInteger(columnInfo.createdByUserIdIndex, object.getCreatedByUserId());
        builder.addInteger(columnInfo.createdDateIndex, (Long) object.getCreatedDate());
        builder.addInteger(columnInfo.userCreatedDateIndex, (Long) object.getUserCreatedDate());
        builder.addInteger(columnInfo.lastModifiedByUserIdIndex, object.getLastModifiedByUserId());
        builder.addInteger(columnInfo.lastModifiedDateIndex, (Long) object.getLastModifiedDate());
        builder.addString(columnInfo.operationUuidIndex, object.getOperationUuid());
        builder.addString(columnInfo.operationInputUuidIndex, object.getOperationInputUuid());
        builder.addFloat(columnInfo.rateHaIndex, object.getRateHa());
        builder.addBoolean(columnInfo.archivedIndex, object.getArchived());
        builder.addString(columnInfo.farmUUIDIndex, object.getFarmUUID());
        builder.addString(columnInfo.failedSyncReasonIndex, object.getFailedSyncReason());
        builder.addInteger(columnInfo.serverStateIndex, object.getServerState());
        builder.addInteger(columnInfo.actionStateIndex, object.getActionState());
        OperationRO operation = object.getOperation();
        builder.addObject(columnInfo.operationIndex, operation == null ? null
                : OperationROProxy.copyOrUpdate(realm, (OperationROProxy.OperationROColumnInfo) realm.getSchema().getColumnInfo(OperationRO.class), operation, update, cache, flags));
        OperationInputRO input = object.getInput();
        builder.addObject(columnInfo.inputIndex, input == null ? null
                : OperationInputRealmProxy.copyOrUpdate(realm, (OperationInputRealmProxy.OperationInputColumnInfo) realm.getSchema().getColumnInfo(OperationInputRO.class), input, update, cache, flags));
        long existing = object.getUuid() == null ? table.findFirstNull(columnInfo.uuidIndex)
                : table.findFirstString(columnInfo.uuidIndex, object.getUuid());
        OperationRecordingRORealmProxy managed;
        if (update && existing != -1L) {
            builder.updateExistingTopLevelObject();
            managed = proxyOn(realm, table.getUncheckedRow(existing));
        } else {
            managed = proxyOn(realm, builder.createNewObject());
        }
        cache.put(object, managed);
        return managed;
    }

    private static Object value(JSONObject json, String name) throws JSONException {
        return json.has(name) && !json.isNull(name) ? json.get(name) : null;
    }

    private static Integer integer(JSONObject json, String name) throws JSONException {
        Object value = value(json, name);
        return value == null ? null : ((Number) value).intValue();
    }

    private static Long longValue(JSONObject json, String name) throws JSONException {
        Object value = value(json, name);
        return value == null ? null : ((Number) value).longValue();
    }

    /** The store's form: the record as JSON (Gson, by field name), its operation and input nested. */
    public static OperationRecordingRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        OperationRecordingRO object = new OperationRecordingRO();
        object.setUuid((String) value(json, "uuid"));
        object.setVersion(integer(json, "version"));
        object.setCreatedByUserId(integer(json, "createdByUserId"));
        object.setCreatedDate(longValue(json, "createdDate"));
        object.setUserCreatedDate(longValue(json, "userCreatedDate"));
        object.setLastModifiedByUserId(integer(json, "lastModifiedByUserId"));
        object.setLastModifiedDate(json.optLong("lastModifiedDate", 0));
        object.setOperationUuid((String) value(json, "operationUuid"));
        object.setOperationInputUuid((String) value(json, "operationInputUuid"));
        object.setRateHa((float) json.optDouble("rateHa", 0));
        object.setArchived((Boolean) value(json, "archived"));
        object.setFarmUUID((String) value(json, "farmUUID"));
        object.setFailedSyncReason((String) value(json, "failedSyncReason"));
        object.setServerState(integer(json, "serverState"));
        object.setActionState(integer(json, "actionState"));
        if (value(json, "operation") != null) {
            object.setOperation(OperationROProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("operation"), update));
        }
        if (value(json, "input") != null) {
            object.setInput(OperationInputRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("input"), update));
        }
        return copyOrUpdate(realm, (OperationRecordingROColumnInfo) realm.getSchema().getColumnInfo(OperationRecordingRO.class), object,
                update, new java.util.HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
    }
}
