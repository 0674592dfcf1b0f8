/*
 * Creates WalkthroughRO, keyed by userId so each user has one row of walkthrough stage values, and
 * adds nullable terms and marketing flags to AccountRO.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class WalkthroughAccountMigration implements MigrationStep {
  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {
    // stageNote is a Long, while the other stage columns are Integers.
    schema.create("WalkthroughRO")
        .addField("userId", Integer.class)
        .addPrimaryKey("userId")
        .addField("stageNote", Long.class)
        .addField("stageTask", Integer.class)
        .addField("stageField", Integer.class)
        .addField("stageShare", Integer.class)
        .addField("stageChat", Integer.class)
        .addField("serverState", Integer.class);

    schema.get("AccountRO")
        .addField("acceptedLatestTermsVersion", Boolean.class)
        .addField("optInForMarketing", Boolean.class);
  }
}
