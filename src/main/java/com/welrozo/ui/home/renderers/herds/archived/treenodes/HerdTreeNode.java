/*
 * Tree node that reports its own state changes to callbacks. Changing expansion first updates the
 * base node and then tells the expand listener, if one is set. Selecting a node whose value is a
 * HerdModel hands that herd to the selection listener. Each listener is attached after
 * construction through its setter, and a node keeps one of each.
 */
package com.welrozo.ui.home.renderers.herds.archived.treenodes;

import com.welrozo.data.model.livestock.HerdModel;

import com.amrdeveloper.treeview.TreeNode;

public class HerdTreeNode extends TreeNode {
    private ExpandListener expandListener;
    private HerdSelectionListener herdListener;

    public HerdTreeNode(Object value, int level) {
        super(value, level);
    }

    @Override
    public void setExpanded(boolean b) {
        // The base state is updated before the listener runs, so a listener that reads
        // isExpanded() already sees the new value.
        super.setExpanded(b); // set expanded attribute
        if(expandListener != null) {
            expandListener.onExpandChanged(b);
        }
    }

    @Override
    public void setSelected(boolean b) {
        super.setSelected(b);
        // Only selection fires the callback; deselecting a node and selecting a node whose value
        // is not a HerdModel both stay silent.
        if(b) { // selected
            if(getValue() instanceof HerdModel) {
                herdListener.onHerdSelected((HerdModel) getValue());
            }
        }
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }
    public interface ExpandListener {
        void onExpandChanged(boolean expanded);
    }
    public void setHerdListener(HerdSelectionListener herdListener) {
        this.herdListener = herdListener;
    }
    public interface HerdSelectionListener {
        void onHerdSelected(HerdModel herd);
    }
}
