/*
 * Renders a herd-type group row of the archived-herd tree: its type label, its type icon and the
 * summed size of the herds under it, all in muted grey. Each bind recomputes the sum from the
 * node's children. It also hooks an expand listener so that the arrow tracks the node's expanded
 * state.
 */
package com.welrozo.ui.home.renderers.herds.archived.treenodes;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdModel;

import com.welrozo.ui.home.renderers.herds.HerdHeaderListItem;

import com.amrdeveloper.treeview.TreeNode;
import treeview.TreeNodeHolder;

import app.util.OptionCatalog;

public class ArchivedHerdHolder extends TreeNodeHolder {

    @BindView(R.id.expandArrow) ImageView expandArrow;
    @BindView(R.id.summary) TextView summary;
    @BindView(R.id.typeLbl) TextView herdType;
    @BindView(R.id.typeIcon) ImageView typeIcon;

    /**
     * Running sum used only during bind; it is a field so that addSize can add to it from the
     * forEach method reference.
     */
    private int totalSize = 0;

    public ArchivedHerdHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void updateArrow(TreeNode node, boolean isExpanded) {
        if (node.isExpanded()) {
            expandArrow.setImageResource(R.drawable.ic_baseline_expand_more_24);
        } else {
            expandArrow.setImageResource(R.drawable.ic_baseline_expand_less_24);
        }
    }

    private void addSize(TreeNode child) {
        // Every child's data must be a HerdModel with a non-null size, because the Integer is
        // unboxed here.
        totalSize = totalSize + ((HerdModel)child.getData()).getSize();
    }

    @Override
    public void bind(TreeNode node) {
        HerdHeaderListItem herdType = (HerdHeaderListItem) node.getData();
        if (node instanceof HerdTreeNode) {
            ((HerdTreeNode)node).setExpandListener(expanded -> updateArrow(node, expanded));
        }

        // The sum is reset first because the holder is reused: for children of sizes 12 and 30 the
        // label then reads 42, not 42 plus the total of a previously bound row.
        totalSize = 0;
        node.getChildren().forEach(this::addSize);

        summary.setText(Integer.toString(totalSize));
        summary.setTextColor(Color.parseColor("#A8A8A8"));
        this.herdType.setText(herdType.type);
        // The poultry icon is passed as the fallback for a type that has no catalog icon.
        typeIcon.setImageResource(OptionCatalog.livestockTypes().getIconResId(herdType.type, R.drawable.ic_livestock_poultry));
        this.herdType.setTextColor(Color.parseColor("#A8A8A8"));
        ImageViewCompat.setImageTintList(typeIcon, ColorStateList.valueOf(Color.parseColor("#A8A8A8")));
    }
}
