/*
 * Replaces FarmRO's four address lines with country and two administrative-area columns; the old
 * line values are dropped rather than copied, so existing farms start with null in all three new
 * columns.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class FarmAddressMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.get("FarmRO")
        .removeField("line1")
        .removeField("line2")
        .removeField("line3")
        .removeField("line4")
        .addField("country", String.class)
        .addField("administrationAreaLevel1", String.class)
        .addField("administrationAreaLevel2", String.class);

  }
}
