/*
 * Migration step that gives "FieldUsageRO" two String entries, "cropCode" and "cropName"; the
 * realm argument is not used.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class FieldUsageMigration implements MigrationStep {
    @Override
    public void migrate(DynamicRealm realm, RealmSchema schemaManager) {
        schemaManager.e("FieldUsageRO")
                .a("cropCode", String.class)
                .a("cropName", String.class);
    }
}
