/*
 * Maps the FieldRO model onto one stored table row: each realmGet$ and realmSet$ accessor looks up
 * its column index in FieldROColumnInfo and reads or writes the Row held in proxyState, across 19
 * plain values, three single links and three lists of linked objects. A proxy gets its row and
 * column info from the RealmObjectContext in BaseRealm.o, which o() copies into the instance. For
 * that reason createFromRow and the update paths of copyOrUpdate and createOrUpdateUsingJsonObject
 * load that context, construct the proxy, then call a(). Copying a plain FieldRO goes through
 * copyOrUpdate, which returns a shared cached copy, rewrites the row with the same uuid through
 * updateExistingCopy, or makes a new row in copy. JSON input uses the same uuid lookup and then
 * sets only the keys present. The expected schema built here lists the same 25 properties, in the
 * same order, as the column info.
 */
package io.realm;

import com.welrozo.data.realm.model.YearFieldSubfieldRO;
import com.welrozo.data.realm.model.YearFieldUsageRO;
import com.welrozo.data.realm.model.YearFieldWorkedAreaRO;
import com.welrozo.data.realm.model.field.BoundaryRO;
import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.field.FieldUsageRO;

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
 * Extends the model class so callers can hold an instance as a FieldRO, and implements
 * RealmObjectProxy so other generated code can reach its ProxyState through g(). Every realmGet$
 * and realmSet$ accessor is overridden to go to the stored row.
 */
