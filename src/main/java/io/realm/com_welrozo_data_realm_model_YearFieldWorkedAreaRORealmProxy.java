/*
 * Maps the YearFieldWorkedAreaRO model onto a stored table row with four columns: id, fieldUuid,
 * year and workedArea. The nested column-info class keeps a key for each column. The proxy's
 * getters and setters read and write the row through that info (field a) and the ProxyState held
 * in b, and o() fills both from the object context. Static entry points create or update rows:
 * createOrUpdateUsingJsonObject works from JSON, and copyOrUpdate routes to copy for a new row or
 * to update for a row found by id. A cache map passed through these calls makes each source object
 * map to one managed result.
 */
package io.realm;

import com.welrozo.data.realm.model.YearFieldWorkedAreaRO;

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

public class com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy extends YearFieldWorkedAreaRO implements RealmObjectProxy {

    static final class YearFieldWorkedAreaROColumnInfo extends ColumnInfo {
        /**
         * e holds the value returned for the id property, and f, g and h hold those for fieldUuid,
         * year and workedArea. Every accessor and builder call picks its column by these keys.
         */
        long e;
        long f;
        long g;
        long h;

        YearFieldWorkedAreaROColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four keys assigned below.
            super(4);

            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("YearFieldWorkedAreaRO");
            this.e = this.a("id", "id", objectSchemaInfo);
            this.f = this.a("fieldUuid", "fieldUuid", objectSchemaInfo);
            this.g = this.a("year", "year", objectSchemaInfo);
            this.h = this.a("workedArea", "workedArea", objectSchemaInfo);
        }

        /**
         * Copies all four keys. Both arguments must be YearFieldWorkedAreaROColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final YearFieldWorkedAreaROColumnInfo srcInfo = (YearFieldWorkedAreaROColumnInfo) src;
            final YearFieldWorkedAreaROColumnInfo dstInfo = (YearFieldWorkedAreaROColumnInfo) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
        }
    }

    /**
     * Column keys used by every accessor. o() sets them from the context, so this is null until
     * o() has run.
     */
    private YearFieldWorkedAreaROColumnInfo a;
    /**
     * Per-object state that gives the row through b.g() and the realm through b.f(). o() creates
     * it at most once, because it returns early when b is already set.
     */
    private ProxyState<YearFieldWorkedAreaRO> b;
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo(), so all callers share one instance.
     */
    private static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();

