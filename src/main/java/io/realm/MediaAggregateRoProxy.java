/*
 * Wraps one row of the MediaAggregateRO table so that the model's getters and setters read and
 * write columns of that row instead of Java fields, and provides static helpers that create or
 * overwrite such rows. Column positions are looked up once by name into
 * MediaAggregateRoColumnInfo, and every accessor reads the index it needs from there. A proxy gets
 * its column info and ProxyState in o() from the context returned by BaseRealm.o.get(). The static
 * factories call g() on that context, construct the proxy, and then call a(). Rows are keyed by
 * the uuid column, which copyOrUpdate and createOrUpdateUsingJsonObject use to find an existing
 * row before falling back to inserting one.
 */
package io.realm;

import com.welrozo.data.realm.model.MediaAggregateRO;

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
 * Realm-backed subclass of MediaAggregateRO: every realmGet$/realmSet$ override goes through
 * proxyState's row, and equality and hashing follow the row's location rather than its field
 * values.
 */
public class MediaAggregateRoProxy extends MediaAggregateRO
        implements RealmObjectProxy {

    /**
     * Holds the column index of each of the twelve persisted fields for one schema, so accessors
     * can address columns by number instead of by name.
     */
    static final class MediaAggregateRoColumnInfo extends ColumnInfo {
        /**
         * Each index field is filled once by the constructor and copied by b(); any field added to
         * the model needs an index here, a line in the constructor, a line in b() and a matching
         * entry in createExpectedObjectSchemaInfo.
         */
        long uuidIndex;
        long filePathIndex;
        long pendingIndex;
        long createdByUserIdIndex;
        long createdDateIndex;
        long keyIndex;
        long mediaTypeIndex;
        long aggregateTypeIndex;
        long sizeIndex;
        long fileNameIndex;
        long parentUuidIndex;
        long farmUuidIndex;

        /**
         * Resolves every index by column name against the "MediaAggregateRO" schema info, so the
         * indices follow the table's actual layout rather than the order of fields in this class.
         */
        MediaAggregateRoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 passed to the superclass equals the number of addColumnDetails calls below;
            // the two must change together.
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MediaAggregateRO");
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.filePathIndex = addColumnDetails("filePath", "filePath", objectSchemaInfo);
            this.pendingIndex = addColumnDetails("pending", "pending", objectSchemaInfo);
            this.createdByUserIdIndex = addColumnDetails("createdByUserId", "createdByUserId", objectSchemaInfo);
            this.createdDateIndex = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.mediaTypeIndex = addColumnDetails("mediaType", "mediaType", objectSchemaInfo);
            this.aggregateTypeIndex = addColumnDetails("aggregateType", "aggregateType", objectSchemaInfo);
            this.sizeIndex = addColumnDetails("size", "size", objectSchemaInfo);
            this.fileNameIndex = addColumnDetails("fileName", "fileName", objectSchemaInfo);
            this.parentUuidIndex = addColumnDetails("parentUuid", "parentUuid", objectSchemaInfo);
            this.farmUuidIndex = addColumnDetails("farmUuid", "farmUuid", objectSchemaInfo);
        }

        /**
         * Copies all twelve indices from src to dst; both arguments are cast to
         * MediaAggregateRoColumnInfo, so passing column info of another model type throws
         * ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final MediaAggregateRoColumnInfo srcInfo = (MediaAggregateRoColumnInfo) src;
            final MediaAggregateRoColumnInfo dstInfo = (MediaAggregateRoColumnInfo) dst;
            dstInfo.uuidIndex = srcInfo.uuidIndex;
            dstInfo.filePathIndex = srcInfo.filePathIndex;
            dstInfo.pendingIndex = srcInfo.pendingIndex;
            dstInfo.createdByUserIdIndex = srcInfo.createdByUserIdIndex;
            dstInfo.createdDateIndex = srcInfo.createdDateIndex;
            dstInfo.keyIndex = srcInfo.keyIndex;
            dstInfo.mediaTypeIndex = srcInfo.mediaTypeIndex;
            dstInfo.aggregateTypeIndex = srcInfo.aggregateTypeIndex;
            dstInfo.sizeIndex = srcInfo.sizeIndex;
            dstInfo.fileNameIndex = srcInfo.fileNameIndex;
            dstInfo.parentUuidIndex = srcInfo.parentUuidIndex;
            dstInfo.farmUuidIndex = srcInfo.farmUuidIndex;
        }
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until o() assigns them; the accessors, hashCode and equals dereference
     * them without checks.
     */
    private MediaAggregateRoColumnInfo columnInfo;
    private ProxyState<MediaAggregateRO> proxyState;

    MediaAggregateRoProxy() {
        proxyState.p();
    }

    /**
     * Initialises the proxy from the thread's object context; the early return makes repeat calls
     * harmless and keeps the first ProxyState in place.
     */
    @Override
    public void o() {
        if (proxyState != null) {
            return;
        }
        // The static factories in this class call g() on this same context immediately before
        // constructing a proxy, so the values read here describe the row that proxy should wrap.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast requires the context to hold a MediaAggregateRoColumnInfo; another type's
        // column info would throw ClassCastException here.
        columnInfo = (MediaAggregateRoColumnInfo) context.c();
        // The four values copied into the new ProxyState below come from the context's e(), f(),
        // b() and d() in that order; keep the pairing when editing.
        proxyState = new ProxyState<MediaAggregateRO>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Exposes the proxy state that copyOrUpdate inspects through proxy.g().f() to decide whether
     * an object already lives in the target Realm.
     */
    @Override
    public ProxyState<?> g() {
        return proxyState;
    }

    /**
     * All String getters follow this shape: call f().D() on the proxy state, then read the column
     * by its cached index, returning null for a null cell.
     */
    @Override
    public String realmGet$uuid() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.uuidIndex);
    }

    /**
     * uuid is the primary key, so the setter never writes: it returns silently when proxyState.i()
     * is true and throws RealmException otherwise.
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

    @Override
    public String realmGet$filePath() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.filePathIndex);
    }

    /**
     * Shared setter shape for every nullable column: if i() is true, the write goes through the
     * Table with the row's object key, and nothing is written when d() is false; otherwise f().D()
     * runs and the value is set on the Row.
     */
    @Override
    public void realmSet$filePath(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // A null argument clears the cell instead of storing an empty string; both branches
            // pass true as the final argument.
            if (value == null) {
                row.getTable().P(columnInfo.filePathIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.filePathIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.filePathIndex);
        } else {
            proxyState.g().setString(columnInfo.filePathIndex, value);
        }
    }

    @Override
    public String realmGet$pending() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.pendingIndex);
    }

    @Override
    public void realmSet$pending(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.pendingIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.pendingIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.pendingIndex);
        } else {
            proxyState.g().setString(columnInfo.pendingIndex, value);
        }
    }

    /**
     * Integer columns are stored as long; isNull is checked first so an empty cell comes back as
     * null instead of 0.
     */
    @Override
    public Integer realmGet$createdByUserId() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdByUserIdIndex)) {
            return null;
        }
        // The (int) cast keeps only the low 32 bits, so a stored 4294967297 (2^32 + 1) reads back
        // as 1.
        return (int) proxyState.g().getLong(columnInfo.createdByUserIdIndex);
    }

    /**
     * The Integer is widened through intValue() into a long column; null clears the cell, as in
     * the String setters.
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
            } else {
                row.getTable().O(columnInfo.createdByUserIdIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.createdByUserIdIndex);
        } else {
            proxyState.g().setLong(columnInfo.createdByUserIdIndex, value.intValue());
        }
    }

    /**
     * Unlike the Integer getters, the long is returned without narrowing, so any stored 64-bit
     * value round-trips.
     */
    @Override
    public Long realmGet$createdDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdDateIndex)) {
            return null;
        }
        return proxyState.g().getLong(columnInfo.createdDateIndex);
    }

    @Override
    public void realmSet$createdDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.createdDateIndex, row.getObjectKey(), true);
            } else {
                // The Long is auto-unboxed here; a null never reaches this line because the branch
                // above handles it.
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

    @Override
    public String realmGet$key() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.keyIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.keyIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.keyIndex);
        } else {
            proxyState.g().setString(columnInfo.keyIndex, value);
        }
    }

    @Override
    public String realmGet$mediaType() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.mediaTypeIndex);
    }

    @Override
    public void realmSet$mediaType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.mediaTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.mediaTypeIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.mediaTypeIndex);
        } else {
            proxyState.g().setString(columnInfo.mediaTypeIndex, value);
        }
    }

    @Override
    public String realmGet$aggregateType() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.aggregateTypeIndex);
    }

    @Override
    public void realmSet$aggregateType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.aggregateTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.aggregateTypeIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.aggregateTypeIndex);
        } else {
            proxyState.g().setString(columnInfo.aggregateTypeIndex, value);
        }
    }

    /**
     * Same null check and int narrowing as realmGet$createdByUserId.
     */
    @Override
    public Integer realmGet$size() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.sizeIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.sizeIndex);
    }

    @Override
    public void realmSet$size(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.sizeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().O(columnInfo.sizeIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.sizeIndex);
        } else {
            proxyState.g().setLong(columnInfo.sizeIndex, value.intValue());
        }
    }

    @Override
    public String realmGet$fileName() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.fileNameIndex);
    }

    @Override
    public void realmSet$fileName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.fileNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.fileNameIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.fileNameIndex);
        } else {
            proxyState.g().setString(columnInfo.fileNameIndex, value);
        }
    }

    @Override
    public String realmGet$parentUuid() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.parentUuidIndex);
    }

    @Override
    public void realmSet$parentUuid(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.parentUuidIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.parentUuidIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.parentUuidIndex);
        } else {
            proxyState.g().setString(columnInfo.parentUuidIndex, value);
        }
    }

    @Override
    public String realmGet$farmUuid() {
        proxyState.f().D();
        return proxyState.g().getString(columnInfo.farmUuidIndex);
    }

    @Override
    public void realmSet$farmUuid(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.farmUuidIndex, row.getObjectKey(), true);
            } else {
                row.getTable().Q(columnInfo.farmUuidIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.farmUuidIndex);
        } else {
            proxyState.g().setString(columnInfo.farmUuidIndex, value);
        }
    }

    /**
     * Describes the columns this class expects: eleven nullable STRING or INTEGER entries plus
     * uuid, the only entry whose first boolean flag is true, matching its primary-key treatment in
     * realmSet$uuid.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 12 here matches the number of builder.b calls below and the column count given to
        // MediaAggregateRoColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MediaAggregateRO", false, 12, 0);
        builder.b("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.b("", "filePath", RealmFieldType.STRING, false, false, false);
        builder.b("", "pending", RealmFieldType.STRING, false, false, false);
        builder.b("", "createdByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "key", RealmFieldType.STRING, false, false, false);
        builder.b("", "mediaType", RealmFieldType.STRING, false, false, false);
        builder.b("", "aggregateType", RealmFieldType.STRING, false, false, false);
        builder.b("", "size", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "fileName", RealmFieldType.STRING, false, false, false);
        builder.b("", "parentUuid", RealmFieldType.STRING, false, false, false);
        builder.b("", "farmUuid", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a fresh instance each call, resolved against the supplied schema rather than against
     * expectedObjectSchemaInfo.
     */
    public static MediaAggregateRoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MediaAggregateRoColumnInfo(schemaInfo);
    }

    /**
     * Inserts a new row holding all twelve values read from newObject and returns a proxy for it,
     * using the cache so that one source object is copied only once.
     */
    public static MediaAggregateRO copy(Realm realm, MediaAggregateRoColumnInfo columnInfo, MediaAggregateRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is keyed by the source object; a hit returns the proxy made earlier in the
        // same operation without writing another row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MediaAggregateRO) cachedRealmObject;
        }

        Table table = realm.X1(MediaAggregateRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Strings go through V1, the Integer fields size and createdByUserId through O1, and the
        // Long createdDate through P1; keep these pairings if a field's type changes.
        builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.V1(columnInfo.filePathIndex, newObject.realmGet$filePath());
        builder.V1(columnInfo.pendingIndex, newObject.realmGet$pending());
        builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.V1(columnInfo.keyIndex, newObject.realmGet$key());
        builder.V1(columnInfo.mediaTypeIndex, newObject.realmGet$mediaType());
        builder.V1(columnInfo.aggregateTypeIndex, newObject.realmGet$aggregateType());
        builder.O1(columnInfo.sizeIndex, newObject.realmGet$size());
        builder.V1(columnInfo.fileNameIndex, newObject.realmGet$fileName());
        builder.V1(columnInfo.parentUuidIndex, newObject.realmGet$parentUuid());
        builder.V1(columnInfo.farmUuidIndex, newObject.realmGet$farmUuid());

        // W1() yields the row newInstanceFromRow wraps; the proxy is cached before returning so
        // later references to newObject in the same cache map resolve to this copy.
        MediaAggregateRoProxy realmObjectCopy = newInstanceFromRow(realm, builder.W1());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Decides between returning the object unchanged, reusing a cached result, overwriting the row
     * that has the same uuid, or inserting a new row through copy.
     */
    public static MediaAggregateRO copyOrUpdate(Realm realm, MediaAggregateRoColumnInfo columnInfo, MediaAggregateRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects already managed by this Realm are returned as they are
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.g().f() != null) {
                BaseRealm otherRealm = proxy.g().f();
                // Realm instances are compared through field b; a mismatch throws
                // IllegalArgumentException before any lookup or write happens.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When both Realms share a path the object is already stored where the caller
                // wants it, so it is returned without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache check comes after the managed-object shortcut, so a managed proxy is never
        // looked up in the cache.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MediaAggregateRO) cachedRealmObject;
        }

        MediaAggregateRO realmObject = null;
        // canUpdate starts as the caller's update flag and is cleared when no row with this uuid
        // exists, which routes the call to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(MediaAggregateRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            String uuid = object.realmGet$uuid();
            long rowIndex;
            // A null uuid is looked up through table.i with the column index alone, while a
            // non-null uuid goes through table.j with the value.
            if (uuid == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, uuid);
            }
            // A result of -1 means no row matched; for example update true with an unknown uuid
            // ends here and a new row is inserted by copy.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context is filled with the found row just before the proxy is constructed;
                // finally runs a() on the context whether or not construction throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new MediaAggregateRoProxy();
                    // Caching the proxy for the existing row before updateEmbeddedObject runs
                    // keeps repeat references to object in the same call on this one row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return canUpdate ? updateEmbeddedObject(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes every field of newObject, uuid included, into the table through a fresh
     * OsObjectBuilder, then returns realmObject, the proxy for the row being overwritten.
     */
    static MediaAggregateRO updateEmbeddedObject(Realm realm, MediaAggregateRoColumnInfo columnInfo, MediaAggregateRO realmObject, MediaAggregateRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(MediaAggregateRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.V1(columnInfo.filePathIndex, newObject.realmGet$filePath());
        builder.V1(columnInfo.pendingIndex, newObject.realmGet$pending());
        builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.V1(columnInfo.keyIndex, newObject.realmGet$key());
        builder.V1(columnInfo.mediaTypeIndex, newObject.realmGet$mediaType());
        builder.V1(columnInfo.aggregateTypeIndex, newObject.realmGet$aggregateType());
        builder.O1(columnInfo.sizeIndex, newObject.realmGet$size());
        builder.V1(columnInfo.fileNameIndex, newObject.realmGet$fileName());
        builder.V1(columnInfo.parentUuidIndex, newObject.realmGet$parentUuid());
        builder.V1(columnInfo.farmUuidIndex, newObject.realmGet$farmUuid());
        // X1() is the single call that hands the collected values to the builder; without it the
        // values set above are only held in the builder.
        builder.X1();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, without touching any column.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as MediaAggregateRO = proxy[{uuid:a},{filePath:null},…,{farmUuid:f}],
        // with the twelve fields in schema order and a null field written as the word null.
        StringBuilder stringBuilder = new StringBuilder("MediaAggregateRO = proxy[");
        stringBuilder.append("{uuid:");
        // Each getter is called twice, once for the null test and once for the value, so each
        // field is read from the row twice.
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filePath:");
        stringBuilder.append(realmGet$filePath() != null ? realmGet$filePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pending:");
        stringBuilder.append(realmGet$pending() != null ? realmGet$pending() : "null");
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
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaType:");
        stringBuilder.append(realmGet$mediaType() != null ? realmGet$mediaType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aggregateType:");
        stringBuilder.append(realmGet$aggregateType() != null ? realmGet$aggregateType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size:");
        stringBuilder.append(realmGet$size() != null ? realmGet$size() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentUuid:");
        stringBuilder.append(realmGet$parentUuid() != null ? realmGet$parentUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmUuid:");
        stringBuilder.append(realmGet$farmUuid() != null ? realmGet$farmUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's location, not its contents: the Realm path, the table name and the 64-bit
     * object key, with a null path or name counted as 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long rowIndex = proxyState.g().getObjectKey();

        // Standard 31-multiplier chain; with a null path and name and object key 5, the result
        // goes 17, 527, 16337, 506447, then 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORing the key with its upper 32 bits folds all 64 bits into the int, so keys that
        // differ only in the high half still hash differently.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share the exact class, the Realm path, the value of t1(),
     * the version ID reached through field e, the table name and the object key; field values are
     * never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaAggregateRoProxy aMediaAggregateRO = (MediaAggregateRoProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aMediaAggregateRO.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // path are unequal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.t1() != otherRealm.t1()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aMediaAggregateRO.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.g().getObjectKey() != aMediaAggregateRO.proxyState.g().getObjectKey()) return false;

        return true;
    }

    /**
     * Fills the thread's context with the given realm, the row and the column info that
     * baseRealm.o0().g returns for MediaAggregateRO, constructs the proxy, then calls a() on the
     * context.
     */
    static MediaAggregateRoProxy newInstanceFromRow(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        context.g(baseRealm, row, baseRealm.o0().g(MediaAggregateRO.class), false, Collections.<String>emptyList());
        MediaAggregateRoProxy obj = new MediaAggregateRoProxy();
        context.a();
        return obj;
    }

    /**
     * Builds or updates one row from a JSON object: when update is true an existing row with the
     * same uuid is reused, otherwise a row is created with that uuid, and each other key present
     * in the JSON is then applied through the setters.
     */
    public static MediaAggregateRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        MediaAggregateRO obj = null;
        if (update) {
            Table table = realm.X1(MediaAggregateRO.class);
            MediaAggregateRoColumnInfo columnInfo = (MediaAggregateRoColumnInfo) realm.o0().g(MediaAggregateRO.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex;
            // JSON null for uuid takes the table.i lookup, just as a null uuid does in
            // copyOrUpdate.
            if (json.isNull("uuid")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("uuid"));
            }
            // When no row matches, obj stays null and the creation branch below runs, so update
            // true with an unknown uuid still inserts a row.
            if (rowIndex != -1L) {
                BaseRealm.RealmObjectContext context = BaseRealm.o.get();
                try {
                    context.g(realm, table.x(rowIndex), realm.o0().g(MediaAggregateRO.class), false, Collections.<String> emptyList());
                    obj = new MediaAggregateRoProxy();
                } finally {
                    context.a();
                }
            }
        }
        // Reached when update is false or no row matched; the uuid key must be present, though its
        // value may be JSON null.
        if (obj == null) {
            if (!json.has("uuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
            if (json.isNull("uuid")) {
                // The created row receives uuid through M1 here, which is why no realmSet$uuid
                // call appears below; that setter throws unless proxyState.i() is true.
                obj = (MediaAggregateRoProxy) realm.M1(MediaAggregateRO.class, null, true, excludeFields);
            } else {
                obj = (MediaAggregateRoProxy) realm.M1(MediaAggregateRO.class, json.getString("uuid"), true, excludeFields);
            }
        }

        // For each field, a missing key leaves the column as it is, JSON null clears it, and any
        // other value is read with the typed org.json getter.
        if (json.has("filePath")) {
            if (json.isNull("filePath")) {
                obj.realmSet$filePath(null);
            } else {
                obj.realmSet$filePath(json.getString("filePath"));
            }
        }
        if (json.has("pending")) {
            if (json.isNull("pending")) {
                obj.realmSet$pending(null);
            } else {
                obj.realmSet$pending(json.getString("pending"));
            }
        }
        if (json.has("createdByUserId")) {
            if (json.isNull("createdByUserId")) {
                obj.realmSet$createdByUserId(null);
            } else {
                // json.getInt throws JSONException when the value cannot be read as a number, and
                // the exception propagates to the caller after any earlier fields have already
                // been set.
                obj.realmSet$createdByUserId(json.getInt("createdByUserId"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.realmSet$createdDate(null);
            } else {
                // createdDate is read with getLong, so values beyond the int range are kept whole,
                // unlike size and createdByUserId.
                obj.realmSet$createdDate(json.getLong("createdDate"));
            }
        }
        if (json.has("key")) {
            if (json.isNull("key")) {
                obj.realmSet$key(null);
            } else {
                obj.realmSet$key(json.getString("key"));
            }
        }
        if (json.has("mediaType")) {
            if (json.isNull("mediaType")) {
                obj.realmSet$mediaType(null);
            } else {
                obj.realmSet$mediaType(json.getString("mediaType"));
            }
        }
        if (json.has("aggregateType")) {
            if (json.isNull("aggregateType")) {
                obj.realmSet$aggregateType(null);
            } else {
                obj.realmSet$aggregateType(json.getString("aggregateType"));
            }
        }
        if (json.has("size")) {
            if (json.isNull("size")) {
                obj.realmSet$size(null);
            } else {
                obj.realmSet$size(json.getInt("size"));
            }
        }
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                obj.realmSet$fileName(null);
            } else {
                obj.realmSet$fileName(json.getString("fileName"));
            }
        }
        if (json.has("parentUuid")) {
            if (json.isNull("parentUuid")) {
                obj.realmSet$parentUuid(null);
            } else {
                obj.realmSet$parentUuid(json.getString("parentUuid"));
            }
        }
        if (json.has("farmUuid")) {
            if (json.isNull("farmUuid")) {
                obj.realmSet$farmUuid(null);
            } else {
                obj.realmSet$farmUuid(json.getString("farmUuid"));
            }
        }
        // The returned object is the proxy for the stored row, whether it was found by uuid or
        // newly created.
        return obj;
    }
}
