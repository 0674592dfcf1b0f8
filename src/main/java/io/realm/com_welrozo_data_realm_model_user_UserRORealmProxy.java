package io.realm;

import com.welrozo.data.realm.model.user.UserRO;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The managed form (proxy) of UserRO: its fields read and written on its row of the "UserRO" table.
 */
@SuppressWarnings("all")
public class com_welrozo_data_realm_model_user_UserRORealmProxy extends UserRO implements RealmObjectProxy {

    static final class UserROColumnInfo extends ColumnInfo {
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

        UserROColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("UserRO");
            this.e = a("active", "active", objectSchemaInfo);
            this.f = a("email", "email", objectSchemaInfo);
            this.g = a("farmUserKey", "farmUserKey", objectSchemaInfo);
            this.h = a("farmUuid", "farmUuid", objectSchemaInfo);
            this.i = a("firstName", "firstName", objectSchemaInfo);
            this.j = a("id", "id", objectSchemaInfo);
            this.k = a("langKey", "langKey", objectSchemaInfo);
            this.l = a("lastName", "lastName", objectSchemaInfo);
            this.m = a("owner", "owner", objectSchemaInfo);
            this.n = a("role", "role", objectSchemaInfo);
            this.o = a("temporary", "temporary", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            UserROColumnInfo s = (UserROColumnInfo) src;
            UserROColumnInfo d = (UserROColumnInfo) dst;
            d.e = s.e;
            d.f = s.f;
            d.g = s.g;
            d.h = s.h;
            d.i = s.i;
            d.j = s.j;
            d.k = s.k;
            d.l = s.l;
            d.m = s.m;
            d.n = s.n;
            d.o = s.o;
        }
    }

    private static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();
    private UserROColumnInfo a;
    private ProxyState<UserRO> b;


    com_welrozo_data_realm_model_user_UserRORealmProxy() {
        b.p();
    }

