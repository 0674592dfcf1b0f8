/*
 * Binds a NoteFeatureAggregateRO to one row of a seven-column Realm table: four string columns,
 * one nullable integer and two links, to a NoteAggregateRO and to a FeatureRO. Each getter and
 * setter reads or writes the row held by proxyState, using the column keys in columnInfo. Both
 * fields are filled by o() from the shared object context, which callers set up with g(...) before
 * constructing a proxy and release with a() after. The static methods copyOrUpdate, copy, update
 * and createOrUpdateUsingJsonObject bring unmanaged objects or JSON into the Realm. They look rows
 * up by compositeUUID and recurse into the linked types, using a shared cache so that each source
 * object is handled once.
 */
package io.realm;

import com.welrozo.data.realm.model.feature.FeatureRO;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteFeatureAggregateRO;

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
 * Proxy for NoteFeatureAggregateRO that reads and writes its fields through the underlying Realm row.
 */
public class NoteFeatureAggregateRealmProxy
        extends NoteFeatureAggregateRO
        implements RealmObjectProxy {

    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo, and handed out unchanged
     * by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, cast from the context in o(); every accessor indexes the
     * row with these keys.
     */
    private NoteFeatureAggregateColumnInfo columnInfo;
    /**
     * Stays null until o() runs, and o() uses that null as its sign that setup is still needed.
     */
    private ProxyState<NoteFeatureAggregateRO> proxyState;

    NoteFeatureAggregateRealmProxy() {
        proxyState.p();
    }

    @Override
    public void o() {
        // The early return makes repeated calls harmless, so an already bound proxy never swaps
        // its row or columns.
        if (this.proxyState != null) {
            return;
        }
        // Reads whatever the most recent g(...) call put into the shared context, so o() only
        // yields a usable proxy between that call and the matching a().
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (NoteFeatureAggregateColumnInfo) context.c();
        this.proxyState = new ProxyState<NoteFeatureAggregateRO>(this);
        this.proxyState.r(context.e());
        this.proxyState.s(context.f());
        this.proxyState.o(context.b());
        this.proxyState.q(context.d());
    }

    @Override
    public String realmGet$compositeUUID() {
        // Each getter starts with the same D() call on the owning realm before touching the row,
        // and then reads the column by its key.
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.compositeUUIDColKey);
    }

    @Override
    public String realmGet$farmUUID() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.farmUUIDColKey);
    }

    @Override
    public String realmGet$noteUUID() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.noteUUIDColKey);
    }

    @Override
    public String realmGet$featureUUID() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.featureUUIDColKey);
    }

    @Override
    public Long realmGet$createdDate() {
        proxyState.f().D();
        // getLong returns a primitive long, so a null column must be caught first; otherwise the
        // nullable createdDate could not come back as null.
        if (proxyState.g().isNull(columnInfo.createdDateColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.g().getLong(columnInfo.createdDateColKey);
    }

    @Override
    public NoteAggregateRO realmGet$note() {
        proxyState.f().D();
        // An empty link returns null without calling e0, so a missing note never produces a proxy.
        if (proxyState.g().isNullLink(columnInfo.noteColKey)) {
            return null;
        }
        // The linked row's key from getLink is passed, together with NoteAggregateRO.class and an
        // empty list, to e0 on the owning realm, and e0's result is returned.
        return proxyState.f().e0(NoteAggregateRO.class, proxyState.g().getLink(columnInfo.noteColKey), false, Collections.<String>emptyList());
    }

    @Override
    public FeatureRO realmGet$feature() {
        proxyState.f().D();
        if (proxyState.g().isNullLink(columnInfo.featureColKey)) {
            return null;
        }
        return proxyState.f().e0(FeatureRO.class, proxyState.g().getLink(columnInfo.featureColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$compositeUUID(String value) {
        // In this branch any call throws, whatever the value. Otherwise the method returns without
        // writing, so compositeUUID keeps the value it was given when the row was created.
        if (!proxyState.i()) {
            // Primary Key
            proxyState.f().D();
            throw new RealmException("Primary key field 'compositeUUID' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$farmUUID(String value) {
        // Every scalar setter has two paths. When i() is false it writes straight into the row,
        // with setNull for null. When i() is true and d() is true it writes through the row's
        // table by object key, and with neither it does nothing.
        if (!proxyState.i()) {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.farmUUIDColKey);
                return;
            }
            proxyState.g().setString(columnInfo.farmUUIDColKey, (String) value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.farmUUIDColKey, row.getObjectKey(), true);
                return;
            }
            // The trailing true is passed in the same place as in the P and O calls of the other
            // setters, so the string, null and long writes on this path share one call shape.
            row.getTable().Q(columnInfo.farmUUIDColKey, row.getObjectKey(), (String) value, true);
        }
    }

    @Override
    public void realmSet$noteUUID(String value) {
        if (!proxyState.i()) {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.noteUUIDColKey);
                return;
            }
            proxyState.g().setString(columnInfo.noteUUIDColKey, (String) value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.noteUUIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(columnInfo.noteUUIDColKey, row.getObjectKey(), (String) value, true);
        }
    }

    @Override
    public void realmSet$featureUUID(String value) {
        if (!proxyState.i()) {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.featureUUIDColKey);
                return;
            }
            proxyState.g().setString(columnInfo.featureUUIDColKey, (String) value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.featureUUIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(columnInfo.featureUUIDColKey, row.getObjectKey(), (String) value, true);
        }
    }

    @Override
    public void realmSet$createdDate(Long value) {
        if (!proxyState.i()) {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().setNull(columnInfo.createdDateColKey);
                return;
            }
            proxyState.g().setLong(columnInfo.createdDateColKey, (long) value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.createdDateColKey, row.getObjectKey(), true);
                return;
            }
            // The Long is unboxed only after the null check above, so a null never reaches the
            // (long) cast.
            row.getTable().O(columnInfo.createdDateColKey, row.getObjectKey(), (long) value, true);
        }
    }

    @Override
    public void realmSet$note(NoteAggregateRO value) {
        // The cast to Realm takes place before either branch, so it runs on every call, even one
        // that ends up writing nothing.
        Realm realm = (Realm) proxyState.f();
        if (!proxyState.i()) {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().nullifyLink(columnInfo.noteColKey);
                return;
            }
            proxyState.c(value);
            // The link stores only the target's object key, read through the target's own proxy
            // state, so value must already be a RealmObjectProxy bound to a row at this point.
            proxyState.g().setLink(columnInfo.noteColKey, ((RealmObjectProxy) value).g().g().getObjectKey());
        } else if (proxyState.d()) {
            // Field names listed by e() are skipped. createOrUpdateUsingJsonObject puts "note" in
            // that list when the JSON has a note key, and then calls this setter itself.
            if (proxyState.e().contains("note")) {
                return;
            }
            // The object key is read through a RealmObjectProxy cast, so an unmanaged value is
            // first replaced by what realm.H1 returns for it.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.H1(value);
            }
            Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.noteColKey);
                return;
            }
            proxyState.c(value);
            // Links through N on the table by object key, matching the P, Q and O table calls of
            // the scalar setters in this branch.
            row.getTable().N(columnInfo.noteColKey, row.getObjectKey(), ((RealmObjectProxy) value).g().g().getObjectKey(), true);
        }
    }

    @Override
    public void realmSet$feature(FeatureRO value) {
        Realm realm = (Realm) proxyState.f();
        if (!proxyState.i()) {
            proxyState.f().D();
            if (value == null) {
                proxyState.g().nullifyLink(columnInfo.featureColKey);
                return;
            }
            proxyState.c(value);
            proxyState.g().setLink(columnInfo.featureColKey, ((RealmObjectProxy) value).g().g().getObjectKey());
        } else if (proxyState.d()) {
            // Same skip rule as for note, keyed on "feature".
            if (proxyState.e().contains("feature")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.H1(value);
            }
            Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.featureColKey);
                return;
            }
            proxyState.c(value);
            row.getTable().N(columnInfo.featureColKey, row.getObjectKey(), ((RealmObjectProxy) value).g().g().getObjectKey(), true);
        }
    }

    @Override
    public ProxyState<?> g() {
        return proxyState;
    }

    /**
     * Finds or creates the row for the JSON's compositeUUID, then applies each field that is
     * present in the JSON; a key set to JSON null writes null. Nested note and feature objects are
     * imported recursively with the same update flag. A JSON object without compositeUUID is
     * accepted when update finds an existing row, but is rejected with IllegalArgumentException
     * when a new row has to be created.
     */
    public static NoteFeatureAggregateRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields that the JSON will set below; it is passed into the row
        // creation call together with those names.
        final List<String> excludeFields = new ArrayList<String>(2);
        NoteFeatureAggregateRealmProxy obj = null;
        if (update) {
            Table table = realm.X1(NoteFeatureAggregateRO.class);
            final NoteFeatureAggregateColumnInfo columnInfo = (NoteFeatureAggregateColumnInfo) realm.o0().g(NoteFeatureAggregateRO.class);
            long pkColumnIndex = columnInfo.compositeUUIDColKey;
            long rowIndex;
            // A JSON null key is looked up with i on the key column, and any other value with j on
            // that column and the string.
            if (json.isNull("compositeUUID")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("compositeUUID"));
            }
            // -1 means no row with this primary key exists
            if (rowIndex != -1L) {
                // Binds the context to the found row just long enough for the constructor's setup,
                // and the finally releases it even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(NoteFeatureAggregateRO.class), false, Collections.<String> emptyList());
                    obj = new io.realm.NoteFeatureAggregateRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. The new row is then created through M1
        // with the key from the JSON, which may be null.
        if (obj == null) {
            if (json.has("note")) {
                excludeFields.add("note");
            }
            if (json.has("feature")) {
                excludeFields.add("feature");
            }
            if (json.has("compositeUUID")) {
                if (json.isNull("compositeUUID")) {
                    obj = (io.realm.NoteFeatureAggregateRealmProxy) realm.M1(NoteFeatureAggregateRO.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.NoteFeatureAggregateRealmProxy) realm.M1(NoteFeatureAggregateRO.class, json.getString("compositeUUID"), true, excludeFields);
                }
            } else {
                // Without a key there is nothing to create the row with, so import stops here
                // instead of making a keyless object.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compositeUUID'.");
            }
        }

        // Absent keys are left alone, so an update touches only the fields named in the JSON. For
        // example {"compositeUUID":"a","farmUUID":null} nulls farmUUID and leaves noteUUID as it
        // was.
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
        if (json.has("featureUUID")) {
            if (json.isNull("featureUUID")) {
                obj.realmSet$featureUUID(null);
            } else {
                obj.realmSet$featureUUID((String) json.getString("featureUUID"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.realmSet$createdDate(null);
            } else {
                // getLong's result is cast before going into the Long setter; a non-numeric value
                // makes getLong throw a JSONException, which this method passes on.
                obj.realmSet$createdDate((long) json.getLong("createdDate"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.realmSet$note(null);
            } else {
                // The nested object goes through the same import first, so the link is set to a
                // row that already exists in this Realm.
                NoteAggregateRO noteObj = NoteAggregateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("note"), update);
                obj.realmSet$note(noteObj);
            }
        }
        if (json.has("feature")) {
            if (json.isNull("feature")) {
                obj.realmSet$feature(null);
            } else {
                FeatureRO featureObj = com_welrozo_data_realm_model_feature_FeatureRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("feature"), update);
                obj.realmSet$feature(featureObj);
            }
        }
        return obj;
    }

    /**
     * Returns the schema built once at class load; each call gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 matches the seven properties added below, five through b and two links through a.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NoteFeatureAggregateRO", false, 7, 0);
        // compositeUUID is the only property whose first flag is set to true, and it is also the
        // column the lookups in this file use as the key.
        builder.b("", "compositeUUID", RealmFieldType.STRING, true, false, false);
        builder.b("", "farmUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "noteUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "featureUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, false);
        // Link properties name their target class instead of taking flags.
        builder.a("", "note", RealmFieldType.OBJECT, "NoteAggregateRO");
        builder.a("", "feature", RealmFieldType.OBJECT, "FeatureRO");
        return builder.d();
    }

    /**
     * Builds a fresh set of column keys from the given schema on every call; nothing is cached
     * here.
     */
    public static NoteFeatureAggregateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NoteFeatureAggregateColumnInfo(schemaInfo);
    }

    /**
     * Fills the context with realm, row and this class's column info, constructs the proxy so that
     * o() picks them up, and then calls a().
     */
    static NoteFeatureAggregateRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(NoteFeatureAggregateRO.class), false, Collections.<String>emptyList());
        NoteFeatureAggregateRealmProxy obj = new NoteFeatureAggregateRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites every column of an existing row with newObject's values, the links included, and
     * returns the realmObject it was given. The change goes into the table only when builder.X1()
     * runs at the end. Nested links are copied or updated with update forced to true, whatever the
     * caller asked for.
     */
    static NoteFeatureAggregateRO update(Realm realm, NoteFeatureAggregateColumnInfo columnInfo, NoteFeatureAggregateRO realmObject, NoteFeatureAggregateRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.X1(NoteFeatureAggregateRO.class);
        // All writes are buffered in this builder, so none of them reaches the row before X1.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.V1(columnInfo.compositeUUIDColKey, newObject.realmGet$compositeUUID());
        // Null strings are passed to V1 as they are, so an update can clear a column.
        builder.V1(columnInfo.farmUUIDColKey, newObject.realmGet$farmUUID());
        builder.V1(columnInfo.noteUUIDColKey, newObject.realmGet$noteUUID());
        builder.V1(columnInfo.featureUUIDColKey, newObject.realmGet$featureUUID());
        builder.P1(columnInfo.createdDateColKey, newObject.realmGet$createdDate());

        // Add "object reference" fields
        NoteAggregateRO noteObj = newObject.realmGet$note();
        // A null link is put into the builder through S1, so an update also clears links that
        // newObject lacks.
        if (noteObj == null) {
            builder.S1(columnInfo.noteColKey);
        } else {
            NoteAggregateRO cachenote = (NoteAggregateRO) cache.get(noteObj);
            if (cachenote != null) {
                builder.T1(columnInfo.noteColKey, cachenote);
            } else {
                // Not yet in the cache, so the linked object goes through its own copyOrUpdate,
                // which puts it into the same cache for later references.
                builder.T1(columnInfo.noteColKey, NoteAggregateRealmProxy.copyOrUpdate(realm, (NoteAggregateRealmProxy.NoteAggregateColumnInfo) realm.o0().g(NoteAggregateRO.class), noteObj, true, cache, flags));
            }
        }

        FeatureRO featureObj = newObject.realmGet$feature();
        if (featureObj == null) {
            builder.S1(columnInfo.featureColKey);
        } else {
            FeatureRO cachefeature = (FeatureRO) cache.get(featureObj);
            if (cachefeature != null) {
                builder.T1(columnInfo.featureColKey, cachefeature);
            } else {
                builder.T1(columnInfo.featureColKey, com_welrozo_data_realm_model_feature_FeatureRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_feature_FeatureRORealmProxy.FeatureROColumnInfo) realm.o0().g(FeatureRO.class), featureObj, true, cache, flags));
            }
        }

        // Writes everything collected above into the table in one step; without this call update
        // would change nothing.
        builder.X1();
        return realmObject;
    }

    /**
     * Creates a new row from an unmanaged object. It writes the scalars first, then links note and
     * feature through the setters, reusing cached targets or copying them recursively.
     */
    public static NoteFeatureAggregateRO copy(Realm realm, NoteFeatureAggregateColumnInfo columnInfo, NoteFeatureAggregateRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object that was copied earlier in the same import returns its existing proxy,
        // so shared references end up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NoteFeatureAggregateRO) cachedRealmObject;
        }

        NoteFeatureAggregateRO realmObject = null;

        {
            // Create the underlying object and cache it before setting any object/objectlist references
            Table table = realm.X1(NoteFeatureAggregateRO.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.V1(columnInfo.compositeUUIDColKey, newObject.realmGet$compositeUUID());
            builder.V1(columnInfo.farmUUIDColKey, newObject.realmGet$farmUUID());
            builder.V1(columnInfo.noteUUIDColKey, newObject.realmGet$noteUUID());
            builder.V1(columnInfo.featureUUIDColKey, newObject.realmGet$featureUUID());
            builder.P1(columnInfo.createdDateColKey, newObject.realmGet$createdDate());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.W1();
            // W1 creates the row from the buffered scalars, unlike update's X1, because the links
            // below need a bound proxy to set them on.
            NoteFeatureAggregateRealmProxy obj = newProxyInstance(realm, row);
            realmObject = obj;
            // Cached before the links are followed: if note's graph leads back to newObject, the
            // recursive copy finds this proxy in the cache instead of creating a second row.
            cache.put(newObject, obj);

            // Finally add all fields that reference other Realm Objects
            NoteAggregateRO noteObj = newObject.realmGet$note();
            if (noteObj == null) {
                realmObject.realmSet$note(null);
            } else {
                NoteAggregateRO cachenote = (NoteAggregateRO) cache.get(noteObj);
                if (cachenote != null) {
                    realmObject.realmSet$note(cachenote);
                } else {
                    // Passes the caller's update flag on, so nested objects are updated only if
                    // this import asked for it.
                    realmObject.realmSet$note(NoteAggregateRealmProxy.copyOrUpdate(realm, (NoteAggregateRealmProxy.NoteAggregateColumnInfo) realm.o0().g(NoteAggregateRO.class), noteObj, update, cache, flags));
                }
            }

            FeatureRO featureObj = newObject.realmGet$feature();
            if (featureObj == null) {
                realmObject.realmSet$feature(null);
            } else {
                FeatureRO cachefeature = (FeatureRO) cache.get(featureObj);
                if (cachefeature != null) {
                    realmObject.realmSet$feature(cachefeature);
                } else {
                    realmObject.realmSet$feature(com_welrozo_data_realm_model_feature_FeatureRORealmProxy.copyOrUpdate(realm, (com_welrozo_data_realm_model_feature_FeatureRORealmProxy.FeatureROColumnInfo) realm.o0().g(FeatureRO.class), featureObj, update, cache, flags));
                }
            }

            return realmObject;
        }
    }

    /**
     * Chooses among returning the object as it is, returning a cached result, updating the row
     * with the same compositeUUID, or copying into a new row.
     */
    public static NoteFeatureAggregateRO copyOrUpdate(Realm realm, NoteFeatureAggregateColumnInfo columnInfo, NoteFeatureAggregateRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied or matched by key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.g().f();
            if (otherRealm != null) {
                // Objects whose realm has a different b than this realm are rejected before any
                // lookup.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already bound to a realm at the same path is returned without any
                // write.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // A hit means this source object was already imported during the current operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NoteFeatureAggregateRO) cachedRealmObject;
        }

        NoteFeatureAggregateRO realmObject = null;
        // canUpdate ends up true only when update was requested and a row with this key exists; a
        // missing row falls back to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(NoteFeatureAggregateRO.class);
            long pkColumnIndex = columnInfo.compositeUUIDColKey;
            long rowIndex;
            String value = object.realmGet$compositeUUID();
            // A null compositeUUID is looked up with i on the key column, the same rule as the
            // JSON import.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            // -1 means no row with this primary key exists
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.NoteFeatureAggregateRealmProxy();
                    // Cached before update runs, so links that lead back to this object resolve to
                    // the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // The update branch passes the proxy built above; the copy branch still receives the
        // original update flag for its nested links.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    @Override
    public String toString() {
        // An invalid object is reported without touching its row, since every getter below reads
        // the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NoteFeatureAggregateRO = proxy[");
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
        stringBuilder.append("{featureUUID:");
        stringBuilder.append(realmGet$featureUUID() != null ? realmGet$featureUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        // Links print only their type name or null, so the output never walks into the linked
        // objects.
        stringBuilder.append(realmGet$note() != null ? "NoteAggregateRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature:");
        stringBuilder.append(realmGet$feature() != null ? "FeatureRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines realm path, table name and object key, which are the same three things
        // equals compares; equals also checks t1() and the version ID.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For example key 5 gives 5, while 0x100000001 gives 1
        // ^ 1 in the low half and 1 in the high half, which truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal, so an unmanaged NoteFeatureAggregateRO
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        NoteFeatureAggregateRealmProxy aNoteFeatureAggregateRO = (NoteFeatureAggregateRealmProxy)o;

        final BaseRealm realm = this.proxyState.f();
        final BaseRealm otherRealm = aNoteFeatureAggregateRO.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Two realms that both have a null path count as the same path.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        // Proxies on the same row still differ if their realms report different version IDs.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aNoteFeatureAggregateRO.proxyState.g().getTable().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Same path, same table and the same object key mean the same row.
        if (proxyState.g().getObjectKey() != aNoteFeatureAggregateRO.proxyState.g().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the seven column keys for the NoteFeatureAggregateRO table, looked up by property name
     * in the given schema.
     */
    static final class NoteFeatureAggregateColumnInfo extends ColumnInfo {

        long compositeUUIDColKey;
        long farmUUIDColKey;
        long noteUUIDColKey;
        long featureUUIDColKey;
        long createdDateColKey;
        long noteColKey;
        long featureColKey;

        NoteFeatureAggregateColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven, the number of keys assigned below.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("NoteFeatureAggregateRO");
            this.compositeUUIDColKey = a("compositeUUID", "compositeUUID", objectSchemaInfo);
            this.farmUUIDColKey = a("farmUUID", "farmUUID", objectSchemaInfo);
            this.noteUUIDColKey = a("noteUUID", "noteUUID", objectSchemaInfo);
            this.featureUUIDColKey = a("featureUUID", "featureUUID", objectSchemaInfo);
            this.createdDateColKey = a("createdDate", "createdDate", objectSchemaInfo);
            this.noteColKey = a("note", "note", objectSchemaInfo);
            this.featureColKey = a("feature", "feature", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NoteFeatureAggregateColumnInfo src = (NoteFeatureAggregateColumnInfo) rawSrc;
            final NoteFeatureAggregateColumnInfo dst = (NoteFeatureAggregateColumnInfo) rawDst;
            dst.compositeUUIDColKey = src.compositeUUIDColKey;
            dst.farmUUIDColKey = src.farmUUIDColKey;
            dst.noteUUIDColKey = src.noteUUIDColKey;
            dst.featureUUIDColKey = src.featureUUIDColKey;
            dst.createdDateColKey = src.createdDateColKey;
            dst.noteColKey = src.noteColKey;
            dst.featureColKey = src.featureColKey;
        }
    }
}
