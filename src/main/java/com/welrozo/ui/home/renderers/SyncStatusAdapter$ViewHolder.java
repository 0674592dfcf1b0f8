/*
 * Lists one pending sync item as its name plus an icon taken from either a ready drawable or a
 * resource id.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.BaseViewHolder;

import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.ui.home.onemap.dashboard.utils.LoadSyncStatusTask;

class SyncStatusAdapter$ViewHolder extends BaseViewHolder<LoadSyncStatusTask.PendingSyncItem> {

    @BindView(R.id.tv_item_name)
    TextView itemName;

    @BindView(R.id.ic_item)
    ImageView itemIcon;

    SyncStatusAdapter$ViewHolder(int layoutId) {
        super(layoutId);
    }


    @Override
    public void render() {
        itemName.setText(getItem().getItemName());
        // A drawable wins over a resource id and is shown untinted, while a resource icon is
        // tinted black. If both are null the icon is not touched and keeps its earlier image.
        if (getItem().getIconDrawable() != null) {
            itemIcon.setImageDrawable(getItem().getIconDrawable());
            // This removes a black tint left by an earlier resource-icon bind of this reused view.
            itemIcon.clearColorFilter();
        } else if (getItem().getIconResId() != null) {
            itemIcon.setImageResource(getItem().getIconResId());
            itemIcon.setColorFilter(ContextCompat.getColor(itemIcon.getContext(), R.color.black), PorterDuff.Mode.SRC_IN);
        }
    }

}
