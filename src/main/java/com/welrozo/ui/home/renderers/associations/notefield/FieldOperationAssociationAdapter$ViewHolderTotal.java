/*
 * Draws the total row of an operation's field list. The base total row renders first, then the
 * total area worked is shown in the user's area unit. Content must be an
 * OperationFieldListItemContainer or the cast fails.
 */
package com.welrozo.ui.home.renderers.associations.notefield;

import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer;
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter$ViewHolderFieldTotal;

import units.MeasurementFormatter;

class FieldOperationAssociationAdapter$ViewHolderTotal extends ShapeAdapter$ViewHolderFieldTotal {

    @BindView(R.id.workArea)
    TextView mWorkArea;

    public FieldOperationAssociationAdapter$ViewHolderTotal(int layout,
                                                            AccountPreferences preferences) {
        super(layout, preferences);
    }

    private float getWorkAreaSqm() {
        // The total for this row comes from the container's work area, not from any one field.
        OperationFieldListItemContainer item = (OperationFieldListItemContainer) getContent();
        return item.getWorkAreaSqm();
    }

    @Override
    public void render() {
        // The base total row is filled in before the work area is set.
        super.render();
        // Uses formatAreaWithUnit with the view's context, as the field rows do.
        mWorkArea.setText(MeasurementFormatter.formatAreaWithUnit(
                getWorkAreaSqm(), mWorkArea.getContext(),
                preferences.getAreaMeasurementUnits()));
    }
}
