/*
 * Connects SelectFieldsHeaderRenderer to its layout. The constructor looks up each of the five
 * views by id in source, checks its type and stores it in the renderer's package-private fields,
 * throwing if a view is missing. unbind() may run once; it nulls those fields so the renderer
 * stops holding the views.
 */
package com.welrozo.ui.home.renderers.fields.select;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class SelectFieldsHeaderRenderer_ViewBinding implements Unbinder {
    private SelectFieldsHeaderRenderer target;

    public SelectFieldsHeaderRenderer_ViewBinding(SelectFieldsHeaderRenderer target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception that is thrown when the id is
        // absent.
        target.mContainer = Utils.findRequiredView(source, R.id.fieldContainer, "field 'mContainer'");
        // The AsType lookups also fail when the view is not of the given class.
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckbox'", CheckBox.class);
        target.mUsageIcn = Utils.findRequiredViewAsType(source, R.id.usageIcn, "field 'mUsageIcn'", ImageView.class);
        target.mUsageNameLbl = Utils.findRequiredViewAsType(source, R.id.usageNameLbl, "field 'mUsageNameLbl'", TextView.class);
        target.mFieldSize = Utils.findRequiredViewAsType(source, R.id.fieldSize, "field 'mFieldSize'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectFieldsHeaderRenderer target = this.target;
        // The target is cleared at once, so a second unbind() call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The renderer is released before its fields are nulled, which is why a local copy of the
        // target is used.
        target.mContainer = null;
        target.mCheckbox = null;
        target.mUsageIcn = null;
        target.mUsageNameLbl = null;
        target.mFieldSize = null;
    }
}
