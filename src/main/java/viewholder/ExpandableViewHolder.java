package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import expandable.ExpandableNode;

/**
 * A group header row: bound to an {@link ExpandableNode}, it expands or collapses the node, whose
 * children the adapter shows under it while it is expanded. setExpanded tells the row the new
 * state (before the node takes it).
 */
public abstract class ExpandableViewHolder extends GenericViewHolder<Object> {

    private RecyclerView.Adapter<?> adapter;
    private ExpandableNode node;

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void bind(Object item, int position) {
        this.node = (ExpandableNode) item;
    }

    public ExpandableNode getNode() {
        return node;
    }

    public void toggleExpanded() {
        if (node.isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }

    protected void expand() {
        setExpanded(true);
        node.setExpanded(true);
        adapter.notifyDataSetChanged();
    }

    protected void collapse() {
        setExpanded(false);
        node.setExpanded(false);
        adapter.notifyDataSetChanged();
    }

    public abstract void setExpanded(boolean expanded);
}
