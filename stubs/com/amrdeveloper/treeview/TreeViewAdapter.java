package com.amrdeveloper.treeview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import treeview.TreeNodeHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TreeView's adapter (com.amrdeveloper:treeview is not served), with the member names
 * the callers use (o/updateTreeNodes, i/expandAll, h/collapseNode). It shows the roots and, under
 * each expanded node, its children; each row is inflated from its node's layout and bound by the
 * factory's holder; a tap on a row expands or collapses its node.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<TreeNodeHolder> {
    private final TreeViewHolderFactory factory;
    private final List<TreeNode> roots = new ArrayList<>();
    private final List<TreeNode> visible = new ArrayList<>();

    public TreeViewAdapter(TreeViewHolderFactory factory) {
        this.factory = factory;
    }

    public void updateTreeNodes(List<TreeNode> treeNodes) {
        roots.clear();
        roots.addAll(treeNodes);
        notifyDataSetChanged();
    }

    /** updateTreeNodes */
    public void o(List<TreeNode> treeNodes) {
        updateTreeNodes(treeNodes);
    }

    /** expandAll */
    public void i() {
        for (TreeNode root : roots) {
            setExpandedBranch(root, true);
        }
        notifyDataSetChanged();
    }

    /** collapseNode */
    public void h(TreeNode node) {
        node.setExpanded(false);
        notifyDataSetChanged();
    }

    private static void setExpandedBranch(TreeNode node, boolean expanded) {
        node.setExpanded(expanded);
        for (TreeNode child : node.getChildren()) {
            setExpandedBranch(child, expanded);
        }
    }

    private void collectVisible(TreeNode node) {
        visible.add(node);
        if (node.isExpanded()) {
            for (TreeNode child : node.getChildren()) {
                collectVisible(child);
            }
        }
    }

    private List<TreeNode> visibleNodes() {
        visible.clear();
        for (TreeNode root : roots) {
            collectVisible(root);
        }
        return visible;
    }

    @Override
    public int getItemViewType(int position) {
        return visible.get(position).getLayoutId();
    }

    @Override
    public TreeNodeHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return factory.getTreeViewHolder(view, layoutId);
    }

    @Override
    public void onBindViewHolder(TreeNodeHolder holder, int position) {
        TreeNode node = visible.get(position);
        holder.bind(node);
        holder.itemView.setOnClickListener(v -> {
            node.setExpanded(!node.isExpanded());
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return visibleNodes().size();
    }
}
