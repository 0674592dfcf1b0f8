package usagegroups;

import app.list.FieldListItem;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;

/**
 * The field selector's header row of one usage: the usage, the area of its enabled fields and
 * whether all of its fields are selected.
 */
public class FieldUsageGroup implements FieldListItem {

    public final FieldUsageModel usage;
    public final float sizeSqm;
    public final boolean disabled;
    public final boolean selectable;
    public boolean selected;
    public boolean matchesQuery;

    public FieldUsageGroup(FieldUsageModel usage, float sizeSqm, boolean disabled) {
        this.usage = usage;
        this.sizeSqm = sizeSqm;
        this.disabled = disabled;
        this.selectable = !disabled;
    }

    @Override
    public FieldModel getItem() {
        return null;
    }

    @Override
    public boolean isDisabled() {
        return disabled;
    }
}
