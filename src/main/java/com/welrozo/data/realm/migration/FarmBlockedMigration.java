/*
 * Adds a nullable Boolean blocked flag to FarmRO, and existing farms read null until it is set.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class FarmBlockedMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {
    schema.get("FarmRO")
        .addField("blocked", Boolean.class);
  }
}
