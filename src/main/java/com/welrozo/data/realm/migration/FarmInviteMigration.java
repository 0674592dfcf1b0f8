package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class FarmInviteMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    // The old key is cleared before id is dropped. Existing invites keep no id, and the new uuid
    // column starts null.
    schema.get("FarmInviteRO")
        .removePrimaryKey()
        .removeField("id")
        .addField("uuid", String.class)
        .addPrimaryKey("uuid");

  }
}
