/*
 * Introduces herd tracking and per-record sync failure text. FarmPlanRO gains a nullable
 * herdLimit, and six existing tables gain a nullable failedSyncReason string. Two new tables are
 * created: HerdLocationRO, which holds a herd's size, move date and duration and links to a
 * FieldRO row, and HerdRO, which links to a HerdLocationRO row.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class HerdFailedSyncMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.get("FarmPlanRO")
        .addField("herdLimit", Integer.class);

    schema.get("BoundaryRO")
        .addField("failedSyncReason", String.class);

    schema.get("FieldRO")
        .addField("failedSyncReason", String.class);

    schema.get("FieldUsageRO")
        .addField("failedSyncReason", String.class);

    schema.get("OperationInputRO")
        .addField("failedSyncReason", String.class);

    schema.get("OperationOutputRO")
        .addField("failedSyncReason", String.class);

    schema.get("OperationRecordingRO")
        .addField("failedSyncReason", String.class);

    // HerdLocationRO is created before HerdRO because HerdRO's location link needs schema.get to
    // return it; both tables are keyed by a uuid string, so each uuid can appear only once in a
    // table.
    schema.create("HerdLocationRO")
        .addField("uuid", String.class)
        .addPrimaryKey("uuid")
        .addField("version", Integer.class)
        .addField("size", Integer.class)
        .addField("moveDate", Long.class)
        .addField("latest", Boolean.class)
        .addField("herdUUID", String.class)
        .addField("fieldUUID", String.class)
        .addField("failedSyncReason", String.class)
        .addField("farmUUID", String.class)
        .addRealmObjectField("field", schema.get("FieldRO"))
        .addField("createdDate", Long.class)
        .addField("createdByUserId", Integer.class)
        .addField("durationHours", Integer.class)
        .addField("serverState", Integer.class)
        .addField("actionState", Integer.class);

    // Apart from the location link, HerdRO keeps its own fields, and serverState and actionState
    // are nullable Integers here, as they are in HerdLocationRO.
    schema.create("HerdRO")
        .addField("uuid", String.class)
        .addPrimaryKey("uuid")
        .addField("version", Integer.class)
        .addField("size", Integer.class)
        .addField("name", String.class)
        .addField("liveStockType", String.class)
        .addField("lastModifiedDate", Long.class)
        .addField("lastModifiedByUserId", Integer.class)
        .addField("farmUUID", String.class)
        .addField("failedSyncReason", String.class)
        .addField("createdDate", Long.class)
        .addField("createdByUserId", Integer.class)
        .addField("colour", String.class)
        .addRealmObjectField("location", schema.get("HerdLocationRO"))
        .addField("serverState", Integer.class)
        .addField("actionState", Integer.class);
  }
}
