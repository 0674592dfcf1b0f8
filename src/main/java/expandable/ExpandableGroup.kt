package expandable

/**
 * A titled group of list rows (the inputs list's unarchived and archived inputs), collapsed until
 * it is expanded.
 */
class ExpandableGroup(val title: String, private val items: List<*>) : ExpandableNode {

    override var isExpanded = false

    override fun getChildItemList(): List<*> = items
}
