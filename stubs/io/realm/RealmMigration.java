package io.realm;

/**
 * Stand-in for Realm's RealmMigration: brings a Realm file from its schema version to the one
 * the configuration asks for.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
