/*
 * Narrows the base equality query to objects whose deleted flag is not true and whose actionState
 * is not 4.
 */
package app.realm.query

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.x0_2

class DeletedToDeleteQuery<K, T : x0_2>(
    realmClass: Class<T>,
    pojoClass: Class<K>,
    properties: Array<String>,
    values: Array<Any>,
) : RealmBaseQuery<K, T>(realmClass, pojoClass, properties, values) {

    override fun buildQuery(realm: Realm): RealmQuery<T>
            = super.buildQuery(realm)
        .notEqualTo("deleted", true)
        .notEqualTo("actionState", 4)
}
