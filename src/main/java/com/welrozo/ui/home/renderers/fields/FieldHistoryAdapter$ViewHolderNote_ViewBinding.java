/*
 * Fills the card, icon, title and input-list fields of FieldHistoryAdapter$ViewHolderNote from the
 * row view, and nulls them again on unbind so the holder stops referencing the views. All four
 * lookups are required, so an inflated layout lacking one of the ids fails when binding rather
 * than later in render.
 */
package com.welrozo.ui.home.renderers.fields;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.home.renderers.BaseHistoryViewHolder_ViewBinding;

public class FieldHistoryAdapter$ViewHolderNote_ViewBinding extends BaseHistoryViewHolder_ViewBinding {

    private FieldHistoryAdapter$ViewHolderNote target;

    public FieldHistoryAdapter$ViewHolderNote_ViewBinding(FieldHistoryAdapter$ViewHolderNote target, View source) {
        // Base-class views are bound first.
        super(target, source);

        this.target = target;

        target.mCardView = Utils.findRequiredView(source, R.id.card_layout, "field 'mCardView'");
        target.mIconLbl = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconLbl'", ImageView.class);
        target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'mTitleLbl'", TextView.class);
        target.mInputsList = Utils.findRequiredViewAsType(source, R.id.inputsList, "field 'mInputsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FieldHistoryAdapter$ViewHolderNote target = this.target;
        // A second unbind throws IllegalStateException because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardView = null;
        target.mIconLbl = null;
        target.mTitleLbl = null;
        target.mInputsList = null;

        // The base unbind runs last.
        super.unbind();
    }
}
