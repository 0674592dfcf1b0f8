/*
 * Connects the child holder's view fields to the views of an inflated row and clears them again on
 * unbind. The constructor looks up each id with ButterKnife's required lookups, which throw if a
 * view is missing or, for the typed lookups, is not of the expected class. unbind works once per
 * binding: the target reference is cleared first, so a second call throws IllegalStateException
 * instead of writing into a released holder.
 */
package com.welrozo.ui.home.renderers.features.type;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FeatureTypeAdapter$ChildViewHolder_ViewBinding implements Unbinder {

    private FeatureTypeAdapter$ChildViewHolder target;


    public FeatureTypeAdapter$ChildViewHolder_ViewBinding(FeatureTypeAdapter$ChildViewHolder target, View view) {

        this.target = target;



        target.rootLayout = Utils.findRequiredViewAsType(view, R.id.feature_type_container, "field 'rootLayout'", LinearLayout.class);
        target.featureTypeColor = Utils.findRequiredViewAsType(view, R.id.feature_type_color, "field 'featureTypeColor'", ImageView.class);
        target.featureTypeTitle = Utils.findRequiredViewAsType(view, R.id.feature_type_title, "field 'featureTypeTitle'", TextView.class);
        target.mIvFeatureTypeCheckIndicator = Utils.findRequiredViewAsType(view, R.id.feature_type_checked, "field 'mIvFeatureTypeCheckIndicator'", ImageView.class);
        // The arrow is kept as a plain View, so only its presence is checked and not its class.
        target.mFeatureTypeArrow = Utils.findRequiredView(view, R.id.feature_type_arrow, "field 'mFeatureTypeArrow'");


    }


    @Override
    public void unbind() {

        FeatureTypeAdapter$ChildViewHolder target = this.target;

        if (target == null)

            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;



        target.rootLayout = null;
        target.featureTypeColor = null;
        target.featureTypeTitle = null;
        target.mIvFeatureTypeCheckIndicator = null;
        target.mFeatureTypeArrow = null;

    }

}
