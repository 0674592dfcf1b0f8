/*
 * Persists SensorRO objects in a Realm table of thirteen columns: a string "id" used as the
 * primary key, a list of links to SensorReadingRO rows, and nullable integer, double, boolean and
 * string values. SensorRealmColumnInfo resolves each column's key from the schema once, and each
 * proxy instance reads and writes its row through those keys and its ProxyState. Static helpers
 * describe the expected schema, import a JSONObject, and copy an object into a Realm, either as a
 * new row or onto the row that has the same id. The copy paths share an identity cache, so a
 * SensorRO source already in it is returned rather than copied again, and readings found there are
 * reused.
 */
package io.realm;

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
 * Proxy subclass of SensorRO: an instance is bound to one row, and every realmGet$ and realmSet$
 * override below reads or writes that row through columnInfo rather than working on its own state.
 */
public class com_welrozo_data_realm_model_sensor_SensorRORealmProxy extends com.welrozo.data.realm.model.sensor.SensorRO
        implements RealmObjectProxy {

    /**
     * Holds the column key for each of the thirteen SensorRO properties; the 13 passed to super
     * matches the thirteen names looked up in the constructor.
     */
    static final class SensorRealmColumnInfo extends ColumnInfo {
        long idColIndex;
        long latestReadingsColIndex;
        long updatedAtColIndex;
        long latitudeColIndex;
        long longitudeColIndex;
        long nameColIndex;
        long manualColIndex;
        long farmUUIDColIndex;
        long activeColIndex;
        long farmIntegrationUUIDColIndex;
        long upstreamLatitudeColIndex;
        long upstreamLongitudeColIndex;
        long upstreamNameColIndex;

        /**
         * Looks up every property in the "SensorRO" object schema and keeps the result of each
         * a(...) call, which receives the same name twice. A property added to
         * createExpectedObjectSchemaInfo needs its own field, a lookup here, a line in b and a
         * higher count passed to super.
         */
        SensorRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SensorRO");
            this.idColIndex = this.a("id", "id", objectSchemaInfo);
            this.latestReadingsColIndex = this.a("latestReadings", "latestReadings", objectSchemaInfo);
            this.updatedAtColIndex = this.a("updatedAt", "updatedAt", objectSchemaInfo);
            this.latitudeColIndex = this.a("latitude", "latitude", objectSchemaInfo);
            this.longitudeColIndex = this.a("longitude", "longitude", objectSchemaInfo);
            this.nameColIndex = this.a("name", "name", objectSchemaInfo);
            this.manualColIndex = this.a("manual", "manual", objectSchemaInfo);
            this.farmUUIDColIndex = this.a("farmUUID", "farmUUID", objectSchemaInfo);
            this.activeColIndex = this.a("active", "active", objectSchemaInfo);
            this.farmIntegrationUUIDColIndex = this.a("farmIntegrationUUID", "farmIntegrationUUID", objectSchemaInfo);
            this.upstreamLatitudeColIndex = this.a("upstreamLatitude", "upstreamLatitude", objectSchemaInfo);
            this.upstreamLongitudeColIndex = this.a("upstreamLongitude", "upstreamLongitude", objectSchemaInfo);
            this.upstreamNameColIndex = this.a("upstreamName", "upstreamName", objectSchemaInfo);
        }

        /**
         * Copies all thirteen keys from src into dst field by field. Both arguments must be
         * SensorRealmColumnInfo, or the casts throw ClassCastException, and any key left out here
         * would keep its old value in dst.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final SensorRealmColumnInfo srcInfo = (SensorRealmColumnInfo) src;
            final SensorRealmColumnInfo dstInfo = (SensorRealmColumnInfo) dst;
            dstInfo.idColIndex = srcInfo.idColIndex;
            dstInfo.latestReadingsColIndex = srcInfo.latestReadingsColIndex;
            dstInfo.updatedAtColIndex = srcInfo.updatedAtColIndex;
            dstInfo.latitudeColIndex = srcInfo.latitudeColIndex;
            dstInfo.longitudeColIndex = srcInfo.longitudeColIndex;
            dstInfo.nameColIndex = srcInfo.nameColIndex;
            dstInfo.manualColIndex = srcInfo.manualColIndex;
            dstInfo.farmUUIDColIndex = srcInfo.farmUUIDColIndex;
            dstInfo.activeColIndex = srcInfo.activeColIndex;
            dstInfo.farmIntegrationUUIDColIndex = srcInfo.farmIntegrationUUIDColIndex;
            dstInfo.upstreamLatitudeColIndex = srcInfo.upstreamLatitudeColIndex;
            dstInfo.upstreamLongitudeColIndex = srcInfo.upstreamLongitudeColIndex;
            dstInfo.upstreamNameColIndex = srcInfo.upstreamNameColIndex;
        }
    }

    /**
     * Built once when the class initializes; getSchemaInfo hands back this same instance on every
     * call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in o() from the shared object context; every accessor indexes the row with these keys.
     */
    private SensorRealmColumnInfo columnInfo;
    /**
     * Also set in o() and null until then, which is the condition o() checks so that it runs only
     * once.
     */
    private ProxyState<com.welrozo.data.realm.model.sensor.SensorRO> proxyState;
    /**
     * Created lazily by realmGet$latestReadings and returned on every later call;
     * realmSet$latestReadings writes the underlying OsList and leaves this field as it is.
     */
    private RealmList<com.welrozo.data.realm.model.sensor.SensorReadingRO> latestReadingsList;

    com_welrozo_data_realm_model_sensor_SensorRORealmProxy() {
        this.proxyState.p();
    }

    /**
     * Declares the thirteen properties in the same order as the column info lookups; the 13 passed
     * to the builder equals the number of properties added before d() produces the result.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SensorRO", false, 13, 0);
        // Only id passes true in the first flag slot, and the JSON and copy paths look rows up by
        // this column as the key. Each scalar property passes false in the last slot, and those
        // paths handle a null id through table.i instead of table.j.
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        // A list property whose items link to rows of the "SensorReadingRO" class; it is added
        // through a() with the target class name instead of the flags the scalar properties pass.
        builder.a("", "latestReadings", RealmFieldType.LIST, "SensorReadingRO");
        builder.b("", "updatedAt", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "latitude", RealmFieldType.DOUBLE, false, false, false);
        builder.b("", "longitude", RealmFieldType.DOUBLE, false, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "manual", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "farmUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "active", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "farmIntegrationUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "upstreamLatitude", RealmFieldType.DOUBLE, false, false, false);
        builder.b("", "upstreamLongitude", RealmFieldType.DOUBLE, false, false, false);
        builder.b("", "upstreamName", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Imports one sensor from JSON. With update set, it first looks for the row whose id matches;
     * otherwise, or when none matches, it creates a row keyed by the JSON id. Each field then
     * follows three cases: an absent key leaves the stored value untouched, JSON null stores null,
     * and any other value is converted by the matching getter, which throws JSONException if it
     * cannot convert. For example, {"id":"s1","name":null} with update on an existing "s1" clears
     * the name and keeps every other column.
     */
    public static com.welrozo.data.realm.model.sensor.SensorRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Names the fields passed to realm.M1 when a row is created; it holds latestReadings only
        // when the JSON has that key, and the list is then written further down.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_welrozo_data_realm_model_sensor_SensorRORealmProxy obj = null;
        if (update) {
            Table table = realm.X1(com.welrozo.data.realm.model.sensor.SensorRO.class);
            // The key column comes from the column info that realm.o0().g returns for SensorRO,
            // cast to this class's own column info type.
            final long pkColumnIndex = ((SensorRealmColumnInfo) realm.o0().g(com.welrozo.data.realm.model.sensor.SensorRO.class)).idColIndex;
            long rowIndex;
            // json.isNull also returns true when the key is missing, so update with no "id" key
            // searches for the row with a null key; if such a row exists, the method continues and
            // never reaches the exception thrown below.
            if (!json.isNull("id")) {
                rowIndex = table.j(pkColumnIndex, json.getString("id"));
            } else {
                rowIndex = table.i(pkColumnIndex);
            }
            // -1 means no matching row. The proxy is built between objectContext.g and
            // objectContext.a, and the finally block runs objectContext.a even if construction
            // throws.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(com.welrozo.data.realm.model.sensor.SensorRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_sensor_SensorRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. A missing "id" key throws
        // IllegalArgumentException here, while an explicit null id creates the row with a null
        // key.
        if (obj == null) {
            if (json.has("latestReadings")) {
                excludeFields.add("latestReadings");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_welrozo_data_realm_model_sensor_SensorRORealmProxy) realm.M1(com.welrozo.data.realm.model.sensor.SensorRO.class, null, true, excludeFields);
                } else {
                    obj = (com_welrozo_data_realm_model_sensor_SensorRORealmProxy) realm.M1(com.welrozo.data.realm.model.sensor.SensorRO.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // An array replaces the whole list: it is cleared first, then each element is imported
        // recursively with the same update flag and appended in array order. An existing row with
        // three readings and an array of two therefore ends with exactly those two.
        if (json.has("latestReadings")) {
            if (json.isNull("latestReadings")) {
                obj.realmSet$latestReadings(null);
            } else {
                obj.realmGet$latestReadings().clear();
                JSONArray array = json.getJSONArray("latestReadings");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each array element must be a JSON object, since getJSONObject throws
                    // JSONException otherwise.
                    com.welrozo.data.realm.model.sensor.SensorReadingRO realmObject = com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$latestReadings().add(realmObject);
                }
            }
        }
        // Each scalar block below follows the same three cases; numeric and boolean JSON values
        // are boxed into the Long, Double and Boolean setters.
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                obj.realmSet$updatedAt(null);
            } else {
                obj.realmSet$updatedAt(json.getLong("updatedAt"));
            }
        }
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                obj.realmSet$latitude(null);
            } else {
                obj.realmSet$latitude(json.getDouble("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                obj.realmSet$longitude(null);
            } else {
                obj.realmSet$longitude(json.getDouble("longitude"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("manual")) {
            if (json.isNull("manual")) {
                obj.realmSet$manual(null);
            } else {
                obj.realmSet$manual(json.getBoolean("manual"));
            }
        }
        if (json.has("farmUUID")) {
            if (json.isNull("farmUUID")) {
                obj.realmSet$farmUUID(null);
            } else {
                obj.realmSet$farmUUID(json.getString("farmUUID"));
            }
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                obj.realmSet$active(null);
            } else {
                obj.realmSet$active(json.getBoolean("active"));
            }
        }
        if (json.has("farmIntegrationUUID")) {
            if (json.isNull("farmIntegrationUUID")) {
                obj.realmSet$farmIntegrationUUID(null);
            } else {
                obj.realmSet$farmIntegrationUUID(json.getString("farmIntegrationUUID"));
            }
        }
        if (json.has("upstreamLatitude")) {
            if (json.isNull("upstreamLatitude")) {
                obj.realmSet$upstreamLatitude(null);
            } else {
                obj.realmSet$upstreamLatitude(json.getDouble("upstreamLatitude"));
            }
        }
        if (json.has("upstreamLongitude")) {
            if (json.isNull("upstreamLongitude")) {
                obj.realmSet$upstreamLongitude(null);
            } else {
                obj.realmSet$upstreamLongitude(json.getDouble("upstreamLongitude"));
            }
        }
        if (json.has("upstreamName")) {
            if (json.isNull("upstreamName")) {
                obj.realmSet$upstreamName(null);
            } else {
                obj.realmSet$upstreamName(json.getString("upstreamName"));
            }
        }
        return obj;
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Wraps an existing row in a new proxy. objectContext.g receives the Realm, the row and the
     * SensorRO column info before construction, and o() reads its column info and state from this
     * same context object returned by BaseRealm.o.get().
     */
    static com_welrozo_data_realm_model_sensor_SensorRORealmProxy createProxyFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(com.welrozo.data.realm.model.sensor.SensorRO.class), false, Collections.<String>emptyList());
        com_welrozo_data_realm_model_sensor_SensorRORealmProxy obj = new com_welrozo_data_realm_model_sensor_SensorRORealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Builds a fresh SensorRealmColumnInfo resolved against the given schema, without caching it.
     */
    public static SensorRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SensorRealmColumnInfo(schemaInfo);
    }

    /**
     * Overwrites the matched row with every field of newObject in one OsObjectBuilder pass and
     * returns realmObject, the proxy the caller already cached for that row. id is written with
     * the value that was used to find the row. A null source list is written as an empty list, so
     * an update always replaces the stored readings: a source with no readings leaves the row with
     * none.
     */
    static com.welrozo.data.realm.model.sensor.SensorRO updateExistingObject(Realm realm, SensorRealmColumnInfo columnInfo, com.welrozo.data.realm.model.sensor.SensorRO realmObject, com.welrozo.data.realm.model.sensor.SensorRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(com.welrozo.data.realm.model.sensor.SensorRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.idColIndex, newObject.realmGet$id());
        RealmList<com.welrozo.data.realm.model.sensor.SensorReadingRO> latestReadingsList = newObject.realmGet$latestReadings();
        if (latestReadingsList != null) {
            RealmList<com.welrozo.data.realm.model.sensor.SensorReadingRO> latestReadingsManagedCopy = new RealmList<com.welrozo.data.realm.model.sensor.SensorReadingRO>();
            for (int i = 0; i < latestReadingsList.size(); i++) {
                com.welrozo.data.realm.model.sensor.SensorReadingRO latestReadingsItem = latestReadingsList.get(i);
                // Readings already copied in this operation are reused from the cache. The rest go
                // through SensorReadingRO's copyOrUpdate with update forced to true, whereas copy
                // passes on the caller's flag.
                com.welrozo.data.realm.model.sensor.SensorReadingRO cachelatestReadings = (com.welrozo.data.realm.model.sensor.SensorReadingRO) cache.get(latestReadingsItem);
                if (cachelatestReadings != null) {
                    latestReadingsManagedCopy.add(cachelatestReadings);
                } else {
                    latestReadingsManagedCopy.add(com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy.SensorReadingROColumnInfo) realm.o0().g(com.welrozo.data.realm.model.sensor.SensorReadingRO.class), latestReadingsItem, true, (Map) cache, flags));
                }
            }
            builder.U1(columnInfo.latestReadingsColIndex, latestReadingsManagedCopy);
        } else {
            builder.U1(columnInfo.latestReadingsColIndex, new RealmList<com.welrozo.data.realm.model.sensor.SensorReadingRO>());
        }
        builder.P1(columnInfo.updatedAtColIndex, newObject.realmGet$updatedAt());
        builder.L1(columnInfo.latitudeColIndex, newObject.realmGet$latitude());
        builder.L1(columnInfo.longitudeColIndex, newObject.realmGet$longitude());
        builder.V1(columnInfo.nameColIndex, newObject.realmGet$name());
        builder.J1(columnInfo.manualColIndex, newObject.realmGet$manual());
        builder.V1(columnInfo.farmUUIDColIndex, newObject.realmGet$farmUUID());
        builder.J1(columnInfo.activeColIndex, newObject.realmGet$active());
        builder.V1(columnInfo.farmIntegrationUUIDColIndex, newObject.realmGet$farmIntegrationUUID());
        builder.L1(columnInfo.upstreamLatitudeColIndex, newObject.realmGet$upstreamLatitude());
        builder.L1(columnInfo.upstreamLongitudeColIndex, newObject.realmGet$upstreamLongitude());
        builder.V1(columnInfo.upstreamNameColIndex, newObject.realmGet$upstreamName());
        builder.X1();
        return realmObject;
    }

    /**
     * Creates a new row for an object not yet in this Realm. The scalar columns go into the
     * builder, builder.W1() returns the new Row, and createProxyFromRow wraps it. Readings are
     * added only afterwards, through the managed list of the new proxy.
     */
    public static com.welrozo.data.realm.model.sensor.SensorRO copy(Realm realm, SensorRealmColumnInfo columnInfo, com.welrozo.data.realm.model.sensor.SensorRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object already copied during this operation returns its existing copy, so one
        // source never produces two rows here.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.welrozo.data.realm.model.sensor.SensorRO) cachedRealmObject;
        }
        Table table = realm.X1(com.welrozo.data.realm.model.sensor.SensorRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.idColIndex, newObject.realmGet$id());
        builder.P1(columnInfo.updatedAtColIndex, newObject.realmGet$updatedAt());
        builder.L1(columnInfo.latitudeColIndex, newObject.realmGet$latitude());
        builder.L1(columnInfo.longitudeColIndex, newObject.realmGet$longitude());
        builder.V1(columnInfo.nameColIndex, newObject.realmGet$name());
        builder.J1(columnInfo.manualColIndex, newObject.realmGet$manual());
        builder.V1(columnInfo.farmUUIDColIndex, newObject.realmGet$farmUUID());
        builder.J1(columnInfo.activeColIndex, newObject.realmGet$active());
        builder.V1(columnInfo.farmIntegrationUUIDColIndex, newObject.realmGet$farmIntegrationUUID());
        builder.L1(columnInfo.upstreamLatitudeColIndex, newObject.realmGet$upstreamLatitude());
        builder.L1(columnInfo.upstreamLongitudeColIndex, newObject.realmGet$upstreamLongitude());
        builder.V1(columnInfo.upstreamNameColIndex, newObject.realmGet$upstreamName());
        Row row = builder.W1();
        com_welrozo_data_realm_model_sensor_SensorRORealmProxy realmObjectCopy = com_welrozo_data_realm_model_sensor_SensorRORealmProxy.createProxyFromRow(realm, row);
        // The copy is cached before the readings are processed, so any nested copyOrUpdate or copy
        // that reaches this same source object finds the copy instead of creating another row.
        cache.put(newObject, realmObjectCopy);
        RealmList<com.welrozo.data.realm.model.sensor.SensorReadingRO> latestReadingsList = newObject.realmGet$latestReadings();
        // A null source list leaves the new row's list as created. Otherwise the list is cleared
        // and refilled in source order, reusing cached readings and passing the caller's update
        // flag to SensorReadingRO's copyOrUpdate.
        if (latestReadingsList != null) {
            RealmList<com.welrozo.data.realm.model.sensor.SensorReadingRO> latestReadingsRealmList = realmObjectCopy.realmGet$latestReadings();
            latestReadingsRealmList.clear();
            for (int i = 0; i < latestReadingsList.size(); i++) {
                com.welrozo.data.realm.model.sensor.SensorReadingRO latestReadingsItem = latestReadingsList.get(i);
                com.welrozo.data.realm.model.sensor.SensorReadingRO cachelatestReadings = (com.welrozo.data.realm.model.sensor.SensorReadingRO) cache.get(latestReadingsItem);
                if (cachelatestReadings != null) {
                    latestReadingsRealmList.add(cachelatestReadings);
                } else {
                    latestReadingsRealmList.add(com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_sensor_SensorReadingRORealmProxy.SensorReadingROColumnInfo) realm.o0().g(com.welrozo.data.realm.model.sensor.SensorReadingRO.class), latestReadingsItem, update, (Map) cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Entry point for putting a SensorRO into realm. A proxy that is not frozen and has a Realm is
     * checked first: a different value in its Realm's b field throws, and the same path returns
     * the object unchanged. Next the cache is consulted, and with update set the id picks between
     * updateExistingObject on the matching row and copy. For example, update=true with id "s1"
     * present updates that row, while an absent id "s2" falls back to copy, with update still true
     * for the readings.
     */
    public static com.welrozo.data.realm.model.sensor.SensorRO copyOrUpdate(Realm realm, SensorRealmColumnInfo columnInfo, com.welrozo.data.realm.model.sensor.SensorRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && proxy.g().f() != null) {
                BaseRealm otherRealm = proxy.g().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy from another path with the same b value is not returned here; it falls
                // through and is copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.welrozo.data.realm.model.sensor.SensorRO) cachedRealmObject;
        }
        com_welrozo_data_realm_model_sensor_SensorRORealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(com.welrozo.data.realm.model.sensor.SensorRO.class);
            long pkColumnIndex = columnInfo.idColIndex;
            long rowIndex;
            // A null id searches with table.i and a non-null one with table.j, the same split as
            // in the JSON path.
            String value = object.realmGet$id();
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            // No row has this key, so canUpdate drops to false and the final choice goes to copy,
            // which still receives the original update value.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_welrozo_data_realm_model_sensor_SensorRORealmProxy();
                    // Cached before updateExistingObject runs, so readings that lead back to this
                    // source object receive this proxy rather than another copy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? updateExistingObject(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * No branch writes the column. When proxyState.i() is false the call throws RealmException
     * after proxyState.f().D(); when it is true the value is ignored. The key is set only when the
     * row is created, through realm.M1 or the builders in copy and updateExistingObject.
     */
    @Override
    public void realmSet$id(String value) {
        if (!proxyState.i()) {
            proxyState.f().D();
            // Primary Key
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Like every accessor here, calls proxyState.f().D() before touching the row; the string comes
     * straight from the id column with no separate null check.
     */
    @Override
    public String realmGet$id() {
        this.proxyState.f().D();
        return this.proxyState.g().getString(columnInfo.idColIndex);
    }

    /**
     * Replaces the stored readings. While proxyState.i() is true, the call does nothing unless
     * proxyState.d() is true and proxyState.e() lacks "latestReadings"; in that case a list for
     * which value.q() is false is rebuilt, keeping null and managed items and passing the rest
     * through realm.H1. Each element must then be a RealmObjectProxy, because its row key is read
     * through that cast after proxyState.c(linkedObject) is called.
     */
    @Override
    public void realmSet$latestReadings(RealmList<com.welrozo.data.realm.model.sensor.SensorReadingRO> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("latestReadings")) {
                return;
            }
            if (value != null && !value.q()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<com.welrozo.data.realm.model.sensor.SensorReadingRO> original = value;
                value = new RealmList<com.welrozo.data.realm.model.sensor.SensorReadingRO>();
                for (com.welrozo.data.realm.model.sensor.SensorReadingRO item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.H1(item));
                    }
                }
            }
        }
        proxyState.f().D();
        OsList linkList = proxyState.g().getModelList(columnInfo.latestReadingsColIndex);
        // The same size takes the per-index path, writing each key with linkList.S at its
        // position; any other size, or null, runs linkList.H() first and then appends with
        // linkList.k. Three stored and three new readings take the first path, three stored and
        // two new take the second, and null stops right after linkList.H().
        if (value != null && value.size() == linkList.V()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.welrozo.data.realm.model.sensor.SensorReadingRO linkedObject = value.get(i);
                proxyState.c(linkedObject);
                linkList.S(i, ((RealmObjectProxy) linkedObject).g().g().getObjectKey());
            }
        } else {
            linkList.H();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.welrozo.data.realm.model.sensor.SensorReadingRO linkedObject = value.get(i);
                proxyState.c(linkedObject);
                linkList.k(((RealmObjectProxy) linkedObject).g().g().getObjectKey());
            }
        }
    }

    /**
     * Wraps the row's OsList in a RealmList once and keeps it in latestReadingsList, so repeated
     * calls return the same instance.
     */
    @Override
    public RealmList<com.welrozo.data.realm.model.sensor.SensorReadingRO> realmGet$latestReadings() {
        proxyState.f().D();

        // use the cached value if available
        if (latestReadingsList != null) {
            return latestReadingsList;
        } else {
            OsList osList = proxyState.g().getModelList(columnInfo.latestReadingsColIndex);
            latestReadingsList = new RealmList<com.welrozo.data.realm.model.sensor.SensorReadingRO>(com.welrozo.data.realm.model.sensor.SensorReadingRO.class, osList, proxyState.f());
            return latestReadingsList;
        }
    }

    /**
     * The pattern for every scalar setter: while proxyState.i() is true, the write is skipped
     * unless proxyState.d() is true, and then goes through the table with the row's object key and
     * a trailing true; otherwise proxyState.f().D() runs and the row is written directly. A null
     * value uses Table.P or Row.setNull, so clearing a field needs no separate method.
     */
    @Override
    public void realmSet$updatedAt(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.updatedAtColIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.updatedAtColIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.updatedAtColIndex);
            } else {
                proxyState.g().setLong(columnInfo.updatedAtColIndex, value);
            }
        }
    }

    /**
     * Returns null for a null column instead of unboxing, so a row without updatedAt reads as null
     * rather than 0.
     */
    @Override
    public Long realmGet$updatedAt() {
        this.proxyState.f().D();
        if (this.proxyState.g().isNull(columnInfo.updatedAtColIndex)) {
            return null;
        }
        return this.proxyState.g().getLong(columnInfo.updatedAtColIndex);
    }

    /**
     * Same two branches as realmSet$updatedAt, with doubles going through Table.L and
     * Row.setDouble.
     */
    @Override
    public void realmSet$latitude(Double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.latitudeColIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.latitudeColIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.latitudeColIndex);
            } else {
                proxyState.g().setDouble(columnInfo.latitudeColIndex, value);
            }
        }
    }

    /**
     * A null latitude reads as null, not 0.0, because the isNull check comes before getDouble.
     */
    @Override
    public Double realmGet$latitude() {
        this.proxyState.f().D();
        if (this.proxyState.g().isNull(columnInfo.latitudeColIndex)) {
            return null;
        }
        return this.proxyState.g().getDouble(columnInfo.latitudeColIndex);
    }

    /**
     * Same pattern as realmSet$latitude, on the longitude column.
     */
    @Override
    public void realmSet$longitude(Double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.longitudeColIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.longitudeColIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.longitudeColIndex);
            } else {
                proxyState.g().setDouble(columnInfo.longitudeColIndex, value);
            }
        }
    }

    /**
     * Null-checked like realmGet$latitude.
     */
    @Override
    public Double realmGet$longitude() {
        this.proxyState.f().D();
        if (this.proxyState.g().isNull(columnInfo.longitudeColIndex)) {
            return null;
        }
        return this.proxyState.g().getDouble(columnInfo.longitudeColIndex);
    }

    /**
     * Strings go through Table.Q and Row.setString; null still uses Table.P or Row.setNull.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.nameColIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.nameColIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.nameColIndex);
            } else {
                proxyState.g().setString(columnInfo.nameColIndex, value);
            }
        }
    }

    /**
     * No isNull check: the string read from the row is returned as it is.
     */
    @Override
    public String realmGet$name() {
        this.proxyState.f().D();
        return this.proxyState.g().getString(columnInfo.nameColIndex);
    }

    /**
     * Booleans go through Table.K and Row.setBoolean, under the same branches as the other
     * setters.
     */
    @Override
    public void realmSet$manual(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.manualColIndex, row.getObjectKey(), true);
            } else {
                row.getTable().K(columnInfo.manualColIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.manualColIndex);
            } else {
                proxyState.g().setBoolean(columnInfo.manualColIndex, value);
            }
        }
    }

    /**
     * A null column reads as null, not false.
     */
    @Override
    public Boolean realmGet$manual() {
        this.proxyState.f().D();
        if (this.proxyState.g().isNull(columnInfo.manualColIndex)) {
            return null;
        }
        return this.proxyState.g().getBoolean(columnInfo.manualColIndex);
    }

    /**
     * Same string handling as realmSet$name, on the farmUUID column.
     */
    @Override
    public void realmSet$farmUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.farmUUIDColIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.farmUUIDColIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.farmUUIDColIndex);
            } else {
                proxyState.g().setString(columnInfo.farmUUIDColIndex, value);
            }
        }
    }

    @Override
    public String realmGet$farmUUID() {
        this.proxyState.f().D();
        return this.proxyState.g().getString(columnInfo.farmUUIDColIndex);
    }

    /**
     * Same boolean handling as realmSet$manual, on the active column.
     */
    @Override
    public void realmSet$active(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.activeColIndex, row.getObjectKey(), true);
            } else {
                row.getTable().K(columnInfo.activeColIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.activeColIndex);
            } else {
                proxyState.g().setBoolean(columnInfo.activeColIndex, value);
            }
        }
    }

    /**
     * A null column reads as null, not false.
     */
    @Override
    public Boolean realmGet$active() {
        this.proxyState.f().D();
        if (this.proxyState.g().isNull(columnInfo.activeColIndex)) {
            return null;
        }
        return this.proxyState.g().getBoolean(columnInfo.activeColIndex);
    }

    /**
     * Same string handling as realmSet$name.
     */
    @Override
    public void realmSet$farmIntegrationUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.farmIntegrationUUIDColIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.farmIntegrationUUIDColIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.farmIntegrationUUIDColIndex);
            } else {
                proxyState.g().setString(columnInfo.farmIntegrationUUIDColIndex, value);
            }
        }
    }

    @Override
    public String realmGet$farmIntegrationUUID() {
        this.proxyState.f().D();
        return this.proxyState.g().getString(columnInfo.farmIntegrationUUIDColIndex);
    }

    /**
     * Same double handling as realmSet$latitude.
     */
    @Override
    public void realmSet$upstreamLatitude(Double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.upstreamLatitudeColIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.upstreamLatitudeColIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.upstreamLatitudeColIndex);
            } else {
                proxyState.g().setDouble(columnInfo.upstreamLatitudeColIndex, value);
            }
        }
    }

    @Override
    public Double realmGet$upstreamLatitude() {
        this.proxyState.f().D();
        if (this.proxyState.g().isNull(columnInfo.upstreamLatitudeColIndex)) {
            return null;
        }
        return this.proxyState.g().getDouble(columnInfo.upstreamLatitudeColIndex);
    }

    /**
     * Same double handling as realmSet$latitude.
     */
    @Override
    public void realmSet$upstreamLongitude(Double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.upstreamLongitudeColIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.upstreamLongitudeColIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.upstreamLongitudeColIndex);
            } else {
                proxyState.g().setDouble(columnInfo.upstreamLongitudeColIndex, value);
            }
        }
    }

    @Override
    public Double realmGet$upstreamLongitude() {
        this.proxyState.f().D();
        if (this.proxyState.g().isNull(columnInfo.upstreamLongitudeColIndex)) {
            return null;
        }
        return this.proxyState.g().getDouble(columnInfo.upstreamLongitudeColIndex);
    }

    /**
     * Same string handling as realmSet$name, for the last column.
     */
    @Override
    public void realmSet$upstreamName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.upstreamNameColIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.upstreamNameColIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.upstreamNameColIndex);
            } else {
                proxyState.g().setString(columnInfo.upstreamNameColIndex, value);
            }
        }
    }

    @Override
    public String realmGet$upstreamName() {
        this.proxyState.f().D();
        return this.proxyState.g().getString(columnInfo.upstreamNameColIndex);
    }

    /**
     * Exposes the proxy state read through RealmObjectProxy elsewhere: g().f() yields the
     * BaseRealm compared in copyOrUpdate, and g().g() yields the Row whose object key the list
     * setter links.
     */
    @Override
    public ProxyState<?> g() {
        return proxyState;
    }

    /**
     * Runs once per instance, since a non-null proxyState returns early. It takes the column info
     * from objectContext.c(), which must be a SensorRealmColumnInfo or the cast fails, and copies
     * four more context values into a new ProxyState.
     */
    @Override
    public void o() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        this.columnInfo = (SensorRealmColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<com.welrozo.data.realm.model.sensor.SensorRO>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    /**
     * A proxy for which RealmObject.isValid is false prints "Invalid object" without reading any
     * column. Otherwise each field appears in declaration order inside braces, null as "null" and
     * the list only by its size, e.g. "SensorRO =
     * proxy[{id:s1},{latestReadings:RealmList<SensorReadingRO>[2]},...]". Each non-null getter is
     * called twice, once for the check and once for the value.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SensorRO = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestReadings:");
        stringBuilder.append("RealmList<SensorReadingRO>[").append(realmGet$latestReadings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(realmGet$latitude() != null ? realmGet$latitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude() != null ? realmGet$longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manual:");
        stringBuilder.append(realmGet$manual() != null ? realmGet$manual() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmUUID:");
        stringBuilder.append(realmGet$farmUUID() != null ? realmGet$farmUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active() != null ? realmGet$active() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmIntegrationUUID:");
        stringBuilder.append(realmGet$farmIntegrationUUID() != null ? realmGet$farmIntegrationUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upstreamLatitude:");
        stringBuilder.append(realmGet$upstreamLatitude() != null ? realmGet$upstreamLatitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upstreamLongitude:");
        stringBuilder.append(realmGet$upstreamLongitude() != null ? realmGet$upstreamLongitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upstreamName:");
        stringBuilder.append(realmGet$upstreamName() != null ? realmGet$upstreamName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and object key with the usual 17 and 31 multipliers. The
     * key is folded to an int by XOR-ing its high and low 32 bits, e.g. key (1L<<32)|5 gives 1 ^ 5
     * = 4. equals compares these three values too, so equal proxies share a hash.
     */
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

    /**
     * Two proxies are equal only if they have the same class, Realm path, t1() value, version ID
     * from each Realm's e, table name and object key. Two proxies of one row read at different
     * versions therefore compare unequal, while hashCode ignores the version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_sensor_SensorRORealmProxy aSensor = (com_welrozo_data_realm_model_sensor_SensorRORealmProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aSensor.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Two null paths count as equal; a null path never equals a non-null one.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = this.proxyState.g().getTable().u();
        String otherTableName = aSensor.proxyState.g().getTable().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (this.proxyState.g().getObjectKey() != aSensor.proxyState.g().getObjectKey()) return false;

        return true;
    }

}
