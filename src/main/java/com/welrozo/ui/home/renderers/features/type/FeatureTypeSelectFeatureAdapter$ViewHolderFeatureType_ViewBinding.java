/*
 * Wires the selection holder's color icon and title label to the views of the row passed at
 * construction and drops them on unbind. Each lookup is required and typed, so a layout that lacks
 * colorIcon or titleLbl, or holds another view class under those ids, fails here and not later
 * during render.
 */
package com.welrozo.ui.home.renderers.features.type;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FeatureTypeSelectFeatureAdapter$ViewHolderFeatureType_ViewBinding implements Unbinder {

    private FeatureTypeSelectFeatureAdapter$ViewHolderFeatureType target;


    public FeatureTypeSelectFeatureAdapter$ViewHolderFeatureType_ViewBinding(FeatureTypeSelectFeatureAdapter$ViewHolderFeatureType target, View view) {

        this.target = target;



        target.mColorIcon = Utils.findRequiredViewAsType(view, R.id.colorIcon, "field 'mColorIcon'", ImageView.class);
        target.mTitleLbl = Utils.findRequiredViewAsType(view, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);


    }


    @Override
    public void unbind() {

        FeatureTypeSelectFeatureAdapter$ViewHolderFeatureType target = this.target;

        if (target == null)

            throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target before the fields makes any second unbind throw instead of running
        // again.
        this.target = null;



        target.mColorIcon = null;
        target.mTitleLbl = null;

    }

}
