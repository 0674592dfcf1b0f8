package com.amrdeveloper.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TreeView's TreeNode (com.amrdeveloper:treeview is not served), with the member
 * names the callers use: a node holds a value and the layout its row is drawn with, its children
 * (a(child) adds one), and whether it is expanded and selected.
 */
public class TreeNode {
    private final Object value;
    private final int layoutId;
    private final List<TreeNode> children = new ArrayList<>();
    private boolean expanded;
    private boolean selected;

    public TreeNode(Object value, int layoutId) {
        this.value = value;
        this.layoutId = layoutId;
    }

    /** addChild */
    public void a(TreeNode child) {
        children.add(child);
    }

    public Object getValue() {
        return value;
    }

    public Object getData() {
        return value;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
