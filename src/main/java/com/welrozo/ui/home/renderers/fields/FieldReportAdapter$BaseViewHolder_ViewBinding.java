/*
 * Assigns the six header and list views of FieldReportAdapter$BaseViewHolder from the row view and
 * nulls them on unbind. The arrow and list lookups are optional and leave those fields null when
 * the layout lacks the ids, which is why the holder checks mListView for null. The clickable area
 * and the three labels are required and fail at bind time if missing.
 */
package com.welrozo.ui.home.renderers.fields;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldReportAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private FieldReportAdapter$BaseViewHolder target;

    public FieldReportAdapter$BaseViewHolder_ViewBinding(FieldReportAdapter$BaseViewHolder target, View source) {
        this.target = target;

        target.mExpandArrow = Utils.findOptionalViewAsType(source, R.id.expandArrow, "field 'mExpandArrow'", ImageView.class);
        target.mListView = Utils.findOptionalViewAsType(source, R.id.listView, "field 'mListView'", RecyclerView.class);
        target.mClickableArea = Utils.findRequiredView(source, R.id.clickableArea, "field 'mClickableArea'");
        target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);
        target.mRateLbl = Utils.findRequiredViewAsType(source, R.id.rateLbl, "field 'mRateLbl'", TextView.class);
        target.mTotalLbl = Utils.findRequiredViewAsType(source, R.id.totalLbl, "field 'mTotalLbl'", TextView.class);
    }

    @Override
    public void unbind() {
        FieldReportAdapter$BaseViewHolder target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExpandArrow = null;
        target.mListView = null;
        target.mClickableArea = null;
        target.mTitleLbl = null;
        target.mRateLbl = null;
        target.mTotalLbl = null;
    }
}
