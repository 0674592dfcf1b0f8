package io.realm;

import io.realm.internal.OsSharedRealm;

/**
 * Stand-in for Realm's DynamicRealm: a Realm read and changed by class and field names, handed
 * to the migration. G1 is the shortened name of where.
 */
public class DynamicRealm extends BaseRealm {

    private final RealmSchema schema = new RealmSchema(this);

    DynamicRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        super(configuration, sharedRealm);
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        checkIfValid();
        return new RealmQuery<>(this, schema.getTable(className), null);
    }

    public RealmQuery<DynamicRealmObject> G1(String className) {
        return where(className);
    }
}
