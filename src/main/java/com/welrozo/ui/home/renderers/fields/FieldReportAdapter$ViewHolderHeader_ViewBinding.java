/*
 * Binds the required title label of FieldReportAdapter$ViewHolderHeader from the row view and
 * clears it on unbind. A missing titleLbl id fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.welrozo.ui.home.renderers.fields;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldReportAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
    private FieldReportAdapter$ViewHolderHeader target;

    public FieldReportAdapter$ViewHolderHeader_ViewBinding(FieldReportAdapter$ViewHolderHeader target, View source) {
        this.target = target;

        target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);
    }

    @Override
    public void unbind() {
        FieldReportAdapter$ViewHolderHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLbl = null;
    }
}
