/*
 * Drops the media tables with all their rows and recreates MediaToSyncRO keyed by uuid. It then
 * removes farmId from ActivityLogRO, adds a ChatMediaToSyncRO queue keyed by messageUUID, and adds
 * a chat notification preference.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class MediaToSyncMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    // MediaRO, which holds a list of MediaImageVariantRO, is removed before the class that list
    // points to.
    schema.remove("MediaRO");
    schema.remove("MediaImageVariantRO");
    schema.remove("MediaToSyncRO");

    schema.create("MediaToSyncRO")
        .addField("uuid", String.class)
        .addPrimaryKey("uuid")
        .addField("filePath", String.class);

    schema.get("ActivityLogRO")
        .removeField("farmId");

    schema.create("ChatMediaToSyncRO")
        .addField("farmUuid", String.class)
        .addField("createdDate", Long.class)
        .addField("messageUUID", String.class)
        .addPrimaryKey("messageUUID")
        .addField("payloadUUID", String.class)
        .addField("channelUUID", String.class)
        .addField("state", Integer.class);

    schema.get("AccountPreferencesRO")
        .addField("chatNotificationPreference", String.class);

  }
}
