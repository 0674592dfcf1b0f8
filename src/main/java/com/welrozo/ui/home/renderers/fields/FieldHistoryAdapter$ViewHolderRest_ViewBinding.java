/*
 * Looks up the single title view of FieldHistoryAdapter$ViewHolderRest after the base binding, and
 * clears it on unbind. The lookup is required, so a layout without tv_task_title fails at bind
 * time.
 */
package com.welrozo.ui.home.renderers.fields;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.home.renderers.BaseHistoryViewHolder_ViewBinding;

public class FieldHistoryAdapter$ViewHolderRest_ViewBinding extends BaseHistoryViewHolder_ViewBinding {

    private FieldHistoryAdapter$ViewHolderRest target;

    public FieldHistoryAdapter$ViewHolderRest_ViewBinding(FieldHistoryAdapter$ViewHolderRest target, View source) {
        super(target, source);

        this.target = target;

        target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'mTitleLbl'", TextView.class);
    }

    @Override
    public void unbind() {
        FieldHistoryAdapter$ViewHolderRest target = this.target;
        // Only one unbind is allowed; the second finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLbl = null;

        super.unbind();
    }
}
