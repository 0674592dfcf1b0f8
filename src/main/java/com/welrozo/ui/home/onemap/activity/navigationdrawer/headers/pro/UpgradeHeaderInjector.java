/*
 * Writes the upgrade header's presenter into its mPresenter field rather than a field named
 * presenter.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.pro;

public final class UpgradeHeaderInjector {
  public static void injectPresenter(UpgradeNavigationDrawerHeaderView target, PresenterUpgradeNavigationDrawerHeader presenter) {
    target.mPresenter = presenter;
  }
}
