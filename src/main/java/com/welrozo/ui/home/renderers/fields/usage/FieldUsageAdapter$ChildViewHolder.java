/*
 * Renders one FieldUsageModel row with a colour swatch, the formatted name, and either a check
 * indicator or an arrow depending on selectionMode. Rows whose uuid is in selectedUuids are greyed
 * out and ignore clicks; other rows pass clicks to the listener. bindViews must run before bind,
 * because updateContent dereferences the view fields that ButterKnife fills in.
 */
package com.welrozo.ui.home.renderers.fields.usage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldUsageModel;

import fieldusage.group.FieldUsageListener;

import java.util.List;

import androidx.core.content.ContextCompat;

import app.util.ColorUtils;
import app.util.DrawableUtils;
import viewholder.GenericViewHolder;

class FieldUsageAdapter$ChildViewHolder extends GenericViewHolder {

    @BindView(R.id.feature_type_container)
    LinearLayout rootLayout;
    @BindView(R.id.feature_type_color)
    ImageView featureTypeColor;
    @BindView(R.id.feature_type_title)
    TextView featureTypeTitle;
    @BindView(R.id.feature_type_checked)
    ImageView mIvFeatureTypeCheckIndicator;
    @BindView(R.id.feature_type_arrow)
    View mFeatureTypeArrow;

    private final FieldUsageListener listener;
    private final boolean selectionMode;
    /**
     * Same list reference the adapter held when it created this holder; null means no row counts
     * as selected.
     */
    private List<String> selectedUuids;

    private int position;
    private FieldUsageModel model;

    FieldUsageAdapter$ChildViewHolder(FieldUsageListener listener, boolean selectionMode, List<String> selectedUuids) {
        this.listener = listener;
        this.selectionMode = selectionMode;
        this.selectedUuids = selectedUuids;
    }

    @Override
    public void bindViews(View view) {
        // Fills the @BindView fields from the inflated row. Until this runs, those fields are null
        // and bind would fail.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(Object o, int position) {
        // reset has no body here, so every view property is overwritten in updateContent instead.
        reset();

        this.position = position;
        // The cast throws ClassCastException for any other type; the multi-type adapter routes
        // only FieldUsageModel items to this holder.
        this.model = (FieldUsageModel) o;
        updateContent();
    }

    private void updateContent() {

        // colour indicator first
        featureTypeColor.
                setImageDrawable(DrawableUtils.createColorDrawable(getFeatureColor()));

        featureTypeTitle.setText(model.getFormattedName());

        if (!isSelected()) {
            featureTypeTitle.setTextColor(ContextCompat.getColor(rootLayout.getContext(), R.color.enabled_element));
            // The check icon reflects the listener's own selection state, separate from
            // selectedUuids, and is only visible outside selection mode.
            mIvFeatureTypeCheckIndicator.setImageResource(listener.isUsageSelected(model) ? R.drawable.ic_action_selected : R.drawable.ic_action_select);
            // The indicator and the arrow are mutually exclusive: with selectionMode true the
            // arrow shows and the check hides, and with it false the reverse.
            mIvFeatureTypeCheckIndicator.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
            mFeatureTypeArrow.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            rootLayout.setBackgroundColor(ContextCompat.getColor(rootLayout.getContext(), !model.isArchived() ? R.color.white : R.color.note_archived_background));
            // Holders are recycled, so each branch sets the listener explicitly; the selected
            // branch clears it so a reused row does not keep a click handler.
            rootLayout.setOnClickListener(this::onRowClick);
        } else {
            featureTypeTitle.setTextColor(ContextCompat.getColor(rootLayout.getContext(), R.color.disabled_element));
            mIvFeatureTypeCheckIndicator.setImageResource(R.drawable.ic_action_select);
            mIvFeatureTypeCheckIndicator.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
            mFeatureTypeArrow.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            rootLayout.setBackgroundColor(ContextCompat.getColor(rootLayout.getContext(), !model.isArchived() ? R.color.white : R.color.note_archived_background));
            rootLayout.setOnClickListener(null);
        }
    }

    private int getFeatureColor() {
        return ColorUtils.parseColorOrGray(model.getColour());
    }

    private boolean isSelected() {
        // Compares uuid strings with equals via contains; a null list always yields false.
        return selectedUuids != null &&
                selectedUuids.contains(model.getUuid());
    }

    private void onRowClick(View view) {
        // Passes the model itself, not the stored position.
        listener.onUsageClick(model);
    }

    @Override
    public void reset() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_feature_type;
    }
}
