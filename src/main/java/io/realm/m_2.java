/*
 * Extends BaseRealm with a MutableRealmSchema, which each constructor creates. An instance opens
 * either through a RealmCache at a given version or around an existing OsSharedRealm. d0 returns
 * the cached instance at the current version, and G1 queries any class whose table exists.
 */
package io.realm;

import io.realm.internal.OsObjectStore;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

public class m_2 extends BaseRealm {

    private final RealmSchema p;

    static m_2 C1(RealmCache realmCache, OsSharedRealm.VersionID schema) {
        return new m_2(realmCache, schema);
    }

    static m_2 D1(OsSharedRealm sharedRealm) {
        return new m_2(sharedRealm);
    }

    public void E1(String className) {
        D();
        z();
        p.m(className).e();
    }

    @Override
    public m_2 d0() {
        OsSharedRealm.VersionID frozenVersion;
        // If reading the version throws IllegalStateException, Y0() runs and the read is retried
        // once; a second failure propagates to the caller.
        try {
            frozenVersion = e.getVersionID();
        } catch (IllegalStateException e) {
            Y0();
            frozenVersion = this.e.getVersionID();
        }
        return RealmCache.f(c, m_2.class, frozenVersion);
    }

    /**
     * Creates a {@link RealmQuery} for the given class name.
     * Throws {@link IllegalArgumentException} if the Realm has no table for that class.
     *
     * @param className the class to query
     */
    public RealmQuery<DynamicRealmObject> G1(String className) {
        D();

        if (!e.hasTable(Table.w(className))) {
            throw new IllegalArgumentException("Class does not exist in the Realm and cannot be queried: " + className);
        }
        return RealmQuery.e(this, className);
    }

    @Override
    public RealmSchema o0() {
        return p;
    }

    private m_2(RealmCache cache, OsSharedRealm.VersionID version) {
        super(cache, null, version);
        // The callback returns without writing when cnt is positive, when u() holds on cache.j(),
        // or when a schema version is already set.
        RealmCache.n(cache.j(), new RealmCache.Callback() {
            @Override
            public void a(int cnt) {
                if (cnt > 0) {
                    return;
                }
                if (cache.j().u()) {
                    return;
                }
                // Only write a schema version while none is set yet (-1)
                if (OsObjectStore.d(e) != -1L) {
                    return;
                }
                e.beginTransaction();
                // The check is repeated after beginTransaction, so the write happens only if no
                // version appeared between the first check and the start of the transaction.
                if (OsObjectStore.d(e) == -1L) {
                    OsObjectStore.f(e, -1L);
                }
                e.commitTransaction();
            }
        });
        p = new MutableRealmSchema(this);
    }

    private m_2(OsSharedRealm sharedRealm) {
        super(sharedRealm);
        p = new MutableRealmSchema(this);
    }
}
