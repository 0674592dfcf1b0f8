package expandable

/**
 * A list row that holds child rows and can be expanded or collapsed (field usage groups,
 * expandable field items, layer icon groups).
 */
interface ExpandableNode {

    fun getChildItemList(): List<*>

    var isExpanded: Boolean
}
