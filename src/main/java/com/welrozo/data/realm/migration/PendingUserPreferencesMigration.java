/*
 * Creates PendingUserRO, keyed by email so each address is held once, and AccountPreferencesRO,
 * keyed by userId so each user has one row of measurement unit settings.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class PendingUserPreferencesMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.create("PendingUserRO")
        .addField("email", String.class)
        .addPrimaryKey("email")
        .addField("farmId", Integer.class)
        .addField("inviterUserId", Integer.class);

    schema.create("AccountPreferencesRO")
        .addField("userId", Integer.class)
        .addPrimaryKey("userId")
        .addField("areaMeasurementUnits", String.class)
        .addField("lengthMeasurementUnits", String.class);


  }
}
