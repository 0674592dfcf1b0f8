/*
 * Backs the NoteRO model with a database row: each realmGet$ method reads a column of the row held
 * by proxyState, and each realmSet$ method writes one. The column keys come from NoteROColumnInfo,
 * which looks each field up by name in the NoteRO schema. o() fills proxyState and columnInfo
 * once, from the context returned by BaseRealm.o.get(), and every accessor depends on that having
 * happened. The static side brings objects in: createOrUpdateUsingJsonObject fills a row from a
 * JSONObject, while copyOrUpdate returns an object already in this database, updates a row found
 * by uuid through updateExistingCopy, or inserts a new row through copy. equals and hashCode
 * identify a proxy by database path, table name and object key, not by field values.
 */
package io.realm;

import com.welrozo.data.realm.model.note.NoteRO;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for NoteRO that reads and writes every field through proxyState, using column keys held in
 * NoteROColumnInfo. The 24 fields appear in several places: NoteROColumnInfo, b, createExpectedObjectSchemaInfo, copy,
 * updateExistingCopy and toString. These lists must stay in step. A field added to one and not the
 * others is either never stored or never read.
 */
@SuppressWarnings("all")
public class com_welrozo_data_realm_model_note_NoteRORealmProxy extends NoteRO
    implements RealmObjectProxy {

    /**
     * Holds one column key per stored field of NoteRO. The keys are looked up by name when the
     * object is built, so they follow the schema actually passed in rather than the order of these
     * declarations.
     */
    static final class NoteROColumnInfo extends ColumnInfo {
        /**
         * Key of the uuid column. It also serves as the primary key column when copyOrUpdate and
         * createOrUpdateUsingJsonObject look up an existing row.
         */
        long uuidIndex;
        long archivedIndex;
        long createdDateIndex;
        long userCreatedDateIndex;
        long failedSyncReasonIndex;
        long farmUuidIndex;
        long areaGeoJsonIndex;
        long lastActivityJsonIndex;
        long lastModifiedByUserIdIndex;
        long lastModifiedDateIndex;
        long noteIndex;
        long versionIndex;
        long createdByUserIdIndex;
        long userIndex;
        long readIndex;
        long taskIndex;
        /**
         * Key of the only list column. It is read with getValueList rather than a scalar getter,
         * and it is written by realmSet$taggedUserIds through an OsList.
         */
        long taggedUserIdsIndex;
        long dueDateIndex;
        long completedDateIndex;
        long completedByUserIdIndex;
        long statusIndex;
        long yearIndex;
        long serverStateIndex;
        long actionStateIndex;

        NoteROColumnInfo(OsSchemaInfo schemaInfo) {
            // The 24 here equals the number of addColumnDetails calls below. Adding a field means
            // changing this number, the list below, the copy in b and the schema builder.
            super(24);
            // Uses the name "NoteRO", the same class name given to the Builder in
            // createExpectedObjectSchemaInfo. The two names have to agree.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("NoteRO");
            // Each call passes the field name and the column name, and here the two strings are
            // the same for every field. Renaming a field means changing both strings and the
            // matching entry in createExpectedObjectSchemaInfo.
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.archivedIndex = addColumnDetails("archived", "archived", objectSchemaInfo);
            this.createdDateIndex = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.userCreatedDateIndex = addColumnDetails("userCreatedDate", "userCreatedDate", objectSchemaInfo);
            this.failedSyncReasonIndex = addColumnDetails("failedSyncReason", "failedSyncReason", objectSchemaInfo);
            this.farmUuidIndex = addColumnDetails("farmUuid", "farmUuid", objectSchemaInfo);
            this.areaGeoJsonIndex = addColumnDetails("areaGeoJson", "areaGeoJson", objectSchemaInfo);
            this.lastActivityJsonIndex = addColumnDetails("lastActivityJson", "lastActivityJson", objectSchemaInfo);
            this.lastModifiedByUserIdIndex = addColumnDetails("lastModifiedByUserId", "lastModifiedByUserId", objectSchemaInfo);
            this.lastModifiedDateIndex = addColumnDetails("lastModifiedDate", "lastModifiedDate", objectSchemaInfo);
            this.noteIndex = addColumnDetails("note", "note", objectSchemaInfo);
            this.versionIndex = addColumnDetails("version", "version", objectSchemaInfo);
            this.createdByUserIdIndex = addColumnDetails("createdByUserId", "createdByUserId", objectSchemaInfo);
            this.userIndex = addColumnDetails("user", "user", objectSchemaInfo);
            this.readIndex = addColumnDetails("read", "read", objectSchemaInfo);
            this.taskIndex = addColumnDetails("task", "task", objectSchemaInfo);
            this.taggedUserIdsIndex = addColumnDetails("taggedUserIds", "taggedUserIds", objectSchemaInfo);
            this.dueDateIndex = addColumnDetails("dueDate", "dueDate", objectSchemaInfo);
            this.completedDateIndex = addColumnDetails("completedDate", "completedDate", objectSchemaInfo);
            this.completedByUserIdIndex = addColumnDetails("completedByUserId", "completedByUserId", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.yearIndex = addColumnDetails("year", "year", objectSchemaInfo);
            this.serverStateIndex = addColumnDetails("serverState", "serverState", objectSchemaInfo);
            this.actionStateIndex = addColumnDetails("actionState", "actionState", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst. Both must be NoteROColumnInfo instances, or the casts throw
         * ClassCastException. A key field added to the class but left out here keeps its old value
         * in dst.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts come before any assignment, so a wrong argument type fails with
            // ClassCastException before any key in dst has changed.
            final NoteROColumnInfo src = (NoteROColumnInfo) rawSrc;
            final NoteROColumnInfo dst = (NoteROColumnInfo) rawDst;
            dst.uuidIndex = src.uuidIndex;
            dst.archivedIndex = src.archivedIndex;
            dst.createdDateIndex = src.createdDateIndex;
            dst.userCreatedDateIndex = src.userCreatedDateIndex;
            dst.failedSyncReasonIndex = src.failedSyncReasonIndex;
            dst.farmUuidIndex = src.farmUuidIndex;
            dst.areaGeoJsonIndex = src.areaGeoJsonIndex;
            dst.lastActivityJsonIndex = src.lastActivityJsonIndex;
            dst.lastModifiedByUserIdIndex = src.lastModifiedByUserIdIndex;
            dst.lastModifiedDateIndex = src.lastModifiedDateIndex;
            dst.noteIndex = src.noteIndex;
            dst.versionIndex = src.versionIndex;
            dst.createdByUserIdIndex = src.createdByUserIdIndex;
            dst.userIndex = src.userIndex;
            dst.readIndex = src.readIndex;
            dst.taskIndex = src.taskIndex;
            dst.taggedUserIdsIndex = src.taggedUserIdsIndex;
            dst.dueDateIndex = src.dueDateIndex;
            dst.completedDateIndex = src.completedDateIndex;
            dst.completedByUserIdIndex = src.completedByUserIdIndex;
            dst.statusIndex = src.statusIndex;
            dst.yearIndex = src.yearIndex;
            dst.serverStateIndex = src.serverStateIndex;
            dst.actionStateIndex = src.actionStateIndex;
        }
    }

    /**
     * Built once when the class is initialised and shared by every instance.
     * getExpectedObjectSchemaInfo returns this same object on every call instead of building a new
     * schema.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in o(). Every accessor dereferences both columnInfo and proxyState, so no getter or
     * setter works before o() has run.
     */
    private NoteROColumnInfo columnInfo;
    /**
     * Has no field initializer. If o() runs during the superclass constructor, its value survives
     * only for that reason: Java would apply an initializer after the superclass constructor
     * returns, resetting this to null and making the constructor body's proxyState.p() throw
     * NullPointerException.
     */
    private ProxyState<NoteRO> proxyState;
    /**
     * Caches the wrapper made on the first realmGet$taggedUserIds call. Nothing in this class
     * resets it, so later calls return the same RealmList over the same OsList, even after
     * realmSet$taggedUserIds.
     */
    private RealmList<Integer> taggedUserIdsList;

    com_welrozo_data_realm_model_note_NoteRORealmProxy() {
        // proxyState is dereferenced here, so it must already be non-null when this body runs. In
        // this class it is only ever assigned in o().
        proxyState.p();
    }

    @Override
    public void o() {
        // Makes o() run its work at most once per proxy. Once proxyState exists, later calls leave
        // columnInfo and proxyState untouched, even if the context now holds different values.
        if (proxyState != null) {
            return;
        }
        // The context is only read here. Its callers in this class fill it through g(...) just
        // before constructing a proxy and call a() on it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        columnInfo = (NoteROColumnInfo) context.c();
        // ProxyState is created with this proxy as its owner. After that, four settings are copied
        // from the context getters e(), f(), b() and d() into it, in that order.
        proxyState = new ProxyState<NoteRO>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uuid() {
        // Every getter starts with proxyState.f().D() before touching the row, and so do the
        // writes on the non-i() path. The String cast changes nothing at runtime.
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.uuidIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$uuid(String value) {
        // When proxyState.i() is true, the value is ignored with no write and no exception. The
        // uuid column is written instead by the uuid passed to realm.M1 in
        // createOrUpdateUsingJsonObject, or by builder.V1 in copy.
        if (!proxyState.i()) {
            proxyState.f().D();
            // On the other path every call throws, even one passing the current uuid, so the key
            // can never be rewritten through this setter.
            throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$archived() {
        proxyState.f().D();
        // archived is nullable, so the null test comes first and a null column comes back as null.
        // getBoolean is reached only when the column holds a value.
        if (proxyState.g().isNull(columnInfo.archivedIndex)) {
            return null;
        }
        // The boolean read from the row is boxed to Boolean by the return.
        return (boolean) proxyState.g().getBoolean(columnInfo.archivedIndex);
    }

    @Override
    public void realmSet$archived(Boolean value) {
        // Every scalar setter has the two paths seen here. When proxyState.i() is true, it writes
        // through row.getTable() with the row's object key and a trailing true, or does nothing at
        // all when proxyState.d() is false. Otherwise it runs proxyState.f().D() and writes
        // through the Row setters.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // A null value is sent to P with no value argument, and a non-null Boolean goes to K.
            // Every nullable field in this branch splits the same way between P and its type's
            // call.
            if (value == null) {
                row.getTable().P(columnInfo.archivedIndex, row.getObjectKey(), true);
            } else {
                row.getTable().K(columnInfo.archivedIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            // The same null split is made on the Row: setNull for null, and the typed setter
            // otherwise.
            if (value == null) {
                proxyState.g().setNull(columnInfo.archivedIndex);
            } else {
                proxyState.g().setBoolean(columnInfo.archivedIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$createdDate() {
        // createdDate is a primitive long with no isNull check. The schema sets its last flag and
        // JSON import rejects null for it, unlike userCreatedDate.
        proxyState.f().D();
        return (long) proxyState.g().getLong(columnInfo.createdDateIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$createdDate(long value) {
        // The parameter is a primitive long, so there is no null branch. Each path writes the
        // value directly.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().O(columnInfo.createdDateIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.f().D();
            proxyState.g().setLong(columnInfo.createdDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$userCreatedDate() {
        proxyState.f().D();
        // This is the archived pattern on an integer column. A null column returns null, and
        // anything else is returned as the stored long boxed to Long.
        if (proxyState.g().isNull(columnInfo.userCreatedDateIndex)) {
            return null;
        }
        return (long) proxyState.g().getLong(columnInfo.userCreatedDateIndex);
    }

    @Override
    public void realmSet$userCreatedDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.userCreatedDateIndex, row.getObjectKey(), true);
            } else {
                // Every integer-typed field, whether Long or Integer, is written through O in this
                // branch and through setLong in the other.
                row.getTable().O(columnInfo.userCreatedDateIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.userCreatedDateIndex);
            } else {
                proxyState.g().setLong(columnInfo.userCreatedDateIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$failedSyncReason() {
        // Unlike the boxed numeric and Boolean getters, the string getters do no isNull test and
        // return whatever getString gives.
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.failedSyncReasonIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$failedSyncReason(String value) {
        // This is the same two-path setter as archived, with Q taking non-null strings here and
        // setString doing so on the other path.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.failedSyncReasonIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.failedSyncReasonIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.failedSyncReasonIndex);
            } else {
                proxyState.g().setString(columnInfo.failedSyncReasonIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$farmUuid() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.farmUuidIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$farmUuid(String value) {
        // farmUuid is an ordinary nullable string column, not a key, so it can be changed freely
        // through either path, unlike uuid.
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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$areaGeoJson() {
        proxyState.f().D();
        // The text is stored and returned as a plain string. Nothing here parses it or checks that
        // it holds valid GeoJSON.
        return (java.lang.String) proxyState.g().getString(columnInfo.areaGeoJsonIndex);
    }

    @SuppressWarnings("cast")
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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$lastActivityJson() {
        proxyState.f().D();
        // Like areaGeoJson, this is kept as unparsed text, so a caller must parse it and a setter
        // accepts any string.
        return (java.lang.String) proxyState.g().getString(columnInfo.lastActivityJsonIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$lastActivityJson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.lastActivityJsonIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.lastActivityJsonIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.lastActivityJsonIndex);
            } else {
                proxyState.g().setString(columnInfo.lastActivityJsonIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$lastModifiedByUserId() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.lastModifiedByUserIdIndex)) {
            return null;
        }
        // The column holds a long and the cast keeps only its low 32 bits. A stored 2147483648
        // would come back as -2147483648, although values written through the Integer setter
        // always fit.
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
                row.getTable().O(columnInfo.lastModifiedByUserIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.lastModifiedByUserIdIndex);
            } else {
                // The Integer is unboxed and widened to long, so every int written here reads back
                // unchanged through the getter.
                proxyState.g().setLong(columnInfo.lastModifiedByUserIdIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$lastModifiedDate() {
        proxyState.f().D();
        // This is a primitive long like createdDate, with no null path in either the getter or the
        // setter.
        return (long) proxyState.g().getLong(columnInfo.lastModifiedDateIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$lastModifiedDate(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().O(columnInfo.lastModifiedDateIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.f().D();
            proxyState.g().setLong(columnInfo.lastModifiedDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$note() {
        proxyState.f().D();
        // Returns the note text straight from the row, with no trimming or default for a missing
        // value.
        return (java.lang.String) proxyState.g().getString(columnInfo.noteIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$note(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.noteIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.noteIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.noteIndex);
            } else {
                proxyState.g().setString(columnInfo.noteIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$version() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.versionIndex)) {
            return null;
        }
        // version is read back as an int with the same narrowing cast as lastModifiedByUserId. A
        // null column gives null, not 0.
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
                row.getTable().O(columnInfo.versionIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.versionIndex);
            } else {
                proxyState.g().setLong(columnInfo.versionIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$createdByUserId() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdByUserIdIndex)) {
            return null;
        }
        // createdByUserId follows the nullable Integer pattern: a null test first, then the long
        // narrowed to int.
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
                row.getTable().O(columnInfo.createdByUserIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.createdByUserIdIndex);
            } else {
                proxyState.g().setLong(columnInfo.createdByUserIdIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$user() {
        proxyState.f().D();
        // The user column holds a string, read here without a null test, like the other string
        // getters.
        return (java.lang.String) proxyState.g().getString(columnInfo.userIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$user(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.userIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.userIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.userIndex);
            } else {
                proxyState.g().setString(columnInfo.userIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$read() {
        proxyState.f().D();
        // read is a nullable Boolean. A missing value is distinct from false and comes back as
        // null.
        if (proxyState.g().isNull(columnInfo.readIndex)) {
            return null;
        }
        return (boolean) proxyState.g().getBoolean(columnInfo.readIndex);
    }

    @Override
    public void realmSet$read(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.readIndex, row.getObjectKey(), true);
            } else {
                row.getTable().K(columnInfo.readIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.readIndex);
            } else {
                proxyState.g().setBoolean(columnInfo.readIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$task() {
        proxyState.f().D();
        // task is a nullable Boolean read the same way as read and archived.
        if (proxyState.g().isNull(columnInfo.taskIndex)) {
            return null;
        }
        return (boolean) proxyState.g().getBoolean(columnInfo.taskIndex);
    }

    @Override
    public void realmSet$task(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.taskIndex, row.getObjectKey(), true);
            } else {
                row.getTable().K(columnInfo.taskIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.taskIndex);
            } else {
                proxyState.g().setBoolean(columnInfo.taskIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$taggedUserIds() {
        // proxyState.f().D() runs on every call, before the cache is consulted, so even a cached
        // list is not returned without it.
        proxyState.f().D();
        // use the cached value if available
        if (taggedUserIdsList != null) {
            return taggedUserIdsList;
        } else {
            // The column is fetched as a value list of type INTEGER_LIST. The wrapper is then
            // built over that OsList with Integer.class and the realm from proxyState.f().
            OsList osList = proxyState.g().getValueList(columnInfo.taggedUserIdsIndex, RealmFieldType.INTEGER_LIST);
            // Storing the wrapper makes repeated calls return the identical object, so toString,
            // copy and callers all see the same list instance.
            taggedUserIdsList = new RealmList<Integer>(Integer.class, osList, proxyState.f());
            return taggedUserIdsList;
        }
    }

    @Override
    public void realmSet$taggedUserIds(RealmList<Integer> value) {
        // When proxyState.i() is true, the write is skipped if proxyState.d() is false, or if
        // proxyState.e() contains "taggedUserIds". That is the same name
        // createOrUpdateUsingJsonObject adds to excludeFields when its JSON has that key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("taggedUserIds")) {
                return;
            }
        }
        proxyState.f().D();
        // Unlike the scalar setters, both paths end here and write through the OsList, not through
        // table or Row calls.
        OsList osList = proxyState.g().getValueList(columnInfo.taggedUserIdsIndex, RealmFieldType.INTEGER_LIST);
        // H() runs before the null test, so it also runs when value is null, and the method then
        // returns without adding anything.
        osList.H();
        if (value == null) {
            return;
        }

        // Items are written in iteration order: a null item through h(), and any other item
        // through g with its value widened to long. For example, [3, null, 7] leads to g(3), h(),
        // g(7).
        for (Integer item : value) {
            if (item == null) {
                osList.h();
            } else {
                osList.g(item.longValue());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$dueDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.dueDateIndex)) {
            return null;
        }
        // A null dueDate column comes back as null. Otherwise the stored long is returned boxed.
        return (long) proxyState.g().getLong(columnInfo.dueDateIndex);
    }

    @Override
    public void realmSet$dueDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.dueDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.dueDateIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.dueDateIndex);
            } else {
                proxyState.g().setLong(columnInfo.dueDateIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$completedDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.completedDateIndex)) {
            return null;
        }
        // completedDate is nullable like dueDate, so an unfinished item can store no completion
        // time at all.
        return (long) proxyState.g().getLong(columnInfo.completedDateIndex);
    }

    @Override
    public void realmSet$completedDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.completedDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.completedDateIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.completedDateIndex);
            } else {
                proxyState.g().setLong(columnInfo.completedDateIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$completedByUserId() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.completedByUserIdIndex)) {
            return null;
        }
        // completedByUserId uses the same narrowing int cast as the other Integer getters.
        return (int) proxyState.g().getLong(columnInfo.completedByUserIdIndex);
    }

    @Override
    public void realmSet$completedByUserId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.completedByUserIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.completedByUserIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.completedByUserIdIndex);
            } else {
                proxyState.g().setLong(columnInfo.completedByUserIdIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$status() {
        proxyState.f().D();
        // status is returned as stored. No check against a fixed set of values is made here or in
        // the setter.
        return (java.lang.String) proxyState.g().getString(columnInfo.statusIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$status(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.statusIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.statusIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.statusIndex);
            } else {
                proxyState.g().setString(columnInfo.statusIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$year() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.yearIndex)) {
            return null;
        }
        // A missing year returns null rather than 0, so callers must handle null.
        return (int) proxyState.g().getLong(columnInfo.yearIndex);
    }

    @Override
    public void realmSet$year(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.yearIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.yearIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.yearIndex);
            } else {
                proxyState.g().setLong(columnInfo.yearIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$serverState() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.serverStateIndex)) {
            return null;
        }
        // serverState is a plain nullable integer. No range check is made on either read or write.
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
                row.getTable().O(columnInfo.serverStateIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.serverStateIndex);
            } else {
                proxyState.g().setLong(columnInfo.serverStateIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$actionState() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.actionStateIndex)) {
            return null;
        }
        // actionState is handled exactly like serverState: a null test, then the long narrowed to
        // int.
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
                row.getTable().O(columnInfo.actionStateIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.actionStateIndex);
            } else {
                proxyState.g().setLong(columnInfo.actionStateIndex, value);
            }
        }
    }

    /**
     * One entry per field, 24 in all, matching the count given to the Builder and to NoteROColumnInfo. Only
     * uuid has the first flag set, in line with the primary key handling in realmSet$uuid and the
     * JSON import. Only createdDate and lastModifiedDate have the last flag set; these are the
     * fields read as primitive long and rejected as null in JSON. taggedUserIds is the only list
     * column and is added through c(...) rather than b(...).
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 24 equals the number of property calls that follow. The field names here must match
        // those in NoteROColumnInfo's addColumnDetails calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NoteRO", false, 24, 0);
        builder.b("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.b("", "archived", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "userCreatedDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "failedSyncReason", RealmFieldType.STRING, false, false, false);
        builder.b("", "farmUuid", RealmFieldType.STRING, false, false, false);
        builder.b("", "areaGeoJson", RealmFieldType.STRING, false, false, false);
        builder.b("", "lastActivityJson", RealmFieldType.STRING, false, false, false);
        builder.b("", "lastModifiedByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "lastModifiedDate", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "note", RealmFieldType.STRING, false, false, false);
        builder.b("", "version", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "createdByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "user", RealmFieldType.STRING, false, false, false);
        builder.b("", "read", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "task", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("", "taggedUserIds", RealmFieldType.INTEGER_LIST, false);
        builder.b("", "dueDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "completedDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "completedByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "status", RealmFieldType.STRING, false, false, false);
        builder.b("", "year", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "serverState", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "actionState", RealmFieldType.INTEGER, false, false, false);
        // The result of builder.d() is what the static schemaInfo field holds for the life of the
        // class.
        return builder.d();
    }

    /**
     * Returns the instance built when the class was initialised, with no rebuild per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Returns a fresh NoteROColumnInfo on each call, with keys read from the given schema rather than from the
     * static schemaInfo.
     */
    public static NoteROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call repeats the 24 name lookups against the schema it is given.
        return new NoteROColumnInfo(schemaInfo);
    }

    /**
     * With update set, this first looks for a row whose uuid matches the JSON and wraps it in a
     * proxy. If none is found, or update is false, it creates an object through realm.M1.
     * Afterwards each field key present in the JSON is written, and keys absent from the JSON
     * leave their columns untouched.
     */
    public static NoteRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The capacity is 1 because at most one name, taggedUserIds, is ever added.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_welrozo_data_realm_model_note_NoteRORealmProxy obj = null;
        if (update) {
            Table table = realm.X1(NoteRO.class);
            // The cast relies on realm.o0().g(NoteRO.class) giving this class's column info, so
            // the uuid key is taken from it.
            long pkColumnIndex = ((NoteROColumnInfo) realm.o0().g(NoteRO.class)).uuidIndex;
            long objKey;
            // org.json's isNull also returns true when the key is missing, so an update with no
            // uuid key at all takes the table.i route, like an explicit null. A string uuid is
            // looked up through table.j.
            if (json.isNull("uuid")) {
                objKey = table.i(pkColumnIndex);
            } else {
                objKey = table.j(pkColumnIndex, json.getString("uuid"));
            }
            // -1 means no matching row. In that case obj stays null and the insert path below
            // runs, even though update was requested.
            if (objKey != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                // The context is filled for the proxy constructor, and a() runs in finally, so it
                // runs even if constructing the proxy throws.
                try {
                    objectContext.g(realm, table.x(objKey), realm.o0().g(NoteRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_note_NoteRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // This branch runs when update is false or when the lookup found no row.
        if (obj == null) {
            // When the JSON carries the list, its name goes into excludeFields for the creation
            // call, since ProxyUtils.b fills the list from the JSON further down.
            if (json.has("taggedUserIds")) {
                excludeFields.add("taggedUserIds");
            }
            // Creation needs the uuid key. With update true and the key missing, the null lookup
            // above runs first, and this throws only if it found nothing.
            if (!json.has("uuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
            // A JSON null uuid is passed to realm.M1 as a null key rather than read through
            // getString.
            if (json.isNull("uuid")) {
                obj = (com_welrozo_data_realm_model_note_NoteRORealmProxy) realm.M1(NoteRO.class, null, true, excludeFields);
            } else {
                obj = (com_welrozo_data_realm_model_note_NoteRORealmProxy) realm.M1(NoteRO.class, json.getString("uuid"), true, excludeFields);
            }
        }

        // Each field follows the same shape: skip it when the key is absent, store null when the
        // JSON value is null, and otherwise read it with the JSON getter that matches the column
        // type.
        if (json.has("archived")) {
            if (json.isNull("archived")) {
                obj.realmSet$archived(null);
            } else {
                obj.realmSet$archived(json.getBoolean("archived"));
            }
        }
        // createdDate cannot hold null, so an explicit JSON null throws IllegalArgumentException.
        // Setters that ran before this point have already written their values to the object.
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdDate' to null.");
            }
            obj.realmSet$createdDate(json.getLong("createdDate"));
        }
        if (json.has("userCreatedDate")) {
            if (json.isNull("userCreatedDate")) {
                obj.realmSet$userCreatedDate(null);
            } else {
                obj.realmSet$userCreatedDate(json.getLong("userCreatedDate"));
            }
        }
        if (json.has("failedSyncReason")) {
            if (json.isNull("failedSyncReason")) {
                obj.realmSet$failedSyncReason(null);
            } else {
                obj.realmSet$failedSyncReason(json.getString("failedSyncReason"));
            }
        }
        if (json.has("farmUuid")) {
            if (json.isNull("farmUuid")) {
                obj.realmSet$farmUuid(null);
            } else {
                obj.realmSet$farmUuid(json.getString("farmUuid"));
            }
        }
        if (json.has("areaGeoJson")) {
            if (json.isNull("areaGeoJson")) {
                obj.realmSet$areaGeoJson(null);
            } else {
                obj.realmSet$areaGeoJson(json.getString("areaGeoJson"));
            }
        }
        if (json.has("lastActivityJson")) {
            if (json.isNull("lastActivityJson")) {
                obj.realmSet$lastActivityJson(null);
            } else {
                obj.realmSet$lastActivityJson(json.getString("lastActivityJson"));
            }
        }
        if (json.has("lastModifiedByUserId")) {
            if (json.isNull("lastModifiedByUserId")) {
                obj.realmSet$lastModifiedByUserId(null);
            } else {
                // Integer columns are read with getInt, which narrows numbers. A JSON value of
                // 12.9 reaches the setter as 12.
                obj.realmSet$lastModifiedByUserId(json.getInt("lastModifiedByUserId"));
            }
        }
        // lastModifiedDate is the second non-nullable field, rejected on JSON null exactly like
        // createdDate.
        if (json.has("lastModifiedDate")) {
            if (json.isNull("lastModifiedDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastModifiedDate' to null.");
            }
            obj.realmSet$lastModifiedDate(json.getLong("lastModifiedDate"));
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.realmSet$note(null);
            } else {
                obj.realmSet$note(json.getString("note"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                obj.realmSet$version(null);
            } else {
                obj.realmSet$version(json.getInt("version"));
            }
        }
        if (json.has("createdByUserId")) {
            if (json.isNull("createdByUserId")) {
                obj.realmSet$createdByUserId(null);
            } else {
                obj.realmSet$createdByUserId(json.getInt("createdByUserId"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                obj.realmSet$user(null);
            } else {
                obj.realmSet$user(json.getString("user"));
            }
        }
        if (json.has("read")) {
            if (json.isNull("read")) {
                obj.realmSet$read(null);
            } else {
                obj.realmSet$read(json.getBoolean("read"));
            }
        }
        if (json.has("task")) {
            if (json.isNull("task")) {
                obj.realmSet$task(null);
            } else {
                obj.realmSet$task(json.getBoolean("task"));
            }
        }
        // The list is handed to ProxyUtils.b along with the JSON, the field name and the update
        // flag. It is the only field not set through a realmSet$ call in this method.
        ProxyUtils.b(realm, obj.realmGet$taggedUserIds(), json, "taggedUserIds", update);
        if (json.has("dueDate")) {
            if (json.isNull("dueDate")) {
                obj.realmSet$dueDate(null);
            } else {
                obj.realmSet$dueDate(json.getLong("dueDate"));
            }
        }
        if (json.has("completedDate")) {
            if (json.isNull("completedDate")) {
                obj.realmSet$completedDate(null);
            } else {
                obj.realmSet$completedDate(json.getLong("completedDate"));
            }
        }
        if (json.has("completedByUserId")) {
            if (json.isNull("completedByUserId")) {
                obj.realmSet$completedByUserId(null);
            } else {
                obj.realmSet$completedByUserId(json.getInt("completedByUserId"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                obj.realmSet$status(null);
            } else {
                obj.realmSet$status(json.getString("status"));
            }
        }
        if (json.has("year")) {
            if (json.isNull("year")) {
                obj.realmSet$year(null);
            } else {
                obj.realmSet$year(json.getInt("year"));
            }
        }
        if (json.has("serverState")) {
            if (json.isNull("serverState")) {
                obj.realmSet$serverState(null);
            } else {
                obj.realmSet$serverState(json.getInt("serverState"));
            }
        }
        if (json.has("actionState")) {
            if (json.isNull("actionState")) {
                obj.realmSet$actionState(null);
            } else {
                obj.realmSet$actionState(json.getInt("actionState"));
            }
        }
        // The proxy is returned whether an existing row was found or a new object was created.
        return obj;
    }

    @SuppressWarnings("cast")
    static com_welrozo_data_realm_model_note_NoteRORealmProxy newInstanceFromRow(BaseRealm realm, Row row) {
        // The context is filled just before construction because o() reads columnInfo and the
        // proxy state from it. a() is called once the proxy exists.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(NoteRO.class), false, Collections.<String>emptyList());
        com_welrozo_data_realm_model_note_NoteRORealmProxy obj = new com_welrozo_data_realm_model_note_NoteRORealmProxy();
        objectContext.a();
        return obj;
    }

    public static NoteRO copyOrUpdate(Realm realm, NoteROColumnInfo columnInfo, NoteRO object, boolean update,
                                      Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, non-frozen object is checked first. One from a realm whose b differs is
        // refused, and one stored at the same path is returned as is, without copying or caching.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.g().f() != null) {
                final BaseRealm otherRealm = cachedRealmObject.g().f();
                // When otherRealm.b differs from realm.b, the copy is refused with
                // IllegalArgumentException before anything is written.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this database, so it is returned
                // unchanged and the cache is not touched.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache is consulted before any lookup, so a source object met twice during one
        // operation maps to a single result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NoteRO) cachedRealmObject;
        }

        NoteRO realmObject = null;
        // canUpdate starts as update and is cleared when no row has the uuid, which sends the call
        // to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(NoteRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            // The source object's uuid picks the row. A null uuid is looked up through table.i,
            // and any other value through table.j.
            String value = object.realmGet$uuid();
            long objKey = -1L;
            if (value == null) {
                objKey = table.i(pkColumnIndex);
            } else {
                objKey = table.j(pkColumnIndex, value);
            }
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_note_NoteRORealmProxy();
                    // The found row is cached before updateExistingCopy runs, so a later visit to
                    // the same source object returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // copy receives the original update flag even when canUpdate was cleared because no row
        // matched.
        return (canUpdate) ? updateExistingCopy(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * copy is public, so it repeats the cache check itself. A source already copied in this
     * operation returns the earlier result and no second row is made.
     */
    public static NoteRO copy(Realm realm, NoteROColumnInfo columnInfo, NoteRO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NoteRO) cachedRealmObject;
        }

        Table table = realm.X1(NoteRO.class);
        // The import flags go to the OsObjectBuilder that collects the column values for the new
        // row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
        // Each column is fed through the builder call for its type: V1 for strings, J1 for
        // Boolean, P1 for long and Long, O1 for Integer, and Q1 for the integer list.
        builder.J1(columnInfo.archivedIndex, newObject.realmGet$archived());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.P1(columnInfo.userCreatedDateIndex, newObject.realmGet$userCreatedDate());
        builder.V1(columnInfo.failedSyncReasonIndex, newObject.realmGet$failedSyncReason());
        builder.V1(columnInfo.farmUuidIndex, newObject.realmGet$farmUuid());
        builder.V1(columnInfo.areaGeoJsonIndex, newObject.realmGet$areaGeoJson());
        builder.V1(columnInfo.lastActivityJsonIndex, newObject.realmGet$lastActivityJson());
        builder.O1(columnInfo.lastModifiedByUserIdIndex, newObject.realmGet$lastModifiedByUserId());
        builder.P1(columnInfo.lastModifiedDateIndex, newObject.realmGet$lastModifiedDate());
        builder.V1(columnInfo.noteIndex, newObject.realmGet$note());
        builder.O1(columnInfo.versionIndex, newObject.realmGet$version());
        builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.V1(columnInfo.userIndex, newObject.realmGet$user());
        builder.J1(columnInfo.readIndex, newObject.realmGet$read());
        builder.J1(columnInfo.taskIndex, newObject.realmGet$task());
        // The list contents are taken from the source object through realmGet$taggedUserIds and
        // passed along with the scalar values.
        builder.Q1(columnInfo.taggedUserIdsIndex, newObject.realmGet$taggedUserIds());
        builder.P1(columnInfo.dueDateIndex, newObject.realmGet$dueDate());
        builder.P1(columnInfo.completedDateIndex, newObject.realmGet$completedDate());
        builder.O1(columnInfo.completedByUserIdIndex, newObject.realmGet$completedByUserId());
        builder.V1(columnInfo.statusIndex, newObject.realmGet$status());
        builder.O1(columnInfo.yearIndex, newObject.realmGet$year());
        builder.O1(columnInfo.serverStateIndex, newObject.realmGet$serverState());
        builder.O1(columnInfo.actionStateIndex, newObject.realmGet$actionState());

        // The row from builder.W1() is wrapped by newInstanceFromRow, which fills the context that
        // the proxy constructor reads.
        Row row = builder.W1();
        com_welrozo_data_realm_model_note_NoteRORealmProxy realmObjectCopy = newInstanceFromRow(realm, row);
        // Caching after the row exists lets repeated references to newObject in the same operation
        // resolve to this single copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    static NoteRO updateExistingCopy(Realm realm, NoteROColumnInfo columnInfo, NoteRO realmObject, NoteRO newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Writes every field of newObject onto the row found by copyOrUpdate. Null values in
        // newObject are passed on like any other value, so no field is skipped.
        Table table = realm.X1(NoteRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.J1(columnInfo.archivedIndex, newObject.realmGet$archived());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.P1(columnInfo.userCreatedDateIndex, newObject.realmGet$userCreatedDate());
        builder.V1(columnInfo.failedSyncReasonIndex, newObject.realmGet$failedSyncReason());
        builder.V1(columnInfo.farmUuidIndex, newObject.realmGet$farmUuid());
        builder.V1(columnInfo.areaGeoJsonIndex, newObject.realmGet$areaGeoJson());
        builder.V1(columnInfo.lastActivityJsonIndex, newObject.realmGet$lastActivityJson());
        builder.O1(columnInfo.lastModifiedByUserIdIndex, newObject.realmGet$lastModifiedByUserId());
        builder.P1(columnInfo.lastModifiedDateIndex, newObject.realmGet$lastModifiedDate());
        builder.V1(columnInfo.noteIndex, newObject.realmGet$note());
        builder.O1(columnInfo.versionIndex, newObject.realmGet$version());
        builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.V1(columnInfo.userIndex, newObject.realmGet$user());
        builder.J1(columnInfo.readIndex, newObject.realmGet$read());
        builder.J1(columnInfo.taskIndex, newObject.realmGet$task());
        builder.Q1(columnInfo.taggedUserIdsIndex, newObject.realmGet$taggedUserIds());
        builder.P1(columnInfo.dueDateIndex, newObject.realmGet$dueDate());
        builder.P1(columnInfo.completedDateIndex, newObject.realmGet$completedDate());
        builder.O1(columnInfo.completedByUserIdIndex, newObject.realmGet$completedByUserId());
        builder.V1(columnInfo.statusIndex, newObject.realmGet$status());
        builder.O1(columnInfo.yearIndex, newObject.realmGet$year());
        builder.O1(columnInfo.serverStateIndex, newObject.realmGet$serverState());
        builder.O1(columnInfo.actionStateIndex, newObject.realmGet$actionState());
        // The builder finishes with X1() here, where copy uses W1(). The proxy already cached by
        // copyOrUpdate is returned instead of a new one.
        builder.X1();
        return realmObject;
    }

    @Override
    public ProxyState<?> g() {
        // Returns the state set up in o(). It is null until o() has run.
        return proxyState;
    }

    @Override
    public String toString() {
        // An invalid object gives this fixed text without calling any accessor.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NoteRO = proxy[");
        stringBuilder.append("{uuid:");
        // Each nullable getter is called twice, once for the test and once for the value. A
        // version of 5 prints as {version:5}, and a missing one as {version:null}.
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{archived:");
        stringBuilder.append(realmGet$archived() != null ? realmGet$archived() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        // Primitive fields are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$createdDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userCreatedDate:");
        stringBuilder.append(realmGet$userCreatedDate() != null ? realmGet$userCreatedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{failedSyncReason:");
        stringBuilder.append(realmGet$failedSyncReason() != null ? realmGet$failedSyncReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmUuid:");
        stringBuilder.append(realmGet$farmUuid() != null ? realmGet$farmUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaGeoJson:");
        stringBuilder.append(realmGet$areaGeoJson() != null ? realmGet$areaGeoJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastActivityJson:");
        stringBuilder.append(realmGet$lastActivityJson() != null ? realmGet$lastActivityJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModifiedByUserId:");
        stringBuilder.append(realmGet$lastModifiedByUserId() != null ? realmGet$lastModifiedByUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModifiedDate:");
        stringBuilder.append(realmGet$lastModifiedDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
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
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? realmGet$user() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{read:");
        stringBuilder.append(realmGet$read() != null ? realmGet$read() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task:");
        stringBuilder.append(realmGet$task() != null ? realmGet$task() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taggedUserIds:");
        // Only the list size is printed, not its items. Three tagged ids print as
        // RealmList<Integer>[3].
        stringBuilder.append("RealmList<Integer>[").append(realmGet$taggedUserIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dueDate:");
        stringBuilder.append(realmGet$dueDate() != null ? realmGet$dueDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completedDate:");
        stringBuilder.append(realmGet$completedDate() != null ? realmGet$completedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completedByUserId:");
        stringBuilder.append(realmGet$completedByUserId() != null ? realmGet$completedByUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year:");
        stringBuilder.append(realmGet$year() != null ? realmGet$year() : "null");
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
    public int hashCode() {
        // The hash is built from the database path, table name and object key. equals requires all
        // three to match, so equal proxies always get equal hashes.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long objectKey = proxyState.g().getObjectKey();

        // 17 is the seed and 31 the multiplier for each part. A null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR of its high and low halves. A key of
        // 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact same proxy class is required, so a plain NoteRO with equal field values never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_note_NoteRORealmProxy aNote = (com_welrozo_data_realm_model_note_NoteRORealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aNote.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The path comparison is null-safe, and two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The values of realm.t1() and otherRealm.t1() must also be equal.
        if (realm.t1() != otherRealm.t1()) return false;
        // The version IDs from realm.e and otherRealm.e must match, so two proxies of one row held
        // at different version IDs are unequal.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aNote.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the object keys must match. Field values are never compared.
        if (proxyState.g().getObjectKey() != aNote.proxyState.g().getObjectKey()) return false;

        return true;
    }
}
