/*
 * Adds nullable completedDate and completedByUserId columns to OperationFieldRO, so existing
 * operation fields read null until they are completed.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class OperationFieldCompletionMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.get("OperationFieldRO")
        .addField("completedDate", Long.class)
        .addField("completedByUserId", Integer.class);
  }
}
