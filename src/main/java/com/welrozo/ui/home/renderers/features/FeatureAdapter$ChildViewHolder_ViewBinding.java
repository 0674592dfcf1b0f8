/*
 * Connects the six annotated view fields of the child row holder to views in its inflated layout,
 * and releases them again. The constructor looks up each view by id in source and casts it where a
 * type is given. unbind clears the fields so the holder stops referencing those views.
 */
package com.welrozo.ui.home.renderers.features;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FeatureAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    private FeatureAdapter$ChildViewHolder target;

    public FeatureAdapter$ChildViewHolder_ViewBinding(FeatureAdapter$ChildViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
        // from source or the view has a different type.
        target.mFeatureType = Utils.findRequiredViewAsType(source, R.id.tv_feature_type, "field 'mFeatureType'", TextView.class);
        target.mFeatureShape = Utils.findRequiredViewAsType(source, R.id.iv_feature_shape, "field 'mFeatureShape'", ImageView.class);
        target.mClickableFeature = Utils.findRequiredView(source, R.id.clickableFeature, "field 'mClickableFeature'");
        target.mFeatureTitle = Utils.findRequiredViewAsType(source, R.id.feature_title, "field 'mFeatureTitle'", TextView.class);
        target.mLayoutSyncFailed = Utils.findRequiredView(source, R.id.layout_sync_failed, "field 'mLayoutSyncFailed'");
        target.mSyncFailedLabel = Utils.findRequiredViewAsType(source, R.id.tv_sync_error_label, "field 'mSyncFailedLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        FeatureAdapter$ChildViewHolder target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFeatureType = null;
        target.mFeatureShape = null;
        target.mClickableFeature = null;
        target.mFeatureTitle = null;
        target.mLayoutSyncFailed = null;
        target.mSyncFailedLabel = null;
    }
}
