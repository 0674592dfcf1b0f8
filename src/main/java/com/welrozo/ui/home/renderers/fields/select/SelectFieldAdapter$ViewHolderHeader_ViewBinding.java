/*
 * Connects the usage-header holder's five view fields to the matching views of an inflated row,
 * failing when any required view is missing or has the wrong type. It keeps the holder only until
 * unbind, which clears those fields, and a second unbind throws IllegalStateException.
 */
package com.welrozo.ui.home.renderers.fields.select;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class SelectFieldAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
    /**
     * This field is null once unbind has run.
     */
    private SelectFieldAdapter$ViewHolderHeader a;

    public SelectFieldAdapter$ViewHolderHeader_ViewBinding(SelectFieldAdapter$ViewHolderHeader target, View source) {
        this.a = target;
        target.mContainer = Utils.findRequiredView(source, R.id.fieldContainer, "field 'mContainer'");
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckbox'", CheckBox.class);
        target.mUsageIcn = Utils.findRequiredViewAsType(source, R.id.usageIcn, "field 'mUsageIcn'", ImageView.class);
        target.mUsageNameLbl = Utils.findRequiredViewAsType(source, R.id.usageNameLbl, "field 'mUsageNameLbl'", TextView.class);
        target.mFieldSize = Utils.findRequiredViewAsType(source, R.id.fieldSize, "field 'mFieldSize'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectFieldAdapter$ViewHolderHeader target = a;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        a = null;

        // Every field assigned in the constructor is reset here, so any new binding needs a
        // matching reset in this method.
        target.mContainer = null;
        target.mCheckbox = null;
        target.mUsageIcn = null;
        target.mUsageNameLbl = null;
        target.mFieldSize = null;
    }
}
