/*
 * Maps the CommentRO model onto a Realm table row. Each realmGet$/realmSet$ pair reads or writes
 * one of eight columns through the row held by proxyState, using column indexes stored once in
 * CommentROColumnInfo. A proxy works only after o() has pulled its realm, row and column info out
 * of the BaseRealm.o context; createFromRow and the update lookups fill that context just before
 * construction and clear it just after. copyOrUpdate, copy and update move an object graph into a
 * Realm, and share one cache map so an object reached twice is handled once and reference cycles
 * end. createOrUpdateUsingJsonObject does the same starting from a JSONObject, and both link
 * columns recurse into the ActivityLogRO and SyncEventRecord proxies.
 */
package io.realm;

import com.welrozo.data.realm.model.ActivityLogRO;
import com.welrozo.data.realm.model.CommentRO;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.sync.events.SyncEventRecord;

/**
 * Extends CommentRO and overrides every accessor so reads and writes go to the stored row; equals
 * and hashCode identify the row, not the field values.
 */
public class com_welrozo_data_realm_model_CommentRORealmProxy extends CommentRO
    implements RealmObjectProxy {

    /**
     * Column indexes for this realm's CommentRO table; null until o() runs, and every accessor
     * dereferences it.
     */
    private CommentROColumnInfo columnInfo;
    /**
     * Holds the BaseRealm returned by f() and the Row returned by g() that every accessor goes
     * through; o() returns early once it is non-null, so it is filled only once.
     */
    private ProxyState<CommentRO> proxyState;

    /**
     * Stores the index of each of the eight CommentRO columns, resolved by name from the schema,
     * so accessors index the row directly instead of looking columns up by name.
     */
    static final class CommentROColumnInfo
            extends io.realm.internal.ColumnInfo {

        long uuidIndex;
        long parentUuidIndex;
        long createdByUserIdIndex;
        long createdDateIndex;
        long readIndex;
        long commentIndex;
        long activityLogROIndex;
        long syncEventROIndex;

        @SuppressWarnings("unchecked")
        CommentROColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 passed to super matches the eight addColumnDetails calls below; a new column
            // also needs a field here, a line in copy and an entry in
            // createExpectedObjectSchemaInfo.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CommentRO");
            // Each call maps a Java field name to a column name, identical here, and returns the
            // index that the accessors then use.
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.parentUuidIndex = addColumnDetails("parentUuid", "parentUuid", objectSchemaInfo);
            this.createdByUserIdIndex = addColumnDetails("createdByUserId", "createdByUserId", objectSchemaInfo);
            this.createdDateIndex = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.readIndex = addColumnDetails("read", "read", objectSchemaInfo);
            this.commentIndex = addColumnDetails("comment", "comment", objectSchemaInfo);
            this.activityLogROIndex = addColumnDetails("activityLogRO", "activityLogRO", objectSchemaInfo);
            this.syncEventROIndex = addColumnDetails("syncEventRO", "syncEventRO", objectSchemaInfo);
        }

        /**
         * Copies all eight indexes from src to dst; both must be CommentROColumnInfo instances or
         * the casts throw ClassCastException, and an index left out here would keep its old value
         * in dst.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected final void copy(io.realm.internal.ColumnInfo src,
                                      io.realm.internal.ColumnInfo dst) {
            final CommentROColumnInfo srcInfo = (CommentROColumnInfo) src;
            final CommentROColumnInfo dstInfo = (CommentROColumnInfo) dst;
            dstInfo.uuidIndex = srcInfo.uuidIndex;
            dstInfo.parentUuidIndex = srcInfo.parentUuidIndex;
            dstInfo.createdByUserIdIndex = srcInfo.createdByUserIdIndex;
            dstInfo.createdDateIndex = srcInfo.createdDateIndex;
            dstInfo.readIndex = srcInfo.readIndex;
            dstInfo.commentIndex = srcInfo.commentIndex;
            dstInfo.activityLogROIndex = srcInfo.activityLogROIndex;
            dstInfo.syncEventROIndex = srcInfo.syncEventROIndex;
        }
    }

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands out this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 equals the six scalar b(...) calls plus the two link a(...) calls that follow.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CommentRO", false, 8, 0);
        // uuid is the only property whose first boolean flag is true, and it is the column that
        // copyOrUpdate and createOrUpdateUsingJsonObject search to find an existing row.
        builder.b("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.b("", "parentUuid", RealmFieldType.STRING, false, false, false);
        builder.b("", "createdByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "read", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "comment", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class as a string: "ActivityLogRO" here, and
        // "SyncEventRO" next, which this class reads and writes as SyncEventRecord.
        builder.a("", "activityLogRO", RealmFieldType.OBJECT, "ActivityLogRO");
        builder.a("", "syncEventRO", RealmFieldType.OBJECT, "SyncEventRO");
        return builder.d();
    }

    com_welrozo_data_realm_model_CommentRORealmProxy() {
        proxyState.p();
    }

    /**
     * The early return makes repeated calls keep the first state. columnInfo and every proxyState
     * value come from the context in BaseRealm.o. Each caller fills that context with g(...) just
     * before `new com_welrozo_data_realm_model_CommentRORealmProxy()` and clears it with a() just after, so this must run in between.
     */
    @Override
    public void o() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast needs the context to hold CommentRO column info, which the callers supply
        // through realm.o0().g(CommentRO.class).
        columnInfo = (CommentROColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Like every accessor in this class, calls D() on the realm from proxyState.f() before
     * touching the row, then reads the uuid column directly.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.f().D();
        return (String) proxyState.g().getString(columnInfo.uuidIndex);
    }

    /**
     * The key is never rewritten: when proxyState.i() is true the call does nothing, so a value
     * passed at that stage is dropped; otherwise D() runs and a RealmException is thrown.
     */
    @Override
    public void realmSet$uuid(String value) {
        // Primary key field 'uuid' cannot be changed after object was created.
        if (!proxyState.i()) {
            proxyState.f().D();
            throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$parentUuid() {
        proxyState.f().D();
        return (String) proxyState.g().getString(columnInfo.parentUuidIndex);
    }

    /**
     * Two write paths. When proxyState.i() is true, the value goes to the row's Table by object
     * key, or is dropped silently if d() is false. Otherwise D() runs and the Row setters write
     * it. A null value takes the null branch in both paths.
     */
    @Override
    public void realmSet$parentUuid(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.parentUuidIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.parentUuidIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.parentUuidIndex);
        } else {
            proxyState.g().setString(columnInfo.parentUuidIndex, value);
        }
    }

    /**
     * The column is read as a long and narrowed with an int cast, so only values in int range come
     * back intact: a stored 4294967297 reads as 1. The isNull check comes first, so a null column
     * gives null rather than 0.
     */
    @Override
    public Integer realmGet$createdByUserId() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdByUserIdIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.createdByUserIdIndex);
    }

    /**
     * Same two paths as realmSet$parentUuid; a non-null Integer is unboxed, so 7 reaches O or
     * setLong as 7L.
     */
    @Override
    public void realmSet$createdByUserId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.createdByUserIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.createdByUserIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.createdByUserIdIndex);
        } else {
            proxyState.g().setLong(columnInfo.createdByUserIdIndex, value);
        }
    }

    /**
     * Returns a boxed Long; the isNull check keeps a null column distinct from a stored 0.
     */
    @Override
    public Long realmGet$createdDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdDateIndex)) {
            return null;
        }
        return proxyState.g().getLong(columnInfo.createdDateIndex);
    }

    /**
     * Same two paths as the other scalar setters, with the Long unboxed for O or setLong.
     */
    @Override
    public void realmSet$createdDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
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

    /**
     * Returns null for a null column, otherwise the stored flag as a Boolean.
     */
    @Override
    public Boolean realmGet$read() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.readIndex)) {
            return null;
        }
        return proxyState.g().getBoolean(columnInfo.readIndex);
    }

    /**
     * Same two paths as the other scalar setters; a non-null Boolean is unboxed for K or
     * setBoolean.
     */
    @Override
    public void realmSet$read(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.readIndex, row.getObjectKey(), true);
            } else {
                row.getTable().K(columnInfo.readIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.readIndex);
        } else {
            proxyState.g().setBoolean(columnInfo.readIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$comment() {
        proxyState.f().D();
        return (String) proxyState.g().getString(columnInfo.commentIndex);
    }

    /**
     * Same two paths as realmSet$parentUuid, writing the comment column.
     */
    @Override
    public void realmSet$comment(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.commentIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.commentIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.commentIndex);
        } else {
            proxyState.g().setString(columnInfo.commentIndex, value);
        }
    }

    /**
     * A null link gives null. Otherwise the realm's e0 builds the result from the ActivityLogRO
     * class, the link key read at activityLogROIndex, false and an empty field list.
     */
    @Override
    public ActivityLogRO realmGet$activityLogRO() {
        proxyState.f().D();
        if (proxyState.g().isNullLink(columnInfo.activityLogROIndex)) {
            return null;
        }
        return (ActivityLogRO) proxyState.f().e0(ActivityLogRO.class, proxyState.g().getLink(columnInfo.activityLogROIndex), false, Collections.<String>emptyList());
    }

    /**
     * When i() is true, the write is skipped if d() is false or if e() lists "activityLogRO". An
     * unmanaged value is first passed through realm.H1. The stored key is always taken from the
     * value's own proxy row.
     */
    @Override
    public void realmSet$activityLogRO(ActivityLogRO value) {
        // The cast means this setter needs proxyState.f() to be a Realm, not just any BaseRealm,
        // or it throws ClassCastException.
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            if (proxyState.e().contains("activityLogRO")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.H1(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.activityLogROIndex);
            } else {
                proxyState.c(value);
                row.getTable().N(columnInfo.activityLogROIndex, row.getObjectKey(),
                        ((RealmObjectProxy) value).g().g().getObjectKey(), true);
            }
            return;
        }

        // Direct path: value is not passed through H1 here, so reaching the key lookup needs it to
        // be a RealmObjectProxy already; null takes the nullifyLink branch.
        proxyState.f().D();
        if (value == null) {
            proxyState.g().nullifyLink(columnInfo.activityLogROIndex);
        } else {
            proxyState.c(value);
            proxyState.g().setLink(columnInfo.activityLogROIndex, ((RealmObjectProxy) value).g().g().getObjectKey());
        }
    }

    /**
     * Mirrors realmGet$activityLogRO for the syncEventRO column, returning a SyncEventRecord.
     */
    @Override
    public SyncEventRecord realmGet$syncEventRO() {
        proxyState.f().D();
        if (proxyState.g().isNullLink(columnInfo.syncEventROIndex)) {
            return null;
        }
        return (SyncEventRecord) proxyState.f().e0(SyncEventRecord.class, proxyState.g().getLink(columnInfo.syncEventROIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$activityLogRO for the syncEventRO column; the name checked in e() is
     * "syncEventRO".
     */
    @Override
    public void realmSet$syncEventRO(SyncEventRecord value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("syncEventRO")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.H1(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.syncEventROIndex);
            } else {
                proxyState.c(value);
                row.getTable().N(columnInfo.syncEventROIndex, row.getObjectKey(),
                        ((RealmObjectProxy) value).g().g().getObjectKey(), true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().nullifyLink(columnInfo.syncEventROIndex);
        } else {
            proxyState.c(value);
            proxyState.g().setLink(columnInfo.syncEventROIndex, ((RealmObjectProxy) value).g().g().getObjectKey());
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new CommentROColumnInfo whose indexes are resolved against the given
     * schema.
     */
    public static CommentROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CommentROColumnInfo(schemaInfo);
    }

    /**
     * Turns one JSON object into a managed CommentRO. With update true, it first looks for a row
     * whose uuid matches. Otherwise, or when none matches, realm.M1 creates a new object with that
     * uuid. Only keys present in the JSON are written, a JSON null takes the setter's null branch,
     * and absent keys leave the column untouched.
     */
    public static CommentRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields that the JSON carries and passes them to M1 as excludeFields;
        // the links themselves are set further down from the nested JSON.
        final List<String> excludeFields = new ArrayList<>(2);
        if (json.has("activityLogRO")) {
            excludeFields.add("activityLogRO");
        }
        if (json.has("syncEventRO")) {
            excludeFields.add("syncEventRO");
        }
        com_welrozo_data_realm_model_CommentRORealmProxy obj = null;
        if (update) {
            Table table = realm.X1(CommentRO.class);
            CommentROColumnInfo columnInfo = (CommentROColumnInfo) realm.o0().g(CommentRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex;
            // org.json's isNull is also true when the key is absent. With update true and no uuid
            // key, the search therefore runs for a null key; if no row matches, the check below
            // throws because the key is missing.
            if (json.isNull("uuid")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("uuid"));
            }
            // -1 means no row has the key. Otherwise the proxy is built on that row between g(...)
            // and a(), and a() sits in finally so the context is cleared even if construction
            // throws.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(CommentRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_CommentRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched; a null uuid and a string uuid both
        // create a new object, but JSON without a uuid key is rejected.
        if (obj == null) {
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (com_welrozo_data_realm_model_CommentRORealmProxy) realm.M1(CommentRO.class, null, true, excludeFields);
                } else {
                    obj = (com_welrozo_data_realm_model_CommentRORealmProxy) realm.M1(CommentRO.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        if (json.has("parentUuid")) {
            if (json.isNull("parentUuid")) {
                obj.realmSet$parentUuid(null);
            } else {
                obj.realmSet$parentUuid((String) json.getString("parentUuid"));
            }
        }
        if (json.has("createdByUserId")) {
            if (json.isNull("createdByUserId")) {
                obj.realmSet$createdByUserId(null);
            } else {
                // getInt throws JSONException when the value can't be read as an int, for example
                // "abc"; the (int) cast changes nothing.
                obj.realmSet$createdByUserId((int) json.getInt("createdByUserId"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.realmSet$createdDate(null);
            } else {
                obj.realmSet$createdDate((long) json.getLong("createdDate"));
            }
        }
        if (json.has("read")) {
            if (json.isNull("read")) {
                obj.realmSet$read(null);
            } else {
                obj.realmSet$read((boolean) json.getBoolean("read"));
            }
        }
        if (json.has("comment")) {
            if (json.isNull("comment")) {
                obj.realmSet$comment(null);
            } else {
                obj.realmSet$comment((String) json.getString("comment"));
            }
        }
        if (json.has("activityLogRO")) {
            if (json.isNull("activityLogRO")) {
                obj.realmSet$activityLogRO(null);
            } else {
                // The nested JSON goes through the ActivityLogRO proxy's own JSON method with the
                // same update flag, and its result becomes the link.
                ActivityLogRO activityLogROObj = ActivityLogROProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("activityLogRO"), update);
                obj.realmSet$activityLogRO(activityLogROObj);
            }
        }
        if (json.has("syncEventRO")) {
            if (json.isNull("syncEventRO")) {
                obj.realmSet$syncEventRO(null);
            } else {
                // Same nested handling for syncEventRO, through the SyncEventRecord proxy.
                SyncEventRecord syncEventROObj = events_SyncEventRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("syncEventRO"), update);
                obj.realmSet$syncEventRO(syncEventROObj);
            }
        }
        return obj;
    }

    /**
     * Wraps an existing row in a proxy: the context is filled with the row and this realm's
     * CommentRO column info, the proxy is constructed, and a() clears the context before
     * returning.
     */
    static com_welrozo_data_realm_model_CommentRORealmProxy createFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(CommentRO.class), false, Collections.<String>emptyList());
        com_welrozo_data_realm_model_CommentRORealmProxy obj = new com_welrozo_data_realm_model_CommentRORealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the managed object to use for a given CommentRO. An unfrozen proxy in a realm with
     * the same path comes back as it is, and one whose realm differs in b causes an exception.
     * Otherwise a cached result wins. With update true, the row with the same uuid is overwritten
     * through update; failing that, copy makes a new row.
     */
    public static CommentRO copyOrUpdate(Realm realm, CommentROColumnInfo columnInfo, CommentRO object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.g().f() != null) {
                BaseRealm otherRealm = proxy.g().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same b but a different path falls through, so an object from another realm file
                // gets a new row here.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps source objects to managed proxies, so an object reached twice in one
        // graph yields one result.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommentRO) cachedRealmObject;
        }

        CommentRO realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(CommentRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            String value = object.realmGet$uuid();
            long rowIndex;
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            // With no matching uuid, canUpdate turns false and copy runs; update is still passed
            // to copy, so linked objects can still be updated.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_CommentRORealmProxy();
                    // The proxy is cached before update runs, so a link back to this object met
                    // during the update resolves to it instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // For example, with update true and uuid "a" present, that row is overwritten and
        // returned; with "a" absent, or with update false, copy builds a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every scalar of newObject, then sets the two links, reusing cached
     * managed objects or recursing with the same update flag. Returns the new proxy, or the cached
     * one when newObject was already handled.
     */
    public static CommentRO copy(Realm realm, CommentROColumnInfo columnInfo, CommentRO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CommentRO) cachedRealmObject;
        }

        Table table = realm.X1(CommentRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.V1(columnInfo.parentUuidIndex, newObject.realmGet$parentUuid());
        builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.J1(columnInfo.readIndex, newObject.realmGet$read());
        builder.V1(columnInfo.commentIndex, newObject.realmGet$comment());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.W1();
        com_welrozo_data_realm_model_CommentRORealmProxy realmObjectCopy = createFromRow(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        ActivityLogRO activityLogROObj = newObject.realmGet$activityLogRO();
        // A null source link goes through the setter's null branch; a cached target is linked
        // directly, which is what ends cycles.
        if (activityLogROObj == null) {
            realmObjectCopy.realmSet$activityLogRO(null);
        } else {
            ActivityLogRO cacheactivityLogRO = (ActivityLogRO) cache.get(activityLogROObj);
            if (cacheactivityLogRO != null) {
                realmObjectCopy.realmSet$activityLogRO(cacheactivityLogRO);
            } else {
                realmObjectCopy.realmSet$activityLogRO(ActivityLogROProxy.copyOrUpdate(realm, (ActivityLogROProxy.ActivityLogROColumnInfo) realm.o0().g(ActivityLogRO.class), activityLogROObj, update, cache, flags));
            }
        }

        // Same three cases for the syncEventRO link.
        SyncEventRecord syncEventROObj = newObject.realmGet$syncEventRO();
        if (syncEventROObj == null) {
            realmObjectCopy.realmSet$syncEventRO(null);
        } else {
            SyncEventRecord cachesyncEventRO = (SyncEventRecord) cache.get(syncEventROObj);
            if (cachesyncEventRO != null) {
                realmObjectCopy.realmSet$syncEventRO(cachesyncEventRO);
            } else {
                realmObjectCopy.realmSet$syncEventRO(events_SyncEventRecordRealmProxy.copyOrUpdate(realm, (events_SyncEventRecordRealmProxy.SyncEventRecordColumnInfo) realm.o0().g(SyncEventRecord.class), syncEventROObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Overwrites the row behind realmObject with all of newObject's values, uuid included, and
     * returns realmObject itself. Every column, scalar and link, is added to one OsObjectBuilder,
     * whose X1 call comes last. Nested objects are always passed on with update true, whatever the
     * caller's flag.
     */
    static CommentRO update(Realm realm, CommentROColumnInfo columnInfo, CommentRO realmObject, CommentRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(CommentRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.V1(columnInfo.parentUuidIndex, newObject.realmGet$parentUuid());
        builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.J1(columnInfo.readIndex, newObject.realmGet$read());
        builder.V1(columnInfo.commentIndex, newObject.realmGet$comment());

        ActivityLogRO activityLogROObj = newObject.realmGet$activityLogRO();
        if (activityLogROObj == null) {
            // A null source link goes to S1; a present one goes to T1 with the cached or freshly
            // copied target.
            builder.S1(columnInfo.activityLogROIndex);
        } else {
            ActivityLogRO cacheactivityLogRO = (ActivityLogRO) cache.get(activityLogROObj);
            if (cacheactivityLogRO != null) {
                builder.T1(columnInfo.activityLogROIndex, cacheactivityLogRO);
            } else {
                builder.T1(columnInfo.activityLogROIndex, ActivityLogROProxy.copyOrUpdate(realm, (ActivityLogROProxy.ActivityLogROColumnInfo) realm.o0().g(ActivityLogRO.class), activityLogROObj, true, cache, flags));
            }
        }

        SyncEventRecord syncEventROObj = newObject.realmGet$syncEventRO();
        if (syncEventROObj == null) {
            builder.S1(columnInfo.syncEventROIndex);
        } else {
            SyncEventRecord cachesyncEventRO = (SyncEventRecord) cache.get(syncEventROObj);
            if (cachesyncEventRO != null) {
                builder.T1(columnInfo.syncEventROIndex, cachesyncEventRO);
            } else {
                builder.T1(columnInfo.syncEventROIndex, events_SyncEventRecordRealmProxy.copyOrUpdate(realm, (events_SyncEventRecordRealmProxy.SyncEventRecordColumnInfo) realm.o0().g(SyncEventRecord.class), syncEventROObj, true, cache, flags));
            }
        }

        builder.X1();

        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false. Links print only a class name or
     * null, for example CommentRO = proxy[{uuid:a1},{parentUuid:null},...,{syncEventRO:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CommentRO = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentUuid:");
        stringBuilder.append(realmGet$parentUuid() != null ? realmGet$parentUuid() : "null");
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
        stringBuilder.append("{read:");
        stringBuilder.append(realmGet$read() != null ? realmGet$read() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? realmGet$comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activityLogRO:");
        stringBuilder.append(realmGet$activityLogRO() != null ? "ActivityLogRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncEventRO:");
        stringBuilder.append(realmGet$syncEventRO() != null ? "SyncEventRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state that o() set up; null before o() has run.
     */
    @Override
    public ProxyState<?> g() {
        return proxyState;
    }

    /**
     * Built from the realm path, table name and object key, all three of which equals also
     * compares, so equal proxies share a hash. The key is folded to an int by xor of its halves:
     * 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when both are this exact class and share realm path, t1() value, version ID,
     * table name and object key. The same row seen at two different version IDs therefore compares
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_CommentRORealmProxy aCommentRO = (com_welrozo_data_realm_model_CommentRORealmProxy)o;

        BaseRealm otherRealm = aCommentRO.proxyState.f();
        BaseRealm realm = this.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe comparison: two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.t1() != otherRealm.t1()) return false;

        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aCommentRO.proxyState.g().getTable().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.g().getObjectKey() != aCommentRO.proxyState.g().getObjectKey()) return false;

        return true;
    }
}
