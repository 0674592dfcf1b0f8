/*
 * Maps the FarmInviteRO model onto a Realm table with four columns: the uuid key, a FarmRO link, a
 * nullable integer inviterUserId and a list of UserRO links. Managed instances read and write that
 * row through the realmGet$ and realmSet$ accessors, which locate columns through a
 * FarmInviteROColumnInfo resolved from the schema. Objects enter the Realm from JSON through
 * createOrUpdateUsingJsonObject, or from plain objects through copyOrUpdate. copyOrUpdate sends an
 * existing uuid row to updateFromSource and everything else to copyFromSource. Both share a cache
 * map so that each source object is copied once, and they hand linked FarmRO and UserRO objects to
 * those types' own proxies. Proxies are built while the object context from BaseRealm.o holds the
 * row and column info, and o() reads its state from that context.
 */
package io.realm;

import com.welrozo.data.realm.model.farm.FarmInviteRO;
import com.welrozo.data.realm.model.farm.FarmRO;
import com.welrozo.data.realm.model.user.UserRO;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FarmInviteRORealmProxy extends FarmInviteRO
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the four fields, so accessors can address row cells
     * without looking names up again.
     */
    static final class FarmInviteROColumnInfo extends ColumnInfo {
        long uuidIndex;
        long farmIndex;
        long inviterUserIdIndex;
        long farmUserDTOsIndex;

        /**
         * Registers each field under the same Java and table name, reading the column details from
         * the "FarmInviteRO" schema entry.
         */
        FarmInviteROColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FarmInviteRO");
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.farmIndex = addColumnDetails("farm", "farm", objectSchemaInfo);
            this.inviterUserIdIndex = addColumnDetails("inviterUserId", "inviterUserId", objectSchemaInfo);
            this.farmUserDTOsIndex = addColumnDetails("farmUserDTOs", "farmUserDTOs", objectSchemaInfo);
        }

        /**
         * Copies all four indexes from src to dst; both arguments are cast, so passing column info
         * of any other model type throws ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
            final FarmInviteROColumnInfo src = (FarmInviteROColumnInfo) rawSrcColumnInfo;
            final FarmInviteROColumnInfo dst = (FarmInviteROColumnInfo) rawDstColumnInfo;
            dst.uuidIndex = src.uuidIndex;
            dst.farmIndex = src.farmIndex;
            dst.inviterUserIdIndex = src.inviterUserIdIndex;
            dst.farmUserDTOsIndex = src.farmUserDTOsIndex;
        }
    }

    /**
     * Built once when the class loads, and returned unchanged by every getSchemaInfo call.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Stays null until o() fills it from the object context; o() returns early once it is set, so
     * a proxy keeps its first row binding.
     */
    private ProxyState<FarmInviteRO> proxyState;
    private FarmInviteROColumnInfo columnInfo;
    /**
     * Lazily created wrapper over the row's UserRO link list, reused by every later
     * realmGet$farmUserDTOs call on this proxy.
     */
    private RealmList<UserRO> farmUserDTOsRealmList;


    FarmInviteRORealmProxy() {
        proxyState.p();
    }

    /**
     * Declares the four fields in the same order the column info registers them: uuid as STRING,
     * farm as an OBJECT link to FarmRO, inviterUserId as INTEGER, and farmUserDTOs as a LIST of
     * UserRO.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FarmInviteRO", false, 4, 0);
        builder.b("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.a("", "farm", RealmFieldType.OBJECT, "FarmRO");
        builder.b("", "inviterUserId", RealmFieldType.INTEGER, false, false, false);
        builder.a("", "farmUserDTOs", RealmFieldType.LIST, "UserRO");

        return builder.d();
    }

    /**
     * Updates the Realm with the the given JSONObject and returns a managed instance of {@link FarmInviteRO}. If an
     * object with the same primary key value is already managed by the Realm this object will be
     * updated, assuming the given JSON is up to date.
     *
     * @param realm the Realm instance to create the managed instance in.
     * @param json the JSONObject the data should be read from.
     * @param update if set to {@code true} the existing object will be updated with the data from {@code json}. Otherwise a new
     * object will be created.
     */
    public static FarmInviteRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {

        // Collects link fields present in the JSON, so they are filled only after the object
        // exists rather than when the object is created.
        final List<String> excludeFields = new ArrayList<String>(2);
        FarmInviteRORealmProxy cachedRealmObject = null;
        // When updating, look for an existing row by uuid: a JSON null uuid goes through table.i
        // and a string uuid through table.j. -1 means no match.
        if (update) {
            final Table table = realm.X1(FarmInviteRO.class);
            long pkColumnIndex = ((FarmInviteROColumnInfo) realm.o0().g(FarmInviteRO.class)).uuidIndex;
            long rowIndex = -1L;
            if (json.isNull("uuid")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("uuid"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                // The context is reset in finally, so a failure while building the proxy does not
                // leave this row in the shared object context.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(FarmInviteRO.class), false, Collections.<String> emptyList());
                    cachedRealmObject = new FarmInviteRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }

        // Reached when update is false or no row matched. Example: {"uuid":"a1","inviterUserId":7}
        // with update true and no "a1" row gives an empty exclude list, a new object keyed "a1",
        // and inviterUserId then set to 7.
        if (cachedRealmObject == null) {
            if (json.has("farm")) {
                excludeFields.add("farm");
            }
            if (json.has("farmUserDTOs")) {
                excludeFields.add("farmUserDTOs");
            }
            // A JSON object with no "uuid" key can never be created, even though a JSON null uuid
            // is accepted.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    cachedRealmObject = (FarmInviteRORealmProxy) realm.M1(FarmInviteRO.class, null, true, excludeFields);
                } else {
                    cachedRealmObject = (FarmInviteRORealmProxy) realm.M1(FarmInviteRO.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }

        // uuid is not written here because it was fixed when the row was created or matched. Only
        // keys present in the JSON are touched, so absent fields keep their stored values.
        if (json.has("farm")) {
            if (json.isNull("farm")) {
                cachedRealmObject.realmSet$farm(null);
            } else {
                FarmRO farmObj = com_welrozo_data_realm_model_farm_FarmRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("farm"), update);
                cachedRealmObject.realmSet$farm(farmObj);
            }
        }
        if (json.has("inviterUserId")) {
            if (json.isNull("inviterUserId")) {
                cachedRealmObject.realmSet$inviterUserId(null);
            } else {
                cachedRealmObject.realmSet$inviterUserId((int) json.getInt("inviterUserId"));
            }
        }
        // A non-null array replaces the whole list: it is cleared, then each element is created or
        // updated recursively with the same update flag and appended in array order.
        if (json.has("farmUserDTOs")) {
            if (json.isNull("farmUserDTOs")) {
                cachedRealmObject.realmSet$farmUserDTOs(null);
            } else {
                cachedRealmObject.realmGet$farmUserDTOs().clear();
                JSONArray array = json.getJSONArray("farmUserDTOs");
                for (int i = 0; i < array.length(); i++) {
                    UserRO item = com_welrozo_data_realm_model_user_UserRORealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    cachedRealmObject.realmGet$farmUserDTOs().add(item);
                }
            }
        }
        return cachedRealmObject;
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Fills the object context with this row and the realm's FarmInviteRO column info, then builds
     * the proxy; o() reads its state from that same context, which is reset before returning.
     */
    @SuppressWarnings("cast")
    static FarmInviteRORealmProxy createFromRow(BaseRealm realm, Row row) {
      BaseRealm.RealmObjectContext context = BaseRealm.o.get();
      context.g(realm, row, realm.o0().g(FarmInviteRO.class), false, Collections.<String>emptyList());
      FarmInviteRORealmProxy obj = new FarmInviteRORealmProxy();
      context.a();
      return obj;
   }

    /**
     * Rewrites every column of an existing managed row from source, including links. Nested FarmRO
     * and UserRO objects always go through copyOrUpdate with update true, whatever the caller
     * asked for.
     */
    static FarmInviteRO updateFromSource(Realm realm, FarmInviteROColumnInfo columnInfo, FarmInviteRO realmObject, FarmInviteRO source, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(FarmInviteRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.uuidIndex, source.realmGet$uuid());

        FarmRO farmObj = source.realmGet$farm();
        // A null farm on the source clears the link column through builder.S1, rather than leaving
        // the old link in place.
        if (farmObj == null) {
            builder.S1(columnInfo.farmIndex);
        } else {
            FarmRO cachefarm = (FarmRO) cache.get(farmObj);
            if (cachefarm != null) {
                builder.T1(columnInfo.farmIndex, cachefarm);
            } else {
                builder.T1(columnInfo.farmIndex, com_welrozo_data_realm_model_farm_FarmRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_farm_FarmRORealmProxy.FarmROColumnInfo) realm.o0().g(FarmRO.class), farmObj, true, cache, flags));
            }
        }
        builder.O1(columnInfo.inviterUserIdIndex, source.realmGet$inviterUserId());

        // Each list item is taken from the cache when it was already copied in this call,
        // otherwise copied or updated into the Realm, keeping source order.
        RealmList<UserRO> farmUserDTOsList = source.realmGet$farmUserDTOs();
        if (farmUserDTOsList != null) {
            RealmList<UserRO> farmUserDTOsManagedCopy = new RealmList<UserRO>();
            for (int i = 0; i < farmUserDTOsList.size(); i++) {
                UserRO farmUserDTOsItem = farmUserDTOsList.get(i);
                UserRO cacheitem = (UserRO) cache.get(farmUserDTOsItem);
                if (cacheitem != null) {
                    farmUserDTOsManagedCopy.add(cacheitem);
                } else {
                    farmUserDTOsManagedCopy.add(com_welrozo_data_realm_model_user_UserRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_user_UserRORealmProxy.UserROColumnInfo) realm.o0().g(UserRO.class), farmUserDTOsItem, true, cache, flags));
                }
            }
            builder.U1(columnInfo.farmUserDTOsIndex, farmUserDTOsManagedCopy);
        } else {
            // A null source list is written as an empty list, so the stored links are emptied.
            builder.U1(columnInfo.farmUserDTOsIndex, new RealmList<UserRO>());
        }

        // All columns are given to the builder before X1 runs on it. The proxy passed in is
        // returned rather than a new one, so it stays bound to the same row.
        builder.X1();

        return realmObject;
    }

    /**
     * Creates a new row from an object that is not yet in this Realm. Scalars go in first, and the
     * links are resolved after the new proxy is cached.
     */
    @SuppressWarnings("cast")
    public static FarmInviteRO copyFromSource(Realm realm, FarmInviteROColumnInfo columnInfo, FarmInviteRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already copied during this call returns its earlier copy, so shared references
        // map to one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FarmInviteRO) cachedRealmObject;
        }

        Table table = realm.X1(FarmInviteRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.O1(columnInfo.inviterUserIdIndex, newObject.realmGet$inviterUserId());

        FarmInviteRORealmProxy realmObject = createFromRow(realm, builder.W1());
        // Caching before the links are resolved lets a FarmRO or UserRO that refers back to this
        // invite find this copy instead of recursing again.
        cache.put(newObject, realmObject);

        FarmRO farmObj = newObject.realmGet$farm();
        if (farmObj == null) {
            realmObject.realmSet$farm(null);
        } else {
            FarmRO cachefarm = (FarmRO) cache.get(farmObj);
            if (cachefarm != null) {
                realmObject.realmSet$farm(cachefarm);
            } else {
                realmObject.realmSet$farm(com_welrozo_data_realm_model_farm_FarmRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_farm_FarmRORealmProxy.FarmROColumnInfo) realm.o0().g(FarmRO.class), farmObj, update, cache, flags));
            }
        }

        RealmList<UserRO> farmUserDTOsList = newObject.realmGet$farmUserDTOs();
        if (farmUserDTOsList != null) {
            // The new row's list is cleared and refilled from the source. Nested items receive the
            // caller's update flag, unlike updateFromSource, which forces true.
            RealmList<UserRO> farmUserDTOsManagedCopy = realmObject.realmGet$farmUserDTOs();
            farmUserDTOsManagedCopy.clear();
            for (int i = 0; i < farmUserDTOsList.size(); i++) {
                UserRO farmUserDTOsItem = farmUserDTOsList.get(i);
                UserRO cacheitem = (UserRO) cache.get(farmUserDTOsItem);
                if (cacheitem != null) {
                    farmUserDTOsManagedCopy.add(cacheitem);
                } else {
                    farmUserDTOsManagedCopy.add(com_welrozo_data_realm_model_user_UserRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_user_UserRORealmProxy.UserROColumnInfo) realm.o0().g(UserRO.class), farmUserDTOsItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Entry point for storing a FarmInviteRO. Example: with update true and a row already keyed
     * "x", source uuid "x" goes to updateFromSource. With update false it always goes to
     * copyFromSource, even if "x" exists.
     */
    public static FarmInviteRO copyOrUpdate(Realm realm, FarmInviteROColumnInfo columnInfo, FarmInviteRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy from a realm whose b field differs is rejected; one with the same
        // path is already stored here and is returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            BaseRealm otherRealm = proxy.g().f();
            if (otherRealm != null) {
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FarmInviteRO) cachedRealmObject;
        }

        FarmInviteRORealmProxy realmObject = null;
        // canUpdate drops to false when no row has this uuid (a null uuid is looked up through
        // table.i), which turns the request into a copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(FarmInviteRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex = -1L;
            String value = object.realmGet$uuid();
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new FarmInviteRORealmProxy();
                    // The proxy for the matched row is cached before updateFromSource runs, so
                    // nested references back to this object resolve to it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? updateFromSource(realm, columnInfo, realmObject, object, cache, flags) :
            copyFromSource(realm, columnInfo, object, update, cache, flags);
    }

    public static FarmInviteROColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new FarmInviteROColumnInfo(osSchemaInfo);
    }

    /**
     * Two proxies are equal only when they share realm path, t1() result, version ID, table name
     * and object key; a proxy of another class is never equal.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FarmInviteRORealmProxy aFarmInviteRO = (FarmInviteRORealmProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aFarmInviteRO.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aFarmInviteRO.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getObjectKey() != aFarmInviteRO.proxyState.g().getObjectKey()) return false;

        return true;
    }

    @Override
    public ProxyState<?> g() {
        return proxyState;
    }

    /**
     * Uses path, table name and object key, all of which equal proxies share, so it agrees with
     * equals. The long key is folded into an int: key 5 contributes 5 ^ 0 = 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long objKey = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Binds this proxy to the realm, row and column info held in the object context from
     * BaseRealm.o. It does nothing when proxyState is already set.
     */
    @Override
    public void o() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        columnInfo = (FarmInviteROColumnInfo) objectContext.c();
        proxyState = new ProxyState<FarmInviteRO>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }
    /**
     * Reads the key straight from the row; proxyState.f().D() is called first on every getter.
     */
    @Override
    @SuppressWarnings("cast")
