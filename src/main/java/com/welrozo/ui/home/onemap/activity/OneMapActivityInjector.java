/*
 * Sets the activity's presenter field directly to the OneMapPresenter it is handed.
 */
package com.welrozo.ui.home.onemap.activity;

public final class OneMapActivityInjector {
  public static void injectPresenter(OneMapActivity target, OneMapPresenter presenter) {
    target.presenter = presenter;
  }
}
