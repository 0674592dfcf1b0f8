/*
 * Replaces the tagged flag on NoteRO and OperationRO with a list of tagged user ids, which
 * discards the old flag values, and swaps UserTagRO for a UserTagToSyncRO table keyed by id.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class TaggedUsersMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.get("NoteRO")
        .removeField("tagged")
        .addRealmListField("taggedUserIds", Integer.class);

    schema.get("OperationRO")
        .removeField("tagged")
        .addRealmListField("taggedUserIds", Integer.class);

    schema.remove("UserTagRO");

    // In this table createdDate is a Long rather than a String.
    schema.create("UserTagToSyncRO")
        .addField("id", String.class)
        .addPrimaryKey("id")
        .addField("userId", Integer.class)
        .addField("userIds", String.class)
        .addField("noteUUID", String.class)
        .addField("createdByUserId", Integer.class)
        .addField("createdDate", Long.class)
        .addField("toRemove", Boolean.class);

  }
}
