/*
 * Row for a farm invitation. The item's ContainerModel wraps a FarmInviteModel, and the row shows
 * the name of that invite's farm. A tap on the container is passed to the listener as a long-click
 * event. Each render fades the row in over 300 ms.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.ViewAnimations;

import com.welrozo.R;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.farm.FarmInviteModel;

class FarmAdapter$FarmInviteViewHolder extends BaseViewHolder<ContainerModel> {
    private final OnItemLongClickListener listener;
    @BindView(R.id.farm_checked)
    ImageView farmChecked;
    @BindView(R.id.farm_name)
    TextView farmName;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.farm_container)
    LinearLayout farmContainer;

    FarmAdapter$FarmInviteViewHolder(int layoutId, OnItemLongClickListener<ContainerModel> listener) {
        super(layoutId);
        this.listener = listener;
    }

    @Override
    public void render() {
        farmName.setText(getFarm().getName());
        farmContainer.setOnClickListener(this::onItemClick);

        ViewAnimations.fadeIn(getView(), 300);
    }

    public Farm getFarm() {
        // Casts the wrapped model, so this holder must only be bound to items whose model is a
        // FarmInviteModel; otherwise a ClassCastException follows.
        FarmInviteModel farmInviteModel = (FarmInviteModel) getItem().model();
        return farmInviteModel.getFarm();
    }

    public void onItemClick(View view) {
        // A null listener makes taps no-ops.
        if (listener == null) {
            return;
        }

        listener.onItemLongClick(getItem());
    }

}
