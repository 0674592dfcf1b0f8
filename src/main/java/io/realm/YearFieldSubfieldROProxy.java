package io.realm;

import com.welrozo.data.realm.model.YearFieldSubfieldRO;
import com.welrozo.data.realm.model.field.FieldRO;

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
 * The managed form (proxy) of YearFieldSubfieldRO: its fields read and written on its row of the "YearFieldSubfieldRO" table.
 */
@SuppressWarnings("all")
public class YearFieldSubfieldROProxy extends YearFieldSubfieldRO implements RealmObjectProxy {

    static final class YearFieldSubfieldROColumnInfo extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;

        YearFieldSubfieldROColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("YearFieldSubfieldRO");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("fieldUuid", "fieldUuid", objectSchemaInfo);
            this.g = a("subfieldUuid", "subfieldUuid", objectSchemaInfo);
            this.h = a("subfield", "subfield", objectSchemaInfo);
            this.i = a("year", "year", objectSchemaInfo);
            this.j = a("workedArea", "workedArea", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            YearFieldSubfieldROColumnInfo s = (YearFieldSubfieldROColumnInfo) src;
            YearFieldSubfieldROColumnInfo d = (YearFieldSubfieldROColumnInfo) dst;
            d.e = s.e;
            d.f = s.f;
            d.g = s.g;
            d.h = s.h;
            d.i = s.i;
            d.j = s.j;
        }
    }

    private static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();
    private YearFieldSubfieldROColumnInfo a;
    private ProxyState<YearFieldSubfieldRO> b;


    YearFieldSubfieldROProxy() {
        b.p();
    }

    @Override
    public void o() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.a = (YearFieldSubfieldROColumnInfo) context.c();
        this.b = new ProxyState<YearFieldSubfieldRO>(this);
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
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "YearFieldSubfieldRO", false, 6, 0);
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "fieldUuid", RealmFieldType.STRING, false, false, false);
        builder.b("", "subfieldUuid", RealmFieldType.STRING, false, false, false);
        builder.a("", "subfield", RealmFieldType.OBJECT, "FieldRO");
        builder.b("", "year", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "workedArea", RealmFieldType.FLOAT, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    public static YearFieldSubfieldROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new YearFieldSubfieldROColumnInfo(schemaInfo);
    }

    @Override
    public String realmGet$id() {
        b.f().D();
        return b.g().getString(a.e);
    }

    @Override
    public void realmSet$id(String value) {
        if (!b.i()) {
            b.f().D();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$fieldUuid() {
        b.f().D();
        return b.g().getString(a.f);
    }

    @Override
    public void realmSet$fieldUuid(String value) {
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
    public String realmGet$subfieldUuid() {
        b.f().D();
        return b.g().getString(a.g);
    }

    @Override
    public void realmSet$subfieldUuid(String value) {
        if (b.i()) {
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
    public FieldRO realmGet$subfield() {
        b.f().D();
        if (b.g().isNullLink(a.h)) {
            return null;
        }
        return b.f().e0(FieldRO.class, b.g().getLink(a.h), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$subfield(FieldRO value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().nullifyLink(a.h);
            return;
        }
        b.c(value);
        b.g().setLink(a.h, ((RealmObjectProxy) value).g().g().getObjectKey());
    }

    @Override
    public Integer realmGet$year() {
        b.f().D();
        if (b.g().isNull(a.i)) {
            return null;
        }
        return (int) b.g().getLong(a.i);
    }

    @Override
    public void realmSet$year(Integer value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.i);
            return;
        }
        b.g().setLong(a.i, value);
    }

    @Override
    public Float realmGet$workedArea() {
        b.f().D();
        if (b.g().isNull(a.j)) {
            return null;
        }
        return b.g().getFloat(a.j);
    }

    @Override
    public void realmSet$workedArea(Float value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.j);
            return;
        }
        b.g().setFloat(a.j, value);
    }

    static YearFieldSubfieldROProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(YearFieldSubfieldRO.class), false, Collections.<String>emptyList());
        YearFieldSubfieldROProxy obj = new YearFieldSubfieldROProxy();
        objectContext.a();
        return obj;
    }

    /** Inserts a new row from newObject's fields, links included, and caches its proxy. */
    public static YearFieldSubfieldRO copy(Realm realm, YearFieldSubfieldROColumnInfo columnInfo, YearFieldSubfieldRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (YearFieldSubfieldRO) cachedRealmObject;
        }
        Table table = realm.X1(YearFieldSubfieldRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.e, newObject.realmGet$id());
        builder.V1(columnInfo.f, newObject.realmGet$fieldUuid());
        builder.V1(columnInfo.g, newObject.realmGet$subfieldUuid());
        builder.O1(columnInfo.i, newObject.realmGet$year());
        builder.N1(columnInfo.j, newObject.realmGet$workedArea());
        YearFieldSubfieldROProxy managedCopy = newProxyInstance(realm, builder.W1());
        cache.put(newObject, managedCopy);
        FieldRO subfieldObj = newObject.realmGet$subfield();
        if (subfieldObj == null) {
            managedCopy.realmSet$subfield(null);
        } else {
            FieldRO cached = (FieldRO) cache.get(subfieldObj);
            managedCopy.realmSet$subfield(cached != null ? cached : FieldRORealmProxy.copyOrUpdate(realm, (FieldRORealmProxy.FieldROColumnInfo) realm.o0().g(FieldRO.class), subfieldObj, update, cache, flags));
        }
        return managedCopy;
    }

    static YearFieldSubfieldRO update(Realm realm, YearFieldSubfieldROColumnInfo columnInfo, YearFieldSubfieldRO realmObject, YearFieldSubfieldRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(YearFieldSubfieldRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.e, newObject.realmGet$id());
        builder.V1(columnInfo.f, newObject.realmGet$fieldUuid());
        builder.V1(columnInfo.g, newObject.realmGet$subfieldUuid());
        builder.O1(columnInfo.i, newObject.realmGet$year());
        builder.N1(columnInfo.j, newObject.realmGet$workedArea());
        builder.X1();
        FieldRO subfieldObj = newObject.realmGet$subfield();
        if (subfieldObj == null) {
            realmObject.realmSet$subfield(null);
        } else {
            FieldRO cached = (FieldRO) cache.get(subfieldObj);
            realmObject.realmSet$subfield(cached != null ? cached : FieldRORealmProxy.copyOrUpdate(realm, (FieldRORealmProxy.FieldROColumnInfo) realm.o0().g(FieldRO.class), subfieldObj, true, cache, flags));
        }
        return realmObject;
    }

    /** Copies an object into the realm; with update, onto the stored object with the same key. */
    public static YearFieldSubfieldRO copyOrUpdate(Realm realm, YearFieldSubfieldROColumnInfo columnInfo, YearFieldSubfieldRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).g().f() != null
                && ((RealmObjectProxy) object).g().f().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (YearFieldSubfieldRO) cachedRealmObject;
        }
        if (update) {
            Table table = realm.X1(YearFieldSubfieldRO.class);
            long rowIndex = object.realmGet$id() == null ? table.i(columnInfo.e) : table.j(columnInfo.e, object.realmGet$id());
            if (rowIndex != Table.NO_MATCH) {
                YearFieldSubfieldROProxy realmObject = newProxyInstance(realm, table.x(rowIndex));
                cache.put(object, realmObject);
                return update(realm, columnInfo, realmObject, object, cache, flags);
            }
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /** Creates an object from JSON (with update, onto the stored object with the same key); absent fields are left alone. */
    public static YearFieldSubfieldRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        YearFieldSubfieldRO obj = null;
        if (!json.has("id")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        String key = json.isNull("id") ? null : json.getString("id");
        if (update) {
            Table table = realm.X1(YearFieldSubfieldRO.class);
            YearFieldSubfieldROColumnInfo columnInfo = (YearFieldSubfieldROColumnInfo) realm.o0().g(YearFieldSubfieldRO.class);
            long rowIndex = key == null ? table.i(columnInfo.e) : table.j(columnInfo.e, key);
            if (rowIndex != Table.NO_MATCH) {
                obj = newProxyInstance(realm, table.x(rowIndex));
            }
        }
        if (obj == null) {
            obj = (YearFieldSubfieldROProxy) realm.M1(YearFieldSubfieldRO.class, key, true, Collections.<String>emptyList());
        }
        if (json.has("fieldUuid")) {
            obj.realmSet$fieldUuid(json.isNull("fieldUuid") ? null : (String) json.getString("fieldUuid"));
        }
        if (json.has("subfieldUuid")) {
            obj.realmSet$subfieldUuid(json.isNull("subfieldUuid") ? null : (String) json.getString("subfieldUuid"));
        }
        if (json.has("subfield")) {
            obj.realmSet$subfield(json.isNull("subfield") ? null : FieldRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("subfield"), update));
        }
        if (json.has("year")) {
            obj.realmSet$year(json.isNull("year") ? null : (Integer) json.getInt("year"));
        }
        if (json.has("workedArea")) {
            obj.realmSet$workedArea(json.isNull("workedArea") ? null : (float) json.getDouble("workedArea"));
        }
        return obj;
    }
}
