/*
 * Adds nullable deleted, fieldId and description columns to FieldRO, and existing fields get null
 * in each.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class FieldDeletedMigration implements MigrationStep {
  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.get("FieldRO")
        .addField("deleted", Boolean.class)
        .addField("fieldId", String.class)
        .addField("description", String.class);
  }
}
