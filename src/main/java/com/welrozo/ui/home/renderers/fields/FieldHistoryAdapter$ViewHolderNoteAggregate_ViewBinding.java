/*
 * Connects the four views of FieldHistoryAdapter$ViewHolderNoteAggregate to its row view after the
 * base binding has run, and clears them on unbind. Each lookup is required, so a layout missing
 * any of these ids fails at bind time with a message naming the field.
 */
package com.welrozo.ui.home.renderers.fields;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.home.renderers.BaseHistoryViewHolder_ViewBinding;

public class FieldHistoryAdapter$ViewHolderNoteAggregate_ViewBinding extends BaseHistoryViewHolder_ViewBinding {
    private FieldHistoryAdapter$ViewHolderNoteAggregate target;

    public FieldHistoryAdapter$ViewHolderNoteAggregate_ViewBinding(FieldHistoryAdapter$ViewHolderNoteAggregate target, View source) {
        // The base binding runs first, so the base-class views are set before these.
        super(target, source);

        this.target = target;

        target.mCardView = Utils.findRequiredView(source, R.id.card_layout, "field 'mCardView'");
        target.mIconLbl = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconLbl'", ImageView.class);
        target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'mTitleLbl'", TextView.class);
        target.mInputsList = Utils.findRequiredViewAsType(source, R.id.inputsList, "field 'mInputsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FieldHistoryAdapter$ViewHolderNoteAggregate target = this.target;
        // Unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardView = null;
        target.mIconLbl = null;
        target.mTitleLbl = null;
        target.mInputsList = null;

        // Base views are released after this class's own fields.
        super.unbind();
    }
}
