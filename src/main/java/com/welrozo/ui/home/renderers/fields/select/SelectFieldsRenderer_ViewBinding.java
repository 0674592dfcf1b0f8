/*
 * Connects SelectFieldsRenderer to its layout. The constructor finds five views by id in source,
 * checks their types and writes them into the renderer's package-private fields, throwing when one
 * is missing. unbind() may run only once and then nulls those fields.
 */
package com.welrozo.ui.home.renderers.fields.select;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class SelectFieldsRenderer_ViewBinding implements Unbinder {
    private SelectFieldsRenderer target;

    public SelectFieldsRenderer_ViewBinding(SelectFieldsRenderer target, View source) {
        this.target = target;

        // The quoted text only labels the field in the exception thrown for a missing id.
        target.mContainer = Utils.findRequiredView(source, R.id.fieldContainer, "field 'mContainer'");
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckbox'", CheckBox.class);
        target.mFieldName = Utils.findRequiredViewAsType(source, R.id.fieldNameLbl, "field 'mFieldName'", TextView.class);
        target.mFieldUsageLbl = Utils.findRequiredViewAsType(source, R.id.fieldUsageLbl, "field 'mFieldUsageLbl'", TextView.class);
        target.mFieldSize = Utils.findRequiredViewAsType(source, R.id.fieldSize, "field 'mFieldSize'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectFieldsRenderer target = this.target;
        // A second unbind() finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the renderer from keeping the row's views alive.
        target.mContainer = null;
        target.mCheckbox = null;
        target.mFieldName = null;
        target.mFieldUsageLbl = null;
        target.mFieldSize = null;
    }
}
