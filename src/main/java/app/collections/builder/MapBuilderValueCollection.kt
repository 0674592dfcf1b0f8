/*
 * Live view of a MapBuilder's values as a mutable collection rather than a set, since several keys
 * may hold equal values. Lookup, iteration, single removal and clear go to the builder, and adding
 * throws UnsupportedOperationException.
 */
package app.collections.builder

import kotlin.collections.builders.MapBuilder

internal class MapBuilderValueCollection<V>(
    private val backing: MapBuilder<*, V>
) : AbstractMutableCollection<V>() {

    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<V> = backing.valuesIterator()

    override fun contains(element: V): Boolean = backing.containsValue(element)

    override fun clear() = backing.clear()

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override fun remove(element: V): Boolean = backing.removeValue(element)

    /**
     * As in the key and entry views, the mutability check comes before the inherited loop. It is
     * not skipped when elements is empty.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
