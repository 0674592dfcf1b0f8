/*
 * Backs a NoteFieldAggregateRO object with a row in a Realm table. Each realmGet$/realmSet$ method
 * reads or writes one column through the proxy's ProxyState, and the two link properties resolve
 * to NoteAggregateRO and FieldRO objects by object key. NoteFieldAggregateROColumnInfo holds the
 * seven column keys that every accessor uses, and createExpectedObjectSchemaInfo declares the same
 * seven properties with compositeUUID as the lookup key. Proxies are constructed only while
 * BaseRealm.objectContext holds a row and column info, which o() copies in; each constructor call
 * in this class sets that context first and clears it after. Objects enter a Realm through
 * createOrUpdateUsingJsonObject from JSON, or through copyOrUpdate, which either hands a
 * compositeUUID match to update or falls back to copy, recursing into links with a shared cache.
 */
package io.realm;

import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteFieldAggregateRO;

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

public class com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy extends NoteFieldAggregateRO
        implements RealmObjectProxy {

    /**
     * Caches the column key of each property so accessors never resolve columns by name per call.
     * The seven long fields must match the count passed to super and the properties in
     * createExpectedObjectSchemaInfo; adding a property means a new field, an assignment in the
     * constructor and a line in b.
     */
    static final class NoteFieldAggregateROColumnInfo extends ColumnInfo {
        /**
         * One column key per property; noticeIndex is the column of the property named "note", and
         * fieldIndex that of "field".
         */
        long compositeUUIDIndex;
        long farmUUIDIndex;
        long noteUUIDIndex;
        long fieldUUIDIndex;
        long createdDateIndex;
        long noticeIndex;
        long fieldIndex;

        NoteFieldAggregateROColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            // Every key is read from the schema entry named "NoteFieldAggregateRO", the same class
            // name the builder in createExpectedObjectSchemaInfo uses; each a(...) call passes the
            // property name as both name arguments.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("NoteFieldAggregateRO");
            this.compositeUUIDIndex = a("compositeUUID", "compositeUUID", objectSchemaInfo);
            this.farmUUIDIndex = a("farmUUID", "farmUUID", objectSchemaInfo);
            this.noteUUIDIndex = a("noteUUID", "noteUUID", objectSchemaInfo);
            this.fieldUUIDIndex = a("fieldUUID", "fieldUUID", objectSchemaInfo);
            this.createdDateIndex = a("createdDate", "createdDate", objectSchemaInfo);
            this.noticeIndex = a("note", "note", objectSchemaInfo);
            this.fieldIndex = a("field", "field", objectSchemaInfo);
        }

        @Override
        protected final void b(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            NoteFieldAggregateROColumnInfo srcInfo = (NoteFieldAggregateROColumnInfo) src;
            NoteFieldAggregateROColumnInfo dstInfo = (NoteFieldAggregateROColumnInfo) dst;
            dstInfo.compositeUUIDIndex = srcInfo.compositeUUIDIndex;
            dstInfo.farmUUIDIndex = srcInfo.farmUUIDIndex;
            dstInfo.noteUUIDIndex = srcInfo.noteUUIDIndex;
            dstInfo.fieldUUIDIndex = srcInfo.fieldUUIDIndex;
            dstInfo.createdDateIndex = srcInfo.createdDateIndex;
            dstInfo.noticeIndex = srcInfo.noticeIndex;
            dstInfo.fieldIndex = srcInfo.fieldIndex;
        }
    }

    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Neither field has an initializer, so whatever o() stores is not reset by field
     * initialization; both stay null until o() runs.
     */
    private NoteFieldAggregateROColumnInfo columnInfo;
    private ProxyState<NoteFieldAggregateRO> proxyState;

    /**
     * The body dereferences proxyState, so o() must already have run when it executes, or this
     * throws NullPointerException.
     */
    com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy() {
        proxyState.p();
    }

    @Override
    public void o() {
        if (proxyState != null) {
            return;
        }
        // Values come from the per-thread context that newProxyInstance and copyOrUpdate fill just
        // before `new com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy()` and clear right after. This must run while that context is set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry this class's column info, which the three
        // constructor sites here supply through realm.o0().g(NoteFieldAggregateRO.class) or the
        // columnInfo argument.
        columnInfo = (NoteFieldAggregateROColumnInfo) context.c();
        proxyState = new ProxyState<NoteFieldAggregateRO>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$compositeUUID() {
        // Every accessor in this class calls proxyState.f().D() before touching the row; the
        // getter then reads the string column at the cached key.
        proxyState.f().D();
        return (String) proxyState.g().getString(columnInfo.compositeUUIDIndex);
    }

    @Override
    public void realmSet$compositeUUID(String value) {
        if (!proxyState.i()) {
            proxyState.f().D();
            throw new RealmException("Primary key field 'compositeUUID' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$farmUUID() {
        proxyState.f().D();
        return (String) proxyState.g().getString(columnInfo.farmUUIDIndex);
    }

    @Override
    public void realmSet$farmUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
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
            return;
        }
        proxyState.g().setString(columnInfo.farmUUIDIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$noteUUID() {
        proxyState.f().D();
        return (String) proxyState.g().getString(columnInfo.noteUUIDIndex);
    }

    @Override
    public void realmSet$noteUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.noteUUIDIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.noteUUIDIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.noteUUIDIndex);
            return;
        }
        proxyState.g().setString(columnInfo.noteUUIDIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldUUID() {
        proxyState.f().D();
        return (String) proxyState.g().getString(columnInfo.fieldUUIDIndex);
    }

    @Override
    public void realmSet$fieldUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.fieldUUIDIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.fieldUUIDIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.fieldUUIDIndex);
            return;
        }
        proxyState.g().setString(columnInfo.fieldUUIDIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$createdDate() {
        proxyState.f().D();
        // The column is nullable, so isNull is checked first; otherwise the primitive from getLong
        // is boxed, e.g. a stored 5 returns Long 5, while an empty column returns null rather than
        // 0.
        if (proxyState.g().isNull(columnInfo.createdDateIndex)) {
            return null;
        }
        return (long) proxyState.g().getLong(columnInfo.createdDateIndex);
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
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.createdDateIndex);
            return;
        }
        proxyState.g().setLong(columnInfo.createdDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public NoteAggregateRO realmGet$note() {
        proxyState.f().D();
        // An empty link returns null; otherwise the key from getLink is passed with
        // NoteAggregateRO.class, false and an empty list to proxyState.f().e0, whose result is
        // cast to NoteAggregateRO.
        if (proxyState.g().isNullLink(columnInfo.noticeIndex)) {
            return null;
        }
        return (NoteAggregateRO) proxyState.f().e0(
                NoteAggregateRO.class,
                proxyState.g().getLink(columnInfo.noticeIndex),
                false,
                Collections.<String>emptyList());
    }

    @Override
    public void realmSet$note(NoteAggregateRO value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // A property name listed in proxyState.e() makes the setter return without writing
            // anything, even for null.
            if (proxyState.e().contains("note")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.H1(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.noticeIndex);
            } else {
                // proxyState.c(value) runs before the link key is written, on both paths.
                proxyState.c(value);

                RealmObjectProxy obj = (RealmObjectProxy) value;
                row.getTable().N(
                        columnInfo.noticeIndex,
                        row.getObjectKey(),
                        obj.g().g().getObjectKey(), true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().nullifyLink(columnInfo.noticeIndex);
            return;
        }
        proxyState.c(value);

        RealmObjectProxy obj = (RealmObjectProxy) value;
        proxyState.g().setLink(
                columnInfo.noticeIndex,
                obj.g().g().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public FieldRO realmGet$field() {
        proxyState.f().D();
        // Mirrors realmGet$note for the field link, resolving the key to FieldRO.
        if (proxyState.g().isNullLink(columnInfo.fieldIndex)) {
            return null;
        }
        return (FieldRO) proxyState.f().e0(
                FieldRO.class,
                proxyState.g().getLink(columnInfo.fieldIndex),
                false,
                Collections.<String>emptyList());
    }

    @Override
    public void realmSet$field(FieldRO value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("field")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.H1(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.fieldIndex);
            } else {
                proxyState.c(value);

                RealmObjectProxy obj = (RealmObjectProxy) value;
                row.getTable().N(
                        columnInfo.fieldIndex,
                        row.getObjectKey(),
                        obj.g().g().getObjectKey(), true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().nullifyLink(columnInfo.fieldIndex);
            return;
        }
        proxyState.c(value);

        RealmObjectProxy obj = (RealmObjectProxy) value;
        proxyState.g().setLink(
                columnInfo.fieldIndex,
                obj.g().g().getObjectKey());
    }

    /**
     * Seven properties, matching super(7) in NoteFieldAggregateROColumnInfo. compositeUUID is the only one with true in the
     * first flag, and it is the column searched as the key in createOrUpdateUsingJsonObject and
     * copyOrUpdate. The two links name their target classes.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NoteFieldAggregateRO", false, 7, 0);
        builder.b("", "compositeUUID", RealmFieldType.STRING, true, false, false);
        builder.b("", "farmUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "noteUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "fieldUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, false);
        // Link properties go through builder.a with the target class name in place of the type and
        // flag arguments that the scalar properties pass to builder.b.
        builder.a("", "note", RealmFieldType.OBJECT, "NoteAggregateRO");
        builder.a("", "field", RealmFieldType.OBJECT, "FieldRO");
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Returns a new key holder on each call, resolved against the schemaInfo parameter, which
     * shadows the static field of the same name.
     */
    public static NoteFieldAggregateROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NoteFieldAggregateROColumnInfo(schemaInfo);
    }

    /**
     * Finds or creates the object keyed by "compositeUUID", then copies over only the keys the
     * JSON contains, so absent keys keep their stored values and explicit JSON nulls are passed to
     * the setters as null. With update true, a row matching the key is wrapped in a proxy and
     * reused; otherwise, or on no match, realm.M1 creates the object with that key. Nested "note"
     * and "field" objects are imported through their own proxies with the same update flag.
     */
    public static NoteFieldAggregateRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Holds at most the two link names, "note" and "field", which is why the capacity is 2.
        final List<String> excludeFields = new ArrayList<String>(2);
        NoteFieldAggregateRO obj = null;
        if (update) {
            Table table = realm.X1(NoteFieldAggregateRO.class);
            // The method takes no column info argument, so the key column is looked up from the
            // realm's registered info for this class.
            long pkColumnIndex = ((NoteFieldAggregateROColumnInfo) realm.o0().g(NoteFieldAggregateRO.class)).compositeUUIDIndex;
            long rowIndex;
            // org.json's isNull is true both for a JSON null and for a missing key, so either case
            // goes through table.i instead of a string search with table.j.
            if (json.isNull("compositeUUID")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("compositeUUID"));
            }
            // -1 means no row carries this key; obj then stays null and the creation branch below
            // runs.
            if (rowIndex != -1) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(NoteFieldAggregateRO.class), false, Collections.<String> emptyList());
                    // Constructed while the context holds the matched row, so o() binds this proxy
                    // to it; the finally clears the context even if construction throws.
                    obj = new com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Link names present in the JSON go into excludeFields for M1; these two links are
            // then set at the end from their nested JSON objects.
            if (json.has("note")) {
                excludeFields.add("note");
            }
            if (json.has("field")) {
                excludeFields.add("field");
            }
            // Example: {"compositeUUID":"a1","farmUUID":null} with update false creates the object
            // keyed "a1" and then sets farmUUID to null, while {"farmUUID":"f"} alone throws
            // IllegalArgumentException.
            if (json.has("compositeUUID")) {
                if (json.isNull("compositeUUID")) {
                    obj = (NoteFieldAggregateRO) realm.M1(NoteFieldAggregateRO.class, null, true, excludeFields);
                } else {
                    obj = (NoteFieldAggregateRO) realm.M1(NoteFieldAggregateRO.class, (String) json.getString("compositeUUID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compositeUUID'.");
            }
        }

        if (json.has("farmUUID")) {
            if (json.isNull("farmUUID")) {
                obj.realmSet$farmUUID(null);
            } else {
                obj.realmSet$farmUUID((String) json.getString("farmUUID"));
            }
        }
        if (json.has("noteUUID")) {
            if (json.isNull("noteUUID")) {
                obj.realmSet$noteUUID(null);
            } else {
                obj.realmSet$noteUUID((String) json.getString("noteUUID"));
            }
        }
        if (json.has("fieldUUID")) {
            if (json.isNull("fieldUUID")) {
                obj.realmSet$fieldUUID(null);
            } else {
                obj.realmSet$fieldUUID((String) json.getString("fieldUUID"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.realmSet$createdDate(null);
            } else {
                // getLong converts the JSON number; the cast to long then autoboxes to Long for
                // the setter.
                obj.realmSet$createdDate((long) json.getLong("createdDate"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.realmSet$note(null);
            } else {
                // The nested object is imported first, with the same update flag, and the returned
                // object becomes the link target.
                NoteAggregateRO noticeObj = NoteAggregateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("note"), update);
                obj.realmSet$note(noticeObj);
            }
        }
        if (json.has("field")) {
            if (json.isNull("field")) {
                obj.realmSet$field(null);
            } else {
                FieldRO fieldObj = FieldRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("field"), update);
                obj.realmSet$field(fieldObj);
            }
        }
        return obj;
    }

    /**
     * Overwrites the columns of the existing row behind realmObject with newObject's values in one
     * builder pass, finished by builder.X1(). Each link resolves in turn: null goes to S1, an
     * object already in the cache is reused, and anything else goes to the target proxy's
     * copyOrUpdate with update forced to true. Returns realmObject itself, not a new proxy.
     */
    static NoteFieldAggregateRO update(Realm realm, NoteFieldAggregateROColumnInfo columnInfo, NoteFieldAggregateRO realmObject, NoteFieldAggregateRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(NoteFieldAggregateRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // compositeUUID is written as well; copyOrUpdate found this row by that same value, so the
        // key written matches the stored one.
        builder.V1(columnInfo.compositeUUIDIndex, newObject.realmGet$compositeUUID());
        builder.V1(columnInfo.farmUUIDIndex, newObject.realmGet$farmUUID());
        builder.V1(columnInfo.noteUUIDIndex, newObject.realmGet$noteUUID());
        builder.V1(columnInfo.fieldUUIDIndex, newObject.realmGet$fieldUUID());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());

        NoteAggregateRO noticeObj = newObject.realmGet$note();
        if (noticeObj == null) {
            builder.S1(columnInfo.noticeIndex);
        } else {
            // The cache maps source objects to their stored copies; looking here first keeps a
            // link that leads back to an already handled object from being copied a second time.
            NoteAggregateRO cachenoticeNote = (NoteAggregateRO) cache.get(noticeObj);
            if (cachenoticeNote != null) {
                builder.T1(columnInfo.noticeIndex, cachenoticeNote);
            } else {
                NoteAggregateRealmProxy.NoteAggregateColumnInfo noticeColumnInfo = (NoteAggregateRealmProxy.NoteAggregateColumnInfo) realm.o0().g(NoteAggregateRO.class);
                NoteAggregateRO copynoticeNote = NoteAggregateRealmProxy.copyOrUpdate(realm, noticeColumnInfo, noticeObj, true, cache, flags);
                builder.T1(columnInfo.noticeIndex, copynoticeNote);
            }
        }

        FieldRO fieldObj = newObject.realmGet$field();
        if (fieldObj == null) {
            builder.S1(columnInfo.fieldIndex);
        } else {
            FieldRO cachefieldField = (FieldRO) cache.get(fieldObj);
            if (cachefieldField != null) {
                builder.T1(columnInfo.fieldIndex, cachefieldField);
            } else {
                FieldRORealmProxy.FieldROColumnInfo fieldColumnInfo = (FieldRORealmProxy.FieldROColumnInfo) realm.o0().g(FieldRO.class);
                FieldRO copyfieldField = FieldRORealmProxy.copyOrUpdate(realm, fieldColumnInfo, fieldObj, true, cache, flags);
                builder.T1(columnInfo.fieldIndex, copyfieldField);
            }
        }
        builder.X1();
        return realmObject;
    }

    /**
     * A proxy that is not frozen and belongs to a realm with a different b value throws (the
     * message speaks of other threads); one with the same b and the same path is returned
     * unchanged. Next comes the cache; then, with update true, compositeUUID is looked up, a match
     * goes to update and a miss falls through to copy, which also handles update false.
     */
    public static NoteFieldAggregateRO copyOrUpdate(Realm realm, NoteFieldAggregateROColumnInfo columnInfo, NoteFieldAggregateRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).g().f();
            if (otherRealm != null) {
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NoteFieldAggregateRO) cachedRealmObject;
        }

        NoteFieldAggregateRO realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(NoteFieldAggregateRO.class);
            long pkColumnIndex = columnInfo.compositeUUIDIndex;
            String value = object.realmGet$compositeUUID();
            long rowIndex;
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            // Example: update true and compositeUUID "a1" with no such row gives -1, so canUpdate
            // turns false and copy inserts a new row.
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy();
                    // The proxy is cached under the source object before update runs, so links
                    // that point back to this object resolve to the same row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row: scalars go into one OsObjectBuilder, W1 returns the row, and
     * newProxyInstance wraps it. The copy is cached before any link is resolved, so a chain of
     * links that returns to newObject reuses this copy. Each link target comes from the cache or
     * from its proxy's copyOrUpdate with the caller's update flag.
     */
    public static NoteFieldAggregateRO copy(Realm realm, NoteFieldAggregateROColumnInfo columnInfo, NoteFieldAggregateRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NoteFieldAggregateRO) cachedRealmObject;
        }

        Table table = realm.X1(NoteFieldAggregateRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.compositeUUIDIndex, newObject.realmGet$compositeUUID());
        builder.V1(columnInfo.farmUUIDIndex, newObject.realmGet$farmUUID());
        builder.V1(columnInfo.noteUUIDIndex, newObject.realmGet$noteUUID());
        builder.V1(columnInfo.fieldUUIDIndex, newObject.realmGet$fieldUUID());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());

        // The builder writes no links; they are set below through the new proxy's setters.
        Row row = builder.W1();
        com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        NoteAggregateRO noticeObj = newObject.realmGet$note();
        if (noticeObj == null) {
            realmObjectCopy.realmSet$note(null);
        } else {
            NoteAggregateRO cachenoticeNote = (NoteAggregateRO) cache.get(noticeObj);
            if (cachenoticeNote != null) {
                realmObjectCopy.realmSet$note(cachenoticeNote);
            } else {
                NoteAggregateRealmProxy.NoteAggregateColumnInfo noticeColumnInfo = (NoteAggregateRealmProxy.NoteAggregateColumnInfo) realm.o0().g(NoteAggregateRO.class);
                NoteAggregateRO copynoticeNote = NoteAggregateRealmProxy.copyOrUpdate(realm, noticeColumnInfo, noticeObj, update, cache, flags);
                realmObjectCopy.realmSet$note(copynoticeNote);
            }
        }

        FieldRO fieldObj = newObject.realmGet$field();
        if (fieldObj == null) {
            realmObjectCopy.realmSet$field(null);
        } else {
            FieldRO cachefieldField = (FieldRO) cache.get(fieldObj);
            if (cachefieldField != null) {
                realmObjectCopy.realmSet$field(cachefieldField);
            } else {
                FieldRORealmProxy.FieldROColumnInfo fieldColumnInfo = (FieldRORealmProxy.FieldROColumnInfo) realm.o0().g(FieldRO.class);
                FieldRO copyfieldField = FieldRORealmProxy.copyOrUpdate(realm, fieldColumnInfo, fieldObj, update, cache, flags);
                realmObjectCopy.realmSet$field(copyfieldField);
            }
        }
        return realmObjectCopy;
    }

    /**
     * Loads the per-thread context with the given row and this class's column info, constructs the
     * proxy so o() can take them over, and then calls a() on the context.
     */
    static com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.g(realm, row, realm.o0().g(NoteFieldAggregateRO.class), false, Collections.<String> emptyList());
        com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy obj = new com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.isValid is false no column is read and only "Invalid object" is
        // returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Properties appear in braces separated by commas, and links print only their class name,
        // e.g. NoteFieldAggregateRO =
        // proxy[{compositeUUID:a1},{farmUUID:null},{noteUUID:n1},{fieldUUID:null},{createdDate:5},{note:NoteAggregateRO},{field:null}].
        // Each getter runs twice when its value is non-null.
        StringBuilder stringBuilder = new StringBuilder("NoteFieldAggregateRO = proxy[");
        stringBuilder.append("{compositeUUID:");
        stringBuilder.append(realmGet$compositeUUID() != null ? realmGet$compositeUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmUUID:");
        stringBuilder.append(realmGet$farmUUID() != null ? realmGet$farmUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noteUUID:");
        stringBuilder.append(realmGet$noteUUID() != null ? realmGet$noteUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldUUID:");
        stringBuilder.append(realmGet$fieldUUID() != null ? realmGet$fieldUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note() != null ? "NoteAggregateRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field:");
        stringBuilder.append(realmGet$field() != null ? "FieldRO" : "null");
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
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy aNoteFieldAggregateRO = (com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxy) o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aNoteFieldAggregateRO.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aNoteFieldAggregateRO.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getObjectKey() != aNoteFieldAggregateRO.proxyState.g().getObjectKey()) return false;

        return true;
    }

}
