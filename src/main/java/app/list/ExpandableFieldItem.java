/*
 * Represents one expandable group row in the field list, wrapping a usage model, a label and its
 * child containers. Expanded state is kept in a static map keyed by the usage model's uuid, not in
 * the instance, so a rebuilt item with the same uuid comes back in the state it was left in.
 */
package app.list;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import expandable.ExpandableNode;

public class ExpandableFieldItem implements FieldListItem, ExpandableNode {
    /**
     * This map is shared by every instance and only ever written through setExpanded, so states
     * outlive list rebuilds for the life of the process.
     */
    private static Map<String, Boolean> expandedStates = new HashMap<>();

    public FieldUsageModel usageModel;
    public List<FieldListItemContainer> childItems;
    public String label;

    public ExpandableFieldItem(final FieldUsageModel item, final String label, final List<FieldListItemContainer> childItems) {
        this.usageModel = item;
        this.childItems = childItems;
        this.label = label;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final ExpandableFieldItem that = (ExpandableFieldItem) o;

        // The label and children are ignored: two items are equal when their usage models are
        // equal, or when both are null.
        return (usageModel != null) ? usageModel.equals(that.usageModel) : that.usageModel == null;
    }

    @Override
    public List<?> getChildItemList() {
        return childItems;
    }

    @Override
    public int hashCode() {
        return usageModel != null ? usageModel.hashCode() : 0;
    }

    @Override
    public boolean isExpanded() {
        if (usageModel != null) {
            final Boolean isExpanded = expandedStates.get(usageModel.getUuid());
            if (isExpanded != null) {
                return isExpanded;
            }
        }

        // An unknown uuid or a null usage model falls through to the default of expanded.
        return true;
    }

    @Override
    public void setExpanded(boolean expanded) {
        if (usageModel != null) {
            // With no usage model the call is dropped, so such an item always reports expanded.
            expandedStates.put(usageModel.getUuid(), expanded);
        }
    }

    @Override
    public FieldModel getItem() {
        // Group rows carry no field model of their own, so callers must handle a null item.
        return null;
    }

    @Override
    public boolean isDisabled() {
        return false;
    }
}
