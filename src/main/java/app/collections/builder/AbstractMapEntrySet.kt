/*
 * Base for a mutable set of map entries: membership and removal go through two abstract backing
 * hooks. contains and remove are final, so subclasses can change them only through those hooks.
 */
package app.collections.builder

internal abstract class AbstractMapEntrySet<E : Map.Entry<K, V>, K, V> :
    AbstractMutableSet<E>() {

    abstract fun removeEntryFromBacking(element: Map.Entry<*, *>): Boolean

    abstract fun containsEntryInBacking(element: Map.Entry<K, V>): Boolean

    final override fun contains(element: E): Boolean {
        // Generics are erased at run time, so a non-entry object can still arrive through an
        // unchecked call. Such an object is reported as absent and never reaches the hook.
        if (element !is Map.Entry<*, *>) {
            return false
        }

        return containsEntry(element)
    }

    fun containsEntry(element: E) = containsEntryInBacking(element)

    final override fun remove(element: E): Boolean {
        if (element !is Map.Entry<*, *>) {
            return false
        }

        return removeEntryFromBacking(element)
    }
}
