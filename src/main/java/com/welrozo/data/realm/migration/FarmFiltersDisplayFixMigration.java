/*
 * Ensures that FarmFiltersRO has showAllFeatures and lacks showAllLayers; each change is guarded
 * by hasField, so the step does nothing on a schema that already has that shape.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class FarmFiltersDisplayFixMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {
    if (!schema.get("FarmFiltersRO").hasField("showAllFeatures")) {
      schema.get("FarmFiltersRO").addField("showAllFeatures", Boolean.class);
    }

    if (schema.get("FarmFiltersRO").hasField("showAllLayers")) {
      schema.get("FarmFiltersRO").removeField("showAllLayers");
    }
  }
}
