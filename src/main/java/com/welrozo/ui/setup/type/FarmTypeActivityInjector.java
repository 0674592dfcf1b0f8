/*
 * Sets FarmTypeActivity's mPresenter field to the supplied presenter.
 */
package com.welrozo.ui.setup.type;

public final class FarmTypeActivityInjector {
  public static void injectPresenter(FarmTypeActivity instance, FarmTypePresenter presenter) {
    instance.mPresenter = presenter;
  }
}
