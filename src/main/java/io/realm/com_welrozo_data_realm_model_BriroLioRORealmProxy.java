/*
 * Maps one stored BriroLioRO record, which has a string id key, five nullable strings, a nullable
 * long, a boolean and a float, onto a proxy subclass whose realmGet$/realmSet$ methods read and
 * write the backing Row through column keys held in a BriroLioROColumnInfo. The static side
 * declares the expected schema, builds column info, creates or updates records from a JSONObject,
 * copies unmanaged objects in through an OsObjectBuilder, and wraps existing rows in new proxies.
 * Proxies take their realm, row and column info from the context returned by BaseRealm.o.get(), so
 * callers set it up with g(...) before construction and call a() after. Equality and hashing
 * follow the realm path, table name and object key, not the field values.
 */
package io.realm;

import com.welrozo.data.realm.model.BriroLioRO;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_welrozo_data_realm_model_BriroLioRORealmProxy extends com.welrozo.data.realm.model.BriroLioRO
    implements RealmObjectProxy {

    /**
     * Holds one long column key per stored property, looked up by name in the object schema, so
     * every getter and setter addresses its column by key and not by name.
     */
    static final class BriroLioROColumnInfo extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;

        BriroLioROColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 must match the nine columns read below and the nine properties added in createExpectedObjectSchemaInfo(); a
            // new column has to be added in all three places.
            super(9);
            // The keys are taken from the schema passed in, not from the static schema c, so each
            // ColumnInfo matches the file it was built for.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BriroLioRO");
            // Key mapping used throughout the class: e is id, f farmIntegrationUUID, g farmUUID, h
            // fieldUUID, i name, j tilesJson, k timestamp, l previouslySelected and m
            // cloudCoverPercentage.
            this.e = this.a("id", "id", objectSchemaInfo);
            this.f = this.a("farmIntegrationUUID", "farmIntegrationUUID", objectSchemaInfo);
            this.g = this.a("farmUUID", "farmUUID", objectSchemaInfo);
            this.h = this.a("fieldUUID", "fieldUUID", objectSchemaInfo);
            this.i = this.a("name", "name", objectSchemaInfo);
            this.j = this.a("tilesJson", "tilesJson", objectSchemaInfo);
            this.k = this.a("timestamp", "timestamp", objectSchemaInfo);
            this.l = this.a("previouslySelected", "previouslySelected", objectSchemaInfo);
            this.m = this.a("cloudCoverPercentage", "cloudCoverPercentage", objectSchemaInfo);
        }

        /**
         * Copies all nine keys from src into dst; a column added to the constructor but not here
         * would leave dst holding an older key for it.
         */
        @Override
        protected final void b(ColumnInfo columnInfoRaw, ColumnInfo reusedColumnInfoRaw) {
            BriroLioROColumnInfo src = (BriroLioROColumnInfo) columnInfoRaw;
            BriroLioROColumnInfo dst = (BriroLioROColumnInfo) reusedColumnInfoRaw;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
        }
    }

    /**
     * Schema this class declares, built once at class load and handed out by
     * getExpectedObjectSchemaInfo().
     */
    private static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();
    /**
     * Column keys for this proxy, assigned in o() from the construction context; the accessors
     * index the row with them.
     */
    private BriroLioROColumnInfo a;
    /**
     * Per-proxy state; the accessors reach the owning BaseRealm through its f() and the backing
     * Row through its g().
     */
    private ProxyState<BriroLioRO> b;

    com_welrozo_data_realm_model_BriroLioRORealmProxy() {
        this.b.p();
    }

    /**
     * Runs at most once per proxy, because the null check returns once b is set. It copies the
     * column info and four settings out of the current construction context, so the context must
     * already be filled when it runs.
     */
    @Override
    public void o() {
        if (this.b != null) {
            return;
        }
        // Reads the context that newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
        // fill with objectContext.g(realm, row, columnInfo, ...) just before calling the
        // constructor.
        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.a = (BriroLioROColumnInfo) context.c();
        this.b = new ProxyState<BriroLioRO>(this);
        this.b.r(context.e());
        this.b.s(context.f());
        this.b.o(context.b());
        this.b.q(context.d());
    }

    @Override
    public ProxyState<?> g() {
        return this.b;
    }

    /**
     * Each getter follows the same order: call D() on the owning realm first, then read the column
     * through key e from the current row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        this.b.f().D();
        return this.b.g().getString(this.a.e);
    }

    /**
     * Whatever the value, the id column is never written here: with b.i() true the call returns
     * silently, and otherwise it ends in a RealmException after D(), so a new key needs a new
     * object.
     */
    @Override
    public void realmSet$id(String value) {
        if (this.b.i()) {
            // Primary Key
            return ;
        }
        this.b.f().D();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$farmIntegrationUUID() {
        this.b.f().D();
        return this.b.g().getString(this.a.f);
    }

    /**
     * Every nullable setter in this class follows the same two paths, differing only in column key
     * and value type.
     */
    @Override
    public void realmSet$farmIntegrationUUID(String value) {
        // With b.i() true, the write is skipped entirely when b.d() is false; otherwise it goes
        // through the table with the row's object key and a final true flag rather than through
        // the Row setters.
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            Row row = this.b.g();
            if (value == null) {
                // Null is stored as null rather than rejected, since this column is not marked
                // required in createExpectedObjectSchemaInfo().
                row.getTable().P(this.a.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(this.a.f, row.getObjectKey(), value, true);
            return;
        }
        // Ordinary path: D() on the realm, then setNull or setString on the row; setNull is needed
        // because a null String cannot be passed as a value.
        this.b.f().D();
        if (value == null) {
            this.b.g().setNull(this.a.f);
            return;
        }
        this.b.g().setString(this.a.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$farmUUID() {
        this.b.f().D();
        return this.b.g().getString(this.a.g);
    }

    @Override
    public void realmSet$farmUUID(String value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            Row row = this.b.g();
            if (value == null) {
                row.getTable().P(this.a.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(this.a.g, row.getObjectKey(), value, true);
            return;
        }
        this.b.f().D();
        if (value == null) {
            this.b.g().setNull(this.a.g);
            return;
        }
        this.b.g().setString(this.a.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldUUID() {
        this.b.f().D();
        return this.b.g().getString(this.a.h);
    }

    @Override
    public void realmSet$fieldUUID(String value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            Row row = this.b.g();
            if (value == null) {
                row.getTable().P(this.a.h, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(this.a.h, row.getObjectKey(), value, true);
            return;
        }
        this.b.f().D();
        if (value == null) {
            this.b.g().setNull(this.a.h);
            return;
        }
        this.b.g().setString(this.a.h, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        this.b.f().D();
        return this.b.g().getString(this.a.i);
    }

    @Override
    public void realmSet$name(String value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            Row row = this.b.g();
            if (value == null) {
                row.getTable().P(this.a.i, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(this.a.i, row.getObjectKey(), value, true);
            return;
        }
        this.b.f().D();
        if (value == null) {
            this.b.g().setNull(this.a.i);
            return;
        }
        this.b.g().setString(this.a.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tilesJson() {
        this.b.f().D();
        return this.b.g().getString(this.a.j);
    }

    @Override
    public void realmSet$tilesJson(String value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            Row row = this.b.g();
            if (value == null) {
                row.getTable().P(this.a.j, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(this.a.j, row.getObjectKey(), value, true);
            return;
        }
        this.b.f().D();
        if (value == null) {
            this.b.g().setNull(this.a.j);
            return;
        }
        this.b.g().setString(this.a.j, value);
    }

    /**
     * A stored null would read as a number from getLong, so isNull is checked first and null
     * returned; otherwise the long is boxed, e.g. 1700 becomes Long 1700.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$timestamp() {
        this.b.f().D();
        if (this.b.g().isNull(this.a.k)) {
            return null;
        }
        return (long) this.b.g().getLong(this.a.k);
    }

    @Override
    public void realmSet$timestamp(Long value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            Row row = this.b.g();
            if (value == null) {
                row.getTable().P(this.a.k, row.getObjectKey(), true);
                return;
            }
            // O is the long variant of the table write, used because timestamp is stored as an
            // INTEGER column.
            row.getTable().O(this.a.k, row.getObjectKey(), value, true);
            return;
        }
        this.b.f().D();
        if (value == null) {
            this.b.g().setNull(this.a.k);
            return;
        }
        this.b.g().setLong(this.a.k, value);
    }

    /**
     * Returns a primitive, so no null check; the schema marks this column with true in the last
     * flag and JSON null is rejected before it could reach here.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$previouslySelected() {
        this.b.f().D();
        return this.b.g().getBoolean(this.a.l);
    }

    /**
     * No null case exists for a boolean parameter, so both paths write the value directly: K on
     * the table, or setBoolean on the row.
     */
    @Override
    public void realmSet$previouslySelected(boolean value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            Row row = this.b.g();
            row.getTable().K(this.a.l, row.getObjectKey(), value, true);
            return;
        }
        this.b.f().D();
        this.b.g().setBoolean(this.a.l, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$cloudCoverPercentage() {
        this.b.f().D();
        return this.b.g().getFloat(this.a.m);
    }

    /**
     * Same shape as the boolean setter: M on the table or setFloat on the row, with no null
     * branch.
     */
    @Override
    public void realmSet$cloudCoverPercentage(float value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            Row row = this.b.g();
            row.getTable().M(this.a.m, row.getObjectKey(), value, true);
            return;
        }
        this.b.f().D();
        this.b.g().setFloat(this.a.m, value);
    }

    /**
     * Built once into c when the class loads; getExpectedObjectSchemaInfo() always returns that same instance.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 9 is the property count and matches the nine b(...) calls below and super(9) in the
        // column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BriroLioRO", false, 9, 0);
        // id is the only property with true in the fourth position; the rest of this class treats
        // id as the key, looking rows up by column e and refusing changes in realmSet$id.
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "farmIntegrationUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "farmUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "fieldUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "tilesJson", RealmFieldType.STRING, false, false, false);
        builder.b("", "timestamp", RealmFieldType.INTEGER, false, false, false);
        // Only these two primitive-backed fields pass true as the last flag, and createOrUpdateUsingJsonObject() rejects JSON
        // null for exactly these two; the String and Long fields accept null.
        builder.b("", "previouslySelected", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "cloudCoverPercentage", RealmFieldType.FLOAT, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    public static BriroLioROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BriroLioROColumnInfo(schemaInfo);
    }

    /**
     * With update true, an existing row whose id matches the JSON is wrapped and its fields
     * overwritten; otherwise, or when no row matches, a new object is created with that id. Only
     * keys present in the JSON are written, so absent keys keep their stored or default values.
     */
    public static BriroLioRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        List<String> excludeFields = Collections.emptyList();
        com_welrozo_data_realm_model_BriroLioRORealmProxy obj = null;
        // The key lookup uses the column info registered for this realm, not a ColumnInfo passed
        // in.
        if (update) {
            Table table = realm.X1(BriroLioRO.class);
            long pkColumnIndex = ((BriroLioROColumnInfo) realm.o0().g(BriroLioRO.class)).e;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so with update true a JSON
            // object without id looks for the row whose id is null; if one exists it is updated
            // and the missing-id error below is never reached.
            if (json.isNull("id")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("id"));
            }
            // A match is wrapped as a managed proxy; the context is filled before the constructor
            // runs and a() is called in finally, even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(BriroLioRO.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_welrozo_data_realm_model_BriroLioRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched; here the id must be present in the JSON,
        // though an explicit JSON null is passed to M1 as a null key.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_welrozo_data_realm_model_BriroLioRORealmProxy) realm.M1(BriroLioRO.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_welrozo_data_realm_model_BriroLioRORealmProxy) realm.M1(BriroLioRO.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Each field follows the same rule: absent leaves it alone, JSON null sets null, and
        // anything else is read as a string and written through the setter.
        if (json.has("farmIntegrationUUID")) {
            if (json.isNull("farmIntegrationUUID")) {
                obj.realmSet$farmIntegrationUUID(null);
            } else {
                obj.realmSet$farmIntegrationUUID((String) json.getString("farmIntegrationUUID"));
            }
        }
        if (json.has("farmUUID")) {
            if (json.isNull("farmUUID")) {
                obj.realmSet$farmUUID(null);
            } else {
                obj.realmSet$farmUUID((String) json.getString("farmUUID"));
            }
        }
        if (json.has("fieldUUID")) {
            if (json.isNull("fieldUUID")) {
                obj.realmSet$fieldUUID(null);
            } else {
                obj.realmSet$fieldUUID((String) json.getString("fieldUUID"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("tilesJson")) {
            if (json.isNull("tilesJson")) {
                obj.realmSet$tilesJson(null);
            } else {
                obj.realmSet$tilesJson((String) json.getString("tilesJson"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                // getLong reads the JSON value as a long, e.g. 1700000000000 is stored unchanged
                // and boxed by the setter.
                obj.realmSet$timestamp((long) json.getLong("timestamp"));
            }
        }
        if (json.has("previouslySelected")) {
            if (json.isNull("previouslySelected")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'previouslySelected' to null.");
            } else {
                obj.realmSet$previouslySelected((boolean) json.getBoolean("previouslySelected"));
            }
        }
        if (json.has("cloudCoverPercentage")) {
            if (json.isNull("cloudCoverPercentage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cloudCoverPercentage' to null.");
            } else {
                // The JSON number is read as a double and narrowed, e.g. 12.345678901 becomes
                // 12.345679f, so precision beyond float is lost.
                obj.realmSet$cloudCoverPercentage((float) json.getDouble("cloudCoverPercentage"));
            }
        }
        return obj;
    }

    // Wraps an existing row in a new proxy instance
    static com_welrozo_data_realm_model_BriroLioRORealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Fills the context with the row and this realm's column info, builds the proxy whose o()
        // reads it, and then calls a().
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(BriroLioRO.class), false, Collections.<String> emptyList());
        com_welrozo_data_realm_model_BriroLioRORealmProxy obj = new io.realm.com_welrozo_data_realm_model_BriroLioRORealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Managed objects in this same realm file are returned as they are; others go to the cache,
     * then, when update is true, to a key lookup. A match is overwritten by update(); no match, or
     * update false, makes a fresh row through copy().
     */
    public static BriroLioRO copyOrUpdate(Realm realm, BriroLioROColumnInfo columnInfo, BriroLioRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only managed, non-frozen proxies are checked; frozen objects and unmanaged instances
        // always fall through to the cache and copy logic.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.g().f() != null) {
                final BaseRealm otherRealm = objectProxy.g().f();
                // When the other realm's b differs from this realm's, the copy is refused with
                // IllegalArgumentException before any path comparison.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm's file, so no copy is
                // made and the original reference is returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps source objects to proxies already produced in this operation, so an
        // object seen twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BriroLioRO) cachedRealmObject;
        }

        com_welrozo_data_realm_model_BriroLioRORealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(BriroLioRO.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$id();
            // A null id still takes part in lookup: i() is used for it instead of the string
            // search j().
            if (primaryKeyValue == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, (String)primaryKeyValue);
            }
            // No row with this id turns the call into an insert, even though update was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_welrozo_data_realm_model_BriroLioRORealmProxy();
                    // Cached before update() writes the fields, so the source object already maps to
                    // the existing proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes all nine fields of newObject into a new row through OsObjectBuilder, then wraps that
     * row. The update parameter is not read here.
     */
    public static BriroLioRO copy(Realm realm, BriroLioROColumnInfo columnInfo, BriroLioRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BriroLioRO) cachedRealmObject;
        }

        com_welrozo_data_realm_model_BriroLioRORealmProxy realmObjectCopy = null;

        Table table = realm.X1(BriroLioRO.class);
        // flags are passed to the builder, so import options supplied by the caller apply to this
        // insert.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.V1(columnInfo.e, newObject.realmGet$id());
        builder.V1(columnInfo.f, newObject.realmGet$farmIntegrationUUID());
        builder.V1(columnInfo.g, newObject.realmGet$farmUUID());
        builder.V1(columnInfo.h, newObject.realmGet$fieldUUID());
        builder.V1(columnInfo.i, newObject.realmGet$name());
        builder.V1(columnInfo.j, newObject.realmGet$tilesJson());
        builder.P1(columnInfo.k, newObject.realmGet$timestamp());
        builder.J1(columnInfo.l, newObject.realmGet$previouslySelected());
        builder.N1(columnInfo.m, newObject.realmGet$cloudCoverPercentage());

        // Create the underlying object and cache it
        Row row = builder.W1();
        realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Overwrites every field of the matched row with newObject's values, nulls included, so fields
     * unset on newObject clear stored values rather than keeping them.
     */
    static BriroLioRO update(Realm realm, BriroLioROColumnInfo columnInfo, BriroLioRO realmObject, BriroLioRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(BriroLioRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is written again; it matches the stored key because copyOrUpdate() found this row by it.
        builder.V1(columnInfo.e, newObject.realmGet$id());
        builder.V1(columnInfo.f, newObject.realmGet$farmIntegrationUUID());
        builder.V1(columnInfo.g, newObject.realmGet$farmUUID());
        builder.V1(columnInfo.h, newObject.realmGet$fieldUUID());
        builder.V1(columnInfo.i, newObject.realmGet$name());
        builder.V1(columnInfo.j, newObject.realmGet$tilesJson());
        builder.P1(columnInfo.k, newObject.realmGet$timestamp());
        builder.J1(columnInfo.l, newObject.realmGet$previouslySelected());
        builder.N1(columnInfo.m, newObject.realmGet$cloudCoverPercentage());

        // X1() is called instead of W1(); the existing proxy passed in is returned, so no new
        // proxy is constructed.
        builder.X1();
        return realmObject;
    }

    /**
     * Lists all nine fields in schema order, with nulls shown as "null", e.g. BriroLioRO =
     * proxy[{id:a1},{farmIntegrationUUID:null},...,{previouslySelected:false},{cloudCoverPercentage:0.0}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because each getter below reads from the row; an invalid object returns
        // the fixed text without touching it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BriroLioRO = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmIntegrationUUID:");
        stringBuilder.append(realmGet$farmIntegrationUUID() != null ? realmGet$farmIntegrationUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmUUID:");
        stringBuilder.append(realmGet$farmUUID() != null ? realmGet$farmUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldUUID:");
        stringBuilder.append(realmGet$fieldUUID() != null ? realmGet$fieldUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tilesJson:");
        stringBuilder.append(realmGet$tilesJson() != null ? realmGet$tilesJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previouslySelected:");
        stringBuilder.append(realmGet$previouslySelected());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cloudCoverPercentage:");
        stringBuilder.append(realmGet$cloudCoverPercentage());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the realm path, table name and object key, the same identity equals() compares,
     * so two proxies for the same row hash alike whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = this.b.f().getPath();
        String tableName = this.b.g().getTable().u();
        long rowIndex = this.b.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded into an int by XOR-ing its high half into its low half, e.g. key
        // 4294967301 (2^32 + 5) gives (2^32 + 5) ^ 1 = 2^32 + 4, which casts to 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share class, realm path, t1() result, version ID, table
     * name and object key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_BriroLioRORealmProxy aBriroLioRO = (com_welrozo_data_realm_model_BriroLioRORealmProxy)o;

        BaseRealm realm = this.b.f();
        BaseRealm otherRealm = aBriroLioRO.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        // The version check makes proxies for the same row from realms at different versions
        // unequal, though they share a hash code.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = this.b.g().getTable().u();
        String otherTableName = aBriroLioRO.b.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path, version and table equal, the object key alone decides whether both proxies
        // point at the same row.
        if (this.b.g().getObjectKey() != aBriroLioRO.b.g().getObjectKey()) return false;

        return true;
    }
}
