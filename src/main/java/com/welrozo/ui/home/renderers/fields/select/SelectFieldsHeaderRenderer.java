/*
 * Draws the header row for one field usage in a field-selection list: a colour swatch, the usage
 * name with any search match tinted, a formatted area and an optional checkbox. Each getter casts
 * the bound content to FieldUsageHeaderItem, so this renderer must only be given that item type or
 * bind() throws ClassCastException. bind() refreshes name, size and checkbox, then attaches the
 * row click handler. The FieldHeaderListener supplies the search query and receives clicks; when
 * it is null there is no highlighting and clicks do nothing.
 */
package com.welrozo.ui.home.renderers.fields.select;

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
import com.welrozo.util.ColorParser;
import com.welrozo.util.ColorSwatchFactory;
import com.welrozo.util.units.AreaFormatter;
import com.welrozo.ui.base.renderer.BaseItemRenderer;
import com.welrozo.ui.home.renderers.fields.RendererItem;

public class SelectFieldsHeaderRenderer extends BaseItemRenderer<RendererItem> {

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

    /**
     * May be null; every use checks for null first.
     */
    private final FieldHeaderListener listener;
    /**
     * Only used for the area unit, and only when the size is positive, so it may be null only if
     * every bound item has a zero or negative size.
     */
    private AccountPreferences preferences;

    public SelectFieldsHeaderRenderer(int itemViewType, FieldHeaderListener listener, AccountPreferences preferences) {
        super(itemViewType);
        this.listener = listener;
        this.preferences = preferences;
    }

    private boolean isCheckboxVisible() {
        return ((FieldUsageHeaderItem) getContent()).showCheckbox;
    }

    private FieldUsageModel getFieldUsage() {
        return ((FieldUsageHeaderItem) getContent()).fieldUsage;
    }

    private float getFieldSize() {
        return ((FieldUsageHeaderItem) getContent()).sizeSqm;
    }

    private boolean isChecked() {
        return ((FieldUsageHeaderItem) getContent()).checked;
    }

    private void onContainerClick(View v) {
        if (listener != null) {
            listener.onFieldUsageClicked(((FieldUsageHeaderItem) getContent()).fieldUsage, getPosition());
        }
    }

    private void updateCheckbox() {
        mCheckbox.setChecked(isChecked());
        // INVISIBLE keeps the checkbox's layout space, unlike the GONE used for the size label.
        mCheckbox.setVisibility(isCheckboxVisible() ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateFieldSize() {
        float sizeSqm = getFieldSize();
        // A zero or negative size, such as a usage with no measured area, shows "--" rather than a
        // formatted zero.
        if (sizeSqm > 0) {
            mFieldSize.setText(AreaFormatter.formatArea(sizeSqm, mFieldSize.getContext(), preferences.getAreaMeasurementUnits()));
        } else {
            mFieldSize.setText("--");
        }
        // Visibility follows the checkbox flag, not the size value, so a header without a checkbox
        // hides its size even when it is positive.
        mFieldSize.setVisibility(isCheckboxVisible() ? View.VISIBLE : View.GONE);
    }

    private void updateUsageName() {
        FieldUsageModel fieldUsageModel = getFieldUsage();
        // The lower-case copy is only used for matching; the label shows the original name so its
        // casing is kept.
        String name = fieldUsageModel.getName().toLowerCase();
        String query = listener != null ? listener.getSearchQuery() : null;

        // A null or empty query, or a name that does not contain it in any case, gives plain
        // unstyled text.
        if (query == null || query.isEmpty() || !name.contains(query.toLowerCase())) {
            mUsageNameLbl.setText(fieldUsageModel.getName());
        } else {
            // Highlight the part of the name that matches the search query
            int indexOfQuery = name.indexOf(query.toLowerCase());
            // For the name "Winter Wheat" and the query "wheat", the match starts at 7 and the
            // span end is 7 + 5 = 12, so characters 7 to 11 ("Wheat") are tinted. Only the first
            // occurrence is marked.
            int calculatedIndOfQuery = indexOfQuery + query.length();

            SpannableString spannableString =
                    new SpannableString(fieldUsageModel.getName());

            int color = ContextCompat.getColor(getRootView().getContext(), R.color.accent);
            // The accent colour is read from resources on each bind. EXCLUSIVE_EXCLUSIVE means
            // text inserted at either edge of the span would not take the colour.
            spannableString.setSpan(
                    new ForegroundColorSpan(color),
                    indexOfQuery,
                    calculatedIndOfQuery,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mUsageNameLbl.setText(spannableString);
        }
        // A usage with no colour gets a swatch in the fixed grey given as a hex string.
        mUsageIcn.setImageDrawable(ColorSwatchFactory.createSwatch(ColorParser.parseColour(
                fieldUsageModel.getColour() == null ? "#808080" : fieldUsageModel.getColour()
        )));
    }

    @Override
    public void bind() {
        updateUsageName();
        updateFieldSize();
        updateCheckbox();

        // The handler reads getContent() and getPosition() when it fires, so a reused renderer
        // reports whatever item was bound last.
        mContainer.setOnClickListener(this::onContainerClick);
    }
}
