/*
 * Maps the YearFieldUsageRO model onto a table with four columns: id (the key that lookups and the
 * error messages treat as primary key), fieldUuid (string), year (integer) and fieldUsage (a link
 * to FieldUsageRO). Column positions are resolved by name into a YearFieldUsageROColumnInfo. Each
 * proxy holds that info and a ProxyState, which o() fills from the thread's RealmObjectContext, so
 * callers here hand realm, row and column info to that context before constructing a proxy and
 * call a() on it afterwards. Objects enter the table through createOrUpdateUsingJsonObject or
 * copyOrUpdate, which choose between updating a row found by id and copying into a new row. Both
 * share a cache map keyed by source object, so repeated or cyclic references reuse the first copy.
 */
package io.realm;

import com.welrozo.data.realm.model.YearFieldUsageRO;
import com.welrozo.data.realm.model.field.FieldUsageRO;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class YearFieldUsageROProxy extends YearFieldUsageRO implements RealmObjectProxy {

    /**
     * Every accessor reads its column through these indices, which are resolved by name from the
     * schema rather than fixed positions, so the stored column order does not matter.
     */
    static final class YearFieldUsageROColumnInfo extends ColumnInfo {
        long idIndex;
        long fieldUuidIndex;
        long yearIndex;
        long fieldUsageIndex;

        YearFieldUsageROColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four indices assigned below; adding a field means changing both.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("YearFieldUsageRO");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.fieldUuidIndex = a("fieldUuid", "fieldUuid", objectSchemaInfo);
            this.yearIndex = a("year", "year", objectSchemaInfo);
            this.fieldUsageIndex = a("fieldUsage", "fieldUsage", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final YearFieldUsageROColumnInfo srcInfo = (YearFieldUsageROColumnInfo) src;
            final YearFieldUsageROColumnInfo dstInfo = (YearFieldUsageROColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.fieldUuidIndex = srcInfo.fieldUuidIndex;
            dstInfo.yearIndex = srcInfo.yearIndex;
            dstInfo.fieldUsageIndex = srcInfo.fieldUsageIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    private YearFieldUsageROColumnInfo columnInfo;
    private ProxyState<YearFieldUsageRO> proxyState;

    YearFieldUsageROProxy() {
        proxyState.p();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "YearFieldUsageRO", false, 4, 0);
            builder.b("", "id", RealmFieldType.STRING, true, false, false);
            builder.b("", "fieldUuid", RealmFieldType.STRING, false, false, false);
            builder.b("", "year", RealmFieldType.INTEGER, false, false, false);
            // fieldUsage is declared as an OBJECT column targeting FieldUsageRO, which is why its
            // accessors below work with links and object keys instead of plain values.
            builder.a("", "fieldUsage", RealmFieldType.OBJECT, "FieldUsageRO");
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Each call resolves the indices anew against the given schema instead of reusing a cached
     * instance.
     */
    public static YearFieldUsageROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new YearFieldUsageROColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static YearFieldUsageRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Capacity 1 because fieldUsage is the only field that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        YearFieldUsageROProxy obj = null;
        if (update) {
            Table table = realm.X1(YearFieldUsageRO.class);
            long pkColumnIndex = ((YearFieldUsageROColumnInfo) realm.o0().g(YearFieldUsageRO.class)).idIndex;
            long rowIndex;
            if (json.isNull("id")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("id"));
            }
            // -1 means no row holds this id; obj stays null and the creation branch below runs
            // instead.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    // The context carries realm, row and column info only while the constructor
                    // runs, and the finally runs a() even if construction throws.
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(YearFieldUsageRO.class), false, Collections.<String> emptyList());
                    obj = new YearFieldUsageROProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("fieldUsage")) {
                // fieldUsage is listed in excludeFields, which is passed to M1, because it is set
                // separately below from its own nested JSON object.
                excludeFields.add("fieldUsage");
            }
            // A new row needs an id, so a missing key fails here. A key present with JSON null is
            // accepted and gives a null id.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (YearFieldUsageROProxy) realm.M1(YearFieldUsageRO.class, null, true, excludeFields);
            } else {
                obj = (YearFieldUsageROProxy) realm.M1(YearFieldUsageRO.class, json.getString("id"), true, excludeFields);
            }
        }
        if (json.has("fieldUuid")) {
            if (json.isNull("fieldUuid")) {
                obj.realmSet$fieldUuid(null);
            } else {
                obj.realmSet$fieldUuid(json.getString("fieldUuid"));
            }
        }
        if (json.has("year")) {
            if (json.isNull("year")) {
                obj.realmSet$year(null);
            } else {
                // getInt throws JSONException when the value can't be read as a number.
                obj.realmSet$year(json.getInt("year"));
            }
        }
        if (json.has("fieldUsage")) {
            if (json.isNull("fieldUsage")) {
                obj.realmSet$fieldUsage(null);
            } else {
                // The nested object goes through FieldUsageRO's own JSON import with the same
                // update flag, and its result is linked here.
                obj.realmSet$fieldUsage(com_welrozo_data_realm_model_field_FieldUsageRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fieldUsage"), update));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    static YearFieldUsageROProxy newProxyFromRow(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(baseRealm, row, baseRealm.o0().g(YearFieldUsageRO.class), false, Collections.<String> emptyList());
        YearFieldUsageROProxy proxy = new YearFieldUsageROProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Returns a managed equivalent of object in realm. An unfrozen proxy whose realm has the same
     * path is returned unchanged. One whose realm's b differs from this realm's b is rejected with
     * IllegalArgumentException. Otherwise the cache is checked; then, with update set, the id is
     * looked up. A hit wraps the row and goes to update, while a miss or update false goes to
     * copy.
     */
    public static YearFieldUsageRO copyOrUpdate(Realm realm, YearFieldUsageROColumnInfo columnInfo, YearFieldUsageRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.g().f() != null) {
                final BaseRealm otherRealm = proxy.g().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // A source already handled in this same run returns its existing managed copy, so shared
        // and cyclic references end up on one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (YearFieldUsageRO) cachedRealmObject;
        }

        YearFieldUsageROProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(YearFieldUsageRO.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long rowIndex;
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                // No row has this id, so the call falls through to copy and inserts a new row.
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new YearFieldUsageROProxy();
                    // The wrapped row is cached before update runs, so nested references back to
                    // object resolve to it instead of copying again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row holding newObject's three plain values, then sets the link. update is
     * forwarded to the linked FieldUsageRO so nested objects follow the same mode.
     */
    public static YearFieldUsageRO copy(Realm realm, YearFieldUsageROColumnInfo columnInfo, YearFieldUsageRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cached = cache.get(newObject);
        if (cached != null) {
            return (YearFieldUsageRO) cached;
        }
        Table table = realm.X1(YearFieldUsageRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.idIndex, newObject.realmGet$id());
        builder.V1(columnInfo.fieldUuidIndex, newObject.realmGet$fieldUuid());
        builder.O1(columnInfo.yearIndex, newObject.realmGet$year());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic object graphs.
        YearFieldUsageROProxy realmObjectCopy = newProxyFromRow(realm, builder.W1());
        cache.put(newObject, realmObjectCopy);

        FieldUsageRO fieldUsageObj = newObject.realmGet$fieldUsage();
        if (fieldUsageObj == null) {
            realmObjectCopy.realmSet$fieldUsage(null);
        } else {
            // A linked object already handled in this run is reused. Otherwise it goes through
            // FieldUsageRO's own copyOrUpdate with this realm's column info for that class.
            FieldUsageRO cachefieldUsage = (FieldUsageRO) cache.get(fieldUsageObj);
            if (cachefieldUsage != null) {
                realmObjectCopy.realmSet$fieldUsage(cachefieldUsage);
            } else {
                realmObjectCopy.realmSet$fieldUsage(com_welrozo_data_realm_model_field_FieldUsageRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_field_FieldUsageRORealmProxy.FieldUsageROColumnInfo) realm.o0().g(FieldUsageRO.class), fieldUsageObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Overwrites every column of the row found by copyOrUpdate with newObject's values, nulls
     * included, unlike the JSON path which writes only present keys. The linked FieldUsageRO is
     * handled with update fixed to true. All columns are gathered in the builder and X1() is
     * called last, and realmObject is returned as the handle to that row.
     */
    static YearFieldUsageRO update(Realm realm, YearFieldUsageROColumnInfo columnInfo, YearFieldUsageRO realmObject, YearFieldUsageRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(YearFieldUsageRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is written too, with the same value that located this row.
        builder.V1(columnInfo.idIndex, newObject.realmGet$id());
        builder.V1(columnInfo.fieldUuidIndex, newObject.realmGet$fieldUuid());
        builder.O1(columnInfo.yearIndex, newObject.realmGet$year());
     
        FieldUsageRO fieldUsageObj = newObject.realmGet$fieldUsage();
        if (fieldUsageObj == null) {
            // When newObject has no fieldUsage, S1 receives the link column alone instead of a
            // value.
            builder.S1(columnInfo.fieldUsageIndex);
        } else {
            FieldUsageRO cachefieldUsage = (FieldUsageRO) cache.get(fieldUsageObj);
            if (cachefieldUsage != null) {
                builder.T1(columnInfo.fieldUsageIndex, cachefieldUsage);
            } else {
                builder.T1(columnInfo.fieldUsageIndex, com_welrozo_data_realm_model_field_FieldUsageRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_field_FieldUsageRORealmProxy.FieldUsageROColumnInfo) realm.o0().g(FieldUsageRO.class), fieldUsageObj, true, cache, flags));
            }
        }

        builder.X1();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // RealmObject.isValid is false for deleted objects or closed realms, and then a fixed text
        // is returned instead of reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like YearFieldUsageRO =
        // proxy[{id:a},{fieldUuid:null},{year:2020},{fieldUsage:FieldUsageRO}].
        StringBuilder stringBuilder = new StringBuilder("YearFieldUsageRO = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldUuid:");
        stringBuilder.append(realmGet$fieldUuid() != null ? realmGet$fieldUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year:");
        stringBuilder.append(realmGet$year() != null ? realmGet$year() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldUsage:");
        // Only the linked class name is printed, so the output does not recurse into the linked
        // object.
        stringBuilder.append(realmGet$fieldUsage() != null ? "FieldUsageRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> g() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key with the 17/31 scheme. The 64-bit key is
     * folded to int by XORing its high and low halves, so key 5 contributes 5. equals also checks
     * t1() and the version, which are left out here; that only makes hashes coarser, and equal
     * objects still hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        YearFieldUsageROProxy aYearFieldUsageRO = (YearFieldUsageROProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aYearFieldUsageRO.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        // Proxies on different versions of the same realm differ, even for the same row.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aYearFieldUsageRO.proxyState.g().getTable().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.g().getObjectKey() != aYearFieldUsageRO.proxyState.g().getObjectKey()) return false;

        return true;
    }

    @Override
    public void o() {
        if (this.proxyState != null) return;
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (YearFieldUsageROColumnInfo) context.c();
        this.proxyState = new ProxyState<YearFieldUsageRO>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("repackaged")
    @Override
    public String realmGet$id() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.idIndex);
    }

    @SuppressWarnings("repackaged")
    @Override
    public void realmSet$id(String value) {
        // id never changes through this setter. When i() holds, the call is ignored; otherwise it
        // throws RealmException after D().
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().D();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("repackaged")
    @Override
    public String realmGet$fieldUuid() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.fieldUuidIndex);
    }

    @SuppressWarnings("repackaged")
    @Override
    public void realmSet$fieldUuid(String value) {
        // With i() true, the write goes to the table by object key and is skipped unless d() is
        // true. Otherwise it goes to the row directly. In both paths null maps to the null setter.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.fieldUuidIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.fieldUuidIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.fieldUuidIndex);
            } else {
                proxyState.g().setString(columnInfo.fieldUuidIndex, value);
            }
        }
    }

    @SuppressWarnings("repackaged")
    @Override
    public Integer realmGet$year() {
        proxyState.f().D();
        // A null year stays a null column rather than 0, so the boxed Integer tells unset apart
        // from zero.
        if (proxyState.g().isNull(columnInfo.yearIndex)) {
            return null;
        }
        // The setter writes int values, so this narrowing returns them unchanged.
        return (int) proxyState.g().getLong(columnInfo.yearIndex);
    }

    @SuppressWarnings("repackaged")
    @Override
    public void realmSet$year(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.yearIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.yearIndex, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.yearIndex);
            } else {
                proxyState.g().setLong(columnInfo.yearIndex, value.intValue());
            }
        }
    }

    @SuppressWarnings("repackaged")
    @Override
    public FieldUsageRO realmGet$fieldUsage() {
        proxyState.f().D();
        if (proxyState.g().isNullLink(columnInfo.fieldUsageIndex)) {
            return null;
        }
        // The link holds an object key, which is resolved to a FieldUsageRO through the realm on
        // every read.
        return proxyState.f().e0(FieldUsageRO.class, proxyState.g().getLink(columnInfo.fieldUsageIndex), false, Collections.<String>emptyList());
    }

    @SuppressWarnings("repackaged")
    @Override
    public void realmSet$fieldUsage(FieldUsageRO value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (proxyState.e().contains("fieldUsage")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.H1(value);
                }
            }
            Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.fieldUsageIndex);
            } else {
                proxyState.c(value);
                // c(value) runs before the key is taken, and value must be a RealmObjectProxy by
                // this point for the cast to succeed.
                row.getTable().N(columnInfo.fieldUsageIndex, row.getObjectKey(), ((RealmObjectProxy) value).g().g().getObjectKey(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().nullifyLink(columnInfo.fieldUsageIndex);
            } else {
                proxyState.c(value);
                // As in the other branch, the link stores the target's object key, so a value not
                // managed by a realm fails the RealmObjectProxy cast.
                proxyState.g().setLink(columnInfo.fieldUsageIndex, ((RealmObjectProxy) value).g().g().getObjectKey());
            }
        }
    }

}
