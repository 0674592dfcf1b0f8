/*
 * Row in a color list that shows a MapShapeColour's name and swatch, with a check mark when the
 * color is selected. Tapping an unselected swatch marks the item selected, shows the check and
 * reports the item through the long-click listener. Tapping a selected swatch does nothing. The
 * check is tinted accent on white colors and white otherwise.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.map.MapShapeColour;

class ColorAdapter$ViewHolder extends BaseViewHolder<MapShapeColour> {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.color)
    ImageView color;
    @BindView(R.id.select)
    ImageView select;
    private final OnItemLongClickListener<MapShapeColour> listener;

    ColorAdapter$ViewHolder(int layoutId, OnItemLongClickListener<MapShapeColour> listener1) {
        super(layoutId);
        listener = listener1;
    }

    private void onColorClick(View view) {
        // Sets only this item's flag; no other item is deselected here.
        if (!getItem().getSelected()) {
            select.setVisibility(View.VISIBLE);
            getItem().setSelected(true);

            listener.onItemLongClick(getItem());
        }
    }

    @Override
    public void render() {
        name.setText(getItem().getName());
        select.setVisibility(getItem().getSelected() ? View.VISIBLE : View.GONE);
        select.setColorFilter(
                ContextCompat.getColor(getView().getContext(), getItem().isWhite() ? R.color.accent : R.color.white),
                PorterDuff.Mode.SRC_IN);

        color.setImageDrawable(getItem().getDrawable());
        // The click listener is reattached on each render, so a recycled holder acts on whichever
        // item it currently shows.
        color.setOnClickListener(this::onColorClick);
    }
}
