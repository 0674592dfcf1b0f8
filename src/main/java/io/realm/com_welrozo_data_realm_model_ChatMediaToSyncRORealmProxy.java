/*
 * Backs a ChatMediaToSyncRO with a stored row of six columns, looked up by messageUUID, and moves
 * data between that row, plain objects and JSON. The nested column-info class holds one column
 * index per property. Each getter and setter reads or writes the row through those indices and the
 * proxy state in b. When asked to update, createOrUpdateUsingJsonObject and copyOrUpdate first
 * look for an existing row by messageUUID and otherwise create a new one, with copyOrUpdate
 * handing the field writes to update or copy. Before each proxy is built, the object context from
 * BaseRealm.o is filled with g(...), and it is released with a() afterward; o() takes its column
 * info and state from that context.
 */
package io.realm;

import com.welrozo.data.realm.model.ChatMediaToSyncRO;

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

@SuppressWarnings("all")
public class com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy extends ChatMediaToSyncRO
        implements RealmObjectProxy {

    /**
     * Sets up a and b from the current object context. The early return means only the first call
     * has any effect, so a proxy keeps the state it was first given. a and b are both assigned
     * before any of the four context values are copied into b, because those copies go through b.
     */
    @Override
    public void o() {
        if (this.b !=null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.a = (ChatMediaToSyncROColumnInfo) context.c();
        this.b = new ProxyState<ChatMediaToSyncRO>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    /**
     * Holds one long column index per property, in the order e farmUuid, f createdDate, g
     * messageUUID, h payloadUUID, i channelUUID, j state. Every accessor in the outer class
     * reaches the row only through these fields, so a property added to the schema needs a
     * matching field here, a matching line in the constructor and a matching line in b.
     */
    static final class ChatMediaToSyncROColumnInfo extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;

        ChatMediaToSyncROColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The 6 passed to super matches the six properties assigned below.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("ChatMediaToSyncRO");
            this.e = a("farmUuid", "farmUuid", objectSchemaInfo);
            this.f = a("createdDate", "createdDate", objectSchemaInfo);
            this.g = a("messageUUID", "messageUUID", objectSchemaInfo);
            this.h = a("payloadUUID", "payloadUUID", objectSchemaInfo);
            this.i = a("channelUUID", "channelUUID", objectSchemaInfo);
            this.j = a("state", "state", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            ChatMediaToSyncROColumnInfo src1 = (ChatMediaToSyncROColumnInfo) src;
            ChatMediaToSyncROColumnInfo dst1 = (ChatMediaToSyncROColumnInfo) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
            dst1.g = src1.g;
            dst1.h = src1.h;
            dst1.i = src1.i;
            dst1.j = src1.j;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();
    private ChatMediaToSyncROColumnInfo a;
    private ProxyState<ChatMediaToSyncRO> b;

  com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy() {
    b.p();
  }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the six properties in the same order as the column-info fields. createdDate and
        // state are INTEGER and the other four are STRING. Only messageUUID passes true as its
        // first flag, which matches its use as the lookup key in the create and update methods.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ChatMediaToSyncRO", false, 6, 0);
        builder.b("", "farmUuid", RealmFieldType.STRING, false, false, false);
        builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "messageUUID", RealmFieldType.STRING, true, false, false);
        builder.b("", "payloadUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "channelUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "state", RealmFieldType.INTEGER, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    public static ChatMediaToSyncROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChatMediaToSyncROColumnInfo(schemaInfo);
    }

    public static ChatMediaToSyncRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so M1 receives an empty list.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy obj = null;
        if (update) {
            Table table = realm.X1(ChatMediaToSyncRO.class);
            ChatMediaToSyncROColumnInfo columnInfo = (ChatMediaToSyncROColumnInfo) realm.o0().g(ChatMediaToSyncRO.class);
            long pkColumnIndex = columnInfo.g;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. So with
            // update set, a JSON object that has no messageUUID takes the table.i lookup rather
            // than failing here.
            if (json.isNull("messageUUID")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("messageUUID"));
            }
            // A match wraps the existing row in a proxy. The finally block releases the context
            // even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(ChatMediaToSyncRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. The key must be present at this point,
        // although it may be null, which passes a null primary key to M1.
        if (obj == null) {
            if (!json.has("messageUUID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'messageUUID'.");
            }
            if (json.isNull("messageUUID")) {
                obj = (com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy) realm.M1(ChatMediaToSyncRO.class, null, true, excludeFields);
            } else {
                obj = (com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy) realm.M1(ChatMediaToSyncRO.class, json.getString("messageUUID"), true, excludeFields);
            }
        }
        // Each remaining field follows the same rule. An absent key leaves the column untouched,
        // an explicit null stores null, and any other value is read with getString, getLong or
        // getInt, which throw JSONException for values they cannot convert. messageUUID is not set
        // here because it was already given to M1.
        if (json.has("farmUuid")) {
            if (json.isNull("farmUuid")) {
                obj.realmSet$farmUuid(null);
            } else {
                obj.realmSet$farmUuid((String) json.getString("farmUuid"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.realmSet$createdDate(null);
            } else {
                obj.realmSet$createdDate((Long) json.getLong("createdDate"));
            }
        }
        if (json.has("payloadUUID")) {
            if (json.isNull("payloadUUID")) {
                obj.realmSet$payloadUUID(null);
            } else {
                obj.realmSet$payloadUUID((String) json.getString("payloadUUID"));
            }
        }
        if (json.has("channelUUID")) {
            if (json.isNull("channelUUID")) {
                obj.realmSet$channelUUID(null);
            } else {
                obj.realmSet$channelUUID((String) json.getString("channelUUID"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                obj.realmSet$state(null);
            } else {
                obj.realmSet$state((int) json.getInt("state"));
            }
        }
        return obj;
    }

    /**
     * Writes all six values from newObject into a builder for the table and finishes with X1(),
     * which overwrites every column, including ones newObject holds as null. It returns the
     * existing proxy realmObject rather than newObject. The cache is not read or written here.
     */
    static ChatMediaToSyncRO update(Realm realm, ChatMediaToSyncROColumnInfo columnInfo, ChatMediaToSyncRO realmObject, ChatMediaToSyncRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(ChatMediaToSyncRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.e, newObject.realmGet$farmUuid());
        builder.P1(columnInfo.f, newObject.realmGet$createdDate());
        builder.V1(columnInfo.g, newObject.realmGet$messageUUID());
        builder.V1(columnInfo.h, newObject.realmGet$payloadUUID());
        builder.V1(columnInfo.i, newObject.realmGet$channelUUID());
        builder.O1(columnInfo.j, newObject.realmGet$state());
        builder.X1();
        return realmObject;
    }

    static com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The context is filled before the proxy is constructed and released with a() afterward,
        // the same bracket used in createOrUpdateUsingJsonObject and copyOrUpdate.
        objectContext.g(realm, row, realm.o0().g(ChatMediaToSyncRO.class), false, Collections.<String> emptyList());
        com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy obj = new com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy();
        objectContext.a();
        return obj;
    }

    public static ChatMediaToSyncRO copy(Realm realm, ChatMediaToSyncROColumnInfo columnInfo, ChatMediaToSyncRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // If newObject was already copied during this operation, its earlier copy is reused. This
        // keeps one source object from producing two rows when it is reached twice.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ChatMediaToSyncRO) cachedRealmObject;
        }
        Table table = realm.X1(ChatMediaToSyncRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.e, newObject.realmGet$farmUuid());
        builder.P1(columnInfo.f, newObject.realmGet$createdDate());
        builder.V1(columnInfo.g, newObject.realmGet$messageUUID());
        builder.V1(columnInfo.h, newObject.realmGet$payloadUUID());
        builder.V1(columnInfo.i, newObject.realmGet$channelUUID());
        builder.O1(columnInfo.j, newObject.realmGet$state());
        // W1() yields the row that newProxyInstance wraps. The copy is cached under the source
        // object so later lookups in the same operation find it.
        com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy managedCopy = newProxyInstance(realm, builder.W1());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    public static ChatMediaToSyncRO copyOrUpdate(Realm realm, ChatMediaToSyncROColumnInfo columnInfo, ChatMediaToSyncRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects already managed by this Realm are returned as they are
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only proxies with a non-null realm in their state go through this check. The
            // exception fires when the two realms' b fields differ. A proxy from another realm
            // with a different path falls through and is copied like a plain object.
            if (proxy.g().f() != null) {
                final BaseRealm otherRealm = proxy.g().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChatMediaToSyncRO) cachedRealmObject;
        }
        com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Look up an existing row by primary key to update in place
            Table table = realm.X1(ChatMediaToSyncRO.class);
            long pkColumnIndex = columnInfo.g;
            String value = object.realmGet$messageUUID();
            long rowIndex;
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row has this key, so the call falls through to copy and inserts a new row.
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy();
                    // Caching before update runs means a second reference to the same object finds
                    // this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    @Override
    public ProxyState<?> g() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy aChatMediaToSyncRO = (com_welrozo_data_realm_model_ChatMediaToSyncRORealmProxy) o;

        final BaseRealm realm = b.f();
        final BaseRealm otherRealm = aChatMediaToSyncRO.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = b.g().getTable().u();
        String otherTableName = aChatMediaToSyncRO.b.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return b.g().getObjectKey() == aChatMediaToSyncRO.b.g().getObjectKey();

    }

    @Override
    public int hashCode() {
        String path = b.f().getPath();
        String tableName = b.g().getTable().u();
        long rowIndex = b.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String realmGet$channelUUID() {
        b.f().D();
        return b.g().getString(a.i);
    }

    @Override
    public Long realmGet$createdDate() {
        b.f().D();
        if (b.g().isNull(a.f)) {
            return null;
        }
        return b.g().getLong(a.f);
    }

    @Override
    public String realmGet$farmUuid() {
        b.f().D();
        return b.g().getString(a.e);
    }

    @Override
    public String realmGet$messageUUID() {
        b.f().D();
        return b.g().getString(a.g);
    }

    @Override
    public String realmGet$payloadUUID() {
        b.f().D();
        return b.g().getString(a.h);
    }

    @Override
    public Integer realmGet$state() {
        b.f().D();
        if (b.g().isNull(a.j)) {
            return null;
        }
        return (int) b.g().getLong(a.j);
    }

    @Override
    public void realmSet$channelUUID(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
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

    @Override
    public void realmSet$createdDate(Long value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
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

    @Override
    public void realmSet$farmUuid(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().P(a.e, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(a.e, row.getObjectKey(), value, true);
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.e);
            return;
        }
        b.g().setString(a.e, value);
    }

    @Override
    public void realmSet$messageUUID(String value) {
        // The primary key is only set while the object is being created
        if (!b.i()) {
            b.f().D();
            throw new RealmException("Primary key field 'messageUUID' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$payloadUUID(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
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
    public void realmSet$state(Integer value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().P(a.j, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(a.j, row.getObjectKey(), value.intValue(), true);
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.j);
            return;
        }
        b.g().setLong(a.j, value.intValue());
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // Returns a fixed text for an object that fails isValid, so the getters below never run on
        // it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as ChatMediaToSyncRO =
        // proxy[{farmUuid:f1},{createdDate:null},{messageUUID:m1},{payloadUUID:null},{channelUUID:c1},{state:2}].
        // Each getter is called twice, once for the null test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("ChatMediaToSyncRO = proxy[");
        stringBuilder.append("{farmUuid:");
        stringBuilder.append(realmGet$farmUuid() != null ? realmGet$farmUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageUUID:");
        stringBuilder.append(realmGet$messageUUID() != null ? realmGet$messageUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payloadUUID:");
        stringBuilder.append(realmGet$payloadUUID() != null ? realmGet$payloadUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelUUID:");
        stringBuilder.append(realmGet$channelUUID() != null ? realmGet$channelUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
