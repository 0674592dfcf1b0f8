/*
 * Maps FieldUsageRO objects onto rows of the FieldUsageRO table and back. The nested column-info
 * class looks up the eleven column keys by name. o() then gives a proxy those keys and its row
 * from the thread's object context, and every accessor works through them.
 * createOrUpdateUsingJsonObject() fills an object from JSON. copyOrUpdate() looks up the object's
 * uuid and hands off to update() for a matching row or to copy() for a new one, and it shares a
 * cache from source object to proxy with copy().
 */
package io.realm;

import com.welrozo.data.realm.model.field.FieldUsageRO;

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
 * The proxy used for FieldUsageRO objects.
 */
public class com_welrozo_data_realm_model_field_FieldUsageRORealmProxy extends FieldUsageRO
    implements RealmObjectProxy {

  /** Column keys of the FieldUsageRO table. */
  static final class FieldUsageROColumnInfo extends ColumnInfo {
    /**
     * Accessors reach these keys through field a, which o() takes from the object context, and
     * pass the matching key to their row.
     */
    long e; // uuid
    long f; // name
    long g; // colour
    long h; // farmUUID
    long i; // active
    long j; // failedSyncReason
    long k; // archived
    long l; // serverState
    long m; // actionState
    long n; // cropCode
    long o; // cropName

    FieldUsageROColumnInfo(OsSchemaInfo schemaInfo) {
      // The 11 matches the eleven keys assigned below. Adding a column means changing this count,
      // the assignments, b(), the schema builder and both builder sequences together.
      super(11);
      OsObjectSchemaInfo info = schemaInfo.b("FieldUsageRO");
      this.e = a("uuid", "uuid", info);
      this.f = a("name", "name", info);
      this.g = a("colour", "colour", info);
      this.h = a("farmUUID", "farmUUID", info);
      this.i = a("active", "active", info);
      this.j = a("failedSyncReason", "failedSyncReason", info);
      this.k = a("archived", "archived", info);
      this.l = a("serverState", "serverState", info);
      this.m = a("actionState", "actionState", info);
      this.n = a("cropCode", "cropCode", info);
      this.o = a("cropName", "cropName", info);
    }

    @Override
    protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Every key is copied, so dst ends up addressing the same columns as src. The casts throw
      // ClassCastException if either argument is another ColumnInfo subclass.
      final FieldUsageROColumnInfo src = (FieldUsageROColumnInfo) rawSrc;
      final FieldUsageROColumnInfo dst = (FieldUsageROColumnInfo) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
      dst.k = src.k;
      dst.l = src.l;
      dst.m = src.m;
      dst.n = src.n;
      dst.o = src.o;
    }
  }

  // Column keys of this object's table
  private FieldUsageROColumnInfo a;
  /**
   * Null until o() runs. o() returns early once this is set, so the context is read only on the
   * first call.
   */
  private ProxyState<FieldUsageRO> b;
  // Expected schema of the FieldUsageRO table
  private static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();

  com_welrozo_data_realm_model_field_FieldUsageRORealmProxy() {
    b.p();
  }

  /** Builds the expected schema of the FieldUsageRO table. */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 11 equals the number of properties added below, and they are added in the same order as
    // the column-info fields e through o.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FieldUsageRO", false, 11, 0);
    // uuid is the only field with the first flag set, and it is the key that createOrUpdateUsingJsonObject() and copyOrUpdate() look rows
    // up by.
    builder.b("", "uuid", RealmFieldType.STRING, true, false, false);
    builder.b("", "name", RealmFieldType.STRING, false, false, false);
    builder.b("", "colour", RealmFieldType.STRING, false, false, false);
    builder.b("", "farmUUID", RealmFieldType.STRING, false, false, false);
    builder.b("", "active", RealmFieldType.BOOLEAN, false, false, false);
    builder.b("", "failedSyncReason", RealmFieldType.STRING, false, false, false);
    // archived is the only field with the last flag set. It is also the only field createOrUpdateUsingJsonObject() refuses a
    // null for and the only one read as a primitive.
    builder.b("", "archived", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "serverState", RealmFieldType.INTEGER, false, false, false);
    builder.b("", "actionState", RealmFieldType.INTEGER, false, false, false);
    builder.b("", "cropCode", RealmFieldType.STRING, false, false, false);
    builder.b("", "cropName", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  /** Creates a FieldUsageRO from JSON, or updates the stored one with the same uuid when update is set. */
  public static FieldUsageRO createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    // This list is always empty, so no field is excluded when a new object is created from JSON.
    final List<String> excludeFields = Collections.<String> emptyList();
    com_welrozo_data_realm_model_field_FieldUsageRORealmProxy obj = null;
    if (update) {
      Table table = realm.X1(FieldUsageRO.class);
      FieldUsageROColumnInfo columnInfo = (FieldUsageROColumnInfo) realm.o0().g(FieldUsageRO.class);
      long pkColumnIndex = columnInfo.e;
      long rowIndex;
      // org.json's isNull is also true when the key is absent. So with update set, a JSON object
      // without uuid is looked up the same way as one whose uuid is null.
      if (!json.isNull("uuid")) {
        rowIndex = table.j(pkColumnIndex, json.getString("uuid"));
      } else {
        rowIndex = table.i(pkColumnIndex);
      }
      // The code treats -1 as no matching row. obj then stays null, and the creation branch below
      // runs instead.
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The context is set only around the constructor and cleared in finally, so a failure
        // during construction still clears it.
        try {
          objectContext.g(realm, table.x(rowIndex), realm.o0().g(FieldUsageRO.class), false, Collections.<String> emptyList());
          obj = new com_welrozo_data_realm_model_field_FieldUsageRORealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      // Creation needs the key, so a JSON object without uuid is rejected here even when a lookup
      // already ran. An explicit null uuid is passed on as null.
      if (json.has("uuid")) {
        if (json.isNull("uuid")) {
          obj = (com_welrozo_data_realm_model_field_FieldUsageRORealmProxy) realm.M1(FieldUsageRO.class, null, true, excludeFields);
        } else {
          obj = (com_welrozo_data_realm_model_field_FieldUsageRORealmProxy) realm.M1(FieldUsageRO.class, json.getString("uuid"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
      }
    }
    // For each remaining field, an absent key leaves the stored value as it is and an explicit
    // null clears it. For example, {"uuid":"u1","name":null} with update set clears name on row u1
    // and keeps its colour.
    if (json.has("name")) {
      if (json.isNull("name")) {
        obj.realmSet$name(null);
      } else {
        obj.realmSet$name((String) json.getString("name"));
      }
    }
    if (json.has("colour")) {
      if (json.isNull("colour")) {
        obj.realmSet$colour(null);
      } else {
        obj.realmSet$colour((String) json.getString("colour"));
      }
    }
    if (json.has("farmUUID")) {
      if (json.isNull("farmUUID")) {
        obj.realmSet$farmUUID(null);
      } else {
        obj.realmSet$farmUUID((String) json.getString("farmUUID"));
      }
    }
    if (json.has("active")) {
      if (json.isNull("active")) {
        obj.realmSet$active(null);
      } else {
        obj.realmSet$active((boolean) json.getBoolean("active"));
      }
    }
    if (json.has("failedSyncReason")) {
      if (json.isNull("failedSyncReason")) {
        obj.realmSet$failedSyncReason(null);
      } else {
        obj.realmSet$failedSyncReason((String) json.getString("failedSyncReason"));
      }
    }
    if (json.has("archived")) {
      if (json.isNull("archived")) {
        // Fields earlier in this sequence, name through failedSyncReason, have already been
        // written to obj when this throws.
        throw new IllegalArgumentException("Trying to set non-nullable field 'archived' to null.");
      } else {
        obj.realmSet$archived((boolean) json.getBoolean("archived"));
      }
    }
    if (json.has("serverState")) {
      if (json.isNull("serverState")) {
        obj.realmSet$serverState(null);
      } else {
        // org.json's getInt accepts a JSON number or a numeric string.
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
    if (json.has("cropCode")) {
      if (json.isNull("cropCode")) {
        obj.realmSet$cropCode(null);
      } else {
        obj.realmSet$cropCode((String) json.getString("cropCode"));
      }
    }
    if (json.has("cropName")) {
      if (json.isNull("cropName")) {
        obj.realmSet$cropName(null);
      } else {
        obj.realmSet$cropName((String) json.getString("cropName"));
      }
    }
    // With update set and a matching uuid, obj wraps the existing row; otherwise it wraps the row
    // just created.
    return obj;
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return c;
  }

  /** Wraps an existing row in a new proxy. */
  static com_welrozo_data_realm_model_field_FieldUsageRORealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // o() reads this thread's context, so the context is filled before construction and cleared
    // right after.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    objectContext.g(realm, row, realm.o0().g(FieldUsageRO.class), false, Collections.<String> emptyList());
    final com_welrozo_data_realm_model_field_FieldUsageRORealmProxy obj = new com_welrozo_data_realm_model_field_FieldUsageRORealmProxy();
    objectContext.a();
    return obj;
  }

  /** Writes all fields of newObject into the stored realmObject. */
  static FieldUsageRO update(Realm realm,
      FieldUsageROColumnInfo columnInfo, FieldUsageRO realmObject, FieldUsageRO newObject,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.X1(FieldUsageRO.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Every column, uuid included, is passed to the builder from newObject, not only the columns
    // that changed.
    builder.V1(columnInfo.e, newObject.realmGet$uuid());
    builder.V1(columnInfo.f, newObject.realmGet$name());
    builder.V1(columnInfo.g, newObject.realmGet$colour());
    builder.V1(columnInfo.h, newObject.realmGet$farmUUID());
    builder.J1(columnInfo.i, newObject.realmGet$active());
    builder.V1(columnInfo.j, newObject.realmGet$failedSyncReason());
    builder.J1(columnInfo.k, newObject.realmGet$archived());
    builder.O1(columnInfo.l, newObject.realmGet$serverState());
    builder.O1(columnInfo.m, newObject.realmGet$actionState());
    builder.V1(columnInfo.n, newObject.realmGet$cropCode());
    builder.V1(columnInfo.o, newObject.realmGet$cropName());

    builder.X1();
    // This is the proxy copyOrUpdate() already placed in the cache.
    return realmObject;
  }

  /** Inserts a copy of newObject as a new row. */
  public static FieldUsageRO copy(Realm realm, FieldUsageROColumnInfo columnInfo,
      FieldUsageRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A source object already copied in this pass gets its earlier proxy back, so an object
    // referenced twice yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FieldUsageRO) cachedRealmObject;
    }

    Table table = realm.X1(FieldUsageRO.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // Strings go through V1, booleans through J1 and integers through O1, with one call per column
    // in schema order.
    builder.V1(columnInfo.e, newObject.realmGet$uuid());
    builder.V1(columnInfo.f, newObject.realmGet$name());
    builder.V1(columnInfo.g, newObject.realmGet$colour());
    builder.V1(columnInfo.h, newObject.realmGet$farmUUID());
    builder.J1(columnInfo.i, newObject.realmGet$active());
    builder.V1(columnInfo.j, newObject.realmGet$failedSyncReason());
    builder.J1(columnInfo.k, newObject.realmGet$archived());
    builder.O1(columnInfo.l, newObject.realmGet$serverState());
    builder.O1(columnInfo.m, newObject.realmGet$actionState());
    builder.V1(columnInfo.n, newObject.realmGet$cropCode());
    builder.V1(columnInfo.o, newObject.realmGet$cropName());

    // The new row is wrapped in a proxy and cached under the source object, so later lookups in
    // copy() or copyOrUpdate() return it.
    com_welrozo_data_realm_model_field_FieldUsageRORealmProxy realmObject = newProxyInstance(realm, builder.W1());
    cache.put(newObject, realmObject);
    return realmObject;
  }

  /** Copies the object into the Realm, updating a row with the same uuid when update is set. */
  public static FieldUsageRO copyOrUpdate(Realm realm, FieldUsageROColumnInfo columnInfo,
      FieldUsageRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Only a non-frozen proxy is examined here. Frozen proxies and plain objects skip this block
    // and go on to the cache and copy steps.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).g().f();
      if (otherRealm != null) {
        // A proxy whose realm differs in b from this one is refused. One whose realm has the same
        // path is returned unchanged, with nothing copied.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    // A cache hit returns before any lookup or write, so each source object is handled once per
    // call tree.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FieldUsageRO) cachedRealmObject;
    }

    FieldUsageRO realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.X1(FieldUsageRO.class);
      long pkColumnIndex = columnInfo.e;
      String value = object.realmGet$uuid();
      long rowIndex;
      // A null uuid is looked up with i() and any other value with j(). A miss (-1) turns the
      // update into a plain insert through copy().
      if (value == null) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.j(pkColumnIndex, value);
      }
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new com_welrozo_data_realm_model_field_FieldUsageRORealmProxy();
          // Cached before update() runs, so later references to the same object resolve to this row.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static FieldUsageROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new FieldUsageROColumnInfo(schemaInfo);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass() means only proxies of exactly this class can be equal; a plain
    // FieldUsageRO never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    com_welrozo_data_realm_model_field_FieldUsageRORealmProxy aFieldUsageRO = (com_welrozo_data_realm_model_field_FieldUsageRORealmProxy)o;

    final BaseRealm otherRealm = b.f();
    final BaseRealm thisRealm = aFieldUsageRO.b.f();
    String path = otherRealm.getPath();
    String otherPath = thisRealm.getPath();
    // Two proxies are equal only when their realms share path, t1() and version ID and their rows
    // share table name and object key. The same row seen at two realm versions is therefore not
    // equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (otherRealm.t1() != thisRealm.t1()) return false;
    if (!otherRealm.e.getVersionID().equals(thisRealm.e.getVersionID())) {
      return false;
    }

    String tableName = b.g().getTable().u();
    String otherTableName = aFieldUsageRO.b.g().getTable().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (b.g().getObjectKey() != aFieldUsageRO.b.g().getObjectKey()) return false;

    return true;
  }

  @Override
  public ProxyState<?> g() {
    return b;
  }

  @Override
  public int hashCode() {
    // The hash uses path, table name and object key, all of which equals() also compares, so equal
    // proxies hash alike.
    String realmName = b.f().getPath();
    String tableName = b.g().getTable().u();
    long rowIndex = b.g().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit key is folded into 32 bits by XOR of its halves. Key 5 gives 5, while key
    // 4294967297 (2^32+1) gives 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("cast")
  public void o() {
    // Runs once: a proxy whose state already exists keeps its column keys and row.
    if (this.b != null) {
      return;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    // The column keys, row and other state come from the thread's object context, which callers
    // fill just before construction.
    this.a = (FieldUsageROColumnInfo) objectContext.c();
    this.b = new ProxyState<FieldUsageRO>(this);
    b.r(objectContext.e());
    b.s(objectContext.f());
    b.o(objectContext.b());
    b.q(objectContext.d());
  }

  @Override
  public java.lang.String realmGet$uuid() {
    b.f().D();
    return b.g().getString(a.e);
  }

  @Override
  public void realmSet$uuid(java.lang.String value) {
    // When b.i() is true the call is ignored. Otherwise it throws after D() whatever value is
    // passed, so uuid is only set when the row is created.
    if (b.i()) {
      // Primary Key fields are not allowed to be changed once set.
      return;
    }
    b.f().D();
    throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
  }

  @Override
  public java.lang.String realmGet$name() {
    b.f().D();
    return b.g().getString(a.f);
  }

  @Override
  public void realmSet$name(java.lang.String value) {
    // There are two write paths, and every setter below follows this pattern. When b.i() holds,
    // the value goes through the row's Table with a trailing true and is dropped if b.d() is
    // false. Otherwise the Row is written directly after D().
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      // null goes through P and a non-null string through Q; booleans and integers use K and O
      // instead of Q.
      if (value == null) {
        row.getTable().P(a.f, row.getObjectKey(), true);
        return;
      }
      row.getTable().Q(a.f, row.getObjectKey(), value, true);
      return;
    }
    b.f().D();
    if (value == null) {
      b.g().setNull(a.f);
      return;
    }
    b.g().setString(a.f, value);
  }

  @Override
  public java.lang.String realmGet$colour() {
    b.f().D();
    return b.g().getString(a.g);
  }

  @Override
  public void realmSet$colour(java.lang.String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        row.getTable().P(a.g, row.getObjectKey(), true);
        return;
      }
      row.getTable().Q(a.g, row.getObjectKey(), value, true);
      return;
    }
    b.f().D();
    if (value == null) {
      b.g().setNull(a.g);
      return;
    }
    b.g().setString(a.g, value);
  }

  @Override
  public java.lang.String realmGet$farmUUID() {
    b.f().D();
    return b.g().getString(a.h);
  }

  @Override
  public void realmSet$farmUUID(java.lang.String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        row.getTable().P(a.h, row.getObjectKey(), true);
        return;
      }
      row.getTable().Q(a.h, row.getObjectKey(), value, true);
      return;
    }
    b.f().D();
    if (value == null) {
      b.g().setNull(a.h);
      return;
    }
    b.g().setString(a.h, value);
  }

  @Override
  public java.lang.Boolean realmGet$active() {
    b.f().D();
    // A null column is reported as null before getBoolean is reached, since its primitive result
    // could not represent null.
    if (b.g().isNull(a.i)) {
      return null;
    }
    return (boolean) b.g().getBoolean(a.i);
  }

  @Override
  public void realmSet$active(java.lang.Boolean value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        row.getTable().P(a.i, row.getObjectKey(), true);
        return;
      }
      row.getTable().K(a.i, row.getObjectKey(), value, true);
      return;
    }
    b.f().D();
    if (value == null) {
      b.g().setNull(a.i);
      return;
    }
    b.g().setBoolean(a.i, value);
  }

  @Override
  public java.lang.String realmGet$failedSyncReason() {
    b.f().D();
    return b.g().getString(a.j);
  }

  @Override
  public void realmSet$failedSyncReason(java.lang.String value) {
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
      return;
    }
    b.g().setString(a.j, value);
  }

  @Override
  public boolean realmGet$archived() {
    b.f().D();
    return (boolean) b.g().getBoolean(a.k);
  }

  @Override
  public void realmSet$archived(boolean value) {
    // This setter has no null branch because its parameter is a primitive.
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      row.getTable().K(a.k, row.getObjectKey(), value, true);
      return;
    }
    b.f().D();
    b.g().setBoolean(a.k, value);
  }

  @Override
  public java.lang.Integer realmGet$serverState() {
    b.f().D();
    if (b.g().isNull(a.l)) {
      return null;
    }
    // The stored long is narrowed to int. Values written through this proxy's setter come from an
    // int and so fit, but a stored 4294967296 would read back as 0.
    return (int) b.g().getLong(a.l);
  }

  @Override
  public void realmSet$serverState(java.lang.Integer value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        row.getTable().P(a.l, row.getObjectKey(), true);
        return;
      }
      row.getTable().O(a.l, row.getObjectKey(), value.intValue(), true);
      return;
    }
    b.f().D();
    if (value == null) {
      b.g().setNull(a.l);
      return;
    }
    b.g().setLong(a.l, value.intValue());
  }

  @Override
  public java.lang.Integer realmGet$actionState() {
    b.f().D();
    if (b.g().isNull(a.m)) {
      return null;
    }
    return (int) b.g().getLong(a.m);
  }

  @Override
  public void realmSet$actionState(java.lang.Integer value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        row.getTable().P(a.m, row.getObjectKey(), true);
        return;
      }
      row.getTable().O(a.m, row.getObjectKey(), value.intValue(), true);
      return;
    }
    b.f().D();
    if (value == null) {
      b.g().setNull(a.m);
      return;
    }
    b.g().setLong(a.m, value.intValue());
  }

  @Override
  public java.lang.String realmGet$cropCode() {
    b.f().D();
    return b.g().getString(a.n);
  }

  @Override
  public void realmSet$cropCode(java.lang.String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        row.getTable().P(a.n, row.getObjectKey(), true);
        return;
      }
      row.getTable().Q(a.n, row.getObjectKey(), value, true);
      return;
    }
    b.f().D();
    if (value == null) {
      b.g().setNull(a.n);
      return;
    }
    b.g().setString(a.n, value);
  }

  @Override
  public java.lang.String realmGet$cropName() {
    b.f().D();
    return b.g().getString(a.o);
  }

  @Override
  public void realmSet$cropName(java.lang.String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        row.getTable().P(a.o, row.getObjectKey(), true);
        return;
      }
      row.getTable().Q(a.o, row.getObjectKey(), value, true);
      return;
    }
    b.f().D();
    if (value == null) {
      b.g().setNull(a.o);
      return;
    }
    b.g().setString(a.o, value);
  }

  @Override
  public String toString() {
    // An invalid object yields a fixed string, and no getter is called.
    if (!RealmObject.isValid(com_welrozo_data_realm_model_field_FieldUsageRORealmProxy.this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FieldUsageRO = proxy[");
    stringBuilder.append("{uuid:");
    // Each nullable field prints as null when empty, and each getter runs twice when its value is
    // non-null. For example, uuid u1 with archived false and nothing else set gives FieldUsageRO =
    // proxy[{uuid:u1},{name:null},...,{archived:false},...].
    stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{colour:");
    stringBuilder.append(realmGet$colour() != null ? realmGet$colour() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{farmUUID:");
    stringBuilder.append(realmGet$farmUUID() != null ? realmGet$farmUUID() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{active:");
    stringBuilder.append(realmGet$active() != null ? realmGet$active() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{failedSyncReason:");
    stringBuilder.append(realmGet$failedSyncReason() != null ? realmGet$failedSyncReason() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{archived:");
    // archived is a primitive, so it is appended directly with no null check.
    stringBuilder.append(realmGet$archived());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{serverState:");
    stringBuilder.append(realmGet$serverState() != null ? realmGet$serverState() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{actionState:");
    stringBuilder.append(realmGet$actionState() != null ? realmGet$actionState() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cropCode:");
    stringBuilder.append(realmGet$cropCode() != null ? realmGet$cropCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cropName:");
    stringBuilder.append(realmGet$cropName() != null ? realmGet$cropName() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
