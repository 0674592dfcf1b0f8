/*
 * Maps one stored record (four text fields, a nullable number and links to one note and one herd)
 * onto the NoteHerdAggregateRO model, with each accessor reading or writing the row held by a
 * ProxyState. The static side builds the expected schema once, resolves column indexes through the
 * nested ColumnInfo class, and creates or updates records from JSON or from plain objects. Proxies
 * are built only while BaseRealm.o.get() holds a populated context: callers fill it with g(...),
 * construct the proxy, then clear it with a(). Copy paths share a cache map keyed by source
 * object, so each source maps to one stored object.
 */
package io.realm;

import com.welrozo.data.realm.model.livestock.HerdRO;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteHerdAggregateRO;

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
 * Each field accessor first calls proxyState.f().D() on its read path and on the non-i() write
 * path, then works on the row from proxyState.g() through the column indexes held in columnInfo.
 */
public class NoteHerdAggregateRORealmProxy extends NoteHerdAggregateRO
    implements RealmObjectProxy {

  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only in o(); the getters and setters dereference it, so o() must have run before any
   * accessor is called.
   */
  private NoteHerdAggregateROColumnInfo columnInfo;
  private ProxyState<NoteHerdAggregateRO> proxyState;

  NoteHerdAggregateRORealmProxy() {
    proxyState.p();
  }

  /**
   * Initialises the proxy at most once; later calls return at the null check and keep the first
   * state. It copies columnInfo and four values out of the context object, so it gives correct
   * results only while that context is still populated, between objectContext.g(...) and
   * objectContext.a().
   */
  @Override
  public void o() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
    this.columnInfo = (NoteHerdAggregateROColumnInfo) context.c();
    this.proxyState = new ProxyState<NoteHerdAggregateRO>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @SuppressWarnings("cast")
  public String realmGet$compositeUUID() {
    proxyState.f().D();
    // The column index comes from columnInfo, so this read follows the schema that the column info
    // was resolved against.
    return (java.lang.String) proxyState.g().getString(columnInfo.compositeUUIDIndex);
  }

  /**
   * Ignores value on every path. When proxyState.i() is false it throws, so compositeUUID can only
   * be given a value through the builders or M1 in the static methods.
   */
  public void realmSet$compositeUUID(String value) {
    // The primary key may only be set while the object is being created
    if (!proxyState.i()) {
      proxyState.f().D();
      throw new RealmException("Primary key field 'compositeUUID' cannot be changed after object was created.");
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$farmUUID() {
    proxyState.f().D();
    return (java.lang.String) proxyState.g().getString(columnInfo.farmUUIDIndex);
  }

  public void realmSet$farmUUID(String value) {
    // Two write paths. When i() is true the write goes through the table by object key, and it is
    // skipped entirely unless d() is also true. Otherwise it goes straight to the row.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      // A null value is written as an explicit null through P rather than passed to Q.
      if (value == null) {
        proxyState.g().getTable().P(columnInfo.farmUUIDIndex, proxyState.g().getObjectKey(), true);
      } else {
        proxyState.g().getTable().Q(columnInfo.farmUUIDIndex, proxyState.g().getObjectKey(), value, true);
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

  @SuppressWarnings("cast")
  public String realmGet$noteUUID() {
    proxyState.f().D();
    return (java.lang.String) proxyState.g().getString(columnInfo.noteUUIDIndex);
  }

  public void realmSet$noteUUID(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (value == null) {
        proxyState.g().getTable().P(columnInfo.noteUUIDIndex, proxyState.g().getObjectKey(), true);
      } else {
        proxyState.g().getTable().Q(columnInfo.noteUUIDIndex, proxyState.g().getObjectKey(), value, true);
      }
    } else {
      proxyState.f().D();
      if (value == null) {
        proxyState.g().setNull(columnInfo.noteUUIDIndex);
      } else {
        proxyState.g().setString(columnInfo.noteUUIDIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$herdUUID() {
    proxyState.f().D();
    return (java.lang.String) proxyState.g().getString(columnInfo.herdUUIDIndex);
  }

  public void realmSet$herdUUID(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (value == null) {
        proxyState.g().getTable().P(columnInfo.herdUUIDIndex, proxyState.g().getObjectKey(), true);
      } else {
        proxyState.g().getTable().Q(columnInfo.herdUUIDIndex, proxyState.g().getObjectKey(), value, true);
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

  @SuppressWarnings("cast")
  public Long realmGet$createdDate() {
    proxyState.f().D();
    // Checked first because getLong yields a primitive long, so a stored null is returned as null
    // instead of going through that number.
    if (proxyState.g().isNull(columnInfo.createdDateIndex)) {
      return null;
    }
    return (java.lang.Long) proxyState.g().getLong(columnInfo.createdDateIndex);
  }

  public void realmSet$createdDate(Long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (value == null) {
        proxyState.g().getTable().P(columnInfo.createdDateIndex, proxyState.g().getObjectKey(), true);
      } else {
        // Number columns use O on this path where the string setters use Q; null still goes
        // through P.
        proxyState.g().getTable().O(columnInfo.createdDateIndex, proxyState.g().getObjectKey(), value, true);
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

  @SuppressWarnings("cast")
  public NoteAggregateRO realmGet$note() {
    proxyState.f().D();
    // A missing link returns null. Otherwise the linked row is wrapped as a NoteAggregateRO
    // through e0 with no excluded fields.
    if (proxyState.g().isNullLink(columnInfo.noteIndex)) {
      return null;
    }
    return proxyState.f().e0(NoteAggregateRO.class, proxyState.g().getLink(columnInfo.noteIndex), false, Collections.<String>emptyList());
  }

  /**
   * The cast runs before either branch, so it fails with ClassCastException whenever
   * proxyState.f() is not a Realm.
   */
  public void realmSet$note(NoteAggregateRO value) {
    Realm realm = (Realm) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      // Names in e() are compared against the literal "note", the same string
      // createOrUpdateUsingJsonObject puts into excludeFields when the JSON carries that key.
      if (proxyState.e().contains("note")) {
        return;
      }

      Row row = proxyState.g();

      // Plain (unmanaged) values go through realm.H1 first, because the link needs an object key,
      // which is only reachable through the RealmObjectProxy cast below.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.H1(value);
      }

      if (value == null) {
        row.nullifyLink(columnInfo.noteIndex);
      } else {
        // proxyState.c is given the value before the link is written, on both branches.
        proxyState.c(value);

        row.getTable().N(columnInfo.noteIndex, row.getObjectKey(), ((RealmObjectProxy) value).g().g().getObjectKey(), true);
      }
    } else {
      proxyState.f().D();
      // On this branch no conversion happens, so a non-null value must already be a
      // RealmObjectProxy or the cast below throws.
      if (value == null) {
        proxyState.g().nullifyLink(columnInfo.noteIndex);
      } else {
        proxyState.c(value);
        proxyState.g().setLink(columnInfo.noteIndex, ((RealmObjectProxy) value).g().g().getObjectKey());
      }
    }
  }

  @SuppressWarnings("cast")
  public HerdRO realmGet$herd() {
    proxyState.f().D();
    if (proxyState.g().isNullLink(columnInfo.herdIndex)) {
      return null;
    }
    return proxyState.f().e0(HerdRO.class, proxyState.g().getLink(columnInfo.herdIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same flow as realmSet$note, applied to the herd column and the "herd" exclusion name.
   */
  public void realmSet$herd(HerdRO value) {
    Realm realm = (Realm) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      if (proxyState.e().contains("herd")) {
        return;
      }

      Row row = proxyState.g();

      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.H1(value);
      }

      if (value == null) {
        row.nullifyLink(columnInfo.herdIndex);
      } else {
        proxyState.c(value);

        row.getTable().N(columnInfo.herdIndex, row.getObjectKey(), ((RealmObjectProxy) value).g().g().getObjectKey(), true);
      }
    } else {
      proxyState.f().D();
      if (value == null) {
        proxyState.g().nullifyLink(columnInfo.herdIndex);
      } else {
        proxyState.c(value);
        proxyState.g().setLink(columnInfo.herdIndex, ((RealmObjectProxy) value).g().g().getObjectKey());
      }
    }
  }

  /**
   * compositeUUID is the only property whose first flag is true, and it is the column used for
   * lookups in createOrUpdateUsingJsonObject and copyOrUpdate. The 7 passed here, the seven
   * properties added below and super(7) in the column info all match the seven fields.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NoteHerdAggregateRO", false, 7, 0);
    builder.b("", "compositeUUID", RealmFieldType.STRING, true, false, false);
    builder.b("", "farmUUID", RealmFieldType.STRING, false, false, false);
    builder.b("", "noteUUID", RealmFieldType.STRING, false, false, false);
    builder.b("", "herdUUID", RealmFieldType.STRING, false, false, false);
    builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, false);
    // Link properties are added with a, giving the target type by name instead of the boolean
    // flags used for the value columns.
    builder.a("", "note", RealmFieldType.OBJECT, "NoteAggregateRO");
    builder.a("", "herd", RealmFieldType.OBJECT, "HerdRO");
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column indexes against the given schema, which must contain a NoteHerdAggregateRO
   * type or the lookup in the constructor has nothing to find.
   */
  public static NoteHerdAggregateROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new NoteHerdAggregateROColumnInfo(schemaInfo);
  }

  public static NoteHerdAggregateRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Capacity 2 covers the two link fields, the only names ever added here.
    final List<String> excludeFields = new ArrayList<String>(2);
    if (json.has("note")) {
      excludeFields.add("note");
    }
    if (json.has("herd")) {
      excludeFields.add("herd");
    }
    NoteHerdAggregateRORealmProxy obj = null;
    // With update set, the existing row is looked up by compositeUUID. JSONObject.isNull is true
    // for both an absent key and an explicit null, so both take the table.i lookup on the key
    // column.
    if (update) {
      Table table = realm.X1(NoteHerdAggregateRO.class);
      long pkColumnIndex = ((NoteHerdAggregateROColumnInfo) realm.o0().g(NoteHerdAggregateRO.class)).compositeUUIDIndex;
      long rowIndex;
      if (json.isNull("compositeUUID")) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.j(pkColumnIndex, json.getString("compositeUUID"));
      }
      // Minus one means no row was found; obj then stays null and a new object is created below.
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        try {
          objectContext.g(realm, table.x(rowIndex), realm.o0().g(NoteHerdAggregateRO.class), false, Collections.<String> emptyList());
          obj = new io.realm.NoteHerdAggregateRORealmProxy();
        } finally {
          // Runs in finally so the shared context is cleared even if building the proxy throws.
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      // Example: update true and JSON {"farmUUID":"x"}. The lookup at the null key finds nothing,
      // obj stays null, and this check throws because the key is absent.
      if (!json.has("compositeUUID")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compositeUUID'.");
      }
      if (json.isNull("compositeUUID")) {
        obj = (io.realm.NoteHerdAggregateRORealmProxy) realm.M1(NoteHerdAggregateRO.class, null, true, excludeFields);
      } else {
        obj = (io.realm.NoteHerdAggregateRORealmProxy) realm.M1(NoteHerdAggregateRO.class, json.getString("compositeUUID"), true, excludeFields);
      }
    }
    // Each field is touched only when its key is present. A present null clears the field, and an
    // absent key leaves the stored value as it was.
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
    if (json.has("herdUUID")) {
      if (json.isNull("herdUUID")) {
        obj.realmSet$herdUUID(null);
      } else {
        obj.realmSet$herdUUID((String) json.getString("herdUUID"));
      }
    }
    if (json.has("createdDate")) {
      if (json.isNull("createdDate")) {
        obj.realmSet$createdDate(null);
      } else {
        // getLong gives a primitive long, which is boxed to Long for the setter.
        obj.realmSet$createdDate((long) json.getLong("createdDate"));
      }
    }
    if (json.has("note")) {
      if (json.isNull("note")) {
        obj.realmSet$note(null);
      } else {
        // Nested JSON is created or updated recursively with the same update flag before it is
        // linked.
        NoteAggregateRO noteObj = NoteAggregateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("note"), update);
        obj.realmSet$note(noteObj);
      }
    }
    if (json.has("herd")) {
      if (json.isNull("herd")) {
        obj.realmSet$herd(null);
      } else {
        HerdRO herdObj = HerdRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("herd"), update);
        obj.realmSet$herd(herdObj);
      }
    }
    return obj;
  }

  /**
   * Fills the shared context, builds a proxy bound to row, then clears the context.
   */
  static NoteHerdAggregateRORealmProxy createFromRow(BaseRealm baseRealm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    objectContext.g(baseRealm, row, baseRealm.o0().g(NoteHerdAggregateRO.class), false, Collections.<String> emptyList());
    io.realm.NoteHerdAggregateRORealmProxy obj = new io.realm.NoteHerdAggregateRORealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Returns the argument itself when it is a non-frozen proxy from a realm with the same path. It
   * throws when that realm's b differs from this realm's. Otherwise it resolves through the cache,
   * then update or copy.
   */
  public static NoteHerdAggregateRO copyOrUpdate(Realm realm,
      NoteHerdAggregateROColumnInfo columnInfo, NoteHerdAggregateRO object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).g().f();
      if (otherRealm != null) {
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    // A source already handled in this call tree returns its earlier result, so shared or circular
    // references map to one stored object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (NoteHerdAggregateRO) cachedRealmObject;
    }

    io.realm.NoteHerdAggregateRORealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.X1(NoteHerdAggregateRO.class);
      long pkColumnIndex = columnInfo.compositeUUIDIndex;
      String value = object.realmGet$compositeUUID();
      long rowIndex;
      if (value == null) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.j(pkColumnIndex, value);
      }
      // No matching key: canUpdate is cleared, so the fallback is a fresh copy, still passing the
      // caller's update flag down to linked objects.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.NoteHerdAggregateRORealmProxy();
          // Cached before update() runs so that links pointing back to this object resolve to this
          // proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new object from newObject's values. Value columns go through the builder in one
   * step; links are set afterwards on the created proxy.
   */
  public static NoteHerdAggregateRO copy(Realm realm,
      NoteHerdAggregateROColumnInfo columnInfo, NoteHerdAggregateRO newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (NoteHerdAggregateRO) cachedRealmObject;
    }

    OsObjectBuilder builder = new OsObjectBuilder(realm.X1(NoteHerdAggregateRO.class), flags);

    builder.V1(columnInfo.compositeUUIDIndex, newObject.realmGet$compositeUUID());
    builder.V1(columnInfo.farmUUIDIndex, newObject.realmGet$farmUUID());
    builder.V1(columnInfo.noteUUIDIndex, newObject.realmGet$noteUUID());
    builder.V1(columnInfo.herdUUIDIndex, newObject.realmGet$herdUUID());
    builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.W1();
    NoteHerdAggregateRORealmProxy realmObjectCopy = createFromRow(realm, row);
    cache.put(newObject, realmObjectCopy);

    NoteAggregateRO noteObj = newObject.realmGet$note();
    if (noteObj == null) {
      realmObjectCopy.realmSet$note(null);
    } else {
      // A linked object already copied in this pass is reused; otherwise it is copied or updated
      // recursively with the caller's update flag.
      NoteAggregateRO cachenote = (NoteAggregateRO) cache.get(noteObj);
      if (cachenote != null) {
        realmObjectCopy.realmSet$note(cachenote);
      } else {
        realmObjectCopy.realmSet$note(NoteAggregateRealmProxy.copyOrUpdate(realm, (NoteAggregateRealmProxy.NoteAggregateColumnInfo) realm.o0().g(NoteAggregateRO.class), noteObj, update, cache, flags));
      }
    }

    HerdRO herdObj = newObject.realmGet$herd();
    if (herdObj == null) {
      realmObjectCopy.realmSet$herd(null);
    } else {
      HerdRO cacheherd = (HerdRO) cache.get(herdObj);
      if (cacheherd != null) {
        realmObjectCopy.realmSet$herd(cacheherd);
      } else {
        realmObjectCopy.realmSet$herd(HerdRealmProxy.copyOrUpdate(realm, (HerdRealmProxy.HerdColumnInfo) realm.o0().g(HerdRO.class), herdObj, update, cache, flags));
      }
    }
    return realmObjectCopy;
  }

  /**
   * Overwrites every column of the row behind realmObject with newObject's values, nulls included.
   * Linked objects are always resolved with update true, whatever the caller passed to
   * copyOrUpdate.
   */
  static NoteHerdAggregateRO update(Realm realm, NoteHerdAggregateROColumnInfo columnInfo, NoteHerdAggregateRO realmObject, NoteHerdAggregateRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    OsObjectBuilder builder = new OsObjectBuilder(realm.X1(NoteHerdAggregateRO.class), flags);
    builder.V1(columnInfo.compositeUUIDIndex, newObject.realmGet$compositeUUID());
    builder.V1(columnInfo.farmUUIDIndex, newObject.realmGet$farmUUID());
    builder.V1(columnInfo.noteUUIDIndex, newObject.realmGet$noteUUID());
    builder.V1(columnInfo.herdUUIDIndex, newObject.realmGet$herdUUID());
    builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());

    NoteAggregateRO noteObj = newObject.realmGet$note();
    if (noteObj == null) {
      // A null link is recorded as a null in the builder (S1), so the stored link is cleared
      // rather than kept.
      builder.S1(columnInfo.noteIndex);
    } else {
      NoteAggregateRO cachenote = (NoteAggregateRO) cache.get(noteObj);
      if (cachenote != null) {
        builder.T1(columnInfo.noteIndex, cachenote);
      } else {
        builder.T1(columnInfo.noteIndex, NoteAggregateRealmProxy.copyOrUpdate(realm, (NoteAggregateRealmProxy.NoteAggregateColumnInfo) realm.o0().g(NoteAggregateRO.class), noteObj, true, cache, flags));
      }
    }

    HerdRO herdObj = newObject.realmGet$herd();
    if (herdObj == null) {
      builder.S1(columnInfo.herdIndex);
    } else {
      HerdRO cacheherd = (HerdRO) cache.get(herdObj);
      if (cacheherd != null) {
        builder.T1(columnInfo.herdIndex, cacheherd);
      } else {
        builder.T1(columnInfo.herdIndex, HerdRealmProxy.copyOrUpdate(realm, (HerdRealmProxy.HerdColumnInfo) realm.o0().g(HerdRO.class), herdObj, true, cache, flags));
      }
    }

    // All collected values are applied by this single call; the method then returns the existing
    // proxy that was passed in, not a new object.
    builder.X1();
    return realmObject;
  }

  @Override
  public String toString() {
    // Checked first because every getter below reads the row, and an invalid object yields a fixed
    // string instead.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("NoteHerdAggregateRO = proxy[");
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
    stringBuilder.append("{herdUUID:");
    stringBuilder.append(realmGet$herdUUID() != null ? realmGet$herdUUID() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{createdDate:");
    stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{note:");
    // Linked objects are shown only by type name, so printing never walks into the note or herd.
    stringBuilder.append(realmGet$note() != null ? "NoteAggregateRO" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{herd:");
    stringBuilder.append(realmGet$herd() != null ? "HerdRO" : "null");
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
    // Combines realm path, table name and object key, the same three things equals compares, so
    // equal proxies hash alike.
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().getTable().u();
    long objKey = proxyState.g().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR-ing its halves: key 0x100000002 gives 0x100000002 ^
    // 0x1 = 0x100000003, cast to 3.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only proxies of exactly this class can be equal; a plain NoteHerdAggregateRO never equals a
    // proxy.
    if (o == null || getClass() != o.getClass()) return false;
    NoteHerdAggregateRORealmProxy aNoteHerdAggregateRO = (NoteHerdAggregateRORealmProxy)o;

    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = aNoteHerdAggregateRO.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // Beyond the path, the realms must also agree on t1() and on the version ID from e, so the
    // same row seen at different versions is not equal.
    if (realm.t1() != otherRealm.t1()) return false;
    if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
      return false;
    }

    String tableName = proxyState.g().getTable().u();
    String otherTableName = aNoteHerdAggregateRO.proxyState.g().getTable().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().getObjectKey() != aNoteHerdAggregateRO.proxyState.g().getObjectKey()) return false;

    return true;
  }

  /**
   * Holds one column index per field, resolved by name from the schema. A new field needs an index
   * here, a line in the constructor, a copy in b and a raised count in super(...).
   */
  static final class NoteHerdAggregateROColumnInfo extends ColumnInfo {
    long compositeUUIDIndex;
    long farmUUIDIndex;
    long noteUUIDIndex;
    long herdUUIDIndex;
    long createdDateIndex;
    long noteIndex;
    long herdIndex;

    NoteHerdAggregateROColumnInfo(OsSchemaInfo schemaInfo) {
      super(7);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("NoteHerdAggregateRO");
      this.compositeUUIDIndex = a("compositeUUID", "compositeUUID", objectSchemaInfo);
      this.farmUUIDIndex = a("farmUUID", "farmUUID", objectSchemaInfo);
      this.noteUUIDIndex = a("noteUUID", "noteUUID", objectSchemaInfo);
      this.herdUUIDIndex = a("herdUUID", "herdUUID", objectSchemaInfo);
      this.createdDateIndex = a("createdDate", "createdDate", objectSchemaInfo);
      this.noteIndex = a("note", "note", objectSchemaInfo);
      this.herdIndex = a("herd", "herd", objectSchemaInfo);
    }

    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final NoteHerdAggregateROColumnInfo srcInfo = (NoteHerdAggregateROColumnInfo) src;
      final NoteHerdAggregateROColumnInfo dstInfo = (NoteHerdAggregateROColumnInfo) dst;
      dstInfo.compositeUUIDIndex = srcInfo.compositeUUIDIndex;
      dstInfo.farmUUIDIndex = srcInfo.farmUUIDIndex;
      dstInfo.noteUUIDIndex = srcInfo.noteUUIDIndex;
      dstInfo.herdUUIDIndex = srcInfo.herdUUIDIndex;
      dstInfo.createdDateIndex = srcInfo.createdDateIndex;
      dstInfo.noteIndex = srcInfo.noteIndex;
      dstInfo.herdIndex = srcInfo.herdIndex;
    }
  }
}
