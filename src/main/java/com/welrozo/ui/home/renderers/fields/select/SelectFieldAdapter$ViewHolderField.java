/*
 * Binds one field row in a field selector list: the name with search highlighting, an optional
 * field id, the area, a selection checkbox and, in the multi-field-usages mode, a nested chip list
 * of the previous year's usages. render runs its steps in a fixed order, building the nested
 * adapter before the usage-year step fills it. Colours and click handling follow the item's
 * disabled flag, and an enabled row reports taps on the row or the nested list to the listener.
 * The item is cast to FieldListItemContainer for its area and to SelectFieldListItem for its
 * selection state, so items bound here must be both.
 */
package com.welrozo.ui.home.renderers.fields.select;

import app.list.FieldListItem;

import app.recycler.MultiTypeAdapter;
import app.recycler.OnItemClickListener;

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
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment;
import com.welrozo.ui.home.onemap.fields.view.NoFieldUsageModel;
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer;
import com.welrozo.ui.home.renderers.fields.usage.FieldUsageSelectFieldAdapter;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.HashSet;
import java.util.Set;

import media.gallery.HighlightableViewHolder;

import units.MeasurementFormatter;

class SelectFieldAdapter$ViewHolderField extends HighlightableViewHolder<FieldListItem> {

    @BindView(R.id.fieldContainer)
    View mContainer;

    @BindView(R.id.checkBox)
    CheckBox mCheckbox;

    @BindView(R.id.fieldNameLbl)
    TextView mFieldName;

    @BindView(R.id.fieldIdLbl)
    TextView mFieldIdLbl;

    @BindView(R.id.fieldSize)
    TextView mFieldSize;

    @BindView(R.id.fieldUsageYearLbl)
    TextView mFieldUsageYearLbl;

    @BindView(R.id.fieldUsageList)
    TouchyRecyclerView mFieldUsageList;

    /**
     * This nested adapter for the usage list is reused across binds. usageAdapterDisabled records
     * the disabled flag it was built with, because that flag is fixed into its
     * FieldUsageSelectFieldAdapter at construction.
     */
    private MultiTypeAdapter usageAdapter;
    private boolean usageAdapterDisabled;
    private final OnItemClickListener<FieldModel> listener;
    private final FieldSelectorFragment.FieldSelectorType selectorType;
    private final Farm farm;
    private final AccountPreferences preferences;

    SelectFieldAdapter$ViewHolderField(int layoutId, HighlightableViewHolder.SearchTextProvider searchTextProvider, OnItemClickListener<FieldModel> listener,
                                       FieldSelectorFragment.FieldSelectorType selectorType, Farm farm, AccountPreferences preferences) {

        super(layoutId, searchTextProvider);

        this.listener = listener;
        this.selectorType = selectorType;
        this.farm = farm;
        this.preferences = preferences;
    }

    @Override
    public void render() {
        // setupUsageList must come first: bindUsageYear clears and refills usageAdapter and would
        // meet a null adapter on the first bind otherwise.
        setupUsageList();
        bindFieldName();
        bindFieldId();
        bindUsageYear();
        bindFieldSize();
        // refreshCheckbox sets the checked state from the selection. bindState then rewrites it,
        // forcing it off for disabled rows.
        refreshCheckbox();
        bindState();
    }

    private void bindFieldId() {
        // A null id and an empty id both hide the label, and GONE also removes the space the label
        // would take.
        if (getItem().getItem().getFieldId() != null && !getItem().getItem().getFieldId().isEmpty()) {
            mFieldIdLbl.setVisibility(View.VISIBLE);
            mFieldIdLbl.setText(getItem().getItem().getFieldId());
        } else {
            mFieldIdLbl.setVisibility(View.GONE);
        }
    }

    private void bindFieldSize() {
        float shapeSize = getShapeSize();
        // Only a positive area is formatted in the user's area units; zero or a negative value
        // shows "--".
        if (shapeSize > 0f) {
            mFieldSize.setText(MeasurementFormatter.formatAreaWithUnit(shapeSize, mFieldSize.getContext(), preferences.getAreaMeasurementUnits()));
        } else {
            mFieldSize.setText("--");
        }
    }

    private void bindFieldName() {
        mFieldName.setText(highlightMatch(getItem().getItem().getDisplayName()));
    }

