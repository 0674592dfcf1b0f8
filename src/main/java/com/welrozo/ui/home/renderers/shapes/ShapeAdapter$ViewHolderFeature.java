/*
 * Renders one feature row with a title, a measured size and an optional delete icon. The content
 * is cast both to SelectableItem, for its FeatureModel, and to FeatureListItemWithAreaContainer,
 * for its stored sizes, so every bound object must be an instance of both. inflate wires the
 * delete click once per created view. render then refreshes the text and the icon visibility each
 * time an item is bound. A tap on the icon only forwards the content to the long-click listener.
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
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.features.FeatureListItemWithAreaContainer;

import feature.tree.SelectableItem;
import units.MeasurementFormatter;

public class ShapeAdapter$ViewHolderFeature extends BaseViewHolder<Object> {

    @BindView(R.id.fieldName)
    TextView mFieldName;
    @BindView(R.id.fieldSize)
    TextView mFieldSize;
    @Nullable
    @BindView(R.id.bttnDelete)
    ImageView mBttnDelete;

    public ShapeAdapter$ViewHolderFeature(int layoutId, OnItemLongClickListener<Object> listener, boolean showDelete, AccountPreferences preferences) {
        super(layoutId);
        this.listener = listener;
        this.showDelete = showDelete;
        this.preferences = preferences;
    }

    private SelectableItem getContainer() {
        return (SelectableItem) getContent();
    }

    // polygons are measured by area, other shapes by length
    private float getShapeSize() {
        // A polygon shows its stored area in square metres. Every other geometry shows its length
        // in metres, so a non-polygon with a positive area but zero length gets a blank size.
        if (((FeatureListItemWithAreaContainer)getContent()).getItem().isPolygon()) {
            return ((FeatureListItemWithAreaContainer)getContent()).shapeSizeSqm;
        } else {
            return ((FeatureListItemWithAreaContainer)getContent()).shapeLengthM;
        }
    }

    private void bindDeleteListener() {
        if (mBttnDelete != null) {
            mBttnDelete.setOnClickListener(this::onDeleteClick);
        }
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View v = super.inflate(inflater, parent);
        // The listener is attached here, once per inflated view, rather than in render, so
        // rebinding does not attach it again. When the layout has no bttnDelete, mBttnDelete is
        // null and no listener is set.
        bindDeleteListener();
        return v;
    }

    @Override
    public void render() {
        FeatureModel data = getContainer().getItem();
        mFieldName.setText(data.getTitle());

        float size = getShapeSize();
        // A size of 0 or less clears the text instead of printing a zero value. A size of 12.5 is
        // formatted through formatSize.
        if (size > 0) {
            mFieldSize.setText(formatSize(size));
        } else {
            mFieldSize.setText("");
        }
        // delete icon visibility
        if (mBttnDelete != null) {
            // showDelete is fixed at construction, so every row from this holder treats the icon
            // the same way. GONE also frees the icon's space in the layout.
            mBttnDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        }
    }

    protected String formatSize(float size) {
        // The item's geometry type and the account preferences go to MeasurementFormatter, which
        // turns the raw number into the displayed text.
        return MeasurementFormatter.formatMeasurementOrLabel(size, mFieldSize.getContext(), getContainer().getItem().getGeometry().getType(), preferences);
    }

    public void onDeleteClick(View view) {
        // Without a listener the tap does nothing.
        if (listener == null) {
            return;
        }
        // The whole container is handed to the long-click callback, so the listener's owner
        // decides what deleting means.
        listener.onItemLongClick(getContainer());
    }

    protected OnItemLongClickListener<Object> listener;
    private boolean showDelete;
    public AccountPreferences preferences;
}
