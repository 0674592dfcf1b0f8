/*
 * Maps the FarmPlanRO model onto a realm table through a proxy subclass whose getters and setters
 * read and write columns of a bound Row instead of Java fields. FarmPlanROColumnInfo resolves one
 * column index per property from the schema, and every accessor, update and copy reaches columns
 * only through those indexes. Objects enter a realm along two paths:
 * createOrUpdateUsingJsonObject, which sets only the keys present in a JSON object, and
 * copyOrUpdate, which either overwrites the row with the same uuid through update or inserts a new
 * row through copy and copyFromRow. Each path that wraps a row fills the object context from
 * BaseRealm.o before constructing a proxy and clears it afterwards, and o() reads that context to
 * set columnInfo and proxyState. uuid acts as the primary key and cannot change once the row
 * exists.
 */
package io.realm;

import com.welrozo.data.realm.model.farm.FarmPlanRO;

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
 * Callers handle instances as FarmPlanRO. columnInfo and proxyState stay null until o() assigns
 * them, and every accessor dereferences proxyState, while all but realmSet$uuid also use
 * columnInfo, so an accessor called before o() throws NullPointerException.
 */
public class com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy extends FarmPlanRO
    implements RealmObjectProxy {

    /**
     * Holds one column index per persisted property of FarmPlanRO, resolved against a schema.
     * update, copy and every accessor look up columns only through these fields and never by name.
     */
    static final class FarmPlanROColumnInfo extends ColumnInfo {
        /**
         * There are fifteen indexes, one per property added in createExpectedObjectSchemaInfo.
         * Adding a property means adding a field here, a line in the constructor, a copy in b, and
         * raising the count 15 both here and in the schema builder.
         */
        long uuidIndex;
        long nameIndex;
        long fieldHealthIndex;
        long fieldHealthHectareLimitIndex;
        long inputLimitIndex;
        long inputLimitThresholdIndex;
        long reportingLevelIndex;
        long historyLimitDaysIndex;
        long freeTrialAllowedIndex;
        long yieldRecordingIndex;
        long herdLimitIndex;
        long pesticideDBIndex;
        long fieldAreaHectareLimitIndex;
        long userLimitIndex;
        long blockedIndex;

        FarmPlanROColumnInfo(OsSchemaInfo schemaInfo) {
            // The 15 passed to super matches the fifteen addColumnDetails calls below and the
            // count given to the builder in createExpectedObjectSchemaInfo.
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FarmPlanRO");
            // Both name arguments are identical for every property, so the Java name and the
            // stored name never differ. The returned index is kept in the matching field.
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.fieldHealthIndex = addColumnDetails("fieldHealth", "fieldHealth", objectSchemaInfo);
            this.fieldHealthHectareLimitIndex = addColumnDetails("fieldHealthHectareLimit", "fieldHealthHectareLimit", objectSchemaInfo);
            this.inputLimitIndex = addColumnDetails("inputLimit", "inputLimit", objectSchemaInfo);
            this.inputLimitThresholdIndex = addColumnDetails("inputLimitThreshold", "inputLimitThreshold", objectSchemaInfo);
            this.reportingLevelIndex = addColumnDetails("reportingLevel", "reportingLevel", objectSchemaInfo);
            this.historyLimitDaysIndex = addColumnDetails("historyLimitDays", "historyLimitDays", objectSchemaInfo);
            this.freeTrialAllowedIndex = addColumnDetails("freeTrialAllowed", "freeTrialAllowed", objectSchemaInfo);
            this.yieldRecordingIndex = addColumnDetails("yieldRecording", "yieldRecording", objectSchemaInfo);
            this.herdLimitIndex = addColumnDetails("herdLimit", "herdLimit", objectSchemaInfo);
            this.pesticideDBIndex = addColumnDetails("pesticideDB", "pesticideDB", objectSchemaInfo);
            this.fieldAreaHectareLimitIndex = addColumnDetails("fieldAreaHectareLimit", "fieldAreaHectareLimit", objectSchemaInfo);
            this.userLimitIndex = addColumnDetails("userLimit", "userLimit", objectSchemaInfo);
            this.blockedIndex = addColumnDetails("blocked", "blocked", objectSchemaInfo);
        }

        /**
         * Both arguments are cast to FarmPlanROColumnInfo, so any other ColumnInfo type throws ClassCastException.
         * Every index field must be copied here, or dst keeps an index from its earlier state.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FarmPlanROColumnInfo src = (FarmPlanROColumnInfo) rawSrc;
            final FarmPlanROColumnInfo dst = (FarmPlanROColumnInfo) rawDst;
            dst.uuidIndex = src.uuidIndex;
            dst.nameIndex = src.nameIndex;
            dst.fieldHealthIndex = src.fieldHealthIndex;
            dst.fieldHealthHectareLimitIndex = src.fieldHealthHectareLimitIndex;
            dst.inputLimitIndex = src.inputLimitIndex;
            dst.inputLimitThresholdIndex = src.inputLimitThresholdIndex;
            dst.reportingLevelIndex = src.reportingLevelIndex;
            dst.historyLimitDaysIndex = src.historyLimitDaysIndex;
            dst.freeTrialAllowedIndex = src.freeTrialAllowedIndex;
            dst.yieldRecordingIndex = src.yieldRecordingIndex;
            dst.herdLimitIndex = src.herdLimitIndex;
            dst.pesticideDBIndex = src.pesticideDBIndex;
            dst.fieldAreaHectareLimitIndex = src.fieldAreaHectareLimitIndex;
            dst.userLimitIndex = src.userLimitIndex;
            dst.blockedIndex = src.blockedIndex;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();
    /**
     * Set only by o(). The indexes it holds choose the columns that every getter and setter reads
     * and writes.
     */
    private FarmPlanROColumnInfo columnInfo;
    /**
     * Also set only by o(). It supplies the realm and row that the accessors work through, and a
     * non-null value is what turns later calls to o() into no-ops.
     */
    private ProxyState<FarmPlanRO> proxyState;

    /**
     * The body calls p() on proxyState, so proxyState must already be non-null when it runs. Every
     * path in this class that constructs a proxy fills the BaseRealm.o context first and clears it
     * afterwards.
     */
    com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy() {
        proxyState.p();
    }

    @Override
    public void o() {
        // The null check means the first context seen wins. A second call cannot rebind this proxy
        // to another row or another column info.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The column info is cast to FarmPlanROColumnInfo, so the context must carry the info created for
        // FarmPlanRO.
        columnInfo = (FarmPlanROColumnInfo) context.c();
        proxyState = new ProxyState<FarmPlanRO>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Declares three STRING, five BOOLEAN and seven INTEGER properties, in the same order as the
     * column info. On the Java side the INTEGER columns are Integer except
     * fieldHealthHectareLimit, which is Long.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FarmPlanRO", false, 15, 0);
        // uuid is the only property passed true in the fourth argument. The exception messages in
        // this class treat uuid as the primary key.
        builder.b("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "fieldHealth", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "fieldHealthHectareLimit", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "inputLimit", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "inputLimitThreshold", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "reportingLevel", RealmFieldType.STRING, false, false, false);
        builder.b("", "historyLimitDays", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "freeTrialAllowed", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "yieldRecording", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "herdLimit", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "pesticideDB", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "fieldAreaHectareLimit", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "userLimit", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "blocked", RealmFieldType.BOOLEAN, false, false, false);
        return builder.d();
    }

    /**
     * Writes one JSON object into the realm and returns the proxy for its row. With update true it
     * first looks for an existing row whose uuid matches; otherwise, or when none matches, M1
     * creates a row keyed by the JSON uuid. It then copies each remaining key that appears in the
     * JSON.
     */
    public static FarmPlanRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when M1 creates the object.
        final List<String> excludeFields = Collections.emptyList();
        com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy obj = null;
        if (update) {
            Table table = realm.X1(FarmPlanRO.class);
            // The key column index comes from the realm's own column info for FarmPlanRO, cast to
            // this class's FarmPlanROColumnInfo.
            long pkColumnIndex = ((FarmPlanROColumnInfo) realm.o0().g(FarmPlanRO.class)).uuidIndex;
            long rowIndex;
            // org.json's isNull is true both for an explicit JSON null and for a missing key. A
            // JSON object without uuid therefore takes this branch in update mode and is rejected
            // only further down.
            if (json.isNull("uuid")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("uuid"));
            }
            // On NO_MATCH obj stays null and the creation branch below runs, so update mode
            // inserts when the key is new. Example: update true, {"uuid":"a1"} and no row a1 gives
            // NO_MATCH, and M1 then creates row a1.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    // The context is filled just before the proxy is constructed and cleared in
                    // the finally block, so it does not linger even if construction throws. o()
                    // reads this same context through BaseRealm.o.
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(FarmPlanRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Here has is used rather than isNull. A missing uuid is an error, while an explicit
            // JSON null creates a row with a null key.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy) realm.M1(FarmPlanRO.class, null, true, excludeFields);
                } else {
                    obj = (com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy) realm.M1(FarmPlanRO.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        // Each remaining property follows the same rule: an absent key leaves the column as it is,
        // an explicit JSON null writes null, and any other value is converted by the org.json
        // getter for the column's type. Example: {"uuid":"a1","name":null} on an existing row
        // clears name and keeps every other column.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("fieldHealth")) {
            if (json.isNull("fieldHealth")) {
                obj.realmSet$fieldHealth(null);
            } else {
                obj.realmSet$fieldHealth((boolean) json.getBoolean("fieldHealth"));
            }
        }
        if (json.has("fieldHealthHectareLimit")) {
            if (json.isNull("fieldHealthHectareLimit")) {
                obj.realmSet$fieldHealthHectareLimit(null);
            } else {
                // fieldHealthHectareLimit is read with getLong to match its Long setter, while the
                // other numeric keys use getInt.
                obj.realmSet$fieldHealthHectareLimit((long) json.getLong("fieldHealthHectareLimit"));
            }
        }
        if (json.has("inputLimit")) {
            if (json.isNull("inputLimit")) {
                obj.realmSet$inputLimit(null);
            } else {
                // getInt throws JSONException when the value cannot be read as a number. The
                // setters already called above have then written their values.
                obj.realmSet$inputLimit((int) json.getInt("inputLimit"));
            }
        }
        if (json.has("inputLimitThreshold")) {
            if (json.isNull("inputLimitThreshold")) {
                obj.realmSet$inputLimitThreshold(null);
            } else {
                obj.realmSet$inputLimitThreshold((int) json.getInt("inputLimitThreshold"));
            }
        }
        if (json.has("reportingLevel")) {
            if (json.isNull("reportingLevel")) {
                obj.realmSet$reportingLevel(null);
            } else {
                obj.realmSet$reportingLevel((String) json.getString("reportingLevel"));
            }
        }
        if (json.has("historyLimitDays")) {
            if (json.isNull("historyLimitDays")) {
                obj.realmSet$historyLimitDays(null);
            } else {
                obj.realmSet$historyLimitDays((int) json.getInt("historyLimitDays"));
            }
        }
        if (json.has("freeTrialAllowed")) {
            if (json.isNull("freeTrialAllowed")) {
                obj.realmSet$freeTrialAllowed(null);
            } else {
                obj.realmSet$freeTrialAllowed((boolean) json.getBoolean("freeTrialAllowed"));
            }
        }
        if (json.has("yieldRecording")) {
            if (json.isNull("yieldRecording")) {
                obj.realmSet$yieldRecording(null);
            } else {
                obj.realmSet$yieldRecording((boolean) json.getBoolean("yieldRecording"));
            }
        }
        if (json.has("herdLimit")) {
            if (json.isNull("herdLimit")) {
                obj.realmSet$herdLimit(null);
            } else {
                obj.realmSet$herdLimit((int) json.getInt("herdLimit"));
            }
        }
        if (json.has("pesticideDB")) {
            if (json.isNull("pesticideDB")) {
                obj.realmSet$pesticideDB(null);
            } else {
                obj.realmSet$pesticideDB((boolean) json.getBoolean("pesticideDB"));
            }
        }
        if (json.has("fieldAreaHectareLimit")) {
            if (json.isNull("fieldAreaHectareLimit")) {
                obj.realmSet$fieldAreaHectareLimit(null);
            } else {
                obj.realmSet$fieldAreaHectareLimit((int) json.getInt("fieldAreaHectareLimit"));
            }
        }
        if (json.has("userLimit")) {
            if (json.isNull("userLimit")) {
                obj.realmSet$userLimit(null);
            } else {
                obj.realmSet$userLimit((int) json.getInt("userLimit"));
            }
        }
        if (json.has("blocked")) {
            if (json.isNull("blocked")) {
                obj.realmSet$blocked(null);
            } else {
                obj.realmSet$blocked((boolean) json.getBoolean("blocked"));
            }
        }
        // The returned proxy is the one whose setters were just called, bound to the found or
        // created row.
        return obj;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Returns a managed FarmPlanRO for object. An object already attached to a realm at the same
     * path is returned as is, and an object already in cache returns its earlier result. Otherwise
     * update decides whether the row with the same uuid is overwritten or a new row is copied.
     */
    public static FarmPlanRO copyOrUpdate(Realm realm, FarmPlanROColumnInfo columnInfo, FarmPlanRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The check applies only to a proxy that is not frozen and whose g().f() is non-null.
        // Plain model objects go straight to the cache lookup.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).g().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).g().f();
            // Differing b values reject the object with the message about other threads, and this
            // happens before any path comparison.
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the object already lives in this realm, so nothing is written
            // and the cache is not consulted.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps source objects to their results within one copy operation. A source met
        // twice therefore yields the same proxy instead of two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FarmPlanRO) cachedRealmObject;
        }

        FarmPlanRO realmObject = null;
        // canUpdate starts as update and drops to false when no row matches, which turns a
        // requested update into an insert through copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(FarmPlanRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            String value = object.realmGet$uuid();
            long rowIndex;
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy();
                    // The proxy is cached before update runs, so from this point the source maps
                    // to the existing row's proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Example: with update true, uuid "a1" present goes to update and "a1" absent goes to
        // copy; with update false, copy runs whatever rows exist.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes every column of newObject into the row through a new OsObjectBuilder, null values
     * included, unlike the JSON path, which skips absent keys. The row identity does not change,
     * and the realmObject passed in is returned as is.
     */
    static FarmPlanRO update(Realm realm, FarmPlanROColumnInfo columnInfo, FarmPlanRO realmObject, FarmPlanRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(FarmPlanRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The builder call for each column follows its Java type: V1 for String, J1 for Boolean,
        // O1 for Integer and P1 for the Long column fieldHealthHectareLimit. copy repeats the same
        // mapping.
        builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.V1(columnInfo.nameIndex, newObject.realmGet$name());
        builder.J1(columnInfo.fieldHealthIndex, newObject.realmGet$fieldHealth());
        builder.P1(columnInfo.fieldHealthHectareLimitIndex, newObject.realmGet$fieldHealthHectareLimit());
        builder.O1(columnInfo.inputLimitIndex, newObject.realmGet$inputLimit());
        builder.O1(columnInfo.inputLimitThresholdIndex, newObject.realmGet$inputLimitThreshold());
        builder.V1(columnInfo.reportingLevelIndex, newObject.realmGet$reportingLevel());
        builder.O1(columnInfo.historyLimitDaysIndex, newObject.realmGet$historyLimitDays());
        builder.J1(columnInfo.freeTrialAllowedIndex, newObject.realmGet$freeTrialAllowed());
        builder.J1(columnInfo.yieldRecordingIndex, newObject.realmGet$yieldRecording());
        builder.O1(columnInfo.herdLimitIndex, newObject.realmGet$herdLimit());
        builder.J1(columnInfo.pesticideDBIndex, newObject.realmGet$pesticideDB());
        builder.O1(columnInfo.fieldAreaHectareLimitIndex, newObject.realmGet$fieldAreaHectareLimit());
        builder.O1(columnInfo.userLimitIndex, newObject.realmGet$userLimit());
        builder.J1(columnInfo.blockedIndex, newObject.realmGet$blocked());
        // X1 is called once, after all fifteen columns have been given to the builder.
        builder.X1();
        return realmObject;
    }

    /**
     * Inserts a new row holding newObject's values and returns a proxy bound to it. A source
     * already in cache returns the cached proxy without writing anything.
     */
    public static FarmPlanRO copy(Realm realm, FarmPlanROColumnInfo columnInfo, FarmPlanRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FarmPlanRO) cachedRealmObject;
        }
        Table table = realm.X1(FarmPlanRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uuid is passed to the builder like any other column, so the new row takes the source's
        // key.
        builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.V1(columnInfo.nameIndex, newObject.realmGet$name());
        builder.J1(columnInfo.fieldHealthIndex, newObject.realmGet$fieldHealth());
        builder.P1(columnInfo.fieldHealthHectareLimitIndex, newObject.realmGet$fieldHealthHectareLimit());
        builder.O1(columnInfo.inputLimitIndex, newObject.realmGet$inputLimit());
        builder.O1(columnInfo.inputLimitThresholdIndex, newObject.realmGet$inputLimitThreshold());
        builder.V1(columnInfo.reportingLevelIndex, newObject.realmGet$reportingLevel());
        builder.O1(columnInfo.historyLimitDaysIndex, newObject.realmGet$historyLimitDays());
        builder.J1(columnInfo.freeTrialAllowedIndex, newObject.realmGet$freeTrialAllowed());
        builder.J1(columnInfo.yieldRecordingIndex, newObject.realmGet$yieldRecording());
        builder.O1(columnInfo.herdLimitIndex, newObject.realmGet$herdLimit());
        builder.J1(columnInfo.pesticideDBIndex, newObject.realmGet$pesticideDB());
        builder.O1(columnInfo.fieldAreaHectareLimitIndex, newObject.realmGet$fieldAreaHectareLimit());
        builder.O1(columnInfo.userLimitIndex, newObject.realmGet$userLimit());
        builder.J1(columnInfo.blockedIndex, newObject.realmGet$blocked());

        // W1 yields the Row that copyFromRow wraps. The result is cached under newObject so that
        // later references to the same source within this operation reuse it.
        com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy realmObject = copyFromRow(realm, builder.W1());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Wraps an existing row in a new proxy. It uses the column info that realm.o0().g returns for
     * FarmPlanRO, not one supplied by the caller, and calls a() after construction to clear the
     * context it filled.
     */
    static com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy copyFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(FarmPlanRO.class), false, Collections.<String>emptyList());
        com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy obj = new com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Creates a fresh FarmPlanROColumnInfo on each call. The schema passed in must contain FarmPlanRO.
     */
    public static FarmPlanROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FarmPlanROColumnInfo(schemaInfo);
    }

    @Override
    public ProxyState<?> g() {
        return proxyState;
    }

    @Override
    public Boolean realmGet$blocked() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.blockedIndex)) {
            return null;
        }
        return (boolean) proxyState.g().getBoolean(columnInfo.blockedIndex);
    }

    @Override
    public void realmSet$blocked(Boolean value) {
        // When proxyState.i() is true, the write goes through the row's table by object key with a
        // trailing true, and it is dropped entirely when d() is false. Otherwise D() runs on the
        // realm and the value is written to the row. A null always becomes a null column, never
        // false, and every setter below except the one for uuid repeats this shape.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.blockedIndex, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().K(columnInfo.blockedIndex, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.blockedIndex);
        } else {
            proxyState.g().setBoolean(columnInfo.blockedIndex, value);
        }
    }

    @Override
    public Integer realmGet$fieldAreaHectareLimit() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.fieldAreaHectareLimitIndex)) {
            return null;
        }
        // The column is read as long and narrowed to int, keeping the low 32 bits: a stored
        // 4294967297 comes back as 1. The other Integer getters narrow the same way.
        return (int) proxyState.g().getLong(columnInfo.fieldAreaHectareLimitIndex);
    }

    @Override
    public void realmSet$fieldAreaHectareLimit(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.fieldAreaHectareLimitIndex, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().O(columnInfo.fieldAreaHectareLimitIndex, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.fieldAreaHectareLimitIndex);
        } else {
            // setLong receives the Integer unboxed and widened to long, so every int value fits.
            proxyState.g().setLong(columnInfo.fieldAreaHectareLimitIndex, value);
        }
    }

    @Override
    public Boolean realmGet$fieldHealth() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.fieldHealthIndex)) {
            return null;
        }
        return (boolean) proxyState.g().getBoolean(columnInfo.fieldHealthIndex);
    }

    @Override
    public void realmSet$fieldHealth(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.fieldHealthIndex, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().K(columnInfo.fieldHealthIndex, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.fieldHealthIndex);
        } else {
            proxyState.g().setBoolean(columnInfo.fieldHealthIndex, value);
        }
    }

    @Override
    public Long realmGet$fieldHealthHectareLimit() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.fieldHealthHectareLimitIndex)) {
            return null;
        }
        // Unlike the Integer getters, this Long value is returned without narrowing.
        return (long) proxyState.g().getLong(columnInfo.fieldHealthHectareLimitIndex);
    }

    @Override
    public void realmSet$fieldHealthHectareLimit(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.fieldHealthHectareLimitIndex, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().O(columnInfo.fieldHealthHectareLimitIndex, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.fieldHealthHectareLimitIndex);
        } else {
            proxyState.g().setLong(columnInfo.fieldHealthHectareLimitIndex, value);
        }
    }

    @Override
    public Boolean realmGet$freeTrialAllowed() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.freeTrialAllowedIndex)) {
            return null;
        }
        return (boolean) proxyState.g().getBoolean(columnInfo.freeTrialAllowedIndex);
    }

    @Override
    public void realmSet$freeTrialAllowed(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.freeTrialAllowedIndex, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().K(columnInfo.freeTrialAllowedIndex, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.freeTrialAllowedIndex);
        } else {
            proxyState.g().setBoolean(columnInfo.freeTrialAllowedIndex, value);
        }
    }

    @Override
    public Integer realmGet$herdLimit() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.herdLimitIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.herdLimitIndex);
    }

    @Override
    public void realmSet$herdLimit(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.herdLimitIndex, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().O(columnInfo.herdLimitIndex, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.herdLimitIndex);
        } else {
            proxyState.g().setLong(columnInfo.herdLimitIndex, value);
        }
    }

    @Override
    public Integer realmGet$historyLimitDays() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.historyLimitDaysIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.historyLimitDaysIndex);
    }

    @Override
    public void realmSet$historyLimitDays(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.historyLimitDaysIndex, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().O(columnInfo.historyLimitDaysIndex, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.historyLimitDaysIndex);
        } else {
            proxyState.g().setLong(columnInfo.historyLimitDaysIndex, value);
        }
    }

    @Override
    public Integer realmGet$inputLimit() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.inputLimitIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.inputLimitIndex);
    }

    @Override
    public void realmSet$inputLimit(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.inputLimitIndex, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().O(columnInfo.inputLimitIndex, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.inputLimitIndex);
        } else {
            proxyState.g().setLong(columnInfo.inputLimitIndex, value);
        }
    }

    @Override
    public Integer realmGet$inputLimitThreshold() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.inputLimitThresholdIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.inputLimitThresholdIndex);
    }

    @Override
    public void realmSet$inputLimitThreshold(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.inputLimitThresholdIndex, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().O(columnInfo.inputLimitThresholdIndex, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.inputLimitThresholdIndex);
        } else {
            proxyState.g().setLong(columnInfo.inputLimitThresholdIndex, value);
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.f().D();
        // String getters have no isNull check. Whatever getString returns goes straight back to
        // the caller.
        return (String) proxyState.g().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.nameIndex, row.getObjectKey(), true);
                return;
            } else {
                // String columns use Q on the table, while Boolean columns use K and numeric
                // columns use O.
                row.getTable().Q(columnInfo.nameIndex, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.nameIndex);
        } else {
            proxyState.g().setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    public Boolean realmGet$pesticideDB() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.pesticideDBIndex)) {
            return null;
        }
        return (boolean) proxyState.g().getBoolean(columnInfo.pesticideDBIndex);
    }

    @Override
    public void realmSet$pesticideDB(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.pesticideDBIndex, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().K(columnInfo.pesticideDBIndex, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.pesticideDBIndex);
        } else {
            proxyState.g().setBoolean(columnInfo.pesticideDBIndex, value);
        }
    }

    @Override
    public String realmGet$reportingLevel() {
        proxyState.f().D();
        return (String) proxyState.g().getString(columnInfo.reportingLevelIndex);
    }

    @Override
    public void realmSet$reportingLevel(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.reportingLevelIndex, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().Q(columnInfo.reportingLevelIndex, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.reportingLevelIndex);
        } else {
            proxyState.g().setString(columnInfo.reportingLevelIndex, value);
        }
    }

    @Override
    public Integer realmGet$userLimit() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.userLimitIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.userLimitIndex);
    }

    @Override
    public void realmSet$userLimit(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.userLimitIndex, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().O(columnInfo.userLimitIndex, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.userLimitIndex);
        } else {
            proxyState.g().setLong(columnInfo.userLimitIndex, value);
        }
    }

    @Override
    public String realmGet$uuid() {
        proxyState.f().D();
        // The key column is read like any other String column on every call, with no copy kept in
        // the proxy.
        return (String) proxyState.g().getString(columnInfo.uuidIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.i()) {
            // while the object is being built the primary key is left alone
            return;
        }
        // Outside that state the call never succeeds: after D() runs it always throws, so uuid is
        // fixed from the moment the row exists.
        proxyState.f().D();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public Boolean realmGet$yieldRecording() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.yieldRecordingIndex)) {
            return null;
        }
        return (boolean) proxyState.g().getBoolean(columnInfo.yieldRecordingIndex);
    }

    @Override
    public void realmSet$yieldRecording(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.yieldRecordingIndex, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().K(columnInfo.yieldRecordingIndex, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.yieldRecordingIndex);
        } else {
            proxyState.g().setBoolean(columnInfo.yieldRecordingIndex, value);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so a plain FarmPlanRO with the same values
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy aFarmPlanRO = (com_welrozo_data_realm_model_farm_FarmPlanRORealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aFarmPlanRO.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The path comparison is null-safe: two null paths pass, and exactly one null fails.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        // u() on each row's table gives the name compared, and it is null-safe like the path.
        String tableName = proxyState.g().getTable().u();
        String otherTableName = aFarmPlanRO.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getObjectKey() != aFarmPlanRO.proxyState.g().getObjectKey()) return false;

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
        // The 64-bit key is folded into 32 bits by XOR of its halves: key 5 gives 5, and key
        // 4294967296 gives 1. With null path and table name, the result is 31*31*31*17 plus the
        // folded key, e.g. 506447 + 5 = 506452.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Validity is checked first, so an invalid object prints fixed text without any column
        // being read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output lists the fifteen properties in schema order and prints null for null values,
        // e.g. FarmPlanRO = proxy[{uuid:a1},{name:null},...,{blocked:false}].
        StringBuilder stringBuilder = new StringBuilder("FarmPlanRO = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldHealth:");
        stringBuilder.append(realmGet$fieldHealth() != null ? realmGet$fieldHealth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldHealthHectareLimit:");
        stringBuilder.append(realmGet$fieldHealthHectareLimit() != null ? realmGet$fieldHealthHectareLimit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inputLimit:");
        stringBuilder.append(realmGet$inputLimit() != null ? realmGet$inputLimit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inputLimitThreshold:");
        stringBuilder.append(realmGet$inputLimitThreshold() != null ? realmGet$inputLimitThreshold() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reportingLevel:");
        stringBuilder.append(realmGet$reportingLevel() != null ? realmGet$reportingLevel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{historyLimitDays:");
        stringBuilder.append(realmGet$historyLimitDays() != null ? realmGet$historyLimitDays() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{freeTrialAllowed:");
        stringBuilder.append(realmGet$freeTrialAllowed() != null ? realmGet$freeTrialAllowed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yieldRecording:");
        stringBuilder.append(realmGet$yieldRecording() != null ? realmGet$yieldRecording() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{herdLimit:");
        stringBuilder.append(realmGet$herdLimit() != null ? realmGet$herdLimit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pesticideDB:");
        stringBuilder.append(realmGet$pesticideDB() != null ? realmGet$pesticideDB() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldAreaHectareLimit:");
        stringBuilder.append(realmGet$fieldAreaHectareLimit() != null ? realmGet$fieldAreaHectareLimit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userLimit:");
        stringBuilder.append(realmGet$userLimit() != null ? realmGet$userLimit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blocked:");
        stringBuilder.append(realmGet$blocked() != null ? realmGet$blocked() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
