/*
 * Maps a YearRO object onto one row of the YearRO table, which has a string uuid, a string
 * farmUUID and a nullable integer year. A proxy learns its row and column keys from a thread-local
 * context: callers fill it with g(...), construct the proxy, then clear it with a(). o() then
 * copies that context into a and b, which the getters, setters, equals and hashCode read. Two
 * import paths exist. createOrUpdateUsingJsonObject finds or creates a row by uuid and writes only
 * the JSON keys that are present. copyOrUpdate either rewrites a found row through update or
 * builds a new row through copy and wraps it with newProxyInstance, and the cache map keeps one
 * result per source object.
 */
package io.realm;

import com.welrozo.data.realm.model.YearRO;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides YearRO's realmGet$ and realmSet$ accessors so each one reads or writes the bound row
 * through the column keys held in a, rather than plain Java fields.
 */
public class com_welrozo_data_realm_model_YearRORealmProxy extends YearRO
    implements io.realm.internal.n_2 {

    /**
     * Built once when the class is initialized; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();

    // Builds the expected schema of the YearRO table
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 3 matches the three properties added below. A new field means changing this,
        // YearROColumnInfo and both copy paths together.
        OsObjectSchemaInfo.b_2 info = new OsObjectSchemaInfo.b_2("", "YearRO", false, 3, 0);
        // uuid is the only property given true in the first flag position, and it is the field
        // that both key lookups and realmSet$uuid's exception treat as the primary key.
        info.b("", "uuid", RealmFieldType.STRING, true, false, false);
        info.b("", "farmUUID", RealmFieldType.STRING, false, false, false);
        info.b("", "year", RealmFieldType.INTEGER, false, false, false);
        return info.d();
    }

    /**
     * Column keys for this class, set from the context in o(); null until o() runs, since the
     * field has no initializer.
     */
    private YearROColumnInfo a;
    /**
     * Per-object state created in o() and handed out by g(); copyOrUpdate reaches another object's
     * realm through g().f().
     */
    private f0_2<YearRO> b;

    @SuppressWarnings("unused")
    static final class YearROColumnInfo extends io.realm.internal.c_2 {
        long e;
        long f;
        long g;

        YearROColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("YearRO");
            this.e = a("uuid", "uuid", objectSchemaInfo);
            this.f = a("farmUUID", "farmUUID", objectSchemaInfo);
            this.g = a("year", "year", objectSchemaInfo);
        }

        @Override
        protected final void b(io.realm.internal.c_2 other, io.realm.internal.c_2 mutableColumnInfo) {
            final YearROColumnInfo src = (YearROColumnInfo) other;
            final YearROColumnInfo dst = (YearROColumnInfo) mutableColumnInfo;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    com_welrozo_data_realm_model_YearRORealmProxy() {
        // b is dereferenced here, so o() must already have run. Because a and b have no field
        // initializers, values o() set before this body are not reset.
        b.p();
    }

    @Override
    public void o() {
        // A second call keeps the existing state instead of rereading the context, so only the
        // first call binds the proxy.
        if (this.b != null) {
            return;
        }
        // Reads the per-thread context that callers fill with g(...) before new com_welrozo_data_realm_model_YearRORealmProxy() and clear
        // with a() afterwards, so a proxy only picks up what its constructing caller placed there.
        final io.realm.a_2.e_2 context = io.realm.a_2.o.get();
        this.a = (YearROColumnInfo) context.c();
        this.b = new f0_2<YearRO>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$farmUUID() {
        // Each getter calls b.f().D() before reading the row through the column key in a.
        b.f().D();
        return (java.lang.String) b.g().getString(a.f);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        b.f().D();
        return (java.lang.String) b.g().getString(a.e);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$year() {
        b.f().D();
        // Null is checked first because getLong returns a primitive long, which can't carry null.
        // The long is then narrowed to int, keeping its low 32 bits, and boxed.
        if (b.g().isNull(a.g)) {
            return null;
        }
        return (int) b.g().getLong(a.g);
    }

    @Override
    public void realmSet$farmUUID(String value) {
        // When b.i() is true, the write goes through the row's Table with P or Q and a trailing
        // true, and is dropped silently if b.d() is false. Otherwise it calls b.f().D() and writes
        // straight to the row.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            io.realm.internal.p_2 row = b.g();
            if (value == null) {
                row.getTable().P(a.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(a.f, row.getObjectKey(), value, true);
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.f);
            return;
        }
        b.g().setString(a.f, value);
    }

    @Override
    public void realmSet$uuid(String value) {
        // uuid can't be changed through the proxy. The call does nothing when b.i() is true and
        // otherwise always throws RealmException after b.f().D().
        if (b.i()) {
            return;
        }
        b.f().D();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$year(Integer value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            io.realm.internal.p_2 row = b.g();
            if (value == null) {
                row.getTable().P(a.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(a.g, row.getObjectKey(), value, true);
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.g);
            return;
        }
        b.g().setLong(a.g, value);
    }

    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns the fixed text before any getter reads the row. A valid one
        // prints like YearRO = proxy[{uuid:a1},{farmUUID:null},{year:5}], with null columns shown
        // as the word null.
        if (!x0_2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("YearRO").append(" = proxy[");
        {
            stringBuilder.append("{");
            stringBuilder.append("uuid");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("farmUUID");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$farmUUID() != null ? realmGet$farmUUID() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("year");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$year() != null ? realmGet$year() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public f0_2<?> g() {
        return b;
    }

    @Override
    public int hashCode() {
        // Hashes only the path, table name and object key, all of which equals also compares, so
        // equal proxies always get equal hashes.
        String realmName = b.f().getPath();
        String tableName = b.g().getTable().u();
        long objKey = b.g().getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For key 0x100000002, key ^ (key >>> 32) is
        // 0x100000003, and the int cast keeps 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact class, so a YearRO instance that is not this proxy is never equal to
        // it.
        if (getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_YearRORealmProxy aYear = (com_welrozo_data_realm_model_YearRORealmProxy)o;

        String path = b.f().getPath();
        String otherPath = aYear.b.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Two proxies on the same file and row still differ if their t1() values or the version
        // IDs of their b.f().e differ. Field values are never compared.
        long currentVersion = b.f().t1();
        long otherVersion = aYear.b.f().t1();
        if (currentVersion != otherVersion) return false;

        if (!b.f().e.getVersionID().equals(aYear.b.f().e.getVersionID())) return false;

        String tableName = b.g().getTable().u();
        String otherTableName = aYear.b.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().getObjectKey() != aYear.b.g().getObjectKey()) return false;

        return true;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    public static YearROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new YearROColumnInfo(schemaInfo);
    }

    // Finds or creates the object by its "uuid" key and fills it from the JSON fields that are present
    public static YearRO createOrUpdateUsingJsonObject(j0_2 realm, JSONObject json, boolean update) throws JSONException {
        // Always empty, so M1 excludes no fields.
        final List<String> excludeFields = Collections.emptyList();
        com_welrozo_data_realm_model_YearRORealmProxy obj = null;
        if (update) {
            Table table = realm.X1(YearRO.class);
            long pkColumnKey = ((YearROColumnInfo) realm.o0().g(YearRO.class)).e;
            long objKey;
            // org.json's isNull is also true for a missing key. So with update on and no uuid in
            // the JSON, table.i searches for a null key.
            if (json.isNull("uuid")) {
                objKey = table.i(pkColumnKey);
            } else {
                objKey = table.j(pkColumnKey, json.getString("uuid"));
            }
            // -1 means no row holds that key; obj stays null and a new object is created below.
            if (objKey != -1L) {
                final io.realm.a_2.e_2 objectContext = io.realm.a_2.o.get();
                try {
                    objectContext.g(realm, table.x(objKey), realm.o0().g(YearRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_YearRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // A missing uuid fails here only when no existing row was matched. A uuid set to JSON
            // null creates an object with a null key.
            if (!json.has("uuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
            if (json.isNull("uuid")) {
                obj = (com_welrozo_data_realm_model_YearRORealmProxy) realm.M1(YearRO.class, null, true, excludeFields);
            } else {
                obj = (com_welrozo_data_realm_model_YearRORealmProxy) realm.M1(YearRO.class, json.getString("uuid"), true, excludeFields);
            }
        }
        // Only keys present in the JSON are written. A key set to null clears the column, and an
        // absent key leaves the column untouched.
        if (json.has("farmUUID")) {
            if (json.isNull("farmUUID")) {
                obj.realmSet$farmUUID(null);
            } else {
                obj.realmSet$farmUUID(json.getString("farmUUID"));
            }
        }
        if (json.has("year")) {
            if (json.isNull("year")) {
                obj.realmSet$year(null);
            } else {
                obj.realmSet$year(json.getInt("year"));
            }
        }
        return obj;
    }

    // Wraps an existing row in a new proxy
    static com_welrozo_data_realm_model_YearRORealmProxy newProxyInstance(io.realm.a_2 realm, io.realm.internal.p_2 row) {
        final io.realm.a_2.e_2 objectContext = io.realm.a_2.o.get();
        // Fills the context right before construction so the new proxy binds this row with the
        // YearRO column info, then clears it.
        objectContext.g(realm, row, realm.o0().g(YearRO.class), false, Collections.<String> emptyList());
        com_welrozo_data_realm_model_YearRORealmProxy proxy = new com_welrozo_data_realm_model_YearRORealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Returns a result for object in one of four ways: the object itself if it already belongs to
     * a realm at the same path; a cached result if one exists; the matching row, rewritten, when
     * update is set and the uuid matches; or a fresh copy otherwise.
     */
    public static YearRO copyOrUpdate(j0_2 realm, YearROColumnInfo columnInfo, YearRO object, boolean update, Map<u0_2, io.realm.internal.n_2> cache, Set<ImportFlag> flags) {
        if (object instanceof io.realm.internal.n_2
            && !x0_2.isFrozen(object)
            && ((io.realm.internal.n_2) object).g().f() != null) {
            final io.realm.a_2 otherRealm = ((io.realm.internal.n_2) object).g().f();
            // A managed object whose realm has a different b is refused. One at a different path
            // falls through and is copied.
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final io.realm.a_2.e_2 objectContext = io.realm.a_2.o.get();
        // A source already handled in this import returns the same result, so repeated references
        // resolve to one row.
        io.realm.internal.n_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (YearRO) cachedRealmObject;
        }

        YearRO realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(YearRO.class);
            long pkColumnKey = columnInfo.e;
            String value = object.realmGet$uuid();
            long objKey;
            if (value == null) {
                objKey = table.i(pkColumnKey);
            } else {
                objKey = table.j(pkColumnKey, value);
            }
            // No row with this key makes the call fall back to copy, which creates the row.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_YearRORealmProxy();
                    // Cached before update runs, so later references to the same source reuse this
                    // proxy.
                    cache.put(object, (io.realm.internal.n_2) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static YearRO copy(j0_2 realm, YearROColumnInfo columnInfo, YearRO newObject, boolean update, Map<u0_2, io.realm.internal.n_2> cache, Set<ImportFlag> flags) {
        io.realm.internal.n_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (YearRO) cachedRealmObject;
        }

        Table table = realm.X1(YearRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.V1(columnInfo.e, newObject.realmGet$uuid());
        builder.V1(columnInfo.f, newObject.realmGet$farmUUID());
        builder.O1(columnInfo.g, newObject.realmGet$year());

        // W1() yields the new row, newProxyInstance wraps it, and the copy is cached under its
        // source.
        com_welrozo_data_realm_model_YearRORealmProxy realmObjectCopy = newProxyInstance(realm, builder.W1());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Unlike the JSON path, this writes every column from newObject, nulls included, onto the
     * found row via X1(). It then returns realmObject, the proxy created in copyOrUpdate.
     */
    static YearRO update(j0_2 realm, YearROColumnInfo columnInfo, YearRO realmObject, YearRO newObject, Map<u0_2, io.realm.internal.n_2> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(YearRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key is written again with the same value it was looked up by.
        builder.V1(columnInfo.e, newObject.realmGet$uuid());
        builder.V1(columnInfo.f, newObject.realmGet$farmUUID());
        builder.O1(columnInfo.g, newObject.realmGet$year());

        builder.X1();
        return realmObject;
    }

}
