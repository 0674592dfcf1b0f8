/*
 * Renders one selectable feature row in the selection list: its highlighted title, a formatted
 * size, a checkbox and an embedded flexbox list of usage chips. render() runs the update steps in
 * a fixed order. The enabled-state step runs last so that, for a disabled item, it overrides the
 * checked state set just before it and replaces the click handlers. Clicks on the row or the usage
 * list go through onItemClick to the OnItemClickListener, carrying the item's FeatureModel and
 * adapter position. The bound content is cast to SelectFeatureListItem and
 * FeatureListItemWithAreaContainer, so only such items can be rendered here.
 */
package com.welrozo.ui.home.renderers.features.select;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.features.FeatureListItemWithAreaContainer;
import com.welrozo.ui.home.renderers.features.type.FeatureTypeSelectAdapter;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;
import com.google.android.flexbox.FlexboxLayoutManager;

import feature.tree.SelectableItem;

import media.gallery.HighlightableViewHolder;

import app.recycler.MultiTypeAdapter;
import app.recycler.OnItemClickListener;

import units.MeasurementFormatter;

class SelectFeatureAdapter$ViewHolderFeature extends HighlightableViewHolder<SelectableItem> {

    //region Private fields
    private final OnItemClickListener<FeatureModel> listener;
    private final Farm farm;
    private final AccountPreferences preferences;
    /**
     * Created lazily on the first render and reused afterwards, so rebinding keeps one adapter and
     * layout manager on the usage list; its disabled flag is taken from the content bound at that
     * first render.
     */
    private MultiTypeAdapter usageAdapter;
    //endregion

    //region Referenced views
    @BindView(R.id.fieldNameLbl)
    TextView mFieldName;
    @BindView(R.id.fieldSize)
    TextView mFieldSize;
    @BindView(R.id.fieldUsageList)
    TouchyRecyclerView mFieldUsageList;
    @BindView(R.id.fieldUsageYearLbl)
    TextView mFieldUsageYearLbl;
    @BindView(R.id.fieldContainer)
    View mContainer;
    @BindView(R.id.checkBox)
    CheckBox mCheckbox;
    //endregion

    //region Constructor
    SelectFeatureAdapter$ViewHolderFeature(int layout, HighlightableViewHolder.SearchTextProvider searchTextProvider,
                                           OnItemClickListener<FeatureModel> listener,
                                           Farm farm, AccountPreferences preferences) {
        super(layout, searchTextProvider);
        this.listener = listener;
        this.farm = farm;
        this.preferences = preferences;
    }
    //endregion

    //region UI update actions
    private void hideUsageYear() {
        mFieldUsageYearLbl.setVisibility(View.GONE);
    }

    private void updateTitle() {
        mFieldName.setText(highlightMatch(getContent().getItem().getTitle()));
    }

    /**
     * Non-polygon features are sized from calculateSize() and formatted by geometry type, while
     * polygons use the precomputed shapeSizeSqm. The area type must be non-null because equals is
     * called on it. A polygon of 2500 is formatted in the account's area units, and a polygon of 0
     * or less shows "--".
     */
    private void updateSize() {
        String type = getContent().getItem().getFeatureAreaType();
        if (!type.equals("Polygon")) {
            mFieldSize.setText(
                    MeasurementFormatter.formatMeasurementOrLabel(
                            getContent().getItem().calculateSize(),
                            mFieldSize.getContext(),
                            getContent().getItem().getGeometry().getType(),
                            preferences));
        } else {
            float sqm = getShapeSizeSqm();
            if (sqm > 0) {
                mFieldSize.setText(
                        MeasurementFormatter.formatAreaWithUnit(
                            sqm,
                            mFieldSize.getContext(),
                            preferences.getAreaMeasurementUnits()));
            } else {
                mFieldSize.setText("--");
            }
        }
    }

    /**
     * Throws ClassCastException if the bound content is not a FeatureListItemWithAreaContainer.
     */
    private float getShapeSizeSqm() {
        return ((FeatureListItemWithAreaContainer)getContent()).shapeSizeSqm;
    }

    private void setupUsageList() {
        if (usageAdapter == null) {
            usageAdapter = new MultiTypeAdapter<>(getRootView().getContext(), new FeatureTypeSelectAdapter(getContent().isDisabled()));
            mFieldUsageList.setLayoutManager(new FlexboxLayoutManager(getRootView().getContext()));
            mFieldUsageList.setAdapter(usageAdapter);
        }
    }

    private void updateCheckbox() {
        mCheckbox.setChecked(isItemSelected());
    }

    /**
     * Throws ClassCastException if the bound content is not a SelectFeatureListItem.
     */
    private boolean isItemSelected() {
        return ((SelectFeatureListItem)getContent()).isSelected;
    }

    /**
     * Disabled items get an unchecked, disabled checkbox, a no-op usage-list click handler and no
     * row click listener, so taps do nothing. Enabled items restore the selection state and route
     * both click targets to onItemClick. Because holders are reused, both branches set every
     * listener and text color so nothing carries over from the previously bound item.
     */
    private void updateEnabledState() {
        if (getContent().isDisabled()) {
            mCheckbox.setEnabled(false);
            mCheckbox.setChecked(false);
            mFieldUsageList.setOnRecyclerClickListener(() -> { });
            mContainer.setOnClickListener(null);
            mFieldName.setTextColor(getColor(R.color.disabled_element));
            mFieldUsageYearLbl.setTextColor(getColor(R.color.disabled_element));
        } else {
            mCheckbox.setEnabled(true);
            mCheckbox.setChecked(isItemSelected());
            mFieldName.setTextColor(getColor(R.color.enabled_element));
            mFieldUsageYearLbl.setTextColor(getColor(R.color.enabled_element));

            // One Runnable serves both click targets, so a tap on the row and a tap on the usage
            // list report the same click.
            Runnable r = this::onItemClick;
            mFieldUsageList.setOnRecyclerClickListener(() -> r.run());
            mContainer.setOnClickListener((v) -> r.run());
        }
    }
    //endregion

    //region Actions

    private void onItemClick() {
        // With no listener, clicks are ignored; getPosition() is read at click time, so it gives
        // the holder's position when the tap happens.
        if (listener != null) {
            listener.onItemClick(getContent().getItem(), getPosition());
        }
    }
    //endregion

    //region Recycler overrides
    @Override
    public void render() {
        // updateEnabledState must follow updateCheckbox, because for disabled items it overwrites
        // the checked state that updateCheckbox just applied.
        setupUsageList();
        updateTitle();
        hideUsageYear();
        updateSize();
        updateCheckbox();
        updateEnabledState();
    }
    //endregion
}
