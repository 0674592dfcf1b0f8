/*
 * Chooses which row renderer draws each item in a field and subfield association list. A
 * FieldListItem whose inner item is null is drawn as the total-area row, and one with an inner
 * item is drawn as the field row. Any other item gets no prototype class.
 */
package com.welrozo.ui.home.renderers.associations.fieldsubfield;

import app.recycler.OnItemLongClickListener;
import app.recycler.RendererBuilder;

import com.welrozo.R;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter$ViewHolderFieldTotal;

import app.list.FieldListItem;

import java.util.Arrays;

public class FieldSubfieldAssociationAdapter extends RendererBuilder<Object> {

    public FieldSubfieldAssociationAdapter(OnItemLongClickListener<Object> listener,
                                           AccountPreferences preferences) {
        // Registers one prototype per row kind. Only the field row gets the long-click listener;
        // both rows get the preferences.
        super(Arrays.asList(
                new FieldSubfieldAssociationInfoAdapter$ViewHolderField(R.layout.item_association_field_subfield,
                        listener, preferences),
                new ShapeAdapter$ViewHolderFieldTotal(R.layout.item_total_area_subfields, preferences)
        ));
    }

    @Override
    protected Class getPrototypeClass(Object item) {
        if (item instanceof FieldListItem) {
            // A null inner item marks the totals entry rather than a real field.
            if (((FieldListItem) item).getItem() == null) {
                return ShapeAdapter$ViewHolderFieldTotal.class;
            } else {
                return FieldSubfieldAssociationInfoAdapter$ViewHolderField.class;
            }
        }
        return null;
    }
}
