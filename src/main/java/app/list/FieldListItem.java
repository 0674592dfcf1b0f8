/*
 * Contract for rows in the field list: the field model behind a row and whether the row is
 * disabled.
 */
package app.list;

import com.welrozo.data.model.field.FieldModel;

public interface FieldListItem {
    FieldModel getItem();
    boolean isDisabled();
}
