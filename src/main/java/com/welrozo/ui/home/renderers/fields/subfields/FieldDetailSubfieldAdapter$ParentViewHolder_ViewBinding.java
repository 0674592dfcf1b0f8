/*
 * Connects the header holder's title text view and expand arrow to views found by id, and clears
 * both on unbind.
 */
package com.welrozo.ui.home.renderers.fields.subfields;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldDetailSubfieldAdapter$ParentViewHolder_ViewBinding implements Unbinder {
    private FieldDetailSubfieldAdapter$ParentViewHolder target;

    public FieldDetailSubfieldAdapter$ParentViewHolder_ViewBinding(FieldDetailSubfieldAdapter$ParentViewHolder target,
                                                                   View source) {
        this.target = target;

        target.mFieldUsageTitle = Utils.findRequiredViewAsType(source, R.id.feature_type_title, "field 'mFieldUsageTitle'", TextView.class);
        // The arrow is only rotated, so it is bound as a plain View with no type check.
        target.mExpandArrow = Utils.findRequiredView(source, R.id.expandArrow, "field 'mExpandArrow'");
    }

    @Override
    public void unbind() {
        FieldDetailSubfieldAdapter$ParentViewHolder target = this.target;
        // Unbinding twice throws IllegalStateException, because the first call sets target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFieldUsageTitle = null;
        target.mExpandArrow = null;

    }
}
