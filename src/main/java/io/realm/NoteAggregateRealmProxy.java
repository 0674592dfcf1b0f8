/*
 * Binds the NoteAggregateRO model to one row of a Realm table, so that each realmGet$/realmSet$
 * accessor reads or writes a single column of that row through column keys resolved once into
 * NoteAggregateColumnInfo. A proxy is bound in three steps: realm, row and column info are placed
 * on the thread-local BaseRealm.objectContext, the proxy is constructed so its ProxyState is
 * injected from that context, and the context is cleared. Unmanaged objects enter the database
 * through copyOrUpdate, which either updates the row whose uuid primary key matches
 * (updateExistingObject) or inserts a new row (copyObject). A shared cache maps each source object
 * to its managed proxy, so a linked LastActivityModelRO reached twice is copied only once. JSON
 * input follows the same lookup-or-create path in createOrUpdateUsingJsonObject, and equality and
 * hashing use the realm path, table name and object key rather than field values.
 */
package io.realm;

import com.welrozo.data.realm.model.LastActivityModelRO;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteAggregateRealmProxy extends NoteAggregateRO
    implements RealmObjectProxy {

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo. It describes
     * the 18 properties the NoteAggregateRO table is expected to have, in the same order as the
     * column info below.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the bound table. They are taken from the object context in
     * realm$injectObjectContext and used by the field accessors to address cells without looking
     * up names.
     */
    private NoteAggregateColumnInfo columnInfo;
    /**
     * Holds this proxy's realm, row, default-value flag and excluded field names. It stays null
     * until realm$injectObjectContext runs, and that method uses null to mean "not yet injected".
     */
    private ProxyState<NoteAggregateRO> proxyState;
    /**
     * Lazily built wrapper around the taggedUserIds value list. Once it is created,
     * realmGet$taggedUserIds hands back this same instance on every later call for the same proxy.
     */
    private RealmList<Integer> taggedUserIdsList;

    /**
     * Holds one column key per persisted property of NoteAggregateRO. The keys are looked up by
     * name in the object schema, and copy transfers them field by field into another instance.
     */
    static final class NoteAggregateColumnInfo extends ColumnInfo {
        long uuidIndex;
        long archivedIndex;
        long createdDateIndex;
        long userCreatedDateIndex;
        long farmUuidIndex;
        long areaGeoJsonIndex;
        long lastModifiedByUserIdIndex;
        long lastModifiedDateIndex;
        long noteIndex;
        long createdByUserIdIndex;
        long readIndex;
        long taskIndex;
        long taggedUserIdsIndex;
        long dueDateIndex;
        long completedDateIndex;
        long completedByUserIdIndex;
        long yearIndex;
        long lastActivityModelIndex;

        NoteAggregateColumnInfo(OsSchemaInfo schemaInfo) {
            // 18 is the number of columns registered below. It has to change together with the
            // addColumnDetails calls and with the property count passed to the schema builder.
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NoteAggregateRO");
            // Each call passes the same string twice, once as the field name and once as the
            // column name, and stores the returned key. A name missing from the schema would leave
            // that field without a usable key.
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.archivedIndex = addColumnDetails("archived", "archived", objectSchemaInfo);
            this.createdDateIndex = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.userCreatedDateIndex = addColumnDetails("userCreatedDate", "userCreatedDate", objectSchemaInfo);
            this.farmUuidIndex = addColumnDetails("farmUuid", "farmUuid", objectSchemaInfo);
            this.areaGeoJsonIndex = addColumnDetails("areaGeoJson", "areaGeoJson", objectSchemaInfo);
            this.lastModifiedByUserIdIndex = addColumnDetails("lastModifiedByUserId", "lastModifiedByUserId", objectSchemaInfo);
            this.lastModifiedDateIndex = addColumnDetails("lastModifiedDate", "lastModifiedDate", objectSchemaInfo);
            this.noteIndex = addColumnDetails("note", "note", objectSchemaInfo);
            this.createdByUserIdIndex = addColumnDetails("createdByUserId", "createdByUserId", objectSchemaInfo);
            this.readIndex = addColumnDetails("read", "read", objectSchemaInfo);
            this.taskIndex = addColumnDetails("task", "task", objectSchemaInfo);
            this.taggedUserIdsIndex = addColumnDetails("taggedUserIds", "taggedUserIds", objectSchemaInfo);
            this.dueDateIndex = addColumnDetails("dueDate", "dueDate", objectSchemaInfo);
            this.completedDateIndex = addColumnDetails("completedDate", "completedDate", objectSchemaInfo);
            this.completedByUserIdIndex = addColumnDetails("completedByUserId", "completedByUserId", objectSchemaInfo);
            this.yearIndex = addColumnDetails("year", "year", objectSchemaInfo);
            this.lastActivityModelIndex = addColumnDetails("lastActivityModel", "lastActivityModel", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to this subclass, so passing column info that belongs to
            // another model throws ClassCastException. After the copy, dst addresses exactly the
            // columns src did.
            final NoteAggregateColumnInfo src2 = (NoteAggregateColumnInfo) src;
            final NoteAggregateColumnInfo dst2 = (NoteAggregateColumnInfo) dst;
            dst2.uuidIndex = src2.uuidIndex;
            dst2.archivedIndex = src2.archivedIndex;
            dst2.createdDateIndex = src2.createdDateIndex;
            dst2.userCreatedDateIndex = src2.userCreatedDateIndex;
            dst2.farmUuidIndex = src2.farmUuidIndex;
            dst2.areaGeoJsonIndex = src2.areaGeoJsonIndex;
            dst2.lastModifiedByUserIdIndex = src2.lastModifiedByUserIdIndex;
            dst2.lastModifiedDateIndex = src2.lastModifiedDateIndex;
            dst2.noteIndex = src2.noteIndex;
            dst2.createdByUserIdIndex = src2.createdByUserIdIndex;
            dst2.readIndex = src2.readIndex;
            dst2.taskIndex = src2.taskIndex;
            dst2.taggedUserIdsIndex = src2.taggedUserIdsIndex;
            dst2.dueDateIndex = src2.dueDateIndex;
            dst2.completedDateIndex = src2.completedDateIndex;
            dst2.completedByUserIdIndex = src2.completedByUserIdIndex;
            dst2.yearIndex = src2.yearIndex;
            dst2.lastActivityModelIndex = src2.lastActivityModelIndex;
        }
    }

    /**
     * proxyState is dereferenced here, so the object context must already have been injected
     * before this line runs. newProxyFromRow and the copy paths set that context before calling
     * new. After this call, isUnderConstruction() reports false and the setters take their
     * validating branch.
     */
    NoteAggregateRealmProxy() {
        proxyState.setConstructionFinished();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class name together with 18 persisted properties and 0 computed properties.
        // These counts must match the builder calls that follow.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NoteAggregateRO", false, 18, 0);
        // uuid is the only property whose first flag is true, which marks it as the primary key.
        // Every other scalar passes false for all three flags, so those columns are nullable,
        // which matches the boxed getters that return null for null cells.
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "archived", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "createdDate", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "userCreatedDate", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "farmUuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "areaGeoJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastModifiedByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "lastModifiedDate", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "note", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "createdByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "read", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "task", RealmFieldType.BOOLEAN, false, false, false);
        // An integer value list whose final flag is false, so list elements may be null.
        // realmSet$taggedUserIds relies on this when it calls addNull for null entries.
        builder.addPersistedValueListProperty("", "taggedUserIds", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("", "dueDate", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "completedDate", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "completedByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "year", RealmFieldType.INTEGER, false, false, false);
        // A link to at most one LastActivityModelRO row. When the link is empty,
        // realmGet$lastActivityModel returns null.
        builder.addPersistedLinkProperty("", "lastActivityModel", RealmFieldType.OBJECT, "LastActivityModelRO");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("cast")
    static NoteAggregateRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        // The order is set, construct, clear. The constructor reads the realm, row and column info
        // from this per-thread context, and clearing it afterwards keeps the next construction on
        // the same thread from seeing stale values.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(NoteAggregateRO.class), false, Collections.<String>emptyList());
        NoteAggregateRealmProxy obj = new NoteAggregateRealmProxy();
        context.clear();
        return obj;
    }

    public static NoteAggregateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NoteAggregateColumnInfo(schemaInfo);
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Injection happens only once per proxy. A second call keeps the existing binding and does
        // not re-read the thread-local context.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this model's column info. The copy and JSON
        // paths do this by passing the column info they obtained for NoteAggregateRO.
        columnInfo = (NoteAggregateColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<NoteAggregateRO>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values steer the setters while the object is under construction. The
        // default-value flag decides whether writes are applied at all, and the excluded names let
        // the list and link setters skip fields that are filled separately.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$uuid() {
        // Validity is checked before the row is read, so use of a closed or otherwise invalid
        // realm fails here and never touches the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uuidIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        // Outside construction, any call throws, even one that passes the current value, so the
        // primary key of a stored row cannot change. The validity check runs first, so an invalid
        // realm reports that problem before the key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public Boolean realmGet$archived() {
        proxyState.getRealm$realm().checkIfValid();
        // isNull separates a null cell from false, which lets the Boolean getter return null. The
        // same check appears in each boxed numeric and Boolean getter.
        if (proxyState.getRow$realm().isNull(columnInfo.archivedIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.archivedIndex);
    }

    @Override
    public void realmSet$archived(Boolean value) {
        // Every scalar setter follows this shape. Under construction, a write happens only when
        // default values are accepted, and it goes through the Table with the trailing true
        // marking it as a default value. Otherwise the realm is validated and the value is written
        // through the Row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null argument clears the cell instead of storing false. This is allowed
                // because the column was declared nullable in the schema.
                row.getTable().setNull(columnInfo.archivedIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.archivedIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.archivedIndex);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.archivedIndex, value);
        }
    }

    @Override
    public Long realmGet$createdDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.createdDateIndex);
    }

    @Override
    public void realmSet$createdDate(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdDateIndex, row.getObjectKey(), true);
                return;
            }
            // The Long is unboxed into the long cell. A null value never reaches this line because
            // the branch just above returns first.
            row.getTable().setLong(columnInfo.createdDateIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createdDateIndex);
                return;
            }
            // Outside construction, this write goes straight to the row, after checkIfValid has
            // confirmed the realm can be used.
            proxyState.getRow$realm().setLong(columnInfo.createdDateIndex, value);
        }
    }

    @Override
    public Long realmGet$userCreatedDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userCreatedDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.userCreatedDateIndex);
    }

    @Override
    public void realmSet$userCreatedDate(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userCreatedDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.userCreatedDateIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.userCreatedDateIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.userCreatedDateIndex, value);
        }
    }

    @Override
    public String realmGet$farmUuid() {
        proxyState.getRealm$realm().checkIfValid();
        // Unlike the boxed numeric getters, this getter has no isNull check, so the string read
        // supplies whatever the cell holds.
        return proxyState.getRow$realm().getString(columnInfo.farmUuidIndex);
    }

    @Override
    public void realmSet$farmUuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.farmUuidIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.farmUuidIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.farmUuidIndex);
                return;
            }
            // A non-null string replaces the stored value. A null argument took the setNull branch
            // above and returned.
            proxyState.getRow$realm().setString(columnInfo.farmUuidIndex, value);
        }
    }

    @Override
    public String realmGet$areaGeoJson() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.areaGeoJsonIndex);
    }

    @Override
    public void realmSet$areaGeoJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.areaGeoJsonIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.areaGeoJsonIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.areaGeoJsonIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.areaGeoJsonIndex, value);
        }
    }

    @Override
    public Integer realmGet$lastModifiedByUserId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastModifiedByUserIdIndex)) {
            return null;
        }
        // The column stores a long, which is narrowed to int here. For example, a stored
        // 4294967297 would read back as 1; values written by realmSet$lastModifiedByUserId always
        // fit, because they come from an Integer.
        return (int) proxyState.getRow$realm().getLong(columnInfo.lastModifiedByUserIdIndex);
    }

    @Override
    public void realmSet$lastModifiedByUserId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastModifiedByUserIdIndex, row.getObjectKey(), true);
                return;
            }
            // intValue is widened to long for the integer column. The same Integer-to-long path is
            // used by createdByUserId, completedByUserId and year.
            row.getTable().setLong(columnInfo.lastModifiedByUserIdIndex, row.getObjectKey(), value.intValue(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lastModifiedByUserIdIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.lastModifiedByUserIdIndex, value);
        }
    }

    @Override
    public Long realmGet$lastModifiedDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastModifiedDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.lastModifiedDateIndex);
    }

    @Override
    public void realmSet$lastModifiedDate(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastModifiedDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.lastModifiedDateIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lastModifiedDateIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.lastModifiedDateIndex, value);
        }
    }

    @Override
    public String realmGet$note() {
        proxyState.getRealm$realm().checkIfValid();
        // A null string cell reads back as null. toString prints that case as the text "null".
        return proxyState.getRow$realm().getString(columnInfo.noteIndex);
    }

    @Override
    public void realmSet$note(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noteIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.noteIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.noteIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.noteIndex, value);
        }
    }

    @Override
    public Integer realmGet$createdByUserId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdByUserIdIndex)) {
            return null;
        }
        // The same long-to-int narrowing as lastModifiedByUserId applies to this column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.createdByUserIdIndex);
    }

    @Override
    public void realmSet$createdByUserId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdByUserIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.createdByUserIdIndex, row.getObjectKey(), value.intValue(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createdByUserIdIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.createdByUserIdIndex, value);
        }
    }

    @Override
    public Boolean realmGet$read() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.readIndex)) {
            return null;
        }
        // This getter reads the Boolean cell only after isNull has ruled out a null value.
        return proxyState.getRow$realm().getBoolean(columnInfo.readIndex);
    }

    @Override
    public void realmSet$read(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.readIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.readIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.readIndex);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.readIndex, value);
        }
    }

    @Override
    public Boolean realmGet$task() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.taskIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.taskIndex);
    }

    @Override
    public void realmSet$task(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.taskIndex, row.getObjectKey(), true);
                return;
            }
            // Under construction, task is written as a default value, just like read and archived
            // above.
            row.getTable().setBoolean(columnInfo.taskIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.taskIndex);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.taskIndex, value);
        }
    }

    @Override
    public RealmList<Integer> realmGet$taggedUserIds() {
        proxyState.getRealm$realm().checkIfValid();
        // The first call wraps the row's INTEGER_LIST column in a RealmList bound to this realm.
        // Later calls return that same live wrapper, so changes made through it go straight to the
        // column.
        if (taggedUserIdsList != null) {
            return taggedUserIdsList;
        } else {
            taggedUserIdsList = new RealmList<Integer>(Integer.class, proxyState.getRow$realm().getValueList(columnInfo.taggedUserIdsIndex, RealmFieldType.INTEGER_LIST), proxyState.getRealm$realm());
            return taggedUserIdsList;
        }
    }

    @Override
    public void realmSet$taggedUserIds(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            // Under construction, the list is left alone when default values are not accepted or
            // when taggedUserIds is excluded. JSON import excludes it so that its own list
            // handling can fill the column.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("taggedUserIds")) {
                return;
            }
        }

        // The setter replaces the whole list rather than merging. For example, stored [1, 2] set
        // to [3, null] becomes [3, null], and a null argument leaves an empty list instead of a
        // null column.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.taggedUserIdsIndex, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        Iterator<Integer> it = value.iterator();
        while (it.hasNext()) {
            Integer linkedObject = it.next();
            // Null entries are kept as null elements, which the nullable list declared in the
            // schema permits.
            if (linkedObject == null) {
                osList.addNull();
            } else {
                // Each Integer is widened to long before it is appended.
                osList.addLong(linkedObject);
            }
        }
    }

    @Override
    public Long realmGet$dueDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dueDateIndex)) {
            return null;
        }
        // dueDate, completedDate and the other Long columns share this null-aware read.
        return proxyState.getRow$realm().getLong(columnInfo.dueDateIndex);
    }

    @Override
    public void realmSet$dueDate(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dueDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.dueDateIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dueDateIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.dueDateIndex, value);
        }
    }

    @Override
    public Long realmGet$completedDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.completedDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.completedDateIndex);
    }

    @Override
    public void realmSet$completedDate(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.completedDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.completedDateIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.completedDateIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.completedDateIndex, value);
        }
    }

    @Override
    public Integer realmGet$completedByUserId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.completedByUserIdIndex)) {
            return null;
        }
        // The same long-to-int narrowing as the other Integer getters applies here.
        return (int) proxyState.getRow$realm().getLong(columnInfo.completedByUserIdIndex);
    }

    @Override
    public void realmSet$completedByUserId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.completedByUserIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.completedByUserIdIndex, row.getObjectKey(), value.intValue(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.completedByUserIdIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.completedByUserIdIndex, value);
        }
    }

    @Override
    public Integer realmGet$year() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.yearIndex)) {
            return null;
        }
        // year is stored as a long and handed back as an Integer.
        return (int) proxyState.getRow$realm().getLong(columnInfo.yearIndex);
    }

    @Override
    public void realmSet$year(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.yearIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.yearIndex, row.getObjectKey(), value.intValue(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.yearIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.yearIndex, value);
        }
    }

    @Override
    public LastActivityModelRO realmGet$lastActivityModel() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null. Otherwise the linked row is looked up by its object key and
        // returned as a LastActivityModelRO bound to the same realm, with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.lastActivityModelIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LastActivityModelRO.class, proxyState.getRow$realm().getLink(columnInfo.lastActivityModelIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$lastActivityModel(LastActivityModelRO value) {
        // The realm is cast to Realm, so this setter requires a typed Realm. The variable is used
        // only to copy an unmanaged value into that realm.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lastActivityModel")) {
                return;
            }
            // Under construction, an unmanaged value is first copied into the realm, so the link
            // can point at a real row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null argument clears the link. It does not delete the previously linked
                // LastActivityModelRO row.
                row.nullifyLink(columnInfo.lastActivityModelIndex);
                return;
            }
            // checkValidObject is applied to the value before its row's object key is read and
            // stored as the link target.
            proxyState.checkValidObject(value);
            // The link stores the target row's object key, and the trailing true marks it as a
            // default value, like the scalar construction writes.
            row.getTable().setLink(columnInfo.lastActivityModelIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.lastActivityModelIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // Outside construction, the link is written through the Row once the realm and the
            // value have both been checked.
            proxyState.getRow$realm().setLink(columnInfo.lastActivityModelIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    public static NoteAggregateRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 2 matches the two fields that may be excluded below, taggedUserIds and
        // lastActivityModel.
        final List<String> excludeFields = new ArrayList<String>(2);
        NoteAggregateRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(NoteAggregateRO.class);
            NoteAggregateColumnInfo columnInfo = (NoteAggregateColumnInfo) realm.getSchema().getColumnInfo(NoteAggregateRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull also returns true for a missing key. So with update set and no
            // "uuid" key, the row with a null uuid is looked up, and if none exists the code falls
            // through to the creation branch, which throws.
            if (json.isNull("uuid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set and cleared inside try/finally, so it is cleared even if
                    // constructing the proxy throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(NoteAggregateRO.class), false, Collections.<String> emptyList());
                    obj = new io.realm.NoteAggregateRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Fields present in the JSON are excluded at creation, so default values are not
            // written into them before the JSON values below are applied.
            if (json.has("taggedUserIds")) {
                excludeFields.add("taggedUserIds");
            }
            if (json.has("lastActivityModel")) {
                excludeFields.add("lastActivityModel");
            }
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    // A JSON null uuid creates the object with a null primary key. This is allowed
                    // because the uuid column is nullable.
                    obj = (NoteAggregateRealmProxy) realm.createObjectInternal(NoteAggregateRO.class, null, true, excludeFields);
                } else {
                    obj = (NoteAggregateRealmProxy) realm.createObjectInternal(NoteAggregateRO.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                // Without a "uuid" key, no new object can be created, so the import stops before
                // any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        // Each scalar key follows the same rule: an absent key leaves the stored value untouched,
        // a JSON null sets null, and any other value goes through org.json's typed getter. A
        // mismatch throws JSONException; for example, "archived":"yes" fails, while
        // "archived":"true" is accepted.
        if (json.has("archived")) {
            if (json.isNull("archived")) {
                obj.realmSet$archived(null);
            } else {
                obj.realmSet$archived((boolean) json.getBoolean("archived"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.realmSet$createdDate(null);
            } else {
                obj.realmSet$createdDate((long) json.getLong("createdDate"));
            }
        }
        if (json.has("userCreatedDate")) {
            if (json.isNull("userCreatedDate")) {
                obj.realmSet$userCreatedDate(null);
            } else {
                obj.realmSet$userCreatedDate((long) json.getLong("userCreatedDate"));
            }
        }
        if (json.has("farmUuid")) {
            if (json.isNull("farmUuid")) {
                obj.realmSet$farmUuid(null);
            } else {
                obj.realmSet$farmUuid((String) json.getString("farmUuid"));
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
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.realmSet$note(null);
            } else {
                obj.realmSet$note((String) json.getString("note"));
            }
        }
        if (json.has("createdByUserId")) {
            if (json.isNull("createdByUserId")) {
                obj.realmSet$createdByUserId(null);
            } else {
                obj.realmSet$createdByUserId((int) json.getInt("createdByUserId"));
            }
        }
        if (json.has("read")) {
            if (json.isNull("read")) {
                obj.realmSet$read(null);
            } else {
                obj.realmSet$read((boolean) json.getBoolean("read"));
            }
        }
        if (json.has("task")) {
            if (json.isNull("task")) {
                obj.realmSet$task(null);
            } else {
                obj.realmSet$task((boolean) json.getBoolean("task"));
            }
        }
        // The list is handled by ProxyUtils with the managed live list and the update flag. It is
        // called whether or not the key is present, so ProxyUtils decides what a missing key
        // means.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$taggedUserIds(), json, "taggedUserIds", update);
        if (json.has("dueDate")) {
            if (json.isNull("dueDate")) {
                obj.realmSet$dueDate(null);
            } else {
                obj.realmSet$dueDate((long) json.getLong("dueDate"));
            }
        }
        if (json.has("completedDate")) {
            if (json.isNull("completedDate")) {
                obj.realmSet$completedDate(null);
            } else {
                obj.realmSet$completedDate((long) json.getLong("completedDate"));
            }
        }
        if (json.has("completedByUserId")) {
            if (json.isNull("completedByUserId")) {
                obj.realmSet$completedByUserId(null);
            } else {
                obj.realmSet$completedByUserId((int) json.getInt("completedByUserId"));
            }
        }
        if (json.has("year")) {
            if (json.isNull("year")) {
                obj.realmSet$year(null);
            } else {
                obj.realmSet$year((int) json.getInt("year"));
            }
        }
        if (json.has("lastActivityModel")) {
            if (json.isNull("lastActivityModel")) {
                obj.realmSet$lastActivityModel(null);
            } else {
                // The nested object is imported with the same realm and update flag, and the
                // resulting managed object is then linked.
                LastActivityModelRO lastActivityModelObj = com_welrozo_data_realm_model_LastActivityModelRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastActivityModel"), update);
                obj.realmSet$lastActivityModel(lastActivityModelObj);
            }
        }
        // Whether the row was found or newly created, obj is a managed proxy carrying the JSON
        // values applied above.
        return obj;
    }

    static NoteAggregateRO updateExistingObject(Realm realm, NoteAggregateColumnInfo columnInfo, NoteAggregateRO objectToUpdate, NoteAggregateRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The builder collects a value for every column from newObject, including uuid and the
        // integer list, and then writes them onto the existing row in a single step, applying the
        // given import flags.
        Table table = realm.getTable(NoteAggregateRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.addBoolean(columnInfo.archivedIndex, newObject.realmGet$archived());
        builder.addInteger(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.addInteger(columnInfo.userCreatedDateIndex, newObject.realmGet$userCreatedDate());
        builder.addString(columnInfo.farmUuidIndex, newObject.realmGet$farmUuid());
        builder.addString(columnInfo.areaGeoJsonIndex, newObject.realmGet$areaGeoJson());
        builder.addInteger(columnInfo.lastModifiedByUserIdIndex, newObject.realmGet$lastModifiedByUserId());
        builder.addInteger(columnInfo.lastModifiedDateIndex, newObject.realmGet$lastModifiedDate());
        builder.addString(columnInfo.noteIndex, newObject.realmGet$note());
        builder.addInteger(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.addBoolean(columnInfo.readIndex, newObject.realmGet$read());
        builder.addBoolean(columnInfo.taskIndex, newObject.realmGet$task());
        // The whole list is handed to the builder, so the stored list ends up with newObject's
        // elements.
        builder.addIntegerList(columnInfo.taggedUserIdsIndex, newObject.realmGet$taggedUserIds());
        builder.addInteger(columnInfo.dueDateIndex, newObject.realmGet$dueDate());
        builder.addInteger(columnInfo.completedDateIndex, newObject.realmGet$completedDate());
        builder.addInteger(columnInfo.completedByUserIdIndex, newObject.realmGet$completedByUserId());
        builder.addInteger(columnInfo.yearIndex, newObject.realmGet$year());

        LastActivityModelRO lastActivityModel = newObject.realmGet$lastActivityModel();
        if (lastActivityModel == null) {
            // A null link in newObject clears the link on the existing row.
            builder.addNull(columnInfo.lastActivityModelIndex);
        } else {
            // The cache is keyed by source object. If that LastActivityModelRO was already copied
            // in this operation, its managed copy is reused instead of being copied again.
            LastActivityModelRO cachelastActivityModel = (LastActivityModelRO) cache.get(lastActivityModel);
            if (cachelastActivityModel != null) {
                builder.addObject(columnInfo.lastActivityModelIndex, cachelastActivityModel);
            } else {
                // Otherwise the linked object is copied or updated with update forced to true,
                // whatever the caller passed.
                builder.addObject(columnInfo.lastActivityModelIndex, com_welrozo_data_realm_model_LastActivityModelRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_LastActivityModelRORealmProxy.LastActivityModelROColumnInfo) realm.getSchema().getColumnInfo(LastActivityModelRO.class), lastActivityModel, true, cache, flags));
            }
        }

        builder.updateExistingTopLevelObject();
        // The proxy found in copyOrUpdate is returned, and it now reflects the values written by
        // the builder.
        return objectToUpdate;
    }

    public static NoteAggregateRO copyOrUpdate(Realm realm, NoteAggregateColumnInfo columnInfo, NoteAggregateRO object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, non-frozen object on the same thread and realm path is returned unchanged.
        // Frozen objects, and objects whose realm is null, skip this check and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects from a realm on another thread are rejected, because their rows cannot
                // be read on this thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a different realm file on the same thread falls through
                // and is copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is checked first, so an object reached twice in one copy, for example through
        // links, maps to a single managed proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NoteAggregateRO) cachedRealmObject;
        }

        NoteAggregateRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(NoteAggregateRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex = Table.NO_MATCH;
            String value = object.realmGet$uuid();
            if (value == null) {
                // A null uuid matches the first row whose primary key is null, mirroring how such
                // an object would have been inserted.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // With no matching row, an update request becomes an insert through copyObject.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.NoteAggregateRealmProxy();
                    // The proxy is cached before updateExistingObject runs, so links that lead
                    // back to this source object resolve to this row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return updateExistingObject(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // copyObject receives the caller's update flag and passes it on to the linked object's
            // copyOrUpdate.
            return copyObject(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static NoteAggregateRO copyObject(Realm realm, NoteAggregateColumnInfo columnInfo, NoteAggregateRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This repeats the cache check because copyObject is public and can be called without
        // going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NoteAggregateRO) cachedRealmObject;
        }

        Table table = realm.getTable(NoteAggregateRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All scalar columns and the integer list are gathered before createNewObject inserts the
        // row in one step. The link is set separately below.
        builder.addString(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.addBoolean(columnInfo.archivedIndex, newObject.realmGet$archived());
        builder.addInteger(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.addInteger(columnInfo.userCreatedDateIndex, newObject.realmGet$userCreatedDate());
        builder.addString(columnInfo.farmUuidIndex, newObject.realmGet$farmUuid());
        builder.addString(columnInfo.areaGeoJsonIndex, newObject.realmGet$areaGeoJson());
        builder.addInteger(columnInfo.lastModifiedByUserIdIndex, newObject.realmGet$lastModifiedByUserId());
        builder.addInteger(columnInfo.lastModifiedDateIndex, newObject.realmGet$lastModifiedDate());
        builder.addString(columnInfo.noteIndex, newObject.realmGet$note());
        builder.addInteger(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.addBoolean(columnInfo.readIndex, newObject.realmGet$read());
        builder.addBoolean(columnInfo.taskIndex, newObject.realmGet$task());
        builder.addIntegerList(columnInfo.taggedUserIdsIndex, newObject.realmGet$taggedUserIds());
        builder.addInteger(columnInfo.dueDateIndex, newObject.realmGet$dueDate());
        builder.addInteger(columnInfo.completedDateIndex, newObject.realmGet$completedDate());
        builder.addInteger(columnInfo.completedByUserIdIndex, newObject.realmGet$completedByUserId());
        builder.addInteger(columnInfo.yearIndex, newObject.realmGet$year());

        // The new row is wrapped in a proxy and cached before the link is copied, so recursion
        // that reaches this object again gets this copy.
        NoteAggregateRealmProxy realmObjectCopy = newProxyFromRow(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        LastActivityModelRO lastActivityModelObj = newObject.realmGet$lastActivityModel();
        if (lastActivityModelObj == null) {
            // The link is set through the proxy's setter after construction has finished, so the
            // validating branch of realmSet$lastActivityModel applies.
            realmObjectCopy.realmSet$lastActivityModel(null);
        } else {
            LastActivityModelRO cachelastActivityModel = (LastActivityModelRO) cache.get(lastActivityModelObj);
            if (cachelastActivityModel != null) {
                realmObjectCopy.realmSet$lastActivityModel(cachelastActivityModel);

            } else {
                // An uncached linked object is copied or updated with the same update flag that
                // this copy received.
                realmObjectCopy.realmSet$lastActivityModel(com_welrozo_data_realm_model_LastActivityModelRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_LastActivityModelRORealmProxy.LastActivityModelROColumnInfo) realm.getSchema().getColumnInfo(LastActivityModelRO.class), lastActivityModelObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object gets a fixed string, and none of the getters are called, since each of
        // them would run checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like "NoteAggregateRO = proxy[{uuid:a1},{archived:null},...]", with
        // each field in braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("NoteAggregateRO = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{archived:");
        stringBuilder.append(realmGet$archived() != null ? realmGet$archived() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{userCreatedDate:");
        stringBuilder.append(realmGet$userCreatedDate() != null ? realmGet$userCreatedDate() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{farmUuid:");
        stringBuilder.append(realmGet$farmUuid() != null ? realmGet$farmUuid() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{areaGeoJson:");
        stringBuilder.append(realmGet$areaGeoJson() != null ? realmGet$areaGeoJson() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{lastModifiedByUserId:");
        stringBuilder.append(realmGet$lastModifiedByUserId() != null ? realmGet$lastModifiedByUserId() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{lastModifiedDate:");
        stringBuilder.append(realmGet$lastModifiedDate() != null ? realmGet$lastModifiedDate() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{createdByUserId:");
        stringBuilder.append(realmGet$createdByUserId() != null ? realmGet$createdByUserId() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{read:");
        stringBuilder.append(realmGet$read() != null ? realmGet$read() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{task:");
        stringBuilder.append(realmGet$task() != null ? realmGet$task() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{taggedUserIds:");
        // The list is shown only by its size, for example "RealmList<Integer>[3]", and not by its
        // elements.
        stringBuilder.append("RealmList<Integer>[").append(realmGet$taggedUserIds().size()).append("]");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{dueDate:");
        stringBuilder.append(realmGet$dueDate() != null ? realmGet$dueDate() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{completedDate:");
        stringBuilder.append(realmGet$completedDate() != null ? realmGet$completedDate() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{completedByUserId:");
        stringBuilder.append(realmGet$completedByUserId() != null ? realmGet$completedByUserId() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{year:");
        stringBuilder.append(realmGet$year() != null ? realmGet$year() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{lastActivityModel:");
        // A set link is shown only by its type name, not by the linked object's fields.
        stringBuilder.append(realmGet$lastActivityModel() != null ? "LastActivityModelRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash depends only on realm path, table name and object key, so changing a field of a
        // managed object leaves its hash unchanged.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits. For example, key 5 contributes 5, while key
        // 0x100000001 gives 0x100000001 ^ 0x1 = 0x100000000, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact proxy class can be equal, so a plain unmanaged NoteAggregateRO is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        NoteAggregateRealmProxy aNoteAggregateRO = (NoteAggregateRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aNoteAggregateRO.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of the same row are not equal, and neither are proxies whose
        // realms are at different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNoteAggregateRO.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last check compares object keys, so two proxies are equal only when they point to
        // the same row of the same table in the same realm state.
        if (proxyState.getRow$realm().getObjectKey() != aNoteAggregateRO.proxyState.getRow$realm().getObjectKey())
            return false;
        return true;
    }

}
