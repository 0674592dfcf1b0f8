/*
 * Renders one feature row of the feature list. bind takes a FeatureScore and keeps it in item,
 * then bindFeature fills in the title, the measurement text and the shape icon, and hides the
 * sync-failed layout. The view fields must be filled by bindViews before bind runs, because every
 * bind step writes to them. A tap on the row passes the feature model of the current item to the
 * listener given at construction.
 */
package com.welrozo.ui.home.renderers.features;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.user.AccountPreferences;

import viewholder.GenericViewHolder;
import app.recycler.OnItemLongClickListener;
import feature.tree.FeatureScore;
import units.MeasurementFormatter;

class FeatureAdapter$ChildViewHolder extends GenericViewHolder {

    private FeatureScore item;
    private int position;
    @BindView(R.id.tv_feature_type)
    TextView mFeatureType;
    @BindView(R.id.iv_feature_shape)
    ImageView mFeatureShape;
    @BindView(R.id.clickableFeature)
    View mClickableFeature;
    @BindView(R.id.feature_title)
    TextView mFeatureTitle;
    @BindView(R.id.layout_sync_failed)
    View mLayoutSyncFailed;
    @BindView(R.id.tv_sync_error_label)
    TextView mSyncFailedLabel;

    private OnItemLongClickListener<FeatureModel> listener;

    private AccountPreferences preferences;

    /**
     * listener may be null, in which case taps are ignored. preferences is passed on unchanged to
     * the measurement formatter on every bind.
     */
    FeatureAdapter$ChildViewHolder(OnItemLongClickListener<FeatureModel> onClickListener, AccountPreferences preferences) {
        this.listener = onClickListener;
        this.preferences = preferences;
    }

    private FeatureModel getFeatureModel() {
        return item.feature;
    }

    /**
     * Forwards a plain tap as onItemLongClick, with the model of the item bound last.
     */
    private void onClickFeature(View view) {
        if (this.listener == null) {
            return;
        }

        this.listener.onItemLongClick(getFeatureModel());
    }

    private void bindFeature() {
        mClickableFeature.setOnClickListener(this::onClickFeature);

        mFeatureTitle.setText(getFeatureModel().getTitle());

        bindShapeAndType();

        hideSyncFailed();
    }

    private void bindShapeAndType() {
        // The description is built from the score, the model's own geometry type and the account
        // preferences. The model must have a geometry here, or getType throws a
        // NullPointerException.
        mFeatureType.setText(MeasurementFormatter.formatDescription(this.item.score, mFeatureType.getContext(), getFeatureModel().getGeometry().getType(), this.preferences));
        // The icon is cleared first so that a reused holder never keeps the previous row's icon
        // when the new feature supplies none.
        mFeatureShape.setImageDrawable(null);
        // the first feature that has a geometry decides the shape icon
        for (Feature feature : getFeatureModel().getLocationShapes()) {
            GeometryModel geometry = feature.getGeometry();
            if(geometry == null) continue;

            // A type other than these three, or no feature with a geometry, leaves the icon
            // empty.
            if (geometry.getType().equals("Point")) {
                mFeatureShape.setImageResource(R.drawable.ic_shape_point);
            } else if (geometry.getType().equals("LineString")) {
                mFeatureShape.setImageResource(R.drawable.ic_shape_line);
            } else if (geometry.getType().equals("Polygon")) {
                mFeatureShape.setImageResource(R.drawable.ic_shape_area);
            }

            break;
        }
    }

    /**
     * Called on every bind, and nothing in this class shows the layout again.
     */
    private void hideSyncFailed() {
        this.mLayoutSyncFailed.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_feature_child;
    }

    @Override
    public void reset() {

    }

    @Override
    public void bindViews(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object object, int position) {
        reset();

        this.position = position;

        // Throws ClassCastException if the adapter hands over anything other than a FeatureScore.
        FeatureScore featureContainer = (FeatureScore)object;
        this.item = featureContainer;

        bindFeature();
    }
}
