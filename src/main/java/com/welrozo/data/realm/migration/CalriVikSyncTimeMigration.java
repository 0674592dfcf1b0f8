/*
 * Adds a nullable calriVikLastSyncTime column to FarmRO only when the column is absent, so running
 * the step again changes nothing.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class CalriVikSyncTimeMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {
    if (!schema.get("FarmRO").hasField("calriVikLastSyncTime")) {
      schema.get("FarmRO").addField("calriVikLastSyncTime", long.class);
      schema.get("FarmRO").setNullable("calriVikLastSyncTime", true);
    }
  }
}
