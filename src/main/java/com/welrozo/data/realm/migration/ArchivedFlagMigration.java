/*
 * Adds a primitive boolean archived column to FeatureTypeRO and FieldUsageRO; because it is
 * non-nullable, existing rows read false.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class ArchivedFlagMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.get("FeatureTypeRO").addField("archived", boolean.class);
    schema.get("FieldUsageRO").addField("archived", boolean.class);
  }
}
