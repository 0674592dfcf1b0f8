/*
 * Adds a nullable demoExpiryDate to FarmRO, and on WalkthroughRO drops fieldHealth and adds a
 * non-nullable note flag that reads false for existing rows.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class FarmDemoExpiryMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {
    schema.get("FarmRO")
        .addField("demoExpiryDate", Long.class);

    schema.get("WalkthroughRO")
        .addField("note", boolean.class)
        .removeField("fieldHealth");
  }
}
