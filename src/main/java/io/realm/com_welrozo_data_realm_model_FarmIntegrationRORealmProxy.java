/*
 * Maps FarmIntegrationRO objects onto rows of a Realm table with the columns uuid, active,
 * farmUUID, integrationUUID, logoUri, name and agreedScopes, with uuid as the primary key.
 * FarmIntegrationRoColumnInfo resolves each column's index once, and o() copies the current
 * BaseRealm object context into a proxy's columnInfo and proxyState. The static factories follow a
 * fixed order: fill the context with a realm, row and column info, construct the proxy, then call
 * a() on the context. The getters and setters then read and write the bound row through those
 * indices. The copy and JSON methods either reuse the row found by uuid or build a new one.
 */
package io.realm;

import com.welrozo.data.realm.model.FarmIntegrationRO;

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
 * Row-backed subclass of FarmIntegrationRO; every accessor goes through proxyState and columnInfo,
 * so both must be set by o() before any getter or setter runs.
 */
public class com_welrozo_data_realm_model_FarmIntegrationRORealmProxy extends FarmIntegrationRO
    implements RealmObjectProxy {

    /**
     * Holds one column index per persisted field, resolved by name from the "FarmIntegrationRO"
     * object schema.
     */
    static final class FarmIntegrationRoColumnInfo extends ColumnInfo {
        /**
         * The getters, the setters, the equality checks and the OsObjectBuilder calls all address
         * columns through these indices.
         */
        long uuidIndex;
        long activeIndex;
        long farmUUIDIndex;
        long integrationUUIDIndex;
        long logoUriIndex;
        long nameIndex;
        long agreedScopesIndex;

        /**
         * The 7 passed to super matches the seven addColumnDetails calls below; adding a field
         * means changing both.
         */
        FarmIntegrationRoColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FarmIntegrationRO");
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.activeIndex = addColumnDetails("active", "active", objectSchemaInfo);
            this.farmUUIDIndex = addColumnDetails("farmUUID", "farmUUID", objectSchemaInfo);
            this.integrationUUIDIndex = addColumnDetails("integrationUUID", "integrationUUID", objectSchemaInfo);
            this.logoUriIndex = addColumnDetails("logoUri", "logoUri", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.agreedScopesIndex = addColumnDetails("agreedScopes", "agreedScopes", objectSchemaInfo);
        }

        // Copies every column index from src into dst.
        @Override
        protected final void b(final ColumnInfo src, final ColumnInfo dst) {
            // Both arguments are cast to FarmIntegrationRoColumnInfo, so passing any other
            // ColumnInfo subclass throws ClassCastException.
            final FarmIntegrationRoColumnInfo srcInfo = (FarmIntegrationRoColumnInfo) src;
            final FarmIntegrationRoColumnInfo dstInfo = (FarmIntegrationRoColumnInfo) dst;
            dstInfo.uuidIndex = srcInfo.uuidIndex;
            dstInfo.activeIndex = srcInfo.activeIndex;
            dstInfo.farmUUIDIndex = srcInfo.farmUUIDIndex;
            dstInfo.integrationUUIDIndex = srcInfo.integrationUUIDIndex;
            dstInfo.logoUriIndex = srcInfo.logoUriIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.agreedScopesIndex = srcInfo.agreedScopesIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in o(); used as the source of column indices by every accessor of this
     * instance.
     */
    private FarmIntegrationRoColumnInfo columnInfo;
    /**
     * Null until o() runs; o() returns early once it is set, so an instance binds only once.
     */
    private ProxyState<FarmIntegrationRO> proxyState;

    /**
     * proxyState has no initializer, so the p() call here relies on o() having already assigned it
     * before this body runs.
     */
    com_welrozo_data_realm_model_FarmIntegrationRORealmProxy() {
        proxyState.p();
    }

    /**
     * Declares the seven persisted properties in the same order as the column info; uuid is the
     * only one whose first flag is true, and the code elsewhere treats it as the primary key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FarmIntegrationRO", false, 7, 0);
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "active", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "farmUUID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "integrationUUID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "logoUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "agreedScopes", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Finds the row to fill, or creates one, and then applies only the JSON keys that are present.
     * With update true, an existing row whose uuid matches is reused; otherwise a new object is
     * created with that uuid.
     */
    public static FarmIntegrationRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_welrozo_data_realm_model_FarmIntegrationRORealmProxy obj = null;
        // With update false, no lookup is made, and a new row is always requested from
        // createObjectInternal.
        if (update) {
            Table table = realm.X1(FarmIntegrationRO.class);
            FarmIntegrationRoColumnInfo columnInfo = (FarmIntegrationRoColumnInfo) realm.o0().g(FarmIntegrationRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is also true when the key is absent, so JSON without "uuid" takes
            // the null lookup path here; it then throws below if nothing matched.
            if (json.isNull("uuid")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuid"));
            }
            // The context must hold the found row before the constructor runs, because o() reads
            // it; a() sits in finally so it runs even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.set(realm, table.x(rowIndex), realm.o0().g(FarmIntegrationRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_FarmIntegrationRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. Example: update true, uuid "x", no such
        // row, so a new row keyed "x" is created.
        if (obj == null) {
            if (!json.has("uuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
            if (json.isNull("uuid")) {
                obj = (com_welrozo_data_realm_model_FarmIntegrationRORealmProxy) realm.createObjectInternal(FarmIntegrationRO.class, null, true, excludeFields);
            } else {
                obj = (com_welrozo_data_realm_model_FarmIntegrationRORealmProxy) realm.createObjectInternal(FarmIntegrationRO.class, json.getString("uuid"), true, excludeFields);
            }
        }
        // Each field follows the same rule: an absent key leaves the column untouched, JSON null
        // writes null, and any other value is written. On an update, omitted keys therefore keep
        // their stored values.
        if (json.has("active")) {
            if (json.isNull("active")) {
                obj.realmSet$active(null);
            } else {
                // getBoolean throws JSONException when the value cannot be read as a boolean, and
                // the fields after it are then not applied.
                obj.realmSet$active(json.getBoolean("active"));
            }
        }
        if (json.has("farmUUID")) {
            if (json.isNull("farmUUID")) {
                obj.realmSet$farmUUID(null);
            } else {
                obj.realmSet$farmUUID(json.getString("farmUUID"));
            }
        }
        if (json.has("integrationUUID")) {
            if (json.isNull("integrationUUID")) {
                obj.realmSet$integrationUUID(null);
            } else {
                obj.realmSet$integrationUUID(json.getString("integrationUUID"));
            }
        }
        if (json.has("logoUri")) {
            if (json.isNull("logoUri")) {
                obj.realmSet$logoUri(null);
            } else {
                obj.realmSet$logoUri(json.getString("logoUri"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("agreedScopes")) {
            if (json.isNull("agreedScopes")) {
                obj.realmSet$agreedScopes(null);
            } else {
                obj.realmSet$agreedScopes(json.getString("agreedScopes"));
            }
        }
        // The caller receives a managed proxy, whether it was found or newly created.
        return obj;
    }

    /**
     * Returns the shared instance built at class load, not a new copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Same set, construct, a() sequence as the other factories, here for a Row the caller already
     * holds.
     */
    static com_welrozo_data_realm_model_FarmIntegrationRORealmProxy createRowProxy(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.set(realm, row, realm.o0().g(FarmIntegrationRO.class), false, Collections.emptyList());
        com_welrozo_data_realm_model_FarmIntegrationRORealmProxy obj = new com_welrozo_data_realm_model_FarmIntegrationRORealmProxy();
        objectContext.a();
        return obj;
    }

    // Writes newObject's values over the existing row backing oldObject.
    static FarmIntegrationRO updateObject(Realm realm, FarmIntegrationRoColumnInfo columnInfo, FarmIntegrationRO oldObject, FarmIntegrationRO newObject, Map<RealmModel, RealmObjectProxy> cache,
            Set<io.realm.ImportFlag> flags) {
        // Writes newObject's values into the row located earlier by copyOrUpdateObject, through an
        // OsObjectBuilder on this table with the caller's import flags.
        Table table = realm.X1(FarmIntegrationRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // uuid is written as well; it equals the key that was used to find this row, so the row's
        // identity does not change.
        builder.addString(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.addBoolean(columnInfo.activeIndex, newObject.realmGet$active());
        builder.addString(columnInfo.farmUUIDIndex, newObject.realmGet$farmUUID());
        builder.addString(columnInfo.integrationUUIDIndex, newObject.realmGet$integrationUUID());
        builder.addString(columnInfo.logoUriIndex, newObject.realmGet$logoUri());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addString(columnInfo.agreedScopesIndex, newObject.realmGet$agreedScopes());

        builder.X1();
        // oldObject is the proxy already bound to the updated row and already in the cache, so no
        // new proxy is made.
        return oldObject;
    }

    /**
     * Creates a new row from realmObject's seven values and returns a proxy bound to that row. The
     * update argument is not read in this method.
     */
    public static FarmIntegrationRO copyObject(Realm realm, FarmIntegrationRoColumnInfo columnInfo, FarmIntegrationRO realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<io.realm.ImportFlag> flags) {
        // An object already copied during this operation returns its earlier copy, so the same
        // source never produces two rows.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (FarmIntegrationRO) cachedRealmObject;
        }

        Table table = realm.X1(FarmIntegrationRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.uuidIndex, realmObject.realmGet$uuid());
        builder.addBoolean(columnInfo.activeIndex, realmObject.realmGet$active());
        builder.addString(columnInfo.farmUUIDIndex, realmObject.realmGet$farmUUID());
        builder.addString(columnInfo.integrationUUIDIndex, realmObject.realmGet$integrationUUID());
        builder.addString(columnInfo.logoUriIndex, realmObject.realmGet$logoUri());
        builder.addString(columnInfo.nameIndex, realmObject.realmGet$name());
        builder.addString(columnInfo.agreedScopesIndex, realmObject.realmGet$agreedScopes());

        // W1() yields the Row that createRowProxy binds the new proxy to.
        com_welrozo_data_realm_model_FarmIntegrationRORealmProxy realmCopy = createRowProxy(realm, builder.W1());

        // Caches the copy under the source object so that later references to the same source
        // reuse this copy.
        cache.put(realmObject, realmCopy);

        return realmCopy;
    }

    /**
     * Entry point for copying an object into realm. It returns managed objects of this realm
     * unchanged, reuses cached copies, and updates the row with the same uuid when update is true;
     * otherwise it copies into a new row.
     */
    public static FarmIntegrationRO copyOrUpdateObject(Realm realm, FarmIntegrationRoColumnInfo columnInfo, FarmIntegrationRO realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<io.realm.ImportFlag> flags) {
        // Only unfrozen proxies with a realm are checked here; plain objects and frozen proxies
        // fall through to the copy or update logic.
        if (realmObject instanceof RealmObjectProxy
            && !RealmObject.isFrozen(realmObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
            if (proxy.g().f() != null) {
                final BaseRealm otherRealm = proxy.g().f();
                // A proxy whose realm's b differs from this realm's b is rejected with the
                // exception below instead of being copied.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this Realm file, so it is
                // returned as is.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return realmObject;
                }
            }
        }
        // The context is fetched here, but it is used only on the update branch below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (FarmIntegrationRO) cachedRealmObject;
        }

        com_welrozo_data_realm_model_FarmIntegrationRORealmProxy realmObject2 = null;
        boolean canUpdate = update;
        // Looks up the primary key: a null uuid uses i() on the key column, and any other value is
        // matched with findFirstString.
        if (canUpdate) {
            Table table = realm.X1(FarmIntegrationRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            String value = realmObject.realmGet$uuid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No matching row downgrades to a plain copy. Example: update true, uuid "a" absent,
            // so copyObject creates the row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject2 = new com_welrozo_data_realm_model_FarmIntegrationRORealmProxy();
                    // Caching before updateObject runs lets repeated references to the same source
                    // resolve to this proxy.
                    cache.put(realmObject, realmObject2);
                } finally {
                    objectContext.a();
                }
            }
        }
        // updateObject gets the existing-row proxy as oldObject and the source as newObject.
        return (canUpdate) ? updateObject(realm, columnInfo, realmObject2, realmObject, cache, flags) : copyObject(realm, columnInfo, realmObject, update, cache, flags);
    }

    /**
     * Builds a new column info each call, resolving the indices from schemaInfo.
     */
    public static FarmIntegrationRoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FarmIntegrationRoColumnInfo(schemaInfo);
    }

    /**
     * Two proxies are equal when they have the same class, realm path, t1() result, version ID of
     * e, table u() name and object key; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain FarmIntegrationRO is never equal to a proxy, even
        // with the same values.
        if (o == null || o.getClass() != this.getClass()) return false;

        com_welrozo_data_realm_model_FarmIntegrationRORealmProxy aFarmIntegrationRO = (com_welrozo_data_realm_model_FarmIntegrationRORealmProxy) o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aFarmIntegrationRO.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aFarmIntegrationRO.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, so two rows of the same table and realm version differ
        // only here.
        if (proxyState.g().getObjectKey() != aFarmIntegrationRO.proxyState.g().getObjectKey()) return false;

        return true;
    }

    @Override
    public ProxyState<?> g() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key, a subset of what equals compares, so
     * equal proxies share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Example: null path, null table and key 5 give 17, 527,
        // 16337, 506447, then 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void o() {
        // Returning here makes repeated calls no-ops and keeps the first binding.
        if (proxyState != null) {
            return;
        }
        // Reads the values that a factory method placed in the context just before constructing
        // this proxy; with no context set, the cast would see whatever c() returns.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        this.columnInfo = (FarmIntegrationRoColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<FarmIntegrationRO>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Boolean realmGet$active() {
        proxyState.f().D();
        // Checks for null explicitly before getBoolean, so an unset active column is returned as
        // null.
        if (proxyState.g().isNull(columnInfo.activeIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.g().getBoolean(columnInfo.activeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$agreedScopes() {
        proxyState.f().D();
        // The string getters pass getString's result straight through, cast to String, with no
        // separate null check.
        return (java.lang.String) proxyState.g().getString(columnInfo.agreedScopesIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$farmUUID() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.farmUUIDIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$integrationUUID() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.integrationUUIDIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$logoUri() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.logoUriIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$name() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.nameIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$uuid() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.uuidIndex);
    }

    /**
     * Each non-key setter has two paths. When i() is true, the write goes through the row's table
     * by object key, and it is skipped entirely when d() is false. Otherwise it goes straight to
     * the row after D().
     */
    @Override
    public void realmSet$active(java.lang.Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // A null value becomes setNull rather than a set call with null, here and in every
            // other setter.
            if (value == null) {
                row.getTable().setNull(columnInfo.activeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.activeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        // Same null-or-value split as the i() branch, but on the row itself.
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.activeIndex);
        } else {
            proxyState.g().setBoolean(columnInfo.activeIndex, value);
        }
    }

    @Override
    public void realmSet$agreedScopes(java.lang.String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().setNull(columnInfo.agreedScopesIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.agreedScopesIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.agreedScopesIndex);
        } else {
            proxyState.g().setString(columnInfo.agreedScopesIndex, value);
        }
    }

    @Override
    public void realmSet$farmUUID(java.lang.String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().setNull(columnInfo.farmUUIDIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.farmUUIDIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.farmUUIDIndex);
        } else {
            proxyState.g().setString(columnInfo.farmUUIDIndex, value);
        }
    }

    @Override
    public void realmSet$integrationUUID(java.lang.String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().setNull(columnInfo.integrationUUIDIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.integrationUUIDIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.integrationUUIDIndex);
        } else {
            proxyState.g().setString(columnInfo.integrationUUIDIndex, value);
        }
    }

    @Override
    public void realmSet$logoUri(java.lang.String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().setNull(columnInfo.logoUriIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.logoUriIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.logoUriIndex);
        } else {
            proxyState.g().setString(columnInfo.logoUriIndex, value);
        }
    }

    @Override
    public void realmSet$name(java.lang.String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.nameIndex);
        } else {
            proxyState.g().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Allows no change to the primary key: it returns silently when i() is true and otherwise
     * throws after D().
     */
    @Override
    public void realmSet$uuid(java.lang.String value) {
        if (proxyState.i()) {
            return;
        }
        proxyState.f().D();
        // Reached on every call where i() is false, whatever value is passed, including the
        // current uuid.
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    /**
     * Lists all seven fields in schema order. Example: "FarmIntegrationRO =
     * proxy[{uuid:a},{active:true},{farmUUID:null},...]".
     */
    @Override
    public String toString() {
        // An invalid object returns a fixed string before any getter runs.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FarmIntegrationRO = proxy[");
        stringBuilder.append("{uuid:");
        // Each non-null field is read twice, once for the test and once to append; null fields
        // print the text null.
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active() != null ? realmGet$active() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmUUID:");
        stringBuilder.append(realmGet$farmUUID() != null ? realmGet$farmUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{integrationUUID:");
        stringBuilder.append(realmGet$integrationUUID() != null ? realmGet$integrationUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoUri:");
        stringBuilder.append(realmGet$logoUri() != null ? realmGet$logoUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agreedScopes:");
        stringBuilder.append(realmGet$agreedScopes() != null ? realmGet$agreedScopes() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
