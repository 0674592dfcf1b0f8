/*
 * Renders one geometry entry. The label is taken from the geometry's type, the size is formatted
 * from the entry's weight, and the delete icon is optional. The content is cast to GeometryEntry
 * to get both its GeometryModel and its weight. The size line hides itself whenever formatting
 * produces no text. A tap on the delete icon forwards the bound item to the long-click listener.
 */
package com.welrozo.ui.home.renderers.shapes;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.user.AccountPreferences;

import geometry2.GeometryEntry;
import units.MeasurementFormatter;

class ShapeAdapter$ViewHolderShape extends BaseViewHolder<Object> {

    @BindView(R.id.fieldName)
    TextView mFieldName;
    @BindView(R.id.fieldSize)
    TextView mFieldSize;
    @Nullable
    @BindView(R.id.bttnDelete)
    ImageView mBttnDelete;

    ShapeAdapter$ViewHolderShape(int layoutId, OnItemLongClickListener<Object> listener, boolean showDelete, AccountPreferences preferences) {
        super(layoutId);
        this.listener = listener;
        this.showDelete = showDelete;
        this.preferences = preferences;
    }

    private GeometryEntry getContainer() {
        return (GeometryEntry) getContent();
    }

    private void bindDeleteListener() {
        if (mBttnDelete != null) {
            mBttnDelete.setOnClickListener(this::onDeleteClick);
        }
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View v = super.inflate(inflater, parent);
        bindDeleteListener();
        return v;
    }

    @Override
    public void render() {
        GeometryModel data = getContainer().getItem();
        // The weight, not a stored area or length, is the number shown as this row's size.
        float weight = getContainer().getWeight();
        // setText receives a string resource id, so the label follows the app's resources for that
        // geometry type.
        mFieldName.setText(data.getTypeStringResId());
        mFieldSize.setText(MeasurementFormatter.formatMeasurement(weight, mFieldSize.getContext(), data.getType(), preferences));
        // The visibility is decided from the text just set, so an empty formatted result removes
        // the size line.
        mFieldSize.setVisibility(mFieldSize.getText().toString().isEmpty()?View.GONE:View.VISIBLE);
        // delete icon visibility
        if (mBttnDelete != null) {
            // The icon's visibility follows the showDelete value fixed at construction.
            mBttnDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        }
    }

    public void onDeleteClick(View view) {
        if (listener == null) {
            return;
        }
        // The callback receives the base holder's getItem() value rather than the GeometryEntry
        // cast used in render.
        listener.onItemLongClick(getItem());
    }

    private OnItemLongClickListener<Object> listener;
    private boolean showDelete;
    /**
     * preferences is handed to the formatter on every render.
     */
    private AccountPreferences preferences;
}
