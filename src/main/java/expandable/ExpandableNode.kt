package expandable

/**
 * A list item that holds child items and can be shown expanded or collapsed.
 */
interface ExpandableNode {

    fun getChildItemList(): List<*>

    var isExpanded: Boolean
}
