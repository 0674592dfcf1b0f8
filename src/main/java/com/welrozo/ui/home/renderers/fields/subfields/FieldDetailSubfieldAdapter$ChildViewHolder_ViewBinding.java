/*
 * Connects the four row views of the subfield child holder to an inflated layout, and clears them
 * again on unbind. The constructor looks up each view by id and assigns it to the matching field
 * on the holder. Unbind sets those fields back to null.
 */
package com.welrozo.ui.home.renderers.fields.subfields;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldDetailSubfieldAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    private FieldDetailSubfieldAdapter$ChildViewHolder target;

    public FieldDetailSubfieldAdapter$ChildViewHolder_ViewBinding(FieldDetailSubfieldAdapter$ChildViewHolder target, View source) {
        this.target = target;

        // Each required lookup fails if its id is missing from the layout, and the error names the
        // field.
        target.mContainer = Utils.findRequiredView(source, R.id.contentPanel, "field 'mContainer'");
        target.mFieldName = Utils.findRequiredViewAsType(source, R.id.fieldName, "field 'mFieldName'", TextView.class);
        target.mFieldSize = Utils.findRequiredViewAsType(source, R.id.fieldSize, "field 'mFieldSize'", TextView.class);
        target.mFieldUsageColor = Utils.findRequiredViewAsType(source, R.id.colorIcon, "field 'mFieldUsageColor'", ImageView.class);

    }

    @Override
    public void unbind() {
        FieldDetailSubfieldAdapter$ChildViewHolder target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mFieldName = null;
        target.mFieldSize = null;
        target.mFieldUsageColor = null;

    }
}
