/*
 * Maps a NoteFieldRO object onto one row of the Realm table of the same name, reading and writing
 * nine columns through stored column keys instead of Java fields. NoteFieldROColumnInfo resolves
 * those keys by name from the schema that createExpectedObjectSchemaInfo describes. The static
 * entry points take data in. createOrUpdateUsingJsonObject fills a row from JSON, and copyOrUpdate
 * picks between update, which overwrites an existing row found by compositeUUID, and copy, which
 * creates a new row. The note and field links are passed to the NoteRO and FieldRO proxies' own
 * routines, sharing one cache that maps source objects to managed proxies. Accessors rely on the
 * column info and ProxyState that o() builds from the thread's object context.
 */
package io.realm;

import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.note.NoteRO;
import com.welrozo.data.realm.model.note.notefield.NoteFieldRO;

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
 * Subclass of NoteFieldRO whose overridden realmGet$ and realmSet$ methods go to the current row
 * through b and the column keys in a, so the inherited fields are not used for storage.
 */
public class com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy extends NoteFieldRO implements RealmObjectProxy {
    /**
     * Holds one column key per persisted property, filled once from the schema and then read by
     * every accessor and by the update and copy routines.
     */
    static final class NoteFieldROColumnInfo extends ColumnInfo {
        // Column keys in schema order: compositeUUID, farmUUID, noteUUID, fieldUUID,
        // createdDate, note, field, serverState, actionState
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;

        NoteFieldROColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 must equal the number of columns registered below and the field count given to
            // the builder in createExpectedObjectSchemaInfo(). Adding a column means changing all three.
            super(9);
            // The lookup is by class name and must match the name the schema is built with in createExpectedObjectSchemaInfo().
            OsObjectSchemaInfo rawObjectSchemaInfo = schemaInfo.b("NoteFieldRO");
            // Each call passes the property name twice, plus the class schema, and stores the
            // returned key in the matching field.
            this.e = this.a("compositeUUID", "compositeUUID", rawObjectSchemaInfo);
            this.f = this.a("farmUUID", "farmUUID", rawObjectSchemaInfo);
            this.g = this.a("noteUUID", "noteUUID", rawObjectSchemaInfo);
            this.h = this.a("fieldUUID", "fieldUUID", rawObjectSchemaInfo);
            this.i = this.a("createdDate", "createdDate", rawObjectSchemaInfo);
            this.j = this.a("note", "note", rawObjectSchemaInfo);
            this.k = this.a("field", "field", rawObjectSchemaInfo);
            this.l = this.a("serverState", "serverState", rawObjectSchemaInfo);
            this.m = this.a("actionState", "actionState", rawObjectSchemaInfo);
        }

