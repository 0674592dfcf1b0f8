/*
 * Adds a nullable role string to UserRO and a userInviteUUID string to PendingUserRO, and existing
 * rows get null in both.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class UserRolePendingInviteMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    schema.get("UserRO")
        .addField("role", String.class);

    schema.get("PendingUserRO")
        .addField("userInviteUUID", String.class);

  }
}
