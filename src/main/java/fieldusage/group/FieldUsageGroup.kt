package fieldusage.group

import com.welrozo.data.model.field.FieldUsageModel
import expandable.ExpandableNode

/**
 * Expandable group of field usage items under a title.
 * The expanded state is kept per title and shared by all groups with that title.
 */
class FieldUsageGroup(
    val title: String,
    private val children: List<FieldUsageModel>
) : ExpandableNode {

    override fun getChildItemList(): List<FieldUsageModel> {
        return children
    }

    override var isExpanded: Boolean
        get() {
            // A title that was never set reads as collapsed.
            return expandedStates[title] ?: false
        }
        set(value) {
            expandedStates[title] = value
        }

    companion object {
        /**
         * One map is shared by every group, so a new group with the same title keeps its expanded
         * state.
         */
        private val expandedStates: HashMap<String, Boolean> = HashMap()
    }
}
