/*
 * Migration step built on "BoundaryRO" and a String "farmUUID" entry. copyFarmUuid takes a
 * boundary's "fieldUUID", uses it with "FieldRO" and "uuid" to reach one field object, and writes
 * that object's "farmUuid" under the boundary's "farmUUID".
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmSchema;
import timber.log.Timber;

public class BoundaryFarmUuidMigration implements MigrationStep {
    @Override
    public void migrate(DynamicRealm realm, RealmSchema schemaManager) {
        schemaManager.e("BoundaryRO")
                .a("farmUUID", String.class)
                .u(dro -> copyFarmUuid(realm, dro));
    }

    private static void copyFarmUuid(DynamicRealm realm, DynamicRealmObject boundaryRO) {
        final String fieldUuid = boundaryRO.D("fieldUUID");
        // A boundary without a field UUID is skipped with no log line, so its farmUUID stays
        // unset.
        if (fieldUuid != null) {
            final DynamicRealmObject FieldRO = realm.G1("FieldRO")
                    .l("uuid", fieldUuid)
                    .o();

            // When no FieldRO comes back for that UUID, only a debug line is logged and the
            // migration carries on.
            if (FieldRO != null) {
                boundaryRO.I("farmUUID", FieldRO.D("farmUuid"));
            } else {
                Timber.d("Migration 27 failed to add farm uuid to boundary");
            }
        }
    }
}
