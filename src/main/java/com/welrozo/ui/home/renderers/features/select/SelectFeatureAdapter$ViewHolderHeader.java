/*
 * Renders a header row for one feature type in the selection list: the type's name with the
 * current filter text highlighted, a color swatch icon, a combined size summary and a checkbox.
 * The bound content must be a FeatureTypeItem, and the private accessors cast it and read its
 * fields, taking the area from score and the line length from sortOrder. render() updates the
 * views, then attaches or removes the click handler depending on the locked flag. Clicks forward
 * the feature type and position to the FeatureTypeListener, which also supplies the filter label.
 */
package com.welrozo.ui.home.renderers.features.select;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.model.user.AccountPreferences;

import app.recycler.BaseViewHolder;

import app.util.ColorUtils;
import app.util.DrawableUtils;

import feature.tree.SelectableItem;

import feature.type.FeatureTypeItem;
import feature.type.FeatureTypeListener;

import units.MeasurementFormatter;

class SelectFeatureAdapter$ViewHolderHeader extends BaseViewHolder<SelectableItem> {

    //region Private fields
    private final FeatureTypeListener listener;
    private final AccountPreferences preferences;
    //endregion

    //region Referenced views
    @BindView(R.id.fieldContainer)
    View mContainer;
    @BindView(R.id.checkBox)
    CheckBox mCheckbox;
    @BindView(R.id.usageIcn)
    ImageView mUsageIcn;
    @BindView(R.id.usageNameLbl)
    TextView mUsageNameLbl;
    @BindView(R.id.fieldSize)
    TextView mFieldSize;
    //endregion

    //region Constructor
    SelectFeatureAdapter$ViewHolderHeader(int layout, FeatureTypeListener listener, AccountPreferences preferences) {
        super(layout);

        this.listener = listener;
        this.preferences = preferences;
    }
    //endregion

    private boolean isSelectable() {
        return ((FeatureTypeItem)getContent()).visible;
    }

    private FeatureTypeModel getFeatureType() {
        return ((FeatureTypeItem)getContent()).featureType;
    }

    private float getLineLength() {
        return ((FeatureTypeItem)getContent()).sortOrder;
    }

    private float getPolygonArea() {
        return ((FeatureTypeItem)getContent()).score;
    }

    private boolean isLocked() {
        return ((FeatureTypeItem)getContent()).disabled;
    }

    private boolean isChecked() {
        return ((FeatureTypeItem)getContent()).selected;
    }

    //region UI update actions
    private void updateNameAndIcon() {
        FeatureTypeModel selectedModel = getFeatureType();
        String name = selectedModel.getName().toLowerCase();

        String filter = null;
        if (listener != null) {
            filter = listener.getLabel();
        }
        // Matching ignores case because both the name and the filter are lowercased. With no
        // listener, a null or empty filter, or no match, the plain name is shown.
        if (filter == null || filter.isEmpty() || !name.contains(filter.toLowerCase())) {
            mUsageNameLbl.setText(selectedModel.getName());
        } else {
            // Highlight the matching part of the name
            int start = name.indexOf(filter.toLowerCase());
            int end = start + filter.length();
            Spannable spannable = new SpannableString(selectedModel.getName());
            spannable.setSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(getRootView().getContext(), R.color.accent)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mUsageNameLbl.setText(spannable);
        }

        mUsageIcn.setImageDrawable(DrawableUtils.createColorDrawable(ColorUtils.parseColorOrGray(selectedModel.getColor())));
    }

    /**
     * When both values are positive the text is "area/length", with the area formatted as a
     * polygon and the length as a line. When only one is positive it is shown alone, and when
     * neither is positive the text is "--". The size is hidden when the header is not selectable
     * or is locked.
     */
    private void updateSize() {
        float area = getPolygonArea();
        float length = getLineLength();

        if (area > 0 && length > 0){
            String areaFormatted = MeasurementFormatter.formatMeasurementOrLabel(
                    area,
                    mFieldSize.getContext(),
                    "Polygon",
                    preferences);
            String lengthFormatted = MeasurementFormatter.formatMeasurementOrLabel(
                    length,
                    mFieldSize.getContext(),
                    "LineString",
                    preferences);
            mFieldSize.setText(String.format("%s/%s", areaFormatted, lengthFormatted));
        }
        else if (area > 0) {
            mFieldSize.setText(MeasurementFormatter.formatMeasurementOrLabel(
                    area,
                    mFieldSize.getContext(),
                    "Polygon",
                    preferences));
        } else if (length > 0) {
            mFieldSize.setText(MeasurementFormatter.formatMeasurementOrLabel(
                    length,
                    mFieldSize.getContext(),
                    "LineString",
                    preferences));
        } else {
            mFieldSize.setText("--");
        }

        mFieldSize.setVisibility(!isSelectable() || isLocked() ? View.GONE : View.VISIBLE);
    }

    private void updateCheckbox() {
        // A locked header always shows an unchecked, invisible checkbox. Otherwise the checkbox
        // mirrors the selected flag and is visible only for selectable headers. INVISIBLE rather
        // than GONE keeps the checkbox's space in the row.
        boolean isLockedAndHasResources = isLocked();

        if (isLockedAndHasResources) {
            mCheckbox.setChecked(false);
            mCheckbox.setVisibility(View.INVISIBLE);
        } else {
            mCheckbox.setChecked(isChecked());
            mCheckbox.setVisibility(isSelectable() ? View.VISIBLE : View.INVISIBLE);
        }
    }
    //endregion

    //region Actions

    private void onHeaderClick(View v) {
        if (listener != null) {
            // The feature type is read from the content at click time, so it matches whatever item
            // the holder is bound to when tapped.
            listener.onFeatureTypeSelected(((FeatureTypeItem)getContent()).featureType, getPosition());
        }
    }

    //endregion

    //region Recycler overrides
    @Override
    public void render() {
        updateNameAndIcon();
        updateSize();
        updateCheckbox();

        // The listener is cleared for locked headers because a reused holder may still carry the
        // handler from an unlocked item.
        if (isLocked()) {
            mContainer.setOnClickListener(null);
        } else {
            mContainer.setOnClickListener(this::onHeaderClick);
        }
    }
    //endregion
}
