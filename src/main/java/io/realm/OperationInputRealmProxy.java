/*
 * Backs an OperationInputRO with a row in a Realm table, so each field read or write goes to a
 * column instead of a Java field. Column keys are looked up by property name in the nested
 * column-info class, and each proxy takes its column info from the context it is built in. Getters
 * read the row, setters take one of two write paths, and links to NutrientModelRO and
 * MicronutrientModelRO resolve to other proxies. Static entry points build or refresh rows from
 * JSON or from plain objects, match existing rows on uuid, and share an identity cache so that
 * nested objects are handled once. Equality and hashing rest on the Realm path, the table name and
 * the object key, not on field values.
 */
package io.realm;

import com.welrozo.data.realm.model.note.operation.MicronutrientModelRO;
import com.welrozo.data.realm.model.note.operation.NutrientModelRO;
import com.welrozo.data.realm.model.note.operation.OperationInputRO;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

/**
 * Extends the model class so it can stand wherever an OperationInputRO is expected. Every
 * realmGet$/realmSet$ override sends the field to its column and never calls super, so the
 * inherited fields are not what these accessors read or write.
 */
public class OperationInputRealmProxy extends OperationInputRO implements RealmObjectProxy {

    /**
     * Holds one column key per persisted property, 17 in all, matching the count passed to super.
     * Adding a property means adding a field here, a lookup in the constructor, a line in b, a
     * schema entry in createExpectedObjectSchemaInfo and builder calls in copy and update.
     */
    static final class OperationInputColumnInfo extends ColumnInfo {
        long uuidColKey;
        long versionColKey;
        long farmUUIDColKey;
        long nameColKey;
        long inputUnitColKey;
        long inputTypeColKey;
        long archivedColKey;
        long createdByUserIdColKey;
        long createdDateColKey;
        long failedSyncReasonColKey;
        long pesticideDBColKey;
        long subTypeColKey;
        long nutrientsColKey;
        long micronutrientsColKey;
        long lockedColKey;
        long serverStateColKey;
        long actionStateColKey;

        /**
         * Reads every key from the object schema fetched under the name OperationInputRO; each
         * lookup passes the property name twice.
         */
        OperationInputColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OperationInputRO");
            this.uuidColKey = a("uuid", "uuid", objectSchemaInfo);
            this.versionColKey = a("version", "version", objectSchemaInfo);
            this.farmUUIDColKey = a("farmUUID", "farmUUID", objectSchemaInfo);
            this.nameColKey = a("name", "name", objectSchemaInfo);
            this.inputUnitColKey = a("inputUnit", "inputUnit", objectSchemaInfo);
            this.inputTypeColKey = a("inputType", "inputType", objectSchemaInfo);
            this.archivedColKey = a("archived", "archived", objectSchemaInfo);
            this.createdByUserIdColKey = a("createdByUserId", "createdByUserId", objectSchemaInfo);
            this.createdDateColKey = a("createdDate", "createdDate", objectSchemaInfo);
            this.failedSyncReasonColKey = a("failedSyncReason", "failedSyncReason", objectSchemaInfo);
            this.pesticideDBColKey = a("pesticideDB", "pesticideDB", objectSchemaInfo);
            this.subTypeColKey = a("subType", "subType", objectSchemaInfo);
            this.nutrientsColKey = a("nutrients", "nutrients", objectSchemaInfo);
            this.micronutrientsColKey = a("micronutrients", "micronutrients", objectSchemaInfo);
            this.lockedColKey = a("locked", "locked", objectSchemaInfo);
            this.serverStateColKey = a("serverState", "serverState", objectSchemaInfo);
            this.actionStateColKey = a("actionState", "actionState", objectSchemaInfo);
        }

