package treeview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amrdeveloper.treeview.TreeNode;

/**
 * Stand-in for TreeView's row holder (com.amrdeveloper:treeview is not served), under the name
 * the callers extend: a RecyclerView holder that binds one tree node.
 */
public abstract class TreeNodeHolder extends RecyclerView.ViewHolder {

    public TreeNodeHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(TreeNode node);
}
