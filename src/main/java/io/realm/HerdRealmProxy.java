/*
 * Stores HerdRO objects in a Realm table by overriding each field accessor to read and write a
 * database row through proxyState and columnInfo, both of which o() takes from the current context
 * object. HerdColumnInfo finds the column positions by property name, and
 * createExpectedObjectSchemaInfo describes the 17 properties, with uuid used as the primary key by
 * the lookup and update paths. Unmanaged objects and JSON reach the table through copyOrUpdate,
 * copy, updateExistingFromUnmanaged and createOrUpdateUsingJsonObject. Each of these looks for an
 * existing row by uuid, builds or updates a row, and then links the location object by recursing
 * into HerdLocationRORealmProxy. A cache map shared across one import returns the same managed
 * copy for a source object seen twice, which also breaks cycles through links. Identity in equals
 * and hashCode rests on realm path, table name and object key, never on field values.
 */
package io.realm;

import com.welrozo.data.realm.model.livestock.HerdLocationRO;
import com.welrozo.data.realm.model.livestock.HerdRO;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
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
 * Each instance stands for one stored row. Every getter and setter dereferences proxyState and
 * columnInfo, so both fields must be set by o() before any accessor runs.
 */
@SuppressWarnings("all")
public class HerdRealmProxy extends HerdRO
    implements io.realm.internal.RealmObjectProxy {

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller shares this one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for this object's table. They are taken from the context in o() and only read
     * after that.
     */
    private HerdColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row. It stays null until o() runs, and o() uses that null
     * to tell whether it has already run.
     */
    private ProxyState<HerdRO> proxyState;

    /**
     * Maps each of the 17 HerdRO properties to its column index. The fields here, the constructor
     * and b must all list the same properties.
     */
    @SuppressWarnings("unused")
    static final class HerdColumnInfo extends ColumnInfo {
        /**
         * One index per property, declared in schema order. The constructor fills each one and b
         * copies each one.
         */
        long uuidIndex;
        long versionIndex;
        long sizeIndex;
        long nameIndex;
        long liveStockTypeIndex;
        long lastModifiedDateIndex;
        long lastModifiedByUserIdIndex;
        long farmUUIDIndex;
        long failedSyncReasonIndex;
        long createdDateIndex;
        long createdByUserIdIndex;
        long colourIndex;
        long archivedIndex;
        long locationIndex;
        long lockedIndex;
        long serverStateIndex;
        long actionStateIndex;

        /**
         * Looks up the HerdRO entry in the given schema and registers each property under the same
         * Java and stored name, keeping the index each call returns.
         */
        HerdColumnInfo(OsSchemaInfo schemaInfo) {
            // 17 matches the number of addColumnDetails calls below and has to move with them when
            // a property is added or removed.
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("HerdRO");
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.versionIndex = addColumnDetails("version", "version", objectSchemaInfo);
            this.sizeIndex = addColumnDetails("size", "size", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.liveStockTypeIndex = addColumnDetails("liveStockType", "liveStockType", objectSchemaInfo);
            this.lastModifiedDateIndex = addColumnDetails("lastModifiedDate", "lastModifiedDate", objectSchemaInfo);
            this.lastModifiedByUserIdIndex = addColumnDetails("lastModifiedByUserId", "lastModifiedByUserId", objectSchemaInfo);
            this.farmUUIDIndex = addColumnDetails("farmUUID", "farmUUID", objectSchemaInfo);
            this.failedSyncReasonIndex = addColumnDetails("failedSyncReason", "failedSyncReason", objectSchemaInfo);
            this.createdDateIndex = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.createdByUserIdIndex = addColumnDetails("createdByUserId", "createdByUserId", objectSchemaInfo);
            this.colourIndex = addColumnDetails("colour", "colour", objectSchemaInfo);
            this.archivedIndex = addColumnDetails("archived", "archived", objectSchemaInfo);
            this.locationIndex = addColumnDetails("location", "location", objectSchemaInfo);
            this.lockedIndex = addColumnDetails("locked", "locked", objectSchemaInfo);
            this.serverStateIndex = addColumnDetails("serverState", "serverState", objectSchemaInfo);
            this.actionStateIndex = addColumnDetails("actionState", "actionState", objectSchemaInfo);
        }

        /**
         * Copies every index from src into dst, one field at a time. Both arguments are cast to
         * HerdColumnInfo, so any other ColumnInfo subtype throws ClassCastException. A new
         * property needs a line here as well as in the constructor, or dst keeps its old index for
         * that property.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final HerdColumnInfo srcInfo = (HerdColumnInfo) src;
            final HerdColumnInfo dstInfo = (HerdColumnInfo) dst;
            dstInfo.uuidIndex = srcInfo.uuidIndex;
            dstInfo.versionIndex = srcInfo.versionIndex;
            dstInfo.sizeIndex = srcInfo.sizeIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.liveStockTypeIndex = srcInfo.liveStockTypeIndex;
            dstInfo.lastModifiedDateIndex = srcInfo.lastModifiedDateIndex;
            dstInfo.lastModifiedByUserIdIndex = srcInfo.lastModifiedByUserIdIndex;
            dstInfo.farmUUIDIndex = srcInfo.farmUUIDIndex;
            dstInfo.failedSyncReasonIndex = srcInfo.failedSyncReasonIndex;
            dstInfo.createdDateIndex = srcInfo.createdDateIndex;
            dstInfo.createdByUserIdIndex = srcInfo.createdByUserIdIndex;
            dstInfo.colourIndex = srcInfo.colourIndex;
            dstInfo.archivedIndex = srcInfo.archivedIndex;
            dstInfo.locationIndex = srcInfo.locationIndex;
            dstInfo.lockedIndex = srcInfo.lockedIndex;
            dstInfo.serverStateIndex = srcInfo.serverStateIndex;
            dstInfo.actionStateIndex = srcInfo.actionStateIndex;
        }
    }

    /**
     * Takes no arguments. In this class the proxy is only built after objectContext.g(...) has
     * stored the realm, row and column info, and before objectContext.a() runs, so the context
     * holds this row's data while the object is created.
     */
    HerdRealmProxy() {
        proxyState.p();
    }

    /**
     * Sets columnInfo and proxyState from the current context object. It returns at once when
     * proxyState is already set, so a repeated call keeps the first context and cannot switch
     * rows.
     */
    @Override
    public void o() {
        if (proxyState != null) {
            return;
        }
        // Reads whatever the caller stored with g(...) on this context. The cast assumes the
        // stored ColumnInfo is a HerdColumnInfo and throws ClassCastException otherwise.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        columnInfo = (HerdColumnInfo) context.c();
        proxyState = new ProxyState<HerdRO>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Like every accessor in this class, calls proxyState.f().D() before touching the row, then
     * returns the string in the uuid column.
     */
    @Override
    public String realmGet$uuid() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.uuidIndex);
    }

    /**
     * uuid can never be changed through this setter. When proxyState.i() is true the new value is
     * silently dropped; otherwise D() is called and RealmException is thrown, whatever value was
     * passed.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().D();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    /**
     * Integer properties live in integer columns read as long. isNull is checked first, so a null
     * cell returns null instead of 0.
     */
    @Override
    public Integer realmGet$version() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.versionIndex)) {
            return null;
        }
        // The (int) cast keeps only the low 32 bits, so a stored 4294967297 would read back as 1.
        // Values written through this class's Integer setters, the JSON import and the builder all
        // start as int and fit.
        return (int) proxyState.g().getLong(columnInfo.versionIndex);
    }

    /**
     * Has two write paths. When proxyState.i() is true, the value goes to the table through P for
     * null or O otherwise, with the row's object key and a trailing true; in that path nothing is
     * written at all if proxyState.d() is false. In every other case the row setters are used
     * after D().
     */
    @Override
    public void realmSet$version(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.versionIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.versionIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        // The null branch is needed because setLong takes a primitive long, and unboxing a null
        // Integer would throw NullPointerException.
        if (value == null) {
            proxyState.g().setNull(columnInfo.versionIndex);
        } else {
            proxyState.g().setLong(columnInfo.versionIndex, value);
        }
    }

    /**
     * Same null-check-then-narrow read as realmGet$version, on the size column.
     */
    @Override
    public Integer realmGet$size() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.sizeIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.sizeIndex);
    }

    /**
     * Same two-path write as realmSet$version, aimed at the size column.
     */
    @Override
    public void realmSet$size(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.sizeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.sizeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.sizeIndex);
        } else {
            proxyState.g().setLong(columnInfo.sizeIndex, value);
        }
    }

    /**
     * String reads have no isNull check, unlike the Integer ones; the result of getString is
     * returned as it is.
     */
    @Override
    public String realmGet$name() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.nameIndex);
    }

    /**
     * Strings go through Q in the i() path and setString otherwise. null still takes the separate
     * P or setNull branch, so a stored null stays distinct from any string value.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.nameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.nameIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.nameIndex);
        } else {
            proxyState.g().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Plain string read of the liveStockType column, as in realmGet$name.
     */
    @Override
    public String realmGet$liveStockType() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.liveStockTypeIndex);
    }

    /**
     * Same string write pattern as realmSet$name, for liveStockType.
     */
    @Override
    public void realmSet$liveStockType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.liveStockTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.liveStockTypeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.liveStockTypeIndex);
        } else {
            proxyState.g().setString(columnInfo.liveStockTypeIndex, value);
        }
    }

    /**
     * Long properties use the same integer column reads as the Integer ones but need no narrowing.
     * The (long) cast changes nothing, so any 64-bit value comes back as stored.
     */
    @Override
    public Long realmGet$lastModifiedDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.lastModifiedDateIndex)) {
            return null;
        }
        return (long) proxyState.g().getLong(columnInfo.lastModifiedDateIndex);
    }

    /**
     * Same two-path write as the Integer setters; a non-null Long goes through O or setLong with
     * no range limit.
     */
    @Override
    public void realmSet$lastModifiedDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.lastModifiedDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.lastModifiedDateIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.lastModifiedDateIndex);
        } else {
            proxyState.g().setLong(columnInfo.lastModifiedDateIndex, value);
        }
    }

    /**
     * Narrowing Integer read of lastModifiedByUserId, with the same null handling as
     * realmGet$version.
     */
    @Override
    public Integer realmGet$lastModifiedByUserId() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.lastModifiedByUserIdIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.lastModifiedByUserIdIndex);
    }

    /**
     * Same two-path Integer write as realmSet$version, for lastModifiedByUserId.
     */
    @Override
    public void realmSet$lastModifiedByUserId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.lastModifiedByUserIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.lastModifiedByUserIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.lastModifiedByUserIdIndex);
        } else {
            proxyState.g().setLong(columnInfo.lastModifiedByUserIdIndex, value);
        }
    }

    /**
     * Plain string read of farmUUID. Nothing here checks that it matches any other row.
     */
    @Override
    public String realmGet$farmUUID() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.farmUUIDIndex);
    }

    /**
     * Same string write pattern as realmSet$name, for farmUUID.
     */
    @Override
    public void realmSet$farmUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.farmUUIDIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.farmUUIDIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.farmUUIDIndex);
        } else {
            proxyState.g().setString(columnInfo.farmUUIDIndex, value);
        }
    }

    /**
     * Plain string read of failedSyncReason; a null cell comes back as whatever getString gives
     * for it.
     */
    @Override
    public String realmGet$failedSyncReason() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.failedSyncReasonIndex);
    }

    /**
     * Same string write pattern as realmSet$name, for failedSyncReason.
     */
    @Override
    public void realmSet$failedSyncReason(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.failedSyncReasonIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.failedSyncReasonIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.failedSyncReasonIndex);
        } else {
            proxyState.g().setString(columnInfo.failedSyncReasonIndex, value);
        }
    }

    /**
     * Long read of createdDate, with null returned before getLong is called.
     */
    @Override
    public Long realmGet$createdDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdDateIndex)) {
            return null;
        }
        return (long) proxyState.g().getLong(columnInfo.createdDateIndex);
    }

    /**
     * Same Long write as realmSet$lastModifiedDate. No conversion is applied, so the stored number
     * is exactly what the caller passed.
     */
    @Override
    public void realmSet$createdDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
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
     * Narrowing Integer read of createdByUserId, following realmGet$version.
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
     * Same two-path Integer write as realmSet$version, for createdByUserId.
     */
    @Override
    public void realmSet$createdByUserId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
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
     * Plain string read of colour; the text is not checked against any set of values.
     */
    @Override
    public String realmGet$colour() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.colourIndex);
    }

    /**
     * Same string write pattern as realmSet$name, for colour.
     */
    @Override
    public void realmSet$colour(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.colourIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.colourIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.colourIndex);
        } else {
            proxyState.g().setString(columnInfo.colourIndex, value);
        }
    }

    /**
     * archived is a nullable Boolean, so a null cell returns null before getBoolean is reached.
     */
    @Override
    public Boolean realmGet$archived() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.archivedIndex)) {
            return null;
        }
        return (boolean) proxyState.g().getBoolean(columnInfo.archivedIndex);
    }

    /**
     * Booleans go through K in the i() path and setBoolean otherwise. null takes P or setNull, so
     * this column can hold three states: true, false and null.
     */
    @Override
    public void realmSet$archived(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.archivedIndex, row.getObjectKey(), true);
            } else {
                row.getTable().K(columnInfo.archivedIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.archivedIndex);
        } else {
            proxyState.g().setBoolean(columnInfo.archivedIndex, value);
        }
    }

    /**
     * A link column. isNullLink decides the null case; otherwise the linked key is passed, with
     * HerdLocationRO.class, false and an empty list, to e0 on the realm, and that call's result is
     * returned.
     */
    @Override
    public HerdLocationRO realmGet$location() {
        proxyState.f().D();
        if (proxyState.g().isNullLink(columnInfo.locationIndex)) {
            return null;
        }
        return proxyState.f().e0(HerdLocationRO.class, proxyState.g().getLink(columnInfo.locationIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the link to a location row. Like the scalar setters, it follows the i() path
     * or the D() path, with extra steps to obtain the linked row.
     */
    @Override
    public void realmSet$location(HerdLocationRO value) {
        // proxyState.f() must return a Realm here, because the result is cast before either path
        // is chosen.
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // When the name 'location' is listed in proxyState.e(), the call returns and the
            // existing link is left as it is.
            if (proxyState.e().contains("location")) {
                return;
            }
            // An unmanaged value is first passed through realm.H1 and the result replaces it; a
            // managed value is used as given.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.H1(value);
            }

            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.locationIndex);
            } else {
                // proxyState.c(value) runs before the link is written. The linked row key is then
                // read through the value's own proxy state.
                proxyState.c(value);
                final io.realm.internal.Row valueRow = ((RealmObjectProxy) value).g().g();
                // N receives the link column index, this row's key and the key of the linked row.
                row.getTable().N(columnInfo.locationIndex, row.getObjectKey(), valueRow.getObjectKey(), true);
            }
            return;
        }
        proxyState.f().D();
        // null clears the link with nullifyLink and returns before the value is inspected at all.
        if (value == null) {
            proxyState.g().nullifyLink(columnInfo.locationIndex);
            return;
        }
        proxyState.c(value);
        final HerdLocationRO herdLocation = value;
        // The value is cast to RealmObjectProxy to reach its row, so in this path it has to be a
        // proxy object.
        proxyState.g().setLink(columnInfo.locationIndex, ((RealmObjectProxy) herdLocation).g().g().getObjectKey());
    }

    /**
     * locked is the only primitive property. There is no null check: the column is read straight
     * as boolean, in line with its schema entry being the only one with the last flag set.
     */
    @Override
    public boolean realmGet$locked() {
        proxyState.f().D();
        return proxyState.g().getBoolean(columnInfo.lockedIndex);
    }

    /**
     * Takes a primitive, so neither path has a null branch; the i() path goes straight to K.
     */
    @Override
    public void realmSet$locked(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.getTable().K(columnInfo.lockedIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        proxyState.g().setBoolean(columnInfo.lockedIndex, value);
    }

    /**
     * Narrowing Integer read of serverState; null cells return null.
     */
    @Override
    public Integer realmGet$serverState() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.serverStateIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.serverStateIndex);
    }

    /**
     * Same two-path Integer write as realmSet$version, for serverState.
     */
    @Override
    public void realmSet$serverState(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.serverStateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.serverStateIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.serverStateIndex);
        } else {
            proxyState.g().setLong(columnInfo.serverStateIndex, value);
        }
    }

    /**
     * Narrowing Integer read of actionState, following realmGet$version.
     */
    @Override
    public Integer realmGet$actionState() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.actionStateIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.actionStateIndex);
    }

    /**
     * Same two-path Integer write as realmSet$version, for actionState.
     */
    @Override
    public void realmSet$actionState(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.actionStateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.actionStateIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.actionStateIndex);
        } else {
            proxyState.g().setLong(columnInfo.actionStateIndex, value);
        }
    }

    /**
     * Describes the HerdRO table, listing its properties in the same order as HerdColumnInfo. The
     * 17 in the Builder call equals the 16 b calls plus the single a call for location.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "HerdRO", false, 17, 0);
        // uuid is the only property whose first flag is true, matching its role as the key that
        // copyOrUpdate and the JSON import search by.
        builder.b("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.b("", "version", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "size", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "liveStockType", RealmFieldType.STRING, false, false, false);
        builder.b("", "lastModifiedDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "lastModifiedByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "farmUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "failedSyncReason", RealmFieldType.STRING, false, false, false);
        builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "createdByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "colour", RealmFieldType.STRING, false, false, false);
        builder.b("", "archived", RealmFieldType.BOOLEAN, false, false, false);
        // location is added with a rather than b and names HerdLocationRO as its target class,
        // which makes it a link rather than a value column.
        builder.a("", "location", RealmFieldType.OBJECT, "HerdLocationRO");
        // locked is the only property whose last flag is true, and it is also the only property
        // the JSON import refuses to set to null.
        builder.b("", "locked", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "serverState", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "actionState", RealmFieldType.INTEGER, false, false, false);
        return builder.d();
    }

    /**
     * Returns the instance built at class load; it is not rebuilt for each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new HerdColumnInfo on every call, resolving each column by name from the given
     * schema.
     */
    public static HerdColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HerdColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed HerdRO filled from json. When update is set, an existing row with the same
     * uuid is reused; otherwise a new row is created. Each property present in json is then
     * written in schema order: absent keys are left alone, JSON null clears nullable properties,
     * and a nested location object is imported recursively with the same update flag.
     */
    public static HerdRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Holds at most the name 'location'. It is filled only on the create path and passed to M1
        // together with the key.
        final List<String> excludeFields = new ArrayList<String>(1);
        HerdRO obj = null;
        if (update) {
            final Table table = realm.X1(HerdRO.class);
            final HerdColumnInfo columnInfo = (HerdColumnInfo) realm.o0().g(HerdRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex;
            // org.json's isNull is true for an explicit null and also for a missing key. A json
            // with no uuid therefore searches for the row whose uuid is null.
            if (json.isNull("uuid")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("uuid"));
            }
            // -1 means no matching row. obj then stays null, and the code below creates a row
            // instead.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                // The proxy is built between g(...) and a() so that o() reads this row from the
                // context. a() sits in finally so it runs even if construction throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(HerdRO.class), false, Collections.<String> emptyList());
                    obj = new io.realm.HerdRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // location is the only name that can enter excludeFields.
            if (json.has("location")) {
                excludeFields.add("location");
            }
            // Creating a row requires the uuid key. has() is false for a missing key, unlike the
            // isNull check above, so a json with no uuid throws IllegalArgumentException here
            // instead of creating a row with a null key.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (io.realm.HerdRealmProxy) realm.M1(HerdRO.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.HerdRealmProxy) realm.M1(HerdRO.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        // Every block below follows one rule: an absent key leaves the property alone, JSON null
        // writes null, and any other value goes through the org.json getter, which throws
        // JSONException if it cannot convert the value.
        if (json.has("version")) {
            if (json.isNull("version")) {
                obj.realmSet$version(null);
            } else {
                // getInt accepts a number or a numeric string and truncates it to int, so 3.9 is
                // stored as 3.
                obj.realmSet$version((int) json.getInt("version"));
            }
        }
        if (json.has("size")) {
            if (json.isNull("size")) {
                obj.realmSet$size(null);
            } else {
                obj.realmSet$size((int) json.getInt("size"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("liveStockType")) {
            if (json.isNull("liveStockType")) {
                obj.realmSet$liveStockType(null);
            } else {
                obj.realmSet$liveStockType((String) json.getString("liveStockType"));
            }
        }
        if (json.has("lastModifiedDate")) {
            if (json.isNull("lastModifiedDate")) {
                obj.realmSet$lastModifiedDate(null);
            } else {
                // Read with getLong and stored unchanged; no date parsing happens here, so the
                // json has to carry a whole number.
                obj.realmSet$lastModifiedDate((long) json.getLong("lastModifiedDate"));
            }
        }
        if (json.has("lastModifiedByUserId")) {
            if (json.isNull("lastModifiedByUserId")) {
                obj.realmSet$lastModifiedByUserId(null);
            } else {
                obj.realmSet$lastModifiedByUserId((int) json.getInt("lastModifiedByUserId"));
            }
        }
        if (json.has("farmUUID")) {
            if (json.isNull("farmUUID")) {
                obj.realmSet$farmUUID(null);
            } else {
                obj.realmSet$farmUUID((String) json.getString("farmUUID"));
            }
        }
        if (json.has("failedSyncReason")) {
            if (json.isNull("failedSyncReason")) {
                obj.realmSet$failedSyncReason(null);
            } else {
                obj.realmSet$failedSyncReason((String) json.getString("failedSyncReason"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.realmSet$createdDate(null);
            } else {
                obj.realmSet$createdDate((long) json.getLong("createdDate"));
            }
        }
        if (json.has("createdByUserId")) {
            if (json.isNull("createdByUserId")) {
                obj.realmSet$createdByUserId(null);
            } else {
                obj.realmSet$createdByUserId((int) json.getInt("createdByUserId"));
            }
        }
        if (json.has("colour")) {
            if (json.isNull("colour")) {
                obj.realmSet$colour(null);
            } else {
                obj.realmSet$colour((String) json.getString("colour"));
            }
        }
        if (json.has("archived")) {
            if (json.isNull("archived")) {
                obj.realmSet$archived(null);
            } else {
                // org.json's getBoolean accepts JSON booleans and the strings "true" and "false"
                // in any letter case; anything else throws JSONException.
                obj.realmSet$archived((boolean) json.getBoolean("archived"));
            }
        }
        // The nested object is imported first, with the same update flag, and only then linked to
        // obj through realmSet$location.
        if (json.has("location")) {
            if (json.isNull("location")) {
                obj.realmSet$location(null);
            } else {
                HerdLocationRO locationObj = HerdLocationRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("location"), update);
                obj.realmSet$location(locationObj);
            }
        }
        // A JSON null for locked throws IllegalArgumentException, and by that point every property
        // before it has already been written to obj.
        if (json.has("locked")) {
            if (json.isNull("locked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locked' to null.");
            } else {
                obj.realmSet$locked((boolean) json.getBoolean("locked"));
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
        return obj;
    }

    /**
     * Returns a managed HerdRO for object. That is the object itself when it is already a live
     * proxy at this realm's path, or a cached result when it was handled earlier in the same
     * import. Otherwise it is the existing row updated, when update is set and a row with the same
     * uuid exists, or else a new copy.
     */
    public static HerdRO copyOrUpdate(Realm realm, HerdColumnInfo columnInfo, HerdRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this check and go on to the cache, lookup and copy steps like
        // unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).g().f();
            if (otherRealm != null) {
                // When the b fields of the two realms differ, this throws IllegalArgumentException
                // before anything is written.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this realm, so it is returned
                // unchanged and nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache is keyed by the source object. An object reached twice in one import, for
        // example through two links, therefore maps to one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HerdRO) cachedRealmObject;
        }

        HerdRO realmObject = null;
        // update only chooses the path. A uuid with no matching row turns canUpdate off and falls
        // back to copy, but copy still receives the original update flag and passes it on for the
        // linked location.
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.X1(HerdRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            String value = object.realmGet$uuid();
            long rowIndex;
            if (value == null) {
                // A null uuid is looked up with i instead of j, so a row whose key is null can
                // also be found and updated.
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.HerdRealmProxy();
                    // The proxy for the existing row is cached before its fields are rewritten. A
                    // link back to object met during the update then resolves to this proxy
                    // instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? updateExistingFromUnmanaged(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with the realm, the row and the
     * HerdRO column info, the proxy is constructed so o() can read them, and a() is called
     * afterwards.
     */
    static HerdRealmProxy createFromRow(BaseRealm realmObject, io.realm.internal.Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realmObject, row, realmObject.o0().g(HerdRO.class), false, Collections.<String> emptyList());
        HerdRealmProxy proxyObject = new HerdRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Creates a new row from an unmanaged object. All scalar values are gathered in an
     * OsObjectBuilder, the row is made and wrapped in a proxy, and only then is the location link
     * set. If object was already handled in this import, the cached result is returned instead.
     */
    public static HerdRO copy(Realm realm, HerdColumnInfo columnInfo, HerdRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HerdRO) cachedRealmObject;
        }
        OsObjectBuilder builder = new OsObjectBuilder(realm.X1(HerdRO.class), flags);
        // The builder call follows the property's Java type: V1 for String, O1 for Integer, P1 for
        // Long and J1 for Boolean or boolean. A new property must use the one matching its type.
        builder.V1(columnInfo.uuidIndex, object.realmGet$uuid());
        builder.O1(columnInfo.versionIndex, object.realmGet$version());
        builder.O1(columnInfo.sizeIndex, object.realmGet$size());
        builder.V1(columnInfo.nameIndex, object.realmGet$name());
        builder.V1(columnInfo.liveStockTypeIndex, object.realmGet$liveStockType());
        builder.P1(columnInfo.lastModifiedDateIndex, object.realmGet$lastModifiedDate());
        builder.O1(columnInfo.lastModifiedByUserIdIndex, object.realmGet$lastModifiedByUserId());
        builder.V1(columnInfo.farmUUIDIndex, object.realmGet$farmUUID());
        builder.V1(columnInfo.failedSyncReasonIndex, object.realmGet$failedSyncReason());
        builder.P1(columnInfo.createdDateIndex, object.realmGet$createdDate());
        builder.O1(columnInfo.createdByUserIdIndex, object.realmGet$createdByUserId());
        builder.V1(columnInfo.colourIndex, object.realmGet$colour());
        builder.J1(columnInfo.archivedIndex, object.realmGet$archived());
        builder.J1(columnInfo.lockedIndex, object.realmGet$locked());
        builder.O1(columnInfo.serverStateIndex, object.realmGet$serverState());
        builder.O1(columnInfo.actionStateIndex, object.realmGet$actionState());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        HerdRealmProxy realmObjectCopy = createFromRow(realm, builder.W1());
        cache.put(object, realmObjectCopy);

        // Finally set any object references.
        HerdLocationRO locationObj = object.realmGet$location();
        // The link is set through realmSet$location on the new proxy, so that setter's rules apply
        // here too.
        if (locationObj == null) {
            realmObjectCopy.realmSet$location(null);
        } else {
            // A location already handled in this import is reused, so two source objects that
            // share one location end up linked to one row.
            HerdLocationRO cachelocation = (HerdLocationRO) cache.get(locationObj);
            if (cachelocation != null) {
                realmObjectCopy.realmSet$location(cachelocation);
            } else {
                // Otherwise the location is copied or updated recursively, with the caller's
                // update flag and flags.
                realmObjectCopy.realmSet$location(HerdLocationRORealmProxy.copyOrUpdate(realm, (HerdLocationRORealmProxy.HerdLocationROColumnInfo) realm.o0().g(HerdLocationRO.class), locationObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Rewrites every property of the existing row behind obj from unmanagedObject, using one
     * builder that X1() applies at the end, and returns obj itself. uuid is written as well; it
     * carries the value the row was just found by.
     */
    static HerdRO updateExistingFromUnmanaged(Realm realm, HerdColumnInfo columnInfo, HerdRO obj, HerdRO unmanagedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        OsObjectBuilder builder = new OsObjectBuilder(realm.X1(HerdRO.class), flags);
        // Add all non-"object reference" fields
        builder.V1(columnInfo.uuidIndex, unmanagedObject.realmGet$uuid());
        builder.O1(columnInfo.versionIndex, unmanagedObject.realmGet$version());
        builder.O1(columnInfo.sizeIndex, unmanagedObject.realmGet$size());
        builder.V1(columnInfo.nameIndex, unmanagedObject.realmGet$name());
        builder.V1(columnInfo.liveStockTypeIndex, unmanagedObject.realmGet$liveStockType());
        builder.P1(columnInfo.lastModifiedDateIndex, unmanagedObject.realmGet$lastModifiedDate());
        builder.O1(columnInfo.lastModifiedByUserIdIndex, unmanagedObject.realmGet$lastModifiedByUserId());
        builder.V1(columnInfo.farmUUIDIndex, unmanagedObject.realmGet$farmUUID());
        builder.V1(columnInfo.failedSyncReasonIndex, unmanagedObject.realmGet$failedSyncReason());
        builder.P1(columnInfo.createdDateIndex, unmanagedObject.realmGet$createdDate());
        builder.O1(columnInfo.createdByUserIdIndex, unmanagedObject.realmGet$createdByUserId());
        builder.V1(columnInfo.colourIndex, unmanagedObject.realmGet$colour());
        builder.J1(columnInfo.archivedIndex, unmanagedObject.realmGet$archived());

        // Add "object reference" fields
        HerdLocationRO locationObj = unmanagedObject.realmGet$location();
        // A null location is passed to the builder through S1, and a location found in the cache
        // is passed through T1 unchanged.
        if (locationObj == null) {
            builder.S1(columnInfo.locationIndex);
        } else {
            HerdLocationRO cachelocation = (HerdLocationRO) cache.get(locationObj);
            if (cachelocation != null) {
                builder.T1(columnInfo.locationIndex, cachelocation);
            } else {
                HerdLocationRORealmProxy.HerdLocationROColumnInfo locationColumnInfo = (HerdLocationRORealmProxy.HerdLocationROColumnInfo) realm.o0().g(HerdLocationRO.class);
                // Unlike copy, this always passes true as update for the nested location, whatever
                // flag the caller started with.
                HerdLocationRO extHerdLocationRO = HerdLocationRORealmProxy.copyOrUpdate(realm, locationColumnInfo, locationObj, true, cache, flags);
                builder.T1(columnInfo.locationIndex, extHerdLocationRO);
            }
        }

        // locked, serverState and actionState are added after location, following the schema
        // order.
        builder.J1(columnInfo.lockedIndex, unmanagedObject.realmGet$locked());
        builder.O1(columnInfo.serverStateIndex, unmanagedObject.realmGet$serverState());
        builder.O1(columnInfo.actionStateIndex, unmanagedObject.realmGet$actionState());

        // Everything gathered above is handed over in this single X1() call. obj is the proxy that
        // copyOrUpdate created and cached for the row.
        builder.X1();
        return obj;
    }

    /**
     * Lists every property as {name:value} inside "HerdRO = proxy[...]". A null value prints as
     * the word null, and a set location prints only its class name, not its fields. An invalid
     * object prints "Invalid object" without reading any column.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HerdRO = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size:");
        stringBuilder.append(realmGet$size() != null ? realmGet$size() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liveStockType:");
        stringBuilder.append(realmGet$liveStockType() != null ? realmGet$liveStockType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModifiedDate:");
        stringBuilder.append(realmGet$lastModifiedDate() != null ? realmGet$lastModifiedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModifiedByUserId:");
        stringBuilder.append(realmGet$lastModifiedByUserId() != null ? realmGet$lastModifiedByUserId() : "null");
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
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdByUserId:");
        stringBuilder.append(realmGet$createdByUserId() != null ? realmGet$createdByUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{colour:");
        stringBuilder.append(realmGet$colour() != null ? realmGet$colour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{archived:");
        stringBuilder.append(realmGet$archived() != null ? realmGet$archived() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? "HerdLocationRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locked:");
        // locked is a primitive, so it is appended directly with no null check.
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
     * Exposes proxyState so code holding this object as a RealmObjectProxy can reach its realm and
     * row. copyOrUpdate does this with g().f() and realmSet$location with g().g().
     */
    @Override
    public ProxyState<?> g() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key. These are the values equals compares apart
     * from the version check, so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        // A null path or null table name adds 0 at its step.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the key's high and low 32 bits together before narrowing. Key 5 gives 5, while key
        // 4294967297 gives 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class, belong to realms with the same
     * path, the same t1() result and equal getVersionID() values on their e fields, and point at
     * the same table and object key. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HerdRealmProxy aHerdRO = (HerdRealmProxy)o;

        BaseRealm otherRealm = aHerdRO.proxyState.f();
        BaseRealm thisRealm = proxyState.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.t1() != otherRealm.t1()) return false;
        // Proxies for one row read from realms at different version IDs compare unequal here, even
        // though hashCode gives them the same value.
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aHerdRO.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getObjectKey() != aHerdRO.proxyState.g().getObjectKey()) return false;

        return true;
    }
}
