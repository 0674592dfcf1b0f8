package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

/**
 * Replaces the separate note activity fields with a single JSON field
 */

public class NoteActivityMigration implements MigrationStep {
    @Override
    public void migrate(DynamicRealm realm, RealmSchema schemaManager) {
        // No data moves from the three old fields into lastActivityJson in this step.
        schemaManager.e("NoteRO")
                .q("lastActivityDate")
                .q("lastActivityByUserId")
                .q("lastActivitySummary")
                .a("lastActivityJson", String.class);
    }
}
