/*
 * Migration step that adds a String "temperatureMeasurementUnit" to "AccountPreferencesRO" and
 * sets up four manual-sensor classes. Each class starts with a String "id" that is also passed to
 * b. The realm argument is not used.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

/**
 * adds support for sensor models
 */

public class ManualSensorMigration implements MigrationStep {
    @Override
    public void migrate(DynamicRealm realm, RealmSchema schemaManager) {
        schemaManager.e("AccountPreferencesRO")
                .a("temperatureMeasurementUnit", String.class);

        schemaManager.c("ManualSensorMetricRO")
                .a("id", String.class).b("id")
                .a("name", String.class)
                .a("type", String.class)
                .a("value", String.class)
                .a("unit", String.class);

        schemaManager.c("ManualSensorReadingRO")
                .a("id", String.class).b("id")
                .a("groupId", String.class)
                .a("metricId", String.class)
                .a("value", String.class)
                .a("timestamp", Long.class);

        // "ManualSensorReadingRO" is passed in by name here, so the block above that sets it up
        // must stay ahead of this one.
        schemaManager.c("ManualSensorReadingGroupRO")
                .a("id", String.class).b("id")
                .a("sensorId", String.class)
                .a("timestamp", Long.class)
                .c("readings", schemaManager.e("ManualSensorReadingRO"));

        // Both "metrics" and "latestReadings" name "ManualSensorMetricRO", which is set up in the
        // first of these blocks, so that block has to keep running before this one.
        schemaManager.c("ManualSensorRO")
                .a("id", String.class).b("id")
                .a("farmUUID", String.class)
                .a("name", String.class)
                .a("latitude", Double.class)
                .a("longitude", Double.class)
                .c("metrics", schemaManager.e("ManualSensorMetricRO"))
                .a("updatedAt", Long.class)
                .c("latestReadings", schemaManager.e("ManualSensorMetricRO"));
    }
}