    private void bindUsageYear() {
        switch (selectorType) {
            // NORMAL hides the year label, and the nested list is not filled in this mode.
            case NORMAL: {
                mFieldUsageYearLbl.setVisibility(View.GONE);
                break;
            }
            case MULTI_FIELD_USAGES: {
                // The label shows the number of the year before the farm's defaulted year,
                // followed by a colon.
                YearModel previousYear = YearModel.getPreviousYear(farm.getDefaultedFarmYear());;
                mFieldUsageYearLbl.setVisibility(View.VISIBLE);
                mFieldUsageYearLbl.setText(previousYear.getYear() + ":");

                // The nested items are replaced in full on every bind, so a recycled holder never
                // keeps the previous field's usages.
                usageAdapter.clearItems();
                usageAdapter.addItems(getFieldUsages());
                usageAdapter.notifyDataSetChanged();
                break;
            }
            // Any other selector type leaves the year label's visibility as the previous bind set
            // it.
            default: {
                break;
            }
        }
    }

    private void setupUsageList() {
        // The adapter is created again whenever the bound item's disabled state differs from the
        // state it was created with.
        if (usageAdapter == null || usageAdapterDisabled != getItem().isDisabled()) {
            usageAdapterDisabled = getItem().isDisabled();
            usageAdapter = new MultiTypeAdapter(getRootView().getContext(), new FieldUsageSelectFieldAdapter(usageAdapterDisabled));
            mFieldUsageList.setLayoutManager(new FlexboxLayoutManager(getRootView().getContext()));
            mFieldUsageList.setAdapter(usageAdapter);
        }
    }

    private void bindState() {
        if (getItem().isDisabled()) {
            mCheckbox.setEnabled(false);
            mCheckbox.setChecked(false);
            mFieldName.setTextColor(getColor(R.color.disabled_element));
            mFieldIdLbl.setTextColor(getColor(R.color.disabled_element));
            mFieldUsageYearLbl.setTextColor(getColor(R.color.disabled_element));
            // A no-op click callback replaces the one installed while the row was enabled, because
            // a reused holder would otherwise keep reporting clicks. The container's own listener
            // is simply removed.
            mFieldUsageList.setOnRecyclerClickListener(() -> {});
            mContainer.setOnClickListener(null);
        } else {
            mCheckbox.setEnabled(true);
            mCheckbox.setChecked(isSelected());
            mFieldName.setTextColor(getColor(R.color.enabled_element));
            mFieldIdLbl.setTextColor(getColor(R.color.enabled_element));
            mFieldUsageYearLbl.setTextColor(getColor(R.color.enabled_element));

            // The row and the nested list share one callback, so a tap on either reports the same
            // field and position.
            Runnable notifyClicked = () -> notifyItemClicked();
            mFieldUsageList.setOnRecyclerClickListener(() -> notifyClicked.run());
            mContainer.setOnClickListener((v) -> notifyClicked.run());
        }
    }

    private Set<FieldUsageModel> getFieldUsages() {
        Set<FieldUsageModel> fieldUsageModels = null;

        FieldModel field = getItem().getItem();

        // If a sub-field is being shown, collect usages from the parent field (rather than the subfield(s)).
        FieldModel parentField = field.isParent() ? field : field.getParentField();
        fieldUsageModels = collectUsages(parentField);

        // No field usages, add a placeholder object.
        if (fieldUsageModels.isEmpty()) {
            fieldUsageModels.add(new NoFieldUsageModel());
        }

        return fieldUsageModels;
    }

    private Set<FieldUsageModel> collectUsages(FieldModel field) {
        Set<FieldUsageModel> usages = new HashSet<>();
        // Usages are read for the year before the farm's defaulted year, which is the same year
        // the label shows.
        YearModel year = YearModel.getPreviousYear(farm.getDefaultedFarmYear());

        // If the field has sub-fields for that year, their usages are gathered instead of the
        // field's own. The HashSet keeps only one of any equal usages, so sub-fields with an equal
        // usage produce one entry.
        Set<FieldModel> subFields = field.getYearFieldSubfields(year.getYear());

        if (subFields.isEmpty()) {
            FieldUsageModel fieldUsageModel = field.getFieldUsage(year);

            // A null usage is skipped, so the set can come back empty, and getFieldUsages then
            // adds its placeholder.
            if (fieldUsageModel != null) {
                usages.add(fieldUsageModel);
            }
        } else {
            for (FieldModel subField: subFields) {
                FieldUsageModel fieldUsageModel = subField.getFieldUsage(year);

                if (fieldUsageModel != null) {
                    usages.add(fieldUsageModel);
                }
            }
        }

        return usages;
    }

    private float getShapeSize() {
        return ((FieldListItemContainer) getItem()).shapeSizeSqm;
    }

    private boolean isSelected() {
        return ((SelectFieldListItem) getItem()).isSelected;
    }

    private void notifyItemClicked() {
        // Clicks are dropped when no listener was supplied.
        if (listener != null)
            listener.onItemClick(getItem().getItem(), getItemPosition());
    }

    private void refreshCheckbox() {
        mCheckbox.setChecked(isSelected());
    }
}
