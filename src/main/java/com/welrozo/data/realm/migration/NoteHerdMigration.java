/*
 * Migration step that sets up "NoteHerdRO" with a String "compositeUUID" that is also passed to b,
 * farm, note and herd UUIDs, a Long createdDate and two Integer states. Its "note" and "herd"
 * entries name "NoteRO" and "HerdRO", which must already exist.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

/**
 * Adds join table for NoteHerd
 */

public class NoteHerdMigration implements MigrationStep {
    @Override
    public void migrate(DynamicRealm realm, RealmSchema schemaManager) {

        schemaManager.c("NoteHerdRO")
                .a("compositeUUID", String.class)
                .b("compositeUUID")
                .a("farmUUID", String.class)
                .a("noteUUID", String.class)
                .a("herdUUID", String.class)
                .a("createdDate", Long.class)
                .a("serverState", Integer.class)
                .a("actionState", Integer.class)
                .e("note", schemaManager.e("NoteRO"))
                .e("herd", schemaManager.e("HerdRO"));
    }
}
