/*
 * Lets a field be split by year: YearFieldSubfieldRO links a subfield to a field uuid and a year,
 * and FieldRO gains year, a parentField self-link and a list of those rows.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class YearFieldSubfieldMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.create("YearFieldSubfieldRO")
        .addField("id", String.class)
        .addPrimaryKey("id")
        .addField("fieldUuid", String.class)
        .addField("year", Integer.class)
        .addField("subfieldUuid", String.class)
        .addRealmObjectField("subfield", schema.get("FieldRO"));

    // YearFieldSubfieldRO is created above because this list needs it.
    schema.get("FieldRO")
        .addField("year", Integer.class)
        .addField("parentFieldUUID", String.class)
        .addRealmObjectField("parentField", schema.get("FieldRO"))
        .addRealmListField("yearFieldSubfields", schema.get("YearFieldSubfieldRO"));
  }
}
