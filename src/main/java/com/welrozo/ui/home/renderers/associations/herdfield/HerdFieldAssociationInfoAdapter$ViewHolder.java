/*
 * Draws one herd row. render fills a colour swatch, a type icon and a title. It then makes a tap
 * anywhere on the row report the herd to the listener. Content must be a HerdModel.
 */
package com.welrozo.ui.home.renderers.associations.herdfield;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdModel;

import app.util.ColorUtils;

class HerdFieldAssociationInfoAdapter$ViewHolder extends BaseViewHolder<Object> {

    @BindView(R.id.colorIcon)
    ImageView mColorIcon;

    @BindView(R.id.typeIcon)
    ImageView mTypeIcon;

    @BindView(R.id.titleLbl)
    TextView mTitleLbl;

    private OnItemLongClickListener<HerdModel> listener;

    HerdFieldAssociationInfoAdapter$ViewHolder(int productLayout,
                                               OnItemLongClickListener<HerdModel> listener) {
        super(productLayout);
        this.listener = listener;
    }

    private HerdModel getHerdModel() {
        return (HerdModel) getContent();
    }

    private void onItemClick(View v) {
        // With a null listener, taps are ignored.
        if (listener != null) listener.onItemLongClick(getHerdModel());
    }

    private void bindHerd() {
        mColorIcon.setBackgroundColor(ColorUtils.parseColorOrGray(getHerdModel().getColour()));

        mTypeIcon.setImageResource(getHerdModel().getIcon());

        // The title is the name, a space, then the size; a herd named Ewes with size 40 shows
        // "Ewes 40".
        String value = getHerdModel().getName() + " " + getHerdModel().getSize();
        mTitleLbl.setText(value);
    }

    @Override
    public void render() {
        bindHerd();
        // Set on each render, and the herd is read at click time, so a reused row reports its
        // current herd.
        getView().setOnClickListener(v -> onItemClick(v));
    }
}
