/*
 * Maps OperationOutputRO objects onto rows of an 11-column table whose string column uuid is the
 * primary key, and brings values in from JSON or from other objects. Reads and writes go through
 * the row held in b, using the column keys held in a. o() fills both fields from the thread-local
 * context io.realm.a_2.o, so each place here that builds a proxy first fills that context, then
 * constructs the proxy, then clears the context. copyOrUpdate looks for an existing row by uuid
 * and passes control to update() on a match or to copy() otherwise, and copyOrUpdate or copy
 * records each source-to-proxy pair in the shared cache map. createOrUpdateUsingJsonObject uses
 * the same lookup rule but then applies each JSON key through the setters.
 */
package io.realm;

import com.welrozo.data.realm.model.note.operation.OperationOutputRO;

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
 * Managed proxy of OperationOutputRO, backed by a row of the Realm.
 */
public class com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy extends OperationOutputRO
    implements io.realm.internal.n_2 {

    // Schema this proxy expects for OperationOutputRO.
    private static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();

    // Column keys of the table.
    private OperationOutputROColumnInfo a;

    // State of the proxied row.
    private f0_2<OperationOutputRO> b;


    /**
     * b.p() is called on state that only o() assigns, so o() must already have run against a
     * filled context when this line is reached.
     */
    com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy() {
        b.p();
    }

    /**
     * Declares the 11 stored columns in the order OperationOutputROColumnInfo resolves them. The count passed here, the
     * columns added below and super(11) in OperationOutputROColumnInfo must change together. Only uuid has the first flag
     * set, which matches its use as the primary key throughout this class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("", "OperationOutputRO", false, 11, 0);
        builder.b("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.b("", "version", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "farmUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "unit", RealmFieldType.STRING, false, false, false);
        builder.b("", "archived", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "createdByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "failedSyncReason", RealmFieldType.STRING, false, false, false);
        builder.b("", "serverState", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "actionState", RealmFieldType.INTEGER, false, false, false);

        return builder.d();
    }


    /**
     * Creates or updates a row from one JSON object and returns its proxy. With update false, or
     * when no row has the given uuid, a new row is created through realm.M1 with the uuid as its
     * key; with update true and a match, the existing row is reused. After that only keys present
     * in the JSON are written, so {"uuid":"a","name":null} clears name and leaves the other nine
     * non-key columns as they were, or as M1 left them for a new row.
     */
    public static OperationOutputRO createOrUpdateUsingJsonObject(j0_2 realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy obj = null;
        if (update) {
            Table table = realm.X1(OperationOutputRO.class);
            OperationOutputROColumnInfo columnInfo = (OperationOutputROColumnInfo) realm.o0().g(OperationOutputRO.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = -1L;
            // isNull is also true when the key is absent, so with update set, a JSON object
            // without uuid matches the row whose key is null, if one exists, and the missing-uuid
            // check further down is then not reached.
            if (json.isNull("uuid")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("uuid"));
            }
            // -1 means no row matched; obj stays null and the insert path below runs instead.
            if (rowIndex != -1L) {
                // The context is filled with the realm, the matched row and the column info before
                // the constructor runs, and it is cleared in finally even if construction throws;
                // o() reads these same values from it.
                final io.realm.a_2.e_2 objectContext = io.realm.a_2.o.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(OperationOutputRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Reached only when no existing row was reused. A uuid key whose value is JSON null
            // passes this check and creates a row with a null primary key.
            if (!json.has("uuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
            if (json.isNull("uuid")) {
                // The key goes in through M1 at creation rather than through realmSet$uuid, which
                // refuses to change the key once the row exists.
                obj = (com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy) realm.M1(OperationOutputRO.class, null, true, excludeFields);
            } else {
                obj = (com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy) realm.M1(OperationOutputRO.class, json.getString("uuid"), true, excludeFields);
            }
        }

        // Every column below follows the same three-way rule: a missing key leaves the column
        // unchanged, JSON null writes null, and any other value is converted by JSONObject and
        // passed to the setter. A value JSONObject cannot convert, such as "abc" for an int,
        // throws JSONException.
        if (json.has("version")) {
            if (json.isNull("version")) {
                obj.realmSet$version(null);
            } else {
                obj.realmSet$version((int) json.getInt("version"));
            }
        }

        if (json.has("farmUUID")) {
            if (json.isNull("farmUUID")) {
                obj.realmSet$farmUUID(null);
            } else {
                obj.realmSet$farmUUID((String) json.getString("farmUUID"));
            }
        }

        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }

        if (json.has("unit")) {
            if (json.isNull("unit")) {
                obj.realmSet$unit(null);
            } else {
                obj.realmSet$unit((String) json.getString("unit"));
            }
        }

        // JSONObject.getBoolean also accepts the strings "true" and "false", not only JSON
        // booleans.
        if (json.has("archived")) {
            if (json.isNull("archived")) {
                obj.realmSet$archived(null);
            } else {
                obj.realmSet$archived((boolean) json.getBoolean("archived"));
            }
        }

        if (json.has("createdByUserId")) {
            if (json.isNull("createdByUserId")) {
                obj.realmSet$createdByUserId(null);
            } else {
                obj.realmSet$createdByUserId((int) json.getInt("createdByUserId"));
            }
        }

        // Read with getLong, so values beyond the int range keep their full size, unlike the four
        // Integer columns read with getInt.
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.realmSet$createdDate(null);
            } else {
                obj.realmSet$createdDate((long) json.getLong("createdDate"));
            }
        }

        if (json.has("failedSyncReason")) {
            if (json.isNull("failedSyncReason")) {
                obj.realmSet$failedSyncReason(null);
            } else {
                obj.realmSet$failedSyncReason((String) json.getString("failedSyncReason"));
            }
        }

        if (json.has("serverState")) {
            if (json.isNull("serverState")) {
                obj.realmSet$serverState(null);
            } else {
                obj.realmSet$serverState((int) json.getInt("serverState"));
            }
        }

        if (json.has("actionState")) {
            if (json.isNull("actionState")) {
                obj.realmSet$actionState(null);
            } else {
                obj.realmSet$actionState((int) json.getInt("actionState"));
            }
        }

        return obj;
    }

    /**
     * Returns the schema built once into c when the class loads, so every call gets the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    /**
     * Wraps an existing row by filling the thread-local context, constructing the proxy so that
     * o() can pick up the realm, row and column info, and then clearing the context. The column
     * info comes from realm.o0() rather than from an argument.
     */
    static com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy newProxyInstance(io.realm.a_2 realm, io.realm.internal.p_2 row) {
        final io.realm.a_2.e_2 objectContext = io.realm.a_2.o.get();
        objectContext.g(realm, row, realm.o0().g(OperationOutputRO.class), false, Collections.<String>emptyList());
        com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy obj = new com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites the matched row with the source object's values and returns the existing proxy.
     * Go by argument position: copyOrUpdate passes the existing proxy as newObject and the
     * caller's object as realmObject, so values are read from realmObject and newObject is what
     * comes back.
     */
    static OperationOutputRO update(j0_2 realm, OperationOutputROColumnInfo columnInfo, OperationOutputRO newObject, OperationOutputRO realmObject, Map<u0_2, io.realm.internal.n_2> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(OperationOutputRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.V1(columnInfo.e, realmObject.realmGet$uuid());
        builder.O1(columnInfo.f, realmObject.realmGet$version());
        builder.V1(columnInfo.g, realmObject.realmGet$farmUUID());
        builder.V1(columnInfo.h, realmObject.realmGet$name());
        builder.V1(columnInfo.i, realmObject.realmGet$unit());
        builder.J1(columnInfo.j, realmObject.realmGet$archived());
        builder.O1(columnInfo.k, realmObject.realmGet$createdByUserId());
        builder.P1(columnInfo.l, realmObject.realmGet$createdDate());
        builder.V1(columnInfo.m, realmObject.realmGet$failedSyncReason());
        builder.O1(columnInfo.n, realmObject.realmGet$serverState());
        builder.O1(columnInfo.o, realmObject.realmGet$actionState());

        // Runs only after all 11 values have been queued on the builder; cache is not touched here
        // because copyOrUpdate already stored the pair.
        builder.X1();
        return newObject;
    }

    /**
     * Inserts a new row holding newObject's 11 values and returns a proxy for it. A cache hit
     * returns the earlier result, so a source object reached twice during one copy yields one row,
     * not two.
     */
    public static OperationOutputRO copy(j0_2 realm, OperationOutputROColumnInfo columnInfo, OperationOutputRO newObject, boolean update, Map<u0_2, io.realm.internal.n_2> cache, Set<ImportFlag> flags) {
        io.realm.internal.n_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OperationOutputRO) cachedRealmObject;
        }

        Table table = realm.X1(OperationOutputRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.V1(columnInfo.e, newObject.realmGet$uuid());
        builder.O1(columnInfo.f, newObject.realmGet$version());
        builder.V1(columnInfo.g, newObject.realmGet$farmUUID());
        builder.V1(columnInfo.h, newObject.realmGet$name());
        builder.V1(columnInfo.i, newObject.realmGet$unit());
        builder.J1(columnInfo.j, newObject.realmGet$archived());
        builder.O1(columnInfo.k, newObject.realmGet$createdByUserId());
        builder.P1(columnInfo.l, newObject.realmGet$createdDate());
        builder.V1(columnInfo.m, newObject.realmGet$failedSyncReason());
        builder.O1(columnInfo.n, newObject.realmGet$serverState());
        builder.O1(columnInfo.o, newObject.realmGet$actionState());

        // W1() yields the row, which newProxyInstance wraps; the pair is then cached so later
        // lookups of newObject return this proxy.
        io.realm.internal.p_2 row = builder.W1();
        com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns a proxy for object in realm, from four possible outcomes: the object itself if a
     * Realm at the same path already holds it, a cached proxy, the updated existing row with the
     * same uuid, or a new row. Example: with update true and uuid "a", an existing row "a" runs
     * update() and no such row runs copy(); with update false, copy() runs once the first two
     * checks miss.
     */
    public static OperationOutputRO copyOrUpdate(j0_2 realm, OperationOutputROColumnInfo columnInfo, OperationOutputRO object, boolean update, Map<u0_2, io.realm.internal.n_2> cache, Set<ImportFlag> flags) {
        // An object already managed by this Realm is returned as it is.
        if (object instanceof io.realm.internal.n_2 && !x0_2.isFrozen(object)) {
            io.realm.internal.n_2 proxy = (io.realm.internal.n_2) object;
            // When f() yields no a_2 the checks below are skipped, as they are for frozen objects,
            // and the object goes on to the cache check and the copy or update.
            if (proxy.g().f() != null) {
                final io.realm.a_2 otherRealm = proxy.g().f();
                // Checked before the path, so an object whose b differs throws even when its path
                // matches.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path returns the object unchanged; a different path falls through, and
                // the object is copied into realm or used to update it.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache check, although only the update branch below uses it.
        final io.realm.a_2.e_2 objectContext = io.realm.a_2.o.get();
        io.realm.internal.n_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OperationOutputRO) cachedRealmObject;
        }

        com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(OperationOutputRO.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$uuid();
            long rowIndex = -1L;
            // A null uuid looks up the row whose key is null, the same rule
            // createOrUpdateUsingJsonObject uses.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            // With no match this becomes an insert, but copy() still receives the original update
            // flag.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Filled and cleared as in newProxyInstance, here with the columnInfo argument
                    // instead of realm.o0().
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy();
                    // Cached before update() runs, so the proxy is registered while its row still holds
                    // the old values.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // canUpdate stays true only when a row matched and realmObject was built, so update()
        // never receives a null proxy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags)
                            : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Resolves all 11 keys from the OperationOutputRO entry of the given schema.
     */
    public static OperationOutputROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OperationOutputROColumnInfo(schemaInfo);
    }

    /**
     * Two proxies are equal only when they share class, Realm path, t1() result, version ID, table
     * name and object key. The same row seen through Realm instances at different versions
     * therefore compares unequal, while hashCode, which ignores version and t1(), still gives both
     * the same hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy aOperationOutputRO = (com_welrozo_data_realm_model_note_operation_OperationOutputRORealmProxy)o;

        io.realm.a_2 realm = b.f();
        io.realm.a_2 otherRealm = aOperationOutputRO.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison: two null paths count as equal, one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = b.g().getTable().u();
        String otherTableName = aOperationOutputRO.b.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as plain longs, after all the cheaper Realm-level checks.
        if (b.g().getObjectKey() != aOperationOutputRO.b.g().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the state that o() created; copyOrUpdate reads g().f() through this to find the a_2
     * an object belongs to.
     */
    @Override
    public f0_2<?> g() {
        return b;
    }

    /**
     * Uses only path, table name and object key, all of which equals also compares, so equal
     * proxies always hash alike. The long key folds to an int as Long.hashCode does: key 5 gives
     * 5, and key 2^32 gives 2^32 ^ 1, which casts to 1.
     */
    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().getTable().u();
        long objectKey = b.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Its body runs only once per proxy: once b is set it returns at once, so later calls keep the
     * first realm and row. Everything is taken from the thread-local context, so it has to run
     * between the fill and the clear that the factory methods above perform.
     */
    @Override
    public void o() {
        if (this.b != null) {
            return;
        }
        final io.realm.a_2.e_2 objectContext = io.realm.a_2.o.get();
        this.a = (OperationOutputROColumnInfo) objectContext.c();

        this.b = new f0_2<OperationOutputRO>(this);
        b.r(objectContext.e());
        b.s(objectContext.f());
        b.o(objectContext.b());
        b.q(objectContext.d());
    }

    /**
     * Integer columns are nullable, so isNull is checked before getLong; the long is then narrowed
     * with an int cast, which wraps values outside the int range, so 2147483648 would read back as
     * -2147483648.
     */
    @Override
    public Integer realmGet$actionState() {
        b.f().D();
        if (b.g().isNull(a.o)) {
            return null;
        }
        return (int) b.g().getLong(a.o);
    }

    /**
     * archived is a nullable Boolean and gets the same null check before getBoolean.
     */
    @Override
    public Boolean realmGet$archived() {
        b.f().D();
        if (b.g().isNull(a.j)) {
            return null;
        }
        return b.g().getBoolean(a.j);
    }

    @Override
    public Integer realmGet$createdByUserId() {
        b.f().D();
        if (b.g().isNull(a.k)) {
            return null;
        }
        return (int) b.g().getLong(a.k);
    }

    /**
     * createdDate keeps the full long, with no narrowing.
     */
    @Override
    public Long realmGet$createdDate() {
        b.f().D();
        if (b.g().isNull(a.l)) {
            return null;
        }
        return (long) b.g().getLong(a.l);
    }

    /**
     * String columns have no separate null check; getString's result is returned as it is.
     */
    @Override
    public String realmGet$failedSyncReason() {
        b.f().D();
        return (java.lang.String) b.g().getString(a.m);
    }

    @Override
    public String realmGet$farmUUID() {
        b.f().D();
        return (java.lang.String) b.g().getString(a.g);
    }

    @Override
    public String realmGet$name() {
        b.f().D();
        return (java.lang.String) b.g().getString(a.h);
    }

    @Override
    public Integer realmGet$serverState() {
        b.f().D();
        if (b.g().isNull(a.n)) {
            return null;
        }
        return (int) b.g().getLong(a.n);
    }

    @Override
    public String realmGet$unit() {
        b.f().D();
        return (java.lang.String) b.g().getString(a.i);
    }

    /**
     * Reads the key column a.e, the column both createOrUpdateUsingJsonObject and copyOrUpdate
     * search by.
     */
    @Override
    public String realmGet$uuid() {
        b.f().D();
        return (java.lang.String) b.g().getString(a.e);
    }

    @Override
    public Integer realmGet$version() {
        b.f().D();
        if (b.g().isNull(a.f)) {
            return null;
        }
        return (int) b.g().getLong(a.f);
    }

    /**
     * Has two write paths. When b.i() is true, the write goes through the table by object key with
     * a trailing true flag, and it is dropped without error when b.d() is false. Otherwise
     * b.f().D() runs first and the value is written on the row directly. In either path, null sets
     * the column to null.
     */
    @Override
    public void realmSet$actionState(Integer value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final io.realm.internal.p_2 row = b.g();
            if (value == null) {
                row.getTable().P(a.o, row.getObjectKey(), true);
                return;
            }
            // The Integer unboxes and widens to long, and every int fits in a long.
            row.getTable().O(a.o, row.getObjectKey(), value, true);
            return;
        }

        b.f().D();
        if (value == null) {
            b.g().setNull(a.o);
            return;
        }
        b.g().setLong(a.o, value);
    }

    @Override
    public void realmSet$archived(Boolean value) {
        // Same two paths as realmSet$actionState, writing through K on the table or setBoolean on
        // the row.
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final io.realm.internal.p_2 row = b.g();
            if (value == null) {
                row.getTable().P(a.j, row.getObjectKey(), true);
                return;
            }
            row.getTable().K(a.j, row.getObjectKey(), value, true);
            return;
        }

        b.f().D();
        if (value == null) {
            b.g().setNull(a.j);
            return;
        }
        b.g().setBoolean(a.j, value);
    }

    @Override
    public void realmSet$createdByUserId(Integer value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final io.realm.internal.p_2 row = b.g();
            if (value == null) {
                row.getTable().P(a.k, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(a.k, row.getObjectKey(), value, true);
            return;
        }

        b.f().D();
        if (value == null) {
            b.g().setNull(a.k);
            return;
        }
        b.g().setLong(a.k, value);
    }

    /**
     * The Long is stored as given, all 64 bits, through O or setLong.
     */
    @Override
    public void realmSet$createdDate(Long value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final io.realm.internal.p_2 row = b.g();
            if (value == null) {
                row.getTable().P(a.l, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(a.l, row.getObjectKey(), value, true);
            return;
        }

        b.f().D();
        if (value == null) {
            b.g().setNull(a.l);
            return;
        }
        b.g().setLong(a.l, value);
    }

    @Override
    public void realmSet$failedSyncReason(String value) {
        // Strings go through Q or setString; an empty string takes the non-null branch and is
        // written as a value, not as null.
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final io.realm.internal.p_2 row = b.g();
            if (value == null) {
                row.getTable().P(a.m, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(a.m, row.getObjectKey(), value, true);
            return;
        }

        b.f().D();
        if (value == null) {
            b.g().setNull(a.m);
            return;
        }
        b.g().setString(a.m, value);
    }

    @Override
    public void realmSet$farmUUID(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final io.realm.internal.p_2 row = b.g();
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
    public void realmSet$name(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final io.realm.internal.p_2 row = b.g();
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

    @Override
    public void realmSet$serverState(Integer value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final io.realm.internal.p_2 row = b.g();
            if (value == null) {
                row.getTable().P(a.n, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(a.n, row.getObjectKey(), value, true);
            return;
        }

        b.f().D();
        if (value == null) {
            b.g().setNull(a.n);
            return;
        }
        b.g().setLong(a.n, value);
    }

    @Override
    public void realmSet$unit(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final io.realm.internal.p_2 row = b.g();
            if (value == null) {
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

    /**
     * uuid is fixed once the row exists. Under b.i() the call is ignored; otherwise it always
     * throws, after the same newProxyInstance() call the other setters make.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (b.i()) {
            return;
        }

        // Primary key cannot be changed after object was created.
        b.f().D();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$version(Integer value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final io.realm.internal.p_2 row = b.g();
            if (value == null) {
                row.getTable().P(a.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(a.f, row.getObjectKey(), value, true);
            return;
        }

        b.f().D();
        if (value == null) {
            b.g().setNull(a.f);
            return;
        }
        b.g().setLong(a.f, value);
    }

    /**
     * Returns "Invalid object" when x0_2.isValid is false, before any getter runs. Otherwise it
     * lists all 11 columns in schema order and prints null for null values, as in
     * "OperationOutputRO = proxy[{uuid:a},{version:3},...,{actionState:null}]". Each non-null
     * getter runs twice, once for the test and once for the value.
     */
    @Override
    public String toString() {
        if (!x0_2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OperationOutputRO = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmUUID:");
        stringBuilder.append(realmGet$farmUUID() != null ? realmGet$farmUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(realmGet$unit() != null ? realmGet$unit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{archived:");
        stringBuilder.append(realmGet$archived() != null ? realmGet$archived() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdByUserId:");
        stringBuilder.append(realmGet$createdByUserId() != null ? realmGet$createdByUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{failedSyncReason:");
        stringBuilder.append(realmGet$failedSyncReason() != null ? realmGet$failedSyncReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverState:");
        stringBuilder.append(realmGet$serverState() != null ? realmGet$serverState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionState:");
        stringBuilder.append(realmGet$actionState() != null ? realmGet$actionState() : "null");
        stringBuilder.append("}");
        // Closes the list; no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Column keys resolved from the schema. A new column must appear in the constructor, in b()
     * and in createExpectedObjectSchemaInfo() of the outer class, in the same order.
     */
    static final class OperationOutputROColumnInfo extends io.realm.internal.c_2 {
        // Column keys, in schema order: uuid, version, farmUUID, name, unit, archived,
        // createdByUserId, createdDate, failedSyncReason, serverState, actionState.
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;

        /**
         * super(11) must equal the number of keys resolved below. Each key comes from a() on the
         * OperationOutputRO entry of schemaInfo, with the column name passed twice.
         */
        OperationOutputROColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OperationOutputRO");
            this.e = a("uuid", "uuid", objectSchemaInfo);
            this.f = a("version", "version", objectSchemaInfo);
            this.g = a("farmUUID", "farmUUID", objectSchemaInfo);
            this.h = a("name", "name", objectSchemaInfo);
            this.i = a("unit", "unit", objectSchemaInfo);
            this.j = a("archived", "archived", objectSchemaInfo);
            this.k = a("createdByUserId", "createdByUserId", objectSchemaInfo);
            this.l = a("createdDate", "createdDate", objectSchemaInfo);
            this.m = a("failedSyncReason", "failedSyncReason", objectSchemaInfo);
            this.n = a("serverState", "serverState", objectSchemaInfo);
            this.o = a("actionState", "actionState", objectSchemaInfo);
        }

        /**
         * Copies all 11 keys from src to dst; both must be OperationOutputROColumnInfo, or the
         * casts throw ClassCastException. A key left out here would keep dst's earlier value.
         */
        @Override
        protected final void b(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
            final OperationOutputROColumnInfo srcInfo = (OperationOutputROColumnInfo) src;
            final OperationOutputROColumnInfo dstInfo = (OperationOutputROColumnInfo) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
        }
    }
}
