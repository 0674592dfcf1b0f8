/*
 * Maps a SensorReadingRO object onto one row of the SensorReadingRO table, which has five string
 * columns: id, name, type, value and unit. A proxy gets its row and column keys from a
 * thread-local context that callers fill with g(...) before construction and clear with a()
 * afterwards; o() copies them into a and b, which the accessors, equals and hashCode use.
 * createOrUpdateUsingJsonObject finds a row by id or creates one, then writes only the JSON keys
 * present. copyOrUpdate decides between update, which rewrites all columns of a matching row, and
 * copy, which builds a new row and wraps it through newProxyInstance. The cache map passed between
 * these methods keeps one result per source object.
 */
package io.realm;

import com.welrozo.data.realm.model.sensor.SensorReadingRO;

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
 * Overrides SensorReadingRO's realmGet$ and realmSet$ accessors so each reads or writes the bound
 * row through the column keys in a, not plain Java fields.
 */
public class com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy extends SensorReadingRO
    implements io.realm.internal.n_2 {

    /**
     * Created once at class initialization; getExpectedObjectSchemaInfo returns this one instance
     * on every call.
     */
    private static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();

    // Builds the expected schema of the SensorReadingRO table
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 5 matches the five properties added below. A new field means changing this,
        // SensorReadingROColumnInfo, the setters and both copy paths together.
        OsObjectSchemaInfo.b_2 info = new OsObjectSchemaInfo.b_2("", "SensorReadingRO", false, 5, 0);
        // id is the only property given true in the first flag position, and it is the field the
        // key lookups and realmSet$id's exception treat as the primary key. The other four are
        // plain strings.
        info.b("", "id", RealmFieldType.STRING, true, false, false);
        info.b("", "name", RealmFieldType.STRING, false, false, false);
        info.b("", "type", RealmFieldType.STRING, false, false, false);
        info.b("", "value", RealmFieldType.STRING, false, false, false);
        info.b("", "unit", RealmFieldType.STRING, false, false, false);
        return info.d();
    }

    /**
     * Column keys for this class, set from the context in o(); null until o() runs, since the
     * field has no initializer.
     */
    private SensorReadingROColumnInfo a;
    /**
     * Per-object state created in o() and returned by g(); copyOrUpdate reads another object's
     * realm through g().f().
     */
    private f0_2<SensorReadingRO> b;

    @SuppressWarnings("unused")
    static final class SensorReadingROColumnInfo extends io.realm.internal.c_2 {
        long e;
        long f;
        long g;
        long h;
        long i;

        SensorReadingROColumnInfo(OsSchemaInfo schemaInfo) {
            // 5 is the column count and must equal the number of lookups below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SensorReadingRO");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("name", "name", objectSchemaInfo);
            this.g = a("type", "type", objectSchemaInfo);
            this.h = a("value", "value", objectSchemaInfo);
            this.i = a("unit", "unit", objectSchemaInfo);
        }

        @Override
        protected final void b(io.realm.internal.c_2 other, io.realm.internal.c_2 mutableColumnInfo) {
            final SensorReadingROColumnInfo src = (SensorReadingROColumnInfo) other;
            final SensorReadingROColumnInfo dst = (SensorReadingROColumnInfo) mutableColumnInfo;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
        }
    }

    com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy() {
        // b is dereferenced here, so o() must already have run. With no field initializers on a
        // and b, the values o() set before this body are kept.
        b.p();
    }

    @Override
    public void o() {
        // A repeat call returns early, so the state bound by the first call is never replaced by
        // whatever the context holds later.
        if (this.b != null) {
            return;
        }
        // Reads the per-thread context that callers fill with g(...) before new com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy() and clear
        // with a() afterwards, so a proxy only picks up the row and column info its constructing
        // caller placed there.
        final io.realm.a_2.e_2 context = io.realm.a_2.o.get();
        // a is set before b is created, and every accessor depends on it for column keys.
        this.a = (SensorReadingROColumnInfo) context.c();
        this.b = new f0_2<SensorReadingRO>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Each getter checks b.f().D() before reading, then returns the string stored under its
        // own key.
        b.f().D();
        return (java.lang.String) b.g().getString(a.e);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        b.f().D();
        return (java.lang.String) b.g().getString(a.f);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        b.f().D();
        return (java.lang.String) b.g().getString(a.g);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$unit() {
        b.f().D();
        return (java.lang.String) b.g().getString(a.i);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$value() {
        b.f().D();
        // "value" reads column h while "unit" reads column i, following the order the columns were
        // looked up in SensorReadingROColumnInfo.
        return (java.lang.String) b.g().getString(a.h);
    }

    @Override
    public void realmSet$id(String value) {
        // id is fixed once the object exists. The call is a silent no-op when b.i() is true and
        // otherwise always throws RealmException after b.f().D().
        if (b.i()) {
            return;
        }
        b.f().D();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$name(String value) {
        // When b.i() is true, the write goes to the row's Table, with P for null and Q for text,
        // plus a trailing true, and is skipped silently when b.d() is false. Otherwise it runs
        // b.f().D() and writes to the row directly. type, unit and value follow the same steps.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            
            io.realm.internal.p_2 row = b.g();
            // Null clears the column instead of storing text, so a later realmGet$name returns
            // null, not an empty string.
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
    public void realmSet$type(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            
            io.realm.internal.p_2 row = b.g();
            if (value == null) {
                row.getTable().P(a.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(a.g, row.getObjectKey(), value, true);
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.g);
            return;
        }
        b.g().setString(a.g, value);
    }

    @Override
    public void realmSet$unit(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            
            io.realm.internal.p_2 row = b.g();
            if (value == null) {
                // unit writes column i; realmSet$value below writes column h, matching the
                // getters.
                row.getTable().P(a.i, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(a.i, row.getObjectKey(), value, true);
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.i);
            return;
        }
        b.g().setString(a.i, value);
    }

    @Override
    public void realmSet$value(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            
            io.realm.internal.p_2 row = b.g();
            if (value == null) {
                row.getTable().P(a.h, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(a.h, row.getObjectKey(), value, true);
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.h);
            return;
        }
        b.g().setString(a.h, value);
    }

    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns the fixed text before any column is read. Otherwise the output
        // looks like SensorReadingRO = proxy[{id:s1},{name:null},{type:t},{value:4.2},{unit:C}],
        // with null columns shown as the word null.
        if (!x0_2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SensorReadingRO").append(" = proxy[");
        {
            stringBuilder.append("{");
            stringBuilder.append("id");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("name");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("type");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("value");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("unit");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$unit() != null ? realmGet$unit() : "null");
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
        // Combines the path, table name and object key, starting at 17 and multiplying by 31 per
        // part. equals checks all three, so equal proxies always hash alike.
        String realmName = b.f().getPath();
        String tableName = b.g().getTable().u();
        long objKey = b.g().getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key's high and low halves are XORed before the int cast. Key 0x100000002 gives
        // 0x100000003, which becomes 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class match is required, so a plain SensorReadingRO never equals a proxy.
        if (getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy aSensorReading = (com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy)o;

        String path = b.f().getPath();
        String otherPath = aSensorReading.b.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Proxies at the same path can still differ by t1() or by the version ID of b.f().e.
        // Stored values are not compared.
        long currentVersion = b.f().t1();
        long otherVersion = aSensorReading.b.f().t1();
        if (currentVersion != otherVersion) return false;

        if (!b.f().e.getVersionID().equals(aSensorReading.b.f().e.getVersionID())) return false;

        String tableName = b.g().getTable().u();
        String otherTableName = aSensorReading.b.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the same table and object key, on top of the matching path and versions,
        // make the proxies equal.
        if (b.g().getObjectKey() != aSensorReading.b.g().getObjectKey()) return false;

        return true;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    /**
     * Each call builds a new SensorReadingROColumnInfo resolved against the given schema.
     */
    public static SensorReadingROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SensorReadingROColumnInfo(schemaInfo);
    }

    // Finds or creates the object by its "id" key and fills it from the JSON fields that are present
    public static SensorReadingRO createOrUpdateUsingJsonObject(j0_2 realm, JSONObject json, boolean update) throws JSONException {
        // Always empty, so M1 excludes no fields.
        final List<String> excludeFields = Collections.emptyList();
        com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy obj = null;
        if (update) {
            Table table = realm.X1(SensorReadingRO.class);
            long pkColumnKey = ((SensorReadingROColumnInfo) realm.o0().g(SensorReadingRO.class)).e;
            long objKey;
            // org.json's isNull is also true for an absent key. So with update on and no id in the
            // JSON, table.i searches for a null key.
            if (json.isNull("id")) {
                objKey = table.i(pkColumnKey);
            } else {
                objKey = table.j(pkColumnKey, json.getString("id"));
            }
            // -1 means no row matches; obj stays null and the creation branch below runs.
            if (objKey != -1L) {
                final io.realm.a_2.e_2 objectContext = io.realm.a_2.o.get();
                try {
                    objectContext.g(realm, table.x(objKey), realm.o0().g(SensorReadingRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Reached only when no existing row was matched, so a missing id is an error only for
            // creation. A JSON null id creates an object whose key is null.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy) realm.M1(SensorReadingRO.class, null, true, excludeFields);
            } else {
                obj = (com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy) realm.M1(SensorReadingRO.class, json.getString("id"), true, excludeFields);
            }
        }
        // Only keys present in the JSON are written. An explicit null clears the column, and a
        // missing key leaves it untouched. The same holds for type, value and unit.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type(json.getString("type"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                obj.realmSet$value(null);
            } else {
                // getString throws JSONException if the value can't be read as a string.
                obj.realmSet$value(json.getString("value"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                obj.realmSet$unit(null);
            } else {
                obj.realmSet$unit(json.getString("unit"));
            }
        }
        return obj;
    }

    // Wraps an existing row in a new proxy
    static com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy newProxyInstance(io.realm.a_2 realm, io.realm.internal.p_2 row) {
        final io.realm.a_2.e_2 objectContext = io.realm.a_2.o.get();
        // Fills the context immediately before construction so the new proxy binds this row with
        // the SensorReadingRO column info, then clears it.
        objectContext.g(realm, row, realm.o0().g(SensorReadingRO.class), false, Collections.<String> emptyList());
        com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy proxy = new com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Returns a result for object in one of four ways: the object itself if it already lives in a
     * realm at the same path; a cached result; the matching row, rewritten, when update is set and
     * the id is found; or a fresh copy.
     */
    public static SensorReadingRO copyOrUpdate(j0_2 realm, SensorReadingROColumnInfo columnInfo, SensorReadingRO object, boolean update, Map<u0_2, io.realm.internal.n_2> cache, Set<ImportFlag> flags) {
        if (object instanceof io.realm.internal.n_2
            && !x0_2.isFrozen(object)
            && ((io.realm.internal.n_2) object).g().f() != null) {
            final io.realm.a_2 otherRealm = ((io.realm.internal.n_2) object).g().f();
            // A managed object whose realm has a different b is rejected. One from a different
            // path continues and is copied.
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final io.realm.a_2.e_2 objectContext = io.realm.a_2.o.get();
        // A source seen earlier in this import returns its earlier result, so repeated references
        // land on one row.
        io.realm.internal.n_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SensorReadingRO) cachedRealmObject;
        }

        SensorReadingRO realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(SensorReadingRO.class);
            long pkColumnKey = columnInfo.e;
            String value = object.realmGet$id();
            long objKey;
            // A null id is looked up with table.i, a non-null one with table.j; both return -1
            // when nothing matches.
            if (value == null) {
                objKey = table.i(pkColumnKey);
            } else {
                objKey = table.j(pkColumnKey, value);
            }
            // No match turns update off, so copy creates the row instead.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy();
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

    public static SensorReadingRO copy(j0_2 realm, SensorReadingROColumnInfo columnInfo, SensorReadingRO newObject, boolean update, Map<u0_2, io.realm.internal.n_2> cache, Set<ImportFlag> flags) {
        io.realm.internal.n_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SensorReadingRO) cachedRealmObject;
        }

        Table table = realm.X1(SensorReadingRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.V1(columnInfo.e, newObject.realmGet$id());
        builder.V1(columnInfo.f, newObject.realmGet$name());
        builder.V1(columnInfo.g, newObject.realmGet$type());
        builder.V1(columnInfo.h, newObject.realmGet$value());
        builder.V1(columnInfo.i, newObject.realmGet$unit());

        // W1() yields the new row, newProxyInstance wraps it, and the copy is cached under the
        // source object.
        com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy realmObjectCopy = newProxyInstance(realm, builder.W1());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Unlike the JSON path, this writes all five columns from newObject, nulls included, onto the
     * matched row via X1(). It then returns realmObject, the proxy made in copyOrUpdate.
     */
    static SensorReadingRO update(j0_2 realm, SensorReadingROColumnInfo columnInfo, SensorReadingRO realmObject, SensorReadingRO newObject, Map<u0_2, io.realm.internal.n_2> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(SensorReadingRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The id is written again with the very value used to find the row.
        builder.V1(columnInfo.e, newObject.realmGet$id());
        builder.V1(columnInfo.f, newObject.realmGet$name());
        builder.V1(columnInfo.g, newObject.realmGet$type());
        builder.V1(columnInfo.h, newObject.realmGet$value());
        builder.V1(columnInfo.i, newObject.realmGet$unit());

        builder.X1();
        return realmObject;
    }

}
