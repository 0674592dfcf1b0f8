/*
 * Adds to the base equality filter the conditions that serverState is not 0 and that actionState
 * is neither 4 nor 7.
 */
package app.realm.query

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.x0_2

class ServerDraftQuery<K, T : x0_2>(
    realmClass: Class<T>,
    pojoClass: Class<K>,
    properties: Array<String>,
    values: Array<Any>,
) : RealmBaseQuery<K, T>(realmClass, pojoClass, properties, values) {

    override fun buildQuery(realm: Realm): RealmQuery<T>
            = super.buildQuery(realm)
        .notEqualTo("serverState", 0)
        .notEqualTo("actionState", 4)
        .notEqualTo("actionState", 7)
}
