/*
 * Maps the MicronutrientModelRO model onto a Realm table with a string primary key, inputUUID, and
 * eight nullable double columns, and wraps rows of that table in proxy objects. The static entry
 * points (createOrUpdateFromJson, copyOrUpdate, copy, updateRow) first find or create a row and
 * then build a proxy over it. A proxy gets its realm, row and column keys from the thread-local
 * BaseRealm.objectContext. For that reason, every direct constructor call here comes after setting
 * that context and before clearing it. MicronutrientModelROColumnInfo and
 * createExpectedObjectSchemaInfo name the same nine columns, and the instance getters and setters
 * read and write the backing row directly.
 */
package io.realm;

import com.welrozo.data.realm.model.note.operation.MicronutrientModelRO;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for MicronutrientModelRO. It overrides every realmGet$/realmSet$ accessor so that
 * field access goes to the database row held in proxyState rather than to fields of the object.
 */
public class com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy extends com.welrozo.data.realm.model.note.operation.MicronutrientModelRO
    implements RealmObjectProxy {

    /**
     * Holds the native column key of each of the nine columns. The keys are resolved once by name
     * from the schema and then used by every row read and write.
     */
    static final class MicronutrientModelROColumnInfo extends ColumnInfo {
        /**
         * Each key stays valid only for the schema it was looked up in. Proxies therefore take the
         * instance from the object context instead of looking keys up again.
         */
        long inputUUIDColKey;
        long boronColKey;
        long calciumColKey;
        long copperColKey;
        long ironColKey;
        long manganeseColKey;
        long molybdenumColKey;
        long seleniumColKey;
        long zincColKey;

        /**
         * Resolves each column by the same name on both sides of addColumnDetails. The number
         * passed to super matches the nine columns added below.
         */
        MicronutrientModelROColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            // Looks up the schema for the class name MicronutrientModelRO. This must match the
            // class name given to the builder in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MicronutrientModelRO");
            this.inputUUIDColKey = this.addColumnDetails("inputUUID", "inputUUID", objectSchemaInfo);
            this.boronColKey = this.addColumnDetails("boron", "boron", objectSchemaInfo);
            this.calciumColKey = this.addColumnDetails("calcium", "calcium", objectSchemaInfo);
            this.copperColKey = this.addColumnDetails("copper", "copper", objectSchemaInfo);
            this.ironColKey = this.addColumnDetails("iron", "iron", objectSchemaInfo);
            this.manganeseColKey = this.addColumnDetails("manganese", "manganese", objectSchemaInfo);
            this.molybdenumColKey = this.addColumnDetails("molybdenum", "molybdenum", objectSchemaInfo);
            this.seleniumColKey = this.addColumnDetails("selenium", "selenium", objectSchemaInfo);
            this.zincColKey = this.addColumnDetails("zinc", "zinc", objectSchemaInfo);
        }

        /**
         * Both arguments must be MicronutrientModelROColumnInfo, or the casts throw ClassCastException. A new column needs a
         * line here too, or dst keeps a stale key.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final MicronutrientModelROColumnInfo srcInfo = (MicronutrientModelROColumnInfo) src;
            final MicronutrientModelROColumnInfo dstInfo = (MicronutrientModelROColumnInfo) dst;
            dstInfo.inputUUIDColKey = srcInfo.inputUUIDColKey;
            dstInfo.boronColKey = srcInfo.boronColKey;
            dstInfo.calciumColKey = srcInfo.calciumColKey;
            dstInfo.copperColKey = srcInfo.copperColKey;
            dstInfo.ironColKey = srcInfo.ironColKey;
            dstInfo.manganeseColKey = srcInfo.manganeseColKey;
            dstInfo.molybdenumColKey = srcInfo.molybdenumColKey;
            dstInfo.seleniumColKey = srcInfo.seleniumColKey;
            dstInfo.zincColKey = srcInfo.zincColKey;
        }
    }

    /**
     * Built once when the class loads. It must stay in step with the column names MicronutrientModelROColumnInfo looks up.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in realm$injectObjectContext and not in the constructor. It stays null until a context
     * has been injected.
     */
    private MicronutrientModelROColumnInfo columnInfo;
    /**
     * Carries the realm, row, construction flag, default-value flag and excluded fields for this
     * proxy. Each accessor goes through it.
     */
    private ProxyState<com.welrozo.data.realm.model.note.operation.MicronutrientModelRO> proxyState;

    /**
     * The body calls setConstructionFinished on proxyState, so proxyState must already be set when
     * the body runs. After this call the setters write through the row and realmSet$inputUUID
     * throws.
     */
    com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy() {
        proxyState.setConstructionFinished();
    }




    /**
     * Returns a managed object filled from json. With update true it reuses the row whose
     * inputUUID matches; otherwise it creates a row with that key. Each double field is set only
     * when its key is present. An absent key leaves the value alone, and a JSON null stores null.
     */
    public static com.welrozo.data.realm.model.note.operation.MicronutrientModelRO createOrUpdateFromJson(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Creation excludes no fields, so createObjectInternal handles every column.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy obj = null;
        // With update false, the lookup is skipped and a new row is always attempted with the
        // given key.
        if (update) {
            Table table = realm.getTable(MicronutrientModelRO.class);
            long pkColumnKey = ((MicronutrientModelROColumnInfo) realm.getSchema().getColumnInfo(MicronutrientModelRO.class)).inputUUIDColKey;
            long rowIndex;
            // JSONObject.isNull is true both for an explicit null and for a missing key. So, with
            // update true and no inputUUID in json, this searches for a row whose key is null. If
            // such a row exists, it is updated instead of raising the exception below.
            if (json.isNull("inputUUID")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("inputUUID"));
            }
            // A match wraps the existing row. acceptDefaultValue is false, so any setter call made
            // during construction returns without overwriting the stored values.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be filled before the constructor runs, because the proxy
                    // reads it while being built. The finally block clears it even if construction
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MicronutrientModelRO.class), false, Collections.<String>emptyList());
                    obj = new com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update was false or when no row matched. Either way, a new row is
        // created.
        if (obj == null) {
            // The primary key must be given at creation time, because realmSet$inputUUID refuses
            // changes once construction has finished.
            if (json.has("inputUUID")) {
                if (json.isNull("inputUUID")) {
                    obj = (com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy) realm.createObjectInternal(MicronutrientModelRO.class, null, true, excludeFields);
                } else {
                    obj = (com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy) realm.createObjectInternal(MicronutrientModelRO.class, json.getString("inputUUID"), true, excludeFields);
                }
            } else {
                // Reached only when a new row is needed and json lacks inputUUID. An existing row
                // with a null key never gets here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'inputUUID'.");
            }
        }
        // The same present/null/value pattern follows for each double column. getDouble converts
        // numeric strings, so "2.5" stores 2.5, and a non-numeric value throws JSONException part
        // way through, after earlier fields have already been set.
        if (json.has("boron")) {
            if (json.isNull("boron")) {
                obj.realmSet$boron(null);
            } else {
                // The primitive returned by getDouble is boxed to Double to match the setter's
                // parameter.
                obj.realmSet$boron((double) json.getDouble("boron"));
            }
        }
        if (json.has("calcium")) {
            if (json.isNull("calcium")) {
                obj.realmSet$calcium(null);
            } else {
                obj.realmSet$calcium((double) json.getDouble("calcium"));
            }
        }
        if (json.has("copper")) {
            if (json.isNull("copper")) {
                obj.realmSet$copper(null);
            } else {
                obj.realmSet$copper((double) json.getDouble("copper"));
            }
        }
        if (json.has("iron")) {
            if (json.isNull("iron")) {
                obj.realmSet$iron(null);
            } else {
                obj.realmSet$iron((double) json.getDouble("iron"));
            }
        }
        if (json.has("manganese")) {
            if (json.isNull("manganese")) {
                obj.realmSet$manganese(null);
            } else {
                obj.realmSet$manganese((double) json.getDouble("manganese"));
            }
        }
        if (json.has("molybdenum")) {
            if (json.isNull("molybdenum")) {
                obj.realmSet$molybdenum(null);
            } else {
                obj.realmSet$molybdenum((double) json.getDouble("molybdenum"));
            }
        }
        if (json.has("selenium")) {
            if (json.isNull("selenium")) {
                obj.realmSet$selenium(null);
            } else {
                obj.realmSet$selenium((double) json.getDouble("selenium"));
            }
        }
        if (json.has("zinc")) {
            if (json.isNull("zinc")) {
                obj.realmSet$zinc(null);
            } else {
                obj.realmSet$zinc((double) json.getDouble("zinc"));
            }
        }
        return obj;
    }

    /**
     * Returns the schema built once in the static initializer. Repeated calls return the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Wraps an existing row in a new proxy, using the column info registered in the realm's schema
     * for this class.
     */
    static com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy createProxyFromRow(
            BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false, so setter calls during construction leave the freshly
        // written row unchanged.
        objectContext.set(
            realm,
            row,
            realm.getSchema().getColumnInfo(MicronutrientModelRO.class),
            false,
            Collections.<String>emptyList()
        );
        com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy obj = new com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy();
        // Clears the context so that a later construction on this thread cannot pick up this row.
        // The clear is not in a finally block, so an exception from the constructor would leave
        // the context set.
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites all nine columns of the row matching newObject's primary key with newObject's
     * values. It then returns the proxy that copyOrUpdate already built over that row.
     */
    static com.welrozo.data.realm.model.note.operation.MicronutrientModelRO updateRow(
            Realm realm,
            MicronutrientModelROColumnInfo columnInfo,
            MicronutrientModelRO realmObject,
            MicronutrientModelRO newObject,
            Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        Table table = realm.getTable(MicronutrientModelRO.class);
        // The builder collects the column values and applies them in one step. flags are passed
        // through to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.inputUUIDColKey, newObject.realmGet$inputUUID());
        builder.addDouble(columnInfo.boronColKey, newObject.realmGet$boron());
        builder.addDouble(columnInfo.calciumColKey, newObject.realmGet$calcium());
        builder.addDouble(columnInfo.copperColKey, newObject.realmGet$copper());
        builder.addDouble(columnInfo.ironColKey, newObject.realmGet$iron());
        builder.addDouble(columnInfo.manganeseColKey, newObject.realmGet$manganese());
        builder.addDouble(columnInfo.molybdenumColKey, newObject.realmGet$molybdenum());
        builder.addDouble(columnInfo.seleniumColKey, newObject.realmGet$selenium());
        builder.addDouble(columnInfo.zincColKey, newObject.realmGet$zinc());
        // Writes into the existing row that has the same primary key, instead of inserting a new
        // one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Inserts a new row holding newObject's nine values and returns a proxy over it. The cache
     * makes a source object that is reached twice during one operation map to a single copy.
     */
    public static com.welrozo.data.realm.model.note.operation.MicronutrientModelRO copy(Realm realm, MicronutrientModelROColumnInfo columnInfo, com.welrozo.data.realm.model.note.operation.MicronutrientModelRO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit means this source object was already copied or matched in this operation, so
        // that proxy is reused.
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (MicronutrientModelRO) realmObject;
        }
        Table table = realm.getTable(MicronutrientModelRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.inputUUIDColKey, newObject.realmGet$inputUUID());
        builder.addDouble(columnInfo.boronColKey, newObject.realmGet$boron());
        builder.addDouble(columnInfo.calciumColKey, newObject.realmGet$calcium());
        builder.addDouble(columnInfo.copperColKey, newObject.realmGet$copper());
        builder.addDouble(columnInfo.ironColKey, newObject.realmGet$iron());
        builder.addDouble(columnInfo.manganeseColKey, newObject.realmGet$manganese());
        builder.addDouble(columnInfo.molybdenumColKey, newObject.realmGet$molybdenum());
        builder.addDouble(columnInfo.seleniumColKey, newObject.realmGet$selenium());
        builder.addDouble(columnInfo.zincColKey, newObject.realmGet$zinc());
        // createNewObject inserts the row, including the primary key. createProxyFromRow then
        // wraps it without letting construction-time setters touch it.
        com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy realmObjectCopy = createProxyFromRow(realm, builder.createNewObject());
        // The copy is cached under the unmanaged source, so later lookups of the same source
        // return this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Chooses between returning the object as is, reusing a cached result, updating the row with
     * the same primary key, or inserting a new row. Example: with update true and no row holding
     * key "a", canUpdate becomes false and copy inserts a new row.
     */
    public static MicronutrientModelRO copyOrUpdate(Realm realm, MicronutrientModelROColumnInfo columnInfo, MicronutrientModelRO object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this check and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live proxy from a realm on another thread is rejected before any of its fields
                // are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live proxy from a realm with the same path is already stored here, so it is
                // returned without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Checked after the thread and path tests, so a repeated source within one operation
        // resolves to the first result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MicronutrientModelRO) cachedRealmObject;
        }
        com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MicronutrientModelRO.class);
            long pkColumnKey = columnInfo.inputUUIDColKey;
            long rowIndex;
            String primaryKeyValue = object.realmGet$inputUUID();
            // A null key is looked up with findFirstNull, since findFirstString cannot match a
            // null value.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, primaryKeyValue);
            }
            // A missing row turns the update into an insert. realmObject stays null and is not
            // used.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy();
                    // Caching happens before updateRow runs, so the same source meets this proxy
                    // if it is reached again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // updateRow receives the proxy over the matched row. copy receives the original update
        // flag, which does not change its behavior.
        return (canUpdate) ? updateRow(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Resolves the column keys against schemaInfo. The realm calls this when it opens a schema
     * that contains this class.
     */
    public static MicronutrientModelROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MicronutrientModelROColumnInfo(schemaInfo);
    }

    /**
     * Describes the table this proxy expects, listing nine persisted properties and no computed
     * ones. This must stay in step with the names and count used in
     * MicronutrientModelROColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MicronutrientModelRO", false, 9, 0);
        // inputUUID is the only property flagged as primary key. No property is flagged as
        // required, so every column accepts null.
        builder.addPersistedProperty("", "inputUUID", RealmFieldType.STRING, true, false, false);
        // The double columns are declared in the same order in which the column-info constructor
        // resolves them.
        builder.addPersistedProperty("", "boron", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "calcium", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "copper", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "iron", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "manganese", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "molybdenum", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "selenium", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "zinc", RealmFieldType.DOUBLE, false, false, false);
        return builder.build();
    }

    /**
     * Two proxies are equal only when they come from the same realm file, have the same frozen
     * state and version, are in the same table, and point at the same object key. A live proxy and
     * a frozen proxy of the same row are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy aMicronutrientModelRO = (com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aMicronutrientModelRO.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely, and two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Proxies that see different versions of the database are never equal, even for the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMicronutrientModelRO.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Object keys are compared as long values. Field values are not compared.
        return proxyState.getRow$realm().getObjectKey() == aMicronutrientModelRO.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Exposes the proxy state, which copyOrUpdate reads to find the realm a proxy belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines path, table name and object key, starting from 17 and multiplying by 31 at each
     * step. Frozen state and version are left out, which still keeps equal proxies with equal
     * hashes.
     */
    @java.lang.Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives 5, and key 2^32 gives (2^32 XOR 1)
        // truncated to 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Fills proxyState and columnInfo from the thread-local context the caller set. If proxyState
     * already exists, it returns at once, so a second call cannot rebind the proxy to a different
     * row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Reads the context that createOrUpdateFromJson, createProxyFromRow, copyOrUpdate or
        // another caller set immediately before construction.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        columnInfo = (MicronutrientModelROColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<com.welrozo.data.realm.model.note.operation.MicronutrientModelRO>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        // Stores whether construction-time setter calls may write. The setters check this while
        // isUnderConstruction is true.
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Returns null for a null cell, because getDouble returns a primitive and cannot express null.
     * Otherwise it boxes the stored value. checkIfValid runs before the row is touched.
     */
    @Override
    public Double realmGet$boron() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.boronColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.boronColKey);
    }

    /**
     * During construction, it writes only when default values are accepted, and then goes through
     * the table by object key. Afterwards it checks validity and writes through the row. A null
     * value clears the cell; any other value stores the double.
     */
    @Override
    public void realmSet$boron(Double value) {
        // Construction-time calls go through the table and object key instead of the row-level
        // setters used once construction is finished.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as for proxies over existing or freshly built rows,
            // the stored value is kept and the call has no effect.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.boronColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.boronColKey, row.getObjectKey(), value, true);
            }
        } else {
            // Every setter uses this same split between construction time and later calls, and
            // differs only in the column key it uses.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.boronColKey);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.boronColKey, value);
            }
        }
    }

    /**
     * Same null handling as realmGet$boron, on the calcium column.
     */
    @Override
    public Double realmGet$calcium() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.calciumColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.calciumColKey);
    }

    @Override
    public void realmSet$calcium(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.calciumColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.calciumColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.calciumColKey);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.calciumColKey, value);
            }
        }
    }

    /**
     * Same null handling as realmGet$boron, on the copper column.
     */
    @Override
    public Double realmGet$copper() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.copperColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.copperColKey);
    }

    @Override
    public void realmSet$copper(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.copperColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.copperColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.copperColKey);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.copperColKey, value);
            }
        }
    }

    /**
     * Reads the primary key straight from the row. Unlike the double getters, this needs no null
     * check, because getString can return null.
     */
    @Override
    public String realmGet$inputUUID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.inputUUIDColKey);
    }

    /**
     * Calls during construction are ignored, because the key was already written when the row was
     * created. Any later call throws RealmException after the validity check, so the key of a
     * stored object cannot be changed here.
     */
    @Override
    public void realmSet$inputUUID(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'inputUUID' cannot be changed after object was created.");
    }

    /**
     * Same null handling as realmGet$boron, on the iron column.
     */
    @Override
    public Double realmGet$iron() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ironColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.ironColKey);
    }

    @Override
    public void realmSet$iron(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ironColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.ironColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ironColKey);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.ironColKey, value);
            }
        }
    }

    /**
     * Same null handling as realmGet$boron, on the manganese column.
     */
    @Override
    public Double realmGet$manganese() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.manganeseColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.manganeseColKey);
    }

    @Override
    public void realmSet$manganese(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.manganeseColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.manganeseColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.manganeseColKey);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.manganeseColKey, value);
            }
        }
    }

    /**
     * Same null handling as realmGet$boron, on the molybdenum column.
     */
    @Override
    public Double realmGet$molybdenum() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.molybdenumColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.molybdenumColKey);
    }

    @Override
    public void realmSet$molybdenum(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.molybdenumColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.molybdenumColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.molybdenumColKey);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.molybdenumColKey, value);
            }
        }
    }

    /**
     * Same null handling as realmGet$boron, on the selenium column.
     */
    @Override
    public Double realmGet$selenium() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.seleniumColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.seleniumColKey);
    }

    @Override
    public void realmSet$selenium(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seleniumColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.seleniumColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.seleniumColKey);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.seleniumColKey, value);
            }
        }
    }

    /**
     * Same null handling as realmGet$boron, on the zinc column.
     */
    @Override
    public Double realmGet$zinc() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.zincColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.zincColKey);
    }

    @Override
    public void realmSet$zinc(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.zincColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.zincColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.zincColKey);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.zincColKey, value);
            }
        }
    }



    /**
     * Lists all nine fields in schema order, for example MicronutrientModelRO =
     * proxy[{inputUUID:k},{boron:null},...,{zinc:1.0}]. Each getter is called twice per field,
     * once for the null test and once for the value.
     */
    @Override
    public String toString() {
        // Returns a fixed text for invalid objects, because the getters would throw from
        // checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MicronutrientModelRO = proxy[");
        stringBuilder.append("{inputUUID:");
        stringBuilder.append(realmGet$inputUUID() != null ? realmGet$inputUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{boron:");
        stringBuilder.append(realmGet$boron() != null ? realmGet$boron() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calcium:");
        stringBuilder.append(realmGet$calcium() != null ? realmGet$calcium() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{copper:");
        stringBuilder.append(realmGet$copper() != null ? realmGet$copper() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iron:");
        stringBuilder.append(realmGet$iron() != null ? realmGet$iron() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manganese:");
        stringBuilder.append(realmGet$manganese() != null ? realmGet$manganese() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{molybdenum:");
        stringBuilder.append(realmGet$molybdenum() != null ? realmGet$molybdenum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selenium:");
        stringBuilder.append(realmGet$selenium() != null ? realmGet$selenium() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zinc:");
        stringBuilder.append(realmGet$zinc() != null ? realmGet$zinc() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }


}
