/*
 * Maps the HerdLocationRO model onto a stored table of 15 columns. The nested column-info class
 * looks up a column key for each property by name, and createExpectedObjectSchema declares the
 * same 15 properties: uuid is a string primary key, and field is a link to FieldRO. Instance
 * accessors read and write the current row through proxyState and the cached column keys, so o()
 * must have filled both fields before any accessor runs. The static helpers
 * createOrUpdateUsingJsonObject, copyOrUpdate, copy and update turn JSON or plain objects into
 * managed rows. They share a cache map and look up existing rows by uuid. equals and hashCode
 * identify an instance by realm path, table name and object key.
 */
package io.realm;

import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.livestock.HerdLocationRO;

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
 * Subclasses the model so that its realmGet$/realmSet$ accessors are overridden to reach the
 * stored row. Each accessor calls proxyState.f().D() before it touches the row, except the
 * i()-true branches of the setters.
 */
public class HerdLocationRORealmProxy extends HerdLocationRO
    implements RealmObjectProxy {

  /**
   * Built once when the class loads, and returned unchanged by getExpectedObjectSchemaInfo on
   * every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

  /**
   * Holds one long column key per persisted property, 15 in all, which matches super(15). The
   * fields, the lookups in the constructor and the copies in b must stay in step with each other
   * and with createExpectedObjectSchema.
   */
  static final class HerdLocationROColumnInfo extends ColumnInfo {
    long uuidIndex;
    long versionIndex;
    long sizeIndex;
    long moveDateIndex;
    long latestIndex;
    long herdUUIDIndex;
    long fieldUUIDIndex;
    long failedSyncReasonIndex;
    long farmUUIDIndex;
    long fieldIndex;
    long createdDateIndex;
    long createdByUserIdIndex;
    long durationHoursIndex;
    long serverStateIndex;
    long actionStateIndex;

    /**
     * Each key comes from a(...) with the property name, looked up in the object schema named
     * "HerdLocationRO". Adding a property means raising the 15 here and in the schema builder, and
     * adding a lookup here and a copy in b.
     */
    HerdLocationROColumnInfo(OsSchemaInfo schemaInfo) {
      super(15);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("HerdLocationRO");
      this.uuidIndex = a("uuid", "uuid", objectSchemaInfo);
      this.versionIndex = a("version", "version", objectSchemaInfo);
      this.sizeIndex = a("size", "size", objectSchemaInfo);
      this.moveDateIndex = a("moveDate", "moveDate", objectSchemaInfo);
      this.latestIndex = a("latest", "latest", objectSchemaInfo);
      this.herdUUIDIndex = a("herdUUID", "herdUUID", objectSchemaInfo);
      this.fieldUUIDIndex = a("fieldUUID", "fieldUUID", objectSchemaInfo);
      this.failedSyncReasonIndex = a("failedSyncReason", "failedSyncReason", objectSchemaInfo);
      this.farmUUIDIndex = a("farmUUID", "farmUUID", objectSchemaInfo);
      this.fieldIndex = a("field", "field", objectSchemaInfo);
      this.createdDateIndex = a("createdDate", "createdDate", objectSchemaInfo);
      this.createdByUserIdIndex = a("createdByUserId", "createdByUserId", objectSchemaInfo);
      this.durationHoursIndex = a("durationHours", "durationHours", objectSchemaInfo);
      this.serverStateIndex = a("serverState", "serverState", objectSchemaInfo);
      this.actionStateIndex = a("actionState", "actionState", objectSchemaInfo);
    }

    /**
     * Copies every column key from src to dst. Both casts throw ClassCastException if either
     * argument is another ColumnInfo subclass.
     */
    @Override
    protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final HerdLocationROColumnInfo src = (HerdLocationROColumnInfo) rawSrc;
      final HerdLocationROColumnInfo dst = (HerdLocationROColumnInfo) rawDst;
      dst.uuidIndex = src.uuidIndex;
      dst.versionIndex = src.versionIndex;
      dst.sizeIndex = src.sizeIndex;
      dst.moveDateIndex = src.moveDateIndex;
      dst.latestIndex = src.latestIndex;
      dst.herdUUIDIndex = src.herdUUIDIndex;
      dst.fieldUUIDIndex = src.fieldUUIDIndex;
      dst.failedSyncReasonIndex = src.failedSyncReasonIndex;
      dst.farmUUIDIndex = src.farmUUIDIndex;
      dst.fieldIndex = src.fieldIndex;
      dst.createdDateIndex = src.createdDateIndex;
      dst.createdByUserIdIndex = src.createdByUserIdIndex;
      dst.durationHoursIndex = src.durationHoursIndex;
      dst.serverStateIndex = src.serverStateIndex;
      dst.actionStateIndex = src.actionStateIndex;
    }
  }

  /**
   * Declares the properties in the same order as the column-info lookups. uuid is the only
   * property whose first boolean flag is true, and realmSet$uuid treats it as the primary key.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchema() {
    OsObjectSchemaInfo.b_2 builder =
        new OsObjectSchemaInfo.b_2("", "HerdLocationRO", false, 15, 0);
    RealmFieldType realmFieldType = RealmFieldType.STRING;
    builder.b("", "uuid", realmFieldType, true, false, false);
    realmFieldType = RealmFieldType.INTEGER;
    builder.b("", "version", realmFieldType, false, false, false);
    realmFieldType = RealmFieldType.INTEGER;
    builder.b("", "size", realmFieldType, false, false, false);
    realmFieldType = RealmFieldType.INTEGER;
    builder.b("", "moveDate", realmFieldType, false, false, false);
    realmFieldType = RealmFieldType.BOOLEAN;
    builder.b("", "latest", realmFieldType, false, false, false);
    realmFieldType = RealmFieldType.STRING;
    builder.b("", "herdUUID", realmFieldType, false, false, false);
    realmFieldType = RealmFieldType.STRING;
    builder.b("", "fieldUUID", realmFieldType, false, false, false);
    realmFieldType = RealmFieldType.STRING;
    builder.b("", "failedSyncReason", realmFieldType, false, false, false);
    realmFieldType = RealmFieldType.STRING;
    builder.b("", "farmUUID", realmFieldType, false, false, false);
    realmFieldType = RealmFieldType.OBJECT;
    // field is declared through a(...) with a target class name rather than through b(...),
    // because it is a link to FieldRO rather than a value column.
    builder.a("", "field", realmFieldType, "FieldRO");
    realmFieldType = RealmFieldType.INTEGER;
    builder.b("", "createdDate", realmFieldType, false, false, false);
    realmFieldType = RealmFieldType.INTEGER;
    builder.b("", "createdByUserId", realmFieldType, false, false, false);
    realmFieldType = RealmFieldType.INTEGER;
    builder.b("", "durationHours", realmFieldType, false, false, false);
    realmFieldType = RealmFieldType.INTEGER;
    builder.b("", "serverState", realmFieldType, false, false, false);
    realmFieldType = RealmFieldType.INTEGER;
    builder.b("", "actionState", realmFieldType, false, false, false);
    return builder.d();
  }

  /**
   * Both this field and proxyState are assigned only in o(). Every accessor dereferences them, so
   * an accessor called before o() throws NullPointerException.
   */
  private HerdLocationROColumnInfo columnInfo;
  private ProxyState<HerdLocationRO> proxyState;

  HerdLocationRORealmProxy() {
    proxyState.p();
  }

  /**
   * Returns at once if proxyState already exists, so repeated calls keep the first state.
   * Otherwise it copies the column info and four values out of the thread-local BaseRealm.o
   * context. The static factories construct proxies between objectContext.g(...) and
   * objectContext.a(), so that context holds the values for the row being wrapped.
   */
  @Override
  public void o() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
    columnInfo = (HerdLocationROColumnInfo) context.c();
    proxyState = new ProxyState<HerdLocationRO>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * String columns come straight from getString with no isNull check. A stored null comes back as
   * null, so the caller must handle it.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$uuid() {
    proxyState.f().D();
    return (java.lang.String) proxyState.g().getString(columnInfo.uuidIndex);
  }

  /**
   * The primary key cannot be changed. When proxyState.i() is true the value is dropped without
   * error; otherwise a RealmException is thrown. A uuid can therefore only be supplied when the
   * row is created, as createOrUpdateUsingJsonObject does through realm.M1.
   */
  @Override
  public void realmSet$uuid(String value) {
    if (proxyState.i()) {
      // Primary key fields are not allowed to be changed.
    } else {
      proxyState.f().D();
      throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$version() {
    proxyState.f().D();
    // getLong returns a primitive, so the isNull check is the only way a cleared column reads back
    // as null instead of 0.
    if (proxyState.g().isNull(columnInfo.versionIndex)) {
      return null;
    }
    // The stored long is narrowed to int and its high bits are dropped: 4294967297 reads back as
    // 1.
    return (int) proxyState.g().getLong(columnInfo.versionIndex);
  }

  /**
   * Has two write paths. When i() is true, a false d() makes the call a no-op; otherwise it writes
   * through the table by the row's object key, with P for null and O for a value. When i() is
   * false, it writes on the row directly with setNull or setLong. The same pattern repeats in
   * every non-key, non-link setter below.
   */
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
        row.getTable().O(columnInfo.versionIndex, row.getObjectKey(), value.intValue(), true);
      }
    } else {
      proxyState.f().D();
      if (value == null) {
        proxyState.g().setNull(columnInfo.versionIndex);
      } else {
        proxyState.g().setLong(columnInfo.versionIndex, value.intValue());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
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
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.sizeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().O(columnInfo.sizeIndex, row.getObjectKey(), value.intValue(), true);
      }
    } else {
      proxyState.f().D();
      if (value == null) {
        proxyState.g().setNull(columnInfo.sizeIndex);
      } else {
        proxyState.g().setLong(columnInfo.sizeIndex, value.intValue());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Long realmGet$moveDate() {
    proxyState.f().D();
    if (proxyState.g().isNull(columnInfo.moveDateIndex)) {
      return null;
    }
    // moveDate is a Long column, so unlike the Integer properties no narrowing happens on read.
    return (java.lang.Long) proxyState.g().getLong(columnInfo.moveDateIndex);
  }

  @Override
  public void realmSet$moveDate(Long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.moveDateIndex, row.getObjectKey(), true);
      } else {
        row.getTable().O(columnInfo.moveDateIndex, row.getObjectKey(), value.longValue(), true);
      }
    } else {
      proxyState.f().D();
      if (value == null) {
        proxyState.g().setNull(columnInfo.moveDateIndex);
      } else {
        proxyState.g().setLong(columnInfo.moveDateIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Boolean realmGet$latest() {
    proxyState.f().D();
    if (proxyState.g().isNull(columnInfo.latestIndex)) {
      return null;
    }
    // A non-null boolean is read through getBoolean; null is caught by the isNull check above it.
    return (boolean) proxyState.g().getBoolean(columnInfo.latestIndex);
  }

  @Override
  public void realmSet$latest(Boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.latestIndex, row.getObjectKey(), true);
      } else {
        // Boolean values go through K on the table, where numbers use O and strings use Q.
        row.getTable().K(columnInfo.latestIndex, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().D();
      if (value == null) {
        proxyState.g().setNull(columnInfo.latestIndex);
      } else {
        proxyState.g().setBoolean(columnInfo.latestIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$herdUUID() {
    proxyState.f().D();
    return (java.lang.String) proxyState.g().getString(columnInfo.herdUUIDIndex);
  }

  @Override
  public void realmSet$herdUUID(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.herdUUIDIndex, row.getObjectKey(), true);
      } else {
        // String values go through Q on the table; null still goes through P, as for every value
        // column.
        row.getTable().Q(columnInfo.herdUUIDIndex, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().D();
      if (value == null) {
        proxyState.g().setNull(columnInfo.herdUUIDIndex);
      } else {
        proxyState.g().setString(columnInfo.herdUUIDIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$fieldUUID() {
    proxyState.f().D();
    return (java.lang.String) proxyState.g().getString(columnInfo.fieldUUIDIndex);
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
    } else {
      proxyState.f().D();
      if (value == null) {
        proxyState.g().setNull(columnInfo.fieldUUIDIndex);
      } else {
        proxyState.g().setString(columnInfo.fieldUUIDIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$failedSyncReason() {
    proxyState.f().D();
    return (java.lang.String) proxyState.g().getString(columnInfo.failedSyncReasonIndex);
  }

  @Override
  public void realmSet$failedSyncReason(String value) {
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

  @Override
  @SuppressWarnings("cast")
  public String realmGet$farmUUID() {
    proxyState.f().D();
    return (java.lang.String) proxyState.g().getString(columnInfo.farmUUIDIndex);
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
    } else {
      proxyState.f().D();
      if (value == null) {
        proxyState.g().setNull(columnInfo.farmUUIDIndex);
      } else {
        proxyState.g().setString(columnInfo.farmUUIDIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public FieldRO realmGet$field() {
    proxyState.f().D();
    // A link uses isNullLink instead of isNull. A missing FieldRO returns null before any lookup
    // by key.
    if (proxyState.g().isNullLink(columnInfo.fieldIndex)) {
      return null;
    }
    // Resolves the linked FieldRO through f().e0, passing the object key held in the link column
    // and an empty exclude list.
    return proxyState.f().e0(FieldRO.class, proxyState.g().getLink(columnInfo.fieldIndex), false, Collections.<String> emptyList());
  }

  @Override
  public void realmSet$field(FieldRO value) {
    // Casts f() to Realm because H1 below is only called on Realm. The cast throws
    // ClassCastException if the owning realm is another BaseRealm type.
    Realm realm = (Realm) this.proxyState.f();
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }
      // Skips the write when e() contains "field", the same name that
      // createOrUpdateUsingJsonObject puts in its exclude list when the JSON has a "field" key.
      // That method then sets the link itself after importing the nested object.
      if (this.proxyState.e().contains("field")) {
        return;
      }
      // A link is stored as the target's object key, so an unmanaged FieldRO is first passed
      // through realm.H1. That call returns the object the link then uses.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.H1(value);
      }

      Row row = this.proxyState.g();
      if (value == null) {
        row.nullifyLink(columnInfo.fieldIndex);
      } else {
        // c(value) runs on the target before its key is written into the link, in both branches.
        this.proxyState.c(value);
        // The target's key is read through its own proxy state, which is why value must be a
        // RealmObjectProxy at this point.
        row.getTable().N(columnInfo.fieldIndex, row.getObjectKey(), ((RealmObjectProxy) value).g().g().getObjectKey(), true);
      }
    } else {
      this.proxyState.f().D();
      if (value == null) {
        this.proxyState.g().nullifyLink(columnInfo.fieldIndex);
      } else {
        // In this branch there is no H1 conversion. value is cast to RealmObjectProxy to read its
        // key, so passing an unmanaged FieldRO throws ClassCastException.
        this.proxyState.c(value);
        this.proxyState.g().setLink(columnInfo.fieldIndex, ((RealmObjectProxy) value).g().g().getObjectKey());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Long realmGet$createdDate() {
    proxyState.f().D();
    if (proxyState.g().isNull(columnInfo.createdDateIndex)) {
      return null;
    }
    // createdDate is a full Long, so timestamps above the int range survive, unlike the Integer
    // columns.
    return (java.lang.Long) proxyState.g().getLong(columnInfo.createdDateIndex);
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
        row.getTable().O(columnInfo.createdDateIndex, row.getObjectKey(), value.longValue(), true);
      }
    } else {
      proxyState.f().D();
      if (value == null) {
        proxyState.g().setNull(columnInfo.createdDateIndex);
      } else {
        proxyState.g().setLong(columnInfo.createdDateIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$createdByUserId() {
    proxyState.f().D();
    if (proxyState.g().isNull(columnInfo.createdByUserIdIndex)) {
      return null;
    }
    // Narrowed to int like version: a stored value above 2147483647 wraps to a negative number.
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
        row.getTable().O(columnInfo.createdByUserIdIndex, row.getObjectKey(), value.intValue(), true);
      }
    } else {
      proxyState.f().D();
      if (value == null) {
        proxyState.g().setNull(columnInfo.createdByUserIdIndex);
      } else {
        proxyState.g().setLong(columnInfo.createdByUserIdIndex, value.intValue());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$durationHours() {
    proxyState.f().D();
    if (proxyState.g().isNull(columnInfo.durationHoursIndex)) {
      return null;
    }
    return (int) proxyState.g().getLong(columnInfo.durationHoursIndex);
  }

  @Override
  public void realmSet$durationHours(Integer value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.durationHoursIndex, row.getObjectKey(), true);
      } else {
        row.getTable().O(columnInfo.durationHoursIndex, row.getObjectKey(), value.intValue(), true);
      }
    } else {
      proxyState.f().D();
      if (value == null) {
        proxyState.g().setNull(columnInfo.durationHoursIndex);
      } else {
        proxyState.g().setLong(columnInfo.durationHoursIndex, value.intValue());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$serverState() {
    proxyState.f().D();
    if (proxyState.g().isNull(columnInfo.serverStateIndex)) {
      return null;
    }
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
        row.getTable().O(columnInfo.serverStateIndex, row.getObjectKey(), value.intValue(), true);
      }
    } else {
      proxyState.f().D();
      if (value == null) {
        proxyState.g().setNull(columnInfo.serverStateIndex);
      } else {
        proxyState.g().setLong(columnInfo.serverStateIndex, value.intValue());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$actionState() {
    proxyState.f().D();
    if (proxyState.g().isNull(columnInfo.actionStateIndex)) {
      return null;
    }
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
        row.getTable().O(columnInfo.actionStateIndex, row.getObjectKey(), value.intValue(), true);
      }
    } else {
      proxyState.f().D();
      if (value == null) {
        proxyState.g().setNull(columnInfo.actionStateIndex);
      } else {
        proxyState.g().setLong(columnInfo.actionStateIndex, value.intValue());
      }
    }
  }

  /**
   * Returns the shared schema built when the class loaded; no new instance is created per call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates fresh column info each call, looking up the keys in the schema that is passed in.
   */
  public static HerdLocationROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new HerdLocationROColumnInfo(schemaInfo);
  }

  /**
   * With update true, the method looks for an existing row by uuid and wraps it. If that finds
   * nothing, or update is false, a new row is created with the uuid from the JSON. Then each
   * property whose key is present in the JSON is set; absent keys are left untouched and a JSON
   * null clears the column. Each typed read throws JSONException if the value cannot be read as
   * that type.
   */
  public static HerdLocationRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Capacity 1 because "field" is the only name this method can exclude.
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("field")) {
      excludeFields.add("field");
    }
    HerdLocationRO obj = null;
    if (update) {
      Table table = realm.X1(HerdLocationRO.class);
      HerdLocationROColumnInfo columnInfo = (HerdLocationROColumnInfo) realm.o0().g(HerdLocationRO.class);
      long pkColumnIndex = columnInfo.uuidIndex;
      long rowIndex;
      // isNull is also true when the "uuid" key is missing. An update with no uuid therefore
      // searches for the null primary key through table.i, and if that fails the has("uuid") check
      // below throws.
      if (json.isNull("uuid")) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.j(pkColumnIndex, json.getString("uuid"));
      }
      // -1L is the not-found result of both lookups. Any other value is a row index passed to
      // table.x.
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        try {
          objectContext.g(realm, table.x(rowIndex), realm.o0().g(HerdLocationRO.class), false, Collections.<String> emptyList());
          obj = new io.realm.HerdLocationRORealmProxy();
        } finally {
          // Clearing the context in finally means a failed construction does not leave this row's
          // context on the thread for the next proxy.
          objectContext.a();
        }
      }
    }
    // Reached both when update is false and when the lookup found no row.
    if (obj == null) {
      if (!json.has("uuid")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
      }
      // The uuid must be given here because realmSet$uuid cannot set it later. A JSON null uuid
      // creates a row with a null key.
      obj = (io.realm.HerdLocationRORealmProxy) realm.M1(HerdLocationRO.class, json.isNull("uuid") ? null : json.getString("uuid"), true, excludeFields);
    }

    if (json.has("version")) {
      if (json.isNull("version")) {
        obj.realmSet$version(null);
      } else {
        obj.realmSet$version((int) json.getInt("version"));
      }
    }
    if (json.has("size")) {
      if (json.isNull("size")) {
        obj.realmSet$size(null);
      } else {
        obj.realmSet$size((int) json.getInt("size"));
      }
    }
    if (json.has("moveDate")) {
      if (json.isNull("moveDate")) {
        obj.realmSet$moveDate(null);
      } else {
        obj.realmSet$moveDate((long) json.getLong("moveDate"));
      }
    }
    if (json.has("latest")) {
      if (json.isNull("latest")) {
        obj.realmSet$latest(null);
      } else {
        obj.realmSet$latest((boolean) json.getBoolean("latest"));
      }
    }
    if (json.has("herdUUID")) {
      if (json.isNull("herdUUID")) {
        obj.realmSet$herdUUID(null);
      } else {
        obj.realmSet$herdUUID((String) json.getString("herdUUID"));
      }
    }
    if (json.has("fieldUUID")) {
      if (json.isNull("fieldUUID")) {
        obj.realmSet$fieldUUID(null);
      } else {
        obj.realmSet$fieldUUID((String) json.getString("fieldUUID"));
      }
    }
    if (json.has("failedSyncReason")) {
      if (json.isNull("failedSyncReason")) {
        obj.realmSet$failedSyncReason(null);
      } else {
        obj.realmSet$failedSyncReason((String) json.getString("failedSyncReason"));
      }
    }
    if (json.has("farmUUID")) {
      if (json.isNull("farmUUID")) {
        obj.realmSet$farmUUID(null);
      } else {
        obj.realmSet$farmUUID((String) json.getString("farmUUID"));
      }
    }
    if (json.has("field")) {
      if (json.isNull("field")) {
        obj.realmSet$field(null);
      } else {
        // The nested object goes through the same method with the same update flag, so an existing
        // FieldRO can be updated in place rather than duplicated.
        FieldRO fieldObj = io.realm.FieldRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("field"), update);
        obj.realmSet$field(fieldObj);
      }
    }
    if (json.has("createdDate")) {
      if (json.isNull("createdDate")) {
        obj.realmSet$createdDate(null);
      } else {
        obj.realmSet$createdDate((long) json.getLong("createdDate"));
      }
    }
    if (json.has("createdByUserId")) {
      if (json.isNull("createdByUserId")) {
        obj.realmSet$createdByUserId(null);
      } else {
        obj.realmSet$createdByUserId((int) json.getInt("createdByUserId"));
      }
    }
    if (json.has("durationHours")) {
      if (json.isNull("durationHours")) {
        obj.realmSet$durationHours(null);
      } else {
        obj.realmSet$durationHours((int) json.getInt("durationHours"));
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

  /**
   * Fills the thread-local context with this row and its column info, constructs the proxy, and
   * then clears the context again.
   */
  static HerdLocationRORealmProxy createFromRow(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    objectContext.g(realm, row, realm.o0().g(HerdLocationRO.class), false, Collections.<String> emptyList());
    HerdLocationRORealmProxy proxy = new io.realm.HerdLocationRORealmProxy();
    objectContext.a();
    return proxy;
  }

  /**
   * Returns object unchanged when it is already a non-frozen proxy of a realm with the same path.
   * It throws when that realm's b field differs from this one's. Otherwise a cached copy is
   * returned if one exists; else, when update is true and a row with the same uuid exists, that
   * row is overwritten through update, and in every other case a new row is made through copy.
   */
  public static HerdLocationRO copyOrUpdate(Realm realm, HerdLocationROColumnInfo columnInfo, HerdLocationRO object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      if (proxy.g().f() != null) {
        BaseRealm otherRealm = proxy.g().f();
        // The message ties a differing b to another thread; only the b fields are compared.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    // The cache is keyed by the source object, so an object reached twice in one graph maps to a
    // single managed copy.
    Object cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (HerdLocationRO) cachedRealmObject;
    }

    HerdLocationRO realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.X1(HerdLocationRO.class);
      long pkColumnIndex = columnInfo.uuidIndex;
      long rowIndex;
      String value = object.realmGet$uuid();
      if (value == null) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.j(pkColumnIndex, value);
      }
      // No row holds this uuid, so the method falls back to copy. The original update flag still
      // reaches copy and, through it, the nested FieldRO.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.HerdLocationRORealmProxy();
          // The proxy is cached before update runs, so a reference leading back to this object
          // during the nested FieldRO copy finds it.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Collects every scalar column from newObject into an OsObjectBuilder, creates the row with W1,
   * and wraps it with createFromRow. The link to FieldRO is set only afterwards, on the managed
   * copy.
   */
  public static HerdLocationRO copy(Realm realm, HerdLocationROColumnInfo columnInfo, HerdLocationRO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Object cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (HerdLocationRO) cachedRealmObject;
    }

    Table table = realm.X1(HerdLocationRO.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
    builder.O1(columnInfo.versionIndex, newObject.realmGet$version());
    builder.O1(columnInfo.sizeIndex, newObject.realmGet$size());
    builder.P1(columnInfo.moveDateIndex, newObject.realmGet$moveDate());
    builder.J1(columnInfo.latestIndex, newObject.realmGet$latest());
    builder.V1(columnInfo.herdUUIDIndex, newObject.realmGet$herdUUID());
    builder.V1(columnInfo.fieldUUIDIndex, newObject.realmGet$fieldUUID());
    builder.V1(columnInfo.failedSyncReasonIndex, newObject.realmGet$failedSyncReason());
    builder.V1(columnInfo.farmUUIDIndex, newObject.realmGet$farmUUID());
    builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
    builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
    builder.O1(columnInfo.durationHoursIndex, newObject.realmGet$durationHours());
    builder.O1(columnInfo.serverStateIndex, newObject.realmGet$serverState());
    builder.O1(columnInfo.actionStateIndex, newObject.realmGet$actionState());

    // Create the underlying object and cache it before setting any object references,
    // so that circular references are resolved through the cache.
    HerdLocationRORealmProxy realmObjectCopy = createFromRow(realm, builder.W1());
    cache.put(newObject, realmObjectCopy);

    // Finally add any object fields that should be related to the parent.
    FieldRO fieldObj = newObject.realmGet$field();
    // A null field clears the link on the new row.
    if (fieldObj == null) {
      realmObjectCopy.realmSet$field(null);
    } else {
      // A FieldRO already copied during this call is reused from the cache, so two HerdLocationRO
      // objects pointing at one FieldRO end up sharing one row.
      FieldRO cachefield = (FieldRO) cache.get(fieldObj);
      if (cachefield != null) {
        realmObjectCopy.realmSet$field(cachefield);
      } else {
        // An uncached FieldRO is copied or updated with the caller's update flag, using the
        // FieldRO column info from the realm's schema.
        realmObjectCopy.realmSet$field(io.realm.FieldRORealmProxy.copyOrUpdate(realm, (FieldRORealmProxy.FieldROColumnInfo) realm.o0().g(FieldRO.class), fieldObj, update, cache, flags));
      }
    }
    return realmObjectCopy;
  }

  /**
   * Rewrites every column of the existing row from newObject, uuid included. A null in newObject
   * therefore clears the stored value rather than keeping it. The link is handled inside the
   * builder: S1 for null and T1 for a target.
   */
  static HerdLocationRO update(Realm realm, HerdLocationROColumnInfo columnInfo, HerdLocationRO realmObject, HerdLocationRO newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.X1(HerdLocationRO.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
    builder.O1(columnInfo.versionIndex, newObject.realmGet$version());
    builder.O1(columnInfo.sizeIndex, newObject.realmGet$size());
    builder.P1(columnInfo.moveDateIndex, newObject.realmGet$moveDate());
    builder.J1(columnInfo.latestIndex, newObject.realmGet$latest());
    builder.V1(columnInfo.herdUUIDIndex, newObject.realmGet$herdUUID());
    builder.V1(columnInfo.fieldUUIDIndex, newObject.realmGet$fieldUUID());
    builder.V1(columnInfo.failedSyncReasonIndex, newObject.realmGet$failedSyncReason());
    builder.V1(columnInfo.farmUUIDIndex, newObject.realmGet$farmUUID());
    FieldRO fieldObj = newObject.realmGet$field();
    if (fieldObj == null) {
      builder.S1(columnInfo.fieldIndex);
    } else {
      FieldRO cachefield = (FieldRO) cache.get(fieldObj);
      if (cachefield != null) {
        builder.T1(columnInfo.fieldIndex, cachefield);
      } else {
        // Nested FieldRO objects are copied with update forced to true, whatever flag started the
        // copy.
        builder.T1(columnInfo.fieldIndex, io.realm.FieldRORealmProxy.copyOrUpdate(realm, (FieldRORealmProxy.FieldROColumnInfo) realm.o0().g(FieldRO.class), fieldObj, true, cache, flags));
      }
    }
    builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
    builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
    builder.O1(columnInfo.durationHoursIndex, newObject.realmGet$durationHours());
    builder.O1(columnInfo.serverStateIndex, newObject.realmGet$serverState());
    builder.O1(columnInfo.actionStateIndex, newObject.realmGet$actionState());

    // Finishes with X1 rather than the W1 used in copy. The proxy over the existing row is
    // returned, not a new object.
    builder.X1();
    return realmObject;
  }

  /**
   * An invalid object gives "Invalid object" before any getter runs. Each present getter is called
   * twice, once for the null test and once for the value.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("HerdLocationRO = proxy[");
    stringBuilder.append("{uuid:");
    stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{version:");
    stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{size:");
    stringBuilder.append(realmGet$size() != null ? realmGet$size() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{moveDate:");
    stringBuilder.append(realmGet$moveDate() != null ? realmGet$moveDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{latest:");
    stringBuilder.append(realmGet$latest() != null ? realmGet$latest() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{herdUUID:");
    stringBuilder.append(realmGet$herdUUID() != null ? realmGet$herdUUID() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fieldUUID:");
    stringBuilder.append(realmGet$fieldUUID() != null ? realmGet$fieldUUID() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{failedSyncReason:");
    stringBuilder.append(realmGet$failedSyncReason() != null ? realmGet$failedSyncReason() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{farmUUID:");
    stringBuilder.append(realmGet$farmUUID() != null ? realmGet$farmUUID() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{field:");
    // Only prints whether a FieldRO is linked, not its contents, which also keeps cyclic links
    // from recursing.
    stringBuilder.append(realmGet$field() != null ? "FieldRO" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{createdDate:");
    stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{createdByUserId:");
    stringBuilder.append(realmGet$createdByUserId() != null ? realmGet$createdByUserId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{durationHours:");
    stringBuilder.append(realmGet$durationHours() != null ? realmGet$durationHours() : "null");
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

  /**
   * Other proxies reach this object's realm and row through the returned state. copyOrUpdate and
   * realmSet$field do this with g().f() and g().g().
   */
  @Override
  public ProxyState<?> g() {
    return proxyState;
  }

  /**
   * Starts at 17 and folds in the realm path, the table name from u() and the object key with
   * multiplier 31. With a null path and table name and key 5, the result is 31 × (31 × 17) + 5 =
   * 16342.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().getTable().u();
    long rowIndex = proxyState.g().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XOR-ing its high half into its low half.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only if they share a class, realm path, t1() result, version ID, table
   * name and object key. This is a superset of the values hashCode uses, so equal objects always
   * hash alike.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    HerdLocationRORealmProxy aHerdLocationRO = (HerdLocationRORealmProxy)o;

    BaseRealm realm = this.proxyState.f();
    BaseRealm otherRealm = aHerdLocationRO.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.t1() != otherRealm.t1()) return false;
    // Proxies of the same row read at different versions compare unequal.
    if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
      return false;
    }

    String tableName = proxyState.g().getTable().u();
    String otherTableName = aHerdLocationRO.proxyState.g().getTable().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().getObjectKey() != aHerdLocationRO.proxyState.g().getObjectKey()) return false;

    return true;
  }
}
