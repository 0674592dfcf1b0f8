/*
 * Shows a section header in the field report list by writing the bound item's toString() into the
 * title label; a null item throws.
 */
package com.welrozo.ui.home.renderers.fields;

import android.widget.TextView;

import app.recycler.BaseViewHolder;
import butterknife.BindView;

import com.welrozo.R;

class FieldReportAdapter$ViewHolderHeader extends BaseViewHolder<Object> {

    @BindView(R.id.titleLbl)
    TextView mTitleLbl;

    FieldReportAdapter$ViewHolderHeader(int layoutId) {
        super(layoutId);
    }

    @Override
    public void render() {
        mTitleLbl.setText(getItem().toString());
    }
}
