/*
 * Maps LastActivityModelRO objects onto a six-column table row: noteId as the string key used for
 * lookups, date and userId as nullable integers, and category, action and metadata as strings.
 * Each instance reads and writes its row through the ProxyState in field b, using column keys
 * cached in the nested column-info object in field a, both filled by o(). The static methods find
 * or create rows: createOrUpdateUsingJsonObject fills a row from a JSONObject, and copyOrUpdate
 * chooses between copy, which builds a new row, and update, which rewrites the row matched by
 * noteId. Proxies for a row are created only after the object context from BaseRealm.o has been
 * set for that row. equals and hashCode identify an object by realm path, table name and object
 * key.
 */
package io.realm;

import com.welrozo.data.realm.model.LastActivityModelRO;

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

public class com_welrozo_data_realm_model_LastActivityModelRORealmProxy extends LastActivityModelRO
    implements RealmObjectProxy {

  /**
   * Holds the column key of each LastActivityModelRO property, looked up by property name in the
   * schema passed to the constructor.
   */
  static final class LastActivityModelROColumnInfo extends ColumnInfo {
    /**
     * Column keys e to j belong to noteId, date, userId, category, action and metadata, in that
     * order, as the constructor assigns them.
     */
    long e;
    long f;
    long g;
    long h;
    long i;
    long j;

    /**
     * The 6 passed to super matches the six keys assigned below; a new property needs a larger
     * count, a new field and a line here.
     */
    LastActivityModelROColumnInfo(OsSchemaInfo schemaInfo) {
      super(6);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("LastActivityModelRO");
      this.e = a("noteId", "noteId", objectSchemaInfo);
      this.f = a("date", "date", objectSchemaInfo);
      this.g = a("userId", "userId", objectSchemaInfo);
      this.h = a("category", "category", objectSchemaInfo);
      this.i = a("action", "action", objectSchemaInfo);
      this.j = a("metadata", "metadata", objectSchemaInfo);
    }

    /**
     * Copies every column key from one LastActivityModelROColumnInfo to another. Any column added to LastActivityModelROColumnInfo must also be copied
     * here, or dst keeps a stale key.
     */
    @Override
    protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts throw ClassCastException if either argument is some other ColumnInfo subclass.
      final LastActivityModelROColumnInfo src = (LastActivityModelROColumnInfo) rawSrc;
      final LastActivityModelROColumnInfo dst = (LastActivityModelROColumnInfo) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
    }
  }

  /**
   * Built once when the class is loaded; getExpectedObjectSchemaInfo hands out this same instance
   * on every call.
   */
  private static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();
  /**
   * a and b stay null until o() runs, so the accessors below depend on o() having been called
   * first.
   */
  private LastActivityModelROColumnInfo a;
  private ProxyState<LastActivityModelRO> b;

  com_welrozo_data_realm_model_LastActivityModelRORealmProxy() {
    b.p();
  }

  @Override
  public void o() {
    if (b != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
    this.a = (LastActivityModelROColumnInfo) context.c();
    this.b = new ProxyState<LastActivityModelRO>(this);
    b.r(context.e());
    b.s(context.f());
    b.o(context.b());
    b.q(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$noteId() {
    b.f().D();
    // Reads the row from b.g() with the noteId key cached in a.e.
    return (java.lang.String) b.g().getString(a.e);
  }

  @Override
  public void realmSet$noteId(String value) {
    if (b.i()) {
      // The primary key is only assigned while the object is under construction
      return;
    }
    // Any call reaching this point fails, even with null or the current value, so noteId can be
    // set only through the creation paths such as copy or createOrUpdateUsingJsonObject.
    b.f().D();
    throw new RealmException("Primary key field 'noteId' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public Long realmGet$date() {
    b.f().D();
    // getLong yields a primitive long, so without this isNull check a null date would come back as
    // a number instead of null.
    if (b.g().isNull(a.f)) {
      return null;
    }
    return (java.lang.Long) b.g().getLong(a.f);
  }

  @Override
  public void realmSet$date(Long value) {
    // In this branch the value is written through the row's table by object key, not through the
    // row setters used below; when b.d() is false the value is dropped without error.
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        row.getTable().P(a.f, row.getObjectKey(), true);
        return;
      }
      row.getTable().O(a.f, row.getObjectKey(), value, true);
      return;
    }
    b.f().D();
    if (value == null) {
      b.g().setNull(a.f);
    } else {
      // The date column holds a long, so the Long is unboxed here; a null value took the setNull
      // path above.
      b.g().setLong(a.f, (Long) value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$userId() {
    b.f().D();
    if (b.g().isNull(a.g)) {
      return null;
    }
    // The column holds a long, narrowed here to int; a stored value outside the int range wraps,
    // so 4294967297 would be read back as 1.
    return (int) b.g().getLong(a.g);
  }

  @Override
  public void realmSet$userId(Integer value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        row.getTable().P(a.g, row.getObjectKey(), true);
        return;
      }
      // The Integer is unboxed before the table write; null was handled just above, so no
      // NullPointerException arises here.
      row.getTable().O(a.g, row.getObjectKey(), value.intValue(), true);
      return;
    }
    b.f().D();
    if (value == null) {
      b.g().setNull(a.g);
    } else {
      // Widens the int to the long the column stores, so any int value round-trips unchanged
      // through the getter.
      b.g().setLong(a.g, (long) value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$category() {
    b.f().D();
    return (java.lang.String) b.g().getString(a.h);
  }

  @Override
  public void realmSet$category(String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        row.getTable().P(a.h, row.getObjectKey(), true);
        return;
      }
      // String columns use the same two paths as date and userId, but through Q and setString
      // instead of the long writers.
      row.getTable().Q(a.h, row.getObjectKey(), value, true);
      return;
    }
    b.f().D();
    if (value == null) {
      b.g().setNull(a.h);
    } else {
      b.g().setString(a.h, (String) value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$action() {
    b.f().D();
    return (java.lang.String) b.g().getString(a.i);
  }

  @Override
  public void realmSet$action(String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        row.getTable().P(a.i, row.getObjectKey(), true);
        return;
      }
      row.getTable().Q(a.i, row.getObjectKey(), value, true);
      return;
    }
    b.f().D();
    if (value == null) {
      b.g().setNull(a.i);
    } else {
      b.g().setString(a.i, (String) value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$metadata() {
    b.f().D();
    return (java.lang.String) b.g().getString(a.j);
  }

  @Override
  public void realmSet$metadata(String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        row.getTable().P(a.j, row.getObjectKey(), true);
        return;
      }
      row.getTable().Q(a.j, row.getObjectKey(), value, true);
      return;
    }
    b.f().D();
    if (value == null) {
      b.g().setNull(a.j);
    } else {
      b.g().setString(a.j, (String) value);
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares six properties, one per column-info field, in the same order as the
    // LastActivityModelROColumnInfo constructor.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LastActivityModelRO", false, 6, 0);
    // noteId is the only property given true as the first flag, matching its use as the key column
    // in the lookups below.
    builder.b("", "noteId", RealmFieldType.STRING, true, false, false);
    builder.b("", "date", RealmFieldType.INTEGER, false, false, false);
    builder.b("", "userId", RealmFieldType.INTEGER, false, false, false);
    builder.b("", "category", RealmFieldType.STRING, false, false, false);
    builder.b("", "action", RealmFieldType.STRING, false, false, false);
    builder.b("", "metadata", RealmFieldType.STRING, false, false, false);

    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return c;
  }

  public static LastActivityModelROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new LastActivityModelROColumnInfo(schemaInfo);
  }

  @SuppressWarnings("cast")
  public static LastActivityModelRO createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    // Nothing is excluded, so every property read from the JSON below is written.
    final List<String> excludeFields = Collections.<String> emptyList();
    com_welrozo_data_realm_model_LastActivityModelRORealmProxy obj = null;
    // With update set, an existing row whose noteId matches the JSON value is reused; a JSON null
    // noteId is looked up through table.i instead of table.j.
    if (update) {
      Table table = realm.X1(LastActivityModelRO.class);
      LastActivityModelROColumnInfo columnInfo = (LastActivityModelROColumnInfo) realm.o0().g(LastActivityModelRO.class);
      long pkColumnIndex = columnInfo.e;
      long rowIndex;
      if (json.isNull("noteId")) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.j(pkColumnIndex, json.getString("noteId"));
      }
      // -1 means no row with this primary key exists
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The finally block makes objectContext.a() run even when constructing the proxy throws,
        // pairing every g call on the context with an a call.
        try {
          objectContext.g(realm, table.x(rowIndex), realm.o0().g(LastActivityModelRO.class), false, Collections.<String> emptyList());
          obj = new com_welrozo_data_realm_model_LastActivityModelRORealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      // A noteId key holding JSON null is accepted and creates a null-keyed object, but a missing
      // key throws, and only when no existing row was matched.
      if (!json.has("noteId")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'noteId'.");
      }
      if (json.isNull("noteId")) {
        obj = (io.realm.com_welrozo_data_realm_model_LastActivityModelRORealmProxy) realm.M1(LastActivityModelRO.class, null, true, excludeFields);
      } else {
        obj = (io.realm.com_welrozo_data_realm_model_LastActivityModelRORealmProxy) realm.M1(LastActivityModelRO.class, json.getString("noteId"), true, excludeFields);
      }
    }

    // Each optional field is written only if its key is present: an absent key leaves the column
    // as it was, and a JSON null sets it to null. For {"noteId":"n1","date":null} on an existing
    // row, date becomes null while userId and the string columns keep their old values.
    if (json.has("date")) {
      if (json.isNull("date")) {
        obj.realmSet$date(null);
      } else {
        obj.realmSet$date((long) json.getLong("date"));
      }
    }

    if (json.has("userId")) {
      if (json.isNull("userId")) {
        obj.realmSet$userId(null);
      } else {
        obj.realmSet$userId((int) json.getInt("userId"));
      }
    }

    if (json.has("category")) {
      if (json.isNull("category")) {
        obj.realmSet$category(null);
      } else {
        obj.realmSet$category((String) json.getString("category"));
      }
    }

    if (json.has("action")) {
      if (json.isNull("action")) {
        obj.realmSet$action(null);
      } else {
        obj.realmSet$action((String) json.getString("action"));
      }
    }

    if (json.has("metadata")) {
      if (json.isNull("metadata")) {
        obj.realmSet$metadata(null);
      } else {
        obj.realmSet$metadata((String) json.getString("metadata"));
      }
    }
    return obj;
  }

  static com_welrozo_data_realm_model_LastActivityModelRORealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    objectContext.g(realm, row, realm.o0().g(LastActivityModelRO.class), false, Collections.<String> emptyList());
    com_welrozo_data_realm_model_LastActivityModelRORealmProxy proxyObject = new com_welrozo_data_realm_model_LastActivityModelRORealmProxy();
    objectContext.a();
    return proxyObject;
  }

  public static LastActivityModelRO copyOrUpdate(Realm realm, LastActivityModelROColumnInfo columnInfo, LastActivityModelRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A non-frozen proxy already in a realm with the same path is returned as is, without copying;
    // one whose realm differs in field b throws instead.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.g().f() != null) {
        final BaseRealm otherRealm = proxy.g().f();
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }

    BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    // The cache is keyed by the source object, so passing the same object again in one operation
    // returns the managed object made the first time.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (LastActivityModelRO) cachedRealmObject;
    }

    LastActivityModelRO realmObject = null;
    boolean canUpdate = update;
    // canUpdate starts as update and is cleared when no row has the object's noteId, so
    // update=true with an unknown noteId "n1" falls through to copy and creates a new row.
    if (canUpdate) {
      Table table = realm.X1(LastActivityModelRO.class);
      long pkColumnIndex = columnInfo.e;
      long rowIndex;
      String primaryKeyValue = object.realmGet$noteId();
      if (primaryKeyValue == null) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.j(pkColumnIndex, primaryKeyValue);
      }
      // -1 means no row with this primary key exists
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new com_welrozo_data_realm_model_LastActivityModelRORealmProxy();
          // The matched row is cached before update runs, so a later lookup of the same source
          // object gets this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // copy is still passed the original update flag even when it is chosen after a failed lookup.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static LastActivityModelRO copy(Realm realm, LastActivityModelROColumnInfo columnInfo, LastActivityModelRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (LastActivityModelRO) cachedRealmObject;
    }

    Table table = realm.X1(LastActivityModelRO.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // All six columns, noteId included, are handed to the builder from the unmanaged object's
    // getters; V1 takes the string columns, P1 the Long date and O1 the Integer userId.
    builder.V1(columnInfo.e, newObject.realmGet$noteId());
    builder.P1(columnInfo.f, newObject.realmGet$date());
    builder.O1(columnInfo.g, newObject.realmGet$userId());
    builder.V1(columnInfo.h, newObject.realmGet$category());
    builder.V1(columnInfo.i, newObject.realmGet$action());
    builder.V1(columnInfo.j, newObject.realmGet$metadata());

    // The row from builder.W1() is wrapped by newProxyInstance, which sets the object context
    // before building the proxy.
    com_welrozo_data_realm_model_LastActivityModelRORealmProxy realmObject = newProxyInstance(realm, builder.W1());
    cache.put(newObject, realmObject);
    return realmObject;
  }

  static LastActivityModelRO update(Realm realm, LastActivityModelROColumnInfo columnInfo, LastActivityModelRO realmObject, LastActivityModelRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.X1(LastActivityModelRO.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Every column is written from newObject, and none is skipped for holding null, so a null
    // field in newObject is passed on as null for the matched row.
    builder.V1(columnInfo.e, newObject.realmGet$noteId());
    builder.P1(columnInfo.f, newObject.realmGet$date());
    builder.O1(columnInfo.g, newObject.realmGet$userId());
    builder.V1(columnInfo.h, newObject.realmGet$category());
    builder.V1(columnInfo.i, newObject.realmGet$action());
    builder.V1(columnInfo.j, newObject.realmGet$metadata());

    builder.X1();
    // Returns the proxy copyOrUpdate built on the matched row, not newObject.
    return realmObject;
  }

  @Override
  public ProxyState<?> g() {
    return b;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_welrozo_data_realm_model_LastActivityModelRORealmProxy other = (com_welrozo_data_realm_model_LastActivityModelRORealmProxy) o;

    BaseRealm realm = b.f();
    BaseRealm otherRealm = other.b.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // Beyond a matching path, both realms must agree on t1() and on the version ID, so two proxies
    // on one row read at different versions are not equal.
    if (realm.t1() != otherRealm.t1()) return false;
    if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) { return false; }

    String tableName = b.g().getTable().u();
    String otherTableName = other.b.g().getTable().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The object key decides identity within a table; two proxies on one row at the same version
    // of the same realm are equal.
    if (b.g().getObjectKey() != other.b.g().getObjectKey()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Uses path, table name and object key but not the version, so objects that are equal always
    // hash alike, while proxies at different versions of one row hash alike without being equal.
    String realmName = b.f().getPath();
    String tableName = b.g().getTable().u();
    long objectKey = b.g().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR-ing its halves, so key 4294967301 (2^32 + 5)
    // contributes 1 ^ 5 = 4.
    result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // An invalid object returns the fixed text without calling any getter.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Yields text such as LastActivityModelRO = proxy[{noteId:n1},{date:null},...] with one braced
    // entry per column; each getter is called twice, once for the null test and once for the
    // value.
    StringBuilder stringBuilder = new StringBuilder("LastActivityModelRO = proxy[");
    {
      stringBuilder.append("{noteId:");
      stringBuilder.append(realmGet$noteId() != null ? realmGet$noteId() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{date:");
      stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{userId:");
      stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{category:");
      stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{action:");
      stringBuilder.append(realmGet$action() != null ? realmGet$action() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{metadata:");
      stringBuilder.append(realmGet$metadata() != null ? realmGet$metadata() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
