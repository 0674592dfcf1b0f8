/*
 * Binds AccountPreferencesRO to one table row: each realmGet$/realmSet$ pair reads or writes one
 * of seven columns through the Row held in proxyState, using column keys from
 * AccountPreferencesROColumnInfo. A proxy is built only after a BaseRealm.RealmObjectContext has
 * been filled with realm, row and column info by objectContext.g(...); o() copies those values
 * into the fields, and objectContext.a() is called afterwards. The static methods turn a
 * JSONObject or a plain AccountPreferencesRO into a managed object, reusing an existing row found
 * by userId when update is true. A cache map keyed by the source object makes a source that is
 * already present come back as its earlier result.
 */
package io.realm;

import com.welrozo.data.realm.model.user.AccountPreferencesRO;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class AccountPreferencesROProxy extends AccountPreferencesRO
    implements RealmObjectProxy {

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
   * every time.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until o() runs, and every accessor, hashCode and equals dereferences
   * them.
   */
  private AccountPreferencesROColumnInfo columnInfo;
  private ProxyState<AccountPreferencesRO> proxyState;

  /**
   * The body dereferences proxyState, so o() must already have set it from a filled object context
   * before this line runs.
   */
  AccountPreferencesROProxy() {
    proxyState.p();
  }

  /**
   * Sets up state only once, because a second call finds proxyState set and returns. The column
   * info and the four proxyState values all come from the context filled by objectContext.g(...),
   * so this must run before that context is cleared with a().
   */
  @Override
  public void o() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
    columnInfo = (AccountPreferencesROColumnInfo) context.c();
    proxyState = new ProxyState<AccountPreferencesRO>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * Returns null for a null column; otherwise the stored long is narrowed to int, which keeps only
   * the low 32 bits (4294967297 comes back as 1).
   */
  @SuppressWarnings("cast")
  @Override
  public Integer realmGet$userId() {
    proxyState.f().D();
    if (proxyState.g().isNull(columnInfo.userIdIndex)) {
      return null;
    }
    return (int) proxyState.g().getLong(columnInfo.userIdIndex);
  }

  /**
   * Only the branch where proxyState.i() holds returns quietly. Every other call ends in
   * RealmException, even when value equals the stored key.
   */
  @Override
  public void realmSet$userId(Integer value) {
    if (proxyState.i()) {
      // The primary key is left untouched while the object is under construction.
      return;
    } else {
      proxyState.f().D();
    }
    // Primary key fields are not allowed to be changed once set.
    throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
  }

  /**
   * Like every getter here, it calls proxyState.f().D() before touching the row.
   */
  @Override
  public String realmGet$areaMeasurementUnits() {
    proxyState.f().D();
    return proxyState.g().getString(columnInfo.areaMeasurementUnitsIndex);
  }

  /**
   * Has two write paths. When proxyState.i() holds, the value goes straight to the table by object
   * key, or is dropped when proxyState.d() is false. Otherwise D() is called and the row is
   * written. A null value takes the null branch on either path rather than being stored as a
   * string.
   */
  @Override
  public void realmSet$areaMeasurementUnits(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.areaMeasurementUnitsIndex, row.getObjectKey(), true);
      } else {
        row.getTable().Q(columnInfo.areaMeasurementUnitsIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.areaMeasurementUnitsIndex);
    } else {
      proxyState.g().setString(columnInfo.areaMeasurementUnitsIndex, value);
    }
  }

  @Override
  public String realmGet$lengthMeasurementUnits() {
    proxyState.f().D();
    return proxyState.g().getString(columnInfo.lengthMeasurementUnitsIndex);
  }

  /**
   * Same two write paths as realmSet$areaMeasurementUnits, on the lengthMeasurementUnits column.
   */
  @Override
  public void realmSet$lengthMeasurementUnits(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.lengthMeasurementUnitsIndex, row.getObjectKey(), true);
      } else {
        row.getTable().Q(columnInfo.lengthMeasurementUnitsIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.lengthMeasurementUnitsIndex);
    } else {
      proxyState.g().setString(columnInfo.lengthMeasurementUnitsIndex, value);
    }
  }

  @Override
  public String realmGet$notificationPreference() {
    proxyState.f().D();
    return proxyState.g().getString(columnInfo.notificationPreferenceIndex);
  }

  /**
   * Same pattern as realmSet$areaMeasurementUnits, on the notificationPreference column.
   */
  @Override
  public void realmSet$notificationPreference(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.notificationPreferenceIndex, row.getObjectKey(), true);
      } else {
        row.getTable().Q(columnInfo.notificationPreferenceIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.notificationPreferenceIndex);
    } else {
      proxyState.g().setString(columnInfo.notificationPreferenceIndex, value);
    }
  }

  @Override
  public String realmGet$chatNotificationPreference() {
    proxyState.f().D();
    return proxyState.g().getString(columnInfo.chatNotificationPreferenceIndex);
  }

  /**
   * Same pattern as realmSet$areaMeasurementUnits, on the chatNotificationPreference column.
   */
  @Override
  public void realmSet$chatNotificationPreference(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.chatNotificationPreferenceIndex, row.getObjectKey(), true);
      } else {
        row.getTable().Q(columnInfo.chatNotificationPreferenceIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.chatNotificationPreferenceIndex);
    } else {
      proxyState.g().setString(columnInfo.chatNotificationPreferenceIndex, value);
    }
  }

  @Override
  public String realmGet$temperatureMeasurementUnit() {
    proxyState.f().D();
    return proxyState.g().getString(columnInfo.temperatureMeasurementUnitIndex);
  }

  /**
   * Same pattern as realmSet$areaMeasurementUnits, on the temperatureMeasurementUnit column.
   */
  @Override
  public void realmSet$temperatureMeasurementUnit(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.temperatureMeasurementUnitIndex, row.getObjectKey(), true);
      } else {
        row.getTable().Q(columnInfo.temperatureMeasurementUnitIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.temperatureMeasurementUnitIndex);
    } else {
      proxyState.g().setString(columnInfo.temperatureMeasurementUnitIndex, value);
    }
  }

  @Override
  public String realmGet$windSpeedMeasurementUnit() {
    proxyState.f().D();
    return proxyState.g().getString(columnInfo.windSpeedMeasurementUnitIndex);
  }

  /**
   * Same pattern as realmSet$areaMeasurementUnits, on the windSpeedMeasurementUnit column.
   */
  @Override
  public void realmSet$windSpeedMeasurementUnit(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.windSpeedMeasurementUnitIndex, row.getObjectKey(), true);
      } else {
        row.getTable().Q(columnInfo.windSpeedMeasurementUnitIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.f().D();
    if (value == null) {
      proxyState.g().setNull(columnInfo.windSpeedMeasurementUnitIndex);
    } else {
      proxyState.g().setString(columnInfo.windSpeedMeasurementUnitIndex, value);
    }
  }

  /**
   * Describes the class "AccountPreferencesRO" with one INTEGER property and six STRING
   * properties. AccountPreferencesROColumnInfo looks the same names up later, so a rename here
   * must be matched there.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AccountPreferencesRO", false, 7, 0);
    builder.b("", "userId", RealmFieldType.INTEGER, true, false, false);
    builder.b("", "areaMeasurementUnits", RealmFieldType.STRING, false, false, false);
    builder.b("", "lengthMeasurementUnits", RealmFieldType.STRING, false, false, false);
    builder.b("", "notificationPreference", RealmFieldType.STRING, false, false, false);
    builder.b("", "chatNotificationPreference", RealmFieldType.STRING, false, false, false);
    builder.b("", "temperatureMeasurementUnit", RealmFieldType.STRING, false, false, false);
    builder.b("", "windSpeedMeasurementUnit", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Column keys are resolved by property name from schemaInfo in the
   * AccountPreferencesROColumnInfo constructor.
   */
  public static AccountPreferencesROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new AccountPreferencesROColumnInfo(schemaInfo);
  }

  /**
   * With update true, it looks for a row whose userId equals the JSON value and wraps it; when no
   * row matches, or update is false, it creates a new object. Each other key present in the JSON
   * is then written, and absent keys leave their column unchanged. For example,
   * {"userId":3,"areaMeasurementUnits":null} with update false creates key 3, sets
   * areaMeasurementUnits to null and skips the other five.
   */
  public static AccountPreferencesRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    AccountPreferencesROProxy obj = null;
    if (update) {
      Table table = realm.X1(AccountPreferencesRO.class);
      long pkColumnIndex = ((AccountPreferencesROColumnInfo) realm.o0().g(AccountPreferencesRO.class)).userIdIndex;
      long rowIndex;
      // org.json's isNull also returns true when the key is missing, so with no "userId" this
      // branch searches for a row with a null key.
      if (json.isNull("userId")) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.h(pkColumnIndex, json.getLong("userId"));
      }
      // A result of -1 means no matching row, and obj stays null so the creation branch below
      // runs.
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        try {
          objectContext.g(realm, table.x(rowIndex), realm.o0().g(AccountPreferencesRO.class), false, Collections.<String> emptyList());
          obj = new AccountPreferencesROProxy();
        } finally {
          // Runs in finally so the context is cleared even if the constructor throws.
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      // The key must be present even if its value is null, which then creates an object with a
      // null primary key.
      if (!json.has("userId")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
      }
      if (json.isNull("userId")) {
        obj = (AccountPreferencesROProxy) realm.M1(AccountPreferencesRO.class, null, true, excludeFields);
      } else {
        obj = (AccountPreferencesROProxy) realm.M1(AccountPreferencesRO.class, json.getInt("userId"), true, excludeFields);
      }
    }
    if (json.has("areaMeasurementUnits")) {
      if (json.isNull("areaMeasurementUnits")) {
        obj.realmSet$areaMeasurementUnits(null);
      } else {
        obj.realmSet$areaMeasurementUnits(json.getString("areaMeasurementUnits"));
      }
    }
    if (json.has("lengthMeasurementUnits")) {
      if (json.isNull("lengthMeasurementUnits")) {
        obj.realmSet$lengthMeasurementUnits(null);
      } else {
        obj.realmSet$lengthMeasurementUnits(json.getString("lengthMeasurementUnits"));
      }
    }
    if (json.has("notificationPreference")) {
      if (json.isNull("notificationPreference")) {
        obj.realmSet$notificationPreference(null);
      } else {
        obj.realmSet$notificationPreference(json.getString("notificationPreference"));
      }
    }
    if (json.has("chatNotificationPreference")) {
      if (json.isNull("chatNotificationPreference")) {
        obj.realmSet$chatNotificationPreference(null);
      } else {
        obj.realmSet$chatNotificationPreference(json.getString("chatNotificationPreference"));
      }
    }
    if (json.has("temperatureMeasurementUnit")) {
      if (json.isNull("temperatureMeasurementUnit")) {
        obj.realmSet$temperatureMeasurementUnit(null);
      } else {
        obj.realmSet$temperatureMeasurementUnit(json.getString("temperatureMeasurementUnit"));
      }
    }
    if (json.has("windSpeedMeasurementUnit")) {
      if (json.isNull("windSpeedMeasurementUnit")) {
        obj.realmSet$windSpeedMeasurementUnit(null);
      } else {
        obj.realmSet$windSpeedMeasurementUnit(json.getString("windSpeedMeasurementUnit"));
      }
    }
    return obj;
  }

  /**
   * Returns the object unchanged when it is an unfrozen proxy already in a Realm with the same
   * path. Otherwise it checks the cache, and with update true it looks up userId. A found row is
   * wrapped, cached and overwritten by update(); a missing row falls back to copy().
   */
  public static AccountPreferencesRO copyOrUpdate(Realm realm, AccountPreferencesROColumnInfo columnInfo,
      AccountPreferencesRO object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).g().f();
      if (otherRealm != null) {
        // Objects whose realm differs in field b are rejected before any path comparison.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    // Makes a source that was already handled in this call return its earlier managed result.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AccountPreferencesRO) cachedRealmObject;
    }

    AccountPreferencesRO realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.X1(AccountPreferencesRO.class);
      long pkColumnIndex = columnInfo.userIdIndex;
      long rowIndex;
      Number value = object.realmGet$userId();
      // A null userId searches for the row with a null key, as the JSON path does.
      if (value == null) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.h(pkColumnIndex, value.longValue());
      }
      if (rowIndex != -1L) {
        try {
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new AccountPreferencesROProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      } else {
        // No matching row, so the object is inserted as new through copy() instead.
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return update(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * All seven values, nulls included, go into an OsObjectBuilder for the AccountPreferencesRO
   * table. The Row from builder.W1() is wrapped by newInstanceFromRow, and the result is cached
   * under newObject before being returned.
   */
  public static AccountPreferencesRO copy(Realm realm, AccountPreferencesROColumnInfo columnInfo,
      AccountPreferencesRO newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AccountPreferencesRO) cachedRealmObject;
    }

    OsObjectBuilder builder = new OsObjectBuilder(realm.X1(AccountPreferencesRO.class), flags);

    // Add all non-"object reference" fields
    builder.O1(columnInfo.userIdIndex, newObject.realmGet$userId());
    builder.V1(columnInfo.areaMeasurementUnitsIndex, newObject.realmGet$areaMeasurementUnits());
    builder.V1(columnInfo.lengthMeasurementUnitsIndex, newObject.realmGet$lengthMeasurementUnits());
    builder.V1(columnInfo.notificationPreferenceIndex, newObject.realmGet$notificationPreference());
    builder.V1(columnInfo.chatNotificationPreferenceIndex, newObject.realmGet$chatNotificationPreference());
    builder.V1(columnInfo.temperatureMeasurementUnitIndex, newObject.realmGet$temperatureMeasurementUnit());
    builder.V1(columnInfo.windSpeedMeasurementUnitIndex, newObject.realmGet$windSpeedMeasurementUnit());

    // Create the underlying object and cache it
    AccountPreferencesROProxy realmObjectCopy = newInstanceFromRow(realm, builder.W1());
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Puts all seven values from newObject into a builder, nulls included, so a null field in
   * newObject replaces the stored value; the JSON path instead skips absent keys. builder.X1() is
   * called and realmObject, the proxy made in copyOrUpdate, is returned.
   */
  static AccountPreferencesRO update(Realm realm, AccountPreferencesROColumnInfo columnInfo,
      AccountPreferencesRO realmObject, AccountPreferencesRO newObject,
      Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.X1(AccountPreferencesRO.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.O1(columnInfo.userIdIndex, newObject.realmGet$userId());
    builder.V1(columnInfo.areaMeasurementUnitsIndex, newObject.realmGet$areaMeasurementUnits());
    builder.V1(columnInfo.lengthMeasurementUnitsIndex, newObject.realmGet$lengthMeasurementUnits());
    builder.V1(columnInfo.notificationPreferenceIndex, newObject.realmGet$notificationPreference());
    builder.V1(columnInfo.chatNotificationPreferenceIndex, newObject.realmGet$chatNotificationPreference());
    builder.V1(columnInfo.temperatureMeasurementUnitIndex, newObject.realmGet$temperatureMeasurementUnit());
    builder.V1(columnInfo.windSpeedMeasurementUnitIndex, newObject.realmGet$windSpeedMeasurementUnit());

    builder.X1();
    return realmObject;
  }

  @Override
  public ProxyState<?> g() {
    return proxyState;
  }

  /**
   * Fills the thread's object context, constructs the proxy so o() can read it, then clears it
   * with a().
   */
  @SuppressWarnings("cast")
  static AccountPreferencesROProxy newInstanceFromRow(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    objectContext.g(realm, row,
        realm.o0().g(AccountPreferencesRO.class),
        false, Collections.<String>emptyList());
    AccountPreferencesROProxy obj = new AccountPreferencesROProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Gives "Invalid object" for an invalid proxy; otherwise it gives, for example,
   * AccountPreferencesRO = proxy[{userId:3},{areaMeasurementUnits:null},...] with all seven fields
   * in schema order.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("AccountPreferencesRO = proxy[");
    stringBuilder.append("{userId:");
    stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{areaMeasurementUnits:");
    stringBuilder.append(realmGet$areaMeasurementUnits() != null ? realmGet$areaMeasurementUnits() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lengthMeasurementUnits:");
    stringBuilder.append(realmGet$lengthMeasurementUnits() != null ? realmGet$lengthMeasurementUnits() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{notificationPreference:");
    stringBuilder.append(realmGet$notificationPreference() != null ? realmGet$notificationPreference() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{chatNotificationPreference:");
    stringBuilder.append(realmGet$chatNotificationPreference() != null ? realmGet$chatNotificationPreference() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{temperatureMeasurementUnit:");
    stringBuilder.append(realmGet$temperatureMeasurementUnit() != null ? realmGet$temperatureMeasurementUnit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{windSpeedMeasurementUnit:");
    stringBuilder.append(realmGet$windSpeedMeasurementUnit() != null ? realmGet$windSpeedMeasurementUnit() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines realm path, table name and object key with the 17/31 scheme. Field values play no
   * part, and the key's high and low 32 bits are XORed, so key 5 adds 5. Objects equal under
   * equals get the same hash.
   */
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

  /**
   * Two proxies are equal only if path, t1(), the version ID, table name and object key all match.
   * Field values are never compared, so two rows with identical data are still unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    AccountPreferencesROProxy aAccountPreferencesRO = (AccountPreferencesROProxy)o;

    BaseRealm otherRealm = aAccountPreferencesRO.proxyState.f();
    BaseRealm thisRealm = this.proxyState.f();
    String path1 = thisRealm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    if (thisRealm.t1() != otherRealm.t1()) return false;
    if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
      return false;
    }

    String tableName = proxyState.g().getTable().u();
    String otherTableName = aAccountPreferencesRO.proxyState.g().getTable().u();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (proxyState.g().getObjectKey() != aAccountPreferencesRO.proxyState.g().getObjectKey()) return false;

    return true;
  }

  /**
   * Holds the column key of each of the seven properties, resolved by name from the
   * "AccountPreferencesRO" schema entry.
   */
  static final class AccountPreferencesROColumnInfo extends ColumnInfo {
    long userIdIndex;
    long areaMeasurementUnitsIndex;
    long lengthMeasurementUnitsIndex;
    long notificationPreferenceIndex;
    long chatNotificationPreferenceIndex;
    long temperatureMeasurementUnitIndex;
    long windSpeedMeasurementUnitIndex;

    AccountPreferencesROColumnInfo(OsSchemaInfo schemaInfo) {
      super(7);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AccountPreferencesRO");
      this.userIdIndex = this.a("userId", "userId", objectSchemaInfo);
      this.areaMeasurementUnitsIndex = this.a("areaMeasurementUnits", "areaMeasurementUnits", objectSchemaInfo);
      this.lengthMeasurementUnitsIndex = this.a("lengthMeasurementUnits", "lengthMeasurementUnits", objectSchemaInfo);
      this.notificationPreferenceIndex = this.a("notificationPreference", "notificationPreference", objectSchemaInfo);
      this.chatNotificationPreferenceIndex = this.a("chatNotificationPreference", "chatNotificationPreference", objectSchemaInfo);
      this.temperatureMeasurementUnitIndex = this.a("temperatureMeasurementUnit", "temperatureMeasurementUnit", objectSchemaInfo);
      this.windSpeedMeasurementUnitIndex = this.a("windSpeedMeasurementUnit", "windSpeedMeasurementUnit", objectSchemaInfo);
    }

    /**
     * Copies all seven keys from src to dst, and both must be AccountPreferencesROColumnInfo or
     * the casts throw ClassCastException.
     */
    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final AccountPreferencesROColumnInfo src1 = (AccountPreferencesROColumnInfo) src;
      final AccountPreferencesROColumnInfo dst1 = (AccountPreferencesROColumnInfo) dst;
      dst1.userIdIndex = src1.userIdIndex;
      dst1.areaMeasurementUnitsIndex = src1.areaMeasurementUnitsIndex;
      dst1.lengthMeasurementUnitsIndex = src1.lengthMeasurementUnitsIndex;
      dst1.notificationPreferenceIndex = src1.notificationPreferenceIndex;
      dst1.chatNotificationPreferenceIndex = src1.chatNotificationPreferenceIndex;
      dst1.temperatureMeasurementUnitIndex = src1.temperatureMeasurementUnitIndex;
      dst1.windSpeedMeasurementUnitIndex = src1.windSpeedMeasurementUnitIndex;
    }
  }
}
