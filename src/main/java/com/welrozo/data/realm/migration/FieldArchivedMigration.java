/*
 * Adds a nullable Boolean archived flag to FieldRO, and existing fields read null until it is
 * written.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class FieldArchivedMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.get("FieldRO")
        .addField("archived", Boolean.class);
  }
}
