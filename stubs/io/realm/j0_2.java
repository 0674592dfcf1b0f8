package io.realm;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

import java.util.List;

/**
 * Stand-in: Realm under the shortened name some proxies use for the Realm they copy into. Realm
 * extends it.
 */
public abstract class j0_2 extends BaseRealm {

    j0_2(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        super(configuration, sharedRealm);
    }

    public abstract Table X1(Class<? extends RealmModel> clazz);

    public abstract <E extends RealmModel> E M1(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields);
}
