/*
 * Backs the FarmRO model with one stored table row: createExpectedObjectSchemaInfo declares the 26
 * properties, FarmROColumnInfo turns them into column keys held in field a, and each getter and
 * setter reads or writes its column through the ProxyState in field b. Rows are made or refreshed
 * from JSON by createOrUpdateUsingJsonObject, or from another FarmRO by copyOrUpdate, which sends
 * the object to update() when the table yields a row for its uuid and to copy() otherwise. The
 * farmUsers list and the selectedFarmYear and plan links are filled by calling the UserRO, YearRO
 * and FarmPlanRO proxies, with one cache map passed down so an object met twice resolves to the
 * same managed copy. Each new proxy in this file is constructed between objectContext.g(...) and
 * objectContext.a(), and o() builds a and b from the context returned by BaseRealm.o.get().
 */
package io.realm;

import com.welrozo.data.realm.model.YearRO;
import com.welrozo.data.realm.model.farm.FarmPlanRO;
import com.welrozo.data.realm.model.farm.FarmRO;
import com.welrozo.data.realm.model.user.UserRO;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides every realmGet$ and realmSet$ accessor of FarmRO with a row access, and implements
 * RealmObjectProxy so the realm can reach the per-instance state through g() and o().
 */
public class com_welrozo_data_realm_model_farm_FarmRORealmProxy extends FarmRO
    implements io.realm.internal.RealmObjectProxy {

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo() hands out this same instance for every caller.
     */
    private static final OsObjectSchemaInfo d = createExpectedObjectSchemaInfo();

    /**
     * Column keys for every FarmRO property, taken from the object context in o(); every realmGet$
     * and realmSet$ method indexes the row with one of its fields, such as a.e for uuid.
     */
    private FarmROColumnInfo a;
    /**
     * Per-instance proxy state created in o() and returned by g(); accessors reach the realm
     * through b.f() and the row through b.g(), and equals() and hashCode() read the same two.
     */
    private ProxyState<FarmRO> b;
    /**
     * Wrapper for the farmUsers list, null until the first realmGet$farmUsers call, which wraps
     * the row's OsList for column a.u and keeps it here so later calls return the same RealmList
     * instance.
     */
    private RealmList<UserRO> c;

    com_welrozo_data_realm_model_farm_FarmRORealmProxy() {
        b.p();
    }

    /**
     * Builds the FarmRO schema in declaration order: the builder.b calls declare scalar columns
     * with a type and three flags, the builder.a calls declare links to another class by its name,
     * and builder.d() yields the OsObjectSchemaInfo that is stored once in d.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 26 here must match the number of properties declared below and the super(26) in FarmROColumnInfo.
        // Adding or removing a property means changing all three.
        final io.realm.internal.OsObjectSchemaInfo.Builder builder = new io.realm.internal.OsObjectSchemaInfo.Builder("", "FarmRO", false, 26, 0);
        // uuid is the only property flagged as primary key. createOrUpdateUsingJsonObject(), copyOrUpdate() and realmSet$uuid all rely on
        // it being the lookup key.
        builder.b("", "uuid", io.realm.RealmFieldType.STRING, true, false, false);
        builder.b("", "name", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("", "postCode", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("", "country", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("", "administrationAreaLevel1", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("", "administrationAreaLevel2", io.realm.RealmFieldType.STRING, false, false, false);
        // The stored name is spelled latitue; the same spelling is the JSON key in
        // createOrUpdateUsingJsonObject, the column name in FarmROColumnInfo and the label in
        // toString, so a rename has to change all four places together.
        builder.b("", "latitue", io.realm.RealmFieldType.DOUBLE, false, false, false);
        builder.b("", "longitude", io.realm.RealmFieldType.DOUBLE, false, false, false);
        builder.b("", "geoJson", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("", "totalNumberOfTiles", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.b("", "numberOfTilesDownloaded", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.b("", "areaGeoJson", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("", "featureLastSyncTime", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.b("", "relatedEntitiesLastSyncTime", io.realm.RealmFieldType.INTEGER, false, false, false);
        // downloadTiles and demo are the only properties flagged as required. createOrUpdateUsingJsonObject() rejects a JSON
        // null for exactly these two, and their getters return a primitive boolean.
        builder.b("", "downloadTiles", io.realm.RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "calriVikLastSyncTime", io.realm.RealmFieldType.INTEGER, false, false, false);
        // farmUsers is a LIST of UserRO, while selectedFarmYear and plan are single OBJECT links;
        // these three are the columns copy() leaves out of its builder and fills only after the
        // row exists, and the only names createOrUpdateUsingJsonObject can put in excludeFields.
        builder.a("", "farmUsers", io.realm.RealmFieldType.LIST, "UserRO");
        builder.b("", "enabledBriroLioId", io.realm.RealmFieldType.STRING, false, false, false);
        builder.a("", "selectedFarmYear", io.realm.RealmFieldType.OBJECT, "YearRO");
        builder.a("", "plan", io.realm.RealmFieldType.OBJECT, "FarmPlanRO");
        builder.b("", "paymentProvider", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("", "upgradeStatus", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("", "demo", io.realm.RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "demoExpiryDate", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.b("", "countryHasPesticideDB", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "blocked", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        return builder.d();
    }

    /**
     * Applies one JSON object to a FarmRO row and returns the proxy for it. With update true it
     * first tries the uuid lookup and reuses the row it finds; with no row, or with update false,
     * it creates a row keyed by the JSON's uuid. Only keys present in the JSON are written
     * afterwards, so on an existing row absent keys keep their stored values, and nested objects
     * go through the proxies of their own classes with the same update flag.
     */
    public static FarmRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects the names of the link fields the JSON supplies; room for three because
        // farmUsers, selectedFarmYear and plan are the only candidates.
        final List<String> excludeFields = new ArrayList<String>(3);
        FarmRO obj = null;
        if (update) {
            Table table = realm.X1(FarmRO.class);
            long pkColumnIndex = ((FarmROColumnInfo) realm.o0().g(FarmRO.class)).e;
            long rowIndex;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so JSON
            // without any uuid also takes the table.i branch; if that returns -1, the create path
            // below then throws because the key is absent.
            if (json.isNull("uuid")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("uuid"));
            }
            // -1 means no row: obj stays null and the creation branch below runs, so update true
            // does not fail merely because the farm is not stored yet.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    // The realm, the row from table.x and the FarmRO column info are handed to the
                    // context before the constructor runs, and the finally block calls
                    // objectContext.a() even when construction throws.
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(FarmRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_farm_FarmRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached on every create: update false, or a uuid that gave -1 above.
        if (obj == null) {
            if (json.has("farmUsers")) {
                excludeFields.add("farmUsers");
            }
            if (json.has("selectedFarmYear")) {
                excludeFields.add("selectedFarmYear");
            }
            if (json.has("plan")) {
                excludeFields.add("plan");
            }
            // A missing uuid key is rejected with IllegalArgumentException, while an explicit JSON
            // null is accepted and passed to realm.M1 as a null key; the collected link names go
            // along with it, and those links are then filled further down from the JSON.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (com_welrozo_data_realm_model_farm_FarmRORealmProxy) realm.M1(FarmRO.class, null, true, excludeFields);
                } else {
                    obj = (com_welrozo_data_realm_model_farm_FarmRORealmProxy) realm.M1(FarmRO.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        // Each scalar key from here on follows one pattern: a missing key leaves the field alone,
        // a JSON null writes null through the setter, and any other value is converted by the
        // matching JSONObject getter, which throws JSONException when it cannot convert. For
        // example {"uuid":"u1","name":null} applied to an existing row clears name and leaves
        // postCode and every other field as stored.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("postCode")) {
            if (json.isNull("postCode")) {
                obj.realmSet$postCode(null);
            } else {
                obj.realmSet$postCode((String) json.getString("postCode"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.realmSet$country(null);
            } else {
                obj.realmSet$country((String) json.getString("country"));
            }
        }
        if (json.has("administrationAreaLevel1")) {
            if (json.isNull("administrationAreaLevel1")) {
                obj.realmSet$administrationAreaLevel1(null);
            } else {
                obj.realmSet$administrationAreaLevel1((String) json.getString("administrationAreaLevel1"));
            }
        }
        if (json.has("administrationAreaLevel2")) {
            if (json.isNull("administrationAreaLevel2")) {
                obj.realmSet$administrationAreaLevel2(null);
            } else {
                obj.realmSet$administrationAreaLevel2((String) json.getString("administrationAreaLevel2"));
            }
        }
        // Read with getDouble, so a JSON integer such as 52 is stored as 52.0, and a numeric
        // string is parsed as well.
        if (json.has("latitue")) {
            if (json.isNull("latitue")) {
                obj.realmSet$latitue(null);
            } else {
                obj.realmSet$latitue((double) json.getDouble("latitue"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                obj.realmSet$longitude(null);
            } else {
                obj.realmSet$longitude((double) json.getDouble("longitude"));
            }
        }
        if (json.has("geoJson")) {
            if (json.isNull("geoJson")) {
                obj.realmSet$geoJson(null);
            } else {
                obj.realmSet$geoJson((String) json.getString("geoJson"));
            }
        }
        // getInt narrows the JSON value to int; a JSON value of 12.7 arrives as 12 because
        // org.json truncates a double with intValue().
        if (json.has("totalNumberOfTiles")) {
            if (json.isNull("totalNumberOfTiles")) {
                obj.realmSet$totalNumberOfTiles(null);
            } else {
                obj.realmSet$totalNumberOfTiles((int) json.getInt("totalNumberOfTiles"));
            }
        }
        if (json.has("numberOfTilesDownloaded")) {
            if (json.isNull("numberOfTilesDownloaded")) {
                obj.realmSet$numberOfTilesDownloaded(null);
            } else {
                obj.realmSet$numberOfTilesDownloaded((int) json.getInt("numberOfTilesDownloaded"));
            }
        }
        if (json.has("areaGeoJson")) {
            if (json.isNull("areaGeoJson")) {
                obj.realmSet$areaGeoJson(null);
            } else {
                obj.realmSet$areaGeoJson((String) json.getString("areaGeoJson"));
            }
        }
        // Sync times are read with getLong and stored in INTEGER columns, so a value written as
        // 1.5 in JSON arrives as 1; null clears the column.
        if (json.has("featureLastSyncTime")) {
            if (json.isNull("featureLastSyncTime")) {
                obj.realmSet$featureLastSyncTime(null);
            } else {
                obj.realmSet$featureLastSyncTime((long) json.getLong("featureLastSyncTime"));
            }
        }
        if (json.has("relatedEntitiesLastSyncTime")) {
            if (json.isNull("relatedEntitiesLastSyncTime")) {
                obj.realmSet$relatedEntitiesLastSyncTime(null);
            } else {
                obj.realmSet$relatedEntitiesLastSyncTime((long) json.getLong("relatedEntitiesLastSyncTime"));
            }
        }
        // When this throws, every field set above is already on obj, and the fields below are not
        // applied.
        if (json.has("downloadTiles")) {
            if (json.isNull("downloadTiles")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'downloadTiles' to null.");
            } else {
                obj.realmSet$downloadTiles((boolean) json.getBoolean("downloadTiles"));
            }
        }
        if (json.has("calriVikLastSyncTime")) {
            if (json.isNull("calriVikLastSyncTime")) {
                obj.realmSet$calriVikLastSyncTime(null);
            } else {
                obj.realmSet$calriVikLastSyncTime((long) json.getLong("calriVikLastSyncTime"));
            }
        }
        // A JSON null passes null to realmSet$farmUsers, whose null case calls osList.H() and adds
        // nothing. An array first clears the current list, then each element is created or updated
        // through the UserRO proxy with the same update flag and appended in array order, so an
        // array of two users replaces a stored list of five with those two.
        if (json.has("farmUsers")) {
            if (json.isNull("farmUsers")) {
                obj.realmSet$farmUsers(null);
            } else {
                obj.realmGet$farmUsers().clear();
                JSONArray array = json.getJSONArray("farmUsers");
                for (int i = 0; i < array.length(); i++) {
                    UserRO item = com_welrozo_data_realm_model_user_UserRORealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$farmUsers().add(item);
                }
            }
        }
        if (json.has("enabledBriroLioId")) {
            if (json.isNull("enabledBriroLioId")) {
                obj.realmSet$enabledBriroLioId(null);
            } else {
                obj.realmSet$enabledBriroLioId((String) json.getString("enabledBriroLioId"));
            }
        }
        // A JSON object for selectedFarmYear is created or updated through the YearRO proxy with
        // the same update flag before it is linked; null reaches the setter, whose null case calls
        // nullifyLink on column w.
        if (json.has("selectedFarmYear")) {
            if (json.isNull("selectedFarmYear")) {
                obj.realmSet$selectedFarmYear(null);
            } else {
                YearRO selectedFarmYearObj = com_welrozo_data_realm_model_YearRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("selectedFarmYear"), update);
                obj.realmSet$selectedFarmYear(selectedFarmYearObj);
            }
        }
        // Same handling as selectedFarmYear, with the FarmPlanRO proxy and column x.
        if (json.has("plan")) {
            if (json.isNull("plan")) {
                obj.realmSet$plan(null);
            } else {
                FarmPlanRO planObj = com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("plan"), update);
                obj.realmSet$plan(planObj);
            }
        }
        if (json.has("paymentProvider")) {
            if (json.isNull("paymentProvider")) {
                obj.realmSet$paymentProvider(null);
            } else {
                obj.realmSet$paymentProvider((String) json.getString("paymentProvider"));
            }
        }
        if (json.has("upgradeStatus")) {
            if (json.isNull("upgradeStatus")) {
                obj.realmSet$upgradeStatus(null);
            } else {
                obj.realmSet$upgradeStatus((String) json.getString("upgradeStatus"));
            }
        }
        // demo is the other required flag and follows the same null rule as downloadTiles.
        if (json.has("demo")) {
            if (json.isNull("demo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'demo' to null.");
            } else {
                obj.realmSet$demo((boolean) json.getBoolean("demo"));
            }
        }
        if (json.has("demoExpiryDate")) {
            if (json.isNull("demoExpiryDate")) {
                obj.realmSet$demoExpiryDate(null);
            } else {
                obj.realmSet$demoExpiryDate((long) json.getLong("demoExpiryDate"));
            }
        }
        // countryHasPesticideDB and blocked are nullable Booleans, so unlike demo and
        // downloadTiles they accept a JSON null.
        if (json.has("countryHasPesticideDB")) {
            if (json.isNull("countryHasPesticideDB")) {
                obj.realmSet$countryHasPesticideDB(null);
            } else {
                obj.realmSet$countryHasPesticideDB((boolean) json.getBoolean("countryHasPesticideDB"));
            }
        }
        if (json.has("blocked")) {
            if (json.isNull("blocked")) {
                obj.realmSet$blocked(null);
            } else {
                obj.realmSet$blocked((boolean) json.getBoolean("blocked"));
            }
        }
        // obj is non-null here: either the update branch wrapped an existing row or the create
        // branch made one, since a missing uuid throws first.
        return obj;
    }

    /**
     * Returns the shared schema built by createExpectedObjectSchemaInfo().
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return d;
    }

    @SuppressWarnings("cast")
    static com_welrozo_data_realm_model_farm_FarmRORealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(baseRealm,
                                    row,
                                    baseRealm.o0().g(FarmRO.class),
                                    false, Collections.<String>emptyList());
        com_welrozo_data_realm_model_farm_FarmRORealmProxy obj = new com_welrozo_data_realm_model_farm_FarmRORealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites every column of the row that realmObject already wraps with the values of source,
     * uuid, the farmUsers list and both links included, all gathered in one OsObjectBuilder and
     * finished with builder.X1(). It returns realmObject itself rather than a new proxy, so
     * callers get the same instance copyOrUpdate put in the cache.
     */
    static FarmRO update(Realm realm, FarmROColumnInfo columnInfo, FarmRO realmObject, FarmRO source, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(FarmRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.V1(columnInfo.e, source.realmGet$uuid());
        builder.V1(columnInfo.f, source.realmGet$name());
        builder.V1(columnInfo.g, source.realmGet$postCode());
        builder.V1(columnInfo.h, source.realmGet$country());
        builder.V1(columnInfo.i, source.realmGet$administrationAreaLevel1());
        builder.V1(columnInfo.j, source.realmGet$administrationAreaLevel2());
        // The nullable Double, Integer and Long getters of source are passed to the builder as
        // returned, nulls included, rather than turned into zero.
        builder.L1(columnInfo.k, source.realmGet$latitue());
        builder.L1(columnInfo.l, source.realmGet$longitude());
        builder.V1(columnInfo.m, source.realmGet$geoJson());
        builder.O1(columnInfo.n, source.realmGet$totalNumberOfTiles());
        builder.O1(columnInfo.o, source.realmGet$numberOfTilesDownloaded());
        builder.V1(columnInfo.p, source.realmGet$areaGeoJson());
        builder.P1(columnInfo.q, source.realmGet$featureLastSyncTime());
        builder.P1(columnInfo.r, source.realmGet$relatedEntitiesLastSyncTime());
        builder.J1(columnInfo.s, source.realmGet$downloadTiles());
        builder.P1(columnInfo.t, source.realmGet$calriVikLastSyncTime());

        // Add all List items
        RealmList<UserRO> farmUsersList = source.realmGet$farmUsers();
        // A null source list is not skipped: the builder receives an empty RealmList for column u
        // instead.
        if (farmUsersList != null) {
            RealmList<UserRO> farmUsersManagedCopy = new RealmList<UserRO>();
            for (int i = 0; i < farmUsersList.size(); i++) {
                UserRO farmUsersItem = farmUsersList.get(i);
                // The cache is keyed by source object; a hit means this user was already copied
                // earlier in the same call tree, for example when two entries of the list are the
                // same object, and the managed copy is reused instead of being copied again.
                UserRO cachefarmUsers = (UserRO) cache.get(farmUsersItem);
                if (cachefarmUsers != null) {
                    farmUsersManagedCopy.add(cachefarmUsers);
                } else {
                    farmUsersManagedCopy.add(com_welrozo_data_realm_model_user_UserRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_user_UserRORealmProxy.UserROColumnInfo) realm.o0().g(UserRO.class), farmUsersItem, true, cache, flags));
                }
            }
            builder.U1(columnInfo.u, farmUsersManagedCopy);
        } else {
            builder.U1(columnInfo.u, new RealmList<UserRO>());
        }
        builder.V1(columnInfo.v, source.realmGet$enabledBriroLioId());
        // Add object for: selectedFarmYear
        YearRO selectedFarmYearObj = source.realmGet$selectedFarmYear();
        // A null link is not skipped: builder.S1 receives column w, just as a null plan goes to S1
        // with column x below.
        if (selectedFarmYearObj == null) {
            builder.S1(columnInfo.w);
        } else {
            final YearRO cachefarmYear = (YearRO)cache.get(selectedFarmYearObj);
            if (cachefarmYear != null) {
                builder.T1(columnInfo.w, cachefarmYear);
            } else {
                YearRO yearToUpdate = selectedFarmYearObj;
                builder.T1(columnInfo.w, com_welrozo_data_realm_model_YearRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_YearRORealmProxy.YearROColumnInfo)realm.o0().g(YearRO.class), yearToUpdate, true, (Map) cache, flags));
            }
        }

        // Add object for: plan
        FarmPlanRO planObj = source.realmGet$plan();
        if (planObj == null) {
            builder.S1(columnInfo.x);
        } else {
            final FarmPlanRO cachefarmPlan = (FarmPlanRO)cache.get(planObj);
            if (cachefarmPlan != null) {
                builder.T1(columnInfo.x, cachefarmPlan);
            } else {
                FarmPlanRO farmPlanToUpdate = planObj;
                builder.T1(columnInfo.x, com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy.FarmPlanROColumnInfo)realm.o0().g(FarmPlanRO.class), farmPlanToUpdate, true, cache, flags));
            }
        }
        builder.V1(columnInfo.y, source.realmGet$paymentProvider());
        builder.V1(columnInfo.z, source.realmGet$upgradeStatus());
        builder.J1(columnInfo.A, source.realmGet$demo());
        builder.P1(columnInfo.B, source.realmGet$demoExpiryDate());
        builder.J1(columnInfo.C, source.realmGet$countryHasPesticideDB());
        builder.J1(columnInfo.D, source.realmGet$blocked());

        // Called only after every column, list and link has been added; realmObject is returned as
        // it was passed in.
        builder.X1();
        return realmObject;
    }

    /**
     * Inserts a new row for source and returns its proxy, or returns the proxy already cached for
     * source. Scalar columns go into the builder first, and the three link columns are set through
     * the new proxy after the row exists, with the caller's update flag passed to nested objects.
     */
    public static FarmRO copy(Realm realm, FarmROColumnInfo columnInfo, FarmRO source, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(source);
        if (cachedRealmObject != null) {
            return (FarmRO) cachedRealmObject;
        }

        Table table = realm.X1(FarmRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.V1(columnInfo.e, source.realmGet$uuid());
        builder.V1(columnInfo.f, source.realmGet$name());
        builder.V1(columnInfo.g, source.realmGet$postCode());
        builder.V1(columnInfo.h, source.realmGet$country());
        builder.V1(columnInfo.i, source.realmGet$administrationAreaLevel1());
        builder.V1(columnInfo.j, source.realmGet$administrationAreaLevel2());
        builder.L1(columnInfo.k, source.realmGet$latitue());
        builder.L1(columnInfo.l, source.realmGet$longitude());
        builder.V1(columnInfo.m, source.realmGet$geoJson());
        builder.O1(columnInfo.n, source.realmGet$totalNumberOfTiles());
        builder.O1(columnInfo.o, source.realmGet$numberOfTilesDownloaded());
        builder.V1(columnInfo.p, source.realmGet$areaGeoJson());
        builder.P1(columnInfo.q, source.realmGet$featureLastSyncTime());
        builder.P1(columnInfo.r, source.realmGet$relatedEntitiesLastSyncTime());
        builder.J1(columnInfo.s, source.realmGet$downloadTiles());
        builder.P1(columnInfo.t, source.realmGet$calriVikLastSyncTime());
        builder.V1(columnInfo.v, source.realmGet$enabledBriroLioId());
        builder.V1(columnInfo.y, source.realmGet$paymentProvider());
        builder.V1(columnInfo.z, source.realmGet$upgradeStatus());
        builder.J1(columnInfo.A, source.realmGet$demo());
        builder.P1(columnInfo.B, source.realmGet$demoExpiryDate());
        builder.J1(columnInfo.C, source.realmGet$countryHasPesticideDB());
        builder.J1(columnInfo.D, source.realmGet$blocked());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.W1();
        com_welrozo_data_realm_model_farm_FarmRORealmProxy rowObject = newProxyInstance(realm, row);
        cache.put(source, rowObject);
        RealmList<UserRO> farmUsersList = source.realmGet$farmUsers();
        // The new row's managed list is cleared before filling, so it holds exactly the source
        // items in source order; a null source list leaves it as the row was created.
        if (farmUsersList != null) {
            RealmList<UserRO> farmUsersManagedCopy = rowObject.realmGet$farmUsers();
            farmUsersManagedCopy.clear();
            for (int i = 0; i < farmUsersList.size(); i++) {
                UserRO farmUsersItem = farmUsersList.get(i);
                UserRO cachefarmUsers = (UserRO) cache.get(farmUsersItem);
                if (cachefarmUsers != null) {
                    farmUsersManagedCopy.add(cachefarmUsers);
                } else {
                    farmUsersManagedCopy.add(com_welrozo_data_realm_model_user_UserRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_user_UserRORealmProxy.UserROColumnInfo) realm.o0().g(UserRO.class), farmUsersItem, update, cache, flags));
                }
            }
        }

        YearRO selectedFarmYearObj = source.realmGet$selectedFarmYear();
        if (selectedFarmYearObj == null) {
            // A null source link is written explicitly through realmSet$selectedFarmYear, whose
            // null case calls nullifyLink on column w.
            rowObject.realmSet$selectedFarmYear(null);
        } else {
            final YearRO cacheselectedFarmYear = (YearRO)cache.get(selectedFarmYearObj);
            if (cacheselectedFarmYear != null) {
                rowObject.realmSet$selectedFarmYear(cacheselectedFarmYear);
            } else {
                rowObject.realmSet$selectedFarmYear(com_welrozo_data_realm_model_YearRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_YearRORealmProxy.YearROColumnInfo)realm.o0().g(YearRO.class), selectedFarmYearObj, update, (Map) cache, flags));
            }
        }

        FarmPlanRO planObj = source.realmGet$plan();
        if (planObj == null) {
            rowObject.realmSet$plan(null);
        } else {
            final FarmPlanRO cacheplan = (FarmPlanRO)cache.get(planObj);
            if (cacheplan != null) {
                rowObject.realmSet$plan(cacheplan);
            } else {
                rowObject.realmSet$plan(com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy.FarmPlanROColumnInfo)realm.o0().g(FarmPlanRO.class), planObj, update, cache, flags));
            }
        }
        return rowObject;
    }

    /**
     * Returns a managed FarmRO for object in this realm. A live proxy already held by a realm with
     * the same path is returned as it is; otherwise the cache is consulted, then with update true
     * the uuid lookup decides between update() on the found row and copy() of a new one, and with
     * update false copy() always runs.
     */
    public static FarmRO copyOrUpdate(Realm realm, FarmROColumnInfo columnInfo, FarmRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this whole block and go on like unmanaged objects to the cache check
        // and the copy logic.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> realmObjectContext = proxy.g();
            // When f() returns null there is no realm to compare, and the object continues like
            // any unmanaged FarmRO.
            if (realmObjectContext.f() != null) {
                BaseRealm otherRealm = realmObjectContext.f();
                // An object whose realm has a different b from this realm is rejected before any
                // row is read or written.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already belongs to this realm file, so nothing is
                // copied; the same b with a different path goes on to be copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // A cache hit returns the proxy made earlier in the same call tree, which also stops the
        // recursion when the same source object is reached again through links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FarmRO) cachedRealmObject;
        }

        com_welrozo_data_realm_model_farm_FarmRORealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(FarmRO.class);
            // Column e is the uuid column, the first key registered in FarmROColumnInfo.
            long pkColumnIndex = columnInfo.e;
            long rowIndex;
            String value = object.realmGet$uuid();
            // A null uuid goes through table.i instead of table.j, matching the null-key branch in
            // createOrUpdateUsingJsonObject.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            // For example update true with uuid u1 and a result of -1 sets canUpdate false, so
            // copy() inserts a new row and still hands update true to the nested UserRO, YearRO
            // and FarmPlanRO copies.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                 objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_farm_FarmRORealmProxy();
                    // Cached before update() copies the nested objects, so references back to this farm
                    // resolve to the existing row.
                    cache.put(object, realmObject);
                } finally {
                 objectContext.a();
                }
            }
        }

        // Both paths get the original update flag only for copy(). update() always updates its nested
        // objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds fresh column keys for FarmRO from the given schema; each call returns a new
     * FarmROColumnInfo.
     */
    public static FarmROColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new FarmROColumnInfo(osSchemaInfo);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FarmRO = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postCode:");
        stringBuilder.append(realmGet$postCode() != null ? realmGet$postCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{administrationAreaLevel1:");
        stringBuilder.append(realmGet$administrationAreaLevel1() != null ? realmGet$administrationAreaLevel1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{administrationAreaLevel2:");
        stringBuilder.append(realmGet$administrationAreaLevel2() != null ? realmGet$administrationAreaLevel2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitue:");
        stringBuilder.append(realmGet$latitue() != null ? realmGet$latitue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude() != null ? realmGet$longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geoJson:");
        stringBuilder.append(realmGet$geoJson() != null ? realmGet$geoJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalNumberOfTiles:");
        stringBuilder.append(realmGet$totalNumberOfTiles() != null ? realmGet$totalNumberOfTiles() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfTilesDownloaded:");
        stringBuilder.append(realmGet$numberOfTilesDownloaded() != null ? realmGet$numberOfTilesDownloaded() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaGeoJson:");
        stringBuilder.append(realmGet$areaGeoJson() != null ? realmGet$areaGeoJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featureLastSyncTime:");
        stringBuilder.append(realmGet$featureLastSyncTime() != null ? realmGet$featureLastSyncTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedEntitiesLastSyncTime:");
        stringBuilder.append(realmGet$relatedEntitiesLastSyncTime() != null ? realmGet$relatedEntitiesLastSyncTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloadTiles:");
        // downloadTiles and demo are primitive booleans, so they print as true or false with no
        // null check.
        stringBuilder.append(realmGet$downloadTiles());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calriVikLastSyncTime:");
        stringBuilder.append(realmGet$calriVikLastSyncTime() != null ? realmGet$calriVikLastSyncTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmUsers:");
        // Only the size is read, so a farm with three users prints RealmList<UserRO>[3]; the call
        // to realmGet$farmUsers also stores the list in c.
        stringBuilder.append("RealmList<UserRO>[").append(realmGet$farmUsers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabledBriroLioId:");
        stringBuilder.append(realmGet$enabledBriroLioId() != null ? realmGet$enabledBriroLioId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedFarmYear:");
        stringBuilder.append(realmGet$selectedFarmYear() != null ? "YearRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plan:");
        stringBuilder.append(realmGet$plan() != null ? "FarmPlanRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentProvider:");
        stringBuilder.append(realmGet$paymentProvider() != null ? realmGet$paymentProvider() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upgradeStatus:");
        stringBuilder.append(realmGet$upgradeStatus() != null ? realmGet$upgradeStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{demo:");
        stringBuilder.append(realmGet$demo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{demoExpiryDate:");
        stringBuilder.append(realmGet$demoExpiryDate() != null ? realmGet$demoExpiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryHasPesticideDB:");
        stringBuilder.append(realmGet$countryHasPesticideDB() != null ? realmGet$countryHasPesticideDB() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blocked:");
        stringBuilder.append(realmGet$blocked() != null ? realmGet$blocked() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> g() {
        return b;
    }

    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().getTable().u();
        long rowIndex = b.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_welrozo_data_realm_model_farm_FarmRORealmProxy aFarmRO = (com_welrozo_data_realm_model_farm_FarmRORealmProxy)o;

        // Despite the names, otherRealm holds this object's realm and thisRealm the argument's;
        // every comparison below is symmetric, so the swap changes no result.
        BaseRealm otherRealm = ((RealmObjectProxy)this).g().f();
        BaseRealm thisRealm = ((RealmObjectProxy)aFarmRO).g().f();
        String path1 = otherRealm.getPath();
        String path2 = thisRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (otherRealm.t1() != thisRealm.t1()) return false;
        if (!otherRealm.e.getVersionID().equals(thisRealm.e.getVersionID())) return false;

        String tableName = ((RealmObjectProxy)this).g().g().getTable().u();
        String otherTableName = ((RealmObjectProxy)aFarmRO).g().g().getTable().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (((RealmObjectProxy)this).g().g().getObjectKey() != ((RealmObjectProxy)aFarmRO).g().g().getObjectKey()) return false;

        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void o() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        this.a = (FarmROColumnInfo) objectContext.c();
        this.b = new ProxyState<FarmRO>(this);
        b.r(objectContext.e());
        b.s(objectContext.f());
        b.o(objectContext.b());
        b.q(objectContext.d());
    }

    @Override
    public String realmGet$administrationAreaLevel1() {
        // Like every getter here it calls b.f().D() before reading; String columns are nullable
        // and getString's result is returned without an isNull check, unlike the boxed numeric and
        // Boolean getters.
        b.f().D();
        return b.g().getString(a.i);
    }

    @Override
    public String realmGet$administrationAreaLevel2() {
        b.f().D();
        return b.g().getString(a.j);
    }

    @Override
    public String realmGet$areaGeoJson() {
        b.f().D();
        return b.g().getString(a.p);
    }

    @Override
    public Boolean realmGet$blocked() {
        b.f().D();
        // Nullable Boolean: the isNull check comes first, so an empty column returns null instead
        // of being read with getBoolean.
        if (b.g().isNull(a.D)) {
            return null;
        }
        return (boolean) b.g().getBoolean(a.D);
    }

    @Override
    public String realmGet$country() {
        b.f().D();
        return b.g().getString(a.h);
    }

    @Override
    public Boolean realmGet$countryHasPesticideDB() {
        b.f().D();
        if (b.g().isNull(a.C)) {
            return null;
        }
        return (boolean) b.g().getBoolean(a.C);
    }

    @Override
    public boolean realmGet$demo() {
        b.f().D();
        return (boolean) b.g().getBoolean(a.A);
    }

    @Override
    public Long realmGet$demoExpiryDate() {
        b.f().D();
        if (b.g().isNull(a.B)) {
            return null;
        }
        return (long) b.g().getLong(a.B);
    }

    @Override
    public boolean realmGet$downloadTiles() {
        b.f().D();
        return (boolean) b.g().getBoolean(a.s);
    }

    @Override
    public String realmGet$enabledBriroLioId() {
        b.f().D();
        return b.g().getString(a.v);
    }

    @Override
    public RealmList<UserRO> realmGet$farmUsers() {
        b.f().D();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            // First call only: wraps the row's OsList for column u in a RealmList bound to b.f()
            // and keeps it in c, so this proxy hands out that one RealmList from then on.
            OsList osList = b.g().getModelList(a.u);
            c = new RealmList<UserRO>(UserRO.class, osList, b.f());
            return c;
        }
    }

    @Override
    public Long realmGet$featureLastSyncTime() {
        b.f().D();
        if (b.g().isNull(a.q)) {
            return null;
        }
        return (long) b.g().getLong(a.q);
    }

    @Override
    public String realmGet$geoJson() {
        b.f().D();
        return b.g().getString(a.m);
    }

    @Override
    public Double realmGet$latitue() {
        b.f().D();
        if (b.g().isNull(a.k)) {
            return null;
        }
        return (double) b.g().getDouble(a.k);
    }

    @Override
    public Double realmGet$longitude() {
        b.f().D();
        if (b.g().isNull(a.l)) {
            return null;
        }
        return (double) b.g().getDouble(a.l);
    }

    @Override
    public String realmGet$name() {
        b.f().D();
        return b.g().getString(a.f);
    }

    @Override
    public Integer realmGet$numberOfTilesDownloaded() {
        b.f().D();
        if (b.g().isNull(a.o)) {
            return null;
        }
        // The INTEGER column is read as a long and narrowed by the int cast; a stored 4294967301
        // would come back as 5.
        return (int) b.g().getLong(a.o);
    }

    @Override
    public Long realmGet$calriVikLastSyncTime() {
        b.f().D();
        if (b.g().isNull(a.t)) {
            return null;
        }
        return (long) b.g().getLong(a.t);
    }

    @Override
    public String realmGet$paymentProvider() {
        b.f().D();
        return b.g().getString(a.y);
    }

    @Override
    public FarmPlanRO realmGet$plan() {
        b.f().D();
        // isNullLink is checked first; otherwise b.f().e0 is asked for a FarmPlanRO at the linked
        // object key on every call, with no field caching the result as c does for farmUsers.
        if (b.g().isNullLink(a.x)) {
            return null;
        }
        return b.f().e0(FarmPlanRO.class, b.g().getLink(a.x), false, Collections.<String>emptyList());
    }

    @Override
    public String realmGet$postCode() {
        b.f().D();
        return b.g().getString(a.g);
    }

    @Override
    public Long realmGet$relatedEntitiesLastSyncTime() {
        b.f().D();
        if (b.g().isNull(a.r)) {
            return null;
        }
        return (long) b.g().getLong(a.r);
    }

    @Override
    public YearRO realmGet$selectedFarmYear() {
        b.f().D();
        if (b.g().isNullLink(a.w)) {
            return null;
        }
        return b.f().e0(YearRO.class, b.g().getLink(a.w), false, Collections.<String>emptyList());
    }

    @Override
    public Integer realmGet$totalNumberOfTiles() {
        b.f().D();
        if (b.g().isNull(a.n)) {
            return null;
        }
        return (int) b.g().getLong(a.n);
    }

    @Override
    public String realmGet$upgradeStatus() {
        b.f().D();
        return b.g().getString(a.z);
    }

    @Override
    public String realmGet$uuid() {
        b.f().D();
        // Reads the primary key column e; realmSet$uuid never writes it, so the value set when the
        // row was created or by the builders stays.
        return b.g().getString(a.e);
    }

    @Override
    public void realmSet$administrationAreaLevel1(String value) {
        // Every setter has the same two branches. When b.i() is true it returns without writing
        // unless b.d() is also true, and then writes through the row's Table by object key with
        // true as the last argument; otherwise it calls b.f().D() and writes on the row itself. A
        // null value goes to P or setNull, a non-null one to the typed write.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.i, row.getObjectKey(), true);
            } else {
                row.getTable().Q(a.i, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.i);
                return;
            }
            b.g().setString(a.i, value);
        }
    }

    @Override
    public void realmSet$administrationAreaLevel2(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.j, row.getObjectKey(), true);
            } else {
                row.getTable().Q(a.j, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.j);
                return;
            }
            b.g().setString(a.j, value);
        }
    }

    @Override
    public void realmSet$areaGeoJson(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.p, row.getObjectKey(), true);
            } else {
                row.getTable().Q(a.p, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.p);
                return;
            }
            b.g().setString(a.p, value);
        }
    }

    @Override
    public void realmSet$blocked(Boolean value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.D, row.getObjectKey(), true);
            } else {
                row.getTable().K(a.D, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.D);
                return;
            }
            b.g().setBoolean(a.D, value);
        }
    }

    @Override
    public void realmSet$country(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.h, row.getObjectKey(), true);
            } else {
                row.getTable().Q(a.h, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.h);
                return;
            }
            b.g().setString(a.h, value);
        }
    }

    @Override
    public void realmSet$countryHasPesticideDB(Boolean value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.C, row.getObjectKey(), true);
            } else {
                row.getTable().K(a.C, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.C);
                return;
            }
            b.g().setBoolean(a.C, value);
        }
    }

    @Override
    public void realmSet$demo(boolean value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            // No null branch: demo is a primitive, matching its required column.
            row.getTable().K(a.A, row.getObjectKey(), value, true);
        } else {
            b.f().D();
            b.g().setBoolean(a.A, value);
        }
    }

    @Override
    public void realmSet$demoExpiryDate(Long value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.B, row.getObjectKey(), true);
            } else {
                row.getTable().O(a.B, row.getObjectKey(), (long)value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.B);
                return;
            }
            b.g().setLong(a.B, (long)value);
        }
    }

    @Override
    public void realmSet$downloadTiles(boolean value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            row.getTable().K(a.s, row.getObjectKey(), value, true);
        } else {
            b.f().D();
            b.g().setBoolean(a.s, value);
        }
    }

    @Override
    public void realmSet$enabledBriroLioId(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.v, row.getObjectKey(), true);
            } else {
                row.getTable().Q(a.v, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.v);
                return;
            }
            b.g().setString(a.v, value);
        }
    }

    @Override
    public void realmSet$farmUsers(RealmList<UserRO> value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            // Returns without touching the list when b.e() contains farmUsers, the same check the
            // link setters make for their own names.
            if (b.e().contains("farmUsers")) {
                return;
            }
            // When value.q() is false, each unmanaged item is replaced by realm.H1(item) in a new
            // list, so the RealmList passed in is not modified; null items and managed items are
            // carried over as they are.
            if (value != null && !value.q()) {
                Realm realm = (Realm) b.f();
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

        // Both branches meet here, and the stored OsList for column u is compared in length with
        // value.
        b.f().D();
        OsList osList = b.g().getModelList(a.u);
        // A stored list of 3 and a value of 3 overwrite each slot with osList.S(i, key), keeping
        // the length. A stored 3 and a value of 2 run osList.H() and then append both keys with
        // osList.k in order; a null value runs osList.H() and returns.
        if (value != null && value.size() == osList.V()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // b.c is called on each linked object before its object key is read through the
                // proxy cast.
                b.c(linkedObject);
                osList.S(i, ((RealmObjectProxy) linkedObject).g().g().getObjectKey());
            }
        } else {
            osList.H();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                b.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).g().g().getObjectKey());
            }
        }
    }

    @Override
    public void realmSet$featureLastSyncTime(Long value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.q, row.getObjectKey(), true);
            } else {
                row.getTable().O(a.q, row.getObjectKey(), (long)value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.q);
                return;
            }
            b.g().setLong(a.q, (long)value);
        }
    }

    @Override
    public void realmSet$geoJson(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.m, row.getObjectKey(), true);
            } else {
                row.getTable().Q(a.m, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.m);
                return;
            }
            b.g().setString(a.m, value);
        }
    }

    @Override
    public void realmSet$latitue(Double value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.k, row.getObjectKey(), true);
            } else {
                row.getTable().L(a.k, row.getObjectKey(), (double)value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.k);
                return;
            }
            b.g().setDouble(a.k, (double)value);
        }
    }

    @Override
    public void realmSet$longitude(Double value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.l, row.getObjectKey(), true);
            } else {
                row.getTable().L(a.l, row.getObjectKey(), (double)value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.l);
                return;
            }
            b.g().setDouble(a.l, (double)value);
        }
    }

    @Override
    public void realmSet$name(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.f, row.getObjectKey(), true);
            } else {
                row.getTable().Q(a.f, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.f);
                return;
            }
            b.g().setString(a.f, value);
        }
    }

    @Override
    public void realmSet$numberOfTilesDownloaded(Integer value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.o, row.getObjectKey(), true);
            } else {
                // The Integer is unboxed to int and given to the same O call the Long setters use;
                // the other branch widens it for setLong.
                row.getTable().O(a.o, row.getObjectKey(), (int) value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.o);
                return;
            }
            b.g().setLong(a.o, (long) value);
        }
    }

    @Override
    public void realmSet$calriVikLastSyncTime(Long value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.t, row.getObjectKey(), true);
            } else {
                row.getTable().O(a.t, row.getObjectKey(), (long)value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.t);
                return;
            }
            b.g().setLong(a.t, (long)value);
        }
    }

    @Override
    public void realmSet$paymentProvider(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.y, row.getObjectKey(), true);
            } else {
                row.getTable().Q(a.y, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.y);
                return;
            }
            b.g().setString(a.y, value);
        }
    }

    @Override
    public void realmSet$plan(com.welrozo.data.realm.model.farm.FarmPlanRO value) {
        // The cast to Realm happens before b.i() is checked, so it runs on both branches.
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            // A name listed by b.e() makes the setter return without writing the link.
            if (b.e().contains("plan")) {
                return;
            }
            // An unmanaged plan is first passed through realm.H1 and the object it returns is
            // linked instead; managed values are linked as given.
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.H1(value);
                }
            }

            Row row = b.g();
            if (value == null) {
                row.nullifyLink(a.x);
            } else {
                b.c(value);
                Table table = row.getTable();
                long columnIndex = a.x;
                long targetObjKey = ((RealmObjectProxy) value).g().g().getObjectKey();
                // The link is stored as the target's object key in column x of this row, written
                // through the Table like the scalar setters in this branch.
                table.N(columnIndex, row.getObjectKey(), targetObjKey, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().nullifyLink(a.x);
                return;
            }
            // Outside the b.i() branch value is not passed through realm.H1; it goes straight to
            // b.c, and its object key is read through the proxy cast.
            b.c(value);
            b.g().setLink(a.x, ((RealmObjectProxy) value).g().g().getObjectKey());
        }
    }

    @Override
    public void realmSet$postCode(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.g, row.getObjectKey(), true);
            } else {
                row.getTable().Q(a.g, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.g);
                return;
            }
            b.g().setString(a.g, value);
        }
    }

    @Override
    public void realmSet$relatedEntitiesLastSyncTime(Long value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.r, row.getObjectKey(), true);
            } else {
                row.getTable().O(a.r, row.getObjectKey(), (long)value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.r);
                return;
            }
            b.g().setLong(a.r, (long)value);
        }
    }

    @Override
    public void realmSet$selectedFarmYear(YearRO value) {
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            if (b.e().contains("selectedFarmYear")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.H1(value);
                }
            }

            Row row = b.g();
            if (value == null) {
                row.nullifyLink(a.w);
            } else {
                b.c(value);
                Table table = row.getTable();
                long columnIndex = a.w;
                long targetObjKey = ((RealmObjectProxy) value).g().g().getObjectKey();
                table.N(columnIndex, row.getObjectKey(), targetObjKey, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().nullifyLink(a.w);
                return;
            }
            b.c(value);
            b.g().setLink(a.w, ((RealmObjectProxy) value).g().g().getObjectKey());
        }
    }

    @Override
    public void realmSet$totalNumberOfTiles(Integer value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.n, row.getObjectKey(), true);
            } else {
                row.getTable().O(a.n, row.getObjectKey(), (int) value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.n);
                return;
            }
            b.g().setLong(a.n, (long) value);
        }
    }

    @Override
    public void realmSet$upgradeStatus(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.z, row.getObjectKey(), true);
            } else {
                row.getTable().Q(a.z, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.z);
                return;
            }
            b.g().setString(a.z, value);
        }
    }

    @Override
    public void realmSet$uuid(String value) {
        if (b.i()) {
            // Primary Key
            return;
        }
        b.f().D();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    /**
     * Holds the 26 column keys for FarmRO, one long per property, filled by the constructor from
     * the realm's schema and copied field by field by b(src, dst); the proxy keeps one instance in
     * a and reads every column through it.
     */
    static final class FarmROColumnInfo extends ColumnInfo {
        /**
         * Fields e to D follow schema order: e uuid, f name, g postCode, h country, i and j the
         * two administration levels, k latitue, l longitude, m geoJson, n and o the tile counts, p
         * areaGeoJson, q, r and t the sync times, s downloadTiles, u farmUsers, v
         * enabledBriroLioId, w selectedFarmYear, x plan, y paymentProvider, z upgradeStatus, A
         * demo, B demoExpiryDate, C countryHasPesticideDB, D blocked.
         */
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
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;
        long w;
        long x;
        long y;
        long z;
        long A;
        long B;
        long C;
        long D;

        FarmROColumnInfo(OsSchemaInfo schemaInfo) {
            // 26 is the number of columns added below, and it must match the count given in createExpectedObjectSchemaInfo().
            super(26);
            // Looks up the FarmRO object schema by class name; each addColumnDetails call below
            // passes the same property name twice.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FarmRO");
            this.e = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.f = addColumnDetails("name", "name", objectSchemaInfo);
            this.g = addColumnDetails("postCode", "postCode", objectSchemaInfo);
            this.h = addColumnDetails("country", "country", objectSchemaInfo);
            this.i = addColumnDetails("administrationAreaLevel1", "administrationAreaLevel1", objectSchemaInfo);
            this.j = addColumnDetails("administrationAreaLevel2", "administrationAreaLevel2", objectSchemaInfo);
            this.k = addColumnDetails("latitue", "latitue", objectSchemaInfo);
            this.l = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.m = addColumnDetails("geoJson", "geoJson", objectSchemaInfo);
            this.n = addColumnDetails("totalNumberOfTiles", "totalNumberOfTiles", objectSchemaInfo);
            this.o = addColumnDetails("numberOfTilesDownloaded", "numberOfTilesDownloaded", objectSchemaInfo);
            this.p = addColumnDetails("areaGeoJson", "areaGeoJson", objectSchemaInfo);
            this.q = addColumnDetails("featureLastSyncTime", "featureLastSyncTime", objectSchemaInfo);
            this.r = addColumnDetails("relatedEntitiesLastSyncTime", "relatedEntitiesLastSyncTime", objectSchemaInfo);
            this.s = addColumnDetails("downloadTiles", "downloadTiles", objectSchemaInfo);
            this.t = addColumnDetails("calriVikLastSyncTime", "calriVikLastSyncTime", objectSchemaInfo);
            this.u = addColumnDetails("farmUsers", "farmUsers", objectSchemaInfo);
            this.v = addColumnDetails("enabledBriroLioId", "enabledBriroLioId", objectSchemaInfo);
            this.w = addColumnDetails("selectedFarmYear", "selectedFarmYear", objectSchemaInfo);
            this.x = addColumnDetails("plan", "plan", objectSchemaInfo);
            this.y = addColumnDetails("paymentProvider", "paymentProvider", objectSchemaInfo);
            this.z = addColumnDetails("upgradeStatus", "upgradeStatus", objectSchemaInfo);
            this.A = addColumnDetails("demo", "demo", objectSchemaInfo);
            this.B = addColumnDetails("demoExpiryDate", "demoExpiryDate", objectSchemaInfo);
            this.C = addColumnDetails("countryHasPesticideDB", "countryHasPesticideDB", objectSchemaInfo);
            this.D = addColumnDetails("blocked", "blocked", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final FarmROColumnInfo srcInfo = (FarmROColumnInfo) src;
            final FarmROColumnInfo dstInfo = (FarmROColumnInfo) dst;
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
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
            dstInfo.t = srcInfo.t;
            dstInfo.u = srcInfo.u;
            dstInfo.v = srcInfo.v;
            dstInfo.w = srcInfo.w;
            dstInfo.x = srcInfo.x;
            dstInfo.y = srcInfo.y;
            dstInfo.z = srcInfo.z;
            dstInfo.A = srcInfo.A;
            dstInfo.B = srcInfo.B;
            dstInfo.C = srcInfo.C;
            dstInfo.D = srcInfo.D;
        }
    }
}
