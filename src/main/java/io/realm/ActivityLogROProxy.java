/*
 * Binds the ActivityLogRO model to a twelve-column Realm table. A nested column-info type resolves
 * and holds one column key per field, and the realmGet$/realmSet$ overrides read and write the
 * current row through those keys. Static helpers build the expected schema and create or update
 * rows from JSON or from another ActivityLogRO instance. Each proxy takes its column info and
 * state lazily in o(), from the thread-local BaseRealm.o context; the static helpers pass values
 * to that context's g(...) before constructing a proxy and call a() afterwards. activityDate acts
 * as the primary key: the JSON and copy paths look rows up by it, and its setter refuses changes
 * outside one branch.
 */
package io.realm;

import com.welrozo.data.realm.model.ActivityLogRO;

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
 * Extends ActivityLogRO and overrides its realmGet$ and realmSet$ methods, so every field read and
 * write goes through proxyState's row, using the keys held in columnInfo.
 */
@SuppressWarnings("all")
public class ActivityLogROProxy extends ActivityLogRO
    implements RealmObjectProxy {

  /**
   * Holds one column key per field, and all twelve are resolved by name from the "ActivityLogRO"
   * object schema. The constructor, the copy method b and the count passed to super must stay in
   * step when a column is added or removed.
   */
  static final class ActivityLogROColumnInfo extends ColumnInfo {
    long idColKey;
    long noteUUIDColKey;
    long userIdColKey;
    long categoryColKey;
    long actionColKey;
    long activityDateColKey;
    long payloadColKey;
    long payloadIdColKey;
    long activitySummaryColKey;
    long readColKey;
    long deletedColKey;
    long stateColKey;

    ActivityLogROColumnInfo(OsSchemaInfo schemaInfo) {
      // 12 matches the twelve key fields declared above.
      super(12);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ActivityLogRO");
      // Both name arguments are the same string for every column, and each matches a name
      // registered in createExpectedObjectSchemaInfo.
      this.idColKey = this.a("id", "id", objectSchemaInfo);
      this.noteUUIDColKey = this.a("noteUUID", "noteUUID", objectSchemaInfo);
      this.userIdColKey = this.a("userId", "userId", objectSchemaInfo);
      this.categoryColKey = this.a("category", "category", objectSchemaInfo);
      this.actionColKey = this.a("action", "action", objectSchemaInfo);
      this.activityDateColKey = this.a("activityDate", "activityDate", objectSchemaInfo);
      this.payloadColKey = this.a("payload", "payload", objectSchemaInfo);
      this.payloadIdColKey = this.a("payloadId", "payloadId", objectSchemaInfo);
      this.activitySummaryColKey = this.a("activitySummary", "activitySummary", objectSchemaInfo);
      this.readColKey = this.a("read", "read", objectSchemaInfo);
      this.deletedColKey = this.a("deleted", "deleted", objectSchemaInfo);
      this.stateColKey = this.a("state", "state", objectSchemaInfo);
    }

    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      // Copies all twelve keys field by field. Both arguments are cast to this type, so another
      // ColumnInfo subclass throws ClassCastException here.
      final ActivityLogROColumnInfo src1 = (ActivityLogROColumnInfo) src;
      final ActivityLogROColumnInfo dst1 = (ActivityLogROColumnInfo) dst;
      dst1.idColKey = src1.idColKey;
      dst1.noteUUIDColKey = src1.noteUUIDColKey;
      dst1.userIdColKey = src1.userIdColKey;
      dst1.categoryColKey = src1.categoryColKey;
      dst1.actionColKey = src1.actionColKey;
      dst1.activityDateColKey = src1.activityDateColKey;
      dst1.payloadColKey = src1.payloadColKey;
      dst1.payloadIdColKey = src1.payloadIdColKey;
      dst1.activitySummaryColKey = src1.activitySummaryColKey;
      dst1.readColKey = src1.readColKey;
      dst1.deletedColKey = src1.deletedColKey;
      dst1.stateColKey = src1.stateColKey;
    }
  }

  /**
   * Built once when the class is initialised, then returned unchanged by
   * getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only in o(), from the context's c(). Every getter and setter dereferences it, so they
   * depend on o() having run first.
   */
  private ActivityLogROColumnInfo columnInfo;

  /**
   * Stays null until o() runs, and o() uses that null as its marker so the setup happens once.
   */
  private ProxyState<ActivityLogRO> proxyState;

  ActivityLogROProxy() {
    proxyState.p();
  }

  @Override
  public void o() {
    // Returns at once when proxyState is already set, so repeated calls keep the values from the
    // first context. Otherwise it reads the column info and four further values from the
    // thread-local context.
    if (proxyState != null) {
      return;
    }
    // This is the same thread-local that newProxyInstance, copyOrUpdate and
    // createOrUpdateUsingJsonObject pass the realm, row and column info to, through g(...), just
    // before calling the constructor.
    final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
    // The cast assumes the context carries this class's column info; any other ColumnInfo subclass
    // throws ClassCastException.
    this.columnInfo = (ActivityLogROColumnInfo) context.c();
    this.proxyState = new ProxyState<ActivityLogRO>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  public ProxyState<?> g() {
    return proxyState;
  }

  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$id() {
    // Runs before every read. After it, a null cell maps to a null Integer and any other value is
    // narrowed from long to int.
    proxyState.f().D();
    if (proxyState.g().isNull(columnInfo.idColKey)) {
      return null;
    }
    // The (int) cast keeps only the low 32 bits: a stored 4294967297 (2^32 + 1) comes back as 1,
    // and 2147483648 comes back as -2147483648.
    return (int) proxyState.g().getLong(columnInfo.idColKey);
  }

  @Override
  public void realmSet$id(Integer value) {
    // There are two paths. When proxyState.i() is true, the write goes straight to the table and
    // is dropped silently if d() is false. Otherwise the row setters are used, after the same
    // f().D() call the getters make.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        // Null goes to the table's P call and non-null integers go to O. Both receive the column
        // key, the row's object key and true.
        row.getTable().P(columnInfo.idColKey, row.getObjectKey(), true);
      } else {
        row.getTable().O(columnInfo.idColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.idColKey);
    } else {
      // The Integer is unboxed and widened to long, so a value stored this way always comes back
      // intact through the int cast in realmGet$id.
      proxyState.g().setLong(columnInfo.idColKey, value);
    }
  }

  @Override
  public String realmGet$noteUUID() {
    proxyState.f().D();
    // Strings are returned as read, with no isNull check, unlike the Integer, Long and Boolean
    // getters.
    return proxyState.g().getString(columnInfo.noteUUIDColKey);
  }

  @Override
  public void realmSet$noteUUID(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.noteUUIDColKey, row.getObjectKey(), true);
      } else {
        // Same two-path pattern as realmSet$id, with Q taking non-null strings on the table path
        // and setString on the row path.
        row.getTable().Q(columnInfo.noteUUIDColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.noteUUIDColKey);
    } else {
      proxyState.g().setString(columnInfo.noteUUIDColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$userId() {
    proxyState.f().D();
    if (proxyState.g().isNull(columnInfo.userIdColKey)) {
      return null;
    }
    // Same long-to-int narrowing as realmGet$id: any stored value outside the int range wraps.
    return (int) proxyState.g().getLong(columnInfo.userIdColKey);
  }

  @Override
  public void realmSet$userId(Integer value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.userIdColKey, row.getObjectKey(), true);
      } else {
        row.getTable().O(columnInfo.userIdColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.userIdColKey);
    } else {
      proxyState.g().setLong(columnInfo.userIdColKey, value);
    }
  }

  @Override
  public String realmGet$category() {
    proxyState.f().D();
    return proxyState.g().getString(columnInfo.categoryColKey);
  }

  @Override
  public void realmSet$category(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.categoryColKey, row.getObjectKey(), true);
      } else {
        // A null category is routed to P like every other null, so clearing a field uses one table
        // call whatever the column type.
        row.getTable().Q(columnInfo.categoryColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.categoryColKey);
    } else {
      proxyState.g().setString(columnInfo.categoryColKey, value);
    }
  }

  @Override
  public String realmGet$action() {
    proxyState.f().D();
    return proxyState.g().getString(columnInfo.actionColKey);
  }

  @Override
  public void realmSet$action(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.actionColKey, row.getObjectKey(), true);
      } else {
        row.getTable().Q(columnInfo.actionColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.actionColKey);
    } else {
      proxyState.g().setString(columnInfo.actionColKey, value);
    }
  }

  @Override
  public Long realmGet$activityDate() {
    proxyState.f().D();
    if (proxyState.g().isNull(columnInfo.activityDateColKey)) {
      return null;
    }
    return proxyState.g().getLong(columnInfo.activityDateColKey);
  }

  @Override
  public void realmSet$activityDate(Long value) {
    // On the proxyState.i() path the new value is dropped without error, and every other path
    // throws. The key therefore enters a row only at creation: the JSON path hands it to M1, and
    // copy gives it to the builder.
    if (proxyState.i()) {
      // The primary key value is ignored in this state
      return;
    }
    proxyState.f().D();
    throw new RealmException("Primary key field 'activityDate' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$payload() {
    proxyState.f().D();
    return proxyState.g().getString(columnInfo.payloadColKey);
  }

  @Override
  public void realmSet$payload(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.payloadColKey, row.getObjectKey(), true);
      } else {
        row.getTable().Q(columnInfo.payloadColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.payloadColKey);
    } else {
      // Like the other string setters, an empty string is stored through setString as is; only
      // null takes the setNull branch.
      proxyState.g().setString(columnInfo.payloadColKey, value);
    }
  }

  @Override
  public String realmGet$payloadId() {
    proxyState.f().D();
    return proxyState.g().getString(columnInfo.payloadIdColKey);
  }

  @Override
  public void realmSet$payloadId(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.payloadIdColKey, row.getObjectKey(), true);
      } else {
        row.getTable().Q(columnInfo.payloadIdColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.payloadIdColKey);
    } else {
      proxyState.g().setString(columnInfo.payloadIdColKey, value);
    }
  }

  @Override
  public String realmGet$activitySummary() {
    proxyState.f().D();
    return proxyState.g().getString(columnInfo.activitySummaryColKey);
  }

  @Override
  public void realmSet$activitySummary(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.activitySummaryColKey, row.getObjectKey(), true);
      } else {
        row.getTable().Q(columnInfo.activitySummaryColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.activitySummaryColKey);
    } else {
      proxyState.g().setString(columnInfo.activitySummaryColKey, value);
    }
  }

  @Override
  public Boolean realmGet$read() {
    proxyState.f().D();
    if (proxyState.g().isNull(columnInfo.readColKey)) {
      return null;
    }
    // read and deleted are nullable Booleans, so a null cell returns null, not false.
    return proxyState.g().getBoolean(columnInfo.readColKey);
  }

  @Override
  public void realmSet$read(Boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.readColKey, row.getObjectKey(), true);
      } else {
        // On the table path, K receives non-null booleans, in the same argument order as O and Q.
        row.getTable().K(columnInfo.readColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.readColKey);
    } else {
      proxyState.g().setBoolean(columnInfo.readColKey, value);
    }
  }

  @Override
  public Boolean realmGet$deleted() {
    proxyState.f().D();
    if (proxyState.g().isNull(columnInfo.deletedColKey)) {
      return null;
    }
    return proxyState.g().getBoolean(columnInfo.deletedColKey);
  }

  @Override
  public void realmSet$deleted(Boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.deletedColKey, row.getObjectKey(), true);
      } else {
        row.getTable().K(columnInfo.deletedColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.deletedColKey);
    } else {
      proxyState.g().setBoolean(columnInfo.deletedColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$state() {
    proxyState.f().D();
    if (proxyState.g().isNull(columnInfo.stateColKey)) {
      return null;
    }
    // state uses the same long-to-int narrowing as id and userId.
    return (int) proxyState.g().getLong(columnInfo.stateColKey);
  }

  @Override
  public void realmSet$state(Integer value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.stateColKey, row.getObjectKey(), true);
      } else {
        row.getTable().O(columnInfo.stateColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.stateColKey);
    } else {
      // As in realmSet$id, the Integer is widened to long before storage.
      proxyState.g().setLong(columnInfo.stateColKey, value);
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The builder receives the class name, 12 (the count of b(...) calls that follow) and 0. Each
    // column call passes an empty string first, then the name, type and three flags.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ActivityLogRO", false, 12, 0);
    builder.b("", "id", RealmFieldType.INTEGER, false, false, false);
    builder.b("", "noteUUID", RealmFieldType.STRING, false, false, false);
    builder.b("", "userId", RealmFieldType.INTEGER, false, false, false);
    builder.b("", "category", RealmFieldType.STRING, false, false, false);
    builder.b("", "action", RealmFieldType.STRING, false, false, false);
    // activityDate is the only column whose first boolean flag is true. This matches its role as
    // primary key in realmSet$activityDate and in the lookups by activityDateColKey.
    builder.b("", "activityDate", RealmFieldType.INTEGER, true, false, false);
    builder.b("", "payload", RealmFieldType.STRING, false, false, false);
    builder.b("", "payloadId", RealmFieldType.STRING, false, false, false);
    builder.b("", "activitySummary", RealmFieldType.STRING, false, false, false);
    builder.b("", "read", RealmFieldType.BOOLEAN, false, false, false);
    builder.b("", "deleted", RealmFieldType.BOOLEAN, false, false, false);
    builder.b("", "state", RealmFieldType.INTEGER, false, false, false);
    // Called once, at class initialisation, to fill expectedObjectSchemaInfo.
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a fresh set of keys on each call, resolving names against the given schema info.
   */
  public static ActivityLogROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ActivityLogROColumnInfo(schemaInfo);
  }

  /**
   * With update true, an existing row whose activityDate matches the JSON is reused. Otherwise a
   * new object is created with activityDate as its key. Each other field present in the JSON is
   * then written through its setter, with JSON null written as null.
   */
  public static ActivityLogRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    ActivityLogRO obj = null;
    if (update) {
      Table table = realm.X1(ActivityLogRO.class);
      ActivityLogROColumnInfo columnInfo = (ActivityLogROColumnInfo) realm.o0().g(ActivityLogRO.class);
      long pkColumnKey = columnInfo.activityDateColKey;
      long rowIndex;
      // org.json's isNull is also true when the key is absent. A missing activityDate therefore
      // takes the same table.i lookup as an explicit null, and if a row is found, the object is
      // reused and the later missing-key exception is never reached.
      if (json.isNull("activityDate")) {
        rowIndex = table.i(pkColumnKey);
      } else {
        // getLong accepts numbers and numeric strings. A non-numeric value throws JSONException
        // before any row is touched.
        rowIndex = table.h(pkColumnKey, json.getLong("activityDate"));
      }
      // -1 is the result this code treats as no matching row, which leaves obj null for the create
      // branch.
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        try {
          // The context gets the realm, the found row and the column info before the constructor
          // runs, because o() later reads them back from the same thread-local. a() sits in
          // finally, so it runs even if construction throws.
          objectContext.g(realm, table.x(rowIndex), realm.o0().g(ActivityLogRO.class), false, Collections.<String> emptyList());
          obj = new ActivityLogROProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    // Reached when update is false or no row matched. Here has is checked, so an absent key
    // throws, while an explicit JSON null creates the object with a null key.
    if (obj == null) {
      if (json.has("activityDate")) {
        if (json.isNull("activityDate")) {
          // activityDate is never set through its setter in this method, since that setter throws
          // outside the proxyState.i() path; the value is passed to M1 instead.
          obj = (ActivityLogROProxy) realm.M1(ActivityLogRO.class, null, true, excludeFields);
        } else {
          obj = (ActivityLogROProxy) realm.M1(ActivityLogRO.class, json.getLong("activityDate"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'activityDate'.");
      }
    }
    // Only keys present in the JSON are written, so on a reused row every absent field keeps its
    // stored value.
    if (json.has("id")) {
      if (json.isNull("id")) {
        obj.realmSet$id(null);
      } else {
        // getInt truncates a fractional number toward zero, so 3.9 becomes 3. Non-numeric text
        // throws JSONException and leaves the earlier fields already written.
        obj.realmSet$id((int) json.getInt("id"));
      }
    }
    if (json.has("noteUUID")) {
      if (json.isNull("noteUUID")) {
        obj.realmSet$noteUUID(null);
      } else {
        obj.realmSet$noteUUID((String) json.getString("noteUUID"));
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
    if (json.has("payload")) {
      if (json.isNull("payload")) {
        obj.realmSet$payload(null);
      } else {
        obj.realmSet$payload((String) json.getString("payload"));
      }
    }
    if (json.has("payloadId")) {
      if (json.isNull("payloadId")) {
        obj.realmSet$payloadId(null);
      } else {
        obj.realmSet$payloadId((String) json.getString("payloadId"));
      }
    }
    if (json.has("activitySummary")) {
      if (json.isNull("activitySummary")) {
        obj.realmSet$activitySummary(null);
      } else {
        obj.realmSet$activitySummary((String) json.getString("activitySummary"));
      }
    }
    if (json.has("read")) {
      if (json.isNull("read")) {
        obj.realmSet$read(null);
      } else {
        // getBoolean accepts true/false values and the strings "true" and "false" in any letter
        // case; anything else throws JSONException.
        obj.realmSet$read((boolean) json.getBoolean("read"));
      }
    }
    if (json.has("deleted")) {
      if (json.isNull("deleted")) {
        obj.realmSet$deleted(null);
      } else {
        obj.realmSet$deleted((boolean) json.getBoolean("deleted"));
      }
    }
    if (json.has("state")) {
      if (json.isNull("state")) {
        obj.realmSet$state(null);
      } else {
        obj.realmSet$state((int) json.getInt("state"));
      }
    }
    // The result is always a proxy bound to a row: either the matched row or the newly created
    // one.
    return obj;
  }

  /**
   * Passes the realm, the row and this class's column info to the context, constructs the proxy
   * (which o() later fills from that context), then calls a() on the context.
   */
  static ActivityLogROProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    objectContext.g(realm, row, realm.o0().g(ActivityLogRO.class), false, Collections.<String> emptyList());
    ActivityLogROProxy proxyObject = new ActivityLogROProxy();
    objectContext.a();
    return proxyObject;
  }

  /**
   * Returns a realm-bound ActivityLogRO for object. That is the object itself when it already
   * belongs to a realm at the same path, or a cached result when one exists. When update is true
   * and activityDate finds a row, that row is overwritten by update; otherwise copy creates a new
   * row.
   */
  public static ActivityLogRO copyOrUpdate(Realm realm, ActivityLogROColumnInfo columnInfo, ActivityLogRO object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen proxies skip this check and are handled like plain objects, so their values go
    // through the cache and the copy or update path.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.g().f() != null) {
        BaseRealm otherRealm = realmObjectProxy.g().f();
        // The two realms' b fields are compared, and a mismatch throws with a message about other
        // threads.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path means the object already lives in a realm at this path, so it is
        // returned as is, without copying.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    // The cache maps source objects to results, so a source seen earlier yields the proxy made for
    // it then, and no second row is written.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ActivityLogRO) cachedRealmObject;
    }

    ActivityLogRO realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.X1(ActivityLogRO.class);
      long pkColumnKey = columnInfo.activityDateColKey;
      // A null key is looked up with table.i and a non-null one with table.h, as in the JSON path.
      Number value = object.realmGet$activityDate();
      long rowIndex;
      if (value == null) {
        rowIndex = table.i(pkColumnKey);
      } else {
        rowIndex = table.h(pkColumnKey, value.longValue());
      }
      if (rowIndex == -1L) {
        // No row holds this key, so the method falls through to copy, which still receives the
        // original update flag.
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new ActivityLogROProxy();
          // Caching before update runs means a later lookup of the same source finds this existing
          // row's proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row holding all twelve values read from newObject, including activityDate, and
   * caches the resulting proxy under newObject. A cache hit returns the earlier proxy without
   * writing anything.
   */
  public static ActivityLogRO copy(Realm realm, ActivityLogROColumnInfo columnInfo, ActivityLogRO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ActivityLogRO) cachedRealmObject;
    }

    Table table = realm.X1(ActivityLogRO.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.O1(columnInfo.idColKey, newObject.realmGet$id());
    // Each getter's type picks the builder call: Integer goes to O1, String to V1, Long to P1 and
    // Boolean to J1.
    builder.V1(columnInfo.noteUUIDColKey, newObject.realmGet$noteUUID());
    builder.O1(columnInfo.userIdColKey, newObject.realmGet$userId());
    builder.V1(columnInfo.categoryColKey, newObject.realmGet$category());
    builder.V1(columnInfo.actionColKey, newObject.realmGet$action());
    // activityDate is written here along with the rest, which is how a copied row gets its key
    // without calling realmSet$activityDate.
    builder.P1(columnInfo.activityDateColKey, newObject.realmGet$activityDate());
    builder.V1(columnInfo.payloadColKey, newObject.realmGet$payload());
    builder.V1(columnInfo.payloadIdColKey, newObject.realmGet$payloadId());
    builder.V1(columnInfo.activitySummaryColKey, newObject.realmGet$activitySummary());
    builder.J1(columnInfo.readColKey, newObject.realmGet$read());
    builder.J1(columnInfo.deletedColKey, newObject.realmGet$deleted());
    builder.O1(columnInfo.stateColKey, newObject.realmGet$state());

    // Create the underlying object and cache it
    Row row = builder.W1();
    // W1 returns the new row, which newProxyInstance wraps in a proxy bound to this realm.
    ActivityLogROProxy realmObjectCopy = newProxyInstance(realm, row);
    // Cached so that a later copyOrUpdate or copy of the same source returns this proxy instead of
    // adding another row.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Writes every field of newObject over the existing row and returns realmObject, the proxy
   * copyOrUpdate already built and cached for that row. Unlike the JSON path, which writes only
   * the keys present, every column is passed to the builder here, null values included.
   */
  static ActivityLogRO update(Realm realm, ActivityLogROColumnInfo columnInfo, ActivityLogRO realmObject, ActivityLogRO newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.X1(ActivityLogRO.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.O1(columnInfo.idColKey, newObject.realmGet$id());
    builder.V1(columnInfo.noteUUIDColKey, newObject.realmGet$noteUUID());
    builder.O1(columnInfo.userIdColKey, newObject.realmGet$userId());
    builder.V1(columnInfo.categoryColKey, newObject.realmGet$category());
    builder.V1(columnInfo.actionColKey, newObject.realmGet$action());
    // activityDate is passed too, and it equals the value copyOrUpdate used to find this row.
    builder.P1(columnInfo.activityDateColKey, newObject.realmGet$activityDate());
    builder.V1(columnInfo.payloadColKey, newObject.realmGet$payload());
    builder.V1(columnInfo.payloadIdColKey, newObject.realmGet$payloadId());
    builder.V1(columnInfo.activitySummaryColKey, newObject.realmGet$activitySummary());
    builder.J1(columnInfo.readColKey, newObject.realmGet$read());
    builder.J1(columnInfo.deletedColKey, newObject.realmGet$deleted());
    builder.O1(columnInfo.stateColKey, newObject.realmGet$state());

    // X1 is called where copy calls W1, and no new proxy is made; the caller receives the proxy it
    // passed in.
    builder.X1();
    return realmObject;
  }
}
