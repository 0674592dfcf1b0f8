/*
 * Adds nullable paymentProvider and upgradeStatus string columns to FarmRO, and existing farms get
 * null in both.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class FarmPaymentMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.get("FarmRO")
        .addField("paymentProvider", String.class)
        .addField("upgradeStatus", String.class);

  }
}
