package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.b1_2;

public class FieldUsageMigration implements MigrationStep {
    @Override
    public void migrate(DynamicRealm realm, b1_2 schemaManager) {
        // Crop code and name are both stored as String. Nothing here fills them for existing rows.
        schemaManager.e("FieldUsageRO")
                .a("cropCode", String.class)
                .a("cropName", String.class);
    }
}
