/*
 * Drawer header view that inflates navigation_drawer_header_walkthrough and takes part in the base
 * MVP layout's lifecycle. Its presenter field is filled from outside by
 * WalkthroughNavigationDrawerPresenterSetter, and getPresenter hands that field back to the base
 * class. Its widget fields are assigned by the matching _ViewBinding class.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.walkthrough;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import ui.base.BaseMvpLinearLayout;

import butterknife.BindView;

import com.welrozo.R;

import app.mapscreen.MapScreenPresenter;

import app.mvp.BasePresenter;

public class WalkthroughNavigationDrawerHeaderView extends BaseMvpLinearLayout {

    /**
     * Required view: binding fails if the layout lacks progressImage.
     */
    @BindView(R.id.progressImage)
    ImageView mProgressImage;
    /**
     * Bound with a plain lookup, so this stays null when the layout has no
     * card_walkthrough_progress.
     */
    @BindView(R.id.card_walkthrough_progress)
    View mCardView;

    /**
     * Package-private so the setter class can assign it; it is null until that setter runs.
     */
    MapScreenPresenter presenter;

    public WalkthroughNavigationDrawerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.navigation_drawer_header_walkthrough;
    }

    @Override public String getMvpComponentName() { return "WalkthroughSummaryHeaderView"; }

    public void setWalkthroughProgressVisible(boolean visible) {
    }

    @Override
    public void onViewBound() {
        super.onViewBound();
    }

    @Override
    public void showOfflineState() {
        // Passes this view to inject on the base class's own presenter field, which is a different
        // field from the one declared in this class.
        super.presenter.inject(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }
}
