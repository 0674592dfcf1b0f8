/*
 * Renders the header row of the archived-herd tree: an expand arrow that starts with the
 * expand-less icon and switches when a HerdTreeNode reports a change in its expansion.
 */
package com.welrozo.ui.home.renderers.herds.archived.treenodes;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;

import com.amrdeveloper.treeview.TreeNode;
import treeview.TreeNodeHolder;

public class ArchivedHerdHeader extends TreeNodeHolder {

    @BindView(R.id.expandArrow) ImageView expandArrow;

    public ArchivedHerdHeader(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        expandArrow.setImageResource(R.drawable.ic_baseline_expand_less_24);
    }

    private void updateArrow(TreeNode node, boolean isExpanded) {
        // The icon follows node.isExpanded() at the moment the listener fires, not the flag passed
        // in: an expanded node shows expand-more and a collapsed one shows expand-less.
        if (node.isExpanded()) {
            expandArrow.setImageResource(R.drawable.ic_baseline_expand_more_24);
        } else {
            expandArrow.setImageResource(R.drawable.ic_baseline_expand_less_24);
        }
    }

    @Override
    public void bind(TreeNode node) {
        // Only HerdTreeNode nodes report expansion, so any other node type leaves the arrow at its
        // initial icon.
        if (node instanceof HerdTreeNode) {
            ((HerdTreeNode)node).setExpandListener(expanded -> updateArrow(node, expanded));
        }
    }
}
