/*
 * Draws a selectable value row: the item's toString as the label and a selected or unselected
 * icon. The icon depends on comparing the item with the one the shared ItemSource currently holds,
 * and clicking the row sends the item back to that ItemSource.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import media.gallery.ItemSource;
import timber.log.Timber;

class ValuePickerAdapter$ViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.container)
    LinearLayout mContainer;

    @BindView(R.id.valueLbl)
    TextView mValueLbl;

    @BindView(R.id.valueSelectedIndicator)
    ImageView mValueSelectedIndicator;

    final ItemSource<T> selector;

    ValuePickerAdapter$ViewHolder(int layoutId, ItemSource<T> selector) {
        super(layoutId);
        this.selector = selector;
    }

    private void onItemClick(View view) {
        // The choice is reported through the ItemSource's onItemLongClick, even for a plain click.
        selector.onItemLongClick(getItem());
    }


    @Override
    public void render() {
        mValueSelectedIndicator.setImageResource(isSelected() ? R.drawable.ic_action_selected : R.drawable.ic_action_select);
        mValueLbl.setText(getItem().toString());
        // The listener is reattached on each render and calls getItem at click time, so it reports
        // whichever item is bound then.
        mContainer.setOnClickListener(this::onItemClick);
    }

    /**
     * Strings compare ignoring case, so "Cow" against a selection of "cow" shows as selected.
     * Other types use equals. With no selection, a String falls to equals(null), which is false.
     */
    protected boolean isSelected() {
        if (getItem() instanceof String && selector.getItem() != null) {
            String myItem = (String) getItem();
            String selectedItem = (String) selector.getItem();
            Timber.tag("JOBS").d("Content: " + myItem + " Selected: " + selectedItem);
            return myItem.equalsIgnoreCase(selectedItem);
        } else {
            return getItem().equals(selector.getItem());
        }
    }

}
