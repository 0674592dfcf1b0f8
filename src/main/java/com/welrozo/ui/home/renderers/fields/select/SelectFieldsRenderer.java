/*
 * Draws one selectable field row: the name, highlighted through the inherited highlightSearchTerm,
 * the area or "--", a checkbox for the selected state and, in MULTI_FIELD_USAGES mode, a line
 * naming the field's usage in the previous farm year. The content is cast both to
 * FieldListItemContainer, for the size, and to SelectFieldListItem, for the selection, so the
 * bound item must be castable to both. A tap on the row passes the field model and the adapter
 * position to the ItemClickListener. bind() runs the label, size and checkbox updates, then sets
 * the click handler.
 */
package com.welrozo.ui.home.renderers.fields.select;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.util.units.AreaFormatter;
import com.welrozo.ui.base.renderer.ItemClickListener;
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment;
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer;
import com.welrozo.ui.home.renderers.fields.RendererItem;
import com.welrozo.ui.home.renderers.BaseFieldRenderer;

public class SelectFieldsRenderer extends BaseFieldRenderer<RendererItem> {

    @BindView(R.id.fieldNameLbl)
    TextView mFieldName;

    @BindView(R.id.checkBox)
    CheckBox mCheckbox;

    @BindView(R.id.fieldSize)
    TextView mFieldSize;

    @BindView(R.id.fieldUsageLbl)
    TextView mFieldUsageLbl;

    @BindView(R.id.fieldContainer)
    View mContainer;

    /**
     * May be null; clicks are then ignored.
     */
    private final ItemClickListener<FieldModel> itemClickListener;
    /**
     * Must not be null: switching on a null enum throws NullPointerException.
     */
    private FieldSelectorFragment.FieldSelectorType selectorType;
    /**
     * Only read in MULTI_FIELD_USAGES mode.
     */
    private Farm farm;
    /**
     * Only used for the area unit when the size is positive.
     */
    private AccountPreferences preferences;

    public SelectFieldsRenderer(int itemType,
                                BaseFieldRenderer.FieldRendererListener listener,
                                ItemClickListener<FieldModel> clickListener,
                                FieldSelectorFragment.FieldSelectorType selectorType,
                                Farm farm,
                                AccountPreferences preferences) {
        super(itemType, listener);
        this.itemClickListener = clickListener;
        this.selectorType = selectorType;
        this.farm = farm;
        this.preferences = preferences;
    }

    private float getShapeSizeSqm() {
        return ((FieldListItemContainer) getContent()).shapeSizeSqm;
    }

    private boolean isSelected() {
        return ((SelectFieldListItem) getContent()).isSelected;
    }

    private void onContainerClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClicked(getContent().getItem(), getPosition());
        }
    }

    private void updateCheckbox() {
        mCheckbox.setChecked(isSelected());
    }

    private void updateFieldSize() {
        float areaSqr = getShapeSizeSqm();
        // Zero or negative areas show "--", the same placeholder the header rows use.
        if (areaSqr > 0) {
            mFieldSize.setText(AreaFormatter.formatArea(areaSqr, mFieldSize.getContext(), preferences.getAreaMeasurementUnits()));
        } else {
            mFieldSize.setText("--");
        }
    }

    private void updateFieldLabels() {
        mFieldName.setText(highlightSearchTerm(getContent().getItem().getName()));

        switch (selectorType) {
            case NORMAL:
                // In NORMAL mode the usage line is removed from the layout entirely.
                mFieldUsageLbl.setVisibility(View.GONE);
                break;
            case MULTI_FIELD_USAGES:
                mFieldUsageLbl.setVisibility(View.VISIBLE);

                // The year shown is whatever YearModel.getPreviousYear returns for the farm's
                // defaulted year, so every row in the list uses the same year.
                YearModel lastYear = YearModel.getPreviousYear(farm.getDefaultedFarmYear());
                FieldUsageModel lastYearUsage = getContent().getItem().getFieldUsage(lastYear);

                String lastUsageLeg = null;
                if (lastYearUsage != null) {
                    // With year value Y and a usage named "Barley", the label reads "Y: Barley";
                    // with no usage for that year it reads "Y: Not set".
                    lastUsageLeg = String.format("%d: %s", lastYear.getYear(), lastYearUsage.getName());
                } else {
                    lastUsageLeg = String.format("%d: Not set", lastYear.getYear());
                }

                mFieldUsageLbl.setText(lastUsageLeg);
                break;
        }
    }

    @Override
    public void bind() {
        updateFieldLabels();
        updateFieldSize();
        updateCheckbox();

        // The handler is set again on every bind and reads the content when it fires, so it
        // follows the current item.
        mContainer.setOnClickListener(this::onContainerClick);
    }
}
