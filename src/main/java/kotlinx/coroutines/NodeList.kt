/*
 * An incomplete state that is always active and serves as its own node list.
 */
package kotlinx.coroutines

import kotlinx.coroutines.internal.LockFreeLinkedListHead

internal class NodeList : LockFreeLinkedListHead(), Incomplete {
    override val isActive: Boolean get() = true
    override val list: NodeList get() = this

    override fun toString(): String = super.toString()
}
