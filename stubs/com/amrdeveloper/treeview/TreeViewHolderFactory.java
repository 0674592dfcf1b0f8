package com.amrdeveloper.treeview;

import android.view.View;

import treeview.TreeNodeHolder;

/**
 * Stand-in for TreeView's holder factory (not served): makes the holder for a row view inflated
 * from a node's layout.
 */
public interface TreeViewHolderFactory {
    TreeNodeHolder getTreeViewHolder(View view, int layoutId);
}
