/*
 * Binds a usage-group header row in the field selector: a colour swatch, the usage name with the
 * current search text highlighted, the group's area and a checkbox. All values come from casting
 * the item to FieldUsageGroup. Its disabled, selectable and selected flags decide the checkbox and
 * area visibility, the text colour and whether taps are handled. An enabled header's tap sends the
 * group's usage and position to the UsageSelectionListener, which also supplies the search text
 * used for highlighting.
 */
package com.welrozo.ui.home.renderers.fields.select;

import app.list.FieldListItem;

import app.recycler.BaseViewHolder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.user.AccountPreferences;

import app.util.ColorUtils;
import app.util.DrawableUtils;

import usagegroups.FieldUsageGroup;
import listeners.UsageSelectionListener;

import units.MeasurementFormatter;

class SelectFieldAdapter$ViewHolderHeader extends BaseViewHolder<FieldListItem> {

    @BindView(R.id.fieldContainer)
    View mContainer;

    @BindView(R.id.usageIcn)
    ImageView mUsageIcn;

    @BindView(R.id.checkBox)
    CheckBox mCheckbox;

    @BindView(R.id.usageNameLbl)
    TextView mUsageNameLbl;

    @BindView(R.id.fieldSize)
    TextView mFieldSize;

    private final UsageSelectionListener listener;
    private final AccountPreferences preferences;

    SelectFieldAdapter$ViewHolderHeader(int layoutId, UsageSelectionListener listener, AccountPreferences preferences) {
        super(layoutId);
        this.listener = listener;
        this.preferences = preferences;
    }

    @Override
    public void render() {
        bindName();
        bindSize();
        bindCheckbox();

        // Clearing the tap handler on disabled rows matters because holders are reused, and an
        // earlier enabled bind would otherwise leave its handler attached.
        if (isDisabled()) {
            mContainer.setOnClickListener(null);
        } else {
            mContainer.setOnClickListener((view) -> onHeaderClick(view));
        }
    }

    private boolean isSelectable() {
        return ((FieldUsageGroup) getItem()).selectable;
    }

    private FieldUsageModel getUsage() {
        return ((FieldUsageGroup) getItem()).usage;
    }

    private float getSizeSqm() {
        return ((FieldUsageGroup) getItem()).sizeSqm;
    }

    private boolean isDisabled() {
        return ((FieldUsageGroup) getItem()).disabled;
    }

    private boolean isChecked() {
        return ((FieldUsageGroup) getItem()).selected;
    }

    private void onHeaderClick(View v) {
        if (listener != null) {
            listener.onFieldUsageClicked(((FieldUsageGroup) getItem()).usage, getItemPosition());
        }
    }

    private void bindCheckbox() {
        // INVISIBLE hides the checkbox but keeps its layout space. Disabled headers always hide
        // it, while enabled headers show it only when the group is selectable.
        if (isDisabled()) {
            mCheckbox.setChecked(false);
            mCheckbox.setVisibility(View.INVISIBLE);
        } else {
            mCheckbox.setChecked(isChecked());
            mCheckbox.setVisibility(isSelectable() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void bindSize() {
        float sizeSqm = getSizeSqm();
        if (sizeSqm > 0f) {
            mFieldSize.setText(MeasurementFormatter.formatAreaWithUnit(sizeSqm, mFieldSize.getContext(), preferences.getAreaMeasurementUnits()));
        } else {
            mFieldSize.setText("--");
        }

        // The area is shown only for groups that are selectable and not disabled; otherwise GONE
        // removes it from the layout.
        mFieldSize.setVisibility(isSelectable() && !isDisabled() ? View.VISIBLE : View.GONE);
    }

    private void bindName() {
        FieldUsageModel usageModel = getUsage();
        String usageName = usageModel.getFormattedName();
        String usageNameNormalizedCase = usageName.toLowerCase();

        String searchText = listener != null ? listener.getSearchText() : null;
        // Matching is case-insensitive because both strings are lowercased, and only the first
        // occurrence is highlighted. Example: the name "Winter Wheat" with search text "wheat"
        // gives foundIndex 7 and an accent span over characters 7 up to 12.
        if (searchText != null && !searchText.isEmpty() && usageNameNormalizedCase.contains(searchText.toLowerCase())) {

            int foundIndex = usageNameNormalizedCase.indexOf(searchText.toLowerCase());

            // The displayed text keeps its original case; only the span positions come from the
            // lowercase copy.
            Spannable spannableText = new SpannableString(usageModel.getFormattedName());

            spannableText.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getRootView().getContext(), R.color.accent)),
                    foundIndex, (foundIndex + searchText.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mUsageNameLbl.setText(spannableText);
        } else {
            mUsageNameLbl.setText(usageModel.getFormattedName());
        }

        if (isDisabled()) {
            mUsageNameLbl.setTextColor(getColor(R.color.disabled_element));
        } else {
            mUsageNameLbl.setTextColor(getColor(R.color.enabled_element));
        }

        // The swatch is a plain drawable in the colour that ColorUtils.parseColorOrGray derives
        // from the usage's colour value.
        mUsageIcn.setImageDrawable(DrawableUtils.createColorDrawable(ColorUtils.parseColorOrGray(usageModel.getColour())));
    }
}
