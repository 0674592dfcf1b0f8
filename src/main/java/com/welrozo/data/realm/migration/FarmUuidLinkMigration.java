/*
 * Re-keys farm-scoped data from integer farm ids to farm uuids. For each affected table a farmUuid
 * column is added, then a transform finds the FarmRO row whose id matches the row's farmId and
 * copies that farm's uuid; rows whose farm cannot be found are deleted, and farmId is dropped
 * afterwards. IntegerRO and UserRO also move their primary keys onto the new values. FarmRO itself
 * is re-keyed on uuid last, because every lookup queries its id column.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmSchema;
import timber.log.Timber;

public class FarmUuidLinkMigration implements MigrationStep {

  /**
   * Schema calls run in chain order, so farmUuid exists before the transform writes it and farmId
   * can still be read while the transform runs.
   */
  private void linkTableToFarm(String tableName, RealmSchema schema, DynamicRealm realm) {
    schema.get(tableName)
        .addField("farmUuid", String.class)
        .transform(object -> resolveFarmUuid(realm, tableName, object))
        .removeField("farmId");
  }

  private static void resolveFarmUuid(DynamicRealm realm, String tableName, DynamicRealmObject object) {
    Integer farmId = object.getInt("farmId");
    DynamicRealmObject farmObject = realm.where("FarmRO")
        .equalTo("id", farmId)
        .findFirst();

    if (farmObject != null) {
      object.setString("farmUuid", farmObject.getString("uuid"));
    } else {
      // if farm no longer exists the record can be removed
      object.deleteFromRealm();
      Timber.w("Migration 24 failed to migrate table: " + tableName);
    }
  }

  private static void setFarmUuidFromFarmId(DynamicRealm realm, DynamicRealmObject object) {
    Integer farmId = object.getInt("farmId");
    DynamicRealmObject farmObject = realm.where("FarmRO")
        .equalTo("id", farmId)
        .findFirst();
    if (farmObject == null) {
      // if farm no longer exists the record can be removed
      object.deleteFromRealm();
      return;
    }
    object.setString("farmUuid", farmObject.getString("uuid"));
  }

  /**
   * Builds farmUserKey by appending the user's id to the farm uuid, so a farm uuid "f1" and an id
   * of 42 give "f142".
   */
  private static void setFarmUserKeyFromFarm(DynamicRealm realm, DynamicRealmObject object) {
    Integer farmId = object.getInt("farmId");
    DynamicRealmObject farmObject = realm.where("FarmRO")
        .equalTo("id", farmId)
        .findFirst();
    if (farmObject == null) {
      object.deleteFromRealm();
      return;
    }
    String farmUuid = farmObject.getString("uuid");
    object.setString("farmUuid", farmUuid);
    object.setString("farmUserKey", String.format("%s%s", farmUuid, String.valueOf(object.getInt("id"))));
  }

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.remove("ObjectToSyncRO");

    linkTableToFarm("NoteRO", schema, realm);
    linkTableToFarm("FeatureRO", schema, realm);
    linkTableToFarm("FeatureTypeRO", schema, realm);
    linkTableToFarm("PendingUserRO", schema, realm);

    // The old key is removed first, and rows with no farm are deleted inside the transform, so
    // only rows that hold a farmUuid remain when that column becomes the key.
    schema.get("IntegerRO")
        .removePrimaryKey()
        .addField("farmUuid", String.class)
        .transform(RealmObject -> setFarmUuidFromFarmId(realm, RealmObject))
        .addPrimaryKey("farmUuid")
        .removeField("farmId");

    schema.get("UserRO")
        .removePrimaryKey()
        .removeField("farmUserId")
        .addField("farmUserKey", String.class)
        .addField("farmUuid", String.class)
        .transform(obj -> setFarmUserKeyFromFarm(realm, obj))
        .addPrimaryKey("farmUserKey")
        .removeField("farmId");

    schema.get("FarmRO")
        .removePrimaryKey()
        .removeField("id")
        .addPrimaryKey("uuid");
  }
}
