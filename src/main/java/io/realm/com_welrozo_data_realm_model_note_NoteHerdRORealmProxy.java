/*
 * Backs a NoteHerdRO record with a Realm table row: each getter and setter reads or writes one
 * column of the row held in proxyState, using column keys looked up once in NoteHerdROColumnInfo.
 * A proxy is built only after the thread-local object context is filled, because
 * injectObjectContext pulls the row, Realm and column info from it. The static methods bring data
 * in: createOrUpdateUsingJsonObject parses JSON, while copyOrUpdate chooses between copy, which
 * inserts a new row, and update, which overwrites the row with the same compositeUUID. Both
 * recurse into the note and herd links and share a cache, so one source object maps to one managed
 * row.
 */
package io.realm;

import com.welrozo.data.realm.model.livestock.HerdRO;
import com.welrozo.data.realm.model.note.NoteHerdRO;
import com.welrozo.data.realm.model.note.NoteRO;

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

public class com_welrozo_data_realm_model_note_NoteHerdRORealmProxy extends NoteHerdRO implements
        RealmObjectProxy {

    /**
     * Holds the column key of each of the nine NoteHerdRO properties, resolved by name from the
     * live schema so the accessors never look columns up by name.
     */
    static final class NoteHerdROColumnInfo extends ColumnInfo {
        long compositeUUIDColKey;
        long farmUUIDColKey;
        long noteUUIDColKey;
        long herdUUIDColKey;
        long createdDateColKey;
        long noteColKey;
        long herdColKey;
        long serverStateColKey;
        long actionStateColKey;

        NoteHerdROColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 9 must equal the number of addColumnDetails calls below and the
            // property count given in createExpectedObjectSchemaInfo.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NoteHerdRO");
            this.compositeUUIDColKey = addColumnDetails("compositeUUID", "compositeUUID", objectSchemaInfo);
            this.farmUUIDColKey = addColumnDetails("farmUUID", "farmUUID", objectSchemaInfo);
            this.noteUUIDColKey = addColumnDetails("noteUUID", "noteUUID", objectSchemaInfo);
            this.herdUUIDColKey = addColumnDetails("herdUUID", "herdUUID", objectSchemaInfo);
            this.createdDateColKey = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.noteColKey = addColumnDetails("note", "note", objectSchemaInfo);
            this.herdColKey = addColumnDetails("herd", "herd", objectSchemaInfo);
            this.serverStateColKey = addColumnDetails("serverState", "serverState", objectSchemaInfo);
            this.actionStateColKey = addColumnDetails("actionState", "actionState", objectSchemaInfo);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected final void copyColumnInfoFrom(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Copies every key from src to dst; a new column needs a line here as well as in the
            // constructor, or dst keeps its old key for it.
            final NoteHerdROColumnInfo src = (NoteHerdROColumnInfo) rawSrc;
            final NoteHerdROColumnInfo dst = (NoteHerdROColumnInfo) rawDst;
            dst.compositeUUIDColKey = src.compositeUUIDColKey;
            dst.farmUUIDColKey = src.farmUUIDColKey;
            dst.noteUUIDColKey = src.noteUUIDColKey;
            dst.herdUUIDColKey = src.herdUUIDColKey;
            dst.createdDateColKey = src.createdDateColKey;
            dst.noteColKey = src.noteColKey;
            dst.herdColKey = src.herdColKey;
            dst.serverStateColKey = src.serverStateColKey;
            dst.actionStateColKey = src.actionStateColKey;
        }
    }

    /**
     * Set together with proxyState by injectObjectContext; both stay null until then, so no
     * accessor may run before it.
     */
    private  NoteHerdROColumnInfo columnInfo;
    private  ProxyState<NoteHerdRO> proxyState;

    @SuppressWarnings("unused")
    com_welrozo_data_realm_model_note_NoteHerdRORealmProxy() {
        // proxyState must already be non-null here, so injectObjectContext has to run first from a
        // filled thread-local context. Every construction in this file sets that context before
        // calling new com_welrozo_data_realm_model_note_NoteHerdRORealmProxy().
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectObjectContext() {
        // Returns early when already injected, so a second call keeps the first row and Realm
        // instead of reading a context that may since have been cleared.
        if (this.proxyState != null) {
            return;
        }
        // The caller must have filled this context, as newInstanceFromRow and copyOrUpdate do; the
        // method only copies its row, Realm, column info, default-value flag and excluded fields
        // into a fresh ProxyState.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContextThreadLocal.get();
        this.columnInfo = (NoteHerdROColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<NoteHerdRO>(this);
        proxyState.setRow(context.getRow());
        proxyState.setRealm(context.getRealm());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$compositeUUID() {
        // Each getter first calls checkIfValid on the owning Realm before touching the row.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.compositeUUIDColKey);
    }

    public void realmSet$compositeUUID(String value) {
        if (proxyState.isUnderConstruction()) {
            // Ignored during construction; the primary key is set when the row is created.
            return;
        }

        // After construction every call throws, even when value equals the stored key, because the
        // primary-key column cannot change once the row exists.
        proxyState.getRealm().checkIfValid();
        throw new RealmException("Primary key field 'compositeUUID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$farmUUID() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.farmUUIDColKey);
    }

    public void realmSet$farmUUID(String value) {
        // Construction-time writes are dropped unless the context accepted default values; when
        // accepted, they go through the table with the trailing flag set to true rather than
        // through the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }

            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.farmUUIDColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.farmUUIDColKey, row.getObjectKey(), value, true);
            return;
        }

        // Once constructed, writes need a valid Realm; null clears the column, which the schema
        // allows because farmUUID is not required.
        proxyState.getRealm().checkIfValid();

        if (value == null) {
            proxyState.getRow().setNull(columnInfo.farmUUIDColKey);
            return;
        }

        proxyState.getRow().setString(columnInfo.farmUUIDColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$noteUUID() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.noteUUIDColKey);
    }

    /**
     * Same construction and null handling as realmSet$farmUUID, applied to the noteUUID column.
     */
    public void realmSet$noteUUID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }

            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.noteUUIDColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.noteUUIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();

        if (value == null) {
            proxyState.getRow().setNull(columnInfo.noteUUIDColKey);
            return;
        }

        proxyState.getRow().setString(columnInfo.noteUUIDColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$herdUUID() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.herdUUIDColKey);
    }

    /**
     * Same construction and null handling as realmSet$farmUUID, applied to the herdUUID column.
     */
    public void realmSet$herdUUID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }

            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.herdUUIDColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.herdUUIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();

        if (value == null) {
            proxyState.getRow().setNull(columnInfo.herdUUIDColKey);
            return;
        }

        proxyState.getRow().setString(columnInfo.herdUUIDColKey, value);
    }

    @SuppressWarnings("cast")
    public Long realmGet$createdDate() {
        proxyState.getRealm().checkIfValid();
        // The INTEGER column is nullable, so isNull is checked first; getLong returns a primitive
        // long and could not express an absent date.
        if (proxyState.getRow().isNull(columnInfo.createdDateColKey)) {
            return null;
        }

        return (java.lang.Long) proxyState.getRow().getLong(columnInfo.createdDateColKey);
    }

    /**
     * Null clears the column; any other Long is stored unchanged in the 64-bit INTEGER column.
     */
    public void realmSet$createdDate(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }

            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdDateColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setLong(columnInfo.createdDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();

        if (value == null) {
            proxyState.getRow().setNull(columnInfo.createdDateColKey);
            return;
        }

        proxyState.getRow().setLong(columnInfo.createdDateColKey, value);
    }

    public NoteRO realmGet$note() {
        proxyState.getRealm().checkIfValid();
        // An empty link yields null; otherwise realm.get builds a NoteRO for the linked row's key,
        // with no excluded fields.
        if (proxyState.getRow().isNullLink(columnInfo.noteColKey)) {
            return null;
        }

        return proxyState.getRealm().get(NoteRO.class, proxyState.getRow().getLink(columnInfo.noteColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$note(NoteRO value) {
        // The owning instance must be a Realm, or this cast throws ClassCastException; copyToRealm
        // below is called on it.
        Realm realm = (Realm) proxyState.getRealm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds 'note' to the excluded fields whenever its JSON
            // carries that key, so a construction-time value is skipped here and the JSON value
            // set afterwards stands.
            if (proxyState.getExcludeFields().contains("note")) {
                return;
            }
            // An unmanaged NoteRO is copied into this Realm first, since a link can only point at
            // an existing row's object key; from then on value refers to the managed copy.
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealm(value);
                }
            }

            Row row = proxyState.getRow();
            if (value == null) {
                row.nullifyLink(columnInfo.noteColKey);
                return;
            }

            proxyState.addLinkedObject(value);

            Table table = row.getTable();
            long objKey = row.getObjectKey();
            long targetObjKey =  ((RealmObjectProxy) value).realmGet$proxyState().getRow().getObjectKey();
            // Links this row to the target's object key through the table, with the same trailing
            // true flag the scalar setters pass during construction.
            table.setLink(columnInfo.noteColKey, objKey, targetObjKey, true);
            return;
        }

        // Outside construction value is not copied: it must already be a managed RealmObjectProxy,
        // or the cast below throws ClassCastException.
        proxyState.getRealm().checkIfValid();

        if (value == null) {
            proxyState.getRow().nullifyLink(columnInfo.noteColKey);
            return;
        }

        proxyState.addLinkedObject(value);

        proxyState.getRow().setLink(columnInfo.noteColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow().getObjectKey());
    }

    /**
     * Same rules as realmGet$note, on the herd column and returning a HerdRO.
     */
    public HerdRO realmGet$herd() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNullLink(columnInfo.herdColKey)) {
            return null;
        }

        return proxyState.getRealm().get(HerdRO.class, proxyState.getRow().getLink(columnInfo.herdColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$note, on the herd column and with 'herd' as the excluded field name.
     */
    public void realmSet$herd(HerdRO value) {
        Realm realm = (Realm) proxyState.getRealm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            if (proxyState.getExcludeFields().contains("herd")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealm(value);
                }
            }

            Row row = proxyState.getRow();
            if (value == null) {
                row.nullifyLink(columnInfo.herdColKey);
                return;
            }

            proxyState.addLinkedObject(value);

            Table table = row.getTable();
            long objKey = row.getObjectKey();
            long targetObjKey =  ((RealmObjectProxy) value).realmGet$proxyState().getRow().getObjectKey();
            table.setLink(columnInfo.herdColKey, objKey, targetObjKey, true);
            return;
        }

        proxyState.getRealm().checkIfValid();

        if (value == null) {
            proxyState.getRow().nullifyLink(columnInfo.herdColKey);
            return;
        }

        proxyState.addLinkedObject(value);

        proxyState.getRow().setLink(columnInfo.herdColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow().getObjectKey());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$serverState() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNull(columnInfo.serverStateColKey)) {
            return null;
        }

        // The value is stored as a 64-bit integer and narrowed with (int), which keeps only the
        // low 32 bits; values written by realmSet$serverState come from an Integer, so they
        // round-trip unchanged.
        return (int) proxyState.getRow().getLong(columnInfo.serverStateColKey);
    }

    /**
     * The Integer is widened to long for the INTEGER column; null clears it.
     */
    public void realmSet$serverState(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }

            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.serverStateColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setLong(columnInfo.serverStateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();

        if (value == null) {
            proxyState.getRow().setNull(columnInfo.serverStateColKey);
            return;
        }

        proxyState.getRow().setLong(columnInfo.serverStateColKey, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$actionState() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNull(columnInfo.actionStateColKey)) {
            return null;
        }

        // Same nullable check and (int) narrowing as realmGet$serverState.
        return (int) proxyState.getRow().getLong(columnInfo.actionStateColKey);
    }

    /**
     * Same construction and null rules as realmSet$serverState, on the actionState column.
     */
    public void realmSet$actionState(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }

            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.actionStateColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setLong(columnInfo.actionStateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();

        if (value == null) {
            proxyState.getRow().setNull(columnInfo.actionStateColKey);
            return;
        }

        proxyState.getRow().setLong(columnInfo.actionStateColKey, value);
    }

    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 9 persisted properties and 0 computed ones. This count must match NoteHerdROColumnInfo's super(9) and the
        // property list below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NoteHerdRO", false, 9, 0);
        // Only compositeUUID passes true as the primary-key flag; every other scalar passes false
        // for primary key, indexed and required, so each may be null.
        builder.addPersistedProperty("", "compositeUUID", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "farmUUID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "noteUUID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "herdUUID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "createdDate", RealmFieldType.INTEGER, false, false, false);
        // note and herd are single-object links to the NoteRO and HerdRO tables.
        builder.addPersistedLinkProperty("", "note", RealmFieldType.OBJECT, "NoteRO");
        builder.addPersistedLinkProperty("", "herd", RealmFieldType.OBJECT, "HerdRO");
        builder.addPersistedProperty("", "serverState", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "actionState", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the nine column keys against the given schema each time it is called.
     */
    public static NoteHerdROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NoteHerdROColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static NoteHerdRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 fits the only names ever added, the two link fields note and herd.
        final List<String> excludeFields = new ArrayList<String>(2);
        NoteHerdRO obj = null;
        // With update set, an existing row is looked up by compositeUUID; org.json's isNull is
        // also true for a missing key, so JSON without compositeUUID searches for the row whose
        // key is null.
        if (update) {
            Table table = realm.getTable(NoteHerdRO.class);
            long pkColumnKey = ((NoteHerdROColumnInfo) realm.getSchema().getColumnInfo(NoteHerdRO.class)).compositeUUIDColKey;
            long colKey = Table.NO_MATCH;
            if (json.isNull("compositeUUID")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, json.getString("compositeUUID"));
            }
            // colKey holds the key returned by the find, or Table.NO_MATCH; on a match the proxy
            // wraps that row, and the finally block clears the thread-local context even if
            // construction throws.
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContextThreadLocal.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(NoteHerdRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_note_NoteHerdRORealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. For example,
        // {"compositeUUID":"a","note":{...}} creates a row keyed "a" with note excluded during
        // construction, and the parsed note is linked further down.
        if (obj == null) {
            if (json.has("note")) {
                excludeFields.add("note");
            }
            if (json.has("herd")) {
                excludeFields.add("herd");
            }
            // Here has is checked, not isNull, so a missing key throws below while an explicit
            // null creates a row whose primary key is null.
            if (json.has("compositeUUID")) {
                if (json.isNull("compositeUUID")) {
                    obj = (com_welrozo_data_realm_model_note_NoteHerdRORealmProxy) realm.createObjectInternal(NoteHerdRO.class, null, true, excludeFields);
                } else {
                    obj = (com_welrozo_data_realm_model_note_NoteHerdRORealmProxy) realm.createObjectInternal(NoteHerdRO.class, json.getString("compositeUUID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compositeUUID'.");
            }
        }

        // Each remaining property is set only when its key is present: an explicit JSON null
        // clears it, and an absent key leaves the found or newly created value in place.
        if (json.has("farmUUID")) {
            if (json.isNull("farmUUID")) {
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$farmUUID(null);
            } else {
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$farmUUID((String) json.getString("farmUUID"));
            }
        }
        if (json.has("noteUUID")) {
            if (json.isNull("noteUUID")) {
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$noteUUID(null);
            } else {
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$noteUUID((String) json.getString("noteUUID"));
            }
        }
        if (json.has("herdUUID")) {
            if (json.isNull("herdUUID")) {
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$herdUUID(null);
            } else {
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$herdUUID((String) json.getString("herdUUID"));
            }
        }
        // getLong and getInt convert number-like values and throw JSONException otherwise; the
        // (long) and (int) casts leave the value unchanged.
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$createdDate(null);
            } else {
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$createdDate((long) json.getLong("createdDate"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$note(null);
            } else {
                // Nested 'note' JSON is passed to com_welrozo_data_realm_model_note_NoteRORealmProxy with the same update flag, and the result
                // is linked.
                NoteRO noteObj = com_welrozo_data_realm_model_note_NoteRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("note"), update);
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$note(noteObj);
            }
        }
        // Nested herd JSON goes to HerdRealmProxy.createOrUpdateUsingJsonObject with the same
        // update flag, and the returned object is linked.
        if (json.has("herd")) {
            if (json.isNull("herd")) {
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$herd(null);
            } else {
                HerdRO herdObj = HerdRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("herd"), update);
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$herd(herdObj);
            }
        }
        if (json.has("serverState")) {
            if (json.isNull("serverState")) {
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$serverState(null);
            } else {
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$serverState((int) json.getInt("serverState"));
            }
        }
        if (json.has("actionState")) {
            if (json.isNull("actionState")) {
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$actionState(null);
            } else {
                ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) obj).realmSet$actionState((int) json.getInt("actionState"));
            }
        }
        // Returns the managed proxy, whether found or newly created, after every present field has
        // been applied.
        return obj;
    }

    /**
     * Fills the thread-local context so that the constructor's injectObjectContext picks up this
     * row, then clears it; row must come from the NoteHerdRO table, because the column info is
     * taken for that class.
     */
    static com_welrozo_data_realm_model_note_NoteHerdRORealmProxy newInstanceFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContextThreadLocal.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(NoteHerdRO.class), false, Collections.<String> emptyList());
        final com_welrozo_data_realm_model_note_NoteHerdRORealmProxy result = new com_welrozo_data_realm_model_note_NoteHerdRORealmProxy();
        objectContext.clear();
        return result;
    }

    /**
     * Decides how object gets into realm. A managed, unfrozen proxy from another thread is
     * rejected, and one already in a Realm with the same path is returned as it is. Otherwise the
     * cache is consulted. If update is set, a row with the same compositeUUID is wrapped and
     * overwritten by update. With no match, or with update unset, copy inserts a new row.
     */
    public static NoteHerdRO copyOrUpdate(Realm realm, NoteHerdROColumnInfo columnInfo, NoteHerdRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final ProxyState proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            if (proxyState.getRealm() != null) {
                final BaseRealm otherRealm = proxyState.getRealm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContextThreadLocal.get();
        // The cache maps source objects to their managed proxies, so a source reached twice
        // through links yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NoteHerdRO) cachedRealmObject;
        }

        NoteHerdRO realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(NoteHerdRO.class);
            long pkColumnKey = columnInfo.compositeUUIDColKey;
            long colKey = Table.NO_MATCH;
            Object primaryKeyValue = ((com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) object).realmGet$compositeUUID();
            if (primaryKeyValue == null) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            // No row has that key, so the call falls back to copy, which still passes the caller's
            // update flag to the nested links.
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_note_NoteHerdRORealmProxy();
                    // Caching before update runs lets a link cycle that leads back to object reuse
                    // this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Returns a cached proxy when one exists; otherwise it writes all scalars in one
     * OsObjectBuilder createNewObject call and sets the two links afterwards on the managed copy.
     */
    public static NoteHerdRO copy(Realm realm, NoteHerdROColumnInfo columnInfo, NoteHerdRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NoteHerdRO) cachedRealmObject;
        }

        com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface realmObjectSource = (com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) newObject;

        Table table = realm.getTable(NoteHerdRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compositeUUIDColKey, realmObjectSource.realmGet$compositeUUID());
        builder.addString(columnInfo.farmUUIDColKey, realmObjectSource.realmGet$farmUUID());
        builder.addString(columnInfo.noteUUIDColKey, realmObjectSource.realmGet$noteUUID());
        builder.addString(columnInfo.herdUUIDColKey, realmObjectSource.realmGet$herdUUID());
        builder.addInteger(columnInfo.createdDateColKey, realmObjectSource.realmGet$createdDate());
        builder.addInteger(columnInfo.serverStateColKey, realmObjectSource.realmGet$serverState());
        builder.addInteger(columnInfo.actionStateColKey, realmObjectSource.realmGet$actionState());

        // The wrapped proxy has already finished construction, so the realmSet$note and
        // realmSet$herd calls below take their normal branch and write the links directly.
        com_welrozo_data_realm_model_note_NoteHerdRORealmProxy managedCopy = newInstanceFromRow(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);

        // Links are set after the row exists so that cyclic references resolve through the cache.
        NoteRO noteObj = realmObjectSource.realmGet$note();
        if (noteObj == null) {
            managedCopy.realmSet$note(null);
        } else {
            // A NoteRO already handled during this import is reused; otherwise NoteRO's
            // copyOrUpdate brings it in with the same update flag and its managed result is
            // linked.
            NoteRO cachenote = (NoteRO) cache.get(noteObj);
            if (cachenote != null) {
                managedCopy.realmSet$note(cachenote);
            } else {
                managedCopy.realmSet$note(com_welrozo_data_realm_model_note_NoteRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_note_NoteRORealmProxy.NoteROColumnInfo) realm.getSchema().getColumnInfo(NoteRO.class), noteObj, update, cache, flags));
            }
        }

        HerdRO herdObj = realmObjectSource.realmGet$herd();
        if (herdObj == null) {
            managedCopy.realmSet$herd(null);
        } else {
            // Same cache-then-copyOrUpdate order as for note, using HerdRealmProxy and the herd
            // column info.
            HerdRO cacheherd = (HerdRO) cache.get(herdObj);
            if (cacheherd != null) {
                managedCopy.realmSet$herd(cacheherd);
            } else {
                managedCopy.realmSet$herd(HerdRealmProxy.copyOrUpdate(realm, (HerdRealmProxy.HerdColumnInfo) realm.getSchema().getColumnInfo(HerdRO.class), herdObj, update, cache, flags));
            }
        }

        return managedCopy;
    }

    /**
     * Overwrites the row wrapped by realmObject with every property of newObject, links included,
     * in one updateExistingTopLevelObject call, and returns realmObject. The primary key is
     * written again with its existing value, because the row was found by it.
     */
    static NoteHerdRO update(Realm realm, NoteHerdROColumnInfo columnInfo, NoteHerdRO realmObject, NoteHerdRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface realmObjectSource = (com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface) newObject;
        Table table = realm.getTable(NoteHerdRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.compositeUUIDColKey, realmObjectSource.realmGet$compositeUUID());
        builder.addString(columnInfo.farmUUIDColKey, realmObjectSource.realmGet$farmUUID());
        builder.addString(columnInfo.noteUUIDColKey, realmObjectSource.realmGet$noteUUID());
        builder.addString(columnInfo.herdUUIDColKey, realmObjectSource.realmGet$herdUUID());
        builder.addInteger(columnInfo.createdDateColKey, realmObjectSource.realmGet$createdDate());

        NoteRO noteObj = realmObjectSource.realmGet$note();
        if (noteObj == null) {
            // A null source link clears the stored link instead of keeping the old one.
            builder.addNull(columnInfo.noteColKey);
        } else {
            NoteRO cachenote = (NoteRO) cache.get(noteObj);
            if (cachenote != null) {
                builder.addObject(columnInfo.noteColKey, cachenote);
            } else {
                // Nested objects are copied or updated here with update set to true, whatever flag
                // reached copyOrUpdate.
                builder.addObject(columnInfo.noteColKey, com_welrozo_data_realm_model_note_NoteRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_note_NoteRORealmProxy.NoteROColumnInfo) realm.getSchema().getColumnInfo(NoteRO.class), noteObj, true, cache, flags));
            }
        }

        HerdRO herdObj = realmObjectSource.realmGet$herd();
        if (herdObj == null) {
            builder.addNull(columnInfo.herdColKey);
        } else {
            HerdRO cacheherd = (HerdRO) cache.get(herdObj);
            if (cacheherd != null) {
                builder.addObject(columnInfo.herdColKey, cacheherd);
            } else {
                builder.addObject(columnInfo.herdColKey, HerdRealmProxy.copyOrUpdate(realm, (HerdRealmProxy.HerdColumnInfo) realm.getSchema().getColumnInfo(HerdRO.class), herdObj, true, cache, flags));
            }
        }

        builder.addInteger(columnInfo.serverStateColKey, realmObjectSource.realmGet$serverState());
        builder.addInteger(columnInfo.actionStateColKey, realmObjectSource.realmGet$actionState());

        // Nothing is written to the row until this call applies all the collected values to it.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that has been deleted, or whose Realm is closed, prints 'Invalid object'
        // instead of throwing from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field prints as {name:value}, separated by commas, with null values printed as the
        // word null.
        StringBuilder stringBuilder = new StringBuilder("NoteHerdRO = proxy[");
        {
            stringBuilder.append("{compositeUUID:");
            stringBuilder.append(realmGet$compositeUUID() != null ? realmGet$compositeUUID() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{farmUUID:");
            stringBuilder.append(realmGet$farmUUID() != null ? realmGet$farmUUID() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{noteUUID:");
            stringBuilder.append(realmGet$noteUUID() != null ? realmGet$noteUUID() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{herdUUID:");
            stringBuilder.append(realmGet$herdUUID() != null ? realmGet$herdUUID() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{createdDate:");
            stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{note:");
            // A link prints only its type name, not the linked object's contents, so cyclic links
            // cannot recurse here.
            stringBuilder.append(realmGet$note() != null ? "NoteRO" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{herd:");
            stringBuilder.append(realmGet$herd() != null ? "HerdRO" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{serverState:");
            stringBuilder.append(realmGet$serverState() != null ? realmGet$serverState() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{actionState:");
            stringBuilder.append(realmGet$actionState() != null ? realmGet$actionState() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash mixes the Realm path, table name and object key, which equals also compares, so
        // equal proxies share a hash even though equals also checks the version.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long objKey = proxyState.getRow().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 adds 5, while key 4294967297 (2^32+1) gives
        // 4294967297 ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal, so an unmanaged NoteHerdRO never equals
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_note_NoteHerdRORealmProxy aNoteHerdRO = (com_welrozo_data_realm_model_note_NoteHerdRORealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm();
        BaseRealm otherRealm = aNoteHerdRO.proxyState.getRealm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Two proxies of the same row seen at different Realm versions are not equal.
        if (realm.getVersion() != otherRealm.getVersion()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName  = proxyState.getRow().getTable().getName();
        String otherTableName = aNoteHerdRO.proxyState.getRow().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The same path, version, table and object key mean the same stored row.
        if (proxyState.getRow().getObjectKey() != aNoteHerdRO.proxyState.getRow().getObjectKey()) return false;

        return true;
    }
}
