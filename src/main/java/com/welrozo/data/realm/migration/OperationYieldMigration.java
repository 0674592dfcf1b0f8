/*
 * Adds yield recording: a nullable plan flag on FarmPlanRO, per-field yield figures on
 * OperationFieldRO, and a new OperationOutputRO table keyed by uuid. OperationRO gains an
 * operationOutputUUID string that refers to an output by value, not by link.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class OperationYieldMigration implements MigrationStep {
  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {
    schema.get("FarmPlanRO")
        .addField("yieldRecording", Boolean.class);

    // float.class makes both columns non-nullable, so existing rows read 0.0.
    schema.get("OperationFieldRO")
        .addField("yieldRateHa", float.class)
        .addField("yieldTotal", float.class);

    schema.create("OperationOutputRO")
        .addField("uuid", String.class)
        .addPrimaryKey("uuid")
        .addField("version", Integer.class)
        .addField("farmUUID", String.class)
        .addField("name", String.class)
        .addField("unit", String.class)
        .addField("archived", Boolean.class)
        .addField("createdByUserId", Integer.class)
        .addField("createdDate", Long.class)
        .addField("serverState", Integer.class)
        .addField("actionState", Integer.class);

    schema.get("OperationRO")
        .addField("operationOutputUUID", String.class);
  }
}
