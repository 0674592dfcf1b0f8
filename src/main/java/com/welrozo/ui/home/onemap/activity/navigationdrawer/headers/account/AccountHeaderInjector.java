/*
 * Assigns an AccountPreferencesSync as the account header view's presenter by writing its
 * package-private field directly.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.account;

import accountheader.AccountPreferencesSync;

public final class AccountHeaderInjector {
  public static void injectPresenter(AccountNavigationDrawerHeaderView target, AccountPreferencesSync presenter) {
    target.presenter = presenter;
  }
}
