/*
 * Custom drawer layout that holds the account, upgrade, walkthrough and location-sharing headers
 * plus an options view, and exposes each one through a getter so other code can reach them. Its
 * subviews come from @BindView fields that NavigationDrawerView_ViewBinding fills, and
 * NavigationDrawerViewInjector sets its presenter field from outside. The overridden methods tell
 * the base class which layout, presenter and component name to use.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import ui.base.BaseMvpLinearLayout;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.account.AccountNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.pro.UpgradeNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.teamtrack.TeamTrackNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.walkthrough.WalkthroughNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.options.OptionsNavigationDrawerView;

import navigationmenu.NavigationDrawerPresenter;

import app.mvp.BasePresenter;

public class NavigationDrawerView extends BaseMvpLinearLayout {

  /**
   * This field is package-private and has no binding, so NavigationDrawerViewInjector can assign
   * it. It stays null until that happens, and it hides the presenter field inherited from the base
   * class.
   */
  NavigationDrawerPresenter presenter;
  @BindView(R.id.location_sharing_header) TeamTrackNavigationDrawerHeaderView mLocationSharingHeaderView;
  @BindView(R.id.account_header) AccountNavigationDrawerHeaderView mAccountHeaderView;
  @BindView(R.id.upgrade_header) UpgradeNavigationDrawerHeaderView mUpgradeHeaderView;
  @BindView(R.id.walkthrough_header) WalkthroughNavigationDrawerHeaderView mWalkThroughHeaderView;
  @BindView(R.id.options) OptionsNavigationDrawerView mOptionsNavigationDrawerView;
  @BindView(R.id.menu_scroll_parent) NestedScrollView mScrollParent;

  public NavigationDrawerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.navigation_drawer;
  }

  // Injects this view's dependencies through the inherited component.
  @Override
  public void showOfflineState() {
    // super.presenter reaches the inherited field, not the NavigationDrawerPresenter declared
    // above, which is the one getPresenter returns.
    super.presenter.inject(this);
  }

  @Override
  public BasePresenter getPresenter() {
    // Returns null if it is called before the injector has set the field.
    return presenter;
  }

  @Override
  public String getMvpComponentName() {
    return "NavigationMenuView";
  }

  public AccountNavigationDrawerHeaderView getAccountHeaderView() {
    return mAccountHeaderView;
  }

  public TeamTrackNavigationDrawerHeaderView getLocationSharingHeaderView() {
    return mLocationSharingHeaderView;
  }

  public OptionsNavigationDrawerView getNavigationMenuOptionsView() {
    return mOptionsNavigationDrawerView;
  }

  public UpgradeNavigationDrawerHeaderView getUpgradeHeaderView() {
    return mUpgradeHeaderView;
  }

  public WalkthroughNavigationDrawerHeaderView getWalkThroughHeaderView() {
    return mWalkThroughHeaderView;
  }
}
