/*
 * Renders the total row for features from the area and length stored in a
 * FeatureListItemWithAreaContainer. It shows the area, the length, both, or nothing, depending on
 * which of them is positive.
 */
package com.welrozo.ui.home.renderers.shapes;

import app.recycler.BaseViewHolder;

import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.features.FeatureListItemWithAreaContainer;

import units.MeasurementFormatter;

public class ShapeAdapter$ViewHolderFeatureTotal extends BaseViewHolder<Object> {

    public ShapeAdapter$ViewHolderFeatureTotal(int layoutId, AccountPreferences preferences) {
        super(layoutId);
        this.preferences = preferences;
    }

    private float getShapeLength() {
        return ((FeatureListItemWithAreaContainer)getContent()).shapeLengthM;
    }

    private float getShapeArea() {
        return ((FeatureListItemWithAreaContainer)getContent()).shapeSizeSqm;
    }
    @BindView(R.id.fieldSize)
    TextView mFieldSize;

    @Override
    public void render() {
        float area = getShapeArea();
        float lengthM = getShapeLength();
        // When both are positive, the area is formatted as a polygon value and the length as a
        // line value, then joined as "area / length". For example, area 5000 and length 300 give
        // the two formatted strings separated by " / ".
        if (area > 0 && lengthM >0) {
            // This row has no geometry of its own, so the fixed type strings "Polygon" and
            // "LineString" tell the formatter how to treat each number.
            String areaL = MeasurementFormatter.formatMeasurementOrLabel(area, mFieldSize.getContext(), "Polygon", preferences);
            String lengthL = MeasurementFormatter.formatMeasurementOrLabel(lengthM, mFieldSize.getContext(), "LineString", preferences);
            mFieldSize.setText(String.format("%s / %s", areaL, lengthL));
        } else if (area > 0) {
            mFieldSize.setText(MeasurementFormatter.formatMeasurementOrLabel(area, mFieldSize.getContext(), "Polygon", preferences));
        }
        else if (lengthM > 0) {
            mFieldSize.setText(MeasurementFormatter.formatMeasurementOrLabel(lengthM, mFieldSize.getContext(), "LineString", preferences));
        }

        else {
            // Both values are zero or negative, so the text is cleared.
            mFieldSize.setText("");
        }
    }

    protected AccountPreferences preferences;
}
