/*
 * Rebuilds four FarmPlanRO columns as nullable boxed types by removing and re-adding them, and
 * adds inputLimitThreshold and historyLimitDays.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class FarmPlanFieldHealthMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    // Removing the columns first discards their stored values, so every existing plan reads null
    // in all six columns afterwards.
    schema.get("FarmPlanRO")
        .removeField("fieldHealth")
        .removeField("fieldHealthHectareLimit")
        .removeField("inputLimit")
        .removeField("freeTrialAllowed")
        .addField("fieldHealth", Boolean.class)
        .addField("fieldHealthHectareLimit", Long.class)
        .addField("inputLimit", Integer.class)
        .addField("inputLimitThreshold", Integer.class)
        .addField("historyLimitDays", Integer.class)
        .addField("freeTrialAllowed", Boolean.class);

  }
}