    @Override
    public void o() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.a = (UserROColumnInfo) context.c();
        this.b = new ProxyState<UserRO>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    public ProxyState<?> g() {
        return b;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserRO", false, 11, 0);
        builder.b("", "active", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "email", RealmFieldType.STRING, false, false, false);
        builder.b("", "farmUserKey", RealmFieldType.STRING, true, false, false);
        builder.b("", "farmUuid", RealmFieldType.STRING, false, false, false);
        builder.b("", "firstName", RealmFieldType.STRING, false, false, false);
        builder.b("", "id", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "langKey", RealmFieldType.STRING, false, false, false);
        builder.b("", "lastName", RealmFieldType.STRING, false, false, false);
        builder.b("", "owner", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "role", RealmFieldType.STRING, false, false, false);
        builder.b("", "temporary", RealmFieldType.BOOLEAN, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    public static UserROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserROColumnInfo(schemaInfo);
    }

    @Override
    public Boolean realmGet$active() {
        b.f().D();
        if (b.g().isNull(a.e)) {
            return null;
        }
        return b.g().getBoolean(a.e);
    }

    @Override
    public void realmSet$active(Boolean value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.e);
            return;
        }
        b.g().setBoolean(a.e, value);
    }

    @Override
    public String realmGet$email() {
        b.f().D();
        return b.g().getString(a.f);
    }

    @Override
    public void realmSet$email(String value) {
        if (b.i()) {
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
    public String realmGet$farmUserKey() {
        b.f().D();
        return b.g().getString(a.g);
    }

    @Override
    public void realmSet$farmUserKey(String value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        String current = b.g().getString(a.g);
        if (value == null ? current == null : value.equals(current)) {
            return;
        }
        throw new RealmException("Primary key field 'farmUserKey' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$farmUuid() {
        b.f().D();
        return b.g().getString(a.h);
    }

    @Override
    public void realmSet$farmUuid(String value) {
        if (b.i()) {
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
    public String realmGet$firstName() {
        b.f().D();
        return b.g().getString(a.i);
    }

    @Override
    public void realmSet$firstName(String value) {
        if (b.i()) {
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
    public Integer realmGet$id() {
        b.f().D();
        if (b.g().isNull(a.j)) {
            return null;
        }
        return (int) b.g().getLong(a.j);
    }

    @Override
    public void realmSet$id(Integer value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.j);
            return;
        }
        b.g().setLong(a.j, value);
    }

    @Override
    public String realmGet$langKey() {
        b.f().D();
        return b.g().getString(a.k);
    }

    @Override
    public void realmSet$langKey(String value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.k);
            return;
        }
        b.g().setString(a.k, value);
    }

    @Override
    public String realmGet$lastName() {
        b.f().D();
        return b.g().getString(a.l);
    }

    @Override
    public void realmSet$lastName(String value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.l);
            return;
        }
        b.g().setString(a.l, value);
    }

    @Override
    public Boolean realmGet$owner() {
        b.f().D();
        if (b.g().isNull(a.m)) {
            return null;
        }
        return b.g().getBoolean(a.m);
    }

    @Override
    public void realmSet$owner(Boolean value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.m);
            return;
        }
        b.g().setBoolean(a.m, value);
    }

    @Override
    public String realmGet$role() {
        b.f().D();
        return b.g().getString(a.n);
    }

    @Override
    public void realmSet$role(String value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.n);
            return;
        }
        b.g().setString(a.n, value);
    }

    @Override
    public Boolean realmGet$temporary() {
        b.f().D();
        if (b.g().isNull(a.o)) {
            return null;
        }
        return b.g().getBoolean(a.o);
    }

    @Override
    public void realmSet$temporary(Boolean value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.o);
            return;
        }
        b.g().setBoolean(a.o, value);
    }

    static com_welrozo_data_realm_model_user_UserRORealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(UserRO.class), false, Collections.<String>emptyList());
        com_welrozo_data_realm_model_user_UserRORealmProxy obj = new com_welrozo_data_realm_model_user_UserRORealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Inserts a new row from newObject's fields (with update, writes them over the row of the same
     * farmUserKey, the primary key the migrations give UserRO), and caches its proxy.
     */
    public static UserRO copy(Realm realm, UserROColumnInfo columnInfo, UserRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserRO) cachedRealmObject;
        }
        Table table = realm.X1(UserRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.J1(columnInfo.e, newObject.realmGet$active());
        builder.V1(columnInfo.f, newObject.realmGet$email());
        builder.V1(columnInfo.g, newObject.realmGet$farmUserKey());
        builder.V1(columnInfo.h, newObject.realmGet$farmUuid());
        builder.V1(columnInfo.i, newObject.realmGet$firstName());
        builder.O1(columnInfo.j, newObject.realmGet$id());
        builder.V1(columnInfo.k, newObject.realmGet$langKey());
        builder.V1(columnInfo.l, newObject.realmGet$lastName());
        builder.J1(columnInfo.m, newObject.realmGet$owner());
        builder.V1(columnInfo.n, newObject.realmGet$role());
        builder.J1(columnInfo.o, newObject.realmGet$temporary());
        long stored = update ? table.findFirst(columnInfo.g, newObject.realmGet$farmUserKey()) : Table.NO_MATCH;
        if (stored != Table.NO_MATCH) {
            builder.X1();
        }
        com_welrozo_data_realm_model_user_UserRORealmProxy managedCopy = newProxyInstance(realm, stored != Table.NO_MATCH ? table.getUncheckedRow(stored) : builder.W1());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /** Copies an object into the realm; with update, onto the stored object with the same key. */
    public static UserRO copyOrUpdate(Realm realm, UserROColumnInfo columnInfo, UserRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).g().f() != null
                && ((RealmObjectProxy) object).g().f().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserRO) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /** Creates an object from JSON (with update, onto the stored object with the same key); absent fields are left alone. */
    public static UserRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        UserRO obj = null;
        String key = json.isNull("farmUserKey") ? null : json.getString("farmUserKey");
        Table table = realm.X1(UserRO.class);
        long stored = update ? table.findFirst(((UserROColumnInfo) realm.o0().g(UserRO.class)).g, key) : Table.NO_MATCH;
        obj = stored != Table.NO_MATCH ? newProxyInstance(realm, table.getUncheckedRow(stored)) : (com_welrozo_data_realm_model_user_UserRORealmProxy) realm.M1(UserRO.class, key, true, Collections.<String>emptyList());
        if (json.has("active")) {
            obj.realmSet$active(json.isNull("active") ? null : (Boolean) json.getBoolean("active"));
        }
        if (json.has("email")) {
            obj.realmSet$email(json.isNull("email") ? null : (String) json.getString("email"));
        }
        if (json.has("farmUserKey")) {
            obj.realmSet$farmUserKey(json.isNull("farmUserKey") ? null : (String) json.getString("farmUserKey"));
        }
        if (json.has("farmUuid")) {
            obj.realmSet$farmUuid(json.isNull("farmUuid") ? null : (String) json.getString("farmUuid"));
        }
        if (json.has("firstName")) {
            obj.realmSet$firstName(json.isNull("firstName") ? null : (String) json.getString("firstName"));
        }
        if (json.has("id")) {
            obj.realmSet$id(json.isNull("id") ? null : (Integer) json.getInt("id"));
        }
        if (json.has("langKey")) {
            obj.realmSet$langKey(json.isNull("langKey") ? null : (String) json.getString("langKey"));
        }
        if (json.has("lastName")) {
            obj.realmSet$lastName(json.isNull("lastName") ? null : (String) json.getString("lastName"));
        }
        if (json.has("owner")) {
            obj.realmSet$owner(json.isNull("owner") ? null : (Boolean) json.getBoolean("owner"));
        }
        if (json.has("role")) {
            obj.realmSet$role(json.isNull("role") ? null : (String) json.getString("role"));
        }
        if (json.has("temporary")) {
            obj.realmSet$temporary(json.isNull("temporary") ? null : (Boolean) json.getBoolean("temporary"));
        }
        return obj;
    }
}
