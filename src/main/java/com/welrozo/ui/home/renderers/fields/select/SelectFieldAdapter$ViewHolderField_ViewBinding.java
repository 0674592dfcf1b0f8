/*
 * Connects the field-row holder's seven view fields to the matching views of an inflated row, and
 * clears them again on unbind. The constructor fails if any required view is missing or has the
 * wrong type. It keeps the holder only until unbind, which nulls every view field and can run just
 * once.
 */
package com.welrozo.ui.home.renderers.fields.select;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;

public class SelectFieldAdapter$ViewHolderField_ViewBinding implements Unbinder {
    /**
     * This field holds the bound holder and becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private SelectFieldAdapter$ViewHolderField a;

    public SelectFieldAdapter$ViewHolderField_ViewBinding(SelectFieldAdapter$ViewHolderField target, View source) {
        this.a = target;
        target.mContainer = Utils.findRequiredView(source, R.id.fieldContainer, "field 'mContainer'");
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckbox'", CheckBox.class);
        target.mFieldName = Utils.findRequiredViewAsType(source, R.id.fieldNameLbl, "field 'mFieldName'", TextView.class);
        target.mFieldIdLbl = Utils.findRequiredViewAsType(source, R.id.fieldIdLbl, "field 'mFieldIdLbl'", TextView.class);
        target.mFieldSize = Utils.findRequiredViewAsType(source, R.id.fieldSize, "field 'mFieldSize'", TextView.class);
        target.mFieldUsageYearLbl = Utils.findRequiredViewAsType(source, R.id.fieldUsageYearLbl, "field 'mFieldUsageYearLbl'", TextView.class);
        target.mFieldUsageList = Utils.findRequiredViewAsType(source, R.id.fieldUsageList, "field 'mFieldUsageList'", TouchyRecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectFieldAdapter$ViewHolderField target = a;
        // A repeated unbind throws IllegalStateException rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        a = null;

        // Nulling these fields drops the holder's references to the row's views, so they can be
        // released while the holder object remains.
        target.mContainer = null;
        target.mCheckbox = null;
        target.mFieldName = null;
        target.mFieldIdLbl = null;
        target.mFieldSize = null;
        target.mFieldUsageYearLbl = null;
        target.mFieldUsageList = null;
    }
}
