/*
 * Attaches the header holder's title label and expand arrow from the row view and releases them on
 * unbind, which throws IllegalStateException if called a second time.
 */
package com.welrozo.ui.home.renderers.features.type;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FeatureTypeAdapter$ParentViewHolder_ViewBinding implements Unbinder {

    private FeatureTypeAdapter$ParentViewHolder target;


    public FeatureTypeAdapter$ParentViewHolder_ViewBinding(FeatureTypeAdapter$ParentViewHolder target, View view) {

        this.target = target;



        // The label has to be a TextView, while the arrow only has to exist.
        target.mTitleLbl = Utils.findRequiredViewAsType(view, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);
        target.mExpandArrow = Utils.findRequiredView(view, R.id.expandArrow, "field 'mExpandArrow'");


    }


    @Override
    public void unbind() {

        FeatureTypeAdapter$ParentViewHolder target = this.target;

        if (target == null)

            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;



        target.mTitleLbl = null;
        target.mExpandArrow = null;

    }

}
