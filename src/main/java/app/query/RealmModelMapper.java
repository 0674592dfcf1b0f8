package app.query;

import io.realm.RealmResults;
import io.realm.Realm;

/**
 * E - domain layer entity class
 * K - realm model class
 */

public interface RealmModelMapper<E, K>  extends RealmBase {

    /**
     * Returns the RealmResults for this object, given a Realm.
     */
    RealmResults mapToRealm(Realm realm);

    /**
     * Exposes E at runtime, since generic types are erased.
     */
    Class<E> getModelClass();
}
