/*
 * Binds the feature row's view fields by looking up each id in the inflated source view. The
 * lookup fails with an error naming the field if a view is missing or has the wrong type. unbind()
 * nulls those same fields and may run only once; a second call throws IllegalStateException
 * because target has already been cleared.
 */
package com.welrozo.ui.home.renderers.features.select;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;

public class SelectFeatureAdapter$ViewHolderFeature_ViewBinding implements Unbinder {
    private SelectFeatureAdapter$ViewHolderFeature target;

    public SelectFeatureAdapter$ViewHolderFeature_ViewBinding(SelectFeatureAdapter$ViewHolderFeature target, View source) {
        this.target = target;

        // mContainer is held as a plain View, so it is looked up without a type check; the other
        // views are checked against their declared classes.
        target.mContainer = Utils.findRequiredView(source, R.id.fieldContainer, "field 'mContainer'");
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckbox'", CheckBox.class);
        target.mFieldName = Utils.findRequiredViewAsType(source, R.id.fieldNameLbl, "field 'mFieldName'", TextView.class);
        target.mFieldSize = Utils.findRequiredViewAsType(source, R.id.fieldSize, "field 'mFieldSize'", TextView.class);
        target.mFieldUsageYearLbl = Utils.findRequiredViewAsType(source, R.id.fieldUsageYearLbl, "field 'mFieldUsageYearLbl'", TextView.class);
        target.mFieldUsageList = Utils.findRequiredViewAsType(source, R.id.fieldUsageList, "field 'mFieldUsageList'", TouchyRecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectFeatureAdapter$ViewHolderFeature target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mCheckbox = null;
        target.mFieldName = null;
        target.mFieldSize = null;
        target.mFieldUsageYearLbl = null;
        target.mFieldUsageList = null;
    }
}
