/*
 * Adds two nullable Boolean columns, acceptedLatestTermsVersion and optInForMarketing, to
 * AccountRO, and existing accounts get null in both.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class AccountTermsMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {
    schema.get("AccountRO")
        .addField("acceptedLatestTermsVersion", Boolean.class)
        .addField("optInForMarketing", Boolean.class);
  }
}
