/*
 * Adds a non-nullable boolean locked column to OperationInputRO and HerdRO, so every existing row
 * starts as false.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class LockedFlagMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.get("OperationInputRO").addField("locked", boolean.class);
    schema.get("HerdRO").addField("locked", boolean.class);
  }
}