        /**
         * Copies all 17 keys from src to dst. Both arguments are cast to this class, so passing
         * column info of another model type throws ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final OperationInputColumnInfo srcInfo = (OperationInputColumnInfo) src;
            final OperationInputColumnInfo dstInfo = (OperationInputColumnInfo) dst;
            dstInfo.uuidColKey = srcInfo.uuidColKey;
            dstInfo.versionColKey = srcInfo.versionColKey;
            dstInfo.farmUUIDColKey = srcInfo.farmUUIDColKey;
            dstInfo.nameColKey = srcInfo.nameColKey;
            dstInfo.inputUnitColKey = srcInfo.inputUnitColKey;
            dstInfo.inputTypeColKey = srcInfo.inputTypeColKey;
            dstInfo.archivedColKey = srcInfo.archivedColKey;
            dstInfo.createdByUserIdColKey = srcInfo.createdByUserIdColKey;
            dstInfo.createdDateColKey = srcInfo.createdDateColKey;
            dstInfo.failedSyncReasonColKey = srcInfo.failedSyncReasonColKey;
            dstInfo.pesticideDBColKey = srcInfo.pesticideDBColKey;
            dstInfo.subTypeColKey = srcInfo.subTypeColKey;
            dstInfo.nutrientsColKey = srcInfo.nutrientsColKey;
            dstInfo.micronutrientsColKey = srcInfo.micronutrientsColKey;
            dstInfo.lockedColKey = srcInfo.lockedColKey;
            dstInfo.serverStateColKey = srcInfo.serverStateColKey;
            dstInfo.actionStateColKey = srcInfo.actionStateColKey;
        }
    }

    /**
     * Built once when the class loads and then handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy, assigned in o(). Every accessor dereferences this field, so it
     * must be set before any field access.
     */
    private OperationInputColumnInfo columnInfo;
    /**
     * Null until o() runs. o() treats a non-null value as the sign that setup is done, so its
     * setup happens at most once per instance.
     */
    private ProxyState<OperationInputRO> proxyState;

    /**
     * The field has no initializer, so this call depends on proxyState having been assigned before
     * this body runs. The static factories fill the shared context just before each new and clear
     * it right after.
     */
    OperationInputRealmProxy() {
        proxyState.p();
    }

