/*
 * Sets AppUsageActivity's mPresenter field to the supplied presenter, with no checks.
 */
package com.welrozo.ui.setup.usage;

public final class AppUsageActivityInjector {
  public static void injectPresenter(AppUsageActivity instance, AppUsagePresenter presenter) {
    instance.mPresenter = presenter;
  }
}
