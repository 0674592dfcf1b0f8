/*
 * Adds a non-nullable active flag to UserRO, creates the UserTagRO table keyed by id, and applies
 * the same guarded FarmFiltersRO change as FarmFiltersDisplayMigration.
 */
package com.welrozo.data.realm.migration;

import android.util.Log;
import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class UserTagFilterMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    Log.d("Migration", "Migration " + 1);

    schema.get("UserRO")
        .addField("active", boolean.class);

    // createdDate is stored as a String in this table.
    schema.create("UserTagRO")
        .addField("id", String.class)
        .addPrimaryKey("id")
        .addField("noteUUID", String.class)
        .addField("userId", Integer.class)
        .addField("userIds", String.class)
        .addField("createdByUserId", Integer.class)
        .addField("createdDate", String.class)
        .addField("canRemove", Boolean.class)
        .addField("sync", Boolean.class);

    // Both changes are guarded by hasField, so each is skipped where the column is already present
    // or already gone.
    if (!schema.get("FarmFiltersRO").hasField("showAllFeatures")) {
      schema.get("FarmFiltersRO").addField("showAllFeatures", Boolean.class);
    }

    if (schema.get("FarmFiltersRO").hasField("showAllLayers")) {
      schema.get("FarmFiltersRO").removeField("showAllLayers");
    }

  }
}
