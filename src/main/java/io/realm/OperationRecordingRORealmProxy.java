package io.realm;

import com.welrozo.data.realm.model.note.operation.OperationInputRO;
import com.welrozo.data.realm.model.note.operation.OperationRO;
import com.welrozo.data.realm.model.note.operation.OperationRecordingRO;

import io.realm.exceptions.RealmException;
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
 * Proxy of OperationRecordingRO (primary key uuid; links to its operation and its input): its
 * accessors read and write the object's row. The model reads its fields directly, so the proxy
 * overrides the accessors themselves.
 */
public class OperationRecordingRORealmProxy extends OperationRecordingRO implements RealmObjectProxy {

    static final class OperationRecordingROColumnInfo extends ColumnInfo {
        long uuidColumnIndex;
        long versionColumnIndex;
        long createdByUserIdColumnIndex;
        long createdDateColumnIndex;
        long userCreatedDateColumnIndex;
        long lastModifiedByUserIdColumnIndex;
        long lastModifiedDateColumnIndex;
        long operationUuidColumnIndex;
        long operationInputUuidColumnIndex;
        long rateHaColumnIndex;
        long archivedColumnIndex;
        long farmUUIDColumnIndex;
        long failedSyncReasonColumnIndex;
        long serverStateColumnIndex;
        long actionStateColumnIndex;
        long operationColumnIndex;
        long inputColumnIndex;

        OperationRecordingROColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OperationRecordingRO");
            this.uuidColumnIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.versionColumnIndex = addColumnDetails("version", "version", objectSchemaInfo);
            this.createdByUserIdColumnIndex = addColumnDetails("createdByUserId", "createdByUserId", objectSchemaInfo);
            this.createdDateColumnIndex = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.userCreatedDateColumnIndex = addColumnDetails("userCreatedDate", "userCreatedDate", objectSchemaInfo);
            this.lastModifiedByUserIdColumnIndex = addColumnDetails("lastModifiedByUserId", "lastModifiedByUserId", objectSchemaInfo);
            this.lastModifiedDateColumnIndex = addColumnDetails("lastModifiedDate", "lastModifiedDate", objectSchemaInfo);
            this.operationUuidColumnIndex = addColumnDetails("operationUuid", "operationUuid", objectSchemaInfo);
            this.operationInputUuidColumnIndex = addColumnDetails("operationInputUuid", "operationInputUuid", objectSchemaInfo);
            this.rateHaColumnIndex = addColumnDetails("rateHa", "rateHa", objectSchemaInfo);
            this.archivedColumnIndex = addColumnDetails("archived", "archived", objectSchemaInfo);
            this.farmUUIDColumnIndex = addColumnDetails("farmUUID", "farmUUID", objectSchemaInfo);
            this.failedSyncReasonColumnIndex = addColumnDetails("failedSyncReason", "failedSyncReason", objectSchemaInfo);
            this.serverStateColumnIndex = addColumnDetails("serverState", "serverState", objectSchemaInfo);
            this.actionStateColumnIndex = addColumnDetails("actionState", "actionState", objectSchemaInfo);
            this.operationColumnIndex = addColumnDetails("operation", "operation", objectSchemaInfo);
            this.inputColumnIndex = addColumnDetails("input", "input", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            OperationRecordingROColumnInfo src = (OperationRecordingROColumnInfo) rawSrc;
            OperationRecordingROColumnInfo dst = (OperationRecordingROColumnInfo) rawDst;
            dst.uuidColumnIndex = src.uuidColumnIndex;
            dst.versionColumnIndex = src.versionColumnIndex;
            dst.createdByUserIdColumnIndex = src.createdByUserIdColumnIndex;
            dst.createdDateColumnIndex = src.createdDateColumnIndex;
            dst.userCreatedDateColumnIndex = src.userCreatedDateColumnIndex;
            dst.lastModifiedByUserIdColumnIndex = src.lastModifiedByUserIdColumnIndex;
            dst.lastModifiedDateColumnIndex = src.lastModifiedDateColumnIndex;
            dst.operationUuidColumnIndex = src.operationUuidColumnIndex;
            dst.operationInputUuidColumnIndex = src.operationInputUuidColumnIndex;
            dst.rateHaColumnIndex = src.rateHaColumnIndex;
            dst.archivedColumnIndex = src.archivedColumnIndex;
            dst.farmUUIDColumnIndex = src.farmUUIDColumnIndex;
            dst.failedSyncReasonColumnIndex = src.failedSyncReasonColumnIndex;
            dst.serverStateColumnIndex = src.serverStateColumnIndex;
            dst.actionStateColumnIndex = src.actionStateColumnIndex;
            dst.operationColumnIndex = src.operationColumnIndex;
            dst.inputColumnIndex = src.inputColumnIndex;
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

    /** False while the object is being built (its values go in through the builder). */
    private boolean writable() {
        if (proxyState.i()) {
            return false;
        }
        proxyState.getRealm$realm().D();
        return true;
    }

    @Override
    public String getUuid() {
        return row().getString(columnInfo.uuidColumnIndex);
    }

    @Override
    public void setUuid(String value) {
        // The primary key of a stored object does not change.
        if (proxyState.i()) {
            return;
        }
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public Integer getVersion() {
        Row row = row();
        return row.isNull(columnInfo.versionColumnIndex) ? null : (int) row.getLong(columnInfo.versionColumnIndex);
    }

    @Override
    public void setVersion(Integer value) {
        if (!writable()) {
            return;
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionColumnIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.versionColumnIndex, value);
        }
    }

    @Override
    public Integer getCreatedByUserId() {
        Row row = row();
        return row.isNull(columnInfo.createdByUserIdColumnIndex) ? null : (int) row.getLong(columnInfo.createdByUserIdColumnIndex);
    }

    @Override
    public void setCreatedByUserId(Integer value) {
        if (!writable()) {
            return;
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdByUserIdColumnIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.createdByUserIdColumnIndex, value);
        }
    }

