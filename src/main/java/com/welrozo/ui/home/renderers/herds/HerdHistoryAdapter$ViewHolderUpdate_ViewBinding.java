/*
 * Binds and releases the update holder's three views. The constructor lets the base binding bind
 * the shared views first, then finds each view by id and assigns it to the holder. unbind clears
 * these fields, forgets the target, and then lets the base binding clear its own views.
 */
package com.welrozo.ui.home.renderers.herds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.home.renderers.BaseHistoryViewHolder_ViewBinding;

public class HerdHistoryAdapter$ViewHolderUpdate_ViewBinding extends BaseHistoryViewHolder_ViewBinding {
    private HerdHistoryAdapter$ViewHolderUpdate target;

    public HerdHistoryAdapter$ViewHolderUpdate_ViewBinding(HerdHistoryAdapter$ViewHolderUpdate target, View source) {
        super(target, source);

        this.target = target;

        target.mCardView = Utils.findRequiredView(source, R.id.card_layout, "field 'mCardView'");
        target.mIconLbl = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconLbl'", ImageView.class);
        target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'mTitleLbl'", TextView.class);
    }

    @Override
    public void unbind() {
        HerdHistoryAdapter$ViewHolderUpdate target = this.target;
        // A null target means unbind already ran; a repeat call fails at once instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCardView = null;
        target.mIconLbl = null;
        target.mTitleLbl = null;

        super.unbind();
    }
}
