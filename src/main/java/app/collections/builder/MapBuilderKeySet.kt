/*
 * Live key set over a MapBuilder: reads, single removal and clear go to the builder, while add and
 * addAll throw UnsupportedOperationException. removeAll and retainAll first run the builder's
 * mutability check, then fall back to the inherited logic.
 */
package app.collections.builder

import kotlin.collections.builders.MapBuilder

internal class MapBuilderKeySet<E>(
    private val backing: MapBuilder<E, *>
) : AbstractMutableSet<E>() {

    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = backing.keysIterator()

    /**
     * removeKey's result counts as success when it is non-negative. A negative result means the
     * key was absent, and false is returned.
     */
    override fun remove(element: E): Boolean = backing.removeKey(element) >= 0

    override fun clear() = backing.clear()

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun add(element: E): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
