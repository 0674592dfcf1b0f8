/*
 * Exposes a MapBuilder's entries as a live mutable set. Size, iteration, lookup, removal and clear
 * all go straight to the builder, so this view always reflects the builder's current contents.
 * Entries cannot be added through it. Bulk removal and retention run the builder's mutability
 * check before using the inherited iterator-based logic.
 */
package app.collections.builder

import kotlin.collections.builders.MapBuilder

internal class MapBuilderEntrySet<K, V>(
    private val backing: MapBuilder<K, V>
) : AbstractMapEntrySet<kotlin.collections.Map.Entry<K, V>, K, V>() {

    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun clear() = backing.clear()

    override fun removeEntryFromBacking(element: kotlin.collections.Map.Entry<*, *>): Boolean =
        backing.removeEntry(element)

    override fun iterator(): MutableIterator<kotlin.collections.Map.Entry<K, V>> = backing.entriesIterator()

    override fun containsEntryInBacking(element: kotlin.collections.Map.Entry<K, V>): Boolean =
        backing.containsEntry(element)

    /**
     * Entries cannot be inserted through this view: add and addAll both throw
     * UnsupportedOperationException.
     */
    override fun add(element: kotlin.collections.Map.Entry<K, V>): Boolean =
        throw UnsupportedOperationException()

    override fun addAll(elements: Collection<kotlin.collections.Map.Entry<K, V>>): Boolean =
        throw UnsupportedOperationException()

    override fun containsAll(elements: Collection<kotlin.collections.Map.Entry<K, V>>): Boolean =
        backing.containsAllEntries(elements)

    /**
     * The mutability check runs before any element is looked at. It therefore happens whatever
     * elements holds, even when nothing would be removed.
     */
    override fun removeAll(elements: Collection<kotlin.collections.Map.Entry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<kotlin.collections.Map.Entry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
