/*
 * Tree row holder for a herd group header. bind reads a HerdHeaderListItem from the node, adds up
 * the sizes of its child herds, and shows that total with the type label and type icon. It also
 * registers itself as the node's expand listener, so the arrow image follows later expand and
 * collapse calls on a HerdTreeNode. Views are injected by ButterKnife in the constructor.
 */
package com.welrozo.ui.home.renderers.herds.archived.treenodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdModel;

import com.welrozo.ui.home.renderers.herds.HerdHeaderListItem;

import app.util.OptionCatalog;

import timber.log.Timber;

import com.amrdeveloper.treeview.TreeNode;
import treeview.TreeNodeHolder;

public class UnarchivedHerdHolder extends TreeNodeHolder {


	@BindView(R.id.expandArrow)
	ImageView expandArrow;

	@BindView(R.id.summary)
	TextView summary;

	@BindView(R.id.typeLbl)
	TextView herdType;

	@BindView(R.id.typeIcon)
	ImageView typeIcon;
	/**
	 * Running total for the node being bound, rebuilt from zero on every bind.
	 */
	private int totalSize = 0;

	public UnarchivedHerdHolder(View itemView) {
		super(itemView);

		ButterKnife.bind(this, itemView);
	}
	/**
	 * Ignores the passed flag and reads node.isExpanded(), which HerdTreeNode has already updated
	 * before calling its listener; expanded shows expand_more and collapsed shows expand_less.
	 */
	private void updateExpandArrow(TreeNode node, boolean expand) {
		expandArrow.setImageResource(
				node.isExpanded() ? R.drawable.ic_baseline_expand_more_24 : R.drawable.ic_baseline_expand_less_24
		);
	}
	private void addHerdSize(TreeNode node) {
		// Every child's value must be a HerdModel, or this cast throws.
		totalSize += ((HerdModel) node.getValue()).getSize();
	}

	@Override
	public void bind(TreeNode node) {
		if(node instanceof HerdTreeNode) {
			HerdTreeNode treeNode = (HerdTreeNode) node;
			// Only HerdTreeNode supports the listener; other node types get the arrow set once
			// below and never updated.
			treeNode.setExpandListener((expand) -> {
				updateExpandArrow(node, expand);
			});
		}
		// The node's own value must be a HerdHeaderListItem; this cast throws for anything else.
		HerdHeaderListItem item = (HerdHeaderListItem) node.getValue();
		// The holder is reused for other nodes, so the total must restart, e.g. children of sizes
		// 5 and 7 show "12".
		totalSize = 0;
		node.getChildren().forEach(this::addHerdSize);

		summary.setText(Integer.toString(totalSize));
		herdType.setText(item.type);
		// Types the catalog does not know fall back to the poultry icon.
		typeIcon.setImageResource(OptionCatalog.livestockTypes().getIconResId(item.type, R.drawable.ic_livestock_poultry));

		expandArrow.setImageResource(
				node.isExpanded() ? R.drawable.ic_baseline_expand_more_24 : R.drawable.ic_baseline_expand_less_24
		);

		Timber.tag("HERE").d("Binding tree node! " + summary.getText());
	}
}
