/*
 * Selects objects that match the base property-value equalities and also have actionState exactly
 * 4; the base mapToRealm runs it with findAll.
 */
package app.realm.query

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.x0_2

class ToDeleteActionQuery<K, T : x0_2>(
    realmClass: Class<T>,
    pojoClass: Class<K>,
    properties: Array<String>,
    values: Array<Any>,
) : RealmBaseQuery<K, T>(realmClass, pojoClass, properties, values) {

    // actionState 4 is the to-delete state
    override fun buildQuery(realm: Realm): RealmQuery<T> =
        super.buildQuery(realm).equalTo("actionState", 4)

}