    /**
     * Copies column info and four further values out of the context held in BaseRealm.o. This is
     * why createProxyFromRow, copyOrUpdate and createOrUpdateUsingJsonObject call context.g(...)
     * right before constructing a proxy and context.a() after it.
     */
    @Override
    public void o() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        columnInfo = (OperationInputColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Unlike the boxed numeric getters, the string getters make no isNull check and return
     * whatever getString gives for the column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.uuidColKey);
    }

    /**
     * Only the branch where proxyState.i() is false throws. When it is true the call returns
     * without writing, so the uuid given at creation stays in place either way.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (!proxyState.i()) {
            // The primary key can't change once the object exists
            proxyState.f().D();
            throw new io.realm.exceptions.RealmException("Primary key field 'uuid' cannot be changed after object was created.");
        }
    }

    /**
     * Boxed so that a null column maps to null rather than 0. The stored long is narrowed to int
     * and only its low 32 bits are kept, so 4294967301 would read back as 5.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$version() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.versionColKey)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.versionColKey);
    }

    /**
     * Setters share one shape. When proxyState.i() is true, the call returns early unless
     * proxyState.d() holds and then writes through the row's table with a trailing true. Otherwise
     * proxyState.f().D() runs first and the value is written straight onto the row. Null clears
     * the column in both paths.
     */
    @Override
    public void realmSet$version(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.versionColKey, row.getObjectKey(), true);
            } else {
                // value.intValue() widens to long on the way in, so any int round-trips through
                // the getter unchanged.
                row.getTable().O(columnInfo.versionColKey, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.versionColKey);
            } else {
                proxyState.g().setLong(columnInfo.versionColKey, value.intValue());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$farmUUID() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.farmUUIDColKey);
    }

    /**
     * Null goes through the table's null write or through setNull. A non-null string, including an
     * empty one, is stored as given.
     */
    @Override
    public void realmSet$farmUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.farmUUIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.farmUUIDColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.farmUUIDColKey);
            } else {
                proxyState.g().setString(columnInfo.farmUUIDColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.nameColKey);
            } else {
                proxyState.g().setString(columnInfo.nameColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$inputUnit() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.inputUnitColKey);
    }

    @Override
    public void realmSet$inputUnit(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.inputUnitColKey, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.inputUnitColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.inputUnitColKey);
            } else {
                proxyState.g().setString(columnInfo.inputUnitColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$inputType() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.inputTypeColKey);
    }

    @Override
    public void realmSet$inputType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.inputTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.inputTypeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.inputTypeColKey);
            } else {
                proxyState.g().setString(columnInfo.inputTypeColKey, value);
            }
        }
    }

    /**
     * Three states are possible: null, true or false. The isNull check comes first, so an unset
     * column is reported as null, which callers can tell apart from false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$archived() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.archivedColKey)) {
            return null;
        }
        return (boolean) proxyState.g().getBoolean(columnInfo.archivedColKey);
    }

    @Override
    public void realmSet$archived(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.archivedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().K(columnInfo.archivedColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.archivedColKey);
            } else {
                proxyState.g().setBoolean(columnInfo.archivedColKey, value);
            }
        }
    }

    /**
     * Narrowed to int like version, so only values within int range read back as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$createdByUserId() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdByUserIdColKey)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.createdByUserIdColKey);
    }

    @Override
    public void realmSet$createdByUserId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.createdByUserIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.createdByUserIdColKey, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.createdByUserIdColKey);
            } else {
                proxyState.g().setLong(columnInfo.createdByUserIdColKey, value.intValue());
            }
        }
    }

    /**
     * Kept as Long with no narrowing, unlike the int-backed fields, so the full 64-bit value
     * written by realmSet$createdDate reads back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$createdDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdDateColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.g().getLong(columnInfo.createdDateColKey);
    }

    @Override
    public void realmSet$createdDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.createdDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.createdDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.createdDateColKey);
            } else {
                proxyState.g().setLong(columnInfo.createdDateColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$failedSyncReason() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.failedSyncReasonColKey);
    }

    @Override
    public void realmSet$failedSyncReason(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.failedSyncReasonColKey, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.failedSyncReasonColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.failedSyncReasonColKey);
            } else {
                proxyState.g().setString(columnInfo.failedSyncReasonColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$pesticideDB() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.pesticideDBColKey);
    }

    @Override
    public void realmSet$pesticideDB(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.pesticideDBColKey, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.pesticideDBColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.pesticideDBColKey);
            } else {
                proxyState.g().setString(columnInfo.pesticideDBColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subType() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.subTypeColKey);
    }

    @Override
    public void realmSet$subType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.subTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.subTypeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.subTypeColKey);
            } else {
                proxyState.g().setString(columnInfo.subTypeColKey, value);
            }
        }
    }

    /**
     * Returns null when the link column is empty. Otherwise it asks proxyState.f().e0 for a
     * NutrientModelRO at the linked object key, passing false and an empty list, the same pair the
     * factories pass to context.g.
     */
    @Override
    @SuppressWarnings("cast")
    public NutrientModelRO realmGet$nutrients() {
        proxyState.f().D();
        if (proxyState.g().isNullLink(columnInfo.nutrientsColKey)) {
            return null;
        }
        return (NutrientModelRO) proxyState.f().e0(NutrientModelRO.class, proxyState.g().getLink(columnInfo.nutrientsColKey), false, Collections.<String>emptyList());
    }

    /**
     * The cast of proxyState.f() to Realm runs on every call, not only in the branch that uses it
     * for realm.H1. In the first branch the whole write is skipped when proxyState.e() contains
     * "nutrients". createOrUpdateUsingJsonObject puts that name in the list it hands to realm.M1
     * whenever the JSON carries the key.
     */
    @Override
    public void realmSet$nutrients(NutrientModelRO value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("nutrients")) {
                return;
            }
            // An unmanaged object is copied into the Realm before it is linked
            if (value != null && !RealmObject.isManaged(value)) {
                value = (NutrientModelRO) realm.H1(value);
            }
            Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.nutrientsColKey);
            } else {
                proxyState.c(value);
                row.getTable().N(columnInfo.nutrientsColKey, row.getObjectKey(), ((RealmObjectProxy) value).g().g().getObjectKey(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().nullifyLink(columnInfo.nutrientsColKey);
            } else {
                // This branch makes no copy, so value must already be a RealmObjectProxy or the
                // cast below throws. The key written comes from the value's own proxy state.
                proxyState.c(value);
                proxyState.g().setLink(columnInfo.nutrientsColKey, ((RealmObjectProxy) value).g().g().getObjectKey());
            }
        }
    }

    /**
     * Same lookup as realmGet$nutrients, against the micronutrients link column and the
     * MicronutrientModelRO class.
     */
    @Override
    @SuppressWarnings("cast")
    public MicronutrientModelRO realmGet$micronutrients() {
        proxyState.f().D();
        if (proxyState.g().isNullLink(columnInfo.micronutrientsColKey)) {
            return null;
        }
        return (MicronutrientModelRO) proxyState.f().e0(MicronutrientModelRO.class, proxyState.g().getLink(columnInfo.micronutrientsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$nutrients step for step. Here the name checked in proxyState.e() is
     * "micronutrients", the other key that createOrUpdateUsingJsonObject may place in its
     * exclusion list.
     */
    @Override
    public void realmSet$micronutrients(MicronutrientModelRO value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("micronutrients")) {
                return;
            }
            // An unmanaged object is copied into the Realm before it is linked
            if (value != null && !RealmObject.isManaged(value)) {
                value = (MicronutrientModelRO) realm.H1(value);
            }
            Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.micronutrientsColKey);
            } else {
                proxyState.c(value);
                row.getTable().N(columnInfo.micronutrientsColKey, row.getObjectKey(), ((RealmObjectProxy) value).g().g().getObjectKey(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().nullifyLink(columnInfo.micronutrientsColKey);
            } else {
                proxyState.c(value);
                proxyState.g().setLink(columnInfo.micronutrientsColKey, ((RealmObjectProxy) value).g().g().getObjectKey());
            }
        }
    }

    /**
     * The one primitive field: it has no isNull check and its setter has no null path. This
     * matches the schema entry that alone has its last flag set, and the JSON import that rejects
     * null for it.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$locked() {
        proxyState.f().D();
        return (boolean) proxyState.g().getBoolean(columnInfo.lockedColKey);
    }

    /**
     * Takes a primitive, so there is no clear-to-null branch, and both paths write the boolean
     * directly.
     */
    @Override
    public void realmSet$locked(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().K(columnInfo.lockedColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.f().D();
            proxyState.g().setBoolean(columnInfo.lockedColKey, value);
        }
    }

    /**
     * Nullable int read the same way as version, with the same narrowing from the stored long.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$serverState() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.serverStateColKey)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.serverStateColKey);
    }

    @Override
    public void realmSet$serverState(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.serverStateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.serverStateColKey, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.serverStateColKey);
            } else {
                proxyState.g().setLong(columnInfo.serverStateColKey, value.intValue());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$actionState() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.actionStateColKey)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.actionStateColKey);
    }

    /**
     * Same two write paths as version; null clears the column and any int is stored widened to
     * long.
     */
    @Override
    public void realmSet$actionState(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.actionStateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.actionStateColKey, row.getObjectKey(), value.intValue(), true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.actionStateColKey);
            } else {
                proxyState.g().setLong(columnInfo.actionStateColKey, value.intValue());
            }
        }
    }

    /**
     * Describes the expected table: 15 scalar properties through b and 2 object links through a,
     * 17 in total as declared to the Builder. Keep these entries, the column-info fields and the
     * builder calls in copy and update in step when a property changes.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OperationInputRO", false, 17, 0);
        // uuid is the only entry whose first flag is true. It is also the column that copyOrUpdate
        // and createOrUpdateUsingJsonObject search through pkColumnKey.
        builder.b("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.b("", "version", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "farmUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "inputUnit", RealmFieldType.STRING, false, false, false);
        builder.b("", "inputType", RealmFieldType.STRING, false, false, false);
        builder.b("", "archived", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "createdByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "failedSyncReason", RealmFieldType.STRING, false, false, false);
        builder.b("", "pesticideDB", RealmFieldType.STRING, false, false, false);
        builder.b("", "subType", RealmFieldType.STRING, false, false, false);
        // Each link names its target class by the string used for that class's schema.
        builder.a("", "nutrients", RealmFieldType.OBJECT, "NutrientModelRO");
        builder.a("", "micronutrients", RealmFieldType.OBJECT, "MicronutrientModelRO");
        builder.b("", "locked", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "serverState", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "actionState", RealmFieldType.INTEGER, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds new column info against the given schema; each call looks up all 17 keys again rather
     * than reusing an earlier instance.
     */
    public static OperationInputColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OperationInputColumnInfo(schemaInfo);
    }

    /**
     * Imports one OperationInputRO from JSON. With update true it first looks for a row whose uuid
     * matches and writes onto it if one exists; otherwise it creates a row keyed by the JSON uuid.
     * Only keys present in the JSON are written, so absent keys keep the row's current values on
     * update. Nested nutrients and micronutrients objects are imported by their own proxies with
     * the same update flag.
     */
    public static OperationInputRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Collects the link names present in the JSON. They are passed to realm.M1 at creation,
        // and the links themselves are set one by one further down.
        final List<String> excludeFields = new ArrayList<String>(2);
        OperationInputRealmProxy obj = null;
        if (update) {
            Table table = realm.X1(OperationInputRO.class);
            long pkColumnKey = ((OperationInputColumnInfo) realm.o0().g(OperationInputRO.class)).uuidColKey;
            long objKey;
            // JSONObject.isNull is also true when the key is missing, so on update a JSON without
            // uuid searches for a row whose uuid is null.
            if (json.isNull("uuid")) {
                objKey = table.i(pkColumnKey);
            } else {
                objKey = table.j(pkColumnKey, json.getString("uuid"));
            }
            // -1 is taken to mean no match. In that case obj stays null, which selects the
            // creation path below.
            if (objKey != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    // The context is filled, a proxy is built over the found row, and the context
                    // is cleared in finally even if construction throws.
                    objectContext.g(realm, table.x(objKey), realm.o0().g(OperationInputRO.class), false, Collections.<String>emptyList());
                    obj = new OperationInputRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. For example, update true with uuid "x"
        // absent from the table lands here and creates the row.
        if (obj == null) {
            if (json.has("nutrients")) {
                excludeFields.add("nutrients");
            }
            if (json.has("micronutrients")) {
                excludeFields.add("micronutrients");
            }
            // Creation requires the uuid key to be present, though its value may be null. A
            // missing key throws here even though the update lookup above tolerated it.
            if (!json.has("uuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
            if (json.isNull("uuid")) {
                obj = (OperationInputRealmProxy) realm.M1(OperationInputRO.class, null, true, excludeFields);
            } else {
                obj = (OperationInputRealmProxy) realm.M1(OperationInputRO.class, json.getString("uuid"), true, excludeFields);
            }
        }
        // Each block checks has first, so a missing key leaves the column alone. It then checks
        // isNull, so an explicit JSON null clears the column.
        if (json.has("version")) {
            if (json.isNull("version")) {
                obj.realmSet$version(null);
            } else {
                // getInt truncates a fractional JSON number, so 3.9 is stored as 3. It throws
                // JSONException for a value it cannot read as a number.
                obj.realmSet$version((int) json.getInt("version"));
            }
        }
        if (json.has("farmUUID")) {
            if (json.isNull("farmUUID")) {
                obj.realmSet$farmUUID(null);
            } else {
                obj.realmSet$farmUUID((String) json.getString("farmUUID"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("inputUnit")) {
            if (json.isNull("inputUnit")) {
                obj.realmSet$inputUnit(null);
            } else {
                obj.realmSet$inputUnit((String) json.getString("inputUnit"));
            }
        }
        if (json.has("inputType")) {
            if (json.isNull("inputType")) {
                obj.realmSet$inputType(null);
            } else {
                obj.realmSet$inputType((String) json.getString("inputType"));
            }
        }
        if (json.has("archived")) {
            if (json.isNull("archived")) {
                obj.realmSet$archived(null);
            } else {
                obj.realmSet$archived((boolean) json.getBoolean("archived"));
            }
        }
        if (json.has("createdByUserId")) {
            if (json.isNull("createdByUserId")) {
                obj.realmSet$createdByUserId(null);
            } else {
                obj.realmSet$createdByUserId((int) json.getInt("createdByUserId"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.realmSet$createdDate(null);
            } else {
                // getLong keeps the full 64-bit range for createdDate, matching its Long column.
                obj.realmSet$createdDate((long) json.getLong("createdDate"));
            }
        }
        if (json.has("failedSyncReason")) {
            if (json.isNull("failedSyncReason")) {
                obj.realmSet$failedSyncReason(null);
            } else {
                obj.realmSet$failedSyncReason((String) json.getString("failedSyncReason"));
            }
        }
        if (json.has("pesticideDB")) {
            if (json.isNull("pesticideDB")) {
                obj.realmSet$pesticideDB(null);
            } else {
                obj.realmSet$pesticideDB((String) json.getString("pesticideDB"));
            }
        }
        if (json.has("subType")) {
            if (json.isNull("subType")) {
                obj.realmSet$subType(null);
            } else {
                obj.realmSet$subType((String) json.getString("subType"));
            }
        }
        // A JSON null clears the link. A JSON object is imported first, and the result is then
        // linked through the setter.
        if (json.has("nutrients")) {
            if (json.isNull("nutrients")) {
                obj.realmSet$nutrients(null);
            } else {
                NutrientModelRO nutrientsObj = com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("nutrients"), update);
                obj.realmSet$nutrients(nutrientsObj);
            }
        }
        if (json.has("micronutrients")) {
            if (json.isNull("micronutrients")) {
                obj.realmSet$micronutrients(null);
            } else {
                // The micronutrients import goes through createOrUpdateFromJson on its proxy, an
                // entry name different from the one used for nutrients just above.
                MicronutrientModelRO micronutrientsObj = com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy.createOrUpdateFromJson(realm, json.getJSONObject("micronutrients"), update);
                obj.realmSet$micronutrients(micronutrientsObj);
            }
        }
        // locked has no null path, so an explicit null throws IllegalArgumentException instead of
        // clearing the value; a missing key leaves the column untouched.
        if (json.has("locked")) {
            if (json.isNull("locked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locked' to null.");
            }
            obj.realmSet$locked((boolean) json.getBoolean("locked"));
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
        // The object returned is the proxy bound to the written row, whether that row was found or
        // created.
        return obj;
    }

    /**
     * Wraps an existing row in a new proxy by filling the context, constructing the proxy, then
     * clearing the context.
     */
    static OperationInputRealmProxy createProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        context.g(realm, row, realm.o0().g(OperationInputRO.class), false, Collections.<String>emptyList());
        OperationInputRealmProxy obj = new OperationInputRealmProxy();
        context.a();
        return obj;
    }

    /**
     * Returns a managed OperationInputRO for object. A proxy whose Realm has the same path is
     * returned as is, and one cached earlier in this pass is reused. With update true, an existing
     * row with the same uuid is refreshed through update; in every other case a new row is made
     * through copy.
     */
    public static OperationInputRO copyOrUpdate(Realm realm, OperationInputColumnInfo columnInfo, OperationInputRO object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects, and proxies whose proxy state yields no Realm, skip these checks and go
        // on to the cache and the copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).g().f() != null) {
            io.realm.BaseRealm realm$ = ((RealmObjectProxy) object).g().f();
            // Field b of the two Realms must be the same; otherwise the call throws with the
            // threads message before anything is written.
            if (realm$.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A matching path returns the object itself without copying. A different path with the
            // same b falls through and is copied.
            if (realm$.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cache maps source objects already handled to their managed proxies, so an object met
        // a second time is not copied again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OperationInputRO) cachedRealmObject;
        }

        OperationInputRO realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as update and is cleared when no row matches, which sends the call to
        // copy instead.
        if (canUpdate) {
            Table table = realm.X1(OperationInputRO.class);
            long pkColumnKey = columnInfo.uuidColKey;
            long rowIndex;
            String primaryKeyValue = object.realmGet$uuid();
            // A null uuid is searched for with table.i and a non-null one with table.j, the same
            // split as in the JSON import.
            if (primaryKeyValue == null) {
                rowIndex = table.i(pkColumnKey);
            } else {
                rowIndex = table.j(pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    context.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new OperationInputRealmProxy();
                    // Cached before update runs, so nested objects that lead back to object
                    // resolve to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.a();
                }
            }
        }

        // update receives the existing proxy and writes the source's values onto its row. copy
        // receives the original update flag, so the nested links it copies can also match existing
        // rows.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every scalar of newObject, then sets the two links on the resulting
     * proxy. If newObject was handled earlier in this pass, the cached copy is returned at once.
     */
    public static OperationInputRO copy(Realm realm, OperationInputColumnInfo columnInfo, OperationInputRO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OperationInputRO) cachedRealmObject;
        }

        Table table = realm.X1(OperationInputRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uuid goes to the builder with the other scalars, so the new row is created with its key
        // already set; realmSet$uuid could not assign it afterwards.
        builder.V1(columnInfo.uuidColKey, newObject.realmGet$uuid());
        builder.O1(columnInfo.versionColKey, newObject.realmGet$version());
        builder.V1(columnInfo.farmUUIDColKey, newObject.realmGet$farmUUID());
        builder.V1(columnInfo.nameColKey, newObject.realmGet$name());
        builder.V1(columnInfo.inputUnitColKey, newObject.realmGet$inputUnit());
        builder.V1(columnInfo.inputTypeColKey, newObject.realmGet$inputType());
        builder.J1(columnInfo.archivedColKey, newObject.realmGet$archived());
        builder.O1(columnInfo.createdByUserIdColKey, newObject.realmGet$createdByUserId());
        builder.P1(columnInfo.createdDateColKey, newObject.realmGet$createdDate());
        builder.V1(columnInfo.failedSyncReasonColKey, newObject.realmGet$failedSyncReason());
        builder.V1(columnInfo.pesticideDBColKey, newObject.realmGet$pesticideDB());
        builder.V1(columnInfo.subTypeColKey, newObject.realmGet$subType());
        // locked is a primitive boolean autoboxed for J1, so unlike archived it is never null
        // here.
        builder.J1(columnInfo.lockedColKey, newObject.realmGet$locked());
        builder.O1(columnInfo.serverStateColKey, newObject.realmGet$serverState());
        builder.O1(columnInfo.actionStateColKey, newObject.realmGet$actionState());

        // Links are set on the new proxy once its row exists
        OperationInputRealmProxy realmObjectCopy = createProxyFromRow(realm, builder.W1());
        // Cached before the links are copied, so a linked object that leads back to newObject
        // reuses this copy and the recursion stops.
        cache.put(newObject, realmObjectCopy);

        // Each link follows the same three cases. Null clears it, a cached target is linked
        // directly, and an unseen target is copied or updated with the caller's update flag and
        // then linked.
        NutrientModelRO nutrientsObj = newObject.realmGet$nutrients();
        if (nutrientsObj == null) {
            realmObjectCopy.realmSet$nutrients(null);
        } else {
            NutrientModelRO cachenutrients = (NutrientModelRO) cache.get(nutrientsObj);
            if (cachenutrients != null) {
                realmObjectCopy.realmSet$nutrients(cachenutrients);
            } else {
                realmObjectCopy.realmSet$nutrients(com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy.NutrientModelROColumnInfo) realm.o0().g(NutrientModelRO.class), nutrientsObj, update, cache, flags));
            }
        }

        MicronutrientModelRO micronutrientsObj = newObject.realmGet$micronutrients();
        if (micronutrientsObj == null) {
            realmObjectCopy.realmSet$micronutrients(null);
        } else {
            MicronutrientModelRO cachemicronutrients = (MicronutrientModelRO) cache.get(micronutrientsObj);
            if (cachemicronutrients != null) {
                realmObjectCopy.realmSet$micronutrients(cachemicronutrients);
            } else {
                realmObjectCopy.realmSet$micronutrients(com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy.MicronutrientModelROColumnInfo) realm.o0().g(MicronutrientModelRO.class), micronutrientsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject, links
     * included, in one builder pass. The method returns realmObject, not newObject.
     */
    static OperationInputRO update(Realm realm, OperationInputColumnInfo columnInfo, OperationInputRO realmObject, OperationInputRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(OperationInputRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.uuidColKey, newObject.realmGet$uuid());
        builder.O1(columnInfo.versionColKey, newObject.realmGet$version());
        builder.V1(columnInfo.farmUUIDColKey, newObject.realmGet$farmUUID());
        builder.V1(columnInfo.nameColKey, newObject.realmGet$name());
        builder.V1(columnInfo.inputUnitColKey, newObject.realmGet$inputUnit());
        builder.V1(columnInfo.inputTypeColKey, newObject.realmGet$inputType());
        builder.J1(columnInfo.archivedColKey, newObject.realmGet$archived());
        builder.O1(columnInfo.createdByUserIdColKey, newObject.realmGet$createdByUserId());
        builder.P1(columnInfo.createdDateColKey, newObject.realmGet$createdDate());
        builder.V1(columnInfo.failedSyncReasonColKey, newObject.realmGet$failedSyncReason());
        builder.V1(columnInfo.pesticideDBColKey, newObject.realmGet$pesticideDB());
        builder.V1(columnInfo.subTypeColKey, newObject.realmGet$subType());

        // A null link is written here as an explicit clear through S1, so a row that had a link
        // loses it when newObject has none.
        NutrientModelRO nutrientsObj = newObject.realmGet$nutrients();
        if (nutrientsObj == null) {
            builder.S1(columnInfo.nutrientsColKey);
        } else {
            NutrientModelRO cachenutrients = (NutrientModelRO) cache.get(nutrientsObj);
            if (cachenutrients != null) {
                builder.T1(columnInfo.nutrientsColKey, cachenutrients);
            } else {
                // Nested targets are always passed update true here, whatever flag the outer call
                // started with, so nested copyOrUpdate calls also try to match existing rows.
                builder.T1(columnInfo.nutrientsColKey, com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_note_operation_NutrientModelRORealmProxy.NutrientModelROColumnInfo) realm.o0().g(NutrientModelRO.class), nutrientsObj, true, cache, flags));
            }
        }

        MicronutrientModelRO micronutrientsObj = newObject.realmGet$micronutrients();
        if (micronutrientsObj == null) {
            builder.S1(columnInfo.micronutrientsColKey);
        } else {
            MicronutrientModelRO cachemicronutrients = (MicronutrientModelRO) cache.get(micronutrientsObj);
            if (cachemicronutrients != null) {
                builder.T1(columnInfo.micronutrientsColKey, cachemicronutrients);
            } else {
                builder.T1(columnInfo.micronutrientsColKey, com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_note_operation_MicronutrientModelRORealmProxy.MicronutrientModelROColumnInfo) realm.o0().g(MicronutrientModelRO.class), micronutrientsObj, true, cache, flags));
            }
        }
        builder.J1(columnInfo.lockedColKey, newObject.realmGet$locked());
        builder.O1(columnInfo.serverStateColKey, newObject.realmGet$serverState());
        builder.O1(columnInfo.actionStateColKey, newObject.realmGet$actionState());
        // X1 is called once, after all 17 values are queued, whereas copy ends with W1 and builds
        // a proxy from its result.
        builder.X1();
        return realmObject;
    }

    /**
     * Produces a one-line dump such as OperationInputRO =
     * proxy[{uuid:a1},{version:null},...,{locked:false},...]. For a proxy that is no longer valid
     * it returns Invalid object instead of touching its row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OperationInputRO = proxy[");
        stringBuilder.append("{uuid:");
        // Each getter is called twice, once for the null test and once for the value, so every
        // field is read from the row twice.
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmUUID:");
        stringBuilder.append(realmGet$farmUUID() != null ? realmGet$farmUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inputUnit:");
        stringBuilder.append(realmGet$inputUnit() != null ? realmGet$inputUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inputType:");
        stringBuilder.append(realmGet$inputType() != null ? realmGet$inputType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{archived:");
        stringBuilder.append(realmGet$archived() != null ? realmGet$archived() : "null");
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
        stringBuilder.append("{failedSyncReason:");
        stringBuilder.append(realmGet$failedSyncReason() != null ? realmGet$failedSyncReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pesticideDB:");
        stringBuilder.append(realmGet$pesticideDB() != null ? realmGet$pesticideDB() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subType:");
        stringBuilder.append(realmGet$subType() != null ? realmGet$subType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        // Links print only the target class name or null, never the linked object's fields, so the
        // output stays flat even when objects link to each other.
        stringBuilder.append("{nutrients:");
        stringBuilder.append(realmGet$nutrients() != null ? "NutrientModelRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{micronutrients:");
        stringBuilder.append(realmGet$micronutrients() != null ? "MicronutrientModelRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locked:");
        // locked is appended directly because it cannot be null, giving true or false.
        stringBuilder.append(realmGet$locked());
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
     * Returns the state that every accessor here reads. Other proxies reach it through g() when
     * linking to this object, as realmSet$nutrients does with its argument.
     */
    @Override
    public ProxyState<?> g() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they point at the same object: same class, same Realm path, same
     * t1() result, equal getVersionID() values, same table name and same object key. Field values
     * are never compared, so two rows with identical contents are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so a plain OperationInputRO with the same values never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        OperationInputRealmProxy aOperationInputRO = (OperationInputRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aOperationInputRO.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-aware: two null paths match, while one null and one set path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aOperationInputRO.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as longs last, once every check on the Realm and the table has
        // passed.
        if (proxyState.g().getObjectKey() != aOperationInputRO.proxyState.g().getObjectKey()) return false;

        return true;
    }

    /**
     * Hashes only the path, the table name and the object key, each of which equals also requires
     * to match, so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long rowIndex = proxyState.g().getObjectKey();

        // Example: a null path and a null table name each add 0, giving 31 * 17 = 527 and then 31
        // * 527 = 16337. With object key 5 the result is 31 * 16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves. Key 4294967297 has halves 1 and
        // 1, so it contributes 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
