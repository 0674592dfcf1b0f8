/*
 * Maps the UserTagToSyncRO model onto a seven-column table row. The getters and setters read and
 * write that row through column keys held in UserTagToSyncROColumnInfo, while static methods
 * declare the expected table layout, copy or update unmanaged objects into a Realm, and create or
 * update rows from JSON. copyOrUpdate looks up the id primary key and then hands off to
 * updateExisting or copyToRealm, both of which fill an OsObjectBuilder from the source object's
 * getters. The cache map passed through these methods links each source object to its managed
 * copy, so a source already seen is returned rather than copied again.
 */
package io.realm;

import com.welrozo.data.realm.model.user.UserTagToSyncRO;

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
 * Every accessor dereferences proxyState and columnInfo, so o() must have filled them before any
 * getter or setter runs on an instance.
 */
public class com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy extends UserTagToSyncRO
    implements RealmObjectProxy {

    /**
     * Column keys for the seven UserTagToSyncRO properties, resolved against the live schema so
     * that accessors index the row by these keys rather than by name.
     */
    static final class UserTagToSyncROColumnInfo extends ColumnInfo {
        long idIndex;
        long userIdIndex;
        long userIdsIndex;
        long noteUUIDIndex;
        long createdByUserIdIndex;
        long createdDateIndex;
        long toRemoveIndex;

        UserTagToSyncROColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 passed to super must equal the number of index fields assigned below and the
            // property count in createExpectedObjectSchemaInfo.
            super(7);
            // All seven keys come from the schema entry named UserTagToSyncRO; a column added to
            // the model needs both a field and an a(...) line here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("UserTagToSyncRO");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.userIdIndex = a("userId", "userId", objectSchemaInfo);
            this.userIdsIndex = a("userIds", "userIds", objectSchemaInfo);
            this.noteUUIDIndex = a("noteUUID", "noteUUID", objectSchemaInfo);
            this.createdByUserIdIndex = a("createdByUserId", "createdByUserId", objectSchemaInfo);
            this.createdDateIndex = a("createdDate", "createdDate", objectSchemaInfo);
            this.toRemoveIndex = a("toRemove", "toRemove", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserTagToSyncROColumnInfo src = (UserTagToSyncROColumnInfo) rawSrc;
            final UserTagToSyncROColumnInfo dst = (UserTagToSyncROColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.userIdsIndex = src.userIdsIndex;
            dst.noteUUIDIndex = src.noteUUIDIndex;
            dst.createdByUserIdIndex = src.createdByUserIdIndex;
            dst.createdDateIndex = src.createdDateIndex;
            dst.toRemoveIndex = src.toRemoveIndex;
        }
    }

    /**
     * Built once when the class initializes and shared by every instance through
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    private UserTagToSyncROColumnInfo columnInfo;
    private ProxyState<UserTagToSyncRO> proxyState;

    com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy() {
        proxyState.p();
    }

    @Override
    public void o() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        columnInfo = (UserTagToSyncROColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$id() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.idIndex);
    }

    @Override
    public Integer realmGet$userId() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.userIdIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.userIdIndex);
    }

    @Override
    public String realmGet$userIds() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.userIdsIndex);
    }

    @Override
    public String realmGet$noteUUID() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.noteUUIDIndex);
    }

    @Override
    public Integer realmGet$createdByUserId() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdByUserIdIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.createdByUserIdIndex);
    }

    @Override
    public Long realmGet$createdDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdDateIndex)) {
            return null;
        }
        return proxyState.g().getLong(columnInfo.createdDateIndex);
    }

    @Override
    public Boolean realmGet$toRemove() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.toRemoveIndex)) {
            return null;
        }
        return proxyState.g().getBoolean(columnInfo.toRemoveIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            // Primary key
            return;
        }
        proxyState.f().D();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$userId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.userIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.userIdIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.userIdIndex);
        } else {
            proxyState.g().setLong(columnInfo.userIdIndex, value.intValue());
        }
    }

    @Override
    public void realmSet$userIds(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.userIdsIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.userIdsIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.userIdsIndex);
        } else {
            proxyState.g().setString(columnInfo.userIdsIndex, value);
        }
    }

    @Override
    public void realmSet$noteUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.noteUUIDIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.noteUUIDIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.noteUUIDIndex);
        } else {
            proxyState.g().setString(columnInfo.noteUUIDIndex, value);
        }
    }

    @Override
    public void realmSet$createdByUserId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.createdByUserIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.createdByUserIdIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.createdByUserIdIndex);
        } else {
            proxyState.g().setLong(columnInfo.createdByUserIdIndex, value.intValue());
        }
    }

    @Override
    public void realmSet$createdDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.createdDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.createdDateIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.createdDateIndex);
        } else {
            proxyState.g().setLong(columnInfo.createdDateIndex, value);
        }
    }

    @Override
    public void realmSet$toRemove(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.toRemoveIndex, row.getObjectKey(), true);
            } else {
                row.getTable().K(columnInfo.toRemoveIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.toRemoveIndex);
        } else {
            proxyState.g().setBoolean(columnInfo.toRemoveIndex, value);
        }
    }

    /**
     * Expected layout of the UserTagToSyncRO table. The field count 7 must equal the number of
     * properties added here and the size given to UserTagToSyncROColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
            "",
            "UserTagToSyncRO",
            false, 7, 0);

        RealmFieldType stringType = RealmFieldType.STRING;

        // id is the only property passed true in the first flag, and it is also the column that
        // copyOrUpdate and the JSON method search as pkColumnIndex.
        builder.b("",
            "id",
            stringType,
            true, false, false);
        RealmFieldType integerType = RealmFieldType.INTEGER;

        builder.b("",
            "userId",
            integerType,
            false, false, false);
        builder.b("",
            "userIds",
            stringType,
            false, false, false);
        builder.b("",
            "noteUUID",
            stringType,
            false, false, false);
        builder.b("",
            "createdByUserId",
            integerType,
            false, false, false);
        // createdDate is a Long in Java but shares the INTEGER column type with the Integer
        // fields; only the accessors differ, narrowing to int or not.
        builder.b("",
            "createdDate",
            integerType,
            false, false, false);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;

        builder.b("",
            "toRemove",
            booleanType,
            false, false, false);

        return builder.d();
    }

    /**
     * Returns the shared layout built at class load; callers get the same instance each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Builds fresh column info from the given schema, so the keys reflect that schema rather than
     * the expected layout.
     */
    public static UserTagToSyncROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserTagToSyncROColumnInfo(schemaInfo);
    }

    /**
     * Sets the context with realm, row and the class's column info from realm.o0() before
     * constructing the proxy, and calls a() afterwards; copyOrUpdate and the JSON method use the
     * same pairing.
     */
    static com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(UserTagToSyncRO.class), false, Collections.<String> emptyList());
        com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy obj = new com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed UserTagToSyncRO for object. An unfrozen proxy that already belongs to a
     * realm with the same path is returned unchanged, and a source already in cache returns its
     * cached copy. Otherwise, when update is true, the row with a matching id is wrapped and
     * overwritten by updateExisting; if no row matches, or update is false, copyToRealm builds a
     * new one from the source.
     */
    public static UserTagToSyncRO copyOrUpdate(Realm realm, UserTagToSyncROColumnInfo columnInfo, UserTagToSyncRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and plain model instances skip this shortcut and go on to the cache and
        // copy path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            ProxyState<?> cachedProxyState = cachedRealmObject.g();
            if (cachedProxyState.f() != null) {
                BaseRealm otherRealm = cachedProxyState.f();
                // If the b values of the two realms differ, the copy is refused; this check runs
                // before the path comparison.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in the target, so no copy is made and
                // the cache is not touched.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserTagToSyncRO) cachedRealmObject;
        }

        com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy realmObjectCopy = null;
        if (update) {
            Table table = realm.X1(UserTagToSyncRO.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long objKey;
            // A null id is searched with i(pk) and a non-null one with j(pk, value); the code
            // treats -1 from either as no matching row.
            if (value == null) {
                objKey = table.i(pkColumnIndex);
            } else {
                objKey = table.j(pkColumnIndex, value);
            }
            if (objKey != -1L) {
                // a() sits in finally so it follows g(...) even if the proxy constructor throws.
                try {
                    objectContext.g(realm, table.x(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy();
                    // Cached before updateExisting runs, so a later reference to the same source
                    // in this call chain gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.a();
                }
            } else {
                // No row has this id, so the object is copied in rather than updated.
                update = false;
            }
        }

        if (update) {
            return updateExisting(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            return copyToRealm(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Each of newObject's seven values is read through its getter into an OsObjectBuilder, the row
     * from W1() is wrapped by newProxyInstance, and the result is cached under newObject. A cache
     * hit returns the earlier copy without building anything.
     */
    public static UserTagToSyncRO copyToRealm(Realm realm, UserTagToSyncROColumnInfo columnInfo, UserTagToSyncRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserTagToSyncRO) cachedRealmObject;
        }

        Table table = realm.X1(UserTagToSyncRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.V1(columnInfo.idIndex, newObject.realmGet$id());
        builder.O1(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.V1(columnInfo.userIdsIndex, newObject.realmGet$userIds());
        builder.V1(columnInfo.noteUUIDIndex, newObject.realmGet$noteUUID());
        builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.J1(columnInfo.toRemoveIndex, newObject.realmGet$toRemove());

        com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy realmObjectCopy = newProxyInstance(realm, builder.W1());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Sends all seven values of newObject, including id and any nulls, with no field skipped, and
     * returns realmObject itself rather than a new proxy.
     */
    static UserTagToSyncRO updateExisting(Realm realm, UserTagToSyncROColumnInfo columnInfo, UserTagToSyncRO realmObject, UserTagToSyncRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(UserTagToSyncRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.V1(columnInfo.idIndex, newObject.realmGet$id());
        builder.O1(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.V1(columnInfo.userIdsIndex, newObject.realmGet$userIds());
        builder.V1(columnInfo.noteUUIDIndex, newObject.realmGet$noteUUID());
        builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.J1(columnInfo.toRemoveIndex, newObject.realmGet$toRemove());

        // Writes the values into the existing object
        builder.X1();
        return realmObject;
    }

    /**
     * Finds or creates a row from json and applies its fields. With update true, the id value (or
     * a JSON null id) is searched as in copyOrUpdate, and a match is wrapped in a proxy. Without a
     * match, json must contain an id key or IllegalArgumentException is thrown; realm.M1 is then
     * called with that id, null included, and its result is cast to this proxy.
     */
    public static UserTagToSyncRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy obj = null;
        if (update) {
            Table table = realm.X1(UserTagToSyncRO.class);
            // The primary-key column comes from the realm's own column info for the class, not
            // from a passed-in columnInfo.
            long pkColumnIndex = ((UserTagToSyncROColumnInfo) realm.o0().g(UserTagToSyncRO.class)).idIndex;
            long rowIndex;
            if (json.isNull("id")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(UserTagToSyncRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // obj is still null when update is false or when no row matched the id.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy) realm.M1(UserTagToSyncRO.class, null, true, excludeFields);
                } else {
                    obj = (com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy) realm.M1(UserTagToSyncRO.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Each remaining field changes only if its key is present: an explicit JSON null stores
        // null, and a missing key leaves the column as it was. For example
        // {"id":"a","userId":null} clears userId and leaves userIds, noteUUID and the others
        // untouched.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                obj.realmSet$userId(null);
            } else {
                obj.realmSet$userId(json.getInt("userId"));
            }
        }
        if (json.has("userIds")) {
            if (json.isNull("userIds")) {
                obj.realmSet$userIds(null);
            } else {
                obj.realmSet$userIds(json.getString("userIds"));
            }
        }
        if (json.has("noteUUID")) {
            if (json.isNull("noteUUID")) {
                obj.realmSet$noteUUID(null);
            } else {
                obj.realmSet$noteUUID(json.getString("noteUUID"));
            }
        }
        if (json.has("createdByUserId")) {
            if (json.isNull("createdByUserId")) {
                obj.realmSet$createdByUserId(null);
            } else {
                obj.realmSet$createdByUserId(json.getInt("createdByUserId"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.realmSet$createdDate(null);
            } else {
                obj.realmSet$createdDate(json.getLong("createdDate"));
            }
        }
        if (json.has("toRemove")) {
            if (json.isNull("toRemove")) {
                obj.realmSet$toRemove(null);
            } else {
                obj.realmSet$toRemove(json.getBoolean("toRemove"));
            }
        }
        return obj;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long objectKey = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public ProxyState<?> g() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy aUserTagToSyncRO = (com_welrozo_data_realm_model_user_UserTagToSyncRORealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aUserTagToSyncRO.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aUserTagToSyncRO.proxyState.g().getTable().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.g().getObjectKey() != aUserTagToSyncRO.proxyState.g().getObjectKey()) return false;

        return true;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserTagToSyncRO = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userIds");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$userIds() != null ? realmGet$userIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("noteUUID");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$noteUUID() != null ? realmGet$noteUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("createdByUserId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$createdByUserId() != null ? realmGet$createdByUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("createdDate");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("toRemove");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$toRemove() != null ? realmGet$toRemove() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
