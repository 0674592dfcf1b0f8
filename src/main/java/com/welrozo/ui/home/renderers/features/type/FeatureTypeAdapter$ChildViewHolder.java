/*
 * Renders one feature type row in FeatureTypeAdapter's list. bind casts the item to
 * FeatureTypeModel and stores it, then bindContent fills the color swatch, the title, either the
 * check indicator or the arrow, and the background. The matcher passed at construction decides the
 * check icon through matches and also receives clicks with the bound model, so it is used on every
 * bind and every click. ButterKnife attaches the views in bindViews, and that has to run before
 * bind or every view field is still null.
 */
package com.welrozo.ui.home.renderers.features.type;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.feature.FeatureTypeModel;

import app.feature.type.FeatureTypeMatcher;
import app.util.ColorUtils;
import app.util.DrawableUtils;
import androidx.core.content.ContextCompat;
import viewholder.GenericViewHolder;

class FeatureTypeAdapter$ChildViewHolder extends GenericViewHolder {

    private FeatureTypeMatcher listener;
    private boolean selectMode;

    private FeatureTypeModel featureType;
    private int position;

    /**
     * These fields are package-private because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.feature_type_container) LinearLayout rootLayout;
    @BindView(R.id.feature_type_color) ImageView featureTypeColor;
    @BindView(R.id.feature_type_title) TextView featureTypeTitle;
    @BindView(R.id.feature_type_checked) ImageView mIvFeatureTypeCheckIndicator;
    @BindView(R.id.feature_type_arrow) View mFeatureTypeArrow;


    FeatureTypeAdapter$ChildViewHolder(FeatureTypeMatcher listener, boolean selectMode) {
        this.listener = listener;
        this.selectMode = selectMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_feature_type;
    }

    private int resolveColor() {
        return ColorUtils.parseColorOrGray(featureType.getColor());
    }

    private void onItemClick(View v) {
        listener.onItemLongClick(featureType);
    }

    private void bindContent() {
        featureTypeColor.setImageDrawable(DrawableUtils.createColorDrawable(resolveColor()));
        featureTypeTitle.setText(featureType.getName());

        // The icon is picked from the matcher at bind time, so a change in what matches shows only
        // after the row is bound again.
        mIvFeatureTypeCheckIndicator.setImageResource(listener.matches(featureType) ? R.drawable.ic_action_selected : R.drawable.ic_action_select);

        // In select mode an arrow is shown instead of the check indicator
        mIvFeatureTypeCheckIndicator.setVisibility(selectMode ? View.GONE : View.VISIBLE);
        mFeatureTypeArrow.setVisibility(selectMode ? View.VISIBLE : View.GONE);

        // Archived types get the archived background and all others get white, so a recycled row
        // never keeps the previous item's background.
        rootLayout.setBackgroundColor(ContextCompat.getColor(rootLayout.getContext(),
                featureType.isArchived() ? R.color.note_archived_background : R.color.white));

        // A fresh listener is set on each bind, so a click always reports the model bound last to
        // this holder.
        rootLayout.setOnClickListener(v -> this.onItemClick(v));
    }

    @Override
    public void reset() {

    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }



    @Override
    public void bind(Object data, int position) {
        reset();
        this.position = position;
        // Throws ClassCastException for anything that is not a FeatureTypeModel;
        // FeatureTypeAdapter routes only FeatureTypeModel items to this holder.
        this.featureType = (FeatureTypeModel) data;

        bindContent();
    }

}