        // Copies all column keys from src into dst.
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo
            // subclass, so this only pairs infos of this class.
            final NoteFieldROColumnInfo srcInfo = (NoteFieldROColumnInfo) src;
            final NoteFieldROColumnInfo dstInfo = (NoteFieldROColumnInfo) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
        }
    }

    // Expected schema of NoteFieldRO.
    private static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();

    // Column keys and proxy state of this object.
    private NoteFieldROColumnInfo a;
    /**
     * Stays null until o() runs, and every accessor dereferences it, so o() must run before any
     * get or set.
     */
    private ProxyState<NoteFieldRO> b;

    com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy() {
        b.p();
    }

    /**
     * The count 9 must match the nine property calls below. The note and field properties are
     * declared as OBJECT links to the NoteRO and FieldRO classes through a separate builder call.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder =
                new OsObjectSchemaInfo.Builder("", "NoteFieldRO", false, 9, 0);
        builder.b("", "compositeUUID", RealmFieldType.STRING, true, false, false);
        builder.b("", "farmUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "noteUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "fieldUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, false);
        builder.a("", "note", RealmFieldType.OBJECT, "NoteRO");
        builder.a("", "field", RealmFieldType.OBJECT, "FieldRO");
        builder.b("", "serverState", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "actionState", RealmFieldType.INTEGER, false, false, false);
        return builder.d();
    }

    // Creates a managed NoteFieldRO from JSON, or updates the stored one with the same primary key.
    @SuppressWarnings("cast")
    public static NoteFieldRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                boolean update) throws JSONException {
        // The capacity of 2 covers the only two names that can be added, note and field.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy obj = null;
        if (update) {
            Table table = realm.X1(NoteFieldRO.class);
            final NoteFieldROColumnInfo columnInfo = (NoteFieldROColumnInfo) realm.o0().g(NoteFieldRO.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex;
            // org.json's isNull is also true when the key is absent, so with update a JSON without
            // compositeUUID is looked up the same way as an explicit null key.
            if (json.isNull("compositeUUID")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("compositeUUID"));
            }
            // A result of -1 is treated as no matching row; obj stays null and the code falls
            // through to creating a new object.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                // The context is given the found row and NoteFieldRO's column info only around the
                // constructor call, and the finally runs objectContext.a() even if construction
                // throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(NoteFieldRO.class), false, Collections.<String> emptyList());
                    obj = new com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Links present in the JSON go into the list passed to M1 and are set further down
            // from the nested objects.
            if (json.has("note")) {
                excludeFields.add("note");
            }
            if (json.has("field")) {
                excludeFields.add("field");
            }
            // Only reached when no existing row was used, so creating an object demands the key,
            // while an update of a found row does not. For example, update=false with no
            // compositeUUID throws here.
            if (!json.has("compositeUUID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compositeUUID'.");
            }
            // An explicit JSON null passes null as the key to M1.
            if (json.isNull("compositeUUID")) {
                obj = (com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy) realm.M1(NoteFieldRO.class, null, true, excludeFields);
            } else {
                obj = (com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy) realm.M1(NoteFieldRO.class, json.getString("compositeUUID"), true, excludeFields);
            }
        }
        // Each property follows one rule: a missing key leaves the column as it is, an explicit
        // null writes null, and any other value is read with the typed getter. For example,
        // {"compositeUUID":"a","serverState":2} on an existing row "a" changes only serverState.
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
                // getLong throws JSONException when the value is neither a number nor a string
                // that parses as one.
                obj.realmSet$createdDate((long) json.getLong("createdDate"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.realmSet$note(null);
            } else {
                // The nested object is created or updated by NoteRO's proxy with the same update
                // flag, so it must meet that class's own key rules.
                NoteRO noteObj = com_welrozo_data_realm_model_note_NoteRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("note"), update);
                obj.realmSet$note(noteObj);
            }
        }
        if (json.has("field")) {
            if (json.isNull("field")) {
                obj.realmSet$field(null);
            } else {
                // Same recursion for the field link, through FieldRO's proxy.
                FieldRO fieldObj = FieldRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("field"), update);
                obj.realmSet$field(fieldObj);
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

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    // Wraps an existing row in a new proxy.
    static com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(NoteFieldRO.class), false, Collections.<String>emptyList());
        final com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy obj = new com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy();
        objectContext.a();
        return obj;
    }

    // Overwrites the stored object with the values of newObject and returns realmObject.
    static NoteFieldRO update(Realm realm, NoteFieldROColumnInfo columnInfo, NoteFieldRO realmObject, NoteFieldRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Every column is written from newObject, the primary key included, so properties that are
        // null on newObject are written as null rather than kept from the stored row.
        final Table table = realm.X1(NoteFieldRO.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.e, newObject.realmGet$compositeUUID());
        builder.V1(columnInfo.f, newObject.realmGet$farmUUID());
        builder.V1(columnInfo.g, newObject.realmGet$noteUUID());
        builder.V1(columnInfo.h, newObject.realmGet$fieldUUID());
        builder.P1(columnInfo.i, newObject.realmGet$createdDate());
        // A null link goes to S1 on the note column; otherwise the cache is checked first so an
        // object already copied in this same operation is reused rather than copied again.
        NoteRO noteObj = newObject.realmGet$note();
        if (noteObj == null) {
            builder.S1(columnInfo.j);
        } else {
            NoteRO cachenote = (NoteRO) cache.get(noteObj);
            if (cachenote != null) {
                builder.T1(columnInfo.j, cachenote);
            } else {
                com_welrozo_data_realm_model_note_NoteRORealmProxy.NoteROColumnInfo noteColumnInfo = (com_welrozo_data_realm_model_note_NoteRORealmProxy.NoteROColumnInfo) realm.o0().g(NoteRO.class);
                // Linked notes are always copied with update true here, whatever flag the outer
                // call had.
                builder.T1(columnInfo.j, com_welrozo_data_realm_model_note_NoteRORealmProxy.copyOrUpdate(realm, noteColumnInfo, noteObj, true, cache, flags));
            }
        }
        FieldRO fieldObj = newObject.realmGet$field();
        if (fieldObj == null) {
            builder.S1(columnInfo.k);
        } else {
            FieldRO cachefield = (FieldRO) cache.get(fieldObj);
            if (cachefield != null) {
                builder.T1(columnInfo.k, cachefield);
            } else {
                FieldRORealmProxy.FieldROColumnInfo fieldColumnInfo = (FieldRORealmProxy.FieldROColumnInfo) realm.o0().g(FieldRO.class);
                builder.T1(columnInfo.k, FieldRORealmProxy.copyOrUpdate(realm, fieldColumnInfo, fieldObj, true, cache, flags));
            }
        }
        builder.O1(columnInfo.l, newObject.realmGet$serverState());
        builder.O1(columnInfo.m, newObject.realmGet$actionState());

        // Nothing is written until X1() runs on the builder with the collected values. The
        // returned object is the proxy copyOrUpdate made for the existing row.
        builder.X1();
        return realmObject;
    }

    // Copies an unmanaged object and its links into the realm.
    public static NoteFieldRO copy(Realm realm, NoteFieldROColumnInfo columnInfo, NoteFieldRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object already copied in this operation returns its earlier managed proxy,
        // which keeps shared or cyclic references pointing to one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NoteFieldRO) cachedRealmObject;
        }
        final Table table = realm.X1(NoteFieldRO.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only scalar columns go through the builder; links are set after the row exists, because
        // linking needs the new proxy.
        builder.V1(columnInfo.e, newObject.realmGet$compositeUUID());
        builder.V1(columnInfo.f, newObject.realmGet$farmUUID());
        builder.V1(columnInfo.g, newObject.realmGet$noteUUID());
        builder.V1(columnInfo.h, newObject.realmGet$fieldUUID());
        builder.P1(columnInfo.i, newObject.realmGet$createdDate());
        builder.O1(columnInfo.l, newObject.realmGet$serverState());
        builder.O1(columnInfo.m, newObject.realmGet$actionState());
        // W1() yields the row that newProxyInstance wraps.
        com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy realmObject = newProxyInstance(realm, builder.W1());
        // The cache entry is made before the links are resolved, so a link chain that leads back
        // to newObject finds this proxy instead of recursing without end.
        cache.put(newObject, realmObject);
        NoteRO noteObj = newObject.realmGet$note();
        if (noteObj == null) {
            realmObject.realmSet$note(null);
        } else {
            NoteRO cachenote = (NoteRO) cache.get(noteObj);
            if (cachenote != null) {
                realmObject.realmSet$note(cachenote);
            } else {
                com_welrozo_data_realm_model_note_NoteRORealmProxy.NoteROColumnInfo noteColumnInfo = (com_welrozo_data_realm_model_note_NoteRORealmProxy.NoteROColumnInfo) realm.o0().g(NoteRO.class);
                // Here the caller's update flag is passed on, unlike in update(), which always
                // passes true.
                NoteRO note = com_welrozo_data_realm_model_note_NoteRORealmProxy.copyOrUpdate(realm, noteColumnInfo, noteObj, update, cache, flags);
                realmObject.realmSet$note(note);
            }
        }
        FieldRO fieldObj = newObject.realmGet$field();
        if (fieldObj == null) {
            realmObject.realmSet$field(null);
        } else {
            FieldRO cachefield = (FieldRO) cache.get(fieldObj);
            if (cachefield != null) {
                realmObject.realmSet$field(cachefield);
            } else {
                FieldRORealmProxy.FieldROColumnInfo fieldColumnInfo = (FieldRORealmProxy.FieldROColumnInfo) realm.o0().g(FieldRO.class);
                FieldRO field = FieldRORealmProxy.copyOrUpdate(realm, fieldColumnInfo, fieldObj, update, cache, flags);
                realmObject.realmSet$field(field);
            }
        }
        return realmObject;
    }

    // Returns the object itself if it already belongs to this realm, otherwise updates or copies it.
    public static NoteFieldRO copyOrUpdate(Realm realm, NoteFieldROColumnInfo columnInfo, NoteFieldRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy tied to a realm either throws, when that realm's b differs from this
        // one's, or is returned unchanged when both realms share a path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.g().f() != null) {
                final BaseRealm otherRealm = cachedRealmObject.g().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NoteFieldRO) cachedRealmObject;
        } else {
            NoteFieldRO realmObject = null;
            // canUpdate stays true only when a row with the same compositeUUID exists, so update()
            // always gets a non-null realmObject. For example, update=true with key "x" not stored
            // sets canUpdate false and ends in copy().
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.X1(NoteFieldRO.class);
                long pkColumnIndex = columnInfo.e;
                long rowIndex;
                String primaryKeyValue = object.realmGet$compositeUUID();
                // A null primary key has its own lookup call, just as the JSON path does.
                if (primaryKeyValue == null) {
                    rowIndex = table.i(pkColumnIndex);
                } else {
                    rowIndex = table.j(pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy();
                        // Caching the proxy before update() runs lets links that point back to
                        // this object resolve to it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }

    }

    public static NoteFieldROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NoteFieldROColumnInfo(schemaInfo);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy aNoteField = (com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxy)o;

        final BaseRealm realm = b.f();
        final BaseRealm otherRealm = aNoteField.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe string comparison: two null paths count as equal, while one null and one
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = b.g().getTable().u();
        String otherTableName = aNoteField.b.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().getObjectKey() != aNoteField.b.g().getObjectKey()) return false;

        return true;
    }

    @Override
    public ProxyState<?> g() {
        return b;
    }

    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().getTable().u();
        long rowIndex = b.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits the same way Long.hashCode does; key 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public void o() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cast requires that the context was filled with this class's column info, as
        // newProxyInstance and copyOrUpdate do.
        this.a = (NoteFieldROColumnInfo) objectContext.c();
        this.b = new ProxyState<NoteFieldRO>(this);
        b.r(objectContext.e());
        b.s(objectContext.f());
        b.o(objectContext.b());
        b.q(objectContext.d());

    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$actionState() {
        b.f().D();
        // Nullable numbers check isNull first, because getLong returns a primitive and cannot
        // express null.
        if (b.g().isNull(a.m)) {
            return null;
        }
        // The stored long is narrowed to int; values reach this column only through Integer
        // setters.
        return (int) b.g().getLong(a.m);
    }

    @Override
    public String realmGet$compositeUUID() {
        b.f().D();
        // Strings need no null check, since getString's result is returned as it is.
        return (java.lang.String) b.g().getString(a.e);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$createdDate() {
        b.f().D();
        if (b.g().isNull(a.i)) {
            return null;
        }
        return (long) b.g().getLong(a.i);
    }

    @Override
    public String realmGet$farmUUID() {
        b.f().D();
        return (java.lang.String) b.g().getString(a.f);
    }

    @Override
    public FieldRO realmGet$field() {
        b.f().D();
        // A link column is first checked with isNullLink; only a set link has a key to pass to e0
        // along with the target class.
        if (b.g().isNullLink(a.k)) {
            return null;
        }
        return (FieldRO) b.f().e0(FieldRO.class, b.g().getLink(a.k), false, Collections.<String>emptyList());
    }

    @Override
    public String realmGet$fieldUUID() {
        b.f().D();
        return (java.lang.String) b.g().getString(a.h);
    }

    @Override
    public NoteRO realmGet$note() {
        b.f().D();
        if (b.g().isNullLink(a.j)) {
            return null;
        }
        return (NoteRO) b.f().e0(NoteRO.class, b.g().getLink(a.j), false, Collections.<String>emptyList());
    }

    @Override
    public String realmGet$noteUUID() {
        b.f().D();
        return (java.lang.String) b.g().getString(a.g);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$serverState() {
        b.f().D();
        if (b.g().isNull(a.l)) {
            return null;
        }
        return (int) b.g().getLong(a.l);
    }

    @Override
    public void realmSet$actionState(Integer value) {
        // When b.i() is true the write goes through the table with the row's object key, and
        // returns early unless b.d() holds. Otherwise b.f().D() runs first and the row is written
        // directly. A null value always goes through the null-specific call in either branch.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.m, row.getObjectKey(), true);
            } else {
                row.getTable().O(a.m, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.m);
            } else {
                b.g().setLong(a.m, value);
            }
        }
    }

    @Override
    public void realmSet$compositeUUID(String value) {
        // Under b.i() this is a no-op; otherwise it throws after b.f().D(), so the primary key
        // cannot be changed through an existing proxy.
        if (b.i()) {
            return;
        } else {
            b.f().D();
            throw new RealmException("Primary key field 'compositeUUID' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$createdDate(Long value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.i, row.getObjectKey(), true);
            } else {
                row.getTable().O(a.i, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.i);
            } else {
                b.g().setLong(a.i, value);
            }
        }
    }

    @Override
    public void realmSet$farmUUID(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.f, row.getObjectKey(), true);
            } else {
                row.getTable().Q(a.f, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.f);
            } else {
                b.g().setString(a.f, value);
            }
        }
    }

    @Override
    public void realmSet$field(FieldRO value) {
        // The cast throws ClassCastException for any BaseRealm that is not a Realm.
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            // The setter does nothing when "field" is in b.e().
            if (b.e().contains("field")) {
                return;
            }
            if (value != null) {
                boolean isManagedValue = RealmObject.isManaged(value);
                // An unmanaged value is passed through realm.H1 first, because the link write
                // below casts it to RealmObjectProxy to read its object key.
                if (!isManagedValue) {
                    value = realm.H1(value);
                }
            }

            Row row = b.g();
            if (value == null) {
                row.nullifyLink(a.k);
                return;
            }
            // b.c(value) runs before the link is stored in both branches. In the second branch
            // there is no H1 step, so the value must already be a proxy.
            b.c(value);
            row.getTable().N(a.k, row.getObjectKey(), ((RealmObjectProxy)value).g().g().getObjectKey(), true);
        } else {
            b.f().D();
            if (value == null) {
                b.g().nullifyLink(a.k);
                return;
            }
            b.c(value);
            b.g().setLink(a.k, ((RealmObjectProxy)value).g().g().getObjectKey());
        }
    }

    @Override
    public void realmSet$fieldUUID(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.h, row.getObjectKey(), true);
            } else {
                row.getTable().Q(a.h, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.h);
            } else {
                b.g().setString(a.h, value);
            }
        }
    }

    @Override
    public void realmSet$note(NoteRO value) {
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            // Same rule as the field setter: nothing happens when "note" is in b.e().
            if (b.e().contains("note")) {
                return;
            }
            if (value != null) {
                boolean isManagedValue = RealmObject.isManaged(value);
                if (!isManagedValue) {
                    value = realm.H1(value);
                }
            }

            Row row = b.g();
            if (value == null) {
                row.nullifyLink(a.j);
                return;
            }
            b.c(value);
            row.getTable().N(a.j, row.getObjectKey(), ((RealmObjectProxy)value).g().g().getObjectKey(), true);
        } else {
            b.f().D();
            if (value == null) {
                b.g().nullifyLink(a.j);
                return;
            }
            b.c(value);
            b.g().setLink(a.j, ((RealmObjectProxy)value).g().g().getObjectKey());
        }
    }

    @Override
    public void realmSet$noteUUID(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.g, row.getObjectKey(), true);
            } else {
                row.getTable().Q(a.g, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.g);
            } else {
                b.g().setString(a.g, value);
            }
        }
    }

    @Override
    public void realmSet$serverState(Integer value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a.l, row.getObjectKey(), true);
            } else {
                row.getTable().O(a.l, row.getObjectKey(), value, true);
            }
        } else {
            b.f().D();
            if (value == null) {
                b.g().setNull(a.l);
            } else {
                b.g().setLong(a.l, value);
            }
        }
    }

    @Override
    public String toString() {
        // An invalid object prints the fixed text "Invalid object" rather than reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, NoteFieldRO = proxy[{compositeUUID:a},{farmUUID:null},...], with
        // one brace group per property in schema order.
        StringBuilder stringBuilder = new StringBuilder("NoteFieldRO = proxy[");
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
        stringBuilder.append(realmGet$createdDate() != null ? (Object) realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        // Links print only their type name or null, never the linked object's contents, so
        // printing never walks into other objects.
        stringBuilder.append(realmGet$note() != null ? "NoteRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field:");
        stringBuilder.append(realmGet$field() != null ? "FieldRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverState:");
        stringBuilder.append(realmGet$serverState() != null ? (Object) realmGet$serverState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionState:");
        stringBuilder.append(realmGet$actionState() != null ? (Object) realmGet$actionState() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
