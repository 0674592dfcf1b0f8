/*
 * Tree node pairing a title with operation outputs. Its expanded flag lives in a shared companion
 * map keyed by title, so the flag survives node recreation, and items with equal titles share one
 * state.
 */
package ui.expandable

import com.welrozo.data.model.note.operation.OperationOutputModel
import expandable.ExpandableNode

class ExpandableItem(
    val title: String,
    private val childItemList: List<OperationOutputModel>
): ExpandableNode {

    override fun getChildItemList(): List<*> {
        return childItemList
    }

    override var isExpanded: Boolean
        get() = expandedStates[title] ?: false
        set(expanded) {
            expandedStates[title] = expanded
        }

    companion object {
        private val expandedStates = HashMap<String, Boolean>()
    }
}
