package fieldseparators;

import com.welrozo.data.model.field.FieldModel;

import app.list.FieldListItem;

/**
 * The row of the fields dashboard list after which the archived fields follow. It holds no field
 * and cannot be picked.
 */
public class SpacerItem implements FieldListItem {

    @Override
    public FieldModel getItem() {
        return null;
    }

    @Override
    public boolean isDisabled() {
        return true;
    }
}
