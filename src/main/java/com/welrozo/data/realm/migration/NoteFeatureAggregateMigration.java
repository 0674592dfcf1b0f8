/*
 * Creates NoteFeatureAggregateRO, which joins a NoteAggregateRO row to a FeatureRO row under a
 * unique compositeUUID key; NoteAggregateRO must already exist, so NoteAggregateTablesMigration
 * has to run first.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class NoteFeatureAggregateMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.create("NoteFeatureAggregateRO")
        .addField("compositeUUID", String.class)
        .addPrimaryKey("compositeUUID")
        .addField("farmUUID", String.class)
        .addField("noteUUID", String.class)
        .addField("featureUUID", String.class)
        .addField("createdDate", Long.class)
        .addRealmObjectField("note", schema.get("NoteAggregateRO"))
        .addRealmObjectField("feature", schema.get("FeatureRO"));
  }
}
