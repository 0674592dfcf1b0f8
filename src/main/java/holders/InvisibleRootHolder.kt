package holders

import android.view.View
import com.amrdeveloper.treeview.TreeNode
import treeview.TreeNodeHolder

/**
 * Row of a tree's invisible root: it takes no space, and its node stays expanded so that the
 * rows under it are always shown.
 */
class InvisibleRootHolder(view: View) : TreeNodeHolder(view) {

    override fun bind(node: TreeNode) {
        node.setExpanded(true)
        itemView.layoutParams = itemView.layoutParams.apply { height = 0 }
    }
}
