/*
 * Maps the FeatureRO model onto a stored table of 13 columns. The nested column-info type resolves
 * each field name to a column index once. The getter and setter overrides read and write the Row
 * returned by proxyState.g() using those indexes. newProxyInstance, copyOrUpdate and
 * createOrUpdateUsingJsonObject each pass a realm, a row and column info to the RealmObjectContext
 * from BaseRealm.o through g(...), then construct the proxy so that o() picks that context up into
 * proxyState and columnInfo, then call a() on the context. copyOrUpdate returns an object that
 * already lives at this realm's path, overwrites a row found by uuid through updateExisting, or
 * inserts a new row through copy, and a shared cache map keeps one proxy per source object.
 */
package io.realm;

import com.welrozo.data.realm.model.feature.FeatureRO;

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

/**
 * Overrides the FeatureRO accessors so that the values come from, and go to, a stored row instead
 * of plain Java state.
 */
public class com_welrozo_data_realm_model_feature_FeatureRORealmProxy extends FeatureRO
    implements RealmObjectProxy {

    /**
     * Holds one column index per FeatureRO field, found by name in the 'FeatureRO' schema.
     * copyOrUpdate, copy and updateExisting take an instance as a parameter, and o() reads one
     * from the context.
     */
    static final class FeatureROColumnInfo extends ColumnInfo {
        /**
         * The key column: copyOrUpdate and createOrUpdateUsingJsonObject search it with table.i or
         * table.j.
         */
        long uuidIndex;
        long farmUuidIndex;
        long featureTypeIdIndex;
        long createdDateIndex;
        long titleIndex;
        long areaGeoJsonIndex;
        long lastModifiedByUserIdIndex;
        long lastModifiedDateIndex;
        long versionIndex;
        long createdByUserIdIndex;
        long featureTypeUuidIndex;
        long serverStateIndex;
        long actionStateIndex;

        FeatureROColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 13 covers the 13 a(...) lookups below, one per field declared by
            // createExpectedObjectSchemaInfo.
            super(13);
            // The schema is looked up under 'FeatureRO', the same class name that
            // createExpectedObjectSchemaInfo registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FeatureRO");
            // Each lookup passes the field name twice, so renaming a property means changing both
            // arguments and the matching builder entry.
            this.uuidIndex = this.a("uuid", "uuid", objectSchemaInfo);
            this.farmUuidIndex = this.a("farmUuid", "farmUuid", objectSchemaInfo);
            this.featureTypeIdIndex = this.a("featureTypeId", "featureTypeId", objectSchemaInfo);
            this.createdDateIndex = this.a("createdDate", "createdDate", objectSchemaInfo);
            this.titleIndex = this.a("title", "title", objectSchemaInfo);
            this.areaGeoJsonIndex = this.a("areaGeoJson", "areaGeoJson", objectSchemaInfo);
            this.lastModifiedByUserIdIndex = this.a("lastModifiedByUserId", "lastModifiedByUserId", objectSchemaInfo);
            this.lastModifiedDateIndex = this.a("lastModifiedDate", "lastModifiedDate", objectSchemaInfo);
            this.versionIndex = this.a("version", "version", objectSchemaInfo);
            this.createdByUserIdIndex = this.a("createdByUserId", "createdByUserId", objectSchemaInfo);
            this.featureTypeUuidIndex = this.a("featureTypeUuid", "featureTypeUuid", objectSchemaInfo);
            this.serverStateIndex = this.a("serverState", "serverState", objectSchemaInfo);
            this.actionStateIndex = this.a("actionState", "actionState", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst. Both arguments must be FeatureROColumnInfo or the
         * casts throw ClassCastException. A new field must also be added here, or dst keeps its
         * old index for that field.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FeatureROColumnInfo src = (FeatureROColumnInfo) rawSrc;
            final FeatureROColumnInfo dst = (FeatureROColumnInfo) rawDst;
            dst.uuidIndex = src.uuidIndex;
            dst.farmUuidIndex = src.farmUuidIndex;
            dst.featureTypeIdIndex = src.featureTypeIdIndex;
            dst.createdDateIndex = src.createdDateIndex;
            dst.titleIndex = src.titleIndex;
            dst.areaGeoJsonIndex = src.areaGeoJsonIndex;
            dst.lastModifiedByUserIdIndex = src.lastModifiedByUserIdIndex;
            dst.lastModifiedDateIndex = src.lastModifiedDateIndex;
            dst.versionIndex = src.versionIndex;
            dst.createdByUserIdIndex = src.createdByUserIdIndex;
            dst.featureTypeUuidIndex = src.featureTypeUuidIndex;
            dst.serverStateIndex = src.serverStateIndex;
            dst.actionStateIndex = src.actionStateIndex;
        }
    }

    /**
     * Assigned only in o(). Every accessor reads its index from here, so each one depends on o()
     * having run.
     */
    private FeatureROColumnInfo columnInfo;
    /**
     * Stays null until o() runs, and o() uses that null as its run-once test.
     */
    private ProxyState<FeatureRO> proxyState;

    com_welrozo_data_realm_model_feature_FeatureRORealmProxy() {
        // proxyState has no initializer, so this line needs o() to have run during superclass
        // construction; otherwise it throws NullPointerException.
        proxyState.p();
    }

    @Override
    public void o() {
        // Makes o() run only once per instance: once proxyState is set, later calls return here.
        if (proxyState != null) {
            return;
        }
        // The context read here is the one that the factory methods filled through
        // objectContext.g(...) just before construction, so o() must run before they call
        // objectContext.a().
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The column info comes from the context rather than from a schema lookup, so no name
        // resolution happens per instance.
        columnInfo = (FeatureROColumnInfo) context.c();
        proxyState = new ProxyState<FeatureRO>(this);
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
        // Every getter first calls proxyState.f().D() and then reads by the index cached in
        // columnInfo, so no column name is looked up on a read.
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.uuidIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        // The value argument is never read. With i() true the call does nothing, and with i()
        // false it throws RealmException even when the new uuid equals the stored one.
        if (proxyState.i()) {
            // Primary key is defined, but not allowed to change after set
            return;
        } else {
            proxyState.f().D();
            throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$farmUuid() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.farmUuidIndex);
    }

    @Override
    public void realmSet$farmUuid(String value) {
        // With proxyState.i() true, nothing is written unless proxyState.d() is also true. The
        // write then goes through the row's Table with the object key: P for null, Q for a string,
        // each with a trailing true. With i() false, proxyState.f().D() runs first and the write
        // goes straight to the Row. The other setters below follow the same two branches.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.farmUuidIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.farmUuidIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.farmUuidIndex);
            } else {
                proxyState.g().setString(columnInfo.farmUuidIndex, value);
            }
        }
    }

    @Override
    public Integer realmGet$featureTypeId() {
        proxyState.f().D();
        // isNull is tested before getLong so that a null column comes back as null rather than as
        // a number.
        if (proxyState.g().isNull(columnInfo.featureTypeIdIndex)) {
            return null;
        }
        // The stored long is narrowed with (int), which keeps its low 32 bits. A stored 4294967301
        // (2^32 + 5) would come back as 5.
        return (int) proxyState.g().getLong(columnInfo.featureTypeIdIndex);
    }

    @Override
    public void realmSet$featureTypeId(Integer value) {
        // With i() true and d() false, the value is dropped silently, as in realmSet$farmUuid.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.featureTypeIdIndex, row.getObjectKey(), true);
            } else {
                // The Integer setters pass value.intValue(), while createdDate and
                // lastModifiedDate pass their Long directly. A 7 written here comes back as 7
                // through the getter's (int) cast.
                row.getTable().O(columnInfo.featureTypeIdIndex, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.featureTypeIdIndex);
            } else {
                proxyState.g().setLong(columnInfo.featureTypeIdIndex, value.intValue());
            }
        }
    }

    @Override
    public Long realmGet$createdDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdDateIndex)) {
            return null;
        }
        // The (long) cast leaves a long unchanged; the result is boxed into a Long on return.
        return (long) (proxyState.g().getLong(columnInfo.createdDateIndex));
    }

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
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.createdDateIndex);
            } else {
                proxyState.g().setLong(columnInfo.createdDateIndex, value);
            }
        }
    }

    @Override
    public String realmGet$title() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.titleIndex, row.getObjectKey(), true);
            } else {
                // String columns use Q on this branch, while the numeric setters use O with the
                // same trailing true.
                row.getTable().Q(columnInfo.titleIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.titleIndex);
            } else {
                proxyState.g().setString(columnInfo.titleIndex, value);
            }
        }
    }

    @Override
    public String realmGet$areaGeoJson() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.areaGeoJsonIndex);
    }

    @Override
    public void realmSet$areaGeoJson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.areaGeoJsonIndex, row.getObjectKey(), true);
            } else {
                // Stored as a plain STRING column; nothing here parses or checks the text.
                row.getTable().Q(columnInfo.areaGeoJsonIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.areaGeoJsonIndex);
            } else {
                proxyState.g().setString(columnInfo.areaGeoJsonIndex, value);
            }
        }
    }

    @Override
    public Integer realmGet$lastModifiedByUserId() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.lastModifiedByUserIdIndex)) {
            return null;
        }
        // The same low-32-bit narrowing as in realmGet$featureTypeId applies.
        return (int) proxyState.g().getLong(columnInfo.lastModifiedByUserIdIndex);
    }

    @Override
    public void realmSet$lastModifiedByUserId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.lastModifiedByUserIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.lastModifiedByUserIdIndex,
                        row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.lastModifiedByUserIdIndex);
            } else {
                proxyState.g().setLong(columnInfo.lastModifiedByUserIdIndex, value.intValue());
            }
        }
    }

    @Override
    public Long realmGet$lastModifiedDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.lastModifiedDateIndex)) {
            return null;
        }
        return (long) (proxyState.g().getLong(columnInfo.lastModifiedDateIndex));
    }

    @Override
    public void realmSet$lastModifiedDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.lastModifiedDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.lastModifiedDateIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.lastModifiedDateIndex);
            } else {
                proxyState.g().setLong(columnInfo.lastModifiedDateIndex, value);
            }
        }
    }

    @Override
    public Integer realmGet$version() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.versionIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.versionIndex);
    }

    @Override
    public void realmSet$version(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.versionIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.versionIndex, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.versionIndex);
            } else {
                // version is only stored; no setter here compares it or increments it.
                proxyState.g().setLong(columnInfo.versionIndex, value.intValue());
            }
        }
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
    public void realmSet$createdByUserId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.createdByUserIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.createdByUserIdIndex, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.createdByUserIdIndex);
            } else {
                proxyState.g().setLong(columnInfo.createdByUserIdIndex, value.intValue());
            }
        }
    }

    @Override
    public String realmGet$featureTypeUuid() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.featureTypeUuidIndex);
    }

    @Override
    public void realmSet$featureTypeUuid(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.featureTypeUuidIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.featureTypeUuidIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.featureTypeUuidIndex);
            } else {
                proxyState.g().setString(columnInfo.featureTypeUuidIndex, value);
            }
        }
    }

    @Override
    public Integer realmGet$serverState() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.serverStateIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.serverStateIndex);
    }

    @Override
    public void realmSet$serverState(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.serverStateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.serverStateIndex, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.serverStateIndex);
            } else {
                proxyState.g().setLong(columnInfo.serverStateIndex, value.intValue());
            }
        }
    }

    @Override
    public Integer realmGet$actionState() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.actionStateIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.actionStateIndex);
    }

    @Override
    public void realmSet$actionState(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.actionStateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.actionStateIndex, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.actionStateIndex);
            } else {
                proxyState.g().setLong(columnInfo.actionStateIndex, value.intValue());
            }
        }
    }

    /**
     * Builds the schema this proxy expects for 'FeatureRO'. It runs once, from the static
     * initializer of expectedObjectSchemaInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 13 here must match super(13) in FeatureROColumnInfo. The field order and names must also match the
        // lookups in FeatureROColumnInfo's constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FeatureRO", false, 13, 0);
        // uuid is the only property that passes true as the first boolean. realmSet$uuid names it
        // as the primary key, and both lookups search this column.
        builder.b("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.b("", "farmUuid", RealmFieldType.STRING, false, false, false);
        // Integer and Long model fields both declare RealmFieldType.INTEGER; the getters differ
        // only in the (int) or (long) cast they apply.
        builder.b("", "featureTypeId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "areaGeoJson", RealmFieldType.STRING, false, false, false);
        builder.b("", "lastModifiedByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "lastModifiedDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "version", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "createdByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "featureTypeUuid", RealmFieldType.STRING, false, false, false);
        builder.b("", "serverState", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "actionState", RealmFieldType.INTEGER, false, false, false);
        return builder.d();
    }

    /**
     * Returns the single instance built when the class initializes, so every caller gets the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Initialized as the class loads, before any outside caller can reach
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Wraps an existing Row in a new proxy. The context receives the realm, the row and
     * FeatureRO's column info from realm.o0().g(...) before construction, so o() picks them up,
     * and a() runs on the context once the proxy exists. copy uses this for freshly built rows.
     */
    static com_welrozo_data_realm_model_feature_FeatureRORealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(FeatureRO.class),
                false, Collections.<String>emptyList());
        com_welrozo_data_realm_model_feature_FeatureRORealmProxy obj = new com_welrozo_data_realm_model_feature_FeatureRORealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed FeatureRO for the JSON. With update true it first looks for a row whose
     * uuid matches. Otherwise, or when no row matches, it creates one through realm.M1 and then
     * applies the other 12 keys. Throws JSONException if a present value cannot be read as its
     * field's type.
     */
    public static FeatureRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_welrozo_data_realm_model_feature_FeatureRORealmProxy obj = null;
        if (update) {
            Table table = realm.X1(FeatureRO.class);
            final FeatureROColumnInfo columnInfo = (FeatureROColumnInfo) realm.o0().g(FeatureRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex;
            // org.json's isNull is true for an explicit null and also for a missing key, so a JSON
            // with no 'uuid' searches for the row whose key is null.
            if (json.isNull("uuid")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("uuid"));
            }
            // -1 means no row was found. obj then stays null and the creation branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(FeatureRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_feature_FeatureRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Creation needs the key to be present, even as null. For example, {'title':'x'} with
            // update false throws here, and so does the same JSON with update true when no row has
            // a null uuid.
            if (!json.has("uuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
            if (json.isNull("uuid")) {
                // A JSON null uuid creates a row with a null key instead of failing.
                obj = (com_welrozo_data_realm_model_feature_FeatureRORealmProxy) realm.M1(FeatureRO.class, null, true, excludeFields);
            } else {
                obj = (com_welrozo_data_realm_model_feature_FeatureRORealmProxy) realm.M1(FeatureRO.class, json.getString("uuid"), true, excludeFields);
            }
        }
        // Each remaining key is applied only when present: a missing key leaves the column as it
        // was, and an explicit null clears it. For example, {'uuid':'a','title':null,'version':3}
        // with update true on an existing row 'a' sets title to null and version to 3, and leaves
        // the other ten columns unchanged. uuid never goes through a setter here, because
        // realmSet$uuid would refuse it.
        if (json.has("farmUuid")) {
            if (json.isNull("farmUuid")) {
                obj.realmSet$farmUuid(null);
            } else {
                obj.realmSet$farmUuid((String) json.getString("farmUuid"));
            }
        }
        if (json.has("featureTypeId")) {
            if (json.isNull("featureTypeId")) {
                obj.realmSet$featureTypeId(null);
            } else {
                // getInt throws JSONException when the value cannot be read as an int, and the row
                // keeps any columns already written above.
                obj.realmSet$featureTypeId((int) json.getInt("featureTypeId"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.realmSet$createdDate(null);
            } else {
                // The dates use getLong, so values beyond the int range are kept whole.
                obj.realmSet$createdDate((long) json.getLong("createdDate"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("areaGeoJson")) {
            if (json.isNull("areaGeoJson")) {
                obj.realmSet$areaGeoJson(null);
            } else {
                obj.realmSet$areaGeoJson((String) json.getString("areaGeoJson"));
            }
        }
        if (json.has("lastModifiedByUserId")) {
            if (json.isNull("lastModifiedByUserId")) {
                obj.realmSet$lastModifiedByUserId(null);
            } else {
                obj.realmSet$lastModifiedByUserId((int) json.getInt("lastModifiedByUserId"));
            }
        }
        if (json.has("lastModifiedDate")) {
            if (json.isNull("lastModifiedDate")) {
                obj.realmSet$lastModifiedDate(null);
            } else {
                obj.realmSet$lastModifiedDate((long) json.getLong("lastModifiedDate"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                obj.realmSet$version(null);
            } else {
                obj.realmSet$version((int) json.getInt("version"));
            }
        }
        if (json.has("createdByUserId")) {
            if (json.isNull("createdByUserId")) {
                obj.realmSet$createdByUserId(null);
            } else {
                obj.realmSet$createdByUserId((int) json.getInt("createdByUserId"));
            }
        }
        if (json.has("featureTypeUuid")) {
            if (json.isNull("featureTypeUuid")) {
                obj.realmSet$featureTypeUuid(null);
            } else {
                obj.realmSet$featureTypeUuid((String) json.getString("featureTypeUuid"));
            }
        }
        if (json.has("serverState")) {
            if (json.isNull("serverState")) {
                obj.realmSet$serverState(null);
            } else {
                obj.realmSet$serverState((int) json.getInt("serverState"));
            }
        }
        if (json.has("actionState")) {
            if (json.isNull("actionState")) {
                obj.realmSet$actionState(null);
            } else {
                obj.realmSet$actionState((int) json.getInt("actionState"));
            }
        }
        // obj is the same proxy whether it came from the lookup or from M1.
        return obj;
    }

    /**
     * Returns a FeatureRO managed by realm. That is the object itself when it is already a live
     * proxy at this realm's path, the cached result when cache already maps it, an existing row
     * overwritten with its values when update is true and its uuid is found, and otherwise a new
     * row from copy.
     */
    public static FeatureRO copyOrUpdate(Realm realm, FeatureROColumnInfo columnInfo, FeatureRO object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // Frozen objects skip these checks and are copied below like unmanaged ones.
            if (!RealmObject.isFrozen(object)) {
                final BaseRealm otherRealm = objProxy.g().f();
                if (otherRealm != null) {
                    // A proxy whose realm differs in b from this one is rejected before any path
                    // check or copying.
                    if (otherRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same path means the object already lives in this file, so it is returned
                    // unchanged and nothing is written, even with update true.
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // Through this map, repeated references to one source object across calls that share it
        // resolve to one proxy instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FeatureRO) cachedRealmObject;
        }

        com_welrozo_data_realm_model_feature_FeatureRORealmProxy realmObject = null;
        if (update) {
            Table table = realm.X1(FeatureRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex;
            String value = object.realmGet$uuid();
            // A null uuid searches with table.i for the row whose key is null; a non-null uuid
            // searches with table.j.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                // With no matching row the call becomes an insert: clearing update makes the
                // return below take copy. For example, an unmanaged object with uuid 'x', update
                // true and no row 'x' adds a new row.
                update = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_feature_FeatureRORealmProxy();
                    // The existing row's proxy is cached before updateExisting writes, so later
                    // lookups of this object in the same map return it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return update ? updateExisting(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts one row built from all 13 values of newObject and returns its proxy. String columns
     * go through builder.V1, Integer columns through O1 and Long columns through P1, and W1()
     * yields the Row that newProxyInstance wraps.
     */
    public static FeatureRO copy(Realm realm, FeatureROColumnInfo columnInfo, FeatureRO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the earlier proxy without inserting, so one source object yields at
        // most one new row per map.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FeatureRO) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.X1(FeatureRO.class), flags);
        // uuid goes into the builder with the other values, so the new row gets its key at
        // insertion rather than through realmSet$uuid, which would refuse it.
        builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.V1(columnInfo.farmUuidIndex, newObject.realmGet$farmUuid());
        builder.O1(columnInfo.featureTypeIdIndex, newObject.realmGet$featureTypeId());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.V1(columnInfo.titleIndex, newObject.realmGet$title());
        builder.V1(columnInfo.areaGeoJsonIndex, newObject.realmGet$areaGeoJson());
        builder.O1(columnInfo.lastModifiedByUserIdIndex, newObject.realmGet$lastModifiedByUserId());
        builder.P1(columnInfo.lastModifiedDateIndex, newObject.realmGet$lastModifiedDate());
        builder.O1(columnInfo.versionIndex, newObject.realmGet$version());
        builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.V1(columnInfo.featureTypeUuidIndex, newObject.realmGet$featureTypeUuid());
        builder.O1(columnInfo.serverStateIndex, newObject.realmGet$serverState());
        builder.O1(columnInfo.actionStateIndex, newObject.realmGet$actionState());

        com_welrozo_data_realm_model_feature_FeatureRORealmProxy realmObject = newProxyInstance(realm, builder.W1());
        // Caching after the insert lets later references to newObject reuse this row.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Reads all 13 values from newObject, nulls included, with no per-field skipping, unlike
     * createOrUpdateUsingJsonObject, which leaves absent keys alone. It returns realmObject itself
     * rather than a new proxy.
     */
    static FeatureRO updateExisting(Realm realm, FeatureROColumnInfo columnInfo, FeatureRO realmObject, FeatureRO newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.X1(FeatureRO.class), flags);
        // When reached from copyOrUpdate, this uuid equals the value that found the row, so the
        // key is written back unchanged.
        builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.V1(columnInfo.farmUuidIndex, newObject.realmGet$farmUuid());
        builder.O1(columnInfo.featureTypeIdIndex, newObject.realmGet$featureTypeId());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.V1(columnInfo.titleIndex, newObject.realmGet$title());
        builder.V1(columnInfo.areaGeoJsonIndex, newObject.realmGet$areaGeoJson());
        builder.O1(columnInfo.lastModifiedByUserIdIndex, newObject.realmGet$lastModifiedByUserId());
        builder.P1(columnInfo.lastModifiedDateIndex, newObject.realmGet$lastModifiedDate());
        builder.O1(columnInfo.versionIndex, newObject.realmGet$version());
        builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.V1(columnInfo.featureTypeUuidIndex, newObject.realmGet$featureTypeUuid());
        builder.O1(columnInfo.serverStateIndex, newObject.realmGet$serverState());
        builder.O1(columnInfo.actionStateIndex, newObject.realmGet$actionState());

        // The cache is not touched here, because copyOrUpdate already stored realmObject under
        // newObject.
        builder.X1();
        return realmObject;
    }

    /**
     * Each call builds a fresh FeatureROColumnInfo and repeats the 13 name lookups against
     * schemaInfo.
     */
    public static FeatureROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FeatureROColumnInfo(schemaInfo);
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An invalid object returns this fixed text before any getter runs, since the getters read
        // the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like FeatureRO = proxy[{uuid:a},{farmUuid:null},...,{actionState:2}],
        // with fields in schema order. Each non-null value is fetched twice: once for the test and
        // once to append.
        StringBuilder stringBuilder = new StringBuilder("FeatureRO = proxy[");
        {
            stringBuilder.append("{");
            stringBuilder.append("uuid");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("farmUuid");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$farmUuid() != null ? realmGet$farmUuid() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("featureTypeId");
            stringBuilder.append(":");
            // For Integer fields the conditional chooses between an Integer and the text null, and
            // append(Object) prints the number in decimal.
            stringBuilder.append(realmGet$featureTypeId() != null ? realmGet$featureTypeId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("createdDate");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("title");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("areaGeoJson");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$areaGeoJson() != null ? realmGet$areaGeoJson() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("lastModifiedByUserId");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$lastModifiedByUserId() != null ? realmGet$lastModifiedByUserId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("lastModifiedDate");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$lastModifiedDate() != null ? realmGet$lastModifiedDate() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("version");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("createdByUserId");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$createdByUserId() != null ? realmGet$createdByUserId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("featureTypeUuid");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$featureTypeUuid() != null ? realmGet$featureTypeUuid() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("serverState");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$serverState() != null ? realmGet$serverState() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("actionState");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$actionState() != null ? realmGet$actionState() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same path, table name and object key that equals compares, so equal proxies
        // always get equal hashes.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        // A null path or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For key 5 the term is 5; for key 4294967301 (2^32 +
        // 5) it is 1 xor 5 in the low bits, giving 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for another com_welrozo_data_realm_model_feature_FeatureRORealmProxy on the same path, t1() value, version, table and object key. An
     * unmanaged FeatureRO never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any object whose runtime class differs is unequal, a subclass included.
        if (o == null || getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_feature_FeatureRORealmProxy aFeatureRO = (com_welrozo_data_realm_model_feature_FeatureRORealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aFeatureRO.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The comparison is null-safe: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        // As a result, one row read at two different version IDs compares unequal, even though
        // hashCode gives both the same value.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aFeatureRO.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once path, realm and table match, the object key alone decides.
        if (proxyState.g().getObjectKey() != aFeatureRO.proxyState.g().getObjectKey()) return false;

        return true;
    }

}
