package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import expandable.ExpandableNode;
import viewholder.ExpandableViewHolder;
import viewholder.GenericViewHolder;

/**
 * A list of items of several types, each type with its own {@link GenericViewHolder}. An item that
 * is an {@link ExpandableNode} shows its children under it while it is expanded.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseListAdapter.Holder> {

    private List<Object> items;
    private final List<Object> viewTypes = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public BaseListAdapter(List<?> items) {
        this.items = (List<Object>) items;
    }

    public abstract GenericViewHolder<Object> createViewHolder(Object viewType);

    public abstract Object getItemType(Object item);

    public List<Object> getItems() {
        return items;
    }

    @SuppressWarnings("unchecked")
    public void setItems(List<?> items) {
        this.items = (List<Object>) items;
        notifyDataSetChanged();
    }

    public void addItems(Collection<?> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /** The rows: every item, and after each expanded node its children. */
    private List<Object> rows() {
        List<Object> rows = new ArrayList<>();
        for (Object item : items) {
            rows.add(item);
            if (item instanceof ExpandableNode && ((ExpandableNode) item).isExpanded()) {
                rows.addAll(((ExpandableNode) item).getChildItemList());
            }
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        Object type = getItemType(rows().get(position));
        int index = viewTypes.indexOf(type);
        if (index < 0) {
            viewTypes.add(type);
            index = viewTypes.size() - 1;
        }
        return index;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        GenericViewHolder<Object> row = createViewHolder(viewTypes.get(viewType));
        if (row instanceof ExpandableViewHolder) {
            ((ExpandableViewHolder) row).setAdapter(this);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(row.getLayoutId(), parent, false);
        row.bindViews(view);
        return new Holder(view, row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.row.bind(rows().get(position), position);
    }

    @Override
    public void onViewRecycled(Holder holder) {
        holder.row.reset();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final GenericViewHolder<Object> row;

        Holder(View view, GenericViewHolder<Object> row) {
            super(view);
            this.row = row;
        }
    }
}
