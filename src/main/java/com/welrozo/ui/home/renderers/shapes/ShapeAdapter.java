/*
 * Builds list rows for shapes, fields and features. It registers one instance of each of five view
 * holder classes, then picks one class per item from the item's runtime type and whether the item
 * carries a model. Field and feature items without a model become their total rows, and geometry
 * entries always use the shape row.
 */
package com.welrozo.ui.home.renderers.shapes;

import app.recycler.OnItemLongClickListener;
import app.recycler.RendererBuilder;

import com.welrozo.R;
import com.welrozo.data.model.user.AccountPreferences;

import java.util.Arrays;

import app.list.FieldListItem;
import feature.tree.SelectableItem;
import geometry2.GeometryEntry;

public class ShapeAdapter extends RendererBuilder<Object> {

    public ShapeAdapter(OnItemLongClickListener<Object> listener, boolean showDelete, AccountPreferences preferences) {
        // The association field-note layout serves as the default row layout when the caller gives
        // none.
        this(R.layout.item_association_field_note, listener, showDelete, preferences);
    }

    public ShapeAdapter(int layoutId, OnItemLongClickListener<Object> listener, boolean showDelete, AccountPreferences preferences) {
        // The total holders always use item_total_area, whatever layoutId is passed. The other
        // three share layoutId, listener, showDelete and preferences.
        super(Arrays.asList(new ShapeAdapter$ViewHolderShape(layoutId, listener, showDelete, preferences),
                new ShapeAdapter$ViewHolderField(layoutId, listener, showDelete, preferences),
                new ShapeAdapter$ViewHolderFieldTotal(R.layout.item_total_area, preferences),
                new ShapeAdapter$ViewHolderFeature(layoutId, listener, showDelete, preferences),
                new ShapeAdapter$ViewHolderFeatureTotal(R.layout.item_total_area, preferences)
                ));
    }

    // list items without a model stand for the total row
    @Override
    protected Class getPrototypeClass(Object object) {
        // FieldListItem is tested before SelectableItem, so an object that is both is rendered as
        // a field row.
        if (object instanceof FieldListItem) {
            if (((FieldListItem)object).getItem() == null) {
                return ShapeAdapter$ViewHolderFieldTotal.class;
            } else {
                return ShapeAdapter$ViewHolderField.class;
            }
        } else if (object instanceof GeometryEntry) {
            // GeometryEntry has no total variant, so every entry gets a shape row.
            return ShapeAdapter$ViewHolderShape.class;
        } else if (object instanceof SelectableItem) {
            if (((SelectableItem) object).getItem() == null) {
               return ShapeAdapter$ViewHolderFeatureTotal.class;
            } else {
               return ShapeAdapter$ViewHolderFeature.class;
            }
        } else {
            // Objects of any other type get no holder class.
            return null;
        }
    }
}
