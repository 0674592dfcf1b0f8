/*
 * Reshapes the note, media and comment tables in one step: notes gain last-activity columns, media
 * loses its thumbnail URL and gains a list of image variants, CommentRO is dropped with all its
 * rows, and ActivityLogRO is created.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class ActivityLogMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.get("NoteRO")
        .addField("lastActivityByUserId", Integer.class)
        .addField("lastActivitySummary", String.class);

    // MediaImageVariantRO is created before MediaRO is changed so that schema.get can supply it as
    // the element type of the list below.
    schema.create("MediaImageVariantRO")
        .addField("url", String.class)
        .addPrimaryKey("url")
        .addField("width", Integer.class)
        .addField("height", Integer.class)
        .addField("size", Integer.class);

    schema.get("MediaRO")
        .removeField("thumbnailUrl")
        .addField("createdByUserId", Integer.class)
        .addField("createdDate", Long.class)
        .addRealmListField("imageVariations", schema.get("MediaImageVariantRO"))
        .addField("size", Integer.class);

    schema.get("MediaToSyncRO")
        .removeField("fileThumbnailPath");

    schema.remove("CommentRO");

    // ActivityLogRO is keyed on activityDate, so two entries with the same timestamp cannot both
    // be stored.
    schema.create("ActivityLogRO")
        .addField("id", Integer.class)
        .addField("farmId", Integer.class)
        .addField("noteUUID", String.class)
        .addField("userId", Integer.class)
        .addField("category", String.class)
        .addField("action", String.class)
        .addField("activityDate", Long.class)
        .addPrimaryKey("activityDate")
        .addField("payload", String.class)
        .addField("activitySummary", String.class)
        .addField("read", Boolean.class)
        .addField("deleted", Boolean.class);
  }
}
