/*
 * Backs the BoundaryRO model with a stored row: each realmGet$/realmSet$ override reads or writes
 * one of fourteen columns through the proxy's ProxyState, using the column indexes held in a
 * BoundaryROColumnInfo. The static methods describe the schema, build column info, and turn JSON
 * or plain BoundaryRO objects into proxies, either by wrapping an existing row found by its "uuid"
 * value or by making a new row through realm.M1 or an OsObjectBuilder. Where this class constructs
 * a proxy itself, it first hands the realm, row and column info to the context from
 * BaseRealm.o.get(), then constructs, then calls a() on that context. o() copies what that context
 * holds into the proxy's own columnInfo and proxyState. The column info, the schema builder, the
 * accessors, toString and both copy methods all name the same properties in the same order, with
 * uuid handled apart in the JSON import.
 */
package io.realm;

import com.welrozo.data.realm.model.field.BoundaryRO;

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
 * Extends BoundaryRO so a proxy can stand wherever a BoundaryRO is expected, overriding the
 * realmGet$/realmSet$ accessors so reads and writes reach the row held by proxyState.
 */
public class com_welrozo_data_realm_model_field_BoundaryRORealmProxy extends BoundaryRO
        implements RealmObjectProxy {

    /**
     * Holds one long column index per property; the constructor assigns all of them from the
     * schema for "BoundaryRO", and b copies them between two instances.
     */
    static final class BoundaryROColumnInfo extends ColumnInfo {
        /**
         * Each index is read by its property's getter and setter; the uuid index is also the one
         * every lookup by key in the static methods searches.
         */
        long uuidColumnIndex;
        long createdByUserIdColumnIndex;
        long createdDateColumnIndex;
        long lastModifiedByUserIdColumnIndex;
        long lastModifiedDateColumnIndex;
        long fieldUUIDColumnIndex;
        long nameColumnIndex;
        long areaGeoJsonColumnIndex;
        /**
         * Index of the Boolean property named "primary", not of the primary key; the key property
         * is uuid.
         */
        long primaryColumnIndex;
        long integrationOwnerUUIDColumnIndex;
        long farmUUIDColumnIndex;
        long failedSyncReasonColumnIndex;
        long serverStateColumnIndex;
        long actionStateColumnIndex;

        BoundaryROColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 equals the number of index fields assigned below and the property count
            // passed to the schema builder.
            super(14);
            // The same schema object is passed to all fourteen lookups below, each naming its
            // property twice.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BoundaryRO");
            this.uuidColumnIndex = a("uuid", "uuid", objectSchemaInfo);
            this.createdByUserIdColumnIndex = a("createdByUserId", "createdByUserId", objectSchemaInfo);
            this.createdDateColumnIndex = a("createdDate", "createdDate", objectSchemaInfo);
            this.lastModifiedByUserIdColumnIndex = a("lastModifiedByUserId", "lastModifiedByUserId", objectSchemaInfo);
            this.lastModifiedDateColumnIndex = a("lastModifiedDate", "lastModifiedDate", objectSchemaInfo);
            this.fieldUUIDColumnIndex = a("fieldUUID", "fieldUUID", objectSchemaInfo);
            this.nameColumnIndex = a("name", "name", objectSchemaInfo);
            this.areaGeoJsonColumnIndex = a("areaGeoJson", "areaGeoJson", objectSchemaInfo);
            this.primaryColumnIndex = a("primary", "primary", objectSchemaInfo);
            this.integrationOwnerUUIDColumnIndex = a("integrationOwnerUUID", "integrationOwnerUUID", objectSchemaInfo);
            this.farmUUIDColumnIndex = a("farmUUID", "farmUUID", objectSchemaInfo);
            this.failedSyncReasonColumnIndex = a("failedSyncReason", "failedSyncReason", objectSchemaInfo);
            this.serverStateColumnIndex = a("serverState", "serverState", objectSchemaInfo);
            this.actionStateColumnIndex = a("actionState", "actionState", objectSchemaInfo);
        }

        /**
         * Copies every index from rawSrc into rawDst; both must be BoundaryROColumnInfo or the
         * casts throw ClassCastException. An index field with no line here keeps whatever value
         * rawDst already held.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BoundaryROColumnInfo src = (BoundaryROColumnInfo) rawSrc;
            final BoundaryROColumnInfo dst = (BoundaryROColumnInfo) rawDst;
            dst.uuidColumnIndex = src.uuidColumnIndex;
            dst.createdByUserIdColumnIndex = src.createdByUserIdColumnIndex;
            dst.createdDateColumnIndex = src.createdDateColumnIndex;
            dst.lastModifiedByUserIdColumnIndex = src.lastModifiedByUserIdColumnIndex;
            dst.lastModifiedDateColumnIndex = src.lastModifiedDateColumnIndex;
            dst.fieldUUIDColumnIndex = src.fieldUUIDColumnIndex;
            dst.nameColumnIndex = src.nameColumnIndex;
            dst.areaGeoJsonColumnIndex = src.areaGeoJsonColumnIndex;
            dst.primaryColumnIndex = src.primaryColumnIndex;
            dst.integrationOwnerUUIDColumnIndex = src.integrationOwnerUUIDColumnIndex;
            dst.farmUUIDColumnIndex = src.farmUUIDColumnIndex;
            dst.failedSyncReasonColumnIndex = src.failedSyncReasonColumnIndex;
            dst.serverStateColumnIndex = src.serverStateColumnIndex;
            dst.actionStateColumnIndex = src.actionStateColumnIndex;
        }
    }

    /**
     * Both fields are null until o() runs; the accessors, equals, hashCode and toString
     * dereference them without a null check, so o() must have run before any of them is called.
     */
    private BoundaryROColumnInfo columnInfo;
    /**
     * Every accessor calls f() and g() on this state before touching a column.
     */
    private ProxyState<BoundaryRO> proxyState;


    com_welrozo_data_realm_model_field_BoundaryRORealmProxy() {
        proxyState.p();
    }

    /**
     * Fills columnInfo and proxyState from whatever the context holds at the time of the call, and
     * returns at once when proxyState is already set, so a second call keeps the state from the
     * first.
     */
    @Override
    public void o() {
        if (proxyState != null) {
            return;
        }
        // The cast assumes c() returns a BoundaryROColumnInfo; any other ColumnInfo subclass
        // throws ClassCastException here.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (BoundaryROColumnInfo) context.c();
        // The new ProxyState is given this proxy, then four values from the context through r, s,
        // o and q, in that order.
        this.proxyState = new ProxyState<BoundaryRO>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> g() {
        return proxyState;
    }


    @Override
    public String realmGet$uuid() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.uuidColumnIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        if (!proxyState.i()) {
            proxyState.f().D();
            throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
        }
    }

    @Override
    public Integer realmGet$createdByUserId() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdByUserIdColumnIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.createdByUserIdColumnIndex);
    }

    @Override
    public void realmSet$createdByUserId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.createdByUserIdColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.createdByUserIdColumnIndex, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.createdByUserIdColumnIndex);
            } else {
                proxyState.g().setLong(columnInfo.createdByUserIdColumnIndex, value.intValue());
            }
        }
    }

    @Override
    public Long realmGet$createdDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdDateColumnIndex)) {
            return null;
        }
        return proxyState.g().getLong(columnInfo.createdDateColumnIndex);
    }

    @Override
    public void realmSet$createdDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.createdDateColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.createdDateColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.createdDateColumnIndex);
            } else {
                proxyState.g().setLong(columnInfo.createdDateColumnIndex, value);
            }
        }
    }

    @Override
    public Integer realmGet$lastModifiedByUserId() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.lastModifiedByUserIdColumnIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.lastModifiedByUserIdColumnIndex);
    }

    @Override
    public void realmSet$lastModifiedByUserId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.lastModifiedByUserIdColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.lastModifiedByUserIdColumnIndex, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.lastModifiedByUserIdColumnIndex);
            } else {
                proxyState.g().setLong(columnInfo.lastModifiedByUserIdColumnIndex, value.intValue());
            }
        }
    }

    @Override
    public Long realmGet$lastModifiedDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.lastModifiedDateColumnIndex)) {
            return null;
        }
        return proxyState.g().getLong(columnInfo.lastModifiedDateColumnIndex);
    }

    @Override
    public void realmSet$lastModifiedDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.lastModifiedDateColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.lastModifiedDateColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.lastModifiedDateColumnIndex);
            } else {
                proxyState.g().setLong(columnInfo.lastModifiedDateColumnIndex, value);
            }
        }
    }

    @Override
    public String realmGet$fieldUUID() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.fieldUUIDColumnIndex);
    }

    @Override
    public void realmSet$fieldUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.fieldUUIDColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.fieldUUIDColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.fieldUUIDColumnIndex);
            } else {
                proxyState.g().setString(columnInfo.fieldUUIDColumnIndex, value);
            }
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.nameColumnIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.nameColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.nameColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.nameColumnIndex);
            } else {
                proxyState.g().setString(columnInfo.nameColumnIndex, value);
            }
        }
    }

    @Override
    public String realmGet$areaGeoJson() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.areaGeoJsonColumnIndex);
    }

    @Override
    public void realmSet$areaGeoJson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.areaGeoJsonColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.areaGeoJsonColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.areaGeoJsonColumnIndex);
            } else {
                proxyState.g().setString(columnInfo.areaGeoJsonColumnIndex, value);
            }
        }
    }

    @Override
    public Boolean realmGet$primary() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.primaryColumnIndex)) {
            return null;
        }
        return proxyState.g().getBoolean(columnInfo.primaryColumnIndex);
    }

    @Override
    public void realmSet$primary(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.primaryColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().K(columnInfo.primaryColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.primaryColumnIndex);
            } else {
                proxyState.g().setBoolean(columnInfo.primaryColumnIndex, value);
            }
        }
    }

    @Override
    public String realmGet$integrationOwnerUUID() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.integrationOwnerUUIDColumnIndex);
    }

    @Override
    public void realmSet$integrationOwnerUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.integrationOwnerUUIDColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.integrationOwnerUUIDColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.integrationOwnerUUIDColumnIndex);
            } else {
                proxyState.g().setString(columnInfo.integrationOwnerUUIDColumnIndex, value);
            }
        }
    }

    @Override
    public String realmGet$farmUUID() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.farmUUIDColumnIndex);
    }

    @Override
    public void realmSet$farmUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.farmUUIDColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.farmUUIDColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.farmUUIDColumnIndex);
            } else {
                proxyState.g().setString(columnInfo.farmUUIDColumnIndex, value);
            }
        }
    }

    @Override
    public String realmGet$failedSyncReason() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.failedSyncReasonColumnIndex);
    }

    @Override
    public void realmSet$failedSyncReason(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.failedSyncReasonColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.failedSyncReasonColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.failedSyncReasonColumnIndex);
            } else {
                proxyState.g().setString(columnInfo.failedSyncReasonColumnIndex, value);
            }
        }
    }

    @Override
    public Integer realmGet$serverState() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.serverStateColumnIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.serverStateColumnIndex);
    }

    @Override
    public void realmSet$serverState(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.serverStateColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.serverStateColumnIndex, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.serverStateColumnIndex);
            } else {
                proxyState.g().setLong(columnInfo.serverStateColumnIndex, value.intValue());
            }
        }
    }

    @Override
    public Integer realmGet$actionState() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.actionStateColumnIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.actionStateColumnIndex);
    }

    @Override
    public void realmSet$actionState(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.actionStateColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.actionStateColumnIndex, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.actionStateColumnIndex);
            } else {
                proxyState.g().setLong(columnInfo.actionStateColumnIndex, value.intValue());
            }
        }
    }


    /**
     * Describes BoundaryRO as fourteen properties in the same order as the index fields. uuid is
     * the only one whose first flag is true, and it is the property every lookup in this class
     * searches.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 14 equals the number of b calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BoundaryRO", false, 14, 0);
        builder.b("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.b("", "createdByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "lastModifiedByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "lastModifiedDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "fieldUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "areaGeoJson", RealmFieldType.STRING, false, false, false);
        builder.b("", "primary", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "integrationOwnerUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "farmUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "failedSyncReason", RealmFieldType.STRING, false, false, false);
        builder.b("", "serverState", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "actionState", RealmFieldType.INTEGER, false, false, false);
        return builder.d();
    }

    /**
     * Returns the one schema object built when the class was initialized; every call gives the
     * same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Set during static initialization, so createExpectedObjectSchemaInfo runs once per class load
     * even though this declaration comes after the getter.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Builds a new BoundaryROColumnInfo for the given schema on each call; nothing is cached here.
     */
    public static BoundaryROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BoundaryROColumnInfo(schemaInfo);
    }

    /**
     * Returns a proxy for the row keyed by the JSON "uuid". With update true it first looks for an
     * existing row and wraps it; otherwise, or when none is found, it creates one with M1. Then
     * each other property present in the JSON is written through its setter: a JSON null writes
     * null, and a missing key leaves the column untouched. Example: {"uuid":"a1","name":null} with
     * update false creates row a1 and sets only name to null.
     */
    @SuppressWarnings("cast")
    public static BoundaryRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passed to M1 so that no property is excluded.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_welrozo_data_realm_model_field_BoundaryRORealmProxy obj = null;
        if (update) {
            Table table = realm.X1(BoundaryRO.class);
            long pkColumnIndex = ((BoundaryROColumnInfo) realm.o0().g(BoundaryRO.class)).uuidColumnIndex;
            long rowIndex;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so with
            // update true a JSON object lacking "uuid" is looked up through i() just like one with
            // "uuid": null.
            if (json.isNull("uuid")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("uuid"));
            }
            // -1 means no row matched; obj stays null and the creation branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    // The row, the column info and an empty exclusion list go into the
                    // thread-local context so that new com_welrozo_data_realm_model_field_BoundaryRORealmProxy() picks them up. The finally block
                    // still runs objectContext.a() when construction throws.
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(BoundaryRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_field_BoundaryRORealmProxy();
                } finally {
                    // Runs even when construction throws, so a() always follows the g(...) call
                    // above.
                    objectContext.a();
                }
            }
        }
  
        if (obj == null) {
            // Reached only when no existing row was wrapped; here a missing "uuid" key throws,
            // while an explicit null is passed to M1 as the key.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (com_welrozo_data_realm_model_field_BoundaryRORealmProxy) realm.M1(BoundaryRO.class, null, true, excludeFields);
                } else {
                    obj = (com_welrozo_data_realm_model_field_BoundaryRORealmProxy) realm.M1(BoundaryRO.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
  
        final com_welrozo_data_realm_model_field_BoundaryRORealmProxy objProxy = (com_welrozo_data_realm_model_field_BoundaryRORealmProxy) obj;
        // getInt truncates a fractional JSON number, so 7.9 gives 7; a value it cannot convert
        // throws JSONException partway through, after the row and any earlier properties have
        // already been written.
        if (json.has("createdByUserId")) {
            if (json.isNull("createdByUserId")) {
                objProxy.realmSet$createdByUserId(null);
            } else {
                objProxy.realmSet$createdByUserId((int) json.getInt("createdByUserId"));
            }
        }
        // getLong narrows a fractional number the same way, so 1.5 becomes 1.
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                objProxy.realmSet$createdDate(null);
            } else {
                objProxy.realmSet$createdDate((long) json.getLong("createdDate"));
            }
        }
        if (json.has("lastModifiedByUserId")) {
            if (json.isNull("lastModifiedByUserId")) {
                objProxy.realmSet$lastModifiedByUserId(null);
            } else {
                objProxy.realmSet$lastModifiedByUserId((int) json.getInt("lastModifiedByUserId"));
            }
        }
        if (json.has("lastModifiedDate")) {
            if (json.isNull("lastModifiedDate")) {
                objProxy.realmSet$lastModifiedDate(null);
            } else {
                objProxy.realmSet$lastModifiedDate((long) json.getLong("lastModifiedDate"));
            }
        }
        // A present, non-null key replaces the stored string; an empty string stays empty rather
        // than becoming null.
        if (json.has("fieldUUID")) {
            if (json.isNull("fieldUUID")) {
                objProxy.realmSet$fieldUUID(null);
            } else {
                objProxy.realmSet$fieldUUID((String) json.getString("fieldUUID"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("areaGeoJson")) {
            if (json.isNull("areaGeoJson")) {
                objProxy.realmSet$areaGeoJson(null);
            } else {
                objProxy.realmSet$areaGeoJson((String) json.getString("areaGeoJson"));
            }
        }
        // getBoolean accepts JSON true/false and the strings "true"/"false" in any letter case;
        // any other value throws JSONException.
        if (json.has("primary")) {
            if (json.isNull("primary")) {
                objProxy.realmSet$primary(null);
            } else {
                objProxy.realmSet$primary((boolean) json.getBoolean("primary"));
            }
        }
        if (json.has("integrationOwnerUUID")) {
            if (json.isNull("integrationOwnerUUID")) {
                objProxy.realmSet$integrationOwnerUUID(null);
            } else {
                objProxy.realmSet$integrationOwnerUUID((String) json.getString("integrationOwnerUUID"));
            }
        }
        if (json.has("farmUUID")) {
            if (json.isNull("farmUUID")) {
                objProxy.realmSet$farmUUID(null);
            } else {
                objProxy.realmSet$farmUUID((String) json.getString("farmUUID"));
            }
        }
        if (json.has("failedSyncReason")) {
            if (json.isNull("failedSyncReason")) {
                objProxy.realmSet$failedSyncReason(null);
            } else {
                objProxy.realmSet$failedSyncReason((String) json.getString("failedSyncReason"));
            }
        }
        // serverState and actionState take the same getInt conversion as createdByUserId.
        if (json.has("serverState")) {
            if (json.isNull("serverState")) {
                objProxy.realmSet$serverState(null);
            } else {
                objProxy.realmSet$serverState((int) json.getInt("serverState"));
            }
        }
        if (json.has("actionState")) {
            if (json.isNull("actionState")) {
                objProxy.realmSet$actionState(null);
            } else {
                objProxy.realmSet$actionState((int) json.getInt("actionState"));
            }
        }
        // Returns the wrapped existing row's proxy or the newly created one, now holding every
        // property the JSON supplied.
        return obj;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final com_welrozo_data_realm_model_field_BoundaryRORealmProxy obj = (com_welrozo_data_realm_model_field_BoundaryRORealmProxy) o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = obj.proxyState.f();
        final String realmPath = realm.getPath();
        final String otherPath = otherRealm.getPath();
        // Treats two null paths as equal and a single null path as different.
        if (realmPath != null ? !realmPath.equals(otherPath) : otherPath != null) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        // Proxies of the same row read at different versions therefore compare unequal.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().getTable().u();
        String otherTableName = obj.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as longs, so only an exact match passes.
        if (proxyState.g().getObjectKey() != obj.proxyState.g().getObjectKey())return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long objKey = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves: key 0x100000002 gives
        // 0x100000002 ^ 0x1 = 0x100000003, and the int cast keeps 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BoundaryRO = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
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
        stringBuilder.append("{lastModifiedByUserId:");
        stringBuilder.append(realmGet$lastModifiedByUserId() != null ? realmGet$lastModifiedByUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModifiedDate:");
        stringBuilder.append(realmGet$lastModifiedDate() != null ? realmGet$lastModifiedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldUUID:");
        stringBuilder.append(realmGet$fieldUUID() != null ? realmGet$fieldUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaGeoJson:");
        stringBuilder.append(realmGet$areaGeoJson() != null ? realmGet$areaGeoJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{primary:");
        stringBuilder.append(realmGet$primary() != null ? realmGet$primary() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{integrationOwnerUUID:");
        stringBuilder.append(realmGet$integrationOwnerUUID() != null ? realmGet$integrationOwnerUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmUUID:");
        stringBuilder.append(realmGet$farmUUID() != null ? realmGet$farmUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{failedSyncReason:");
        stringBuilder.append(realmGet$failedSyncReason() != null ? realmGet$failedSyncReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverState:");
        stringBuilder.append(realmGet$serverState() != null ? realmGet$serverState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionState:");
        stringBuilder.append(realmGet$actionState() != null ? realmGet$actionState() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the context the realm, the row and this type's column info from the realm, constructs
     * the proxy, then calls a(). Construction sits between g(...) and a(), the same order the
     * update paths keep inside try/finally.
     */
    static com_welrozo_data_realm_model_field_BoundaryRORealmProxy createProxyFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        context.g(realm, row, realm.o0().g(BoundaryRO.class), false, Collections.<String>emptyList());
        com_welrozo_data_realm_model_field_BoundaryRORealmProxy proxy = new com_welrozo_data_realm_model_field_BoundaryRORealmProxy();
        context.a();
        return proxy;
    }

    /**
     * Puts all fourteen values of newObject, uuid included, into a builder over the BoundaryRO
     * table (V1 for strings, O1 for Integer, P1 for Long, J1 for Boolean) and calls X1. It returns
     * realmObject, the proxy copyOrUpdate already made for the existing row, so no new proxy is
     * created and cache is not touched.
     */
    static BoundaryRO updateExistingCopy(Realm realm, BoundaryROColumnInfo columnInfo, BoundaryRO realmObject, BoundaryRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(BoundaryRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    
        builder.V1(columnInfo.uuidColumnIndex, newObject.realmGet$uuid());
        builder.O1(columnInfo.createdByUserIdColumnIndex, newObject.realmGet$createdByUserId());
        builder.P1(columnInfo.createdDateColumnIndex, newObject.realmGet$createdDate());
        builder.O1(columnInfo.lastModifiedByUserIdColumnIndex, newObject.realmGet$lastModifiedByUserId());
        builder.P1(columnInfo.lastModifiedDateColumnIndex, newObject.realmGet$lastModifiedDate());
        builder.V1(columnInfo.fieldUUIDColumnIndex, newObject.realmGet$fieldUUID());
        builder.V1(columnInfo.nameColumnIndex, newObject.realmGet$name());
        builder.V1(columnInfo.areaGeoJsonColumnIndex, newObject.realmGet$areaGeoJson());
        builder.J1(columnInfo.primaryColumnIndex, newObject.realmGet$primary());
        builder.V1(columnInfo.integrationOwnerUUIDColumnIndex, newObject.realmGet$integrationOwnerUUID());
        builder.V1(columnInfo.farmUUIDColumnIndex, newObject.realmGet$farmUUID());
        builder.V1(columnInfo.failedSyncReasonColumnIndex, newObject.realmGet$failedSyncReason());
        builder.O1(columnInfo.serverStateColumnIndex, newObject.realmGet$serverState());
        builder.O1(columnInfo.actionStateColumnIndex, newObject.realmGet$actionState());

        builder.X1();
        return realmObject;
    }

    /**
     * Returns the cached proxy when newObject was already copied with this cache, so an object
     * reached twice yields one proxy. Otherwise it loads all fourteen values into a builder, makes
     * a row with W1, wraps that row through createProxyFromRow and records the pair in cache;
     * update is accepted but not read here.
     */
    public static BoundaryRO copy(Realm realm, BoundaryROColumnInfo columnInfo, BoundaryRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BoundaryRO) cachedRealmObject;
        }

        Table table = realm.X1(BoundaryRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    
        builder.V1(columnInfo.uuidColumnIndex, newObject.realmGet$uuid());
        builder.O1(columnInfo.createdByUserIdColumnIndex, newObject.realmGet$createdByUserId());
        builder.P1(columnInfo.createdDateColumnIndex, newObject.realmGet$createdDate());
        builder.O1(columnInfo.lastModifiedByUserIdColumnIndex, newObject.realmGet$lastModifiedByUserId());
        builder.P1(columnInfo.lastModifiedDateColumnIndex, newObject.realmGet$lastModifiedDate());
        builder.V1(columnInfo.fieldUUIDColumnIndex, newObject.realmGet$fieldUUID());
        builder.V1(columnInfo.nameColumnIndex, newObject.realmGet$name());
        builder.V1(columnInfo.areaGeoJsonColumnIndex, newObject.realmGet$areaGeoJson());
        builder.J1(columnInfo.primaryColumnIndex, newObject.realmGet$primary());
        builder.V1(columnInfo.integrationOwnerUUIDColumnIndex, newObject.realmGet$integrationOwnerUUID());
        builder.V1(columnInfo.farmUUIDColumnIndex, newObject.realmGet$farmUUID());
        builder.V1(columnInfo.failedSyncReasonColumnIndex, newObject.realmGet$failedSyncReason());
        builder.O1(columnInfo.serverStateColumnIndex, newObject.realmGet$serverState());
        builder.O1(columnInfo.actionStateColumnIndex, newObject.realmGet$actionState());

        com_welrozo_data_realm_model_field_BoundaryRORealmProxy realmProxy = createProxyFromRow(realm, builder.W1());
        cache.put(newObject, realmProxy);
        return realmProxy;
    }

    /**
     * A proxy that is not frozen, with a non-null realm whose path matches this realm's, is
     * returned as is; one whose realm's b differs from this realm's b throws
     * IllegalArgumentException before any copying. Otherwise a cached result is reused. With
     * update true the uuid is looked up, and a matching row is wrapped, cached and overwritten by
     * updateExistingCopy; no match, or update false, leads to copy, which makes a new row.
     */
    public static BoundaryRO copyOrUpdate(Realm realm, BoundaryROColumnInfo columnInfo, BoundaryRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            if (!RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.g().f() != null) {
                    final BaseRealm objectRealm = proxy.g().f();
                    if (objectRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (objectRealm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        }
        // Fetched before the cache test but used only when an existing row is wrapped below.
        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (BoundaryRO) realmObject;
        }

        com_welrozo_data_realm_model_field_BoundaryRORealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(BoundaryRO.class);
            long pkColumnIndex = columnInfo.uuidColumnIndex;
            long rowIndex;
            String primaryKeyValue = object.realmGet$uuid();
            // A null uuid goes to i() and a non-null one to j(), the same split
            // createOrUpdateUsingJsonObject uses.
            if (primaryKeyValue == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, primaryKeyValue);
            }
            // No matching row turns the call into a plain copy, even though update was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    context.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_welrozo_data_realm_model_field_BoundaryRORealmProxy();
                    // The proxy enters cache before updateExistingCopy runs, so any later lookup
                    // of the same object with this cache returns the wrapped row instead of
                    // copying it again.
                    cache.put(object, realmObjectCopy);
                } finally {
                    // Runs even when construction or cache.put throws, so a() always follows
                    // g(...).
                    context.a();
                }
            }
        }

        // realmObjectCopy is non-null exactly when canUpdate is still true, so updateExistingCopy
        // is only ever given a wrapped existing row.
        return (canUpdate) ? updateExistingCopy(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }
}
