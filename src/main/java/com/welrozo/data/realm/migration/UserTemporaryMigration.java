/*
 * Adds a non-nullable temporary flag to UserRO unless the column already exists, so repeating the
 * step does no harm.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class UserTemporaryMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {
    if (!schema.get("UserRO").hasField("temporary")) {
      schema.get("UserRO")
          .addField("temporary", boolean.class);
    }
  }
}
