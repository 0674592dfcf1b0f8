/*
 * Renders one field row with its display name, its area and an optional delete icon. The content
 * is cast to FieldListItem for its FieldModel and to FieldListItemContainer for shapeSizeSqm, so
 * each bound object must be both. The delete listener is attached once in inflate, while render
 * fills the row on every bind. A tap on the icon forwards the item to the long-click listener.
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
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer;

import app.list.FieldListItem;
import units.MeasurementFormatter;

public class ShapeAdapter$ViewHolderField extends BaseViewHolder<Object> {

    @BindView(R.id.fieldName)
    TextView mFieldName;
    @BindView(R.id.fieldSize)
    TextView mFieldSize;
    @Nullable
    @BindView(R.id.bttnDelete)
    ImageView mBttnDelete;

    public ShapeAdapter$ViewHolderField(int layoutId, OnItemLongClickListener<Object> listener, boolean showDelete, AccountPreferences preferences) {
        super(layoutId);
        this.listener = listener;
        this.showDelete = showDelete;
        this.preferences = preferences;
    }

    private FieldListItem getContainer() {
        return (FieldListItem) getContent();
    }

    private void bindDeleteListener() {
        if (mBttnDelete != null) {
            mBttnDelete.setOnClickListener(this::onDeleteClick);
        }
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View v = super.inflate(inflater, parent);
        // The listener is set once per inflated view rather than in render. A layout without the
        // button leaves mBttnDelete null, so no listener is set.
        bindDeleteListener();
        return v;
    }

    @Override
    public void render() {
        FieldModel data = getContainer().getItem();
        mFieldName.setText(data.getDisplayName());

        float size = getShapeSize();
        // An area of 0 or less shows the no-boundary label rather than a blank size.
        if (size > 0) {
            mFieldSize.setText(formatSize(size));
        } else {
            mFieldSize.setText(R.string.label_field_no_boundary);
        }
        // delete icon visibility
        if (mBttnDelete != null) {
            // Every row from this holder shows or hides the icon according to the showDelete value
            // given at construction.
            mBttnDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        }
    }

    public float getShapeSize() {
        // Fields are measured only by area, stored in square metres.
        return ((FieldListItemContainer)getContent()).shapeSizeSqm;
    }
    protected String formatSize(float size) {
        // The unit comes from the account's area unit preference, so preferences must be non-null
        // whenever a positive area is rendered.
        return MeasurementFormatter.formatAreaWithUnit(size, mFieldSize.getContext(), preferences.getAreaMeasurementUnits());
    }

    public void onDeleteClick(View view) {
        // Without a listener the tap is ignored.
        if (listener == null) {
            return;
        }
        listener.onItemLongClick(getContainer());
    }

    protected OnItemLongClickListener<Object> listener;
    private boolean showDelete;
    public AccountPreferences preferences;
}