public class FieldRORealmProxy extends FieldRO
        implements RealmObjectProxy {

    /**
     * Built once when the class initializes and returned unchanged by getExpectedObjectSchemaInfo;
     * it describes the 25 properties the FieldRO table is expected to hold.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Holds the column index of each of the 25 FieldRO properties, resolved by name from the
     * schema. The accessors and copy routines all read their indexes from here and never hardcode
     * a position.
     */
    static final class FieldROColumnInfo extends ColumnInfo {
        /**
         * One index per property, named after it. A new property needs a field here, a line in the
         * constructor and in b, the count 25 raised both here and in createExpectedObjectSchema,
         * and an entry in the schema builder.
         */
        long uuidIndex;
        long farmUuidIndex;
        long versionIndex;
        long createdByUserIdIndex;
        long createdDateIndex;
        long lastModifiedByUserIdIndex;
        long lastModifiedDateIndex;
        long nameIndex;
        long integrationOwnerUUIDIndex;
        long primaryBoundaryIndex;
        long fieldUsageUUIDIndex;
        long fieldUsageIndex;
        long yearFieldUsagesIndex;
        long failedSyncReasonIndex;
        long yearIndex;
        long parentFieldUUIDIndex;
        long parentFieldIndex;
        long yearFieldSubfieldsIndex;
        long archivedIndex;
        long deletedIndex;
        long fieldIdIndex;
        long descriptionIndex;
        long yearWorkedAreasIndex;
        long serverStateIndex;
        long actionStateIndex;

        FieldROColumnInfo(OsSchemaInfo schemaInfo) {
            // The 25 must equal the number of addColumnDetails calls below, one per property.
            super(25);
            // Takes the OsObjectSchemaInfo that schemaInfo.b returns for "FieldRO". Each
            // addColumnDetails call then passes the same name twice, so every Java property name
            // is also its stored column name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FieldRO");
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.farmUuidIndex = addColumnDetails("farmUuid", "farmUuid", objectSchemaInfo);
            this.versionIndex = addColumnDetails("version", "version", objectSchemaInfo);
            this.createdByUserIdIndex = addColumnDetails("createdByUserId", "createdByUserId", objectSchemaInfo);
            this.createdDateIndex = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.lastModifiedByUserIdIndex = addColumnDetails("lastModifiedByUserId", "lastModifiedByUserId", objectSchemaInfo);
            this.lastModifiedDateIndex = addColumnDetails("lastModifiedDate", "lastModifiedDate", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.integrationOwnerUUIDIndex = addColumnDetails("integrationOwnerUUID", "integrationOwnerUUID", objectSchemaInfo);
            this.primaryBoundaryIndex = addColumnDetails("primaryBoundary", "primaryBoundary", objectSchemaInfo);
            this.fieldUsageUUIDIndex = addColumnDetails("fieldUsageUUID", "fieldUsageUUID", objectSchemaInfo);
            this.fieldUsageIndex = addColumnDetails("fieldUsage", "fieldUsage", objectSchemaInfo);
            this.yearFieldUsagesIndex = addColumnDetails("yearFieldUsages", "yearFieldUsages", objectSchemaInfo);
            this.failedSyncReasonIndex = addColumnDetails("failedSyncReason", "failedSyncReason", objectSchemaInfo);
            this.yearIndex = addColumnDetails("year", "year", objectSchemaInfo);
            this.parentFieldUUIDIndex = addColumnDetails("parentFieldUUID", "parentFieldUUID", objectSchemaInfo);
            this.parentFieldIndex = addColumnDetails("parentField", "parentField", objectSchemaInfo);
            this.yearFieldSubfieldsIndex = addColumnDetails("yearFieldSubfields", "yearFieldSubfields", objectSchemaInfo);
            this.archivedIndex = addColumnDetails("archived", "archived", objectSchemaInfo);
            this.deletedIndex = addColumnDetails("deleted", "deleted", objectSchemaInfo);
            this.fieldIdIndex = addColumnDetails("fieldId", "fieldId", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.yearWorkedAreasIndex = addColumnDetails("yearWorkedAreas", "yearWorkedAreas", objectSchemaInfo);
            this.serverStateIndex = addColumnDetails("serverState", "serverState", objectSchemaInfo);
            this.actionStateIndex = addColumnDetails("actionState", "actionState", objectSchemaInfo);
        }

        /**
         * Copies all 25 indexes from src to dst. Both arguments are cast to FieldROColumnInfo, so
         * column info of any other class throws ClassCastException. A property left out of this
         * list would keep its old index in dst.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final FieldROColumnInfo srcInfo = (FieldROColumnInfo) src;
            final FieldROColumnInfo dstInfo = (FieldROColumnInfo) dst;
            dstInfo.uuidIndex = srcInfo.uuidIndex;
            dstInfo.farmUuidIndex = srcInfo.farmUuidIndex;
            dstInfo.versionIndex = srcInfo.versionIndex;
            dstInfo.createdByUserIdIndex = srcInfo.createdByUserIdIndex;
            dstInfo.createdDateIndex = srcInfo.createdDateIndex;
            dstInfo.lastModifiedByUserIdIndex = srcInfo.lastModifiedByUserIdIndex;
            dstInfo.lastModifiedDateIndex = srcInfo.lastModifiedDateIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.integrationOwnerUUIDIndex = srcInfo.integrationOwnerUUIDIndex;
            dstInfo.primaryBoundaryIndex = srcInfo.primaryBoundaryIndex;
            dstInfo.fieldUsageUUIDIndex = srcInfo.fieldUsageUUIDIndex;
            dstInfo.fieldUsageIndex = srcInfo.fieldUsageIndex;
            dstInfo.yearFieldUsagesIndex = srcInfo.yearFieldUsagesIndex;
            dstInfo.failedSyncReasonIndex = srcInfo.failedSyncReasonIndex;
            dstInfo.yearIndex = srcInfo.yearIndex;
            dstInfo.parentFieldUUIDIndex = srcInfo.parentFieldUUIDIndex;
            dstInfo.parentFieldIndex = srcInfo.parentFieldIndex;
            dstInfo.yearFieldSubfieldsIndex = srcInfo.yearFieldSubfieldsIndex;
            dstInfo.archivedIndex = srcInfo.archivedIndex;
            dstInfo.deletedIndex = srcInfo.deletedIndex;
            dstInfo.fieldIdIndex = srcInfo.fieldIdIndex;
            dstInfo.descriptionIndex = srcInfo.descriptionIndex;
            dstInfo.yearWorkedAreasIndex = srcInfo.yearWorkedAreasIndex;
            dstInfo.serverStateIndex = srcInfo.serverStateIndex;
            dstInfo.actionStateIndex = srcInfo.actionStateIndex;
        }
    }

    /**
     * Assigned only in o(), from the object context; every accessor takes its column index from
     * here.
     */
    private FieldROColumnInfo columnInfo;
    /**
     * Created by o() on its first run and never replaced. Its null state is how o() tells a fresh
     * instance from one already set up.
     */
    private ProxyState<FieldRO> proxyState;
    /**
     * Caches for the three list getters. Each is built on the first read from the row's model list
     * and then returned as the same RealmList on later calls; nothing in this class resets them.
     */
    private RealmList<YearFieldUsageRO> yearFieldUsagesList;
    private RealmList<YearFieldSubfieldRO> yearFieldSubfieldsList;
    private RealmList<YearFieldWorkedAreaRO> yearWorkedAreasList;

    /**
     * proxyState has no initializer, so this call needs the field assigned before the body runs,
     * as o() does; if it is still null here the call throws NullPointerException.
     */
    FieldRORealmProxy() {
        proxyState.p();
    }

    @Override
    public void o() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast assumes the context carries FieldRO column info; column info of any other class
        // throws ClassCastException here.
        this.columnInfo = (FieldROColumnInfo) context.c();
        this.proxyState = new ProxyState<FieldRO>(this);
        // Passes four more context values, from e(), f(), b() and d(), into the new ProxyState
        // before any accessor can use it.
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        // Like every getter here, it calls D() on proxyState.f() before reading, so anything D()
        // throws comes before the column is touched.
        proxyState.f().D();
        // uuid is the column that copyOrUpdate and createOrUpdateUsingJsonObject search by. It is
        // also the only property the schema builder registers with its first flag set to true.
        return (java.lang.String) proxyState.g().getString(columnInfo.uuidIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        // This setter never writes the column. In this class the uuid reaches a row only through
        // M1 in createOrUpdateUsingJsonObject and through V1 in copy and updateExistingCopy.
        if (proxyState.i()) {
            // Primary Key
            // Once the object has been created, the primary key cannot be changed.
        } else {
            // D() runs before the throw, so anything D() raises takes precedence over this
            // RealmException.
            proxyState.f().D();
            throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$farmUuid() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.farmUuidIndex);
    }

    /**
     * Every scalar setter below follows this pattern. If proxyState.i() holds, nothing is written
     * unless d() also holds; the value then goes through the row's Table by object key with a
     * trailing true, using P for null and Q for a String. Otherwise D() runs first and the value
     * is written directly on the Row.
     */
    @Override
    public void realmSet$farmUuid(String value) {
        if (proxyState.i()) {
            // Returns quietly when d() is false, so a set in this branch can be dropped with no
            // error reaching the caller.
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.farmUuidIndex, row.getObjectKey(), true);
                return;
            }
            // The Table call is keyed by the row's object key, not by the Row object, which is why
            // the key is read from the Row first.
            row.getTable().Q(columnInfo.farmUuidIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        // On this path a null goes to setNull and text to setString, the Row-level counterparts of
        // P and Q above.
        if (value == null) {
            proxyState.g().setNull(columnInfo.farmUuidIndex);
            return;
        }
        proxyState.g().setString(columnInfo.farmUuidIndex, value);
    }

    /**
     * Integer getters check isNull first and return null for an empty column. Otherwise the cast
     * to int keeps only the low 32 bits of the stored long, so a stored 4294967297 would read back
     * as 1; values written through the Integer setter always fit.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$version() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.versionIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.versionIndex);
    }

    /**
     * Same two paths as the String setters, but a non-null value goes to O in the i() branch and
     * to setLong otherwise; the Integer is unboxed and widened to long, so 7 is stored as 7L.
     */
    @Override
    public void realmSet$version(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.versionIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.versionIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.versionIndex);
            return;
        }
        proxyState.g().setLong(columnInfo.versionIndex, value);
    }

    /**
     * Same isNull test and int narrowing as realmGet$version.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$createdByUserId() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdByUserIdIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.createdByUserIdIndex);
    }

    /**
     * Same O and setLong paths as realmSet$version, for createdByUserId.
     */
    @Override
    public void realmSet$createdByUserId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.createdByUserIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.createdByUserIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.createdByUserIdIndex);
            return;
        }
        proxyState.g().setLong(columnInfo.createdByUserIdIndex, value);
    }

    /**
     * Long getters use the same isNull test, but the cast to long changes nothing, so the full
     * 64-bit value comes back. The schema still registers this column as INTEGER, like the
     * int-valued ones.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$createdDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdDateIndex)) {
            return null;
        }
        return (long) proxyState.g().getLong(columnInfo.createdDateIndex);
    }

    /**
     * The value is already a Long, so nothing is narrowed: O and setLong receive it unchanged,
     * including values beyond int range.
     */
    @Override
    public void realmSet$createdDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.createdDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.createdDateIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.createdDateIndex);
            return;
        }
        proxyState.g().setLong(columnInfo.createdDateIndex, value);
    }

    /**
     * Same null check and int narrowing as the other Integer getters.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$lastModifiedByUserId() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.lastModifiedByUserIdIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.lastModifiedByUserIdIndex);
    }

    /**
     * Same write paths as realmSet$version.
     */
    @Override
    public void realmSet$lastModifiedByUserId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.lastModifiedByUserIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.lastModifiedByUserIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.lastModifiedByUserIdIndex);
            return;
        }
        proxyState.g().setLong(columnInfo.lastModifiedByUserIdIndex, value);
    }

    /**
     * Reads the full long, like realmGet$createdDate.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$lastModifiedDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.lastModifiedDateIndex)) {
            return null;
        }
        return (long) proxyState.g().getLong(columnInfo.lastModifiedDateIndex);
    }

    /**
     * Same unnarrowed long writes as realmSet$createdDate.
     */
    @Override
    public void realmSet$lastModifiedDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.lastModifiedDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.lastModifiedDateIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.lastModifiedDateIndex);
            return;
        }
        proxyState.g().setLong(columnInfo.lastModifiedDateIndex, value);
    }

    /**
     * String getters have no isNull test: whatever getString returns for the column is passed
     * straight on.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.nameIndex);
    }

    /**
     * Same two write paths as realmSet$farmUuid, P or Q in the i() branch and setNull or setString
     * otherwise.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.nameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(columnInfo.nameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.g().setString(columnInfo.nameIndex, value);
    }

    /**
     * Plain string read, with the same leading D() call as the other getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$integrationOwnerUUID() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.integrationOwnerUUIDIndex);
    }

    /**
     * Same two write paths as realmSet$farmUuid.
     */
    @Override
    public void realmSet$integrationOwnerUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.integrationOwnerUUIDIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(columnInfo.integrationOwnerUUIDIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.integrationOwnerUUIDIndex);
            return;
        }
        proxyState.g().setString(columnInfo.integrationOwnerUUIDIndex, value);
    }

    /**
     * Tests isNullLink first, so an empty link gives null without resolving anything. Otherwise it
     * passes the key from getLink to proxyState.f().e0, together with BoundaryRO.class, false and
     * an empty list, and returns the result.
     */
    @Override
    @SuppressWarnings("cast")
    public BoundaryRO realmGet$primaryBoundary() {
        proxyState.f().D();
        if (proxyState.g().isNullLink(columnInfo.primaryBoundaryIndex)) {
            return null;
        }
        return proxyState.f().e0(BoundaryRO.class, proxyState.g().getLink(columnInfo.primaryBoundaryIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setters add two steps to the i() branch of the scalar pattern. The set is skipped when
     * proxyState.e() contains "primaryBoundary", and an unmanaged value is first replaced by
     * realm.H1(value). That replacement matters because the write casts the value to
     * RealmObjectProxy to read its row's object key.
     */
    @Override
    public void realmSet$primaryBoundary(BoundaryRO value) {
        // The cast runs before either branch, so a BaseRealm that is not a Realm throws
        // ClassCastException here even on the path that never uses realm.
        final Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // The check uses the literal property name, so it must match the schema name exactly
            // for the skip to happen.
            if (proxyState.e().contains("primaryBoundary")) {
                return;
            }
            // Only a non-null value that RealmObject.isManaged reports as unmanaged is replaced;
            // managed and null values pass through as they are.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (BoundaryRO) realm.H1(value);
            }
            final Row row = proxyState.g();
            // A null link is cleared with nullifyLink on the Row itself, not through the Table
            // call used for a real target.
            if (value == null) {
                row.nullifyLink(columnInfo.primaryBoundaryIndex);
                return;
            }
            // proxyState.c is given each linked object before its key is read, on both paths.
            proxyState.c(value);
            // The key comes from the target's own Row, reached through RealmObjectProxy.g(), which
            // returns its ProxyState, and then that state's g() Row. The trailing true matches the
            // scalar Table writes.
            row.getTable().N(columnInfo.primaryBoundaryIndex, row.getObjectKey(), ((RealmObjectProxy) value).g().g().getObjectKey(), true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().nullifyLink(columnInfo.primaryBoundaryIndex);
            return;
        }
        proxyState.c(value);
        // This path does not check whether the value is managed, so the value must already be a
        // RealmObjectProxy or the cast throws ClassCastException.
        proxyState.g().setLink(columnInfo.primaryBoundaryIndex, ((RealmObjectProxy) value).g().g().getObjectKey());
    }

    /**
     * Plain string read of fieldUsageUUID; nothing ties this text to the fieldUsage link, which is
     * stored in its own column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldUsageUUID() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.fieldUsageUUIDIndex);
    }

    /**
     * Same two write paths as realmSet$farmUuid; setting this string does not touch the fieldUsage
     * link.
     */
    @Override
    public void realmSet$fieldUsageUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.fieldUsageUUIDIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(columnInfo.fieldUsageUUIDIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.fieldUsageUUIDIndex);
            return;
        }
        proxyState.g().setString(columnInfo.fieldUsageUUIDIndex, value);
    }

    /**
     * Same link resolution as realmGet$primaryBoundary, returned as a FieldUsageRO.
     */
    @Override
    @SuppressWarnings("cast")
    public FieldUsageRO realmGet$fieldUsage() {
        proxyState.f().D();
        if (proxyState.g().isNullLink(columnInfo.fieldUsageIndex)) {
            return null;
        }
        return proxyState.f().e0(FieldUsageRO.class, proxyState.g().getLink(columnInfo.fieldUsageIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as realmSet$primaryBoundary, with "fieldUsage" as the name checked against e().
     */
    @Override
    public void realmSet$fieldUsage(FieldUsageRO value) {
        final Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("fieldUsage")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = (FieldUsageRO) realm.H1(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.fieldUsageIndex);
                return;
            }
            proxyState.c(value);
            row.getTable().N(columnInfo.fieldUsageIndex, row.getObjectKey(), ((RealmObjectProxy) value).g().g().getObjectKey(), true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().nullifyLink(columnInfo.fieldUsageIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().setLink(columnInfo.fieldUsageIndex, ((RealmObjectProxy) value).g().g().getObjectKey());
    }

    /**
     * D() runs on every read, even when the cached list is returned. Only the first read calls
     * getModelList and wraps the OsList in a RealmList tied to proxyState.f(), so every caller
     * gets the same instance.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<YearFieldUsageRO> realmGet$yearFieldUsages() {
        proxyState.f().D();
        // use the cached value if available
        if (yearFieldUsagesList != null) {
            return yearFieldUsagesList;
        } else {
            OsList osList = proxyState.g().getModelList(columnInfo.yearFieldUsagesIndex);
            yearFieldUsagesList = new RealmList<YearFieldUsageRO>(YearFieldUsageRO.class, osList, proxyState.f());
            return yearFieldUsagesList;
        }
    }

    /**
     * Unlike the scalar and link setters, the i() branch does not return once the value is
     * prepared. It stops only when d() is false or e() contains "yearFieldUsages", rebuilds the
     * list when value.q() is false, then falls through to the write below, which both branches
     * share.
     */
    @Override
    public void realmSet$yearFieldUsages(RealmList<YearFieldUsageRO> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("yearFieldUsages")) {
                return;
            }
            // The rebuild fills a new RealmList and leaves the caller's list unmodified. Null and
            // managed items are kept as they are, and each unmanaged item is replaced by
            // realm.H1(item), so [managed A, unmanaged B] becomes [A, H1(B)].
            if (value != null && !value.q()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<YearFieldUsageRO> original = value;
                value = new RealmList<YearFieldUsageRO>();
                for (YearFieldUsageRO item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.H1(item));
                    }
                }
            }
        }

        // Both branches reach this point, so D() runs here even after the i() branch.
        proxyState.f().D();
        OsList osList = proxyState.g().getModelList(columnInfo.yearFieldUsagesIndex);
        // With equal counts each slot is overwritten by position through S, so a stored list of 3
        // and a new list of 3 gives three S calls. An empty value against an empty stored list
        // also lands here and writes nothing; any other count, or null, takes the else branch.
        if (value != null && value.size() == osList.V()) {
            // same size: replace the entries in place
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                YearFieldUsageRO linkedObject = value.get(i);
                // Each element goes to proxyState.c and is then cast to RealmObjectProxy for its
                // row key, so by this point every element must be such a proxy.
                proxyState.c(linkedObject);
                osList.S(i, ((RealmObjectProxy) linkedObject).g().g().getObjectKey());
            }
        } else {
            // H() runs before the null test, so a null value still triggers H() and then adds
            // nothing. A stored list of 3 and a new list of 2 gives H() followed by two k calls,
            // in the new list's order.
            osList.H();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                YearFieldUsageRO linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).g().g().getObjectKey());
            }
        }
    }

    /**
     * Plain string read, no isNull test.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$failedSyncReason() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.failedSyncReasonIndex);
    }

    /**
     * Same two write paths as realmSet$farmUuid.
     */
    @Override
    public void realmSet$failedSyncReason(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.failedSyncReasonIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(columnInfo.failedSyncReasonIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.failedSyncReasonIndex);
            return;
        }
        proxyState.g().setString(columnInfo.failedSyncReasonIndex, value);
    }

    /**
     * Integer read with the same null check and int narrowing as realmGet$version.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$year() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.yearIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.yearIndex);
    }

    /**
     * Same O and setLong paths as realmSet$version.
     */
    @Override
    public void realmSet$year(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.yearIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.yearIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.yearIndex);
            return;
        }
        proxyState.g().setLong(columnInfo.yearIndex, value);
    }

    /**
     * Plain string read, stored apart from the parentField link column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$parentFieldUUID() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.parentFieldUUIDIndex);
    }

    /**
     * Same two write paths as realmSet$farmUuid; the parentField link is not changed by this
     * setter.
     */
    @Override
    public void realmSet$parentFieldUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.parentFieldUUIDIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(columnInfo.parentFieldUUIDIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.parentFieldUUIDIndex);
            return;
        }
        proxyState.g().setString(columnInfo.parentFieldUUIDIndex, value);
    }

    /**
     * Resolves the link to another row of the FieldRO table itself. Unlike the list getters,
     * nothing here caches the resolved object.
     */
    @Override
    @SuppressWarnings("cast")
    public FieldRO realmGet$parentField() {
        proxyState.f().D();
        if (proxyState.g().isNullLink(columnInfo.parentFieldIndex)) {
            return null;
        }
        return proxyState.f().e0(FieldRO.class, proxyState.g().getLink(columnInfo.parentFieldIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as realmSet$primaryBoundary, checking "parentField" against e(). An unmanaged
     * FieldRO is replaced through realm.H1 like any other link target.
     */
    @Override
    public void realmSet$parentField(FieldRO value) {
        final Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("parentField")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = (FieldRO) realm.H1(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.parentFieldIndex);
                return;
            }
            proxyState.c(value);
            row.getTable().N(columnInfo.parentFieldIndex, row.getObjectKey(), ((RealmObjectProxy) value).g().g().getObjectKey(), true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().nullifyLink(columnInfo.parentFieldIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().setLink(columnInfo.parentFieldIndex, ((RealmObjectProxy) value).g().g().getObjectKey());
    }

    /**
     * Same caching as realmGet$yearFieldUsages, kept in its own field yearFieldSubfieldsList.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<YearFieldSubfieldRO> realmGet$yearFieldSubfields() {
        proxyState.f().D();
        // use the cached value if available
        if (yearFieldSubfieldsList != null) {
            return yearFieldSubfieldsList;
        } else {
            OsList osList = proxyState.g().getModelList(columnInfo.yearFieldSubfieldsIndex);
            yearFieldSubfieldsList = new RealmList<YearFieldSubfieldRO>(YearFieldSubfieldRO.class, osList, proxyState.f());
            return yearFieldSubfieldsList;
        }
    }

    /**
     * Same fall-through logic as realmSet$yearFieldUsages, skipping when e() contains
     * "yearFieldSubfields".
     */
    @Override
    public void realmSet$yearFieldSubfields(RealmList<YearFieldSubfieldRO> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("yearFieldSubfields")) {
                return;
            }
            if (value != null && !value.q()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<YearFieldSubfieldRO> original = value;
                value = new RealmList<YearFieldSubfieldRO>();
                for (YearFieldSubfieldRO item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.H1(item));
                    }
                }
            }
        }

        proxyState.f().D();
        OsList osList = proxyState.g().getModelList(columnInfo.yearFieldSubfieldsIndex);
        // Equal counts overwrite each slot by position with S; any other count, or null, goes
        // through H() and then k calls.
        if (value != null && value.size() == osList.V()) {
            // same size: replace the entries in place
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                YearFieldSubfieldRO linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.S(i, ((RealmObjectProxy) linkedObject).g().g().getObjectKey());
            }
        } else {
            osList.H();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                YearFieldSubfieldRO linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).g().g().getObjectKey());
            }
        }
    }

    /**
     * Boolean getters test isNull first, so a stored null comes back as null and stays distinct
     * from false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$archived() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.archivedIndex)) {
            return null;
        }
        return (boolean) proxyState.g().getBoolean(columnInfo.archivedIndex);
    }

    /**
     * Non-null values go to K in the i() branch and to setBoolean otherwise; null takes P or
     * setNull as in every other setter.
     */
    @Override
    public void realmSet$archived(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.archivedIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().K(columnInfo.archivedIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.archivedIndex);
            return;
        }
        proxyState.g().setBoolean(columnInfo.archivedIndex, value);
    }

    /**
     * Same nullable boolean read as realmGet$archived.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$deleted() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.deletedIndex)) {
            return null;
        }
        return (boolean) proxyState.g().getBoolean(columnInfo.deletedIndex);
    }

    /**
     * Same K and setBoolean paths as realmSet$archived.
     */
    @Override
    public void realmSet$deleted(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.deletedIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().K(columnInfo.deletedIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.deletedIndex);
            return;
        }
        proxyState.g().setBoolean(columnInfo.deletedIndex, value);
    }

    /**
     * Plain string read of fieldId, a separate column from the uuid used as lookup key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldId() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.fieldIdIndex);
    }

    /**
     * Same two write paths as realmSet$farmUuid; unlike uuid, fieldId can be changed after
     * creation.
     */
    @Override
    public void realmSet$fieldId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.fieldIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(columnInfo.fieldIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.fieldIdIndex);
            return;
        }
        proxyState.g().setString(columnInfo.fieldIdIndex, value);
    }

    /**
     * Plain string read, no isNull test.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.descriptionIndex);
    }

    /**
     * Same two write paths as realmSet$farmUuid.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.descriptionIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(columnInfo.descriptionIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.g().setString(columnInfo.descriptionIndex, value);
    }

    /**
     * Same caching as realmGet$yearFieldUsages, kept in yearWorkedAreasList.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<YearFieldWorkedAreaRO> realmGet$yearWorkedAreas() {
        proxyState.f().D();
        // use the cached value if available
        if (yearWorkedAreasList != null) {
            return yearWorkedAreasList;
        } else {
            OsList osList = proxyState.g().getModelList(columnInfo.yearWorkedAreasIndex);
            yearWorkedAreasList = new RealmList<YearFieldWorkedAreaRO>(YearFieldWorkedAreaRO.class, osList, proxyState.f());
            return yearWorkedAreasList;
        }
    }

    /**
     * Same fall-through logic as realmSet$yearFieldUsages, skipping when e() contains
     * "yearWorkedAreas".
     */
    @Override
    public void realmSet$yearWorkedAreas(RealmList<YearFieldWorkedAreaRO> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("yearWorkedAreas")) {
                return;
            }
            if (value != null && !value.q()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<YearFieldWorkedAreaRO> original = value;
                value = new RealmList<YearFieldWorkedAreaRO>();
                for (YearFieldWorkedAreaRO item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.H1(item));
                    }
                }
            }
        }

        proxyState.f().D();
        OsList osList = proxyState.g().getModelList(columnInfo.yearWorkedAreasIndex);
        // Equal counts overwrite by position; otherwise H() runs and the new items are added in
        // order through k.
        if (value != null && value.size() == osList.V()) {
            // same size: replace the entries in place
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                YearFieldWorkedAreaRO linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.S(i, ((RealmObjectProxy) linkedObject).g().g().getObjectKey());
            }
        } else {
            osList.H();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                YearFieldWorkedAreaRO linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).g().g().getObjectKey());
            }
        }
    }

    /**
     * Integer read with null check and int narrowing.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$serverState() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.serverStateIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.serverStateIndex);
    }

    /**
     * Same O and setLong paths as realmSet$version.
     */
    @Override
    public void realmSet$serverState(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.serverStateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.serverStateIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.serverStateIndex);
            return;
        }
        proxyState.g().setLong(columnInfo.serverStateIndex, value);
    }

    /**
     * Integer read with null check and int narrowing.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$actionState() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.actionStateIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.actionStateIndex);
    }

    /**
     * Same O and setLong paths as realmSet$version.
     */
    @Override
    public void realmSet$actionState(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.actionStateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.actionStateIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.actionStateIndex);
            return;
        }
        proxyState.g().setLong(columnInfo.actionStateIndex, value);
    }

    /**
     * Returns "Invalid object" without touching any column when RealmObject.isValid fails.
     * Otherwise it prints all 25 properties in schema order as {name:value} pairs, joined by
     * commas inside "FieldRO = proxy[" and "]", so a version of 3 shows as {version:3}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FieldRO = proxy[");
        stringBuilder.append("{uuid:");
        // Each non-null value is read twice, once for the test and once to append, so that getter
        // and its D() call run twice.
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmUuid:");
        stringBuilder.append(realmGet$farmUuid() != null ? realmGet$farmUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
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
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{integrationOwnerUUID:");
        stringBuilder.append(realmGet$integrationOwnerUUID() != null ? realmGet$integrationOwnerUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{primaryBoundary:");
        // A set link prints only its class name, so printing never follows primaryBoundary,
        // fieldUsage or parentField into another object, and a chain of parent fields that loops
        // back cannot recurse here.
        stringBuilder.append(realmGet$primaryBoundary() != null ? "BoundaryRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldUsageUUID:");
        stringBuilder.append(realmGet$fieldUsageUUID() != null ? realmGet$fieldUsageUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldUsage:");
        stringBuilder.append(realmGet$fieldUsage() != null ? "FieldUsageRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yearFieldUsages:");
        // A list prints as its type and size, for example
        // {yearFieldUsages:RealmList<YearFieldUsageRO>[2]}. Calling the getter here also fills the
        // list cache if it was still null.
        stringBuilder.append("RealmList<YearFieldUsageRO>[").append(realmGet$yearFieldUsages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{failedSyncReason:");
        stringBuilder.append(realmGet$failedSyncReason() != null ? realmGet$failedSyncReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year:");
        stringBuilder.append(realmGet$year() != null ? realmGet$year() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentFieldUUID:");
        stringBuilder.append(realmGet$parentFieldUUID() != null ? realmGet$parentFieldUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentField:");
        stringBuilder.append(realmGet$parentField() != null ? "FieldRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yearFieldSubfields:");
        stringBuilder.append("RealmList<YearFieldSubfieldRO>[").append(realmGet$yearFieldSubfields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{archived:");
        stringBuilder.append(realmGet$archived() != null ? realmGet$archived() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted:");
        stringBuilder.append(realmGet$deleted() != null ? realmGet$deleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldId:");
        stringBuilder.append(realmGet$fieldId() != null ? realmGet$fieldId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yearWorkedAreas:");
        stringBuilder.append("RealmList<YearFieldWorkedAreaRO>[").append(realmGet$yearWorkedAreas().size()).append("]");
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

    @Override
    public ProxyState<?> g() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves. For key 4294967297 both halves
        // are 1, so the fold gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals this
        // one, even for the same row.
        if (o == null || getClass() != o.getClass()) return false;
        FieldRORealmProxy aFieldRO = (FieldRORealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aFieldRO.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        // The same row compares unequal when the two realms' getVersionID values differ.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aFieldRO.proxyState.g().getTable().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared last, after the realm and table checks, since a key alone does
        // not identify the row across tables.
        if (proxyState.g().getObjectKey() != aFieldRO.proxyState.g().getObjectKey()) return false;

        return true;
    }

    /**
     * Every caller gets the same instance, created when the class was initialized.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // Registers FieldRO with a count of 25, matching the 25 property calls below. Plain values
        // go through b with a RealmFieldType (9 STRING, 8 INTEGER, 2 BOOLEAN), and links go
        // through a with OBJECT or LIST plus the target class name, 3 of each.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FieldRO", false, 25, 0);
        // uuid is the only property registered with its first flag set to true, and it is the
        // column copyOrUpdate and createOrUpdateUsingJsonObject use as pkColumnIndex.
        builder.b("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.b("", "farmUuid", RealmFieldType.STRING, false, false, false);
        builder.b("", "version", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "createdByUserId", RealmFieldType.INTEGER, false, false, false);
        // Both the Long date properties and the Integer counters are registered as INTEGER; only
        // the getters decide whether a value is narrowed to int.
        builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "lastModifiedByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "lastModifiedDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "integrationOwnerUUID", RealmFieldType.STRING, false, false, false);
        builder.a("", "primaryBoundary", RealmFieldType.OBJECT, "BoundaryRO");
        builder.b("", "fieldUsageUUID", RealmFieldType.STRING, false, false, false);
        builder.a("", "fieldUsage", RealmFieldType.OBJECT, "FieldUsageRO");
        builder.a("", "yearFieldUsages", RealmFieldType.LIST, "YearFieldUsageRO");
        builder.b("", "failedSyncReason", RealmFieldType.STRING, false, false, false);
        builder.b("", "year", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "parentFieldUUID", RealmFieldType.STRING, false, false, false);
        // parentField targets the FieldRO class itself, which is why the JSON and copy paths call
        // this class's own methods for it.
        builder.a("", "parentField", RealmFieldType.OBJECT, "FieldRO");
        builder.a("", "yearFieldSubfields", RealmFieldType.LIST, "YearFieldSubfieldRO");
        builder.b("", "archived", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "deleted", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "fieldId", RealmFieldType.STRING, false, false, false);
        builder.b("", "description", RealmFieldType.STRING, false, false, false);
        builder.a("", "yearWorkedAreas", RealmFieldType.LIST, "YearFieldWorkedAreaRO");
        builder.b("", "serverState", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "actionState", RealmFieldType.INTEGER, false, false, false);
        return builder.d();
    }

    /**
     * Each call builds a new FieldROColumnInfo and resolves all 25 names once, so accessors never
     * look names up themselves.
     */
    public static FieldROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FieldROColumnInfo(schemaInfo);
    }

    /**
     * Finds or creates the FieldRO row named by the JSON "uuid", then applies every other key the
     * JSON contains. Absent keys leave the field as it is, so with update true a partial JSON
     * changes only the listed fields. Nested objects and arrays are created or updated through
     * their own proxies with the same update flag.
     */
    public static FieldRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        // The capacity of 6 matches the six link and list properties that can be collected below.
        final List<String> excludeFields = new ArrayList<String>(6);
        FieldRORealmProxy obj = null;
        if (update) {
            Table table = realm.X1(FieldRO.class);
            // The key column index comes from the ColumnInfo returned for FieldRO.class, cast to
            // FieldROColumnInfo.
            long pkColumnIndex = ((FieldROColumnInfo) realm.o0().g(FieldRO.class)).uuidIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a JSON null and for a missing key. Either case is
            // searched with i(pkColumnIndex), while a string uuid goes to j, and each returns a
            // row index or Table.NO_MATCH.
            if (json.isNull("uuid")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("uuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                // The proxy is constructed while the context holds the found row, passed in
                // through table.x with the FieldRO column info, because o() fills a proxy from
                // that context. The finally calls a() even if construction throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(FieldRO.class), false, Collections.<String> emptyList());
                    obj = new io.realm.FieldRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }

        // obj is still null when update is false or when no row had the uuid; in both cases a new
        // row is made through M1.
        if (obj == null) {
            // A link or list name is collected whenever its key is present, null or not, and the
            // list goes to M1 along with the uuid.
            if (json.has("primaryBoundary")) {
                excludeFields.add("primaryBoundary");
            }
            if (json.has("fieldUsage")) {
                excludeFields.add("fieldUsage");
            }
            if (json.has("yearFieldUsages")) {
                excludeFields.add("yearFieldUsages");
            }
            if (json.has("parentField")) {
                excludeFields.add("parentField");
            }
            if (json.has("yearFieldSubfields")) {
                excludeFields.add("yearFieldSubfields");
            }
            if (json.has("yearWorkedAreas")) {
                excludeFields.add("yearWorkedAreas");
            }
            // On this path the key is required: a present null passes null to M1, and a missing
            // key throws IllegalArgumentException before any row is made. The update path never
            // reaches this check when a row was found, even without a uuid key, because isNull
            // treats a missing key as null.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (io.realm.FieldRORealmProxy) realm.M1(FieldRO.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.FieldRORealmProxy) realm.M1(FieldRO.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }

        // Each scalar key follows one rule: absent means untouched, JSON null calls the setter
        // with null, and any other value is converted by getString, getInt, getLong or getBoolean,
        // each of which throws JSONException when the value cannot be converted.
        if (json.has("farmUuid")) {
            if (json.isNull("farmUuid")) {
                obj.realmSet$farmUuid(null);
            } else {
                obj.realmSet$farmUuid((String) json.getString("farmUuid"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                obj.realmSet$version(null);
            } else {
                // getInt yields an int, so a JSON number beyond int range is not kept as given;
                // the user ids, year and state fields are read the same way.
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
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.realmSet$createdDate(null);
            } else {
                // Dates are read with getLong and keep the full 64-bit range.
                obj.realmSet$createdDate((long) json.getLong("createdDate"));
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
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("integrationOwnerUUID")) {
            if (json.isNull("integrationOwnerUUID")) {
                obj.realmSet$integrationOwnerUUID(null);
            } else {
                obj.realmSet$integrationOwnerUUID((String) json.getString("integrationOwnerUUID"));
            }
        }
        if (json.has("primaryBoundary")) {
            if (json.isNull("primaryBoundary")) {
                obj.realmSet$primaryBoundary(null);
            } else {
                // The nested boundary is created or updated first and linked afterwards, so an
                // exception inside it propagates before primaryBoundary changes.
                BoundaryRO primaryBoundaryObj = com_welrozo_data_realm_model_field_BoundaryRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("primaryBoundary"), update);
                obj.realmSet$primaryBoundary(primaryBoundaryObj);
            }
        }
        if (json.has("fieldUsageUUID")) {
            if (json.isNull("fieldUsageUUID")) {
                obj.realmSet$fieldUsageUUID(null);
            } else {
                obj.realmSet$fieldUsageUUID((String) json.getString("fieldUsageUUID"));
            }
        }
        if (json.has("fieldUsage")) {
            if (json.isNull("fieldUsage")) {
                obj.realmSet$fieldUsage(null);
            } else {
                FieldUsageRO fieldUsageObj = com_welrozo_data_realm_model_field_FieldUsageRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fieldUsage"), update);
                obj.realmSet$fieldUsage(fieldUsageObj);
            }
        }
        if (json.has("yearFieldUsages")) {
            if (json.isNull("yearFieldUsages")) {
                obj.realmSet$yearFieldUsages(null);
            } else {
                // The list is cleared and then refilled in array order, so the stored list holds
                // exactly the array's items. A JSON null instead calls the setter with null, which
                // still runs H() on the stored list.
                obj.realmGet$yearFieldUsages().clear();
                JSONArray array = json.getJSONArray("yearFieldUsages");
                for (int i = 0; i < array.length(); i++) {
                    YearFieldUsageRO item = YearFieldUsageROProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$yearFieldUsages() is called once per item, but after the first read
                    // it returns the cached list, so every add goes to the same RealmList.
                    obj.realmGet$yearFieldUsages().add(item);
                }
            }
        }
        if (json.has("failedSyncReason")) {
            if (json.isNull("failedSyncReason")) {
                obj.realmSet$failedSyncReason(null);
            } else {
                obj.realmSet$failedSyncReason((String) json.getString("failedSyncReason"));
            }
        }
        if (json.has("year")) {
            if (json.isNull("year")) {
                obj.realmSet$year(null);
            } else {
                obj.realmSet$year((int) json.getInt("year"));
            }
        }
        if (json.has("parentFieldUUID")) {
            if (json.isNull("parentFieldUUID")) {
                obj.realmSet$parentFieldUUID(null);
            } else {
                obj.realmSet$parentFieldUUID((String) json.getString("parentFieldUUID"));
            }
        }
        if (json.has("parentField")) {
            if (json.isNull("parentField")) {
                obj.realmSet$parentField(null);
            } else {
                // Recurses into this same method, so nested JSON parent fields are processed depth
                // first, one level per call, and each nested parent is linked only after its own
                // keys are applied.
                FieldRO parentFieldObj = FieldRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("parentField"), update);
                obj.realmSet$parentField(parentFieldObj);
            }
        }
        if (json.has("yearFieldSubfields")) {
            if (json.isNull("yearFieldSubfields")) {
                obj.realmSet$yearFieldSubfields(null);
            } else {
                obj.realmGet$yearFieldSubfields().clear();
                JSONArray array = json.getJSONArray("yearFieldSubfields");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element is created or updated through the subfield proxy and
                    // appended in array order after the clear above.
                    YearFieldSubfieldRO item = YearFieldSubfieldROProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$yearFieldSubfields().add(item);
                }
            }
        }
        if (json.has("archived")) {
            if (json.isNull("archived")) {
                obj.realmSet$archived(null);
            } else {
                obj.realmSet$archived((boolean) json.getBoolean("archived"));
            }
        }
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                obj.realmSet$deleted(null);
            } else {
                obj.realmSet$deleted((boolean) json.getBoolean("deleted"));
            }
        }
        if (json.has("fieldId")) {
            if (json.isNull("fieldId")) {
                obj.realmSet$fieldId(null);
            } else {
                obj.realmSet$fieldId((String) json.getString("fieldId"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.realmSet$description(null);
            } else {
                obj.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("yearWorkedAreas")) {
            if (json.isNull("yearWorkedAreas")) {
                obj.realmSet$yearWorkedAreas(null);
            } else {
                obj.realmGet$yearWorkedAreas().clear();
                JSONArray array = json.getJSONArray("yearWorkedAreas");
                for (int i = 0; i < array.length(); i++) {
                    // Same clear-then-append handling as the other two lists, one worked-area
                    // object per array element.
                    YearFieldWorkedAreaRO item = com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$yearWorkedAreas().add(item);
                }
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
        // obj is set at this point: the update lookup found a row, or M1 created one, and the only
        // other way past the creation block is the throw.
        return obj;
    }

    /**
     * A non-frozen proxy whose realm is set is returned as it is when its realm has the same path,
     * and rejected when the b fields of the two realms differ. Otherwise a copy already in the
     * cache is returned. With update true the row with the same uuid is wrapped and rewritten by
     * updateExistingCopy, and in every other case copy makes a new row.
     */
    public static FieldRO copyOrUpdate(Realm realm, FieldROColumnInfo columnInfo, FieldRO object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.g().f() != null) {
                final BaseRealm otherRealm = objectProxy.g().f();
                // This test comes before the path comparison, so an object whose realm has a
                // different b is rejected even when both realms share the same path.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps source objects to their copies for one copy operation. A hit means this
        // object was already reached earlier in the same graph, for example as another field's
        // parentField.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FieldRO) cachedRealmObject;
        }

        FieldRO realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(FieldRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            String value = object.realmGet$uuid();
            long rowIndex = Table.NO_MATCH;
            // Uses the same null and string lookups as the JSON path, with the uuid read through
            // the source object's own getter.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            // A missing row turns the update into a plain copy, but copy still receives the
            // caller's update flag and passes it on to nested objects.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.FieldRORealmProxy();
                    // The proxy for the existing row is cached before updateExistingCopy runs, so
                    // a nested object that refers back to this source gets that proxy instead of
                    // starting a second copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // realmObject is non-null whenever canUpdate is still true, since canUpdate only stays
        // true when a row was found and wrapped.
        return (canUpdate) ? updateExistingCopy(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates the new row from the source's plain values in one builder call, wraps it through
     * createFromRow and caches it. Only then are links and lists filled, each target taken from
     * the cache or passed to its class's copyOrUpdate with the caller's update flag.
     */
    public static FieldRO copy(Realm realm, FieldROColumnInfo columnInfo, FieldRO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FieldRO) cachedRealmObject;
        }

        // The builder pairs V1 with the String properties, O1 with Integer, P1 with Long and J1
        // with Boolean. All 19 non-link properties, uuid included, are given here, and none of the
        // six link or list properties.
        OsObjectBuilder builder = new OsObjectBuilder(realm.X1(FieldRO.class), flags);

        // add all non-"object reference" fields
        builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.V1(columnInfo.farmUuidIndex, newObject.realmGet$farmUuid());
        builder.O1(columnInfo.versionIndex, newObject.realmGet$version());
        builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.O1(columnInfo.lastModifiedByUserIdIndex, newObject.realmGet$lastModifiedByUserId());
        builder.P1(columnInfo.lastModifiedDateIndex, newObject.realmGet$lastModifiedDate());
        builder.V1(columnInfo.nameIndex, newObject.realmGet$name());
        builder.V1(columnInfo.integrationOwnerUUIDIndex, newObject.realmGet$integrationOwnerUUID());
        builder.V1(columnInfo.fieldUsageUUIDIndex, newObject.realmGet$fieldUsageUUID());
        builder.V1(columnInfo.failedSyncReasonIndex, newObject.realmGet$failedSyncReason());
        builder.O1(columnInfo.yearIndex, newObject.realmGet$year());
        builder.V1(columnInfo.parentFieldUUIDIndex, newObject.realmGet$parentFieldUUID());
        builder.J1(columnInfo.archivedIndex, newObject.realmGet$archived());
        builder.J1(columnInfo.deletedIndex, newObject.realmGet$deleted());
        builder.V1(columnInfo.fieldIdIndex, newObject.realmGet$fieldId());
        builder.V1(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.O1(columnInfo.serverStateIndex, newObject.realmGet$serverState());
        builder.O1(columnInfo.actionStateIndex, newObject.realmGet$actionState());

        // create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.W1();
        FieldRORealmProxy realmObjectCopy = createFromRow(realm, row);
        // Caching before any link is followed means a chain of parentField links that returns to
        // newObject resolves to this copy, so the recursion ends.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        BoundaryRO primaryBoundaryObj = newObject.realmGet$primaryBoundary();
        // A null source link is written as null on the copy rather than skipped.
        if (primaryBoundaryObj == null) {
            realmObjectCopy.realmSet$primaryBoundary(null);
        } else {
            BoundaryRO cachePrimaryBoundary = (BoundaryRO) cache.get(primaryBoundaryObj);
            if (cachePrimaryBoundary != null) {
                realmObjectCopy.realmSet$primaryBoundary(cachePrimaryBoundary);
            } else {
                // A boundary not yet copied goes through BoundaryRO's own copyOrUpdate with the
                // same flag and shared cache, so with update true it may land on an existing row.
                realmObjectCopy.realmSet$primaryBoundary(com_welrozo_data_realm_model_field_BoundaryRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_field_BoundaryRORealmProxy.BoundaryROColumnInfo) realm.o0().g(BoundaryRO.class), primaryBoundaryObj, update, cache, flags));
            }
        }

        FieldUsageRO fieldUsageObj = newObject.realmGet$fieldUsage();
        if (fieldUsageObj == null) {
            realmObjectCopy.realmSet$fieldUsage(null);
        } else {
            FieldUsageRO cacheFieldUsage = (FieldUsageRO) cache.get(fieldUsageObj);
            if (cacheFieldUsage != null) {
                realmObjectCopy.realmSet$fieldUsage(cacheFieldUsage);
            } else {
                realmObjectCopy.realmSet$fieldUsage(com_welrozo_data_realm_model_field_FieldUsageRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_field_FieldUsageRORealmProxy.FieldUsageROColumnInfo) realm.o0().g(FieldUsageRO.class), fieldUsageObj, update, cache, flags));
            }
        }

        RealmList<YearFieldUsageRO> yearFieldUsagesList = newObject.realmGet$yearFieldUsages();
        // The copy's list is cleared before items are added. A null source list skips both the
        // clear and every add.
        if (yearFieldUsagesList != null) {
            RealmList<YearFieldUsageRO> yearFieldUsagesRealmList = realmObjectCopy.realmGet$yearFieldUsages();
            yearFieldUsagesRealmList.clear();
            for (int i = 0; i < yearFieldUsagesList.size(); i++) {
                YearFieldUsageRO yearFieldUsagesItem = yearFieldUsagesList.get(i);
                // Each item is checked in the shared cache first, so an item already copied in
                // this operation is linked to that copy rather than copied again.
                YearFieldUsageRO cacheyearFieldUsages = (YearFieldUsageRO) cache.get(yearFieldUsagesItem);
                if (cacheyearFieldUsages != null) {
                    yearFieldUsagesRealmList.add(cacheyearFieldUsages);
                } else {
                    yearFieldUsagesRealmList.add(YearFieldUsageROProxy.copyOrUpdate(realm, (YearFieldUsageROProxy.YearFieldUsageROColumnInfo) realm.o0().g(YearFieldUsageRO.class), yearFieldUsagesItem, update, cache, flags));
                }
            }
        }

        FieldRO parentFieldObj = newObject.realmGet$parentField();
        if (parentFieldObj == null) {
            realmObjectCopy.realmSet$parentField(null);
        } else {
            FieldRO cacheparentField = (FieldRO) cache.get(parentFieldObj);
            if (cacheparentField != null) {
                realmObjectCopy.realmSet$parentField(cacheparentField);
            } else {
                // Here the recursion is into this class itself, so a source whose parentField is
                // the same object finds its own copy in the cache put above.
                realmObjectCopy.realmSet$parentField(FieldRORealmProxy.copyOrUpdate(realm, (FieldROColumnInfo) realm.o0().g(FieldRO.class), parentFieldObj, update, cache, flags));
            }
        }

        RealmList<YearFieldSubfieldRO> yearFieldSubfieldsList = newObject.realmGet$yearFieldSubfields();
        if (yearFieldSubfieldsList != null) {
            RealmList<YearFieldSubfieldRO> yearFieldSubfieldsRealmList = realmObjectCopy.realmGet$yearFieldSubfields();
            yearFieldSubfieldsRealmList.clear();
            for (int i = 0; i < yearFieldSubfieldsList.size(); i++) {
                YearFieldSubfieldRO yearFieldSubfieldsItem = yearFieldSubfieldsList.get(i);
                YearFieldSubfieldRO cacheyearFieldSubfields = (YearFieldSubfieldRO) cache.get(yearFieldSubfieldsItem);
                if (cacheyearFieldSubfields != null) {
                    yearFieldSubfieldsRealmList.add(cacheyearFieldSubfields);
                } else {
                    yearFieldSubfieldsRealmList.add(YearFieldSubfieldROProxy.copyOrUpdate(realm, (YearFieldSubfieldROProxy.YearFieldSubfieldROColumnInfo) realm.o0().g(YearFieldSubfieldRO.class), yearFieldSubfieldsItem, update, cache, flags));
                }
            }
        }

        // Same clear-then-add handling as yearFieldUsages, resolving each worked area through the
        // cache or its own copyOrUpdate.
        RealmList<YearFieldWorkedAreaRO> yearWorkedAreasList = newObject.realmGet$yearWorkedAreas();
        if (yearWorkedAreasList != null) {
            RealmList<YearFieldWorkedAreaRO> yearWorkedAreasRealmList = realmObjectCopy.realmGet$yearWorkedAreas();
            yearWorkedAreasRealmList.clear();
            for (int i = 0; i < yearWorkedAreasList.size(); i++) {
                YearFieldWorkedAreaRO yearWorkedAreasItem = yearWorkedAreasList.get(i);
                YearFieldWorkedAreaRO cacheyearWorkedAreas = (YearFieldWorkedAreaRO) cache.get(yearWorkedAreasItem);
                if (cacheyearWorkedAreas != null) {
                    yearWorkedAreasRealmList.add(cacheyearWorkedAreas);
                } else {
                    yearWorkedAreasRealmList.add(com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy.YearFieldWorkedAreaROColumnInfo) realm.o0().g(YearFieldWorkedAreaRO.class), yearWorkedAreasItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    static FieldRORealmProxy createFromRow(BaseRealm _realm, Row row) {

        // Fills the context with the realm, the row and the FieldRO column info just long enough
        // to construct the proxy, then calls a(). The context must hold this row while the
        // constructor runs, because o() reads it from there.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(_realm, row, _realm.o0().g(FieldRO.class),
                    false,
                    Collections.<String>emptyList());
        FieldRORealmProxy obj = new FieldRORealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Rewrites every column of the existing row from newObject in one builder pass, uuid included,
     * finished by X1(). It returns the proxy made in copyOrUpdate, which already refers to that
     * row. Links use S1 when null and T1 otherwise, and lists use U1, so no property keeps its old
     * value by being skipped.
     */
    static FieldRO updateExistingCopy(Realm realm, FieldROColumnInfo columnInfo, FieldRO realmObject, FieldRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.X1(FieldRO.class), flags);

        builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.V1(columnInfo.farmUuidIndex, newObject.realmGet$farmUuid());
        builder.O1(columnInfo.versionIndex, newObject.realmGet$version());
        builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.O1(columnInfo.lastModifiedByUserIdIndex, newObject.realmGet$lastModifiedByUserId());
        builder.P1(columnInfo.lastModifiedDateIndex, newObject.realmGet$lastModifiedDate());
        builder.V1(columnInfo.nameIndex, newObject.realmGet$name());
        builder.V1(columnInfo.integrationOwnerUUIDIndex, newObject.realmGet$integrationOwnerUUID());

        BoundaryRO primaryBoundaryObj = newObject.realmGet$primaryBoundary();
        if (primaryBoundaryObj == null) {
            // A null source link is passed to S1 explicitly, so an existing link is not left in
            // place just because the source had none.
            builder.S1(columnInfo.primaryBoundaryIndex);
        } else {
            BoundaryRO cachePrimaryBoundary = (BoundaryRO) cache.get(primaryBoundaryObj);
            if (cachePrimaryBoundary != null) {
                builder.T1(columnInfo.primaryBoundaryIndex, cachePrimaryBoundary);
            } else {
                // Nested objects here are always copied with update true, whatever else happens;
                // this path is only reached when the caller passed update true.
                builder.T1(columnInfo.primaryBoundaryIndex, com_welrozo_data_realm_model_field_BoundaryRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_field_BoundaryRORealmProxy.BoundaryROColumnInfo) realm.o0().g(BoundaryRO.class), primaryBoundaryObj, true, cache, flags));
            }
        }

        builder.V1(columnInfo.fieldUsageUUIDIndex, newObject.realmGet$fieldUsageUUID());

        FieldUsageRO fieldUsageObj = newObject.realmGet$fieldUsage();
        if (fieldUsageObj == null) {
            builder.S1(columnInfo.fieldUsageIndex);
        } else {
            FieldUsageRO cacheFieldUsage = (FieldUsageRO) cache.get(fieldUsageObj);
            if (cacheFieldUsage != null) {
                builder.T1(columnInfo.fieldUsageIndex, cacheFieldUsage);
            } else {
                builder.T1(columnInfo.fieldUsageIndex, com_welrozo_data_realm_model_field_FieldUsageRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_field_FieldUsageRORealmProxy.FieldUsageROColumnInfo) realm.o0().g(FieldUsageRO.class), fieldUsageObj, true, cache, flags));
            }
        }

        RealmList<YearFieldUsageRO> yearFieldUsagesRealmList = newObject.realmGet$yearFieldUsages();
        if (yearFieldUsagesRealmList != null) {
            // The targets are gathered into a fresh unmanaged RealmList and given to the builder
            // whole, instead of editing the row's list in place as copy does.
            RealmList<YearFieldUsageRO> yearFieldUsagesManagedList = new RealmList<YearFieldUsageRO>();
            for (int i = 0; i < yearFieldUsagesRealmList.size(); i++) {
                YearFieldUsageRO yearFieldUsagesItem = yearFieldUsagesRealmList.get(i);
                YearFieldUsageRO cachedirectYearFieldUsage = (YearFieldUsageRO)cache.get(yearFieldUsagesItem);
                if (cachedirectYearFieldUsage != null) {
                    yearFieldUsagesManagedList.add(cachedirectYearFieldUsage);
                } else {
                    yearFieldUsagesManagedList.add(YearFieldUsageROProxy.copyOrUpdate(realm, (YearFieldUsageROProxy.YearFieldUsageROColumnInfo) realm.o0().g(YearFieldUsageRO.class), yearFieldUsagesItem, true, cache,flags));
                }
            }
            builder.U1(columnInfo.yearFieldUsagesIndex, yearFieldUsagesManagedList);
        } else {
            // A null source list is passed to U1 as an empty RealmList rather than skipped.
            builder.U1(columnInfo.yearFieldUsagesIndex, new RealmList<YearFieldUsageRO>());
        }
        builder.V1(columnInfo.failedSyncReasonIndex, newObject.realmGet$failedSyncReason());
        builder.O1(columnInfo.yearIndex, newObject.realmGet$year());
        builder.V1(columnInfo.parentFieldUUIDIndex, newObject.realmGet$parentFieldUUID());

        FieldRO parentFieldObj = newObject.realmGet$parentField();
        if (parentFieldObj == null) {
            builder.S1(columnInfo.parentFieldIndex);
        } else {
            FieldRO cacheparentField = (FieldRO) cache.get(parentFieldObj);
            if (cacheparentField != null) {
                builder.T1(columnInfo.parentFieldIndex, cacheparentField);
            } else {
                // Recursion for parentField again goes through this class's copyOrUpdate; the
                // cache entry added there for the source stops a loop back to this object.
                builder.T1(columnInfo.parentFieldIndex, FieldRORealmProxy.copyOrUpdate(realm, (FieldROColumnInfo) realm.o0().g(FieldRO.class), parentFieldObj, true, cache, flags));
            }
        }

        RealmList<YearFieldSubfieldRO> yearFieldSubfieldsRealmList = newObject.realmGet$yearFieldSubfields();
        if (yearFieldSubfieldsRealmList != null) {
            RealmList<YearFieldSubfieldRO> yearFieldSubfieldsManagedList = new RealmList<YearFieldSubfieldRO>();
            for (int i = 0; i < yearFieldSubfieldsRealmList.size(); i++) {
                YearFieldSubfieldRO yearFieldSubfieldsItem = yearFieldSubfieldsRealmList.get(i);
                YearFieldSubfieldRO cachedirectYearFieldSubfield = (YearFieldSubfieldRO)cache.get(yearFieldSubfieldsItem);
                if (cachedirectYearFieldSubfield != null) {
                    yearFieldSubfieldsManagedList.add(cachedirectYearFieldSubfield);
                } else {
                    yearFieldSubfieldsManagedList.add(YearFieldSubfieldROProxy.copyOrUpdate(realm, (YearFieldSubfieldROProxy.YearFieldSubfieldROColumnInfo) realm.o0().g(YearFieldSubfieldRO.class), yearFieldSubfieldsItem, true, cache,flags));
                }
            }
            builder.U1(columnInfo.yearFieldSubfieldsIndex, yearFieldSubfieldsManagedList);
        } else {
            // A null source list is passed as an empty RealmList here as well.
            builder.U1(columnInfo.yearFieldSubfieldsIndex, new RealmList<YearFieldSubfieldRO>());
        }
        builder.J1(columnInfo.archivedIndex, newObject.realmGet$archived());
        builder.J1(columnInfo.deletedIndex, newObject.realmGet$deleted());
        builder.V1(columnInfo.fieldIdIndex, newObject.realmGet$fieldId());
        builder.V1(columnInfo.descriptionIndex, newObject.realmGet$description());
        RealmList<YearFieldWorkedAreaRO> yearWorkedAreasRealmList = newObject.realmGet$yearWorkedAreas();
        if (yearWorkedAreasRealmList != null) {
            RealmList<YearFieldWorkedAreaRO> yearWorkedAreasManagedList = new RealmList<YearFieldWorkedAreaRO>();
            for (int i = 0; i < yearWorkedAreasRealmList.size(); i++) {
                YearFieldWorkedAreaRO yearWorkedAreasItem = yearWorkedAreasRealmList.get(i);
                YearFieldWorkedAreaRO cachedirectYearFieldWorkedArea = (YearFieldWorkedAreaRO)cache.get(yearWorkedAreasItem);
                if (cachedirectYearFieldWorkedArea != null) {
                    yearWorkedAreasManagedList.add(cachedirectYearFieldWorkedArea);
                } else {
                    yearWorkedAreasManagedList.add(com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_YearFieldWorkedAreaRORealmProxy.YearFieldWorkedAreaROColumnInfo) realm.o0().g(YearFieldWorkedAreaRO.class), yearWorkedAreasItem, true, cache,flags));
                }
            }
            builder.U1(columnInfo.yearWorkedAreasIndex, yearWorkedAreasManagedList);
        } else {
            // Same empty-list handling for a null yearWorkedAreas.
            builder.U1(columnInfo.yearWorkedAreasIndex, new RealmList<YearFieldWorkedAreaRO>());
        }
        builder.O1(columnInfo.serverStateIndex, newObject.realmGet$serverState());
        builder.O1(columnInfo.actionStateIndex, newObject.realmGet$actionState());

        // Called once after every column has been given to the builder. The object returned next
        // is the realmObject passed in, not a new proxy.
        builder.X1();
        return realmObject;
    }

}
