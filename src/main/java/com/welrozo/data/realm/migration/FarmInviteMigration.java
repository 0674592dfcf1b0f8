package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmSchema;

public class FarmInviteMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    // The old key is cleared before id is dropped. Existing invites have no server uuid, so they
    // are removed; the next farm sync stores them again.
    schema.get("FarmInviteRO")
        .removePrimaryKey()
        .removeField("id")
        .addField("uuid", String.class)
        .transform(DynamicRealmObject::deleteFromRealm)
        .addPrimaryKey("uuid");

  }
}
