/*
 * Renders one subfield row. On each bind it casts the item to SubieldListItemContainer, then fills
 * in the name, the formatted area and the usage colour swatch from its FieldModel. The area unit
 * is read from the ViewTypeDelegate's account preferences at bind time, so a change to the
 * preferences shows on the next bind. A tap on the row is passed to the long-click listener along
 * with the row's field.
 */
package com.welrozo.ui.home.renderers.fields.subfields;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import viewholder.GenericViewHolder;
import app.recycler.OnItemLongClickListener;
import app.util.ColorUtils;
import butterknife.BindView;
import butterknife.ButterKnife;
import media.gallery.ViewTypeDelegate;
import units.MeasurementFormatter;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldModel;

class FieldDetailSubfieldAdapter$ChildViewHolder extends GenericViewHolder {
    @BindView(R.id.contentPanel)
    View mContainer;
    @BindView(R.id.fieldName)
    TextView mFieldName;
    @BindView(R.id.fieldSize)
    TextView mFieldSize;
    @BindView(R.id.colorIcon)
    ImageView mFieldUsageColor;

    private final OnItemLongClickListener<FieldModel> listener;
    private SubieldListItemContainer item;

    private ViewTypeDelegate preferencesProvider;

    public FieldDetailSubfieldAdapter$ChildViewHolder(OnItemLongClickListener<FieldModel> listener, ViewTypeDelegate preferencesProvider) {
        this.listener = listener;
        this.preferencesProvider = preferencesProvider;
    }

    private FieldModel getFieldModel() {
        return item.getItem();
    }

    /**
     * With no listener, taps are ignored. Otherwise the current item's field is sent, so an item
     * must be bound before the row is tapped.
     */
    private void onContainerClicked(View view) {
        if (listener == null) return;
        listener.onItemLongClick(getFieldModel());
    }

    private void bindItem() {

        // The listener is set again on every bind. The method reference reads the item field only
        // when the tap happens, so a recycled holder reports its newest item.
        mContainer.setOnClickListener(this::onContainerClicked);

        bindFieldName();
        bindFieldSize();
        bindFieldUsageColor();
    }

    private void bindFieldUsageColor() {
        // With no usage or no colour, the icon's background is cleared.
        if (getFieldModel().getFieldUsage() == null || getFieldModel().getFieldUsage().getColour() == null) {
            mFieldUsageColor.setBackground(null);
            return;
        }

        mFieldUsageColor.setBackgroundColor(ColorUtils.parseColorOrGray(getFieldModel().getFieldUsage().getColour()));
    }

    /**
     * The size comes from calculateSizeSqm on the model, not from the container's stored
     * shapeSizeSqm.
     */
    private void bindFieldSize() {
        mFieldSize.setText(
                MeasurementFormatter.formatAreaWithUnit(
                        getFieldModel().calculateSizeSqm(),
                        mFieldSize.getContext(),
                        preferencesProvider.getAccountPreferences().getAreaMeasurementUnits()
                )
        );
    }

    private void bindFieldName() {
        FieldModel model = getFieldModel();
        mFieldName.setText(model.getDisplayName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_association_field_subfield;
    }

    @Override
    public void bindViews(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void reset() {

    }

    @Override
    public void bind(Object item, int position) {
        reset();
        // Any item that is not a SubieldListItemContainer makes this cast throw
        // ClassCastException.
        this.item = (SubieldListItemContainer) item;
        bindItem();
    }
}
