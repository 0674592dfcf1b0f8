/*
 * Builds a Realm query over realmClass from property names paired with values, and runs it with
 * findAll when mapToRealm is called. Subclasses override buildQuery, call super and chain extra
 * conditions after the equality filter.
 */
package app.realm.query

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.x0_2
import app.query.RealmModelMapper

open class RealmBaseQuery<K, T : x0_2>(
    private val realmClass: Class<T>,
    private val pojoClass: Class<K>,
    private val properties: Array<String>,
    private val values: Array<Any>,
) : RealmModelMapper<T, K> {

    override fun mapToRealm(realm: Realm): RealmResults<*> =
        buildQuery(realm).findAll()

    override fun getModelClass(): Class<T> = realmClass

    // Adds an equality condition for each property, paired by index with its value
    open fun buildQuery(realm: Realm): RealmQuery<T>
            = realm.where(realmClass).apply {
        var i = 0
        properties.forEach {
            // values must be at least as long as properties, or this throws; values of any other
            // type add no condition.
            val value = values[i++]
            when (value) {
                is String -> equalTo(it, value)
                is Int -> equalTo(it, value)
                is Long -> equalTo(it, value)
                is Boolean -> equalTo(it, value)
            }
        }
    }
}
