/*
 * Backs the IntegerRO model with a Realm row whose only column, farmUuid, is a string primary key
 * that may hold null. Proxies are bound to rows through the thread-local BaseRealm.objectContext:
 * each factory path sets that context, constructs a proxy and clears it, and
 * realm$injectObjectContext copies realm, row and column info from it into a ProxyState. Accessors
 * read the row through the cached column index, and the setter refuses changes once the object
 * exists. Static helpers describe the expected schema, create or find objects from JSON, and copy
 * or update unmanaged objects into a Realm, using an identity cache so each source object maps to
 * one managed proxy.
 */
package io.realm;

import com.welrozo.data.realm.model.IntegerRO;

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

public class IntegerROProxy extends IntegerRO
    implements RealmObjectProxy {

    /**
     * Caches the farmUuid column index resolved against the live schema; super(1) sizes it for the
     * one column it registers.
     */
    static final class IntegerROColumnInfo extends ColumnInfo {
        long farmUuidColumnIndex;

        IntegerROColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IntegerRO");
            // Looks farmUuid up in the "IntegerRO" object schema and keeps its index, so each row
            // access is by index rather than by name.
            this.farmUuidColumnIndex = addColumnDetails("farmUuid", "farmUuid", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if any other ColumnInfo subtype is passed.
            final IntegerROColumnInfo src = (IntegerROColumnInfo) rawSrc;
            final IntegerROColumnInfo dst = (IntegerROColumnInfo) rawDst;
            dst.farmUuidColumnIndex = src.farmUuidColumnIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private IntegerROColumnInfo columnInfo;
    private ProxyState<IntegerRO> proxyState;

    IntegerROProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IntegerROColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IntegerRO>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$farmUuid() {
        proxyState.getRealm$realm().D();
        // Depends on columnInfo having been injected; the index is used directly against the bound
        // row.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.farmUuidColumnIndex);
    }

    @Override
    public void realmSet$farmUuid(String value) {
        if (proxyState.i()) {
            // Ignored while the object is under construction
            return;
        } else {
            // Outside construction the key is fixed: any assignment ends in RealmException.
            proxyState.getRealm$realm().D();
            throw new RealmException("Primary key field 'farmUuid' cannot be changed after object was created.");
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 1 matches the single persisted property added on the next line.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "IntegerRO", false, 1, 0);
        builder.addPersistedProperty("", "farmUuid", RealmFieldType.STRING, true, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("cast")
    public static IntegerRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        IntegerROProxy obj = null;
        // With update set, an existing row is looked up by key; a JSON null (or an absent key,
        // which org.json's isNull also reports as null) matches the first row whose key is null,
        // and -1 means no match.
        if (update) {
            final Table table = realm.getTable(IntegerRO.class);
            final long pkColumnIndex = ((IntegerROColumnInfo) realm.getSchema().getColumnInfo(IntegerRO.class)).farmUuidColumnIndex;
            long rowIndex;
            if (json.isNull("farmUuid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("farmUuid"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row with acceptDefaultValue false and no excluded fields;
                    // the finally block clears the context even if construction throws, so no
                    // stale row stays on the thread.
                    objectContext.set(realm, table.x(rowIndex), realm.getSchema().getColumnInfo(IntegerRO.class), false, Collections.<String> emptyList());
                    obj = new IntegerROProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched; for example {"farmUuid":"a1"} with
        // update=false creates a new object keyed "a1", while update=true with an existing "a1"
        // row returns a proxy on that row and creates nothing.
        if (obj == null) {
            // Only this path requires the key to be present; in update mode a missing key was
            // already treated as a null-key lookup above.
            if (!json.has("farmUuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'farmUuid'.");
            }
            if (json.isNull("farmUuid")) {
                obj = (io.realm.IntegerROProxy) realm.createObjectInternal(IntegerRO.class, null, true, excludeFields);
            } else {
                obj = (io.realm.IntegerROProxy) realm.createObjectInternal(IntegerRO.class, (String) json.getString("farmUuid"), true, excludeFields);
            }
        }

        return obj;
    }

    static IntegerROProxy createProxyFromRow(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Same set, construct, clear order as the other paths: the constructor's injection reads
        // realm, row and column info from this context.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(IntegerRO.class), false, Collections.<String> emptyList());
        IntegerROProxy proxy = new IntegerROProxy();
        objectContext.clear();
        return proxy;
    }

    public static IntegerRO copy(Realm realm, IntegerROColumnInfo columnInfo,
            IntegerRO realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // A hit returns the proxy already made for this source object, so an object reached twice
        // during one copy yields a single managed row.
        RealmObjectProxy cachedProxy = cache.get(realmObject);
        if (cachedProxy != null) {
            return (IntegerRO) cachedProxy;
        }

        Table table = realm.getTable(IntegerRO.class);
        // Collects the values for the new row; the import flags are passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        
        // Add all non-"object reference" fields
        builder.addString(columnInfo.farmUuidColumnIndex, realmObject.realmGet$farmUuid());
        
        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Cached before returning so later references to the same source object reuse this copy.
        IntegerROProxy managedCopy = IntegerROProxy.createProxyFromRow(realm, row);
        cache.put(realmObject, managedCopy);

        return managedCopy;
    }

    static IntegerRO updateRealmObject(Realm realm, IntegerROColumnInfo columnInfo,
            IntegerRO realmObject, IntegerRO newObject, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        Table table = realm.getTable(IntegerRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Writes the source's key into a builder on the table; the existing proxy passed in, not
        // newObject, is returned.
        builder.addString(columnInfo.farmUuidColumnIndex, newObject.realmGet$farmUuid());

        builder.X1();
        return realmObject;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().u();
        long objIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination of realm path, table name and object key; the long key is
        // folded by XOR of its high and low halves, so key 5 contributes 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objIndex ^ (objIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only for the same class, realm path, t1() value, shared-realm version ID, table
        // name and object key; two proxies on the same row seen at different versions compare
        // unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntegerROProxy aIntegerRO = (IntegerROProxy)o;

        final BaseRealm otherRealm = aIntegerRO.proxyState.getRealm$realm();
        final BaseRealm realm = this.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().u();
        String otherTableName = aIntegerRO.proxyState.getRow$realm().getTable().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aIntegerRO.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public String toString() {
        // Otherwise prints, for example, IntegerRO = proxy[{farmUuid:a1}], with a null key shown
        // as "null".
        if (!RealmObject.isValid(this)) {
          return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IntegerRO = proxy[");
        stringBuilder.append("{farmUuid:");
        stringBuilder.append(realmGet$farmUuid() != null ? realmGet$farmUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static IntegerROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IntegerROColumnInfo(schemaInfo);
    }

    public static IntegerRO copyOrUpdateRealmObject(Realm realm, IntegerROColumnInfo columnInfo,
            IntegerRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // A managed, non-frozen proxy from another thread's realm is rejected, and one from a
        // realm with the same path is returned as is; frozen objects and those from other paths
        // fall through and are copied.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is checked only after the managed-object shortcut above.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IntegerRO) cachedRealmObject;
        }

        IntegerRO realmObject = null;
        // An existing row with the same key (or the first null-key row when the key is null) is
        // wrapped and cached; no match turns update off so the object is copied as a new row
        // instead.
        if (update) {
            Table table = realm.getTable(IntegerRO.class);
            long pkColumnIndex = columnInfo.farmUuidColumnIndex;
            String value = newObject.realmGet$farmUuid();
            long objKey;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnIndex);
            } else {
                objKey = table.findFirstString(pkColumnIndex, value);
            }
            if (objKey == -1L) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.x(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new IntegerROProxy();
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }

        }

        // Update writes onto the proxy found above; otherwise a new row is built from newObject.
        if (update) {
            return updateRealmObject(realm, columnInfo, realmObject, newObject, cache, flags);
        } else {
            return copy(realm, columnInfo, newObject, update, cache, flags);
        }
    }
}
