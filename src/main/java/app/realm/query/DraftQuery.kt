/*
 * Extends the base equality filter with actionState equal to 7, so mapToRealm returns only
 * matching rows in that state.
 */
package app.realm.query

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.x0_2

class DraftQuery<K, T : x0_2>(
    realmClass: Class<T>,
    pojoClass: Class<K>,
    properties: Array<String>,
    values: Array<Any>,
) : RealmBaseQuery<K, T>(realmClass, pojoClass, properties, values) {

    // actionState 7 is the draft state
    override fun buildQuery(realm: Realm): RealmQuery<T>
            = super.buildQuery(realm).equalTo("actionState", 7)
}
