/*
 * Contract for one schema change applied to an open DynamicRealm.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public interface MigrationStep {
  void migrate(DynamicRealm realm, RealmSchema schemaManager);
}
