/*
 * Sets SplashActivity's package-visible presenter field to the supplied presenter.
 */
package com.welrozo.ui.splash;

public final class SplashActivityInjector {
  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
