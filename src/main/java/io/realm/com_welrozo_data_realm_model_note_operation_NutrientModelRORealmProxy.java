/*
 * Backs NutrientModelRO objects with rows of a Realm table. The field a holds the column keys for
 * seven columns: one string primary key and six nullable doubles. The field b holds the Realm, the
 * row and the construction flags for one object. Every instance is built between
 * BaseRealm.objectContext.set and clear, so realm$injectObjectContext can copy that thread-local
 * context into a and b before the constructor marks construction finished. The getters and setters
 * then read and write the row through those column keys, and the static methods bring outside data
 * in from JSON or from an unmanaged object, either inserting a new row or, when update is
 * requested and the key exists, rewriting the matching row.
 */
package io.realm;

import com.welrozo.data.realm.model.note.operation.NutrientModelRO;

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

public class com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy extends NutrientModelRO
    implements RealmObjectProxy {

    /**
     * Maps each NutrientModelRO property name to a column key. The fields e through k follow the
     * order inputUUID, magnesium, nitrogen, phosphorus, potassium, sodium, sulphur, and every
     * accessor picks its column through them.
     */
    static final class NutrientModelROColumnInfo extends ColumnInfo {

        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;

        NutrientModelROColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 passed to the parent matches the count of addColumnDetails calls below, so
            // adding a property means changing both.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NutrientModelRO");
            this.e = addColumnDetails("inputUUID", "inputUUID", objectSchemaInfo);
            this.f = addColumnDetails("magnesium", "magnesium", objectSchemaInfo);
            this.g = addColumnDetails("nitrogen", "nitrogen", objectSchemaInfo);
            this.h = addColumnDetails("phosphorus", "phosphorus", objectSchemaInfo);
            this.i = addColumnDetails("potassium", "potassium", objectSchemaInfo);
            this.j = addColumnDetails("sodium", "sodium", objectSchemaInfo);
            this.k = addColumnDetails("sulphur", "sulphur", objectSchemaInfo);
        }

        /**
         * Copies every column key from src into dst. Both must be this subclass or the casts throw
         * ClassCastException, and a new column field needs its own line here.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final NutrientModelROColumnInfo srcInfo = (NutrientModelROColumnInfo) src;
            final NutrientModelROColumnInfo dstInfo = (NutrientModelROColumnInfo) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
        }
    }

    /**
     * Column keys used by every getter and setter; assigned only in realm$injectObjectContext.
     */
    private NutrientModelROColumnInfo a;
    /**
     * Links this object to its Realm and row. It stays null until realm$injectObjectContext runs.
     */
    private ProxyState<NutrientModelRO> b;

    com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy() {
        // b must already be set by realm$injectObjectContext when this runs, or this line throws
        // NullPointerException. Marking construction finished sends later setter calls down the
        // direct-write path and makes realmSet$inputUUID throw.
        b.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen at most once per object, so a second call keeps
        // the first row and column info.
        if (b != null) {
            return;
        }
        // Reads the thread-local context that the static methods fill with objectContext.set just
        // before constructing a proxy. The values are copied into a and b here because those
        // methods clear the context right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.a = (NutrientModelROColumnInfo) context.getColumnInfo();
        this.b = new ProxyState<>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$inputUUID() {
        // Validates the owning Realm before each row read; every getter starts this way.
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.e);
    }

    @Override
    public void realmSet$inputUUID(String value) {
        // While the object is under construction this does nothing. Once it is constructed, any
        // call validates the Realm and throws, so a row's inputUUID is fixed after creation.
        if (!b.isUnderConstruction()) {
            // Primary Key
            b.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'inputUUID' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$magnesium() {
        b.getRealm$realm().checkIfValid();
        // getDouble yields a primitive, so a null column is tested first and returned as null
        // instead of a number.
        if (b.getRow$realm().isNull(a.f)) {
            return null;
        }
        return (double) b.getRow$realm().getDouble(a.f);
    }

    @Override
    public void realmSet$magnesium(Double value) {
        // During construction a value is written only when default values are accepted, through
        // Table with the default flag true; otherwise the call is ignored. After construction the
        // Realm is checked and the row is written directly, with null clearing the column.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.f, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(a.f, row.getObjectKey(), value, true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.f);
        } else {
            b.getRow$realm().setDouble(a.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$nitrogen() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNull(a.g)) {
            return null;
        }
        return (double) b.getRow$realm().getDouble(a.g);
    }

    @Override
    public void realmSet$nitrogen(Double value) {
        // Same two-phase rule as realmSet$magnesium, applied to the nitrogen column.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.g, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(a.g, row.getObjectKey(), value, true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.g);
        } else {
            b.getRow$realm().setDouble(a.g, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$phosphorus() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNull(a.h)) {
            return null;
        }
        return (double) b.getRow$realm().getDouble(a.h);
    }

    @Override
    public void realmSet$phosphorus(Double value) {
        // Same two-phase rule as realmSet$magnesium, applied to the phosphorus column.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.h, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(a.h, row.getObjectKey(), value, true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.h);
        } else {
            b.getRow$realm().setDouble(a.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$potassium() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNull(a.i)) {
            return null;
        }
        return (double) b.getRow$realm().getDouble(a.i);
    }

    @Override
    public void realmSet$potassium(Double value) {
        // Same two-phase rule as realmSet$magnesium, applied to the potassium column.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.i, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(a.i, row.getObjectKey(), value, true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.i);
        } else {
            b.getRow$realm().setDouble(a.i, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$sodium() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNull(a.j)) {
            return null;
        }
        return (double) b.getRow$realm().getDouble(a.j);
    }

    @Override
    public void realmSet$sodium(Double value) {
        // Same two-phase rule as realmSet$magnesium, applied to the sodium column.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.j, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(a.j, row.getObjectKey(), value, true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.j);
        } else {
            b.getRow$realm().setDouble(a.j, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$sulphur() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNull(a.k)) {
            return null;
        }
        return (double) b.getRow$realm().getDouble(a.k);
    }

    @Override
    public void realmSet$sulphur(Double value) {
        // Same two-phase rule as realmSet$magnesium, applied to the sulphur column.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.k, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(a.k, row.getObjectKey(), value, true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.k);
        } else {
            b.getRow$realm().setDouble(a.k, value);
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 persisted and 0 computed properties must match the calls below and the 7 columns
        // NutrientModelROColumnInfo registers.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NutrientModelRO", false, 7, 0);
        // inputUUID is the only property whose first flag is true, matching its use as the primary
        // key in the lookups and setters. The six double columns below are read and written as
        // nullable.
        builder.addPersistedProperty("", "inputUUID", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "magnesium", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "nitrogen", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "phosphorus", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "potassium", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "sodium", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "sulphur", RealmFieldType.DOUBLE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the expected schema of this model.
     *
     * @return The expected {@link com.welrozo.data.realm.model.note.operation.NutrientModelRO} properties.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    @SuppressWarnings("cast")
    public static NutrientModelRO createOrUpdateUsingJsonObject(Realm realm,
                                    JSONObject json,
                                    boolean update)
        throws JSONException {
        // No field is excluded when rows are created here.
        final List<String> excludeFields = Collections.emptyList();
        com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy obj = null;
        // With update, an existing row whose inputUUID equals the JSON value is reused. A null or
        // absent inputUUID matches the first row with a null key, since org.json isNull is also
        // true for missing keys.
        if (update) {
            Table table = realm.getTable(NutrientModelRO.class);
            NutrientModelROColumnInfo columnInfo = (NutrientModelROColumnInfo) realm.getSchema().getColumnInfo(NutrientModelRO.class);
            long pkColumnIndex = columnInfo.e;
            long objKey = Table.NO_MATCH;
            if (json.isNull("inputUUID")) {
                objKey = table.findFirstNull(pkColumnIndex);
            } else {
                objKey = table.findFirstString(pkColumnIndex, json.getString("inputUUID"));
            }
            if (objKey != Table.NO_MATCH) {
                // The proxy picks up the row from the thread-local context while it is
                // constructed. The finally clears the context even if construction throws, so
                // later constructions on this thread do not see this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(NutrientModelRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. A new row needs its key, so
            // {"magnesium":1.5} with update false throws here.
            if (!json.has("inputUUID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'inputUUID'.");
            }
            if (json.isNull("inputUUID")) {
                obj = (com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy) realm.createObjectInternal(NutrientModelRO.class, null, true, excludeFields);
            } else {
                obj = (com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy) realm.createObjectInternal(NutrientModelRO.class, json.getString("inputUUID"), true, excludeFields);
            }
        }
        // Only keys present in the JSON are written, and absent keys keep the row's values, while
        // an explicit JSON null clears the column. For {"inputUUID":"x","sodium":null}, sodium
        // becomes null and the other five doubles are untouched. Construction has finished by now,
        // so each setter takes its direct-write path.
        if (json.has("magnesium")) {
            if (json.isNull("magnesium")) {
                obj.realmSet$magnesium(null);
            } else {
                obj.realmSet$magnesium((double) json.getDouble("magnesium"));
            }
        }
        if (json.has("nitrogen")) {
            if (json.isNull("nitrogen")) {
                obj.realmSet$nitrogen(null);
            } else {
                obj.realmSet$nitrogen((double) json.getDouble("nitrogen"));
            }
        }
        if (json.has("phosphorus")) {
            if (json.isNull("phosphorus")) {
                obj.realmSet$phosphorus(null);
            } else {
                obj.realmSet$phosphorus((double) json.getDouble("phosphorus"));
            }
        }
        if (json.has("potassium")) {
            if (json.isNull("potassium")) {
                obj.realmSet$potassium(null);
            } else {
                obj.realmSet$potassium((double) json.getDouble("potassium"));
            }
        }
        if (json.has("sodium")) {
            if (json.isNull("sodium")) {
                obj.realmSet$sodium(null);
            } else {
                obj.realmSet$sodium((double) json.getDouble("sodium"));
            }
        }
        if (json.has("sulphur")) {
            if (json.isNull("sulphur")) {
                obj.realmSet$sulphur(null);
            } else {
                obj.realmSet$sulphur((double) json.getDouble("sulphur"));
            }
        }
        return obj;
    }

    public static NutrientModelRO copyOrUpdate(Realm realm, NutrientModelROColumnInfo columnInfo, NutrientModelRO object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, non-frozen object already in this same Realm file on this thread is returned
        // unchanged. A managed object from another thread is rejected, and frozen objects skip
        // this check and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherBaseRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherBaseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                if (otherBaseRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed proxy, so an object seen earlier in the
        // same import returns the same proxy instead of a second row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (NutrientModelRO) cachedProxy;
        }
        NutrientModelRO realmObject = null;
        boolean canUpdate = update;
        // A null inputUUID matches the first null key. With no match, canUpdate becomes false and
        // the object is inserted as a new row even though update was requested.
        if (canUpdate) {
            Table table = realm.getTable(NutrientModelRO.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            String value = object.realmGet$inputUUID();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy();
                    // Cached before update runs, so later references to the same source object in
                    // this import reuse this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update rewrites the matched row, while copy inserts a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static NutrientModelRO copy(Realm realm, NutrientModelROColumnInfo columnInfo, NutrientModelRO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NutrientModelRO) cachedRealmObject;
        }

        Table table = realm.getTable(NutrientModelRO.class);
        // Collects all seven values, including nulls for unset doubles, and inserts them as one
        // new row. The given flags are passed on to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.realmGet$inputUUID());
        builder.addDouble(columnInfo.f, newObject.realmGet$magnesium());
        builder.addDouble(columnInfo.g, newObject.realmGet$nitrogen());
        builder.addDouble(columnInfo.h, newObject.realmGet$phosphorus());
        builder.addDouble(columnInfo.i, newObject.realmGet$potassium());
        builder.addDouble(columnInfo.j, newObject.realmGet$sodium());
        builder.addDouble(columnInfo.k, newObject.realmGet$sulphur());

        // Create the underlying object and cache it
        com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    static NutrientModelRO update(Realm realm, NutrientModelROColumnInfo columnInfo, NutrientModelRO realmObject, NutrientModelRO newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(NutrientModelRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Writes every column, the key included, from newObject into the existing row, so a double
        // that is null on newObject becomes null in the row. The key equals the one copyOrUpdate
        // used to find the row.
        builder.addString(columnInfo.e, newObject.realmGet$inputUUID());
        builder.addDouble(columnInfo.f, newObject.realmGet$magnesium());
        builder.addDouble(columnInfo.g, newObject.realmGet$nitrogen());
        builder.addDouble(columnInfo.h, newObject.realmGet$phosphorus());
        builder.addDouble(columnInfo.i, newObject.realmGet$potassium());
        builder.addDouble(columnInfo.j, newObject.realmGet$sodium());
        builder.addDouble(columnInfo.k, newObject.realmGet$sulphur());
        builder.updateExistingTopLevelObject();
        // Returns the proxy passed in, which already points at the rewritten row.
        return realmObject;
    }

    public static NutrientModelROColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new NutrientModelROColumnInfo(osSchemaInfo);
    }

    /**
     * Wraps an existing row using the same set, construct, clear sequence as the other creation
     * paths, with column info taken from the Realm's schema.
     */
    static com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(NutrientModelRO.class), false, Collections.<String> emptyList());
        com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy obj = new com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy();
        objectContext.clear();
        return obj;
    }

    @Override
    public int hashCode() {
        // Identity is the Realm path, the table name and the object key, not the field values, so
        // two proxies of the same row hash alike.
        String realmName = b.getRealm$realm().getPath();
        String tableName = b.getRow$realm().getTable().getName();
        long rowIndex = b.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. If both strings hashed to 0 and the key were 5, the
        // result would be 31*(31*(31*17)) + 5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact proxy class, so a proxy never equals an unmanaged NutrientModelRO.
        if (getClass() != o.getClass()) return false;
        com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy aNutrientModelRO = (com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy)o;

        BaseRealm realm = b.getRealm$realm();
        BaseRealm otherRealm = aNutrientModelRO.b.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Equality also needs the same frozen state and the same Realm version, so the same row
        // seen at two versions is unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = b.getRow$realm().getTable().getName();
        String otherTableName = aNutrientModelRO.b.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.getRow$realm().getObjectKey() != aNutrientModelRO.b.getRow$realm().getObjectKey()) return false;

        return true;
    }


    @Override
    public String toString() {
        // Returns this text instead of reading fields when RealmObject.isValid reports false.
        if (!RealmObject.isValid(this)) return "Invalid object";
        // The output looks like NutrientModelRO =
        // proxy[{inputUUID:abc},{magnesium:null},...,{sulphur:2.0}], with a missing value shown as
        // the text null.
        StringBuilder stringBuilder = new StringBuilder("NutrientModelRO = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("inputUUID:");
        stringBuilder.append(realmGet$inputUUID() != null ? realmGet$inputUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("magnesium:");
        stringBuilder.append(realmGet$magnesium() != null ? realmGet$magnesium() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("nitrogen:");
        stringBuilder.append(realmGet$nitrogen() != null ? realmGet$nitrogen() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("phosphorus:");
        stringBuilder.append(realmGet$phosphorus() != null ? realmGet$phosphorus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("potassium:");
        stringBuilder.append(realmGet$potassium() != null ? realmGet$potassium() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("sodium:");
        stringBuilder.append(realmGet$sodium() != null ? realmGet$sodium() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("sulphur:");
        stringBuilder.append(realmGet$sulphur() != null ? realmGet$sulphur() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
