/*
 * Adds a NoteFieldRO join table between NoteRO and FieldRO and a sync-time column on FarmRO. It
 * also adds a fieldUsage object link on FieldRO, which a transform fills in for each existing
 * field from its fieldUsageUUID string.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmSchema;
import timber.log.Timber;

public class NoteFieldUsageMigration implements MigrationStep {

  /**
   * A field with a null fieldUsageUUID is left unlinked; a uuid with no matching FieldUsageRO row
   * only logs a warning and leaves the link null, so the migration does not fail.
   */
  private static void linkFieldUsage(DynamicRealm realm, DynamicRealmObject object) {
    String fieldUsageUuid = object.getString("fieldUsageUUID");

    if (fieldUsageUuid != null) {
      DynamicRealmObject fieldUsageObject = realm.where("FieldUsageRO")
          .equalTo("uuid", fieldUsageUuid)
          .findFirst();

      if (fieldUsageObject != null) {
        object.setObject("fieldUsage", fieldUsageObject);
      } else {
        Timber.w("Migration 25 failed to add field usage to field item");
      }
    }
  }

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.get("FarmRO")
        .addField("notesFieldsNoteFieldsSyncTime", Long.class);

    schema.create("NoteFieldRO")
        .addField("compositeUUID", String.class)
        .addPrimaryKey("compositeUUID")
        .addField("farmUUID", String.class)
        .addField("noteUUID", String.class)
        .addField("fieldUUID", String.class)
        .addField("createdDate", Long.class)
        .addField("completedDate", Long.class)
        .addField("serverState", Integer.class)
        .addField("actionState", Integer.class)
        .addRealmObjectField("note", schema.get("NoteRO"))
        .addRealmObjectField("field", schema.get("FieldRO"));

    // The link column is added before the transform runs so that setObject has a field to write
    // to.
    schema.get("FieldRO")
        .addRealmObjectField("fieldUsage", schema.get("FieldUsageRO"))
        .transform(object -> linkFieldUsage(realm, object));
  }
}
