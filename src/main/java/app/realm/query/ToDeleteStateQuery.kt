/*
 * Keeps the base equality filter but excludes objects whose actionState is 4, the opposite of
 * ToDeleteActionQuery's extra condition.
 */
package app.realm.query

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.x0_2

class ToDeleteStateQuery<K, T : x0_2>(
    realmClass: Class<T>,
    pojoClass: Class<K>,
    properties: Array<String>,
    values: Array<Any>,
) : RealmBaseQuery<K, T>(realmClass, pojoClass, properties, values) {


    override fun buildQuery(realm: Realm): RealmQuery<T>
        = super.buildQuery(realm)
        .notEqualTo("actionState", 4)

}
