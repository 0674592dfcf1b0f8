/*
 * Renders the total row for fields, showing the area from a FieldListItemContainer in the
 * account's area unit, or the no-boundary label when that area is not positive.
 */
package com.welrozo.ui.home.renderers.shapes;

import app.recycler.BaseViewHolder;

import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer;

import units.MeasurementFormatter;

public class ShapeAdapter$ViewHolderFieldTotal extends BaseViewHolder<Object> {

    public ShapeAdapter$ViewHolderFieldTotal(int layoutId, AccountPreferences preferences) {
        super(layoutId);
        this.preferences = preferences;
    }

    @BindView(R.id.fieldSize)
    TextView mFieldSize;

    @Override
    public void render() {
        float size = getShapeSize();
        // For example, 0 or -1 gives the label, while 2500 is formatted in the preferred unit.
        if (size > 0) {
            mFieldSize.setText(MeasurementFormatter.formatAreaWithUnit(size, mFieldSize.getContext(), preferences.getAreaMeasurementUnits()));
        } else {
            mFieldSize.setText(R.string.label_field_no_boundary);
        }
    }

    public float getShapeSize() {
        return ((FieldListItemContainer)getContent()).shapeSizeSqm;
    }
    protected AccountPreferences preferences;
}
