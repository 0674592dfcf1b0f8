/*
 * Binds the header row's five view fields from the inflated source view, failing with an error
 * naming the field if a view is missing or of the wrong type. unbind() nulls them and clears
 * target, so a second call throws IllegalStateException.
 */
package com.welrozo.ui.home.renderers.features.select;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class SelectFeatureAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
    private SelectFeatureAdapter$ViewHolderHeader target;

    public SelectFeatureAdapter$ViewHolderHeader_ViewBinding(SelectFeatureAdapter$ViewHolderHeader target, View source) {
        this.target = target;

        // The container is kept as a plain View and needs no type check; the checkbox, icon and
        // labels are checked against their classes.
        target.mContainer = Utils.findRequiredView(source, R.id.fieldContainer, "field 'mContainer'");
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckbox'", CheckBox.class);
        target.mUsageIcn = Utils.findRequiredViewAsType(source, R.id.usageIcn, "field 'mUsageIcn'", ImageView.class);
        target.mUsageNameLbl = Utils.findRequiredViewAsType(source, R.id.usageNameLbl, "field 'mUsageNameLbl'", TextView.class);
        target.mFieldSize = Utils.findRequiredViewAsType(source, R.id.fieldSize, "field 'mFieldSize'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectFeatureAdapter$ViewHolderHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mCheckbox = null;
        target.mUsageIcn = null;
        target.mUsageNameLbl = null;
        target.mFieldSize = null;
    }
}