public String realmGet$uuid() {
    proxyState.f().D();
    return proxyState.g().getString(columnInfo.uuidIndex);
}

    /**
     * When proxyState.i() is false this always throws. When it is true the call is ignored, so the
     * key never changes through this setter.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (!proxyState.i()) {
            proxyState.f().D();
            // Primary key
            throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
        }
    }
    /**
     * Returns null for an empty link; otherwise it returns a FarmRO built from the linked row's
     * key through e0.
     */
    @Override
    public FarmRO realmGet$farm() {
    proxyState.f().D();
    if (proxyState.g().isNullLink(columnInfo.farmIndex)) {
        return null;
    }

    return proxyState.f().e0(FarmRO.class, proxyState.g().getLink(columnInfo.farmIndex), false, java.util.Collections.<String>emptyList());
}

    /**
     * Links this invite to a FarmRO, or clears the link on null. In the proxyState.i() branch, an
     * unmanaged value is first passed through realm.H1, and nothing happens when d() is false.
     */
    @Override
    public void realmSet$farm(FarmRO value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Skips the write when e() lists "farm", the same name createOrUpdateUsingJsonObject
            // puts in its exclude list before setting farm itself.
            if (proxyState.e().contains("farm")) {
                return;
            }

            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                Realm realm = (Realm) proxyState.f();

                if (!isManaged) {
                    value = realm.H1(value);
                }
            }

            Row row = proxyState.g();

            if (value == null) {
                row.nullifyLink(columnInfo.farmIndex);
            } else {
                proxyState.c(value);
                row.getTable().N(columnInfo.farmIndex, row.getObjectKey(), ((RealmObjectProxy) value).g().g().getObjectKey(), true);
            }
        } else {
            // Here value must already be a RealmObjectProxy; its row's object key is what gets
            // stored in the link column.
            proxyState.f().D();

            if (value == null) {
                proxyState.g().nullifyLink(columnInfo.farmIndex);
                return;
            }

            proxyState.c(value);
            proxyState.g().setLink(columnInfo.farmIndex, ((RealmObjectProxy) value).g().g().getObjectKey());
        }
    }
    /**
     * A stored long is narrowed to int, so only its low 32 bits survive: 2147483648 would read
     * back as -2147483648.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$inviterUserId() {
    proxyState.f().D();
    if (proxyState.g().isNull(columnInfo.inviterUserIdIndex)) {
        return null;
    }
    return (int) proxyState.g().getLong(columnInfo.inviterUserIdIndex);
}

    @Override
    public void realmSet$inviterUserId(Integer value) {
        // In the proxyState.i() branch the write goes through the table by object key, P for null
        // and O for a value; it is skipped when d() is false.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();

            if (value == null) {
                row.getTable().P(columnInfo.inviterUserIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.inviterUserIdIndex, row.getObjectKey(), (long) value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.inviterUserIdIndex);

                return;
            }
            proxyState.g().setLong(columnInfo.inviterUserIdIndex, (long) value);

        }
    }
    /**
     * The first call wraps the row's OsList; later calls return that same RealmList, so all
     * callers see one live list.
     */
    @Override
    public RealmList<UserRO> realmGet$farmUserDTOs() {
    proxyState.f().D();
    // use the cached value if available
    if (farmUserDTOsRealmList != null) {
        return farmUserDTOsRealmList;
    } else {
        OsList osList = proxyState.g().getModelList(columnInfo.farmUserDTOsIndex);
        farmUserDTOsRealmList = new RealmList<UserRO>(UserRO.class, osList, proxyState.f());
        return farmUserDTOsRealmList;
    }
}

    /**
     * Replaces the stored link list with value's elements in order. In the proxyState.i() branch,
     * when value.q() is false, a new list is built in which null or managed items are kept and the
     * rest are passed through realm.H1.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$farmUserDTOs(RealmList<UserRO> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("farmUserDTOs")) {
                return;
            }
            if (value != null && !value.q()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<UserRO> original = value;
                value = new RealmList<UserRO>();
                for (UserRO item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.H1(item));
                    }
                }
            }
        }

        // Both branches end up here; every element must be a RealmObjectProxy by this point, since
        // its object key is read through a cast.
        proxyState.f().D();
        OsList links = proxyState.g().getModelList(columnInfo.farmUserDTOsIndex);
        // Example: stored list of 3 and value of 3 gives three in-place S writes at indexes 0 to
        // 2; value of 2 clears the list and appends 2 keys.
        if (value != null && value.size() == links.V()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserRO linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.S(i, ((RealmObjectProxy) linkedObject).g().g().getObjectKey());
            }
        } else {
            links.H();
            // A null value leaves the stored list empty after the clear.
            if (value == null) {
                return;
            }
            // For unmanaged or different sized lists, we add the objects to the underlying OS list after it has been cleared.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserRO linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.k(((RealmObjectProxy) linkedObject).g().g().getObjectKey());
            }
        }
    }

    /**
     * Builds a one-line summary. An invalid object prints "Invalid object", e.g. "FarmInviteRO =
     * proxy[{uuid:a1},{farm:null},{inviterUserId:7},{farmUserDTOs:RealmList<UserRO>[0]}]".
     */
    @Override
    @SuppressWarnings("cast")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FarmInviteRO = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farm:");
        // The linked farm is shown only as its type name or "null", and the list only by its size,
        // so nested objects are not printed.
        stringBuilder.append(realmGet$farm() != null ? "FarmRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inviterUserId:");
        stringBuilder.append(realmGet$inviterUserId() != null ? realmGet$inviterUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmUserDTOs:");
        stringBuilder.append("RealmList<UserRO>[").append(realmGet$farmUserDTOs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
