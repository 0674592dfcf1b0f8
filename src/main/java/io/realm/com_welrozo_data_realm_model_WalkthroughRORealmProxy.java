/*
 * Binds the WalkthroughRO model to its Realm table row. Generated getters and setters read and
 * write that row through the ProxyState in b, using the column keys that WalkthroughROColumnInfo
 * resolves once from the schema. There are three ways into a managed object:
 * createOrUpdateUsingJsonObject builds one from JSON, copyOrUpdate builds one from another
 * WalkthroughRO, and newProxyInstance wraps an existing row. copyOrUpdate hands off to update(),
 * which writes every column onto a matched row, or to copy(), which builds a new row. Both consult
 * a shared cache map keyed by the source object. toString reads the column values, while hashCode
 * and equals rely on the realm path, table name and object key.
 */
package io.realm;

import com.welrozo.data.realm.model.WalkthroughRO;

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
 * Each proxy reads and writes the columns of one row; WalkthroughROColumnInfo holds the column keys it uses.
 */
public class com_welrozo_data_realm_model_WalkthroughRORealmProxy extends WalkthroughRO
    implements RealmObjectProxy {

    // Column keys of the WalkthroughRO table
    static final class WalkthroughROColumnInfo extends ColumnInfo {
        /**
         * Key of the userId column; copyOrUpdate and createOrUpdateUsingJsonObject use it as the
         * primary key column when searching for an existing row.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;

        WalkthroughROColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 7 matches the seven columns looked up below and the seven properties
            // built in createExpectedObjectSchemaInfo().
            super(7);
            // Each key is looked up by property name, and the names here are the same seven
            // declared in createExpectedObjectSchemaInfo().
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WalkthroughRO");
            this.e = a("userId", "userId", objectSchemaInfo);
            this.f = a("field", "field", objectSchemaInfo);
            this.g = a("fieldJob", "fieldJob", objectSchemaInfo);
            this.h = a("fieldUsage", "fieldUsage", objectSchemaInfo);
            this.i = a("farmShare", "farmShare", objectSchemaInfo);
            this.j = a("note", "note", objectSchemaInfo);
            this.k = a("serverState", "serverState", objectSchemaInfo);
        }

        /**
         * Copies all seven keys from src to dst; both arguments must be WalkthroughROColumnInfo,
         * or the casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final WalkthroughROColumnInfo src1 = (WalkthroughROColumnInfo) src;
            final WalkthroughROColumnInfo dst1 = (WalkthroughROColumnInfo) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
            dst1.g = src1.g;
            dst1.h = src1.h;
            dst1.i = src1.i;
            dst1.j = src1.j;
            dst1.k = src1.k;
        }
    }

    /**
     * Column keys for this proxy's table; null until o() copies them from the object context.
     */
    private WalkthroughROColumnInfo a;
    /**
     * Holds this proxy's realm and row; once set, o() returns early, so it is filled only once.
     */
    private ProxyState<WalkthroughRO> b;

    com_welrozo_data_realm_model_WalkthroughRORealmProxy() {
        b.p();
    }

    /**
     * Fills a and b from the object context on the first call; later calls return at once.
     */
    @Override
    public void o() {
        if (b != null) {
            return;
        }
        // The context has to be filled in before the proxy is built: newProxyInstance() and the update paths call
        // g(...) first and a() afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast requires the context to hold a WalkthroughROColumnInfo, otherwise
        // ClassCastException is thrown.
        a = (WalkthroughROColumnInfo) context.c();
        b = new ProxyState<WalkthroughRO>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$userId() {
        b.f().D();
        // userId is nullable, so the null check must come before getLong, and the getter then
        // returns a null Integer.
        if (b.g().isNull(a.e)) {
            return null;
        }
        // The stored value is a long, and the (int) cast keeps only its low 32 bits; a stored 5
        // comes back as 5.
        return (int) b.g().getLong(a.e);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$userId(Integer value) {
        // The value is never written here. When b.i() is false the call throws RealmException
        // after b.f().D(), and when it is true the call returns with no change. The key therefore
        // comes only from M1 in the JSON path or from the builder in copy().
        if (!b.i()) {
            b.f().D();
            throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
        }
    }

    @Override
    public boolean realmGet$field() {
        b.f().D();
        return (boolean) b.g().getBoolean(a.f);
    }

    @Override
    public void realmSet$field(boolean value) {
        // The setter path is chosen by b.i(). When it is true, nothing is written unless b.d()
        // returns true, and then the value goes through the table's K(...) with this row's object
        // key. When it is false, b.f().D() runs before the value is set on the row directly. The
        // setters for fieldJob, fieldUsage, farmShare and note follow the same pattern, each with
        // its own column key.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            b.g().getTable().K(a.f, b.g().getObjectKey(), value, true);
            return;
        }
        b.f().D();
        b.g().setBoolean(a.f, value);
    }

    @Override
    public boolean realmGet$fieldJob() {
        b.f().D();
        return (boolean) b.g().getBoolean(a.g);
    }

    @Override
    public void realmSet$fieldJob(boolean value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            b.g().getTable().K(a.g, b.g().getObjectKey(), value, true);
            return;
        }
        b.f().D();
        b.g().setBoolean(a.g, value);
    }

    @Override
    public boolean realmGet$fieldUsage() {
        b.f().D();
        return (boolean) b.g().getBoolean(a.h);
    }

    @Override
    public void realmSet$fieldUsage(boolean value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            b.g().getTable().K(a.h, b.g().getObjectKey(), value, true);
            return;
        }
        b.f().D();
        b.g().setBoolean(a.h, value);
    }

    @Override
    public boolean realmGet$farmShare() {
        b.f().D();
        return (boolean) b.g().getBoolean(a.i);
    }

    @Override
    public void realmSet$farmShare(boolean value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            b.g().getTable().K(a.i, b.g().getObjectKey(), value, true);
            return;
        }
        b.f().D();
        b.g().setBoolean(a.i, value);
    }

    /**
     * note is stored as a boolean column, matching its BOOLEAN entry in
     * createExpectedObjectSchemaInfo().
     */
    @Override
    public boolean realmGet$note() {
        b.f().D();
        return (boolean) b.g().getBoolean(a.j);
    }

    @Override
    public void realmSet$note(boolean value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            b.g().getTable().K(a.j, b.g().getObjectKey(), value, true);
            return;
        }
        b.f().D();
        b.g().setBoolean(a.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$serverState() {
        b.f().D();
        if (b.g().isNull(a.k)) {
            return null;
        }
        return (int) b.g().getLong(a.k);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$serverState(Integer value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            // A null value goes to P(...) and a non-null one to O(...), both with this row's
            // object key. The (int) cast unboxes the Integer.
            if (value == null) {
                b.g().getTable().P(a.k, b.g().getObjectKey(), true);
                return;
            } else {
                b.g().getTable().O(a.k, b.g().getObjectKey(), (int) value, true);
                return;
            }
        }
        b.f().D();
        // The direct path splits on null the same way: setNull for null, setLong for any other
        // value.
        if (value == null) {
            b.g().setNull(a.k);
        } else {
            b.g().setLong(a.k, (int) value);
        }
    }

    /**
     * Exposes b to the static helpers; copyOrUpdate reads another object's realm through it.
     */
    @Override
    public ProxyState<?> g() {
        return b;
    }

    // Schema of the WalkthroughRO table
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    /**
     * Lists the seven properties in the same order as the key lookups in WalkthroughROColumnInfo;
     * only userId and serverState are INTEGER, and the rest are BOOLEAN.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WalkthroughRO", false, 7, 0);
        builder.b("", "userId", RealmFieldType.INTEGER, true, false, false);
        builder.b("", "field", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "fieldJob", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "fieldUsage", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "farmShare", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "note", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "serverState", RealmFieldType.INTEGER, false, false, false);
        return builder.d();
    }

    /**
     * Built once when the class initializes, so getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();

    /**
     * Returns a fresh WalkthroughROColumnInfo, which looks up all seven keys from schemaInfo.
     */
    public static WalkthroughROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WalkthroughROColumnInfo(schemaInfo);
    }

    // Creates or updates a managed WalkthroughRO from a JSON object
    @SuppressWarnings("cast")
    public static WalkthroughRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // This empty exclude list is passed to M1 in both the null-key and non-null-key cases.
        final List<String> excludeFields = Collections.emptyList();
        com_welrozo_data_realm_model_WalkthroughRORealmProxy obj = null;
        // With update true, the row search runs first: i(...) for a JSON null key, h(...) with the
        // long value otherwise. A result of -1 leaves obj null, so the insert branch below runs.
        if (update) {
            Table table = realm.X1(WalkthroughRO.class);
            final WalkthroughROColumnInfo columnInfo = (WalkthroughROColumnInfo) realm.o0().g(WalkthroughRO.class);
            long pkColumnKey = columnInfo.e;
            long rowIndex;
            if (json.isNull("userId")) {
                rowIndex = table.i(pkColumnKey);
            } else {
                rowIndex = table.h(pkColumnKey, json.getLong("userId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    // The context is set for the found row before the constructor's o() reads it,
                    // and the finally block calls a() even if construction throws.
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(WalkthroughRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_WalkthroughRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // A missing userId always throws once no existing row was used, including when update
            // was true but nothing matched. An explicit JSON null is passed to M1 as a null key.
            if (json.has("userId")) {
                if (json.isNull("userId")) {
                    obj = (com_welrozo_data_realm_model_WalkthroughRORealmProxy) realm.M1(WalkthroughRO.class, null, true, excludeFields);
                } else {
                    obj = (com_welrozo_data_realm_model_WalkthroughRORealmProxy) realm.M1(WalkthroughRO.class, json.getInt("userId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
            }
        }
        // Fields absent from the JSON keep their current values on a reused row. A present null
        // for any of the five booleans throws IllegalArgumentException, possibly after earlier
        // booleans were already set. For example, {"userId":3,"note":true} sets only note, while
        // {"userId":3,"field":null} throws before any boolean is written.
        if (json.has("field")) {
            if (json.isNull("field")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'field' to null.");
            } else {
                obj.realmSet$field((boolean) json.getBoolean("field"));
            }
        }
        if (json.has("fieldJob")) {
            if (json.isNull("fieldJob")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fieldJob' to null.");
            } else {
                obj.realmSet$fieldJob((boolean) json.getBoolean("fieldJob"));
            }
        }
        if (json.has("fieldUsage")) {
            if (json.isNull("fieldUsage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fieldUsage' to null.");
            } else {
                obj.realmSet$fieldUsage((boolean) json.getBoolean("fieldUsage"));
            }
        }
        if (json.has("farmShare")) {
            if (json.isNull("farmShare")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'farmShare' to null.");
            } else {
                obj.realmSet$farmShare((boolean) json.getBoolean("farmShare"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
            } else {
                obj.realmSet$note((boolean) json.getBoolean("note"));
            }
        }
        // serverState is the only non-key field that accepts JSON null, and it is cleared through
        // the same setter.
        if (json.has("serverState")) {
            if (json.isNull("serverState")) {
                obj.realmSet$serverState(null);
            } else {
                // The value is read with getInt, so the JSON number is taken as an int before
                // being stored.
                obj.realmSet$serverState((int) json.getInt("serverState"));
            }
        }
        return obj;
    }

    // Wraps an existing row in a new proxy
    static com_welrozo_data_realm_model_WalkthroughRORealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Same order as in the update paths: g(...) sets the row and column info before the
        // constructor's o() reads them.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(WalkthroughRO.class), false, Collections.<String> emptyList());
        com_welrozo_data_realm_model_WalkthroughRORealmProxy obj = new com_welrozo_data_realm_model_WalkthroughRORealmProxy();
        objectContext.a();
        return obj;
    }

    // Copies the object into the realm, updating the row with the same primary key when asked to
    public static WalkthroughRO copyOrUpdate(Realm realm, WalkthroughROColumnInfo columnInfo, WalkthroughRO object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy whose realm is set and that is not frozen is never copied. If its realm's b
        // differs from this realm's b, the call throws; if the file path matches, the object is
        // returned as is. Frozen objects and those without a realm fall through to the copy logic.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && cachedRealmObject.g().f() != null) {
                final BaseRealm otherRealm = cachedRealmObject.g().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // Checked after the proxy test, so a source already handled during this pass returns the
        // earlier managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WalkthroughRO) cachedRealmObject;
        }
        WalkthroughRO realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(WalkthroughRO.class);
            long pkColumnKey = columnInfo.e;
            Number value = object.realmGet$userId();
            long rowIndex;
            // The key is looked up the same way as in the JSON path: i(...) for a null userId,
            // h(...) with its long value otherwise.
            if (value == null) {
                rowIndex = table.i(pkColumnKey);
            } else {
                rowIndex = table.h(pkColumnKey, value.longValue());
            }
            // With no matching row the object is inserted by copy(), which still receives the
            // original update flag.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_WalkthroughRORealmProxy();
                    // Cached before the values are written in update().
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // canUpdate is true only when update was requested and a row matched. In that case
        // update() writes onto that row; otherwise copy() builds a new one.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    // Writes all values of newObject onto the row of realmObject
    static WalkthroughRO update(Realm realm, WalkthroughROColumnInfo columnInfo, WalkthroughRO realmObject, WalkthroughRO newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // All seven columns, the key included, are handed to the builder, so every value comes
        // from newObject. The flags reach the builder unchanged.
        Table table = realm.X1(WalkthroughRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.O1(columnInfo.e, newObject.realmGet$userId());
        builder.J1(columnInfo.f, newObject.realmGet$field());
        builder.J1(columnInfo.g, newObject.realmGet$fieldJob());
        builder.J1(columnInfo.h, newObject.realmGet$fieldUsage());
        builder.J1(columnInfo.i, newObject.realmGet$farmShare());
        builder.J1(columnInfo.j, newObject.realmGet$note());
        builder.O1(columnInfo.k, newObject.realmGet$serverState());
        builder.X1();
        // Returns the proxy found in copyOrUpdate, not newObject.
        return realmObject;
    }

    // Creates a new row from the object's values
    public static WalkthroughRO copy(Realm realm, WalkthroughROColumnInfo columnInfo, WalkthroughRO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy() is public and can be reached without copyOrUpdate, so it repeats the cache check
        // itself.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WalkthroughRO) cachedRealmObject;
        }
        Table table = realm.X1(WalkthroughRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.O1(columnInfo.e, newObject.realmGet$userId());
        builder.J1(columnInfo.f, newObject.realmGet$field());
        builder.J1(columnInfo.g, newObject.realmGet$fieldJob());
        builder.J1(columnInfo.h, newObject.realmGet$fieldUsage());
        builder.J1(columnInfo.i, newObject.realmGet$farmShare());
        builder.J1(columnInfo.j, newObject.realmGet$note());
        builder.O1(columnInfo.k, newObject.realmGet$serverState());
        // W1() yields the new row, which newProxyInstance() wraps; the copy is cached under the source object.
        com_welrozo_data_realm_model_WalkthroughRORealmProxy realmObjectCopy = newProxyInstance(realm, builder.W1());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    @Override
    public String toString() {
        // The getters read the row, so an invalid object prints a fixed string instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WalkthroughRO = proxy[");
        stringBuilder.append("{userId:");
        // userId and serverState print null explicitly. For example, userId 3 with every boolean
        // false and no serverState gives WalkthroughRO =
        // proxy[{userId:3},{field:false},…,{serverState:null}].
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field:");
        stringBuilder.append(realmGet$field());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldJob:");
        stringBuilder.append(realmGet$fieldJob());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldUsage:");
        stringBuilder.append(realmGet$fieldUsage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmShare:");
        stringBuilder.append(realmGet$farmShare());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverState:");
        stringBuilder.append(realmGet$serverState() != null ? realmGet$serverState() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the realm path, table name and object key, which equals() also compares,
        // so equal proxies share a hash. Column values play no part.
        String realmName = b.f().getPath();
        String tableName = b.g().getTable().u();
        long rowIndex = b.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. A key of 5 gives 5 ^ 0 = 5; a key of 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, and the int cast turns that into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain WalkthroughRO never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_WalkthroughRORealmProxy aWalkthroughRO = (com_welrozo_data_realm_model_WalkthroughRORealmProxy)o;

        BaseRealm otherRealm = aWalkthroughRO.b.f();
        BaseRealm thisRealm = b.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // Beyond the path, both realms must agree on t1() and on the version ID, so the same row
        // seen at two different versions is not equal.
        if (thisRealm.t1() != otherRealm.t1()) return false;
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = b.g().getTable().u();
        String otherTableName = aWalkthroughRO.b.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the object keys must match; column values are never compared.
        if (b.g().getObjectKey() != aWalkthroughRO.b.g().getObjectKey()) return false;

        return true;
    }

}
