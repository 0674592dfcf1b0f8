package app.query;

import io.realm.a1_2;
import io.realm.j0_2;

/**
 * E - domain layer entity class
 * K - realm model class
 */

public interface RealmModelMapper<E, K>  extends RealmBase {

    /**
     * Returns the a1_2 for this object, given a j0_2.
     */
    a1_2 mapToRealm(j0_2 realm);

    /**
     * Exposes E at runtime, since generic types are erased.
     */
    Class<E> getModelClass();
}
