/*
 * Adds task and completion columns to NoteRO: nullable task and tagged flags, completedDate,
 * completedByUserId and status, all null for existing notes.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class NoteTaskMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.get("NoteRO")
        .addField("task", Boolean.class)
        .addField("completedDate", Long.class)
        .addField("completedByUserId", Integer.class)
        .addField("status", String.class)
        .addField("tagged", Boolean.class);

  }
}
