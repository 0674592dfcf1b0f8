/*
 * Connects the four annotated view fields of the header row holder to views in its layout by id.
 * unbind sets them back to null so the holder no longer references them.
 */
package com.welrozo.ui.home.renderers.features;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FeatureAdapter$ParentViewHolder_ViewBinding implements Unbinder {
    private FeatureAdapter$ParentViewHolder target;

    public FeatureAdapter$ParentViewHolder_ViewBinding(FeatureAdapter$ParentViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing from source
        // or the view has the wrong type.
        target.mFeatureTypeTitle = Utils.findRequiredViewAsType(source, R.id.feature_type_title, "field 'mFeatureTypeTitle'", TextView.class);
        target.mFeatureTypeColor = Utils.findRequiredViewAsType(source, R.id.feature_type_color, "field 'mFeatureTypeColor'", ImageView.class);
        target.mExpandArrow = Utils.findRequiredView(source, R.id.expandArrow, "field 'mExpandArrow'");
        target.mFeatureTypeSummary = Utils.findRequiredViewAsType(source, R.id.feature_type_summary, "field 'mFeatureTypeSummary'", TextView.class);
    }

    @Override
    public void unbind() {
        FeatureAdapter$ParentViewHolder target = this.target;
        // Unbinding twice throws, since target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFeatureTypeTitle = null;
        target.mFeatureTypeColor = null;
        target.mExpandArrow = null;
        target.mFeatureTypeSummary = null;
    }
}