    com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy() {
        b.p();
    }

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 is the property count. Keep it equal to the properties added below and to the keys
        // in YearFieldWorkedAreaROColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "YearFieldWorkedAreaRO", false, 4, 0);
        // Only id passes true for the first flag, matching its use as the key column
        // (columnInfo.e) in the id lookups below.
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "fieldUuid", RealmFieldType.STRING, false, false, false);
        builder.b("", "year", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "workedArea", RealmFieldType.FLOAT, false, false, false);
        return builder.d();
    }

    /**
     * Finds or creates the object whose id matches json, then copies fieldUuid, year and
     * workedArea onto it. A key absent from json leaves that field untouched, while an explicit
     * JSON null stores null.
     */
    public static YearFieldWorkedAreaRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy obj = null;
        if (update) {
            Table table = realm.X1(YearFieldWorkedAreaRO.class);
            long pkColumnIndex = ((YearFieldWorkedAreaROColumnInfo) realm.o0().g(YearFieldWorkedAreaRO.class)).e;
            // -1 means no row was found. A JSON null id is looked up with table.i on the key
            // column, and any other id with table.j and the string.
            long rowIndex = -1L;
            if (json.isNull("id")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1L) {
                // The context receives realm, row and column info before the proxy is built.
                // objectContext.a() sits in finally, so it runs even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(YearFieldWorkedAreaRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. The id key must then be present, or
        // IllegalArgumentException is thrown, even when update is true.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // The id is given at creation through M1 and never set afterward, since
                // realmSet$id throws outside the b.i() branch.
                obj = (com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy) realm.M1(YearFieldWorkedAreaRO.class, null, true, excludeFields);
            } else {
                obj = (com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy) realm.M1(YearFieldWorkedAreaRO.class, json.getString("id"), true, excludeFields);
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
                // getInt truncates a fractional number, so 2021.9 is stored as 2021.
                obj.realmSet$year(json.getInt("year"));
            }
        }
        if (json.has("workedArea")) {
            if (json.isNull("workedArea")) {
                obj.realmSet$workedArea(null);
            } else {
                // The double is narrowed to float, so 0.1 is stored as the nearest float, about
                // 0.100000001.
                obj.realmSet$workedArea((float) json.getDouble("workedArea"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    /**
     * Fills the object context with realm, row and column info, which o() reads back, then builds
     * the proxy and calls objectContext.a(). Unlike the lookup paths, a() is not in a finally
     * block here.
     */
    static com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(YearFieldWorkedAreaRO.class), false, Collections.<String> emptyList());
        com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy obj = new com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the object itself when it is a non-frozen proxy of a realm at the same path, or an
     * earlier result from cache. Otherwise it returns the existing row with matching id,
     * overwritten by update, or else a new row from copy.
     */
    public static YearFieldWorkedAreaRO copyOrUpdate(Realm realm, YearFieldWorkedAreaROColumnInfo columnInfo, YearFieldWorkedAreaRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.g().f() != null) {
                final BaseRealm otherRealm = proxy.g().f();
                // A proxy whose realm's b field differs from this realm's b is rejected. A frozen
                // proxy skips this test and is copied like an unmanaged object.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // Maps source objects to their results, so an object reached twice in one call tree yields
        // one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (YearFieldWorkedAreaRO) cachedRealmObject;
        }

        YearFieldWorkedAreaRO realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(YearFieldWorkedAreaRO.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = -1L;
            String primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, primaryKeyValue);
            }
            // No row has this id, so the call falls back to copy, which inserts a new row.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy();
                    // The mapping is cached before update runs, so it is already in place while
                    // update writes the fields.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row holding all four values of newObject, wraps it in a proxy and records it
     * in cache. A cached result is returned without inserting again.
     */
    public static YearFieldWorkedAreaRO copy(Realm realm, YearFieldWorkedAreaROColumnInfo columnInfo, YearFieldWorkedAreaRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (YearFieldWorkedAreaRO) cachedRealmObject;
        }

        Table table = realm.X1(YearFieldWorkedAreaRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.e, newObject.realmGet$id());
        builder.V1(columnInfo.f, newObject.realmGet$fieldUuid());
        builder.O1(columnInfo.g, newObject.realmGet$year());
        builder.N1(columnInfo.h, newObject.realmGet$workedArea());

        // W1 produces the row that the new proxy is built over.
        com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy managedCopy = newProxyInstance(realm, builder.W1());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Overwrites all four columns of the existing row from newObject, so a null fieldUuid, year or
     * workedArea in newObject clears the stored value. It returns the proxy that copyOrUpdate
     * built over that row.
     */
    static YearFieldWorkedAreaRO update(Realm realm, YearFieldWorkedAreaROColumnInfo columnInfo, YearFieldWorkedAreaRO realmObject, YearFieldWorkedAreaRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(YearFieldWorkedAreaRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.e, newObject.realmGet$id());
        builder.V1(columnInfo.f, newObject.realmGet$fieldUuid());
        builder.O1(columnInfo.g, newObject.realmGet$year());
        builder.N1(columnInfo.h, newObject.realmGet$workedArea());
        builder.X1();
        return realmObject;
    }

    /**
     * Returns a new instance on every call, unlike the single shared instance from
     * getExpectedObjectSchemaInfo.
     */
    public static YearFieldWorkedAreaROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new YearFieldWorkedAreaROColumnInfo(schemaInfo);
    }

    @Override
    public void o() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.a = (YearFieldWorkedAreaROColumnInfo) context.c();
        this.b = new ProxyState<YearFieldWorkedAreaRO>(this);
        this.b.r(context.e());
        this.b.s(context.f());
        this.b.o(context.b());
        this.b.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$id() {
        // Every getter calls b.f().D() before reading the row.
        b.f().D();
        return (java.lang.String) b.g().getString(a.e);
    }

    @Override
    public void realmSet$id(java.lang.String value) {
        // Inside the b.i() branch a new id is ignored. Anywhere else, setting id always throws, so
        // the key fixed at creation stays.
        if (b.i()) {
            return;
        }
        b.f().D();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$fieldUuid() {
        b.f().D();
        return (java.lang.String) b.g().getString(a.f);
    }

    @Override
    public void realmSet$fieldUuid(java.lang.String value) {
        // In the b.i() branch, writes go through the table by object key with a trailing true, and
        // only when b.d() is true. When b.d() is false, the value is dropped with no error.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.f, row.getObjectKey(), true);
            } else {
                row.getTable().Q(a.f, row.getObjectKey(), value, true);
            }
            return;
        }
        b.f().D();
        // null goes through setNull, because setString is only ever given non-null values.
        if (value == null) {
            b.g().setNull(a.f);
            return;
        }
        b.g().setString(a.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$year() {
        b.f().D();
        // The null check comes first, so a null column returns null instead of a number. The
        // stored long is narrowed to int, so 4294967297 would read back as 1.
        if (b.g().isNull(a.g)) {
            return null;
        }
        return (int) b.g().getLong(a.g);
    }

    @Override
    public void realmSet$year(java.lang.Integer value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.g, row.getObjectKey(), true);
            } else {
                row.getTable().O(a.g, row.getObjectKey(), value, true);
            }
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.g);
            return;
        }
        // The Integer is unboxed and widened to long; null never reaches this line.
        b.g().setLong(a.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Float realmGet$workedArea() {
        b.f().D();
        // Follows the same null-first rule as year, so a null column reads as null.
        if (b.g().isNull(a.h)) {
            return null;
        }
        return (java.lang.Float) b.g().getFloat(a.h);
    }

    @Override
    public void realmSet$workedArea(java.lang.Float value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.h, row.getObjectKey(), true);
            } else {
                row.getTable().M(a.h, row.getObjectKey(), value, true);
            }
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.h);
            return;
        }
        b.g().setFloat(a.h, value);
    }

    @Override
    public String toString() {
        // An invalid object is reported by this fixed text without touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, YearFieldWorkedAreaRO =
        // proxy[{id:a1},{fieldUuid:null},{year:2020},{workedArea:1.5}]. Each getter runs twice,
        // once for the null test.
        StringBuilder stringBuilder = new StringBuilder("YearFieldWorkedAreaRO = proxy[");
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
        stringBuilder.append("{workedArea:");
        stringBuilder.append(realmGet$workedArea() != null ? realmGet$workedArea() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> g() {
        // This is null until o() has created b.
        return b;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and object key, which equals also compares, so equal
        // proxies hash alike.
        String realmName = b.f().getPath();
        String tableName = b.g().getTable().u();
        long objKey = b.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded to 32 bits by an XOR of its halves, so key 5 gives 5 and key
        // 4294967296 gives 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact same proxy class can be equal, so a plain YearFieldWorkedAreaRO never is.
        if (o == null || getClass() != o.getClass()) return false;
        com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy aYearFieldWorkedAreaRO = (com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy) o;

        BaseRealm realm = b.f();
        BaseRealm otherRealm = aYearFieldWorkedAreaRO.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Beyond path, the realms must match in t1() and in version ID, so the same row seen at
        // two versions is not equal.
        if (realm.t1() != otherRealm.t1()) {
            return false;
        }
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = b.g().getTable().u();
        String otherTableName = aYearFieldWorkedAreaRO.b.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().getObjectKey() != aYearFieldWorkedAreaRO.b.g().getObjectKey()) return false;

        return true;
    }

}
