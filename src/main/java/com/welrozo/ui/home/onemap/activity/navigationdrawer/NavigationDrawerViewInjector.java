/*
 * Assigns a NavigationDrawerPresenter to the view's package-private presenter field, which is why
 * this class shares the view's package.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer;

import navigationmenu.NavigationDrawerPresenter;

public final class NavigationDrawerViewInjector {
  public static void injectPresenter(NavigationDrawerView target, NavigationDrawerPresenter presenter) {
    target.presenter = presenter;
  }
}
