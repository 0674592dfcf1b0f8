package com.welrozo.ui.login;

/**
 * Assigns the presenter field directly. Must run before the activity first uses presenter.
 */
public final class LoginActivityInjector {
  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
