/*
 * Maps the FarmFieldAreasRO model onto a Realm table with a string primary key farmUuid and a
 * string areas column that accepts null. Objects enter the table from JSON
 * (createOrUpdateUsingJsonObject) or by copying an instance (copyOrUpdate, which chooses update or
 * copy). Both methods look up an existing row by farmUuid when asked to update. Each new proxy is
 * bound to its row by filling the thread-local BaseRealm.o object context around the constructor
 * call. o() copies that context into the ProxyState b and the column keys a, and every field
 * access then goes through them.
 */
package io.realm;

import com.welrozo.data.realm.model.FarmFieldAreasRO;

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

@SuppressWarnings("all")
public class com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy extends FarmFieldAreasRO
    implements RealmObjectProxy {

    /**
     * Holds the table's column keys, resolved by property name from the schema: e for farmUuid and
     * f for areas. b copies both keys from one instance to another; its casts throw
     * ClassCastException for any other ColumnInfo type.
     */
    static final class FarmFieldAreasROColumnInfo extends ColumnInfo {
        long e;
        long f;

        FarmFieldAreasROColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of two matches the two keys looked up below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FarmFieldAreasRO");
            this.e = a("farmUuid", "farmUuid", objectSchemaInfo);
            this.f = a("areas", "areas", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final FarmFieldAreasROColumnInfo srcInfo = (FarmFieldAreasROColumnInfo) src;
            final FarmFieldAreasROColumnInfo dstInfo = (FarmFieldAreasROColumnInfo) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
        }
    }

    /**
     * Built once when the class loads, and shared by every caller of getExpectedObjectSchemaInfo().
     */
    private static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until o() fills them from the object context.
     */
    private FarmFieldAreasROColumnInfo a;
    private ProxyState<FarmFieldAreasRO> b;

    com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy() {
        b.p();
    }

    /**
     * Returns a managed object for the JSON. With update set, it first looks for a row whose
     * farmUuid matches, where a JSON null searches for the null key, and binds a proxy to that
     * row. Otherwise, or when no row matches, it creates a row keyed by farmUuid, and throws
     * IllegalArgumentException if the JSON has no farmUuid key. areas is written only if the JSON
     * names it: {"farmUuid":"f1"} leaves an existing areas value untouched, while
     * {"farmUuid":"f1","areas":null} sets it to null.
     */
    public static FarmFieldAreasRO createOrUpdateUsingJsonObject(Realm realm,
        JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy obj = null;
        if (update) {
            Table table = realm.X1(FarmFieldAreasRO.class);
            FarmFieldAreasROColumnInfo columnInfo = (FarmFieldAreasROColumnInfo) realm.o0().g(FarmFieldAreasRO.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("farmUuid")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("farmUuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(FarmFieldAreasRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (!json.has("farmUuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'farmUuid'.");
            }
            if (json.isNull("farmUuid")) {
                obj = (com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy) realm.M1(FarmFieldAreasRO.class, null, true, excludeFields);
            } else {
                obj = (com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy) realm.M1(FarmFieldAreasRO.class, json.getString("farmUuid"), true, excludeFields);
            }
        }
        if (json.has("areas")) {
            if (json.isNull("areas")) {
                obj.realmSet$areas(null);
            } else {
                obj.realmSet$areas((String) json.getString("areas"));
            }
        }
        return obj;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    /**
     * Describes the expected table: class FarmFieldAreasRO with 2 persisted properties, matching
     * the two calls below. farmUuid is the only property with the first flag set, consistent with
     * its use as the primary key elsewhere in this class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FarmFieldAreasRO", false, 2, 0);
        builder.b("", "farmUuid", RealmFieldType.STRING, true, false, false);
        builder.b("", "areas", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Binds a proxy to an existing row by placing the realm, the row and this class's column info
     * in the thread's object context around the constructor call.
     */
    static com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy newProxyInstance(BaseRealm realm, Row row) {
        com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy obj = null;
        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        context.g(realm, row, realm.o0().g(FarmFieldAreasRO.class), false, Collections.<String> emptyList());
        obj = new com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy();
        context.a();
        return obj;
    }

    /**
     * Writes newObject's farmUuid and areas into an OsObjectBuilder and finishes it with X1. It
     * then returns realmObject, the proxy that copyOrUpdate already bound to the matching row and
     * cached.
     */
    static FarmFieldAreasRO update(Realm realm,
        FarmFieldAreasROColumnInfo columnInfo,
        FarmFieldAreasRO realmObject, FarmFieldAreasRO newObject,
        Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        Table table = realm.X1(FarmFieldAreasRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.e, newObject.realmGet$farmUuid());
        builder.V1(columnInfo.f, newObject.realmGet$areas());
        builder.X1();
        return realmObject;
    }

    /**
     * Inserts newObject as a new row unless the cache already maps it. The mapping is recorded
     * afterwards, so copying the same instance again with this cache returns the same proxy
     * instead of creating a second row.
     */
    public static FarmFieldAreasRO copy(Realm realm,
        FarmFieldAreasROColumnInfo columnInfo, FarmFieldAreasRO newObject,
        boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FarmFieldAreasRO) cachedRealmObject;
        }
        Table table = realm.X1(FarmFieldAreasRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.e, newObject.realmGet$farmUuid());
        builder.V1(columnInfo.f, newObject.realmGet$areas());
        com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy realmObject = newProxyInstance(realm, builder.W1());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Returns object itself when it is a non-frozen proxy of a realm at the same path, and throws
     * when that realm's b differs from this one's. Otherwise, with update set, it looks up
     * farmUuid: a hit binds and caches a proxy and goes to update, while a miss clears canUpdate
     * so the object is inserted by copy. Example: update=true with farmUuid "f1" absent from the
     * table ends in copy, which adds a row keyed "f1".
     */
    public static FarmFieldAreasRO copyOrUpdate(Realm realm,
        FarmFieldAreasROColumnInfo columnInfo, FarmFieldAreasRO object,
        boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            ProxyState<?> realmObjectProxyState = realmObjectProxy.g();

            if (realmObjectProxyState.f() != null) {
                BaseRealm otherRealm = realmObjectProxyState.f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException(
                            "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // This check runs before any lookup, so an object already copied with this cache comes
        // back without touching the table.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FarmFieldAreasRO) cachedRealmObject;
        }
        com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(FarmFieldAreasRO.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            String value = object.realmGet$farmUuid();
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static FarmFieldAreasROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FarmFieldAreasROColumnInfo(schemaInfo);
    }

    /**
     * Two proxies are equal only when they share the realm path, the value of t1(), the version
     * id, the table name and the object key. The same row seen at two different versions therefore
     * compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy aFarmFieldAreasRO = (com_welrozo_data_realm_model_FarmFieldAreasRORealmProxy) o;

        BaseRealm realm = this.b.f();
        BaseRealm otherRealm = aFarmFieldAreasRO.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (realm.t1() != otherRealm.t1()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = b.g().getTable().u();
        String otherTableName = aFarmFieldAreasRO.b.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.b.g().getObjectKey() != aFarmFieldAreasRO.b.g().getObjectKey()) return false;

        return true;
    }

    /**
     * Hashes only the path, table name and object key, a subset of what equals compares, so equal
     * proxies hash alike. The 64-bit key is folded into 32 bits by XOR of its halves: key
     * 0x100000002 gives 1 ^ 2 = 3.
     */
    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().getTable().u();
        long objKey = b.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public ProxyState<?> g() {
        return b;
    }

    /**
     * Fills the column info and proxy state from the thread's object context. Once b is set, later
     * calls return early, so this method never replaces the state bound at creation.
     */
    @Override
    public void o() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.a = (FarmFieldAreasROColumnInfo) context.c();
        this.b = new ProxyState<FarmFieldAreasRO>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$areas() {
        b.f().D();
        return (java.lang.String) b.g().getString(a.f);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$farmUuid() {
        b.f().D();
        return (java.lang.String) b.g().getString(a.e);
    }

    /**
     * When b.i() holds, the value is written to the table by object key, and the call does nothing
     * unless b.d() also holds. Otherwise D() runs on the realm and the row is updated directly,
     * with null going to setNull and any other value to setString.
     */
    @Override
    public void realmSet$areas(String value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            Row row = this.b.g();
            if (value == null) {
                row.getTable().P(a.f, row.getObjectKey(), true);
            } else {
                row.getTable().Q(a.f, row.getObjectKey(), value, true);
            }
        } else {
            this.b.f().D();
            if (value == null) {
                this.b.g().setNull(a.f);
            } else {
                this.b.g().setString(a.f, value);
            }
        }
    }

    /**
     * The primary key cannot change: the setter does nothing when b.i() holds, and otherwise
     * throws RealmException after D() runs.
     */
    @Override
    public void realmSet$farmUuid(String value) {
        if (this.b.i()) {
            return;
        } else {
            this.b.f().D();
            throw new RealmException("Primary key field 'farmUuid' cannot be changed after object was created.");
        }
    }

    /**
     * Returns "Invalid object" for a proxy that is no longer valid. Otherwise it prints each field
     * and writes null values as "null", e.g. FarmFieldAreasRO = proxy[{farmUuid:f1},{areas:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FarmFieldAreasRO = proxy[");
        stringBuilder.append("{farmUuid:");
        stringBuilder.append(realmGet$farmUuid() != null ? realmGet$farmUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areas:");
        stringBuilder.append(realmGet$areas() != null ? realmGet$areas() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
