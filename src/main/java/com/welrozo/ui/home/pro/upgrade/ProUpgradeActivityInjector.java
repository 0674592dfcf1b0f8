/*
 * Static helper that stores the given PresenterProUpgrade in the activity's mPresenter field.
 */
package com.welrozo.ui.home.pro.upgrade;

@SuppressWarnings("all")
public final class ProUpgradeActivityInjector {
  public static void injectPresenter(ProUpgradeActivity target, PresenterProUpgrade presenter) {
    target.mPresenter = presenter;
  }
}
