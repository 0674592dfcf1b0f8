/*
 * Binds AccountRO to the Realm table "AccountRO": each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, using column keys that AccountROColumnInfo
 * resolves by field name. Static helpers build the expected eight-column schema, import from JSON,
 * and copy or update plain AccountRO objects into a Realm. They create proxies by handing realm,
 * row and column info to the context from BaseRealm.o.get() before calling the constructor, and
 * o() later reads that context. The cache map passed through copyOrUpdate, copy and update ties
 * each source object to at most one proxy, and equals and hashCode identify a proxy by realm path,
 * table name and object key.
 */
package io.realm;

import com.welrozo.data.realm.model.user.AccountRO;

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

public class com_welrozo_data_realm_model_user_AccountRORealmProxy extends AccountRO
    implements RealmObjectProxy {

    /**
     * Holds one long column key per AccountRO field, resolved by name from the "AccountRO" object
     * schema. The 8 passed to super equals the number of keys resolved below, so adding a column
     * means a new field here, a lookup in the constructor, a copy in b and an entry in
     * createExpectedObjectSchemaInfo.
     */
    static final class AccountROColumnInfo extends ColumnInfo {
        long idExcl;
        long emailExcl;
        long firstNameExcl;
        long lastNameExcl;
        long langKeyExcl;
        long rolesExcl;
        long acceptedLatestTermsVersionExcl;
        long optInForMarketingExcl;

        AccountROColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AccountRO");
            // The result of each a(...) call, which receives the field name twice plus this object
            // schema, is stored in the matching ...Excl field.
            this.idExcl = a("id", "id", objectSchemaInfo);
            this.emailExcl = a("email", "email", objectSchemaInfo);
            this.firstNameExcl = a("firstName", "firstName", objectSchemaInfo);
            this.lastNameExcl = a("lastName", "lastName", objectSchemaInfo);
            this.langKeyExcl = a("langKey", "langKey", objectSchemaInfo);
            this.rolesExcl = a("roles", "roles", objectSchemaInfo);
            this.acceptedLatestTermsVersionExcl = a("acceptedLatestTermsVersion", "acceptedLatestTermsVersion", objectSchemaInfo);
            this.optInForMarketingExcl = a("optInForMarketing", "optInForMarketing", objectSchemaInfo);
        }

        /**
         * Copies every column key from src to dst. Both arguments must be AccountROColumnInfo, or
         * the casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final AccountROColumnInfo srcExcl = (AccountROColumnInfo) src;
            final AccountROColumnInfo dstExcl = (AccountROColumnInfo) dst;
            dstExcl.idExcl = srcExcl.idExcl;
            dstExcl.emailExcl = srcExcl.emailExcl;
            dstExcl.firstNameExcl = srcExcl.firstNameExcl;
            dstExcl.lastNameExcl = srcExcl.lastNameExcl;
            dstExcl.langKeyExcl = srcExcl.langKeyExcl;
            dstExcl.rolesExcl = srcExcl.rolesExcl;
            dstExcl.acceptedLatestTermsVersionExcl = srcExcl.acceptedLatestTermsVersionExcl;
            dstExcl.optInForMarketingExcl = srcExcl.optInForMarketingExcl;
        }
    }

    /**
     * Both stay null until o() fills them, and every accessor below dereferences them.
     */
    private AccountROColumnInfo columnInfo;
    private ProxyState<AccountRO> proxyState;

    /**
     * Built once when the class initializes; every caller of getSchemaInfo gets this same
     * instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Takes no arguments: realm, row and column info reach a proxy only through the context that
     * o() reads, so callers set that context first, as newProxyInstance does.
     */
    com_welrozo_data_realm_model_user_AccountRORealmProxy() {
        this.proxyState.p();
    }

    /**
     * Takes columnInfo and proxyState from the context returned by BaseRealm.o.get(). The early
     * return leaves existing state untouched, so the body runs at most once per proxy.
     */
    public void o() {
        if (this.proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (AccountROColumnInfo) context.c();
        this.proxyState = new ProxyState<AccountRO>(this);
        this.proxyState.r(context.e());
        this.proxyState.s(context.f());
        this.proxyState.o(context.b());
        this.proxyState.q(context.d());
    }

    /**
     * Narrows the stored long to int; ids written through this class come from int values, so they
     * round-trip. proxyState.f().D() precedes every read in this class.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        this.proxyState.f().D();
        return (int) this.proxyState.g().getLong(this.columnInfo.idExcl);
    }

    /**
     * When proxyState.i() is true the call is silently ignored; otherwise it throws RealmException
     * after proxyState.f().D(). The key is therefore only supplied when a row is built, through
     * the builder in copy and update or through M1 in createOrUpdateUsingJsonObject.
     */
    public void realmSet$id(int value) {
        if (this.proxyState.i()) {
            return;
        }
        this.proxyState.f().D();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$email() {
        this.proxyState.f().D();
        return (java.lang.String) this.proxyState.g().getString(this.columnInfo.emailExcl);
    }

    /**
     * Two paths. When proxyState.i() is true, the value is written only if proxyState.d() is also
     * true, straight to the table by object key: P for null, Q for a string. When i() is false,
     * f().D() runs first and the row's setNull or setString stores the value. Every setter below
     * has this shape.
     */
    public void realmSet$email(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            // Null gets its own call (P here, setNull below) instead of being passed through the
            // string writer.
            if (value == null) {
                row.getTable().P(this.columnInfo.emailExcl, row.getObjectKey(), true);
            } else {
                row.getTable().Q(this.columnInfo.emailExcl, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.f().D();
            if (value == null) {
                this.proxyState.g().setNull(this.columnInfo.emailExcl);
            } else {
                this.proxyState.g().setString(this.columnInfo.emailExcl, value);
            }
        }

    }

    @SuppressWarnings("cast")
    public String realmGet$firstName() {
        this.proxyState.f().D();
        return (java.lang.String) this.proxyState.g().getString(this.columnInfo.firstNameExcl);
    }

    /**
     * Same two-path write as realmSet$email, on the firstName column.
     */
    public void realmSet$firstName(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (value == null) {
                row.getTable().P(this.columnInfo.firstNameExcl, row.getObjectKey(), true);
            } else {
                row.getTable().Q(this.columnInfo.firstNameExcl, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.f().D();
            if (value == null) {
                this.proxyState.g().setNull(this.columnInfo.firstNameExcl);
            } else {
                this.proxyState.g().setString(this.columnInfo.firstNameExcl, value);
            }
        }

    }

    @SuppressWarnings("cast")
    public String realmGet$lastName() {
        this.proxyState.f().D();
        return (java.lang.String) this.proxyState.g().getString(this.columnInfo.lastNameExcl);
    }

    public void realmSet$lastName(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (value == null) {
                row.getTable().P(this.columnInfo.lastNameExcl, row.getObjectKey(), true);
            } else {
                row.getTable().Q(this.columnInfo.lastNameExcl, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.f().D();
            if (value == null) {
                this.proxyState.g().setNull(this.columnInfo.lastNameExcl);
            } else {
                this.proxyState.g().setString(this.columnInfo.lastNameExcl, value);
            }
        }

    }

    @SuppressWarnings("cast")
    public String realmGet$langKey() {
        this.proxyState.f().D();
        return (java.lang.String) this.proxyState.g().getString(this.columnInfo.langKeyExcl);
    }

    public void realmSet$langKey(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (value == null) {
                row.getTable().P(this.columnInfo.langKeyExcl, row.getObjectKey(), true);
            } else {
                row.getTable().Q(this.columnInfo.langKeyExcl, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.f().D();
            if (value == null) {
                this.proxyState.g().setNull(this.columnInfo.langKeyExcl);
            } else {
                this.proxyState.g().setString(this.columnInfo.langKeyExcl, value);
            }
        }

    }

    @SuppressWarnings("cast")
    public String realmGet$roles() {
        this.proxyState.f().D();
        return (java.lang.String) this.proxyState.g().getString(this.columnInfo.rolesExcl);
    }

    /**
     * Same two-path write as realmSet$email; roles is held as a single string column.
     */
    public void realmSet$roles(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (value == null) {
                row.getTable().P(this.columnInfo.rolesExcl, row.getObjectKey(), true);
            } else {
                row.getTable().Q(this.columnInfo.rolesExcl, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.f().D();
            if (value == null) {
                this.proxyState.g().setNull(this.columnInfo.rolesExcl);
            } else {
                this.proxyState.g().setString(this.columnInfo.rolesExcl, value);
            }
        }

    }

    /**
     * A stored null is returned as null rather than unboxed to false, so it stays distinguishable
     * from false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$acceptedLatestTermsVersion() {
        this.proxyState.f().D();
        if (this.proxyState.g().isNull(this.columnInfo.acceptedLatestTermsVersionExcl)) {
            return null;
        }
        return (boolean) this.proxyState.g().getBoolean(this.columnInfo.acceptedLatestTermsVersionExcl);
    }

    /**
     * Same shape as the string setters, but a non-null value goes through K at table level and
     * setBoolean on the row.
     */
    public void realmSet$acceptedLatestTermsVersion(Boolean value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (value == null) {
                row.getTable().P(this.columnInfo.acceptedLatestTermsVersionExcl, row.getObjectKey(), true);
            } else {
                row.getTable().K(this.columnInfo.acceptedLatestTermsVersionExcl, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.f().D();
            if (value == null) {
                this.proxyState.g().setNull(this.columnInfo.acceptedLatestTermsVersionExcl);
            } else {
                this.proxyState.g().setBoolean(this.columnInfo.acceptedLatestTermsVersionExcl, value);
            }
        }

    }

    @SuppressWarnings("cast")
    public Boolean realmGet$optInForMarketing() {
        this.proxyState.f().D();
        if (this.proxyState.g().isNull(this.columnInfo.optInForMarketingExcl)) {
            return null;
        }
        return (boolean) this.proxyState.g().getBoolean(this.columnInfo.optInForMarketingExcl);
    }

    public void realmSet$optInForMarketing(Boolean value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (value == null) {
                row.getTable().P(this.columnInfo.optInForMarketingExcl, row.getObjectKey(), true);
            } else {
                row.getTable().K(this.columnInfo.optInForMarketingExcl, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.f().D();
            if (value == null) {
                this.proxyState.g().setNull(this.columnInfo.optInForMarketingExcl);
            } else {
                this.proxyState.g().setBoolean(this.columnInfo.optInForMarketingExcl, value);
            }
        }

    }

    // Schema the "AccountRO" table is expected to have: id is the primary key, every other field is nullable
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 equals the number of properties added below. Only the id entry differs from the
        // others in its boolean flags.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AccountRO", false, 8, 0);
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "email", RealmFieldType.STRING, false, false, false);
        builder.b("", "firstName", RealmFieldType.STRING, false, false, false);
        builder.b("", "lastName", RealmFieldType.STRING, false, false, false);
        builder.b("", "langKey", RealmFieldType.STRING, false, false, false);
        builder.b("", "roles", RealmFieldType.STRING, false, false, false);
        builder.b("", "acceptedLatestTermsVersion", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "optInForMarketing", RealmFieldType.BOOLEAN, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a fresh AccountROColumnInfo on every call, resolving keys against the given schema.
     */
    public static AccountROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AccountROColumnInfo(schemaInfo);
    }

    /**
     * With update true, first looks for an existing row by the JSON id; a match yields a proxy
     * bound to that row. A missing or null id, no match, or update false all fall through to
     * creating a new object. Creation requires an "id" key: its absence throws
     * IllegalArgumentException, JSON null passes null as the key to M1, and otherwise the int
     * value is used.
     */
    public static AccountRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        AccountRO obj = null;
        if (update) {
            Table table = realm.X1(AccountRO.class);
            long pkColumnKey = ((AccountROColumnInfo) realm.o0().g(AccountRO.class)).idExcl;
            long rowKey = -1L;
            if (!json.isNull("id")) {
                // rowKey stays -1 when the id is null or absent; the -1 check below also treats a
                // -1 from table.h as no row with that id.
                rowKey = table.h(pkColumnKey, json.getLong("id"));
            }
            if (rowKey != -1L) {
                // a() runs in finally, so it follows the g(...) call even if the constructor
                // throws; the new proxy picks up realm and row from this context.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.x(rowKey), realm.o0().g(AccountRO.class), false, Collections.emptyList());
                    obj = new com_welrozo_data_realm_model_user_AccountRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_welrozo_data_realm_model_user_AccountRORealmProxy) realm.M1(AccountRO.class, null, true, excludeFields);
                } else {
                    obj = (com_welrozo_data_realm_model_user_AccountRORealmProxy) realm.M1(AccountRO.class, (int) json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // For each remaining field, an absent key leaves the column as it is, JSON null stores
        // null, and any other value is stored. For example, {"id":5,"email":null} with update true
        // on an existing row 5 clears email and keeps the other five columns.
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.realmSet$email(null);
            } else {
                obj.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                obj.realmSet$firstName(null);
            } else {
                obj.realmSet$firstName((String) json.getString("firstName"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                obj.realmSet$lastName(null);
            } else {
                obj.realmSet$lastName((String) json.getString("lastName"));
            }
        }
        if (json.has("langKey")) {
            if (json.isNull("langKey")) {
                obj.realmSet$langKey(null);
            } else {
                obj.realmSet$langKey((String) json.getString("langKey"));
            }
        }
        if (json.has("roles")) {
            if (json.isNull("roles")) {
                obj.realmSet$roles(null);
            } else {
                obj.realmSet$roles((String) json.getString("roles"));
            }
        }
        if (json.has("acceptedLatestTermsVersion")) {
            if (json.isNull("acceptedLatestTermsVersion")) {
                obj.realmSet$acceptedLatestTermsVersion(null);
            } else {
                obj.realmSet$acceptedLatestTermsVersion((boolean) json.getBoolean("acceptedLatestTermsVersion"));
            }
        }
        if (json.has("optInForMarketing")) {
            if (json.isNull("optInForMarketing")) {
                obj.realmSet$optInForMarketing(null);
            } else {
                obj.realmSet$optInForMarketing((boolean) json.getBoolean("optInForMarketing"));
            }
        }
        return obj;
    }

    /**
     * Returns object itself when it is a non-frozen proxy whose proxyState.f() realm has the same
     * path as realm, and throws if that realm's b field differs from realm's. Otherwise a cached
     * copy wins. With update true, an existing row with the same id is wrapped, cached and
     * overwritten via update; if none exists, the object is copied as a new row.
     */
    public static AccountRO copyOrUpdate(Realm realm, AccountROColumnInfo columnInfo, AccountRO object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.g().f() != null) {
                final BaseRealm realm$realm = objProxy.g().f();
                // Checked before the path comparison, so a mismatch in b fails even when the paths
                // are equal.
                if (realm$realm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        AccountRO realmObject = null;
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // Consulted before any lookup, so a source object reached twice in one import maps to a
        // single proxy.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AccountRO) cachedRealmObject;
        }

        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.X1(AccountRO.class);
            long pkColumnKey = columnInfo.idExcl;
            long rowKey = table.h(pkColumnKey, object.realmGet$id());
            // No row has this id, so the object is copied instead; update is still passed to copy
            // unchanged.
            if (rowKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowKey), columnInfo, false, Collections.emptyList());
                    realmObject = new com_welrozo_data_realm_model_user_AccountRORealmProxy();
                    // Cached before update runs, so a later visit of the same source object
                    // returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Example: with update true, id 7 present in the table goes to update; id 7 absent goes to
        // copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all eight fields of newObject into a new row. The cache is checked first, so a source
     * object already copied through this map returns its existing copy instead of a duplicate row.
     */
    public static AccountRO copy(Realm realm, AccountROColumnInfo columnInfo, AccountRO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AccountRO) cachedRealmObject;
        }

        final Table table = realm.X1(AccountRO.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.O1(columnInfo.idExcl, newObject.realmGet$id());
        builder.V1(columnInfo.emailExcl, newObject.realmGet$email());
        builder.V1(columnInfo.firstNameExcl, newObject.realmGet$firstName());
        builder.V1(columnInfo.lastNameExcl, newObject.realmGet$lastName());
        builder.V1(columnInfo.langKeyExcl, newObject.realmGet$langKey());
        builder.V1(columnInfo.rolesExcl, newObject.realmGet$roles());
        builder.J1(columnInfo.acceptedLatestTermsVersionExcl, newObject.realmGet$acceptedLatestTermsVersion());
        builder.J1(columnInfo.optInForMarketingExcl, newObject.realmGet$optInForMarketing());

        // Create the underlying object and cache it
        com_welrozo_data_realm_model_user_AccountRORealmProxy realmObjectCopy = newProxyInstance(realm, builder.W1());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Brackets the constructor with objectContext.g(realm, row, AccountRO column info, ...) before
     * and a() after, the same pairing used in createOrUpdateUsingJsonObject and copyOrUpdate.
     */
    static com_welrozo_data_realm_model_user_AccountRORealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(AccountRO.class), false, Collections.emptyList());
        com_welrozo_data_realm_model_user_AccountRORealmProxy proxy = new com_welrozo_data_realm_model_user_AccountRORealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Writes every field of newObject, id included, into a builder and applies it with X1(). It
     * returns realmObject, the proxy already bound to the existing row, and no new proxy is
     * created.
     */
    static AccountRO update(Realm realm, AccountROColumnInfo columnInfo, AccountRO realmObject, AccountRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(AccountRO.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.O1(columnInfo.idExcl, newObject.realmGet$id());
        builder.V1(columnInfo.emailExcl, newObject.realmGet$email());
        builder.V1(columnInfo.firstNameExcl, newObject.realmGet$firstName());
        builder.V1(columnInfo.lastNameExcl, newObject.realmGet$lastName());
        builder.V1(columnInfo.langKeyExcl, newObject.realmGet$langKey());
        builder.V1(columnInfo.rolesExcl, newObject.realmGet$roles());
        builder.J1(columnInfo.acceptedLatestTermsVersionExcl, newObject.realmGet$acceptedLatestTermsVersion());
        builder.J1(columnInfo.optInForMarketingExcl, newObject.realmGet$optInForMarketing());

        builder.X1();
        return realmObject;
    }

    /**
     * Built from realm path, table name and object key. Proxies that equals accepts share all
     * three, so they hash alike. The key is folded to 32 bits by XOR of its halves: key 2^32+1
     * gives (2^32+1)^1 = 2^32, which casts to int 0.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().getTable().u();
        long rowIndex = this.proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only if both are this class, their realms share path, t1() value and e.getVersionID(),
     * and their rows share table name and object key. Two proxies of one row whose realms report
     * different version ids are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_user_AccountRORealmProxy aAccountRO = (com_welrozo_data_realm_model_user_AccountRORealmProxy)o;

        BaseRealm otherRealm = aAccountRO.proxyState.f();

        BaseRealm thisRealm = this.proxyState.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.t1() != otherRealm.t1()) return false;
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.g().getTable().u();
        String otherTableName = aAccountRO.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.g().getObjectKey() != aAccountRO.proxyState.g().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes proxyState; copyOrUpdate reaches it through objProxy.g() to get the f() value it
     * compares against the target realm.
     */
    public ProxyState<?> g() {
        return proxyState;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false. Otherwise it returns text such
     * as AccountRO = proxy[{id:5},{email:null},{firstName:null},...,{langKey:en},...], with null
     * columns printed as the word null.
     */
    @SuppressWarnings("cast")
    public String toString() {
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("AccountRO = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(realmGet$firstName() != null ? realmGet$firstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{langKey:");
        stringBuilder.append(realmGet$langKey() != null ? realmGet$langKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roles:");
        stringBuilder.append(realmGet$roles() != null ? realmGet$roles() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{acceptedLatestTermsVersion:");
        stringBuilder.append(realmGet$acceptedLatestTermsVersion() != null ? realmGet$acceptedLatestTermsVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optInForMarketing:");
        stringBuilder.append(realmGet$optInForMarketing() != null ? realmGet$optInForMarketing() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
