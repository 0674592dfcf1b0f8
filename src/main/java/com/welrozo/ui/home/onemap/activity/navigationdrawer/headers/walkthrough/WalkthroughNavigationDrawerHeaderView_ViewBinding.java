/*
 * Binds this header view's two widget fields from an inflated view tree and clears them again. A
 * binding object serves one target for one bind/unbind cycle.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.walkthrough;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class WalkthroughNavigationDrawerHeaderView_ViewBinding implements Unbinder {
    private WalkthroughNavigationDrawerHeaderView target;

    public WalkthroughNavigationDrawerHeaderView_ViewBinding(WalkthroughNavigationDrawerHeaderView target, View source) {
        this.target = target;

        // Throws if the view is missing or is not an ImageView, so a layout change shows up at
        // bind time.
        target.mProgressImage = Utils.findRequiredViewAsType(source, R.id.progressImage, "field 'mProgressImage'", ImageView.class);
        // Optional lookup: leaves the field null when the id is absent.
        target.mCardView = source.findViewById(R.id.card_walkthrough_progress);
    }

    @Override
    public void unbind() {
        WalkthroughNavigationDrawerHeaderView target = this.target;
        // A second unbind fails because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressImage = null;
        target.mCardView = null;
    }
}