    @Override
    public Long getCreatedDate() {
        Row row = row();
        return row.isNull(columnInfo.createdDateColumnIndex) ? null : row.getLong(columnInfo.createdDateColumnIndex);
    }

    @Override
    public void setCreatedDate(Long value) {
        if (!writable()) {
            return;
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdDateColumnIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.createdDateColumnIndex, value);
        }
    }

    @Override
    public Long getUserCreatedDate() {
        Row row = row();
        return row.isNull(columnInfo.userCreatedDateColumnIndex) ? null : row.getLong(columnInfo.userCreatedDateColumnIndex);
    }

    @Override
    public void setUserCreatedDate(Long value) {
        if (!writable()) {
            return;
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userCreatedDateColumnIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.userCreatedDateColumnIndex, value);
        }
    }

    @Override
    public Integer getLastModifiedByUserId() {
        Row row = row();
        return row.isNull(columnInfo.lastModifiedByUserIdColumnIndex) ? null : (int) row.getLong(columnInfo.lastModifiedByUserIdColumnIndex);
    }

    @Override
    public void setLastModifiedByUserId(Integer value) {
        if (!writable()) {
            return;
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastModifiedByUserIdColumnIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.lastModifiedByUserIdColumnIndex, value);
        }
    }

    @Override
    public long getLastModifiedDate() {
        return row().getLong(columnInfo.lastModifiedDateColumnIndex);
    }

    @Override
    public void setLastModifiedDate(long value) {
        if (!writable()) {
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.lastModifiedDateColumnIndex, value);
    }

    @Override
    public String getOperationUuid() {
        return row().getString(columnInfo.operationUuidColumnIndex);
    }

    @Override
    public void setOperationUuid(String value) {
        if (!writable()) {
            return;
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.operationUuidColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.operationUuidColumnIndex, value);
        }
    }

    @Override
    public String getOperationInputUuid() {
        return row().getString(columnInfo.operationInputUuidColumnIndex);
    }

    @Override
    public void setOperationInputUuid(String value) {
        if (!writable()) {
            return;
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.operationInputUuidColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.operationInputUuidColumnIndex, value);
        }
    }

    @Override
    public float getRateHa() {
        return row().getFloat(columnInfo.rateHaColumnIndex);
    }

    @Override
    public void setRateHa(float value) {
        if (!writable()) {
            return;
        }
        proxyState.getRow$realm().setFloat(columnInfo.rateHaColumnIndex, value);
    }

    @Override
    public Boolean getArchived() {
        Row row = row();
        return row.isNull(columnInfo.archivedColumnIndex) ? null : row.getBoolean(columnInfo.archivedColumnIndex);
    }

    @Override
    public void setArchived(Boolean value) {
        if (!writable()) {
            return;
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.archivedColumnIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.archivedColumnIndex, value);
        }
    }

    @Override
    public String getFarmUUID() {
        return row().getString(columnInfo.farmUUIDColumnIndex);
    }

    @Override
    public void setFarmUUID(String value) {
        if (!writable()) {
            return;
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.farmUUIDColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.farmUUIDColumnIndex, value);
        }
    }

    @Override
    public String getFailedSyncReason() {
        return row().getString(columnInfo.failedSyncReasonColumnIndex);
    }

    @Override
    public void setFailedSyncReason(String value) {
        if (!writable()) {
            return;
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.failedSyncReasonColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.failedSyncReasonColumnIndex, value);
        }
    }

    @Override
    public Integer getServerState() {
        Row row = row();
        return row.isNull(columnInfo.serverStateColumnIndex) ? null : (int) row.getLong(columnInfo.serverStateColumnIndex);
    }

    @Override
    public void setServerState(Integer value) {
        if (!writable()) {
            return;
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serverStateColumnIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.serverStateColumnIndex, value);
        }
    }

    @Override
    public Integer getActionState() {
        Row row = row();
        return row.isNull(columnInfo.actionStateColumnIndex) ? null : (int) row.getLong(columnInfo.actionStateColumnIndex);
    }

    @Override
    public void setActionState(Integer value) {
        if (!writable()) {
            return;
        }
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actionStateColumnIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.actionStateColumnIndex, value);
        }
    }

    @Override
    public OperationRO getOperation() {
        Row row = row();
        if (row.isNullLink(columnInfo.operationColumnIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(OperationRO.class, row.getLink(columnInfo.operationColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setOperation(OperationRO value) {
        if (!writable()) {
            return;
        }
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.operationColumnIndex);
            return;
        }
        OperationRO managed = RealmObject.isManaged(value) ? value : ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
        proxyState.getRow$realm().setLink(columnInfo.operationColumnIndex, ((RealmObjectProxy) managed).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public OperationInputRO getInput() {
        Row row = row();
        if (row.isNullLink(columnInfo.inputColumnIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(OperationInputRO.class, row.getLink(columnInfo.inputColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setInput(OperationInputRO value) {
        if (!writable()) {
            return;
        }
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.inputColumnIndex);
            return;
        }
        OperationInputRO managed = RealmObject.isManaged(value) ? value : ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
        proxyState.getRow$realm().setLink(columnInfo.inputColumnIndex, ((RealmObjectProxy) managed).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static OperationRecordingROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OperationRecordingROColumnInfo(schemaInfo);
    }

    /**
     * A managed object of this Realm is kept; otherwise the row with the object's uuid is
     * overwritten (update) or a new row is made, and the operation and input links are copied in
     * with it.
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
        long existing = -1L;
        if (update) {
            existing = object.getUuid() == null ? table.findFirstNull(columnInfo.uuidColumnIndex)
                    : table.findFirstString(columnInfo.uuidColumnIndex, object.getUuid());
        }
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uuidColumnIndex, object.getUuid());
        builder.addInteger(columnInfo.versionColumnIndex, object.getVersion());
        builder.addInteger(columnInfo.createdByUserIdColumnIndex, object.getCreatedByUserId());
        builder.addInteger(columnInfo.createdDateColumnIndex, object.getCreatedDate());
        builder.addInteger(columnInfo.userCreatedDateColumnIndex, object.getUserCreatedDate());
        builder.addInteger(columnInfo.lastModifiedByUserIdColumnIndex, object.getLastModifiedByUserId());
        builder.addInteger(columnInfo.lastModifiedDateColumnIndex, (Long) object.getLastModifiedDate());
        builder.addString(columnInfo.operationUuidColumnIndex, object.getOperationUuid());
        builder.addString(columnInfo.operationInputUuidColumnIndex, object.getOperationInputUuid());
        builder.addFloat(columnInfo.rateHaColumnIndex, (Float) object.getRateHa());
        builder.addBoolean(columnInfo.archivedColumnIndex, object.getArchived());
        builder.addString(columnInfo.farmUUIDColumnIndex, object.getFarmUUID());
        builder.addString(columnInfo.failedSyncReasonColumnIndex, object.getFailedSyncReason());
        builder.addInteger(columnInfo.serverStateColumnIndex, object.getServerState());
        builder.addInteger(columnInfo.actionStateColumnIndex, object.getActionState());
        Row row;
        if (existing != -1L) {
            builder.updateExistingTopLevelObject();
            row = table.getUncheckedRow(existing);
        } else {
            row = builder.createNewObject();
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        OperationRecordingRORealmProxy managed;
        try {
            objectContext.set(realm, row, realm.getSchema().getColumnInfo(OperationRecordingRO.class), false, Collections.<String>emptyList());
            managed = new OperationRecordingRORealmProxy();
        } finally {
            objectContext.clear();
        }
        cache.put(object, managed);
        OperationRO operation = object.getOperation();
        managed.setOperation(operation == null ? null : (OperationRO) (cache.get(operation) != null ? cache.get(operation)
                : OperationROProxy.copyOrUpdate(realm, (OperationROProxy.OperationROColumnInfo) realm.getSchema().getColumnInfo(OperationRO.class), operation, update, cache, flags)));
        OperationInputRO input = object.getInput();
        managed.setInput(input == null ? null : (OperationInputRO) (cache.get(input) != null ? cache.get(input)
                : OperationInputRealmProxy.copyOrUpdate(realm, (OperationInputRealmProxy.OperationInputColumnInfo) realm.getSchema().getColumnInfo(OperationInputRO.class), input, update, cache, flags)));
        return managed;
    }

    public static OperationRecordingRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        OperationRecordingRO object = new OperationRecordingRO();
        boolean stored = false;
        if (update && json.has("uuid")) {
            OperationRecordingROColumnInfo columnInfo = (OperationRecordingROColumnInfo) realm.getSchema().getColumnInfo(OperationRecordingRO.class);
            Table table = realm.getTable(OperationRecordingRO.class);
            long existing = json.isNull("uuid") ? table.findFirstNull(columnInfo.uuidColumnIndex)
                    : table.findFirstString(columnInfo.uuidColumnIndex, json.getString("uuid"));
            if (existing != -1L) {
                // Only the fields present in the JSON are written to the stored row.
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(existing), columnInfo, false, Collections.<String>emptyList());
                    object = new OperationRecordingRORealmProxy();
                } finally {
                    objectContext.clear();
                }
                stored = true;
            }
        }
        if (json.has("uuid") && !stored) {
            object.setUuid(json.isNull("uuid") ? null : json.getString("uuid"));
        }
        if (json.has("version")) {
            object.setVersion(json.isNull("version") ? null : json.getInt("version"));
        }
        if (json.has("createdByUserId")) {
            object.setCreatedByUserId(json.isNull("createdByUserId") ? null : json.getInt("createdByUserId"));
        }
        if (json.has("createdDate")) {
            object.setCreatedDate(json.isNull("createdDate") ? null : json.getLong("createdDate"));
        }
        if (json.has("userCreatedDate")) {
            object.setUserCreatedDate(json.isNull("userCreatedDate") ? null : json.getLong("userCreatedDate"));
        }
        if (json.has("lastModifiedByUserId")) {
            object.setLastModifiedByUserId(json.isNull("lastModifiedByUserId") ? null : json.getInt("lastModifiedByUserId"));
        }
        if (json.has("lastModifiedDate")) {
            object.setLastModifiedDate(json.getLong("lastModifiedDate"));
        }
        if (json.has("operationUuid")) {
            object.setOperationUuid(json.isNull("operationUuid") ? null : json.getString("operationUuid"));
        }
        if (json.has("operationInputUuid")) {
            object.setOperationInputUuid(json.isNull("operationInputUuid") ? null : json.getString("operationInputUuid"));
        }
        if (json.has("rateHa")) {
            object.setRateHa((float) json.getDouble("rateHa"));
        }
        if (json.has("archived")) {
            object.setArchived(json.isNull("archived") ? null : json.getBoolean("archived"));
        }
        if (json.has("farmUUID")) {
            object.setFarmUUID(json.isNull("farmUUID") ? null : json.getString("farmUUID"));
        }
        if (json.has("failedSyncReason")) {
            object.setFailedSyncReason(json.isNull("failedSyncReason") ? null : json.getString("failedSyncReason"));
        }
        if (json.has("serverState")) {
            object.setServerState(json.isNull("serverState") ? null : json.getInt("serverState"));
        }
        if (json.has("actionState")) {
            object.setActionState(json.isNull("actionState") ? null : json.getInt("actionState"));
        }
        OperationRecordingRO managed = copyOrUpdate(realm, (OperationRecordingROColumnInfo) realm.getSchema().getColumnInfo(OperationRecordingRO.class),
                object, update, new java.util.HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        // The links come as nested objects, stored through their own proxies.
        if (json.has("operation")) {
            managed.setOperation(json.isNull("operation") ? null
                    : OperationROProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("operation"), update));
        }
        if (json.has("input")) {
            managed.setInput(json.isNull("input") ? null
                    : OperationInputRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("input"), update));
        }
        return managed;
    }
}
