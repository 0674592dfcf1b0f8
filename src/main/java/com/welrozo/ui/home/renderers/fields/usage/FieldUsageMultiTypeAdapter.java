/*
 * Maps list items to two view types, 1 for FieldUsageGroup headers and 2 for FieldUsageModel rows,
 * and builds the matching holder for each type. Child holders receive the listener, the
 * selectionMode flag and the selectedUuids reference held when they are created. Any other item
 * type throws.
 */
package com.welrozo.ui.home.renderers.fields.usage;

import com.welrozo.data.model.field.FieldUsageModel;

import fieldusage.group.FieldUsageGroup;
import fieldusage.group.FieldUsageListener;

import java.util.List;

import adapters.BaseListAdapter;
import viewholder.GenericViewHolder;

public class FieldUsageMultiTypeAdapter extends BaseListAdapter {

    private final FieldUsageListener listener;
    private final boolean selectionMode;

    private final int parentViewType = 1;
    private final int childViewType = 2;

    private List<String> selectedUuids;

    public FieldUsageMultiTypeAdapter(List data, FieldUsageListener listener, boolean selectionMode) {
        super(data);
        this.listener = listener;
        this.selectionMode = selectionMode;
    }

    @Override
    public GenericViewHolder<Object> createViewHolder(Object type) {
        // The type value comes from getItemType, so it unboxes to 1 or 2.
        int intType = (int) type;

        switch (intType) {
            case parentViewType:
                return new FieldUsageAdapter$ParentViewHolder();
            case childViewType:
                return new FieldUsageAdapter$ChildViewHolder(listener, selectionMode, selectedUuids);
        }

        // Any other int yields null.
        return null;
    }

    @Override
    public Object getItemType(Object o) {
        if (o instanceof FieldUsageGroup) {
            return parentViewType;
        } else if (o instanceof FieldUsageModel) {
            return childViewType;
        }

        // The message includes the item's toString, to show which unexpected object reached the
        // adapter.
        throw new RuntimeException("Unsupported type " + o);
    }

    /**
     * Holders created after this call get the new list; holders created earlier keep the list they
     * were built with.
     */
    public void setSelectedUuids(List<String> selectedUuids) {
        this.selectedUuids = selectedUuids;
    }
}
