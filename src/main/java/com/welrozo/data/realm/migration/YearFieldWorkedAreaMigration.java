/*
 * Records worked area per field and year in a new YearFieldWorkedAreaRO table listed from FieldRO,
 * and adds a nullable Float workedArea to YearFieldSubfieldRO, which YearFieldSubfieldMigration
 * must already have created.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class YearFieldWorkedAreaMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.create("YearFieldWorkedAreaRO")
        .addField("id", String.class)
        .addPrimaryKey("id")
        .addField("fieldUuid", String.class)
        .addField("year", Integer.class)
        .addField("workedArea", Float.class);

    schema.get("FieldRO")
        .addRealmListField("yearWorkedAreas", schema.get("YearFieldWorkedAreaRO"));

    schema.get("YearFieldSubfieldRO")
        .addField("workedArea", Float.class);
  }
}
