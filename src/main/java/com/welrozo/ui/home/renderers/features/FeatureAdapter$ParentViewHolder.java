/*
 * Renders a feature-type header row that can expand or collapse its children. bind stores the
 * FeatureTypeItem, syncs the arrow with the node's expanded state, and fills in the name, color
 * swatch and summary. A tap anywhere on the row toggles expansion. The expanded field outlives a
 * single bind, so setExpanded compares against the state the holder last showed, not the new
 * node's state.
 */
package com.welrozo.ui.home.renderers.features;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.feature.FeatureTypeModel;

import viewholder.ExpandableViewHolder;
import timber.log.Timber;
import feature.tree.FeatureTypeItem;

import app.util.ColorUtils;
import app.util.DrawableUtils;

class FeatureAdapter$ParentViewHolder extends ExpandableViewHolder {

    private FeatureTypeItem item;
    /**
     * Starts false, so the first bind of an already expanded node turns the arrow from 0 to 180
     * degrees.
     */
    private boolean expanded;

    @BindView(R.id.feature_type_title)
    TextView mFeatureTypeTitle;
    @BindView(R.id.feature_type_color)
    ImageView mFeatureTypeColor;
    @BindView(R.id.expandArrow)
    View mExpandArrow;
    @BindView(R.id.feature_type_summary)
    TextView mFeatureTypeSummary;

    private FeatureTypeModel getFeatureType() {
        return item.featureType;
    }

    private int getFeatureTypeColor() {
        return ColorUtils.parseColorOrGray(getFeatureType().getColor());
    }

    /**
     * A null title shows as empty text.
     */
    private String getSummaryText() {
        String title = this.item.title;
        if(title == null) {
            title = "";
        }

        return title;
    }

    private void onHeaderClick(View view) {
        toggleExpanded();
    }

    /**
     * Any exception, such as one from a null feature type, is logged and skips the remaining
     * steps, which leaves the row partly filled instead of crashing.
     */
    private void bindFeatureType() {
        try {

            mFeatureTypeTitle.setText(getFeatureType().getName());

            Drawable featureTypeColor = DrawableUtils.createColorDrawable(getFeatureTypeColor());
            mFeatureTypeColor.setImageDrawable(featureTypeColor);

            mFeatureTypeSummary.setText(this.getSummaryText());
        } catch (Exception e) {
            Timber.tag("FeatureAdapter").e(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_feature_parent;
    }

    @Override
    public void reset() {
    }

    @Override
    public void bindViews(View itemView) {
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(this::onHeaderClick);
    }

    @Override
    public void bind(Object object, int position) {
        super.bind(object, position);
        reset();

        setExpanded(getNode().isExpanded());

        this.item = (FeatureTypeItem)object;

        bindFeatureType();
    }

    @Override
    public void setExpanded(boolean isExpanded) {
        // Rotation runs only when the state changes. Expanding turns the arrow from 0 to 180
        // degrees over 300 ms, and collapsing turns it back.
        if(this.expanded != isExpanded) {
            // animate icon
            float from = 0, to = 180;
            if (!isExpanded) {
                from = 180;
                to = 0;
            }

            ObjectAnimator anim = ObjectAnimator.ofFloat(mExpandArrow, View.ROTATION, from, to);
            anim.setDuration(300);
            anim.start();
        }

        this.expanded = isExpanded;
    }
}
