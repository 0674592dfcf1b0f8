package app.query;

import io.realm.a1_2;
import io.realm.Realm;

/**
 * E - domain layer entity class
 * K - realm model class
 */

public interface RealmModelMapper<E, K>  extends RealmBase {

    /**
     * Returns the a1_2 for this object, given a Realm.
     */
    a1_2 mapToRealm(Realm realm);

    /**
     * Exposes E at runtime, since generic types are erased.
     */
    Class<E> getModelClass();
}
